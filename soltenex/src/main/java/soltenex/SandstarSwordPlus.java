package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;

/**
 * A sword of strengthened sandstar, of the older kind.
 */
public class SandstarSwordPlus extends ItemSword {

	/**
	 * The material is the only value handed to ItemSword.
	 */
	public SandstarSwordPlus(Item.ToolMaterial material) {
		super(material);
	}
}
