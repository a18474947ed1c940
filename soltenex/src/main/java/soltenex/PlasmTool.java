/*
 * A tool item that passes its material to ToolItem and adds nothing.
 */
package soltenex;

import net.minecraft.item.Item;

public class PlasmTool extends ToolItem
{
    public PlasmTool(Item.ToolMaterial par2EnumToolMaterial)
    {
        super(par2EnumToolMaterial);
    }
}
