package soltenex;

import net.minecraft.item.Item;

/**
 * A pickaxe of strengthened sandstar, of the older kind.
 */
public class SandstarPickaxePlus extends ToolItem {

	/**
	 * The material is the only value handed to ToolItem.
	 */
	public SandstarPickaxePlus(Item.ToolMaterial material) {
		super(material);
	}
}
