package soltenex;

import net.minecraft.item.ItemStack;

/**
 * Cooked white rice: restores 8 hunger with saturation modifier 1.0, as the older cooked rice
 * does.
 */
public class WhiteRiceCookedItem extends CustomItemBase {

	public WhiteRiceCookedItem(Properties properties) {
		super(properties);
	}

	@Override
	public int getHealAmount(ItemStack stack) {
		// The same for every stack, whatever its count or tags.
		return 8;
	}

	@Override
	public float getSaturation(ItemStack stack) {
		return 1.0F;
	}
}
