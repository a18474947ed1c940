package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;

/**
 * Wild turmeric growing in the open. It has no item of its own; picking it gives the turmeric crop.
 */
public class WildTurmericBlock extends BlockBush
{
	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
	{
		// At most one turmeric crop item drops, whatever the state or the loot context.
		List<ItemStack> drops = new ArrayList<ItemStack>();
		Item crop = Item.func_150898_a(BlockRegistry.turmericBlock);
		// When turmericBlock has no item, the lookup gives air and nothing drops.
		if (crop != Items.field_190931_a)
		{
			drops.add(new ItemStack(crop));
		}
		return drops;
	}
}
