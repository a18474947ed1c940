package soltenex;

import java.util.List;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvents;

/**
 * Pet mob whose item and armor inventories are created lazily on first access, so every read goes
 * through the getters rather than the fields.
 */
public class ArmoredMount extends KemonoMob
{
	private InventoryHandler inventory2;
	private ArmorHolder armorInventory;
	
	private PetInventoryContainer pickupGoal;
	
	private byte attackCount = 0;
	private byte feedCounter = 0;
	
	protected byte collarColor = 2;
	
	public void consumeItem(ItemStack stack, int count)
	{
		// Nothing is applied for an unmanaged entity or an empty stack, and the stack is not
		// shrunk in that case.
		if (EntityHelper.isUnmanaged(this) || stack.func_190926_b())
		{
			return;
		}
		
		Item item = stack.func_77973_b();
		
		float healAmt = 0;
		
		if (item.func_219967_s() != null)
		{
			// Heal amount scales with max health divided by 100, so a food value of 4 on a mob
			// with 40 max health heals 4 * 0.4 = 1.6.
			healAmt = item.func_219967_s().func_221466_a() * (func_110138_aP() / 100);
		}
		else if (item instanceof CustomItemBase)
		{
			healAmt = ((CustomItemBase) stack.func_77973_b()).getHealAmount(stack) * (func_110138_aP() / 100);			
		}
		
		if (item instanceof MultiFoodItem)
		{
			switch (EntityHelper.getFoodType(stack))
			{
			case 6:
				func_195064_c(EntityHelper.newEffect(Effects.field_76428_l, 100, 3));
				func_195064_c(EntityHelper.newEffect(Effects.field_76444_x, 20 * 60, 4));
				// This food type multiplies the scaled heal by 10; other multi-food types use 3.
				healAmt = healAmt * 10;
				break;
			case 7:
				// transformBack runs before the flag is set and before health is filled, so the
				// full heal uses the max health in effect after it returns.
				transformBack(false, false);
				func_195064_c(EntityHelper.newEffect(Effects.field_76428_l, 600, 8));
				func_195064_c(EntityHelper.newEffect(Effects.field_76444_x, 2400, 8));
				func_195064_c(EntityHelper.newEffect(Effects.field_76420_g, 600, 4));
				transformed = true;
				func_70606_j(this.func_110138_aP());
				break;
			default:
				healAmt = healAmt * 3;
				break;
			}
		}
		else if (item instanceof SpecialItem)
		{
			broadcastFlash(this);
			func_195064_c(EntityHelper.newEffect(Effects.field_76428_l, 2400, 16));
			func_195064_c(EntityHelper.newEffect(Effects.field_76444_x, 2400, 29));
			func_195064_c(EntityHelper.newEffect(Effects.field_76420_g, 2400, 16));
		}
		
		// Heals even when healAmt stayed 0, since items without food data or a heal amount fall
		// through to here.
		func_70691_i(healAmt);
		
		UseAction action = stack.func_77975_n();
		
		if (action == UseAction.EAT)
		{
			broadcastItemBreak(this, stack);
			func_184185_a(SoundEvents.field_187537_bA, this.func_70599_aP(), func_70647_i());
		}
		else if (action == UseAction.DRINK)
		{
			func_184185_a(SoundEvents.field_187664_bz, this.func_70599_aP(), this.func_70647_i());
		}
		
		// A count of zero or less leaves the stack unchanged, so callers can apply effects without
		// consuming.
		if (count > 0)
		{
			stack.func_190918_g(count);
		}
	}
	
	private ItemStack findArmor()
	{
		ArmorHolder holder = getArmorInventory();
		
		ItemStack stack = holder.getPrimaryStack();
		
		if (isValidItem(stack))
		{
			return stack;
		}
		
		PetInventory inv = getItemInventory();
		
		int size = inv.func_70302_i_();
		
		for (int j = 0; j < size; ++j)
		{
			stack = inv.func_70301_a(j);
			
			if (isValidItem(stack))
			{
				return stack;
			}
		}
		
		return BlockCategories.EMPTY;
	}
	
