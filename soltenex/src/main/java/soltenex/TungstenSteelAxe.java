package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.Item;

/**
 * A tungsten steel axe of the older kind.
 */
public class TungstenSteelAxe extends AxeItem {

	/**
	 * Each instance gets fresh default item settings; only material, damage and speed vary.
	 */
	public TungstenSteelAxe(Item.ToolMaterial material, float attackDamage, float attackSpeed) {
		super(material, attackDamage, attackSpeed, new Item.Properties());
	}
}
