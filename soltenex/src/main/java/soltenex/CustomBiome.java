/*
 * Defines a base for configurable biomes. Each instance is created by name and added to
 * BiomeRegistry.biomes. Chained setters store plain values in public fields, and build() reads
 * those fields to replace the inherited climate, ambience, generation and spawn settings. build()
 * also registers a do-nothing feature whose placement hook forwards each decorated chunk to
 * onChunkDecorate. mergeSpawns is separate from build(): it swaps one biome's spawn maps for
 * modifiable copies and adds spawns of one classification from another biome. Set every field
 * before calling build(), because build() only reads them once.
 */
package soltenex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeAmbience;
import net.minecraft.world.biome.BiomeGenerationSettings;
import net.minecraft.world.biome.DefaultBiomeFeatures;
import net.minecraft.world.biome.MobSpawnInfo;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.NoOpFeature;
import net.minecraft.world.gen.feature.structure.StructureFeatures;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;
import net.minecraft.world.server.ServerWorld;

/**
 * Subclasses customise it by overriding the hooks (onChunkDecorate, addCustomSpawns, modifySpawns,
 * getBiomeCategory, deserialize) and calling the setters before build().
 */
public abstract class CustomBiome extends Biome
{
  /**
   * The raw name is used for the registry key, for the registry name set in build() and for
   * registering the decoration feature.
   */
  public String name;
  public String registryName;
  public boolean hasCustomSky = false;
  public boolean hasCustomFog = false;
  /**
   * skyColor has no setter here, so it stays 0 unless a subclass assigns it before build().
   */
  public int skyColor = 0;
  /**
   * temperature and downfall are only used when build() creates the Climate.
   */
  public float temperature = 0;
  public float downfall = 0;
  public float depth = 0;
  public float scale = 0;
  public int fogColor = 0;
  public int waterColor = 0;
  public int waterFogColor = 0;
  public int particleColor = 0;
  /**
   * Stays null until setParticleColor fills it from the same color.
   */
  public Vector3d particleVector = null;
  public int grassColor = 0;
  public int foliageColor = 0;
  /**
   * A null block is not an error: build() substitutes a default block state in a local variable,
   * and this field stays null.
   */
  public BlockState topBlock = null;
  public BlockState fillerBlock = null;
  public BlockState underwaterBlock = null;
  public boolean isDefaultSpawns = false;
  /**
   * Set by build() to the builder used for the final spawn info, after default and custom spawns
   * were added.
   */
  public MobSpawnInfo.Builder spawnInfoBuilder;
  /**
   * Ensures modifySpawns runs only on the first mergeSpawns call for this biome.
   */
  public boolean spawnsApplied = false;

  public RegistryKey<Biome> biomeKey;

  static {
    // Runs once when the class loads, before any constructor, so the reflection helper knows this
    // class.
    ReflectionHelper.registerClass(CustomBiome.class);
  }

  public CustomBiome(String name) {
    // The super constructor gets objects from ReflectionHelper.allocateInstance; build() later
    // assigns real values to the inherited fields.
    super(ReflectionHelper.allocateInstance(Climate.class),
          Category.NONE, 0f, 0f,
          ReflectionHelper.allocateInstance(BiomeAmbience.class),
          ReflectionHelper.allocateInstance(BiomeGenerationSettings.class),
          ReflectionHelper.allocateInstance(MobSpawnInfo.class));
    this.name = name;
    this.registryName = RandomHolder.MOD_NAME + name;

    this.biomeKey = RegistryKey.func_240903_a_(Registry.field_239720_u_,
        EntityHelper.createLocation(name));
    // Every constructed instance is listed even if build() is never called; unregister() is the
    // only way out of the list here.
    BiomeRegistry.biomes.add(this);
  }

  /**
   * Each setter returns this cast to whatever T the caller infers, so chains keep the subclass
   * type; a T that doesn't match the real class fails with ClassCastException at the call site.
   */
  public <T extends CustomBiome> T setTemperature(float temperature) {
    this.temperature = temperature;
    return (T)this;
  }

  public <T extends CustomBiome> T setDownfall(float downfall) {
    this.downfall = downfall;
    return (T)this;
  }

  public <T extends CustomBiome> T setDepth(float depth) {
    this.depth = depth;
    return (T)this;
  }

  public <T extends CustomBiome> T setScale(float scale) {
    this.scale = scale;
    return (T)this;
  }

