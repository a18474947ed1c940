package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ShovelItem;

/**
 * A tungsten spade of the older kind.
 */
public class TungstenSpade extends ShovelItem {

	/**
	 * A spade's damage and speed, as every spade of the older kind has.
	 */
	public TungstenSpade(Item.ToolMaterial material) {
		// Damage and speed are fixed here; only the material varies between instances.
		super(material, 1.5F, -3.0F, new Item.Properties());
	}
}
