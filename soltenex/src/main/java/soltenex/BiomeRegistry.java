package soltenex;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.feature.Feature;

/**
 * The mod's biomes, the decoration feature each one registers when it is built, the kinds of land
 * a biome counts as, and the block states the biomes decorate their chunks with.
 */
public class BiomeRegistry
{
	/** Every biome of the mod, added as it is made. */
	public static final List<CustomBiome> biomes = new ArrayList<>();

	/** The per-chunk decoration features of the built biomes, by biome name. */
	public static final Map<String, List<Feature<?>>> features = new HashMap<>();

	/** Kinds of land a biome counts as. */
	public static enum BiomeTag
	{
		SANDY,
		SAVANNA,
		SNOWY,
		TAIGA
	}

	public static void registerFeature(String name, Feature<?> feature)
	{
		// The list for a name is made on first use. Adding the same feature twice keeps it twice.
		features.computeIfAbsent(name, k -> new ArrayList<>()).add(feature);
	}

	/** The kinds of land the biome counts as, from its category and its climate. */
	public static Set<BiomeTag> getTags(Biome biome)
	{
		// An EnumSet, so a biome that matches no rule gets an empty set, never null.
		Set<BiomeTag> tags = EnumSet.noneOf(BiomeTag.class);
		Biome.Category category = biome.field_201877_au;
		// One biome can carry several tags; for example, a TAIGA biome with SNOW rain gets both
		// SNOWY and TAIGA.
		if (category == Biome.Category.DESERT || category == Biome.Category.BEACH || category == Biome.Category.MESA)
		{
			tags.add(BiomeTag.SANDY);
		}
		if (category == Biome.Category.SAVANNA)
		{
			tags.add(BiomeTag.SAVANNA);
		}
		// && binds tighter than ||, so ICY alone is enough. Otherwise field_242423_j must be
		// non-null and its rain type SNOW.
		if (category == Biome.Category.ICY || biome.field_242423_j != null && biome.field_242423_j.field_242460_b == Biome.RainType.SNOW)
		{
			tags.add(BiomeTag.SNOWY);
		}
		if (category == Biome.Category.TAIGA)
		{
			tags.add(BiomeTag.TAIGA);
		}
		return tags;
	}

	// Trees of the savanna: baobabs and palms.
	public static final BlockState TRUNK_STATE = Blocks.field_196621_O.func_176223_P();
	/**
	 * Read at class load, so ModBlocks.fruitLeaves must already be built when this class is first
	 * touched, or the cast fails.
	 */
	public static final BlockState LEAVES_STATE = ((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id).func_176223_P();
	public static final BlockState RARE_LEAVES_STATE = Blocks.field_196572_aa.func_176223_P();
	public static final BlockState PALM_TRUNK_STATE = Blocks.field_196620_N.func_176223_P();
	/**
	 * Same rule as LEAVES_STATE: ModBlocks.fruitLeaves must exist before this class loads.
	 */
	public static final BlockState PALM_LEAVES_STATE = ((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id).func_176223_P();
	/** Laid over the coarse dirt of the savanna. */
	public static final BlockState ORE_STATE = Blocks.field_150369_x.func_176223_P();

	// Trees of the jungle.
	public static final BlockState JUNGLE_LOG = Blocks.field_196620_N.func_176223_P();
	public static final BlockState JUNGLE_LEAVES = Blocks.field_196648_Z.func_176223_P();
	public static final BlockState JUNGLE_LEAVES_SPARSE = Blocks.field_196642_W.func_176223_P();
	public static final BlockState JUNGLE_LEAVES_BIG = Blocks.field_196648_Z.func_176223_P();
	public static final BlockState BIG_LOG = Blocks.field_196623_P.func_176223_P();
	public static final BlockState BIG_LEAVES = Blocks.field_196574_ab.func_176223_P();

	// Trees and plants of the coral reef: palms and birches.
	public static final BlockState LOG_BLOCK = Blocks.field_196620_N.func_176223_P();
	/**
	 * Holds the same state as PALM_LEAVES_STATE, looked up a second time.
	 */
	public static final BlockState LEAVES_BLOCK = ((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id).func_176223_P();
	public static final BlockState VINE_BLOCK = Blocks.field_150395_bd.func_176223_P();
	public static final BlockState LOG_BLOCK_ALT = Blocks.field_196619_M.func_176223_P();
	public static final BlockState LEAVES_BLOCK_ALT = Blocks.field_196647_Y.func_176223_P();
	public static final BlockState SEA_PLANT = Blocks.field_203198_aQ.func_176223_P();
}
