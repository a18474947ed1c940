/*
 * A custom biome that adds its spawn entries, gives every mod creature type a spawn weight, and
 * decorates each chunk. Decoration runs in a fixed order: two tree passes, a possible pond,
 * several chance-gated crop and plant passes, then four passes that run every time. Each pass
 * draws from the same Random, so every extra nextInt call changes all later rolls. The pond pass
 * reloads the shared ChunkCache, widened by the radius, before it scans for a site.
 */
package soltenex;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockPos.Mutable;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo.Builder;
import net.minecraft.world.biome.MobSpawnInfo.SpawnCosts;
import net.minecraft.world.biome.MobSpawnInfo.Spawners;

public final class JungleBiome extends CustomBiome {
	static {
		// Runs once, when the class is first initialized, so the class is registered before any
		// instance exists.
		ClassRegistry.register(JungleBiome.class);
	}

	public static boolean enabled = false;
	
	/**
	 * Candidate states picked by growMixedPlantsOnSurface on grass in every decorated chunk.
	 */
	public static BlockState[] plantStates = {
		Blocks.field_196612_bh.func_176223_P(), 
		Blocks.field_196613_bi.func_176223_P(),
		Blocks.field_196615_bk.func_176223_P(),
		Blocks.field_196614_bj.func_176223_P(),
		Blocks.field_196607_be.func_176223_P(), 
		Blocks.field_196606_bd.func_176223_P(), 
		Blocks.field_196610_bg.func_176223_P(), 
		Blocks.field_196616_bl.func_176223_P(),
		Blocks.field_196609_bf.func_176223_P(), 
		Blocks.field_222383_bA.func_176223_P(),
		Blocks.field_196605_bc.func_176223_P(),
		Blocks.field_196800_gd.func_176223_P()};

	/**
	 * Two candidate states for a mixed pass that runs on every decorated chunk with a null base
	 * block.
	 */
	public static BlockState[] surfaceStates = {
			Blocks.field_150434_aF.func_176223_P(),
			Blocks.field_196555_aI.func_176223_P(),
	};

	/**
	 * Used only in the one-in-three branch of onChunkDecorate, on a base block different from the
	 * other passes.
	 */
	public static BlockState[] dirtFillStates = {Blocks.field_150338_P.func_176223_P(), Blocks.field_150337_Q.func_176223_P()};
	
	public JungleBiome(final String name) {
		super(name);
		
		this.skyColor = 4;
		this.hasCustomFog = true;
	}
	
