/*
 * Implements a tool that combines hoe, shovel and shears. Using it on a block first tries
 * tillOrHarvest, which tills when sneaking and makes paths otherwise, converts a few fixed blocks,
 * and harvests mature crops. When none of these applies, a shearable block is sheared and removed.
 * Using it on a shearable entity shears it and spawns extra copies of the drops per enchantment
 * level. World changes and item spawns happen only on the server side, but the arm swing and the
 * result value are also produced on the client.
 */
package soltenex;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.GrassPathBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.HoeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.ShovelItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.IForgeShearable;

public class ShearingHoeItem extends ToolItem implements ModeSelectable {
		
	@Override
	public boolean hasEnchantGlint() {
		return false;
	}
	
	public ShearingHoeItem(IItemTier tier, float attackSpeedIn, float attackDamageIn, Item.Properties builderIn) {
		super(tier,attackSpeedIn,attackDamageIn,builderIn);
	}	
	
    @OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		if(!EntityHelper.isLocationEnabled(this)) {
			return;
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		// Only this exact class adds the extra line, so subclasses keep just the inherited
		// tooltip. The component is built once and kept in the static ttc.
		if( this.getClass() == ShearingHoeItem.class) {
			if(ttc == null) {
				ttc = EntityHelper.createTranslation(this.func_77658_a()+".tooltip");
				ttc.func_240699_a_(TextFormatting.GRAY);
			}
			tooltip.add(ttc);
		}
	}
    
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
		// Enchantments that EntityHelper.isWeaponEnchantment matches for this stack are refused
		// before the allowed categories are checked.
		if(EntityHelper.isWeaponEnchantment(stack, enchantment)) {
			return false;
		}
		
