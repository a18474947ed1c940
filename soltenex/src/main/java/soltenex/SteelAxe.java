package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;

/**
 * A steel axe of the older kind.
 */
public class SteelAxe extends AxeItem {

	public SteelAxe(Item.ToolMaterial material, float attackDamage, float attackSpeed) {
		// Each axe gets fresh default Properties; callers cannot pass their own.
		super(material, attackDamage, attackSpeed, new Item.Properties());
	}
}
