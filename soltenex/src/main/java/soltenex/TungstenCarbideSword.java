package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A tungsten carbide sword of the older kind.
 */
public class TungstenCarbideSword extends ItemSword {

	/**
	 * Only the material is passed; damage and speed are left to ItemSword.
	 */
	public TungstenCarbideSword(Item.ToolMaterial material) {
		super(material);
	}
}
