package soltenex;

import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;

/**
 * A tungsten hoe of the older kind.
 */
public class TungstenHoe extends HoeItem {

	/**
	 * A hoe deals no extra damage and swings at the usual hoe speed.
	 */
	public TungstenHoe(Item.ToolMaterial material) {
		// Unlike the axes, damage and speed are fixed here rather than passed in.
		super(material, 0, -3.0F, new Item.Properties());
	}
}
