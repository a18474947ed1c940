package soltenex;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;

final public class EntityHelper {

	static public final List<Class> exemptMobClasses = new ArrayList<>();
	static public final List<Class> hostileMobClasses = new ArrayList<>();
	static public final List<Class> passiveMobClasses = new ArrayList<>();

	public static boolean hasBlockAt(final World world, final double px, final double py, final double pz) {
		return NbtHelper.hasBlockOfType(world, BlockConstants.blockTypes.spawnBlock, (int) px, (int) py, (int) pz);
	}

	public static boolean hasBlockAt(final WorldContext renderer, final BlockPos pos) {
		return NbtHelper.hasBlockOfType(renderer.world, BlockConstants.blockTypes.spawnBlock, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static boolean isBiomeAt(final World world, final BlockPos pos, final Biome biome) {
		return isSameBiome(biome, getBiome(world, pos));
	}

	public static boolean isBiomeAt(final WorldContext renderer, final BlockPos pos, final Biome biome) {
		return isSameBiome(biome, getBiome(renderer.world, renderer.getChunkAt(pos), pos));
	}

	public static boolean isSameBiome(final Biome a, final Biome b) {
		// Two distinct instances of the same biome class count as the same biome. Null on either
		// side is never a match.
		return a != null && b != null && (a == b || a.getClass() == b.getClass());
	}

	public static Biome getBiome(final World world, final BlockPos pos) {
		return getBiome(world, getChunk(world, pos), pos);
	}

	public static Biome getBiome(final World world, final Chunk chunk, final BlockPos pos) {
		return (world != null && chunk != null && world.field_73011_w != null) ? chunk.func_177411_a(pos, world.field_73011_w.func_177499_m()) : null;
	}

	public static Biome getBiome(final BiomeProvider biomeProvider, final BlockPos pos) {
		return (biomeProvider != null) ? biomeProvider.func_180631_a(pos) : null;
	}

	public static int getBiomeId(final World world, final BlockPos pos) {
		final Biome biome_ = getBiome(world, getChunk(world, pos), pos);
		// -1 means the world, its chunk or its provider was unavailable.
		return (biome_ != null) ? Biome.func_185362_a(biome_) : -1;
	}

	public static boolean hasSpecialBlockInChunk(final World world, final IBlockAccess blockAccess, final int x, final int z) {
		if (blockAccess != null) {
			// origin of the chunk holding (x, z)
			final int cx = x >> 4 << 4;
			final int cz = z >> 4 << 4;

			final BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(0, 0, 0);

			final int yLimit = getMinBuildHeight();

			// The scan runs from the top down and returns on the first match, so higher blocks are
			// found sooner.
			for (int y = getMaxBuildHeight(); y >= yLimit; --y) {
				for (int z_ = 16; z_ >= 0; --z_) {
					for (int x_ = 16; x_ >= 0; --x_) {
						if (isSpecialItemOrBlock(blockAccess.func_180495_p(p.func_181079_c(cx + x_, y, cz + z_)))) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	public static boolean hasPlayerWithSpecialItem(final Object processedEntity, final World world, final int chunkX, final int chunkZ, final double range) {
		// The box is centred on chunkX/chunkZ as block coordinates and spans heights 0 to 255.
		final AxisAlignedBB bb = new AxisAlignedBB(chunkX - range, 0, chunkZ - range, chunkX + range, 0xFF, chunkZ + range);

		final List<EntityPlayer> playerList = getEntitiesOfClass(processedEntity, EntityPlayer.class, world, bb, null);

		for (final EntityPlayer player : playerList) {
			// The main, armor and offhand inventories are each searched; any special stack in any
			// of them is enough.
			for (final ItemStack stack : player.field_71071_by.field_70462_a) {
				if (isSpecialItemOrBlock(stack)) {
					return true;
				}
			}

			for (final ItemStack stack : player.field_71071_by.field_70460_b) {
				if (isSpecialItemOrBlock(stack)) {
					return true;
				}
			}

			for (final ItemStack stack : player.field_71071_by.field_184439_c) {
				if (isSpecialItemOrBlock(stack)) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isSpecialItemOrBlock(final Object object) {
		Item item = null;
		Block block = null;

		// Empty stacks are ignored, so their item never counts.
		if (object instanceof ItemStack && !((ItemStack) object).func_190926_b()) {
			item = ((ItemStack) object).func_77973_b();

			if (item instanceof ItemBlock) {
				block = ((ItemBlock) item).func_179223_d();
			}
		}

		if (object instanceof IBlockState) {
			block = ((IBlockState) object).func_177230_c();
		}

		if (object instanceof Block) {
			block = (Block) object;
		}

		if (object instanceof Item) {
			item = (Item) object;
		}

		// A match on either the item or the block is enough. An ItemBlock stack is checked through
		// the block it places.
		return item instanceof SandstarFragmentItem || (block instanceof BlockMarkerA || block instanceof BlockMarkerB);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final AttributeHolder holder, final int r) {
		final int px = (int) holder.field_70165_t;
		final int py = (int) holder.field_70163_u;
		final int pz = (int) holder.field_70161_v;

		// When the holder is in a block or in water, the random point is used as is, with no
		// ground search.
		return (holder.isInBlock() || holder.func_70090_H()) ? getRandomPos(px, py, pz, r) : getRandomPos(px, py, pz, toBlockAccessOrDefault(holder, holder.field_70170_p), r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final AttributeHolder holder, final Entity entity, final int r) {
		return getRandomPos(holder, (int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v, r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final AttributeHolder holder, final int px, final int py, final int pz, final int r) {
		return (holder.isInBlock() || holder.func_70090_H()) ? getRandomPos(px, py, pz, r) : getRandomPos(px, py, pz, toBlockAccessOrDefault(holder, holder.field_70170_p), r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final int px, final int py, final int pz, final IBlockAccess blockAccess, final int r) {
		// nextInt(r * 2) - r gives an offset in [-r, r - 1]; for example, r = 4 gives -4..3. r
		// must be positive, or nextInt throws.
		final int px_ = px + RandomHolder.rand.nextInt(r * 2) - r;
		final int py_ = py + RandomHolder.rand.nextInt(r * 2) - r;
		final int pz_ = pz + RandomHolder.rand.nextInt(r * 2) - r;

		final int asymR_ = py_ - r;
		final int minHeight = getMinBuildHeight();

		// The scan starts at the original py, not at py_. For any r >= 1, py_ is at most py + r -
		// 1, so asymR_ is below py and the condition always holds. The column at the random x/z is
		// walked down to the minimum build height.
		for (int y = py; (py > asymR_) && y >= minHeight; --y) {
			RandomHolder.mPos.func_181079_c(px_, y, pz_);

			// The first block that is not passable going down is taken as the ground.
			if (!isPassableState(blockAccess.func_180495_p(RandomHolder.mPos))) {
				return RandomHolder.mPos.func_181079_c(px_, y, pz_);
			}
		}

		return RandomHolder.mPos.func_181079_c(px_, py_, pz_);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final BlockPos pos, final int r) {
		return getRandomPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final int px, final int py, final int pz, final int r) {
		// Every overload returns the shared RandomHolder.mPos. Callers must copy the result before
		// the next call, because the next call overwrites it.
		return RandomHolder.mPos.func_181079_c(px + RandomHolder.rand.nextInt(r * 2) - r, py + RandomHolder.rand.nextInt(r * 2) - r, pz + RandomHolder.rand.nextInt(r * 2) - r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final BlockPos pos, final Entity entity, final double r) {
		return getRayEndPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final Entity entity, final BlockPos pos, final double r) {
		return getRayEndPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final BlockPos pos, final BlockPos pos_, final double r) {
		return getRayEndPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos_.func_177958_n(), pos_.func_177956_o(), pos_.func_177952_p(), r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final double px, final double py, final double pz, final double px_, final double py_, final double pz_, final double r) {
		final double dx = px_ - px;
		final double dy = py_ - py;
		final double dz = pz_ - pz;
		final double distanceXZ_ = Math.sqrt(dx * dx + dz * dz);

		// yaw and pitch towards the target, in degrees
		final double x_ = Math.atan2(dz, dx) * 57.29577951308232D - 90.0D;
		final double y_ = -(Math.atan2(dy, distanceXZ_) * 57.29577951308232D);

		// 0.01745... converts degrees back to radians, and subtracting pi flips the yaw so the
		// vector points from (px, py, pz) toward the target.
		final double cosYaw = Math.cos(-x_ * 0.01745329238474369D - 3.1415927410125732D);
		final double sinYaw = Math.sin(-x_ * 0.01745329238474369D - 3.1415927410125732D);
		final double cosPitch = -Math.cos(-y_ * 0.01745329238474369D);
		final double sinPitch = Math.sin(-y_ * 0.01745329238474369D);

		final double dirX = sinYaw * cosPitch;
		final double dirY = sinPitch;
		final double dirZ = cosYaw * cosPitch;

		// This is a fixed step length. The loop runs at most 101 times, so d0 never goes past
		// about 68.4.
		final double mul_ = 0.677;
		double d0 = 0;

		// step along the ray until the squared distance exceeds r
		for (int i = 100; i >= 0; --i) {
			d0 += mul_;

			final double newPx = px + dirX * d0;
			final double newPy = py + dirY * d0;
			final double newPz = pz + dirZ * d0;

			// The squared distance is compared with r directly, so r works as a squared radius.
			// With the 0.677 step and r = 4, the third step gives d0 = 2.031 and a squared
			// distance of about 4.12, which is above 4, so that point is returned.
			if ((newPx - px) * (newPx - px) + (newPy - py) * (newPy - py) + (newPz - pz) * (newPz - pz) > r) {
				return RandomHolder.mPos.func_189532_c(newPx, newPy, newPz);
			}
		}

		return RandomHolder.mPos.func_189532_c(dirX, dirY, dirZ);
	}

	public static boolean containsFirstKeyword(final String string) {
		final String string_ = string.toLowerCase();

		// The input is lowercased, so only lowercase keywords can ever match.
		for (int i = firstKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(firstKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsSecondKeyword(final String string) {
		final String string_ = string.toLowerCase();

		for (int i = secondKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(secondKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsThirdKeyword(final String string) {
		final String string_ = string.toLowerCase();

		for (int i = thirdKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(thirdKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsFourthKeyword(final String string) {
		final String string_ = string.toLowerCase();

		for (int i = fourthKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(fourthKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean isExemptMob(final Entity entity) {
		if (entity instanceof EntityLiving) {
			// isInstance also matches subclasses of a registered class. Entities that are not
			// EntityLiving are never matched.
			for (int i = exemptMobClasses.size() - 1; i >= 0; --i) {
				if (exemptMobClasses.get(i).isInstance(entity)) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isHostileMob(final Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = hostileMobClasses.size() - 1; i >= 0; --i) {
				if (hostileMobClasses.get(i).isInstance(entity)) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isPassiveMob(final Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = passiveMobClasses.size() - 1; i >= 0; --i) {
				if (passiveMobClasses.get(i).isInstance(entity)) {
					return true;
				}
			}
		}

		return false;
	}

	public static void applyDamage(final EntityLivingBase livingBase, final DamageSource damageSource, final float damage) {
		applyDamage(livingBase, damageSource, damage, true);
	}

	public static void applyDamage(final EntityLivingBase livingBase, final DamageSource damageSource, final float damage, final boolean toSurvive) {
		final float health = getEntityHealth(livingBase) - damage;
		// With toSurvive, a result at or below zero is clamped to 0.1, so this damage never brings
		// health to zero. For example, 5 health minus 8 damage gives 0.1.
		setHealth(livingBase, (toSurvive && health <= 0) ? 0.1f : health);
	}

	public static void registerHealthParameter() {
		// Until this runs, healthParameter stays null, and health reads and writes skip the
		// data-manager path.
		healthParameter = ReflectionUtil.getStaticValue(ClassRegistry.healthField, null, DataParameter.class);
	}

	public static DataParameter<Float> healthParameter;

	public static void setHealth(final EntityLivingBase livingBase, final float health) {
		// On the AttributeHolder path, func_70606_j is still called afterwards, so both stores
		// receive the value.
		if (livingBase instanceof AttributeHolder) {
			((AttributeHolder) livingBase).setHealth(health);
		} else if (healthParameter != null && setEntityData(livingBase, healthParameter, health)) {
			return;
		}

		livingBase.func_70606_j(health);
	}

	public static float getEntityHealth(final EntityLivingBase livingBase) {
		if (livingBase == null) {
			// -1 marks a missing entity. heal treats any negative value as 0.
			return -1f;
		} else if (livingBase instanceof AttributeHolder) {
			return ((AttributeHolder) livingBase).getHealth();
		} else {
			if (healthParameter != null) {
				final EntityDataManager.DataEntry dataEntry = getDataEntry(livingBase, healthParameter, Float.class);

				if (dataEntry != null) {
					return (Float) ReflectionUtil.getFieldValue(ClassRegistry.dataEntryField, dataEntry);
				}
			}

			return livingBase.func_110143_aJ();
		}
	}

	public static void heal(final EntityLivingBase livingBase, final float health) {
		float health_ = getEntityHealth(livingBase);

		if (health_ < 0) {
			health_ = 0;
		}

		setHealth(livingBase, health + health_);
	}

}
