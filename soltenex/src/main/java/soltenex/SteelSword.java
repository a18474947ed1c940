package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A steel sword of the older kind.
 */
public class SteelSword extends ItemSword {

	public SteelSword(Item.ToolMaterial material) {
		// Each sword is built from the material alone.
		super(material);
	}
}
