package soltenex;

import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;

/**
 * A steel hoe of the older kind.
 */
public class SteelHoe extends HoeItem {

	/**
	 * A hoe deals no extra damage and swings at the usual hoe speed.
	 */
	public SteelHoe(Item.ToolMaterial material) {
		// Each hoe gets fresh default Properties; callers cannot pass their own.
		super(material, 0, -3.0F, new Item.Properties());
	}
}
