package soltenex;

import net.minecraft.item.Item;

/**
 * A tungsten steel pickaxe of the older kind.
 */
public class TungstenSteelPickaxe extends ToolItem {

	/**
	 * Only the material is taken; every other setting is left to ToolItem.
	 */
	public TungstenSteelPickaxe(Item.ToolMaterial material) {
		super(material);
	}
}
