package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A tungsten carbide spear of the older kind, wielded as a sword.
 */
public class TungstenCarbideSpear extends ItemSword {

	/**
	 * Only the material is passed; damage and speed are left to ItemSword.
	 */
	public TungstenCarbideSpear(Item.ToolMaterial material) {
		super(material);
	}
}