  public <T extends CustomBiome> T setFogColor(int color) {
    this.fogColor = color;
    return (T)this;
  }

  public <T extends CustomBiome> T setWaterColor(int color) {
    this.waterColor = color;
    return (T)this;
  }

  public <T extends CustomBiome> T setWaterFogColor(int color) {
    this.waterFogColor = color;
    return (T)this;
  }

  /**
   * Keeps the int color and its vector form in step, so always set particle color through this
   * method.
   */
  public <T extends CustomBiome> T setParticleColor(int color) {
    this.particleColor = color;
    this.particleVector = EntityHelper.colorToVector(color);
    return (T)this;
  }

  public <T extends CustomBiome> T setGrassColor(int color) {
    this.grassColor = color;
    return (T)this;
  }

  public <T extends CustomBiome> T setFoliageColor(int color) {
    this.foliageColor = color;
    return (T)this;
  }

  /**
   * The default returns null; subclasses that store per-biome data override it.
   */
  public BiomeData deserialize(CompoundNBT data) {
    return null;
  }

  /**
   * Hook called from the feature registered in build(), once per decorated chunk; it receives
   * RandomHolder.rand, not the feature's own Random.
   */
  public void onChunkDecorate(World world, ChunkCache cache, Random rand, BlockPos pos) {
  }

  /**
   * Called by build() after the default spawns, so it can add to them.
   */
  public void addCustomSpawns(MobSpawnInfo.Builder builder) {
  }

  /**
   * The maps given here are the ones just installed in the target biome's spawn info, so changes
   * take effect there directly.
   */
  public void modifySpawns(Map<EntityClassification, List<MobSpawnInfo.Spawners>> classObjsCopy,
      Map<EntityType<?>, MobSpawnInfo.SpawnCosts> costObjsCopy) {
  }

  /**
   * Merges spawns of spawnClass from givenSpawns into applySpawns and then, once per customBiome,
   * lets it modify the result.
   */
  @SuppressWarnings("unchecked")
  public static void mergeSpawns(CustomBiome customBiome, Biome applySpawns, Biome givenSpawns,
      EntityClassification spawnClass) {
    MobSpawnInfo applySpawnInfo = applySpawns.func_242433_b();
    MobSpawnInfo givenSpawnInfo = givenSpawns.func_242433_b();
    // If either biome lacks spawn info or either map cannot be read, nothing is changed.
    if (applySpawnInfo == null ||
        givenSpawnInfo == null) {
      return;
    }
    Map<EntityClassification, List<MobSpawnInfo.Spawners>> applyClassObjs =
      (Map<EntityClassification, List<MobSpawnInfo.Spawners>>)ReflectionHelper.getFieldValue(
          ReflectFieldKeys.SPAWNERS, applySpawnInfo);
    Map<EntityClassification, List<MobSpawnInfo.Spawners>> givenClassObjs = (Map<EntityClassification, List<MobSpawnInfo.Spawners>>)ReflectionHelper.getFieldValue(
        ReflectFieldKeys.SPAWNERS, givenSpawnInfo);
    Map<EntityType<?>, MobSpawnInfo.SpawnCosts> applyCostObjs = (Map<EntityType<?>, MobSpawnInfo.SpawnCosts>)ReflectionHelper.getFieldValue(
        ReflectFieldKeys.SPAWN_COSTS, applySpawnInfo);
    Map<EntityType<?>, MobSpawnInfo.SpawnCosts> givenCostObjs = (Map<EntityType<?>, MobSpawnInfo.SpawnCosts>)ReflectionHelper.getFieldValue(
        ReflectFieldKeys.SPAWN_COSTS, givenSpawnInfo);
    if (applyClassObjs == null ||
        givenClassObjs == null) {
      return;
    }
    if (applyCostObjs == null ||
        givenCostObjs == null) {
      return;
    }

    // Replace the spawn maps with modifiable copies.
    Map<EntityClassification, List<MobSpawnInfo.Spawners>> classObjsCopy = new HashMap<>();
    Map<EntityType<?>, MobSpawnInfo.SpawnCosts> costObjsCopy = new HashMap<>();

    // Only the lists are new; the Spawners objects inside are shared with the old lists.
    for (Map.Entry<EntityClassification, List<MobSpawnInfo.Spawners>> entry : applyClassObjs.entrySet()) {
      EntityClassification key = entry.getKey();
      List<MobSpawnInfo.Spawners> value = entry.getValue();
      // Modifiable copy of the list.
      List<MobSpawnInfo.Spawners> newList = new ArrayList<>();
      newList.addAll(value);
      classObjsCopy.put(key, newList);
    }
    for (Map.Entry<EntityType<?>, MobSpawnInfo.SpawnCosts> entry : applyCostObjs.entrySet()) {
      EntityType<?> key = entry.getKey();
      MobSpawnInfo.SpawnCosts value = entry.getValue();
      costObjsCopy.put(key, value);
    }
    // The copies are installed before merging, so every addition below lands in applySpawns' own
    // spawn info.
    ReflectionHelper.setFieldValue(
        ReflectFieldKeys.SPAWNERS, applySpawnInfo, classObjsCopy);
    ReflectionHelper.setFieldValue(
        ReflectFieldKeys.SPAWN_COSTS, applySpawnInfo, costObjsCopy);

    for (Map.Entry<EntityClassification, List<MobSpawnInfo.Spawners>> entry : givenClassObjs.entrySet()) {
      // Only the entry for spawnClass is used; every other classification is skipped.
      if (spawnClass != entry.getKey()) {
        continue;
      }
      List<MobSpawnInfo.Spawners> useClassValue = classObjsCopy.get(spawnClass);
      List<MobSpawnInfo.Spawners> value = entry.getValue();
      for (MobSpawnInfo.Spawners mobSpawn : value) {
        boolean couldAdd = true;
        // A spawner is a duplicate when its field_242588_c is the same object. For example, if
        // applySpawns has types A and B and givenSpawns has B and C, only C is added, with its
        // cost if givenSpawns has one.
        for (MobSpawnInfo.Spawners prevMobSpawn : useClassValue) {
          if (prevMobSpawn.field_242588_c == mobSpawn.field_242588_c) {
            couldAdd = false;
            break;
          }
        }
        if (couldAdd) {
          useClassValue.add(mobSpawn);
          MobSpawnInfo.SpawnCosts cost = givenCostObjs.get(mobSpawn.field_242588_c);
          if (cost != null) {
            costObjsCopy.put(mobSpawn.field_242588_c, cost);
          }
        }
      }
    }

    // Later calls, for example for another classification, still merge but do not call
    // modifySpawns again.
    if (!customBiome.spawnsApplied) {
      customBiome.modifySpawns(classObjsCopy, costObjsCopy);
      customBiome.spawnsApplied = true;
    }
  }

