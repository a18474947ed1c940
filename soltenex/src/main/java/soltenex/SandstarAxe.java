package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;

/**
 * A sandstar axe of the older kind.
 */
public class SandstarAxe extends AxeItem {

	/**
	 * A fresh Item.Properties with nothing set goes to AxeItem.
	 */
	public SandstarAxe(Item.ToolMaterial material, float attackDamage, float attackSpeed) {
		super(material, attackDamage, attackSpeed, new Item.Properties());
	}
}
