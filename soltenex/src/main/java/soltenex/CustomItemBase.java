package soltenex;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * An item of the mod that can be eaten from the hand: the player eats it when hungry (or always,
 * if it is always edible), gains its hunger and saturation, and then whatever onFoodEaten adds.
 */
public abstract class CustomItemBase extends BaseCreativeItem {

	/**
	 * Set by initFoodSettings; items that restore hunger are edible without it.
	 */
	private boolean food = false;

	public CustomItemBase(Properties properties) {
		super(properties);
	}

	/**
	 * Makes the item food, eaten from the hand.
	 */
	protected void initFoodSettings() {
		this.food = true;
	}

	public boolean isEdible(ItemStack stack) {
		// A negative heal amount counts as not edible unless initFoodSettings has run.
		return food || getHealAmount(stack) > 0;
	}

	/**
	 * Whether it can be eaten when the eater is not hungry.
	 */
	public boolean isAlwaysEdible() {
		// Subclasses override this or the stack form; the stack form calls this one by default.
		return false;
	}

	public boolean isAlwaysEdible(ItemStack stack) {
		return isAlwaysEdible();
	}

	/**
	 * With both defaults at 0, an item that did not call initFoodSettings is never edible.
	 */
	public int getHealAmount(ItemStack stack) {
		return 0;
	}

	public float getSaturation(ItemStack stack) {
		return 0.0F;
	}

	/**
	 * Called once the item is eaten, after hunger and saturation are given.
	 */
	public void onFoodEaten(ItemStack stack, World world, PlayerEntity player) {
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		// Items that are not edible keep the parent's use behaviour.
		if (!isEdible(stack)) {
			return super.func_77659_a(world, player, hand);
		}
		// Eating starts only when func_71043_e allows it for this always-edible flag. Otherwise
		// the stack comes back unchanged in the other result.
		if (player.func_71043_e(isAlwaysEdible(stack))) {
			player.func_184598_c(hand);
			return ActionResult.func_226249_b_(stack);
		}
		return ActionResult.func_226251_d_(stack);
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		// Use lasts 32 ticks for edible stacks and 0 otherwise.
		return isEdible(stack) ? 32 : 0;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return isEdible(stack) ? UseAction.EAT : UseAction.NONE;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
		// A stack that is not edible comes back untouched, with nothing consumed.
		if (!isEdible(stack)) {
			return stack;
		}
		// Only players gain hunger and saturation and get onFoodEaten. Any other living entity
		// still uses up one item.
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
			player.func_71024_bL().func_75122_a(getHealAmount(stack), getSaturation(stack));
			onFoodEaten(stack, world, player);
			// Players in creative mode keep the whole stack.
			if (player.field_71075_bZ.field_75098_d) {
				return stack;
			}
		}
		// The stack may become empty here and is returned as it is.
		stack.func_190918_g(1);
		return stack;
	}
}
