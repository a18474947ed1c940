package soltenex;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

/**
 * The item of a block whose metadata picks one of its variants; each stack is named after the
 * variant its metadata stands for.
 */
public class ItemBlockBase extends ItemBlock
{
	public ItemBlockBase(Block block) {
		super(block);
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		if (field_150939_a instanceof VariantHolder) {
			// The stack's metadata picks the variant whose name is used.
			return ((VariantHolder) field_150939_a).getVariantUnlocalizedName(stack.func_77960_j());
		}
		// Blocks that are not a VariantHolder keep the default name.
		return super.func_77667_c(stack);
	}
}
