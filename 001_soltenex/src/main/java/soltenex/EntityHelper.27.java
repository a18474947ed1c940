package soltenex;
import java.util.List;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.advancements.critereon.EntityHurtPlayerTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public final class EntityHelper {

	public static class InteractContext {
		public static InteractContext[] pool;
		public static InteractContext lastContext;
		public static ModConfig.FakePlayer lastPlayer;
		public static EnumHand lastHand = EnumHand.MAIN_HAND;
		public static FakeWorld lastWorld;
		public static Object lastResult;
		public static Vec3d lastHitVec = new Vec3d(0, 0, 0);
		public static BlockPos.MutableBlockPos lastBlockPos = new BlockPos.MutableBlockPos(0, 0, 0);

		// Builds the shared fake player, its fake world and the context used for simulated interactions.
		public static void initFakePlayer() {
			MinecraftServer server = ModConfig.serverInstance;
			ModConfig.FakePlayer player;
			if (server == null) {
				// No integrated server: clone the client player's state into a bare instance.
				player = ReflectionHelper.instantiate(ModConfig.FakePlayer.class);
				EntityPlayer sample = ModConfig.getPlayer();
				ReflectionHelper.copyFields(sample, player, EntityPlayer.class);
				ReflectionHelper.copyFields(sample, player, EntityLivingBase.class);
				ReflectionHelper.copyFields(sample, player, Entity.class);
				player.field_71135_a = ModConfig.dummyConnection;
				// The connection copied from the client player is replaced by the dummy
				// connection, which is then tagged with the marker through reflection.
				ReflectionHelper.setField(ClassRegistry.connectionField, player.field_71135_a, ModConfig.connectionMarker);
			} else {
				player = new ModConfig.FakePlayer(server,
						(WorldServer) ModConfig.worldServer,
						ModConfig.getGameProfile());
			}
			// A bare instance is installed so advancement triggers have an object to report to
			// without loading any saved progress.
			player.field_192042_bX = ReflectionHelper.instantiate(PlayerAdvancements.class);
			lastPlayer = player;
			player.field_71075_bZ.field_75098_d = true;
			RayTraceResult dummyTarget = new RayTraceResult(RayTraceResult.Type.BLOCK, RandomHolder.origin, EnumFacing.UP, null) {
				@Override
				public BlockPos func_178782_a() {
					// The block position is computed on each call from the current fake player, so
					// it follows that player rather than the origin passed to the constructor.
					return getEntityBlockPos(EntityHelper.InteractContext.lastPlayer);
				}

				@Override
				public String toString() {
					return "";
				}
			};
			FakeWorld world = ModConfig.createFakeWorld();
			lastWorld = world;
			setEntityWorld(player, world);
			// The constructor ignores its arguments; all accessors read the shared static fields,
			// so every context instance sees the same player, hand and hit data.
			InteractContext context = new InteractContext(world, null, null, null, dummyTarget);
			lastContext = context;
			// Every entity the fake world collects overwrites lastResult, so only the most recent
			// one is kept.
			world.entityCollector = new ReflectionHelper.EntityCollector() {
				@Override
				public void collect(Object entity) {
					InteractContext.lastResult = entity;
				}
			};
		}

		/**
		 * Empty stacks count as consumable; food, armor and anything used by eating or drinking
		 * also return false.
		 */
		public static boolean isNonConsumable(ItemStack item) {
			if (!item.func_190926_b()) {
				Item source = item.field_151002_e;
				EnumAction action = source.func_77661_b(item);
				return action != EnumAction.EAT && action != EnumAction.DRINK && !(source instanceof ItemFood) && !(source instanceof ItemArmor);
			}
			return false;
		}

		public InteractContext(World world, EntityPlayer player, EnumHand hand, ItemStack item, RayTraceResult target) {
		}

		public EntityPlayer getPlayer() {
			return lastPlayer;
		}

		public EnumHand getHand() {
			return lastHand;
		}

		public ItemStack getHeldItem() {
			// Uses the shared hand, which starts as MAIN_HAND.
			return lastPlayer.func_184586_b(this.getHand());
		}

		public Vec3d getHitVec() {
			return lastHitVec;
		}

		public BlockPos getBlockPos() {
			return lastBlockPos;
		}

		@Override
		public String toString() {
			return "";
		}

	}

	// Fires an advancement trigger through the pet's fake player, server side only.
	public static void fireHook(PetBase pet, Object trigger, Object entity, Object stack) {
		// Disabled pets and client-side pets fire nothing, and their state is left untouched.
		if (!pet.isEnabled()) {
			return;
		}
		if (isRemote(pet)) {
			return;
		}
		pet.resetState();
		ModConfig.FakePlayer playerBase = ModConfig.getFakePlayer(pet);
		// A null fake player fails this check, so nothing fires for pets without one.
		if (playerBase instanceof ModConfig.FakePlayer) {
			ModConfig.FakePlayer player = (ModConfig.FakePlayer) playerBase;
			// processing is cleared while a trigger runs and set back to true afterwards; an early
			// return inside the branches (as for a non-ItemStack stack) leaves it false.
			player.processing = false;
			if (trigger instanceof KilledTrigger) {
				if (entity instanceof Entity)
					((KilledTrigger) trigger).func_192211_a(player, (Entity) entity, DamageSource.field_76377_j);
			} else if (trigger instanceof PlayerHurtEntityTrigger) {
				if (entity instanceof Entity)
					((PlayerHurtEntityTrigger) trigger).func_192220_a(player, (Entity) entity, DamageSource.field_76377_j, 1, 1, false);
			} else if (trigger instanceof EntityHurtPlayerTrigger) {
				if (entity instanceof DamageSource)
					((EntityHurtPlayerTrigger) trigger).func_192200_a(player, (DamageSource) entity, 1, 1, false);
			} else if (trigger instanceof InventoryChangeTrigger) {
				if (!(stack instanceof ItemStack)) return;
				ItemStack item = (ItemStack) stack;
				InventoryPlayer inventory = null;
				if (entity instanceof InventoryPlayer) {
					inventory = (InventoryPlayer) entity;
				} else {
					// Put the stack into the fake player's own inventory so the trigger sees it.
					inventory = player.field_71071_by;
					// Slot 0 of both the main and armor lists is overwritten with the same stack,
					// replacing whatever was there before.
					inventory.field_70462_a.set(0, item);
					inventory.field_70460_b.set(0, item);
				}
				// Only a caller-supplied inventory can reach this point with a null main list.
				if (inventory.field_70462_a != null) {
					((InventoryChangeTrigger) trigger).func_192208_a(player, inventory);
				}
			} else if (trigger instanceof TameAnimalTrigger) {
				if (entity instanceof EntityTameable)
					((TameAnimalTrigger) trigger).func_193178_a(player, (EntityTameable) entity);
			}
			player.processing = true;
		}
	}

	public static EnumFacing randomFacing() {
		EnumFacing[] dirs = EnumFacing.values();
		// Each of the six facings is equally likely.
		return dirs[RandomHolder.rand.nextInt(dirs.length)];
	}

	public static boolean hasNullEntry(List arr) {
		if (arr == null) {
			return true;
		}
		// Scans from the end; a null list counts as having a null entry, and an empty list does
		// not.
		for (int i = arr.size() - 1; i >= 0; --i) {
			if (arr.get(i) == null) {
				return true;
			}
		}
		return false;
	}

	public static boolean isActiveLiving(Object entity) {
		// Only EntityLiving instances can pass; other objects, including null, return false.
		return entity instanceof EntityLiving && !((EntityLiving) entity).func_175446_cd();
	}

	// True when the direction from entity to target lies within 90 degrees of the entity's heading.
	public static boolean hasSimilarHeading(Entity entity, Entity target) {
		// Only X and Z are used, so height differences between the two entities never affect the
		// result.
		double ox = entity.field_70165_t, oz = entity.field_70161_v;
		double tx = target.field_70165_t, tz = target.field_70161_v;
		VectorMath.Vector3 a = getDirectionVector(entity);
		VectorMath.Vector3 b = getDirectionVector(ox, 0, oz, tx, 0, tz);
		double yaw = VectorMath.angleBetween(VectorMath.dot(a.x, a.z), VectorMath.dot(b.x, b.z));
		// Exactly 90 degrees counts as not similar.
		return Math.abs(yaw) < 90.0;
	}

}
