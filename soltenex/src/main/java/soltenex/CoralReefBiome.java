/*
 * Builds a reef biome's spawn list and per-chunk decoration. Static initializers register the
 * class with ReflectionHelper and then fill the two shared state arrays. onChunkDecorate reads
 * those arrays alongside new TreeGenerator instances and EntityHelper surface helpers. Decoration
 * runs in a fixed order (trees, random patches, ground cover and grass, then coral) so that later
 * calls can target blocks placed by earlier ones. The coral array calls ModBlocks.registrar while
 * this class initializes, so those registry entries are read at first class load.
 */
package soltenex;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.MobSpawnInfo;

public final class CoralReefBiome extends CustomBiome
{
    static
    {
        // Static blocks run in source order, so registration happens before either array below is
        // built.
        ReflectionHelper.registerClass(CoralReefBiome.class);
    }
     
    public static BlockState[] groundStates;
    public static BlockState[] coralStates;
    
    static
    {
        // The second state fills three of the four slots, so any even pick from this array returns
        // it three times as often as the first.
        groundStates = new BlockState[] { 
                Blocks.field_150349_c.func_176223_P(),
                Blocks.field_196554_aH.func_176223_P(),
                Blocks.field_196554_aH.func_176223_P(),
                Blocks.field_196554_aH.func_176223_P()
                };
        // The three registrar corals get field_208198_y set true through func_206870_a, while the
        // last two vanilla states are left at func_176223_P as is.
        coralStates = new BlockState[] { 
                ((BlockRegistrar) ModBlocks.registrar).getBlock(BlockRegistrar.CoralType.CORAL.registryKey).func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, true),
                ((BlockRegistrar) ModBlocks.registrar).getBlock(BlockRegistrar.CoralType.CORAL_ALT.registryKey).func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, true),
                ((BlockRegistrar) ModBlocks.registrar).getBlock(BlockRegistrar.CoralType.CORAL_FAN.registryKey).func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, true),
                Blocks.field_203198_aQ.func_176223_P(),
                Blocks.field_203199_aR.func_176223_P()
                };
    }

    public CoralReefBiome(String name)
    {
        super(name);
        this.skyColor = 0x000008;
    }
 
    @Override
    public void addCustomSpawns(MobSpawnInfo.Builder builder)
    {
        // Spawner arguments are weight, minimum and maximum group size; within these three
        // creature entries the first, at 128, is four times as likely as each 32-weight one.
        builder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200781_U, 128, 6, 8));
        builder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200783_W, 32, 4, 8));
        builder.func_242575_a(EntityClassification.CREATURE, new MobSpawnInfo.Spawners(EntityType.field_200780_T, 32, 4, 8));
        builder.func_242575_a(EntityClassification.WATER_AMBIENT, new MobSpawnInfo.Spawners(EntityType.field_204262_at, 32, 8, 8));
        builder.func_242575_a(EntityClassification.WATER_AMBIENT, new MobSpawnInfo.Spawners(EntityType.field_203779_Z, 32, 8, 8));
        builder.func_242575_a(EntityClassification.WATER_AMBIENT, new MobSpawnInfo.Spawners(EntityType.field_203099_aq, 32, 8, 8));
        builder.func_242575_a(EntityClassification.WATER_CREATURE, new MobSpawnInfo.Spawners(EntityType.field_205137_n, 32, 8, 8));
        // Both monster entries come singly, with a group size of 1 to 1, weighted 100 and 160.
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_200764_D, 100, 1, 1));
        builder.func_242575_a(EntityClassification.MONSTER, new MobSpawnInfo.Spawners(EntityType.field_204724_o, 160, 1, 1));
    }

    @Override
    public void onChunkDecorate(World world, ChunkCache k, Random random, BlockPos pos)
    {
        TreeGenerator tree;

        // One chunk in three gets the variant that carries a vine block; the other two get the
        // variant with larger first arguments and a null vine block.
        if (random.nextInt(3) == 0)
        {
        	tree = new TreeGenerator(7, 3, BiomeRegistry2.LOG_BLOCK, BiomeRegistry2.LEAVES_BLOCK, false, BiomeRegistry2.VINE_BLOCK,2);
        }
        else
        {
        	tree = new TreeGenerator(14, 12, BiomeRegistry2.LOG_BLOCK, BiomeRegistry2.LEAVES_BLOCK, false, null,2);
        }
        // Set before decorateSurface so that it applies to this chunk's trees.
        tree.trackBranches = true;
        EntityHelper.decorateSurface(k, pos, 224, 200, tree);

        // This second generator runs on every chunk, whatever the roll above, using the alternate
        // log and leaves blocks.
        TreeGenerator bigTree = new TreeGenerator(3, 8, BiomeRegistry2.LOG_BLOCK_ALT, BiomeRegistry2.LEAVES_BLOCK_ALT, false, null,99);
        bigTree.generateVines = true;
        EntityHelper.decorateSurface(k, pos, 224, 200, bigTree);
        
        // Ores
        if (random.nextInt(24) == 0)
        {
        	// Rolls 1 in 24, and the count is random from 10 to 39.
        	EntityHelper.growPlantsOnSurface(k, pos, 96, random.nextInt(30) + 10, Blocks.field_196658_i
                , Blocks.field_150440_ba.func_176223_P());
        }
        if (random.nextInt(48) == 0)
        {
        	// Rolls 1 in 48, and the count is random from 8 to 27.
        	EntityHelper.growPlantsOnSurface(k, pos, 96, random.nextInt(20) + 8, Blocks.field_196658_i
                , Blocks.field_150423_aK.func_176223_P());
        }
        if (random.nextInt(12) == 0)
        {
        	// Rolls 1 in 12 and places 48 to 147; the next call names field_150391_bh as its base
        	// block, so it has to run after this call, which places that block.
        	EntityHelper.growPlantsOnSurface(k, pos, 96, random.nextInt(100) + 48, Blocks.field_196658_i, Blocks.field_150391_bh.func_176223_P(),1);
        	EntityHelper.growPlantsOnSurface(k, pos, 96, 180, Blocks.field_150391_bh, BiomeRegistry2.SEA_PLANT); 
        }


        // generate ground and vegetation
        EntityHelper.growMixedPlantsOnSurface(k, pos, 128, 240, null, groundStates, 2);
        // grass
        EntityHelper.growMixedPlantsOnSurface(k, pos, 128, random.nextInt(4) + 1, Blocks.field_196658_i
                , JungleBiome.plantStates, 2);
        
        // generate corals
        Block coralBlock = ((BlockRegistrar) ModBlocks.registrar).getBlock(BlockRegistrar.CoralType.CORAL_BLOCK.registryKey);
        
        // Built once and shared by the three single-state coral calls below.
        BlockState state = coralBlock.func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, true);
        
        // The first call has a null base block, while the next two name coralBlock, so they can
        // build on the coral this line places; all three pass the world's sea level where the
        // earlier calls pass 96 or 128.
        EntityHelper.growPlantsOnSurface(k, pos, EntityHelper.getSeaLevel(world), 100, null, state, 3); // coral block
        EntityHelper.growPlantsOnSurface(k, pos, EntityHelper.getSeaLevel(world), 150, coralBlock, state, 3); // coral block
        EntityHelper.growPlantsOnSurface(k, pos, EntityHelper.getSeaLevel(world), 150, coralBlock, state, 3); // coral block
        // The coral count is random from 80 to 239.
        EntityHelper.growMixedPlantsOnSurface(k, pos, EntityHelper.getSeaLevel(world), random.nextInt(160) + 80, null, coralStates, 3);
    }
}
