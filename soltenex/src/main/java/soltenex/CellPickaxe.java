package soltenex;

import net.minecraft.item.Item;

/**
 * A pickaxe of cellien cells, of the older kind.
 */
public class CellPickaxe extends ToolItem {

	/**
	 * Only the material reaches ToolItem; no attack damage or speed is given here.
	 */
	public CellPickaxe(Item.ToolMaterial material) {
		super(material);
	}
}
