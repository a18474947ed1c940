/*
 * Passes the tool material straight to BaseModalTool and adds nothing else.
 */
package soltenex;

import net.minecraft.item.Item;

public class ToolItem2 extends BaseModalTool {

	public ToolItem2(Item.ToolMaterial material) {
		super(material);
	}
}