  /**
   * build() writes this into the inherited category field, so overriding it changes the category.
   */
  public Category getBiomeCategory() {
    return Category.NONE;
  }

  /**
   * Call once after the setters; it overwrites the inherited settings and returns this as T.
   */
  public <T extends CustomBiome> T build() {
    // Default settings.
    BiomeAmbience.Builder ambience = new BiomeAmbience.Builder();
    MobSpawnInfo.Builder mobSpawnInfo = new MobSpawnInfo.Builder();
    // Custom settings.
    ambience.func_235239_a_(fogColor);
    ambience.func_235246_b_(waterColor);
    ambience.func_235248_c_(waterFogColor);
    ambience.func_242539_d(skyColor);
    ambience.func_242540_e(foliageColor);
    ambience.func_242541_f(grassColor);
    // Decoration stage.
    BiomeGenerationSettings.Builder gen = new BiomeGenerationSettings.Builder();
    // Custom settings.
    {
      // Anonymous feature whose placement method only forwards to onChunkDecorate and always
      // reports success.
      NoOpFeature customFeature = new NoOpFeature(NoFeatureConfig.field_236558_a_) {
        @Override
        public boolean func_241855_a(ISeedReader reader,
            ChunkGenerator chunkGen, Random rand, BlockPos blockPos, NoFeatureConfig doNothing) {
          // Readers that are not a WorldGenRegion, or that have no chunk, are skipped, but the
          // method still returns true.
          if (reader instanceof WorldGenRegion) {
            WorldGenRegion blockReader = (WorldGenRegion)reader;
            IChunk chunk = EntityHelper.getChunk(blockReader);
            if (chunk != null) {
              ServerWorld worldServer = blockReader.func_201672_e();
              ChunkCache blockCache = new ChunkCache(worldServer, chunk);
              onChunkDecorate(worldServer, blockCache, RandomHolder.rand, blockPos);
            }
          }
          return true;
        }
      };
      // Registered under the biome name, so two biomes with the same name would register two
      // features under one name.
      BiomeRegistry.registerFeature(name, customFeature);
      // Added at the TOP_LAYER_MODIFICATION stage, so onChunkDecorate runs after earlier
      // decoration stages.
      gen.func_242513_a(GenerationStage.Decoration.TOP_LAYER_MODIFICATION,
          new ConfiguredFeature<>(customFeature, NoFeatureConfig.field_236559_b_));
    }
    // Default settings.
    BlockState topBlock = this.topBlock;
    BlockState fillerBlock = this.fillerBlock;
    BlockState underwaterBlock = this.underwaterBlock;
    if (topBlock == null) {
      topBlock = Blocks.field_196658_i.func_176223_P();
    }
    if (fillerBlock == null) {
      fillerBlock = Blocks.field_150346_d.func_176223_P();
    }
    if (underwaterBlock == null) {
      underwaterBlock = Blocks.field_150351_n.func_176223_P();
    }
    SurfaceBuilderConfig surfaceConfig = new SurfaceBuilderConfig(topBlock, fillerBlock, underwaterBlock);
    gen.func_242517_a(new ConfiguredSurfaceBuilder<>(SurfaceBuilder.field_215396_G, surfaceConfig));
    // More default settings.
    DefaultBiomeFeatures.func_243738_d(gen);
    DefaultBiomeFeatures.func_243742_f(gen);
    DefaultBiomeFeatures.func_243746_h(gen);
    DefaultBiomeFeatures.func_243733_b(gen);
    DefaultBiomeFeatures.func_243748_i(gen);
    DefaultBiomeFeatures.func_243750_j(gen);
    DefaultBiomeFeatures.func_243759_s(gen);
    DefaultBiomeFeatures.func_243723_ag(gen);
    // Re-default settings.
    this.field_201877_au = getBiomeCategory();
    this.field_76748_D = depth;
    this.field_76749_E = scale;
    // Rain type and temperature modifier are fixed; only temperature and downfall come from the
    // setters.
    this.field_242423_j = new Climate(RainType.RAIN, temperature, TemperatureModifier.NONE, downfall);
    // Custom settings.
    DefaultBiomeFeatures.func_243735_b(mobSpawnInfo, 95, 5, 20);
    DefaultBiomeFeatures.func_243716_a(mobSpawnInfo, 3, 6, 30);
    mobSpawnInfo.func_242575_a(EntityClassification.CREATURE,
        new MobSpawnInfo.Spawners(EntityType.field_220351_aK, 50, 1, 1));
    // Runs after the fixed default spawns, so subclasses add to them rather than replace them.
    addCustomSpawns(mobSpawnInfo);
    this.spawnInfoBuilder = mobSpawnInfo;
    // Default settings.
    this.field_235052_p_ = ambience.func_235238_a_();
    this.field_242424_k = gen.func_242508_a();
    this.field_242425_l = mobSpawnInfo.func_242577_b();
    // Additional default settings.
    this.setRegistryName(
        EntityHelper.createLocation(true, name));
    // Exactly one of these structure features is added: the first matching tag in the order SANDY,
    // SAVANNA, SNOWY, TAIGA wins, and any other biome gets the last one.
    Set<BiomeRegistry.BiomeTag> tags = BiomeRegistry.getTags(this);
    if (tags.contains(BiomeRegistry.BiomeTag.SANDY)) {
      gen.func_242516_a(StructureFeatures.field_244155_u);
    } else if (tags.contains(BiomeRegistry.BiomeTag.SAVANNA)) {
      gen.func_242516_a(StructureFeatures.field_244156_v);
    } else if (tags.contains(BiomeRegistry.BiomeTag.SNOWY)) {
      gen.func_242516_a(StructureFeatures.field_244157_w);
    } else if (tags.contains(BiomeRegistry.BiomeTag.TAIGA)) {
      gen.func_242516_a(StructureFeatures.field_244158_x);
    } else {
      gen.func_242516_a(StructureFeatures.field_244154_t);
    }
    gen.func_242516_a(StructureFeatures.field_244135_a);
    // Reapply.
    this.field_242424_k = gen.func_242508_a();
    return (T)this;
  }

  /**
   * Removes the biome from the registry list only; settings assigned by build() stay on the
   * object.
   */
  public <T extends CustomBiome> T unregister() {
    BiomeRegistry.biomes.remove(this);
    return (T)this;
  }
}
