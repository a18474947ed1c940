package soltenex;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

public final class EntityHelper {
	public static final List<Class> classListD = new ArrayList();
	public static final List<Class> classListE = new ArrayList();
	public static final List<Class> classListG = new ArrayList();

	// Writes the value straight into the data entry and marks both the entry and the manager dirty.
	public static <T> boolean setEntityData(Entity entity, DataParameter<T> dataParameter, T value) {
		// Returns false without writing when the parameter is null or the manager holds no entry
		// for it.
		if (dataParameter != null) {
			EntityDataManager entityData = entity.func_184212_Q();
			EntityDataManager.DataEntry valueEntry = getDataEntry(entityData, dataParameter);
			if (valueEntry != null) {
				ReflectionHelper.setFieldValue(ClassRegistry.dataEntryValue, valueEntry, value);
				ReflectionHelper.setFieldValue(ClassRegistry.dataEntryDirty, valueEntry, true);
				ReflectionHelper.setFieldValue(ClassRegistry.dataManagerDirty, entityData, true);
				return true;
			}
		}

		return false;
	}

	public static boolean isTargetable(Entity entity) {
		return entity == null ? false : (isDead(entity) ? false : (!(entity instanceof EntityLivingBase) || getEntityHealth((EntityLivingBase) entity) > 0.0F));
	}

	public static boolean isValidTarget(Entity entity) {
		// Differs from isTargetable in that a living entity with field_70725_aQ below 5 still
		// counts even at zero health.
		return entity == null ? false : (isDead(entity) ? false : (!(entity instanceof EntityLivingBase) || ((EntityLivingBase) entity).field_70725_aQ < 5 || getEntityHealth((EntityLivingBase) entity) > 0.0F));
	}

	public static boolean isActiveTarget(Entity entity) {
		// Requires the entity to be added to the world and field_70175_ag set, not merely alive;
		// null fails isLoadedInWorld.
		return !isLoadedInWorld(entity) ? false : !(entity instanceof EntityLivingBase) || getEntityHealth((EntityLivingBase) entity) > 0.0F;
	}

	/**
	 * Dead entities are never reported as ignored, whatever their class.
	 */
	public static boolean isIgnoredEntity(Entity entity) {
		if (!isDead(entity)) {
			for (int i = classListD.size() - 1; i >= 0; --i)
				if (classListD.get(i).isInstance(entity))
					return true;
		}

		return false;
	}