	@Override
	public void addCustomSpawns(Builder builder) {
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200737_ac, 12, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200784_X, 10, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200795_i, 10, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200796_j, 8, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200736_ab, 4, 2, 3));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200724_aC, 5, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_220356_B, 5, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200781_U, 2, 1, 1));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200783_W, 20, 1, 2));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200780_T, 2, 4, 8));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200762_B, 1, 2, 6));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200798_l, 1, 1, 1));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200769_I, 1, 4, 4));
		builder.func_242575_a(EntityClassification.CREATURE, new Spawners(EntityType.field_200786_Z, 1, 1, 2));
		builder.func_242575_a(EntityClassification.MONSTER, new Spawners(EntityType.field_200743_ai, 100, 1, 1));
		builder.func_242575_a(EntityClassification.MONSTER, new Spawners(EntityType.field_200763_C, 60, 4, 4));
		builder.func_242575_a(EntityClassification.MONSTER, new Spawners(EntityType.field_200750_ap, 40, 4, 4));
		builder.func_242575_a(EntityClassification.MONSTER, new Spawners(EntityType.field_200764_D, 10, 1, 1));
		builder.func_242575_a(EntityClassification.MONSTER, new Spawners(EntityType.field_200740_af, 40, 4, 8));
	}

	@Override
	public void modifySpawns(
		Map<EntityClassification, List<Spawners>> spawners, Map<EntityType<?>, SpawnCosts> costs
	) {
		// Every mod creature that resolves to a type gets weight 68 in groups of 1 to 2; classes
		// with no type, and the projectiles, are skipped.
		for (Class c : NbtHelper.entityInfos.keySet()) {
			EntityType type = NbtHelper.getEntityInfo(c).entityType;
			// Relies on the map already holding a CREATURE list, because get on a missing key
			// returns null and the add would then fail.
			if (type != null && type.func_220339_d() == EntityClassification.CREATURE) {
				spawners.get(EntityClassification.CREATURE).add(new Spawners(type, 68, 1, 2));
			}
		}
	}
	
	@Override
	public void onChunkDecorate(World world, ChunkCache cache, Random random, BlockPos pos) {
		TreeGenerator gen = null;
		
		// A coin flip picks between two leaf states for the same small tree shape.
		if (random.nextInt(2) == 0) {
			gen = new TreeGenerator(3, 5, BiomeRegistry2.JUNGLE_LOG, BiomeRegistry2.JUNGLE_LEAVES, false, null);
		} else {
			gen = new TreeGenerator(3, 5, BiomeRegistry2.JUNGLE_LOG, BiomeRegistry2.JUNGLE_LEAVES_SPARSE, false, null);
		}
		
		// Only this first generator has checkTags set, because the second pass builds a new
		// generator.
		gen.checkTags = true;
		EntityHelper.decorateSurface(cache, pos, 224, 20, gen);
		
		// One chunk in six gets the big log and leaf trees. The rest get tall jungle trees, and
		// only that variant has vines enabled.
		if (random.nextInt(6) == 0) {
			gen = new TreeGenerator(-2, 5, BiomeRegistry2.BIG_LOG, BiomeRegistry2.BIG_LEAVES, false, null);
		} else {
			gen = new TreeGenerator(-2, 12, BiomeRegistry2.JUNGLE_LOG, BiomeRegistry2.JUNGLE_LEAVES_BIG, false, null);
			gen.generateVines = true;
		}
		
		EntityHelper.decorateSurface(cache, pos, 224, 100, gen);
		
		if (random.nextInt(4) == 0) {
			// nextInt(8) + 2 gives a pond radius from 2 to 9.
			generatePond(cache, pos, random.nextInt(8) + 2);
		}
		
		if (random.nextInt(64) == 0) {
			// nextInt(2) + 1 gives 1 or 2 for the fourth argument. This carrot pass runs with odds
			// of 1 in 64.
			EntityHelper.growPlantsOnSurface(
				cache, pos, 96, random.nextInt(2) + 1, Blocks.field_196658_i, 
				((FoodCropBlock) ModBlocks.cropSupplier).getBlock(FoodCropBlock.CropType.CARROT.id).func_176223_P()
			);
		}
		
		if (random.nextInt(56) == 0) {
			EntityHelper.growPlantsOnSurface(
				cache, pos, 96, random.nextInt(2) + 1, Blocks.field_196658_i, 
				((FoodCropBlock) ModBlocks.cropSupplier).getBlock(FoodCropBlock.CropType.ONION.id).func_176223_P()
			);
		}
		
		if (random.nextInt(32) == 0) {
			EntityHelper.growPlantsOnSurface(
				cache, pos, 96, random.nextInt(30) + 10, Blocks.field_196658_i, 
				Blocks.field_150440_ba.func_176223_P()
			);
		}
		
		if (random.nextInt(48) == 0) {
			EntityHelper.growPlantsOnSurface(
				cache, pos, 96, random.nextInt(20) + 8, Blocks.field_196658_i, 
				Blocks.field_150423_aK.func_176223_P()
			);
		}
		
		// The most common crop pass, at 1 in 4. It passes 114 to 233 in the fourth argument.
		if (random.nextInt(4) == 0) {
			EntityHelper.growPlantsOnSurface(
				cache, pos, 96, random.nextInt(120) + 114, Blocks.field_196658_i, 
				((FoodCropBlock) ModBlocks.cropSupplier).getBlock(FoodCropBlock.CropType.WHEAT.id).func_176223_P()
			);
		}
		
		if (random.nextInt(3) == 0) {
			BlockState state = Blocks.field_196661_l.func_176223_P();
			// This call takes an extra trailing argument of 1, where the other passes use 2.
			EntityHelper.growPlantsOnSurface(cache, pos, 96, random.nextInt(50) + 180, Blocks.field_196658_i, state, 1);
			EntityHelper.growMixedPlantsOnSurface(cache, pos, 128, random.nextInt(8) + 4, Blocks.field_150346_d, dirtFillStates, 2);
		}
		
		EntityHelper.growMixedPlantsOnSurface(cache, pos, 128, random.nextInt(8) + 4, Blocks.field_196658_i, plantStates, 2);
		
		// A null base block is passed here, unlike the grass-based passes, and the fourth argument
		// runs from 48 to 175.
		EntityHelper.growPlantsOnSurface(cache, pos, 128, random.nextInt(128) + 48, null, Blocks.field_196608_cF.func_176223_P(), 2);
		
		EntityHelper.growMixedPlantsOnSurface(
			cache, pos, 128, random.nextInt(8) + 4, null, surfaceStates, 2
		);
		EntityHelper.growPlantsOnSurface(
			cache, pos, 128, random.nextInt(16) + 4, Blocks.field_196658_i, Blocks.field_150349_c.func_176223_P(), 2
		);
	}
	
	public void generatePond(ChunkCache cache, BlockPos oldPos, int radius) {
		World world = cache.world;
		// The shift pair rounds down to the chunk origin, so x = 37 gives 32, plus 8 for the
		// middle, 40. The world's random then adds a small negative offset.
		int x = ((oldPos.func_177958_n() >> 4) << 4) + 8 + (int) ((float) world.field_73012_v.nextFloat() - 2.0F);
		int z = ((oldPos.func_177952_p() >> 4) << 4) + 8 + (int) ((float) world.field_73012_v.nextFloat() - 2.0F);
		Mutable pos = new Mutable(0, 0, 0);

		// Reloads the cache, widened by the pond radius, before any placement.
		cache.load(false, radius);

		// scan down for the first grass block and place the pond there
		for (int y = 0x48; y > 3; --y) {
			if (cache.func_180495_p(pos.func_181079_c(x, y, z)).func_177230_c() == Blocks.field_196658_i) {
				if (EntityHelper.canGeneratePond(cache, world, pos, radius, 4)) {
					EntityHelper.placeRandomOctagon(world, cache, pos, Blocks.field_150341_Y.func_176223_P(), radius, Blocks.field_150347_e.func_176223_P(), 2);
					EntityHelper.placeOctagon(world, cache, pos.func_181079_c(x, y - 1, z), Blocks.field_150341_Y.func_176223_P(), radius);
					// Overwrites the centre of the full-radius layer one block down with a second
					// state at radius minus 2. A radius of 2 gives 0 here.
					EntityHelper.placeOctagon(world, cache, pos.func_181079_c(x, y - 1, z), Blocks.field_150355_j.func_176223_P(), radius - 2);
					EntityHelper.placeOctagon(world, cache, pos.func_181079_c(x, y - 2, z), Blocks.field_150435_aG.func_176223_P(), radius - 2);
				}
				// Stops at the first matching block whether or not canGeneratePond accepted it, so
				// a rejected site ends the attempt instead of trying lower.
				break;
			}
		}
	}
}
