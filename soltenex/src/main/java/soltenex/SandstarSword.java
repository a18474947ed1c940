package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A sandstar sword of the older kind.
 */
public class SandstarSword extends ItemSword {

	/**
	 * The material is the only value handed to ItemSword.
	 */
	public SandstarSword(Item.ToolMaterial material) {
		super(material);
	}
}
