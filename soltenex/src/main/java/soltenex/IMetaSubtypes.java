package soltenex;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * A block whose item subtypes can be used from the hand; its item asks the block what using a
 * stack does.
 */
public interface IMetaSubtypes
{
	/**
	 * Returns the stack left in the hand once use finishes.
	 */
	ItemStack onFinishUsing(ItemStack stack, World world, EntityLivingBase living);

	/** How many ticks using the stack takes. */
	int getMaxStackSize(ItemStack stack);

	/**
	 * Decided per stack, so variants of one block may be used differently.
	 */
	EnumAction getUseAction(ItemStack stack);

	ActionResult<ItemStack> onItemRightClick(World world, EntityPlayer player, EnumHand hand);
}
