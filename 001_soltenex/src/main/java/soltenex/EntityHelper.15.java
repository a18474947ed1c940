package soltenex;

import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentBindingCurse;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentFireAspect;
import net.minecraft.enchantment.EnchantmentKnockback;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.enchantment.EnchantmentSweepingEdge;
import net.minecraft.enchantment.EnchantmentVanishingCurse;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public final class EntityHelper {

	// Tokens matched against lower-cased enchantment type names
	public static String enchantTokenA;
	public static String enchantTokenB;
	public static String enchantTokenC;
	public static String enchantTokenD;

	/**
	 * Checks run in a fixed order: an AttributeHolder with a world wins, then a plain
	 * IBlockAccess, then a ChunkAccessHolder; anything else, including null, gives null.
	 */
	public static IBlockAccess toBlockAccess(Object obj) {
		if(obj instanceof AttributeHolder) {
			AttributeHolder ah = (AttributeHolder) obj;
			if(ah.hasWorld()) return ah.access;
		}
		if(obj instanceof IBlockAccess) return (IBlockAccess) obj;
		if(obj instanceof ChunkAccessHolder) return ((ChunkAccessHolder) obj).access;
		return null;
	}

	public static IBlockAccess toBlockAccessOrDefault(Object obj, IBlockAccess defaultAccess) {
		IBlockAccess access = toBlockAccess(obj);
		return access != null ? access : defaultAccess;
	}

	public static boolean isWeaponEnchantment(ItemStack iStack, Enchantment enchantment) {
		if(enchantment instanceof EnchantmentBindingCurse) return true;
		if(enchantment instanceof EnchantmentVanishingCurse) return true;
		if(enchantment instanceof EnchantmentKnockback) return true;
		if(enchantment instanceof EnchantmentFireAspect) return true;
		// Sweeping Edge counts here only when the item is not a sword.
		if(enchantment instanceof EnchantmentSweepingEdge && !(iStack.func_77973_b() instanceof ItemSword)) return true;
		// A damage enchantment counts only when its field_77361_a is non-zero; other enchantments
		// fall through to the func_190936_d check, and a null enchantment returns false.
		if(enchantment instanceof EnchantmentDamage) {
			if(((EnchantmentDamage) enchantment).field_77361_a != 0) return true;
		} else if(enchantment != null && enchantment.func_190936_d()) return true;
		return false;
	}

	public static boolean isArmorEnchantment(ItemStack iStack, Enchantment enchantment) {
		if(enchantment instanceof EnchantmentBindingCurse) return true;
		if(enchantment instanceof EnchantmentVanishingCurse) return true;
		// Protection counts only for the ALL and FALL types; other kinds fall through to the
		// func_190936_d check.
		if(enchantment instanceof EnchantmentProtection) {
			EnchantmentProtection protection = (EnchantmentProtection) enchantment;
			if(protection.field_77356_a == EnchantmentProtection.Type.ALL
					|| protection.field_77356_a == EnchantmentProtection.Type.FALL) return true;
		} else if(enchantment != null && enchantment.func_190936_d()) return true;
		return false;
	}

	public static boolean typeHasTokenA(Enchantment enchantment) {
		// The tokens must be set before these are called, since indexOf throws on a null argument.
		if(enchantment.field_77351_y == null) return false;
		// Lower-case the type name before matching it against the tokens
		String type = ("" + enchantment.field_77351_y.toString()).toLowerCase();
		return type.indexOf(enchantTokenA) != -1 || type.indexOf(enchantTokenB) != -1;
	}

	public static boolean isWeaponType(Enchantment enchantment) {
		if(enchantment.field_77351_y == null) return false;
		return enchantment.field_77351_y == EnumEnchantmentType.WEAPON || typeHasTokenA(enchantment);
	}

	public static boolean typeHasTokenC(Enchantment enchantment) {
		if(enchantment.field_77351_y == null) return false;
		String type = ("" + enchantment.field_77351_y.toString()).toLowerCase();
		return type.indexOf(enchantTokenC) != -1;
	}

	public static boolean typeHasTokenD(Enchantment enchantment) {
		if(enchantment.field_77351_y == null) return false;
		String type = ("" + enchantment.field_77351_y.toString()).toLowerCase();
		return type.indexOf(enchantTokenD) != -1;
	}

	public static boolean isExposedState(IBlockState state) {
		return !state.func_185914_p() && state.func_185913_b() || state.func_185917_h();
	}

	public static boolean isEnclosed(IBlockAccess access, BlockPos bpos) {
		return isEnclosed(access, bpos.func_177958_n(), bpos.func_177956_o(), bpos.func_177952_p());
	}

	/**
	 * Every neighbour lookup reuses the shared GenState.mPos, so its position is overwritten and
	 * callers must not rely on it afterwards.
	 */
	public static boolean isEnclosed(IBlockAccess access, int x, int y, int z) {
		// Checks all six neighbours
		return isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y + 1, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y - 1, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x + 1, y, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x - 1, y, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y, z + 1)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y, z - 1)));
	}

	public static void spawnClusters(World world, WorldContext context, Random rng, int count, int minSize, int sizeRange, int chunkX, int baseY, int chunkZ, int heightRange, IBlockState state) {
		// nextInt needs a positive bound, so the height range is raised to at least 2.
		if(heightRange <= 1) heightRange = 2;
		if(minSize < 1) minSize = 1;
		// One is added so the random extra size covers 0 to sizeRange inclusive; with minSize 2
		// and sizeRange 3 the bound is 4 and sizes run from 2 to 5.
		if(sizeRange > 0) sizeRange += 1;
		BlockPos.MutableBlockPos mbPos = new BlockPos.MutableBlockPos();
		for(int c = 0; c < count; c++) {
			// Shifting right then left by 4 rounds down to the chunk origin, so -5 becomes -16.
			// Adding 1 plus 0 to 13, then up to 13 more from x % 14, puts blocks 1 to 27 from that
			// origin, which can reach into the next chunk.
			int sx = 1 + (chunkX >> 4 << 4) + rng.nextInt(14);
			int sy = baseY + rng.nextInt(heightRange);
			int sz = 1 + (chunkZ >> 4 << 4) + rng.nextInt(14);
			int curSize = minSize + (sizeRange > 1 ? rng.nextInt(sizeRange) : 0);
			// the same range rules apply to every size dimension
			int height = minSize + (sizeRange > 1 ? rng.nextInt(sizeRange) : 0);
			int radius = minSize + (sizeRange > 1 ? rng.nextInt(sizeRange) : 0);
			for(int y = 0; y < height; y++) {
				if(isOutOfBuildHeight(sy + y)) continue;
				for(int x = 0; x < curSize; x++)
					for(int z = 0; z < radius; z++) {
						// Each candidate cell has a one in two chance, and only stone is replaced.
						if(rng.nextInt(2) != 0 && isStone(context.func_180495_p(mbPos.func_181079_c(sx + (x % 14), sy + y, sz + (z % 14))))) {
							placeBlock(context, mbPos, state);
						}
					}
			}
		}
	}

	public static void placeBlock(WorldContext context, BlockPos bpos, IBlockState state) {
		// Fully enclosed blocks are set with flag 0; any exposed neighbour gives flag 2.
		context.setBlockState(bpos, state, isEnclosed(context, bpos) ? 0 : 2);
	}

	public static boolean isStone(IBlockState state) {
		return state.func_177230_c() == Blocks.field_150348_b;
	}

	public static void growPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState state) {
		growPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, state, 0);
	}

	public static void growPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState state, int mode) {
		growPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, state, mode);
	}

	public static void growPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState state) {
		growPlantsOnSurface(context, spawn, y, h, bid, state, 0);
	}

	public static void growPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState state, int mode) {
		int chunkX = (spawn.func_177958_n() >> 4 << 4);
		int chunkZ = (spawn.func_177952_p() >> 4 << 4);
		// Fewer columns are tried as h grows: h = 200 gives 7, so about one column in seven. From
		// h = 241 up the result is 1 or less and is raised to 2, since nextInt(1) would always
		// pass.
		int probability = (256 - h) / 8;
		if(probability <= 1) probability = 2;
		int yy, cx, cz;
		final int SIZE = 16;
		final int MIN = 0;
		for(cx = MIN; cx < SIZE; cx++)
			for(cz = MIN; cz < SIZE; cz++) {
				if(GenState.rand.nextInt(probability) != 0) continue;
				// Scans down from y; the surface tested is the block at yy - 1 and the plant goes
				// at yy.
				for(yy = y; yy >= 1; yy--) {
					IBlockState sState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy - 1, chunkZ + cz));
					Block sBlock = sState.func_177230_c();
					// A null bid accepts any ground block.
					if(isEmptyBlock(bid) || bid != null && sBlock != bid) continue;
					if(!canPlantSurvive(state, sState, context, GenState.mPos)) continue;
					boolean ok = false;
					switch(mode) {
						case 1: // regardless
							ok = true;
							break;
						case 2: // if air
							if(isEmptyBlock(context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz))))
								ok = true;
							break;
						case 3: // if supported
							ok = isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy + 1, chunkZ + cz)) && isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							break;
						default: // if the block above is replaceable or a plant
							IBlockState bState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							if(bState.func_185904_a().func_76222_j() || bState.func_177230_c() instanceof BlockBush)
								ok = true;
					}
					// The placement uses whatever position GenState.mPos was last set to, so the
					// order of the lookups above decides where the plant lands.
					if(!ok) continue;
					if(state.func_177230_c() instanceof BlockDoublePlant) { //double plants

						int x = GenState.mPos.func_177958_n();
						int y1 = GenState.mPos.func_177956_o();
						int z = GenState.mPos.func_177952_p();

						// The upper half goes one block above the lower half, and the upper half
						// is written first.
						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1 + 1, z), state, 2);
						// The state variable keeps the LOWER half after this, and later columns
						// start from it.
						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1, z), state, 2);
						// The break leaves the downward scan, so at most one plant is placed per
						// column.
						break;

					} else { //simple plants
						context.setBlockState(GenState.mPos, state, 2);
						break;
					}
				}
			}
	}

	public static void growMixedPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState[] states) {
		growMixedPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, states, 0);
	}

	public static void growMixedPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState[] states, int mode) {
		growMixedPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, states, mode);
	}

	public static void growMixedPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState[] states) {
		growMixedPlantsOnSurface(context, spawn, y, h, bid, states, 0);
	}

	public static void growMixedPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState[] states, int mode) {
		// Fewer than two states returns at once, so a single state needs growPlantsOnSurface.
		if(states == null || states.length <= 1) return;
		int chunkX = (spawn.func_177958_n() >> 4 << 4);
		int chunkZ = (spawn.func_177952_p() >> 4 << 4);
		int probability = (256 - h) / 8;
		if(probability <= 1) probability = 2;
		int yy, cx, cz;
		final int SIZE = 16;
		final int MIN = 0;
		for(cx = MIN; cx < SIZE; cx++)
			for(cz = MIN; cz < SIZE; cz++) {
				if(GenState.rand.nextInt(probability) != 0) continue;
				for(yy = y; yy >= 1; yy--) {
					// A new state is drawn at each height tried, so the survival check and the
					// placement both use this pick.
					IBlockState state = states[GenState.rand.nextInt(states.length)];
					IBlockState sState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy - 1, chunkZ + cz));
					// Unlike growPlantsOnSurface, this tests the ground block itself for
					// emptiness, not bid.
					if(isEmptyBlock(sState.func_177230_c()) || bid != null && sState.func_177230_c() != bid) continue;
					if(!canPlantSurvive(state, sState, context, GenState.mPos)) continue;
					boolean ok = false;
					switch(mode) {
						case 1: // regardless
							ok = true;
							break;
						case 2: // if air
							if(isEmptyBlock(context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz))))
								ok = true;
							break;
						case 3: // if supported
							ok = isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy + 1, chunkZ + cz)) && isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							break;
						default: // if the block above is replaceable or a plant
							IBlockState bState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							if(bState.func_185904_a().func_76222_j() || bState.func_177230_c() instanceof BlockBush)
								ok = true;
					}
					if(!ok) continue;
					if(state.func_177230_c() instanceof BlockDoublePlant) { //double plants

						int x = GenState.mPos.func_177958_n();
						int y1 = GenState.mPos.func_177956_o();
						int z = GenState.mPos.func_177952_p();

						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1 + 1, z), state, 2);
						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1, z), state, 2);
						break;

					} else { //simple plants
						context.setBlockState(GenState.mPos, state, 2);
						break;
					}
				}
			}
	}

	public static void growPlantsAtDepth(World world, byte depth, BlockPos position, int limit) {
		// Negative depths do nothing.
		if(depth < 0) return;
		growPlantsAtDepth(new WorldContext(world, position, limit), depth, position, limit);
	}

}
