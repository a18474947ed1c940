package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;

/**
 * An axe of cellien cells, of the older kind.
 */
public class CellAxe extends AxeItem {

	public CellAxe(Item.ToolMaterial material, float attackDamage, float attackSpeed) {
		// A fresh, empty Item.Properties is built here, so callers cannot supply their own.
		super(material, attackDamage, attackSpeed, new Item.Properties());
	}
}
