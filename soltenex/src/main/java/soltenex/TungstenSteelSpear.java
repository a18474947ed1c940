package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A tungsten steel spear of the older kind, wielded as a sword.
 */
public class TungstenSteelSpear extends ItemSword {

	/**
	 * Only the material is passed; damage and speed are left to ItemSword.
	 */
	public TungstenSteelSpear(Item.ToolMaterial material) {
		super(material);
	}
}
