package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * A set of block variants some of which can be eaten from the hand. The block's item asks these
 * for its food values and its use.
 */
public interface IVariantSet
{
	/**
	 * Heal amount and saturation are per stack, so only some variants need to feed.
	 */
	int getHealAmount(ItemStack stack);

	float getSaturation(ItemStack stack);

	/**
	 * Applies the stack's effects to the player who ate it.
	 */
	void applyEffects(ItemStack stack, World world, PlayerEntity player);

	boolean canEat(ItemStack stack);

	/**
	 * Returns the stack left after eating.
	 */
	ItemStack onEaten(ItemStack stack, World world, LivingEntity entity);

	int getEatDuration(ItemStack stack);

	UseAction getEatAction(ItemStack stack);

	ActionResult<ItemStack> onItemRightClick(World world, PlayerEntity player, Hand hand);
}