	@Override
	protected boolean canPickupItem(ItemEntity item, Item item2)
	{
		if (item2 instanceof FoodItem || item2 instanceof KemonoArmorItem || item2 instanceof TintedItem)
		{
			// Food, armor and tinted items need a non-null entity, a pending count of at least 2
			// and an owner. The item's UUID must also match the owner's.
			if (item == null || getPendingCount() < 2 || this.owner == null)
			{
				return false;
			}
			
			UUID uuid = EntityHelper.getEntityUuid(item);
			
			if (uuid == null || !uuid.equals(this.owner.func_110124_au()))
			{
				return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean tryPickupItem(ItemEntity item)
	{
		PetInventory petInventory = getItemInventory();
		
		// collar is 1 only for collar color 2. With collar 1 an empty slot does not report the
		// item as accepted.
		int collar = this.collarColor == 2 ? 1 : 0;
		
		if (!EntityHelper.isRemoved(item))
		{
			ItemStack itemstack = item.func_92059_d();
			
			if (!itemstack.func_190926_b() && canPickupItem(item, itemstack.func_77973_b()))
			{
				int count = petInventory.func_70302_i_();
				
				for (int a = 0; a < count; ++a)
				{
					ItemStack petStack = petInventory.func_70301_a(a);
					
					if (petStack.func_190926_b())
					{
						if (collar == 0)
						{
							return true;
						}
					}
					else if (EntityHelper.canMergeStack(petStack, itemstack, this.getScaledCooldown(), Integer.MAX_VALUE))
					{
						return true;
					}
				}
			}
		}
		else
		{
			List list = this.getNearbyEntities(false);
			
			if (!list.isEmpty())
			{
				boolean flag = getAttributeValue(KemonoAttributes.FOLLOW_RANGE) > 0;
				
				float distance = 1.2F;
				
				if (flag)
				{
					distance = distance * 1.5F;
				}
				
				// Compared with squared distances, so the 1.2 radius becomes 1.44, or 1.8 squared
				// (3.24) when follow range is positive.
				distance = distance * distance;
				
				// Walks backwards through the list and stops at the first entity whose insertion
				// succeeds.
				for (int j = list.size() - 1; j >= 0; --j)
				{
					Entity entity = (Entity) list.get(j);
					
					if (entity instanceof ItemEntity && EntityHelper.getDistanceSq(this, entity) <= distance && !EntityHelper.isRemoved(entity))
					{
						int b = 0;
						ItemEntity itemEntity = (ItemEntity) entity;
						ItemStack itemStack = itemEntity.func_92059_d();
						
						if (!itemStack.func_190926_b())
						{
							if (!canPickupItem((ItemEntity) entity, itemStack.func_77973_b()))
							{
								// Items the pet may not take go straight into the owner's player
								// inventory instead.
								if (this.owner instanceof PlayerEntity)
								{
									int stackSize = itemStack.func_77976_d();
									if (EntityHelper.insertIntoInventory(this.owner, itemEntity, null, 0, itemStack, ((PlayerEntity) this.owner).field_71071_by, null, (collar == 0), stackSize, stackSize))
									{
										return true;
									}
								}
							}
							else
							{
								int i1 = itemStack.field_77994_a;
								boolean flag1 = EntityHelper.insertIntoInventory(this, itemEntity, null, 0, itemStack, petInventory, null, (collar == 0), getScaledCooldown(), Integer.MAX_VALUE);
								
								// The criterion fires on any change to the stack size or removal
								// of the entity, even when insertion reports failure.
								if (i1 != itemStack.field_77994_a || EntityHelper.isRemoved(itemEntity))
								{
									EntityHelper.triggerCriterion(this, CriteriaTriggers.field_192125_e, petInventory, itemStack);
								}
								
								if (flag1)
								{
									onItemPickup(b);
									return true;
								}
							}
						}
					}
				}
			}
		}
		
		return false;
	}

	@Override
	protected void onItemPickup(int count)
	{
		// Volume grows 0.2 per item from 0.25 and is capped at 10. The call here passes b = 0,
		// which gives 0.25.
		float volume = 0.25F + count * 0.2F;
		
		if (volume > 10)
		{
			volume = 10;
		}
		
		if (this.getOwnerEntity() == null)
		{
			SpawnConfig.logMissingConfig();
		}
		
		this.attackCount = 0;
		this.feedCounter = 0;
		
		func_184185_a(SoundEvents.field_187638_cR, volume, 0.85F);
	}
	
	@Override
	protected void collectExperience()
	{
		PlayerEntity player = null;
		
		if (this.owner instanceof PlayerEntity)
		{
			player = (PlayerEntity) this.owner;
		}
		
		if (player == null)
		{
			return;
		}
		
		List list = getNearbyEntities(false);
		
		if (!list.isEmpty())
		{
			float distance = 1.1F;
			
			distance = distance * distance;
			
			for (int a = list.size() - 1; a >= 0; a--)
			{
				Entity entity = (Entity) list.get(a);
				
				if (entity instanceof ExperienceOrbEntity && !EntityHelper.isRemoved(entity))
				{
					ExperienceOrbEntity orb = (ExperienceOrbEntity) entity;
					
					int exp = orb.field_70530_e;
					
					if (exp > 0)
					{
						double distance2 = EntityHelper.getDistanceSq(this, entity);
						
						// Orbs are handled only within squared distance 48. Inside 1.1 squared
						// (1.21) they are collected, and farther out they are pulled toward the
						// pet.
						if (distance2 < 16 * 3)
						{	
							if (distance2 <= distance)
							{
								// The pickup delay is cleared so the player touch can absorb the
								// orb at once. If the orb survives, it is removed and its
								// experience is given directly.
								orb.field_70532_c = 0;
								orb.func_70100_b_(player);
								
								if (!EntityHelper.isRemoved(entity))
								{
									EntityHelper.removeOrb(orb);
									player.func_195068_e(exp);
								}
								
								// The pet also gains half the orb's value plus one, so an orb
								// worth 5 gives 3.
								this.awardExperience(exp / 2 + 1, false, false);	
							}
							else
							{
								EntityHelper.attractEntity(this, orb, 0.08F, 0.1F, 25);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public PetStorage getInventory()
	{
		return this.getItemInventory();
	}
	
	public PetInventoryContainer getPickupGoal(PlayerEntity player)
	{
		// The container is rebuilt when none exists or when the current one no longer allows
		// interaction. The player argument is used only when it is built.
		if (pickupGoal == null || !pickupGoal.canPlayerInteract())
		{
			pickupGoal = new PetInventoryContainer(this, player, 0);
		}
		
		return pickupGoal;
	}

	public InventoryHandler getItemInventory()
	{
		if (this.inventory2 == null)
		{
			// Size is fixed when first built: rows of 9 times (3 + bonus), so a bonus of 1 gives
			// 36 slots. Later bonus changes do not resize it.
			this.inventory2 = new InventoryHandler(this, 9 * (3 + this.getEffectBonus()));
		}
		
		return this.inventory2;
	}

	public ArmorHolder getArmorInventory()
	{
		if (this.armorInventory == null)
		{
			this.armorInventory = new ArmorHolder(this, 7);
		}
		
		return this.armorInventory;
	}
	
	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot)
	{
		if (!this.hideArmor && !EntityHelper.isUnmanaged(this) && !RandomHolder.rollChance())
		{
			return ItemStack.field_190927_a;
		}
		
		return getEquipmentStack(slot);
	}
	
	@Override
	public ItemStack getEquipmentStack(EquipmentSlotType slot)
	{
		ItemStack stack;
		
		switch (slot)
		{
			case HEAD:
				stack = this.getArmorInventory().getHeadStack();
				break;
			case CHEST:
				stack = this.getArmorInventory().getChestStack();
				break;
			case LEGS:
				stack = this.getArmorInventory().getLegsStack();
				break;
			case FEET:
				stack = this.getArmorInventory().getFeetStack();
				break;
			case MAINHAND:
				stack = this.getArmorInventory().getMainHandStack();
				break;
			case OFFHAND:
				stack = this.getArmorInventory().getOffHandStack();
				break;
			default:
				stack = ItemStack.field_190927_a;
				break;
		}
		
		return stack;
	}
	
	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack)
	{
		if (!RandomHolder.rollChance())
		{
			return;
		}
		
		this.setItemSlot(slot, stack);
	}
}
