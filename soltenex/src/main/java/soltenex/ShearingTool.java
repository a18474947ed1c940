/*
 * Tool item that shears, tills and harvests. Using it on a living entity shears an IShearable
 * entity and spawns one copy of each drop plus one per Fortune level. Using it on a block first
 * checks that the player may edit the adjacent position, then tries tillBlock; only if that
 * reports nothing done does it shear an IShearable block and replace it with air. World changes
 * and drops happen only when EntityHelper.isRemote is false, while hand swings and some sounds
 * also run on the remote side.
 */
package soltenex;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockGrassPath;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ShearingTool extends ToolItem implements EnchantableItem {

	@Override
	public boolean isEnchantable() {
		return false;
	}
	
	public ShearingTool(Item.ToolMaterial material) {
		super(material);
	}
	
	/**
	 * An enchantment flagged by EntityHelper.isWeaponEnchantment is refused before any other test.
	 * Otherwise it is accepted if either EntityHelper type check passes or its type is DIGGER or
	 * BREAKABLE.
	 */
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		if (EntityHelper.isWeaponEnchantment(stack, enchantment)) {
			return false;
		} 
		return EntityHelper.typeHasTokenC(enchantment) || EntityHelper.isWeaponType(enchantment) ||
			enchantment.field_77351_y == EnumEnchantmentType.DIGGER ||
			enchantment.field_77351_y == EnumEnchantmentType.BREAKABLE;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
		super.func_77624_a(itemstack, world, list, flag);
		// The exact class comparison limits this tooltip line to ShearingTool itself, so
		// subclasses calling super do not inherit the ".tooltip" key.
		if (getClass() == ShearingTool.class) {
			list.add(ClientHolder.translate(func_77658_a() + ".tooltip"));
		}
	}
	
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer player, EntityLivingBase entity, EnumHand hand) {
		if (entity instanceof IShearable) {
			if (!EntityHelper.isRemote(entity)) {
				IShearable shearable = (IShearable)entity;
				// The block position comes from the entity's double coordinates, rounded down to
				// its block.
				BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
				if (shearable.isShearable(stack, entity.field_70170_p, pos)) {
					int efficiency = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack); // enchantments.fortune
					List<ItemStack> results = shearable.onSheared(stack, player.field_70170_p, pos, efficiency);
					// The loop runs efficiency + 1 times, so with Fortune II each result is
					// spawned three times. Here the full level is used, unlike the randomized
					// count on the block path.
					for (int amount = 0; amount <= efficiency; ++amount) {
						for (ItemStack result: results) {
							EntityItem drop = new EntityItem(player.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, result.func_77946_l());
							// nextFloat() - nextFloat() lies in (-1, 1), giving horizontal nudges
							// within ±0.1 and an upward nudge from 0 to 0.05, so drops scatter
							// slightly.
							drop.field_70159_w += (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.1F;
							drop.field_70181_x += RandomHolder.rand.nextFloat() * 0.05F;
							drop.field_70179_y += (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.1F;
							player.field_70170_p.func_72838_d(drop);
						}
					}
					// Durability drops by one per successful shear, however many items were
					// spawned.
					stack.func_77972_a(1, entity);
				}
			}
			player.func_184609_a(EnumHand.MAIN_HAND);
			return true;
		}
		return false;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		ItemStack stack = player.func_184586_b(hand);
		// Permission is checked for the position one step from pos toward the clicked face, not
		// for pos itself.
		if (!player.func_175151_a(pos.func_177972_a(facing), facing, stack)) {
			return EnumActionResult.FAIL;
		}
		IBlockState state = world.func_180495_p(pos);
        if (tillBlock(stack, player, world, pos, state)) {
        	stack.func_77972_a(1, player);
        	return EnumActionResult.SUCCESS;
        }
		Block block = state.func_177230_c();
		if (block instanceof IShearable) {
			IShearable shearable = (IShearable)block;
			if (shearable.isShearable(stack, player.field_70170_p, pos)) {
				if (!EntityHelper.isRemote(player)) {
					int efficiency = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack); // enchantments.fortune
					List<ItemStack> results = shearable.onSheared(stack, player.field_70170_p, pos, efficiency);
					// For Fortune n > 0 the extra count is drawn from 0 to n. With n = 2,
					// nextInt(3) yields 0, 1 or 2, so each result drops one to three times, while
					// onSheared still receives 2.
					if (efficiency > 0) {
						efficiency = RandomHolder.rand.nextInt(++efficiency);
					}
					for (int amount = 0; amount <= efficiency; ++amount) {
						for (ItemStack result: results) {
							EntityItem drop = new EntityItem(player.field_70170_p, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, result.func_77946_l());
							drop.field_70159_w += (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.1F;
							drop.field_70181_x += RandomHolder.rand.nextFloat() * 0.05F;
							drop.field_70179_y += (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.1F;
							player.field_70170_p.func_72838_d(drop);
						}
					}
					// Flag 2 sends the change to clients without the neighbour update that flag 1
					// would add.
					player.field_70170_p.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2); // AIR.getDefaultState
					player.field_70170_p.func_184133_a((EntityPlayer)null, pos, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);
				}
				player.func_184609_a(EnumHand.MAIN_HAND);
			}
			// Any IShearable block costs durability and returns SUCCESS, even when isShearable was
			// false, so such blocks never fall through to PASS.
			stack.func_77972_a(1, player);
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}
	
	/**
	 * This returns whether the block was handled, which makes the caller charge durability. Sounds
	 * play on the remote side, but the state is written only on the non-remote side. On the remote
	 * side a mature crop leaves tilled false, so the caller goes on to the shearing check.
	 */
	private boolean tillBlock(ItemStack stack, EntityPlayer player, World world, BlockPos pos, IBlockState state) {
		boolean tilled = false;
		Block block = state.func_177230_c();
		IBlockState result = state;
		if (block instanceof BlockGrass) {
        	tilled = true;
        	// Sneaking on grass makes farmland; otherwise grass becomes a path.
        	if (player.func_70093_af()) {
        		result = Blocks.field_150458_ak.func_176223_P(); // FARMLAND.getDefaultState
        	} else {
        		result = Blocks.field_185774_da.func_176223_P(); // GRASS_PATH.getDefaultState
        	}
        	if (EntityHelper.isRemote(world)) { 
    			world.func_184133_a(player, pos, SoundEvents.field_187771_eN, SoundCategory.BLOCKS, 1.0F, 1.0F);
			}
        } else if (block instanceof BlockDirt || block instanceof BlockGrassPath) {
        	// Sneaking turns dirt or path into farmland. Without sneaking a path reverts to plain
        	// dirt, DIRT-variant dirt becomes farmland, and any other dirt variant becomes plain
        	// dirt.
        	if (player.func_70093_af()) {
        		tilled = true;
        		result = Blocks.field_150458_ak.func_176223_P(); // FARMLAND.getDefaultState
			} else if (block instanceof BlockGrassPath) {
				tilled = true;
        		result = Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.DIRT); // DIRT, BlockDirt.DIRT
            } else {
            	switch((BlockDirt.DirtType)state.func_177229_b(BlockDirt.field_176386_a)) {
	                case DIRT:
	                    tilled = true;
	                    result = Blocks.field_150458_ak.func_176223_P(); // FARMLAND.getDefaultState
	                    break;
	                default:
	                	tilled = true;
	                    result = Blocks.field_150346_d.func_176223_P().func_177226_a(BlockDirt.field_176386_a, BlockDirt.DirtType.DIRT); // DIRT, BlockDirt.DIRT
	                    break;
            	}
            }
        	if (EntityHelper.isRemote(world) && tilled) {
    			world.func_184133_a(player, pos, SoundEvents.field_187693_cj, SoundCategory.BLOCKS, 1.0F, 1.0F);
        	}
        } else if (block instanceof BlockCrops || block instanceof IGrowable) {
        	// Only mature crops or growables are harvested. Loot drops, then the block becomes
        	// EntityHelper.getResetState's result, or air when that is null.
        	if (EntityHelper.isMature(world, pos, state)) {
            	if (!EntityHelper.isRemote(world)) {
            		tilled = true;
            		EntityHelper.dropBlockLoot(world, state, pos, stack, 3);
            		result = EntityHelper.getResetState(state);
            		if (result == null) {
            			result = Blocks.field_150350_a.func_176223_P(); // AIR.getDefaultState
            		}
            	} else {
            		// On the remote side a mature crop only plays a sound; tilled stays false.
            		world.func_184133_a(player, pos, SoundEvents.field_187571_bR, SoundCategory.BLOCKS, 1.0F, 1.0F);
            	}
        	}
        }
    	if (!EntityHelper.isRemote(world) && tilled) {
    		world.func_180501_a(pos, result, 3 | 8); // update neighbours, send to clients, re-render on the main thread
    	}
        return tilled;
	}
}
