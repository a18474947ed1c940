package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;

/**
 * An axe of strengthened sandstar, of the older kind.
 */
public class SandstarAxePlus extends AxeItem {

	/**
	 * A fresh Item.Properties with nothing set goes to AxeItem.
	 */
	public SandstarAxePlus(Item.ToolMaterial material, float attackDamage, float attackSpeed) {
		super(material, attackDamage, attackSpeed, new Item.Properties());
	}
}
