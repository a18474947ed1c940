package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A sword of cellien cells, of the older kind.
 */
public class CellSword extends ItemSword {

	/**
	 * Only the material is passed; no damage, speed or properties are set here.
	 */
	public CellSword(Item.ToolMaterial material) {
		super(material);
	}
}
