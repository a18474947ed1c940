/*
 * A tool item whose mining speed becomes a fixed 15 for block states
 * EntityHelper.isSpecialMaterial accepts; other states get whatever speed ToolItem returns.
 */
package soltenex;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * <p>
 * 特定のブロックに対して採掘速度15を返すツール。
 * </p>
 *
 */
public class EfficientTool extends ToolItem {
	
	public EfficientTool(Item.ToolMaterial efficiency) {
        super(efficiency);
    }
    
	@Override
    public float func_150893_a(ItemStack stack, IBlockState state){
		// The fixed 15 applies to the given state whatever the stack or material; any other state
		// falls through to ToolItem's calculation.
		if(EntityHelper.isSpecialMaterial(state))
            return 15.0F;
        else
            return super.func_150893_a(stack, state);
    }
}
