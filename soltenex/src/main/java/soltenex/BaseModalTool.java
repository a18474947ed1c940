package soltenex;

import net.minecraft.item.Item;

/**
 * A tool of the older kind made from a tool material; the tools that work in modes build on it.
 */
public class BaseModalTool extends ToolItem {

	/**
	 * Adds nothing to ToolItem; the material goes straight to the parent.
	 */
	public BaseModalTool(Item.ToolMaterial material) {
		super(material);
	}
}