		return EntityHelper.typeHasTokenC(enchantment) ||
				EntityHelper.isWeaponType(enchantment) 
				|| enchantment.field_77351_y == EnchantmentType.DIGGER 
				|| enchantment.field_77351_y == EnchantmentType.BREAKABLE;		
	}	

	@Override
	public ActionResultType func_111207_a(ItemStack stack, PlayerEntity playerIn, LivingEntity target, Hand hand) {
		if (target instanceof IForgeShearable) {
			// Drops and durability loss happen only on the server. The swing and SUCCESS below
			// happen on both sides for any IForgeShearable target, even when isShearable refuses
			// it.
			if(!EntityHelper.isRemote(target)) {
				IForgeShearable shearable = (IForgeShearable)target;
				BlockPos blockpos = EntityHelper.toBlockPos(target.func_226277_ct_(),target.func_226278_cu_(), target.func_226281_cx_());
				if (shearable.isShearable(stack, EntityHelper.getEntityWorld(target), blockpos)) {
					// i is the level of Enchantments.field_185308_t on the tool. The outer loop
					// runs i + 1 times, so at level 2 each returned stack is spawned three times,
					// each time as a separate copy.
					int i = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
					List<ItemStack> drops = shearable.onSheared(playerIn, stack, EntityHelper.getEntityWorld(playerIn), blockpos, i);
					World w = EntityHelper.getEntityWorld(playerIn);
					for(int k=0;k<=i;k++) {
						for(ItemStack drop : drops) {						
							ItemEntity entityitem = new ItemEntity(w, target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_(),drop.func_77946_l());
							w.func_217376_c(entityitem);
						}
					}
					// Costs one durability point, and only after a shear has happened.
					stack.func_222118_a(1, target, (owner) -> {
						owner.func_213334_d(playerIn.func_184600_cs());
					});
				}
			}
			playerIn.func_184609_a(Hand.MAIN_HAND);
			return ActionResultType.SUCCESS;
		}
		return ActionResultType.FAIL;
	}   
		   
	
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {

        World world = context.func_195991_k();
        BlockPos blockpos = context.func_195995_a();
        ItemStack item = context.func_195996_i();
        PlayerEntity playerIn = context.func_195999_j();
        Direction rightClickedFace = context.func_196000_l();
        
		// Fails when the player may not edit the position next to the clicked face.
		if (!playerIn.func_175151_a(blockpos.func_177972_a(rightClickedFace), rightClickedFace, item)) {
			return ActionResultType.FAIL;
		}
		BlockState blockstate = world.func_180495_p(blockpos);
		
		// Tilling, pathing and harvesting come first; when one of them applies, shearing is not
		// tried.
		if (tillOrHarvest(item, playerIn, world, blockpos, blockstate)) {
			item.func_222118_a(1, playerIn, (owner) -> {
				owner.func_213334_d(playerIn.func_184600_cs());
			});
			return ActionResultType.SUCCESS;
		}
		
		Block block = blockstate.func_177230_c();
		if (block instanceof IForgeShearable) {
			IForgeShearable shearable = (IForgeShearable)block;
			if (shearable.isShearable(item, world, blockpos)) {
				if (!EntityHelper.isRemote(playerIn)) {
					int i = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, item);
					List<ItemStack> drops = shearable.onSheared(playerIn, item, world, blockpos, i);
					
					if(i > 0) {
						// Rolls a random repeat count from 0 to the level, so at level 3 the drops
						// are spawned 1 to 4 times.
						i = RandomHolder.rand.nextInt(i + 1);
					}
					
					if(drops.size() <= 0) {
						// nothing dropped: hand out the block itself instead
						ItemStack drop = block.getPickBlock(blockstate, RandomHolder.NO_TARGET, world, blockpos, playerIn);
						for(int k=0;k<=i;k++) {						
							ItemEntity entityitem = new ItemEntity(world, blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.5D, blockpos.func_177952_p() + 0.5D, drop.func_77946_l());
							world.func_217376_c(entityitem);
						}
					}else {
						for(int k=0;k<=i;k++) {
							for(ItemStack drop : drops) {						
								ItemEntity entityitem = new ItemEntity(world, blockpos.func_177958_n() + 0.5D, blockpos.func_177956_o() + 0.5D, blockpos.func_177952_p() + 0.5D, drop.func_77946_l());
								world.func_217376_c(entityitem);
							}
						}
					}
					// The sheared block is replaced with the default state of
					// Blocks.field_150350_a using flag 2, and the sound is played with no excluded
					// player.
					world.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 2);
					world.func_184133_a((PlayerEntity)null, blockpos, SoundEvents.field_187763_eJ, SoundCategory.BLOCKS, 1.0F, 1.0F);
				}
				playerIn.func_184609_a(Hand.MAIN_HAND);
			}
			// Durability is spent for any IForgeShearable block, even one that isShearable
			// refused, and SUCCESS is returned in both cases.
			item.func_222118_a(1, playerIn, (owner) -> {
				owner.func_213334_d(playerIn.func_184600_cs());
			});
			return ActionResultType.SUCCESS;
		}
		
		return ActionResultType.PASS;
	}
	
	/**
	 * Returns true when a conversion or harvest applies. Tilling, pathing and fixed conversions
	 * are found on both sides. Harvesting is found only on the server, so on the client a mature
	 * crop returns false.
	 */
	private boolean tillOrHarvest(ItemStack item, PlayerEntity playerIn, World world, BlockPos blockpos, BlockState blockstate) {
		boolean flag = false;
		Block block = blockstate.func_177230_c();
		BlockState resultBlock = null;
		SoundEvent soundevent = null;
		
		// sneaking tills like a hoe, otherwise paths like a shovel
		if(playerIn.func_225608_bj_()) {
			resultBlock = HoeItem.getHoeTillingState(blockstate);
			if(resultBlock!=null){
				flag = true;
				// Sounds are chosen only on the server, so on the client soundevent stays null
				// even when a conversion is found.
				if (!EntityHelper.isRemote(world)) {
					soundevent = SoundEvents.field_187693_cj;
				}
			}	
		}else {
			resultBlock= ShovelItem.getShovelPathingState(blockstate);
			if (resultBlock!=null){
				flag = true;
				if (!EntityHelper.isRemote(world)) {
					soundevent = SoundEvents.field_187771_eN;
				}
			}			        	
		}				
		
		// Blocks.field_150346_d becomes the default state of Blocks.field_150458_ak when nothing
		// matched above. Blocks.field_196660_k, Blocks.field_196661_l and any GrassPathBlock
		// become the default state of Blocks.field_150346_d.
		if (!flag && block == Blocks.field_150346_d || block == Blocks.field_196660_k || block == Blocks.field_196661_l || block instanceof GrassPathBlock) {
			if(block == Blocks.field_150346_d) {
				flag = true;
				resultBlock = Blocks.field_150458_ak.func_176223_P();
				if (!EntityHelper.isRemote(world)) {
					soundevent = SoundEvents.field_187693_cj;
				}
			}else {
				flag = true;
				resultBlock = Blocks.field_150346_d.func_176223_P();
				if (!EntityHelper.isRemote(world)) {
					soundevent = SoundEvents.field_187771_eN;
				}
			}
		}				
			
		// A mature crop or growable block is harvested only on the server. Its loot is dropped
		// through EntityHelper.dropBlockLoot, and the block is reset to the state from
		// EntityHelper.getSeedlingState, or to the default state of Blocks.field_150350_a when
		// that returns null.
		if ((!flag && block instanceof CropsBlock || block instanceof IGrowable)
				&& !EntityHelper.isRemote(world) && EntityHelper.isMature(world, blockpos, blockstate)) {
			flag = true;
			EntityHelper.dropBlockLoot(world, blockstate, blockpos, item, 3);
			resultBlock = (BlockState)EntityHelper.getSeedlingState(blockstate);
			if(resultBlock == null) {
				resultBlock = Blocks.field_150350_a.func_176223_P();
			}
			soundevent = SoundEvents.field_187571_bR; 
		}
		
		// A single write with flag 2 applies the result chosen by the last branch that set it.
		if (!EntityHelper.isRemote(world) && flag) {
			world.func_180501_a(blockpos, resultBlock, 2);		            
			if (soundevent != null) {
				world.func_184133_a((PlayerEntity)null, blockpos, soundevent, SoundCategory.BLOCKS, 1.0F, 1.0F);
			}	        		
		}
		return flag;
	}


    /**
     * One component shared by all instances; it stays null until a tooltip is first built.
     */
    public static TranslationTextComponent ttc; 

}
