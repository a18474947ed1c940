package soltenex;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * The items a mount carries, kept by slot and saved to a compound of its own.
 */
public class InventoryHandler extends InventoryBasic
{
	private static final String ITEMS_KEY = "Items";
	private static final String SLOT_KEY = "Slot";

	public final ArmoredMount friends;

	public InventoryHandler(ArmoredMount friends, int size)
	{
		super(RandomHolder.MOD_ID, false, size);
		this.friends = friends;
	}

	/** Only a player near a living mount may use it. */
	@Override
	public boolean func_70300_a(EntityPlayer player)
	{
		return friends.func_70089_S() && player.func_70068_e(friends) <= 64.0D;
	}

	/** Each non-empty slot is saved as the stack's compound with its slot number. */
	public CompoundNBT serializeNbt()
	{
		CompoundNBT nbt = new CompoundNBT();
		ListNBT items = new ListNBT();
		for (int i = 0; i < func_70302_i_(); ++i)
		{
			ItemStack stack = func_70301_a(i);
			if (!stack.func_190926_b())
			{
				CompoundNBT item = stack.func_77955_b(new CompoundNBT());
				// Stored as a byte, so only slots 0 to 255 save their number faithfully.
				item.func_74774_a(SLOT_KEY, (byte) i);
				items.add(item);
			}
		}
		nbt.func_218657_a(ITEMS_KEY, items);
		return nbt;
	}

	/** Clears the slots and puts back each saved stack whose slot still exists. */
	public void deserialize(CompoundNBT nbt)
	{
		// Clears first, so slots with no saved entry end up empty.
		func_174888_l();
		// 10 is the NBT compound type; entries of other types are not read.
		ListNBT items = nbt.func_150295_c(ITEMS_KEY, 10);
		for (int i = 0; i < items.size(); ++i)
		{
			CompoundNBT item = items.func_150305_b(i);
			// & 255 undoes sign extension, so slots 128 to 255 come back positive.
			int slot = item.func_74771_c(SLOT_KEY) & 255;
			// Entries for slots beyond the current size are dropped.
			if (slot < func_70302_i_())
			{
				func_70299_a(slot, ItemStack.func_199557_a(item));
			}
		}
	}
}
