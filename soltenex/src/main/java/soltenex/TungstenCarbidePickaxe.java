package soltenex;

import net.minecraft.item.Item;

/**
 * A tungsten carbide pickaxe of the older kind.
 */
public class TungstenCarbidePickaxe extends ToolItem {

	/**
	 * Only the material is taken; every other setting is left to ToolItem.
	 */
	public TungstenCarbidePickaxe(Item.ToolMaterial material) {
		super(material);
	}
}
