package soltenex;

import net.minecraft.item.Item;

/**
 * A tungsten pickaxe of the older kind.
 */
public class TungstenPickaxe extends ToolItem {

	/**
	 * Only the material is taken; every other setting is left to ToolItem.
	 */
	public TungstenPickaxe(Item.ToolMaterial material) {
		super(material);
	}
}
