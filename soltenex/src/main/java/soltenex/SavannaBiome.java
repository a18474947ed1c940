/*
 * Defines a savanna-category custom biome with its own spawn list and a per-chunk decoration pass
 * that places trees, palms and several scattered surface and plant fills through the chunk cache.
 * Every decoration choice draws from the supplied worldRandom, and some draws happen only after
 * earlier results, so how many values are taken varies. The two static state arrays feed the
 * mixed-plant fills.
 */
package soltenex;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.MobSpawnInfo;

public final class SavannaBiome extends CustomBiome {
	
	public SavannaBiome(String name) {
		super(name);
		this.skyColor = 8;
	}
		
	static { ReflectionHelper.registerFields(SavannaBiome.class); }
	
	/**
	 * The first state fills four of the five entries and the second fills one.
	 */
	public static BlockState[] surfaceStates = new BlockState[]{Blocks.field_150349_c.func_176223_P(), Blocks.field_150349_c.func_176223_P(), Blocks.field_150349_c.func_176223_P(), Blocks.field_150349_c.func_176223_P(), Blocks.field_196804_gh.func_176223_P()};
	public static BlockState[] undergroundStates = new BlockState[]{Blocks.field_196555_aI.func_176223_P(), Blocks.field_150434_aF.func_176223_P()};
	
	@Override
	public void addCustomSpawns(MobSpawnInfo.Builder biomeBuilder) {
		// Each entry gives a weight and the smallest and largest group size, here weight 12 in
		// groups of exactly 4.
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200737_ac, 12, 4, 4));
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200784_X, 10, 4, 4));
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200795_i, 10, 4, 4));
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200796_j, 8, 4, 4));
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200762_B, 8, 2, 6));
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200798_l, 24, 2, 6));
		biomeBuilder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200736_ab, 48, 2, 3));
		// This monster entry comes in large groups of 12 to 16.
		biomeBuilder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200763_C, 16, 12, 16));
	    biomeBuilder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200764_D, 10, 1, 1));
	}

	@Override 
	public Biome.Category getBiomeCategory(){ return Biome.Category.SAVANNA; }

	@Override
	public void onChunkDecorate(World world, ChunkCache cache, final Random worldRandom, BlockPos blockPos) {
		// Heights run from 8 to 17, but one call in five replaces them with 1 to 3.
		int trunkHeight = 8 + worldRandom.nextInt(10);
		if (worldRandom.nextInt(5) == 0){ trunkHeight = 1 + worldRandom.nextInt(3); }

		BlockState rareLeavesState = null;
		BlockState leavesState = null;
		// Trunks taller than 8 always get leaves and skip the 1 in 3 draw; otherwise leavesState
		// stays null unless that draw hits. Rare leaves also need a further 1 in 8.
		if (trunkHeight > 8 || worldRandom.nextInt(3) == 0){
			leavesState = BiomeRegistry2.LEAVES_STATE;
			if (worldRandom.nextInt(8) == 0){
				rareLeavesState = BiomeRegistry2.RARE_LEAVES_STATE;
			}
		}		
		
		// Half of chunks get this tree, and readerProvided is set before the tree goes to
		// decorateSurface.
		if (worldRandom.nextInt(2) == 0){
			TreeGenerator treeGenerator = new TreeGenerator(trunkHeight, 0,  BiomeRegistry2.TRUNK_STATE,  leavesState, false, rareLeavesState, 3, 2);
			treeGenerator.readerProvided = true;			
			EntityHelper.decorateSurface(cache, blockPos, 224, 1, treeGenerator);
		}
		
		// A palm grows in one chunk in four, with fixed palm states and no rare leaves.
		if (worldRandom.nextInt(4) == 0){ 
			EntityHelper.decorateSurface(cache, blockPos, 224, 1,					
				new TreeGenerator(2, 16, BiomeRegistry2.PALM_TRUNK_STATE, BiomeRegistry2.PALM_LEAVES_STATE, false, null, 98)
			);
		}		
		if (worldRandom.nextInt(3) == 0){ 
			// One chunk in three gets this fill, with a count of 210 to 241.
			EntityHelper.growPlantsOnSurface(cache, blockPos, 96, 210 + worldRandom.nextInt(32), Blocks.field_196660_k, BiomeRegistry2.ORE_STATE, 1);
		}
		
		// Counts run from 12 to 51 for the first mix and from 190 to 219 for the second.
		EntityHelper.growMixedPlantsOnSurface(cache, blockPos, 128, 12 + worldRandom.nextInt(40), null, undergroundStates, 2);	
		EntityHelper.growMixedPlantsOnSurface(cache, blockPos, 128, 190 + worldRandom.nextInt(30), null, surfaceStates, 2);	

		// nextInt(128) + 48 gives a count of 48 to 175.
		EntityHelper.growPlantsOnSurface(cache, blockPos, 128, worldRandom.nextInt(128) + 48, null, Blocks.field_196608_cF.func_176223_P(), 2);		
	}
}