	public static boolean isLivingClassMatch(Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = classListE.size() - 1; i >= 0; --i)
				if (classListE.get(i).isInstance(entity))
					return true;
		}

		return false;
	}

	public static boolean isHostileEntity(Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = classListG.size() - 1; i >= 0; --i)
				if (classListG.get(i).isInstance(entity))
					return true;
		}

		return false;
	}

	/**
	 * Like isHostileEntity, but a tameable entity matches only when func_70909_n() is false.
	 */
	public static boolean isUntamedHostile(Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = classListG.size() - 1; i >= 0; --i) {
				if (classListG.get(i).isInstance(entity)
						&& (!(entity instanceof EntityTameable) || !((EntityTameable) entity).func_70909_n()))
					return true;
			}
		}

		return false;
	}

	public static void spawnItemEatParticles(EntityLivingBase entity, ItemStack item) {
		spawnItemEatParticles(entity, Item.func_150891_b(item.func_77973_b()), item.func_77960_j());
	}

	public static void spawnItemEatParticles(EntityLivingBase entity, int itemId, int meta) {
		if (isRemote(entity)) {
			double x_s = entity.field_70165_t;
			double y_s = entity.field_70163_u;
			double z_s = entity.field_70161_v;
			// 0.017453292 converts degrees to radians; the particles start a quarter block ahead
			// along the facing and pitch, just below eye height.
			double x_v = -Math.sin(entity.field_70759_as * 0.017453292F) * 0.25;
			double y_v = -Math.sin(entity.field_70125_A * 0.017453292F) * 0.25;
			double z_v = Math.cos(entity.field_70759_as * 0.017453292F) * 0.25;
			x_s += x_v;
			y_s += y_v + (entity.func_70047_e() - 0.075F);
			z_s += z_v;

			// Client side spawns 20 item-crack particles; server side only plays the sound, so the
			// same call is needed on both sides for both effects.
			for (int i = 0; i < 20; ++i) {
				x_v = RandomHolder.rand.nextGaussian() * 0.02D;
				y_v = RandomHolder.rand.nextGaussian() * 0.02D;
				z_v = RandomHolder.rand.nextGaussian() * 0.02D;
				entity.field_70170_p.func_175688_a(EnumParticleTypes.ITEM_CRACK, x_s, y_s, z_s, x_v, y_v + 0.015D, z_v, new int[]{itemId, meta});
			}
		} else {
			playSound(entity, SoundEvents.field_187537_bA, 0.5F, (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.2F + 1.0F);
		}
	}

	public static void spawnHappyParticles(Entity entity) {
		if (isRemote(entity)) {
			World world = getEntityWorld(entity);
			double x_s = entity.field_70165_t;
			double y_s = entity.field_70163_u;
			double z_s = entity.field_70161_v;
			double width = (double) entity.field_70130_N;
			double height = (double) entity.field_70131_O;

			for (int i = 0; i < 7; ++i) {
				double x_v = RandomHolder.rand.nextGaussian() * 0.02D;
				double y_v = RandomHolder.rand.nextGaussian() * 0.02D;
				double z_v = RandomHolder.rand.nextGaussian() * 0.02D;
				// Each particle lands at a random point within the width on either side of the
				// entity horizontally and up to its height vertically.
				spawnParticle(world, EnumParticleTypes.VILLAGER_HAPPY, x_s + (double) (RandomHolder.rand.nextDouble() * width * 2.0D) - width, y_s + (double) (RandomHolder.rand.nextDouble() * height), z_s + (double) (RandomHolder.rand.nextDouble() * width * 2.0D) - width, x_v, y_v, z_v);
			}
		}
	}

	/**
	 * Iterates backwards so removing an entry does not shift indexes still to be visited.
	 */
	public static void removeSpawnEntries(List<Biome.SpawnListEntry> list) {
		for (int i = list.size() - 1; i >= 0; --i) {
			if (getDomain(EntityList.func_191306_a(list.get(i).field_76300_b)).equals(RandomHolder.modId)) {
				list.remove(i);
			}
		}

	}

	/**
	 * Inverse of removeSpawnEntries: keeps only entries whose entity domain equals
	 * RandomHolder.modId.
	 */
	public static void retainSpawnEntries(List<Biome.SpawnListEntry> list) {
		for (int i = list.size() - 1; i >= 0; --i) {
			if (!getDomain(EntityList.func_191306_a(list.get(i).field_76300_b)).equals(RandomHolder.modId)) {
				list.remove(i);
			}
		}

	}

	public static boolean isLoadedInWorld(Entity entity) {
		return entity != null && entity.isAddedToWorld() && entity.field_70175_ag;
	}

	public static void playSound(Entity entity, SoundEvent soundEvent) {
		// Pitch is 1.0 plus or minus up to 0.2, from the difference of two random floats.
		playSound(entity, soundEvent, 0.5F, (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.2F + 1.0F);
	}

	public static void playSound(Entity entity, SoundEvent soundEvent, float volume, float pitch) {
		getEntityWorld(entity).func_184148_a((EntityPlayer) null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, soundEvent, entity.func_184176_by(), volume, pitch);
	}

	public static void playHurtSound(Entity entity, DamageSource damageSource) {
		SoundEvent soundEvent = getHurtSound(entity, damageSource);
		if (soundEvent != null) {
			playSound(entity, soundEvent);
		}

	}

	/**
	 * Returns null when the method handle is missing, the entity is not living, the call throws,
	 * or the result is not a SoundEvent.
	 */
	public static SoundEvent getHurtSound(Entity entity, DamageSource damageSource) {
		if (ClassRegistry.hurtSoundMethod != null && entity instanceof EntityLivingBase) {
			try {
				Object returned = ClassRegistry.hurtSoundMethod.handle.invoke((EntityLivingBase) entity, damageSource);
				return !(returned instanceof SoundEvent) ? null : (SoundEvent) returned;
			} catch (Throwable e) {
				return null;
			}
		} else {
			return null;
		}
	}

	public static void playDeathSound(Entity entity, DamageSource damageSource) {
		SoundEvent soundEvent = getDeathSound(entity, damageSource);
		if (soundEvent != null) {
			playSound(entity, soundEvent);
		}

	}

	/**
	 * Same null rules as getHurtSound; the damage source is not passed to the invoked handle.
	 */
	public static SoundEvent getDeathSound(Entity entity, DamageSource damageSource) {
		if (ClassRegistry.deathSoundMethod != null && entity instanceof EntityLivingBase) {
			try {
				Object returned = ClassRegistry.deathSoundMethod.handle.invoke((EntityLivingBase) entity);
				return !(returned instanceof SoundEvent) ? null : (SoundEvent) returned;
			} catch (Throwable e) {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Only living new entities are changed; the attacking-player field is set only when oldEntity
	 * is a player.
	 */
	public static void setRevengeInfo(EntityLivingBase entity, Entity oldEntity, Entity newEntity, boolean edge) {
		if (newEntity instanceof EntityLivingBase) {
			EntityLivingBase newLiving = (EntityLivingBase) newEntity;
			if (oldEntity instanceof EntityPlayer) {
				ReflectionHelper.setFieldValue(ClassRegistry.attackingPlayer, newLiving, oldEntity);
			}

			ReflectionHelper.setFieldValue(ClassRegistry.revengeTarget, newLiving, entity);
			ReflectionHelper.setFieldValue(ClassRegistry.revengeTimer, newLiving, newLiving.field_70173_aa);
			if (edge) {
				// When edge is set, the recently-hit field is set to 100.
				ReflectionHelper.setFieldValue(ClassRegistry.recentlyHit, newLiving, 100);
			}
		}

	}

	public static boolean tryInsertItem(IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side) {
		return tryInsertItem(oldInventory, itemSlot, item, newInventory, side, true);
	}

	public static boolean tryInsertItem(IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side, boolean matchMeta) {
		return tryInsertItem((EntityLivingBase) null, (EntityItem) null, oldInventory, itemSlot, item, newInventory, side, matchMeta);
	}

	public static boolean tryInsertItem(EntityLivingBase entity, EntityItem entityItem, IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side, boolean matchMeta) {
		return tryInsertItem(entity, entityItem, oldInventory, itemSlot, item, newInventory, side, matchMeta, 0.0F, 0);
	}

	/**
	 * Tries the candidate slots in the order findInsertSlots returns them and stops at the first
	 * successful merge. An empty or null item is never inserted and returns false.
	 */
	public static boolean tryInsertItem(EntityLivingBase entity, EntityItem entityItem, IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side, boolean matchMeta, float bonus, int bonus2) {
		boolean inserted = false;
		if (item != null && !item.func_190926_b()) {
			int stackSize = item.func_190916_E();
			// Passes respectMaxMergeSize as false, so slot candidates here are not limited by the
			// maximum merge size.
			List<Integer> results = findInsertSlots(newInventory, item, side, matchMeta, false, bonus, bonus2);

			for (int i = 0; i < results.size(); ++i) {
				int newItemSlot = (Integer) results.get(i);
				if (mergeItemIntoSlot(entity, entityItem, oldInventory, itemSlot, item, newInventory, newItemSlot, bonus, bonus2)) {
					inserted = true;
					break;
				}
			}

			// The pickup call and entity update happen only when both an entity and an item entity
			// were supplied and something was inserted.
			if (inserted && entity != null && entityItem != null) {
				// If the stack count did not change, the full count is reported; otherwise the
				// amount moved, e.g. 64 before and 40 after reports 24.
				entity.func_71001_a(entityItem, item.func_190916_E() == stackSize ? item.func_190916_E() : stackSize - item.func_190916_E());
				updateEntity(entityItem);
			}

			return inserted;
		} else {
			return inserted;
		}
	}

	public static List<Integer> findInsertSlots(IInventory inventory, ItemStack item, EnumFacing side, boolean matchMeta) {
		return findInsertSlots(inventory, item, side, matchMeta, true, 0.0F, 0);
	}

	public static List<Integer> findInsertSlots(IInventory inventory, ItemStack item, EnumFacing side, boolean matchMeta, float bonus, int bonus2) {
		return findInsertSlots(inventory, item, side, matchMeta, true, bonus, bonus2);
	}

	// Shared result list, cleared and refilled on every call.
	private static final List<Integer> slotResults = new ArrayList<>();

	/**
	 * Returns the shared slotResults list itself, so each call wipes the previous result; callers
	 * must finish with it before calling again, and nothing here guards against use from two
	 * threads.
	 */
	public static List<Integer> findInsertSlots(IInventory inventory, ItemStack item, EnumFacing side, boolean matchMeta, boolean respectMaxMergeSize, float bonus, int bonus2) {
		slotResults.clear();
		// Sided inventories are scanned only through the slot indexes the side exposes; with a
		// null side or a plain inventory every slot from start to size is scanned instead.
		if (side != null && inventory instanceof ISidedInventory) {
			int[] indexes = ((ISidedInventory) inventory).func_180463_a(side);
			int[] ret = indexes;
			int possibleSides = indexes.length;

			for (int c = 0; c < possibleSides; ++c) {
				int slot = ret[c];
				if (canInsertIntoSlot(inventory, item, slot, side)) {
					ItemStack stack = inventory.func_70301_a(slot);
					if (matchMeta) {
						// With matchMeta set, an empty slot counts as a target as well as a
						// mergeable one; without it only non-empty slots that can merge are
						// listed.
						if (stack.func_190926_b() || canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
							slotResults.add(slot);
						}
					} else if (!stack.func_190926_b() && canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
						slotResults.add(slot);
					}
				}
			}
		} else {
			int start = 0;
			int size = inventory.func_70302_i_();
			// For a player inventory the scan starts at the value InventoryPlayer.func_70451_h()
			// returns and stops at the main inventory list size rather than the full slot count.
			if (inventory instanceof InventoryPlayer) {
				start = InventoryPlayer.func_70451_h();
				size = ((InventoryPlayer) inventory).field_70462_a.size();
			}

			// A negative size is clamped to zero so the loop simply runs no times.
			if (size < 0) {
				size = 0;
			}

			for (int slot = start; slot < size; ++slot) {
				if (canInsertIntoSlot(inventory, item, slot, side)) {
					ItemStack stack = inventory.func_70301_a(slot);
					if (matchMeta) {
						if (stack.func_190926_b() || canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
							slotResults.add(slot);
						}
					} else if (!stack.func_190926_b() && canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
						slotResults.add(slot);
					}
				}
			}
		}

		return slotResults;
	}
}
