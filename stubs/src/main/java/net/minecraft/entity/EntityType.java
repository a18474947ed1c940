// Stand-in for the game: a kind of entity, with its spawn group, size and the factory that makes
// one. The vanilla kinds the mod names are here; kinds whose entity class the stand-in lacks have
// no factory and create nothing.
package net.minecraft.entity;

import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<EntityType<?>> {
    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    // The entity class each type was seen to create, for the 1.12 class-based lookups.
    private static final Map<EntityType<?>, Class<?>> CLASSES = new HashMap<>();

    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, EntityClassification.MISC, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrbEntity> EXPERIENCE_ORB = register("experience_orb", ExperienceOrbEntity::new, EntityClassification.MISC, 0.5F, 0.5F);
    public static final EntityType<PlayerEntity> PLAYER = register("player", null, EntityClassification.MISC, 0.6F, 1.8F);
    public static final EntityType<CowEntity> field_200796_j = register("cow", CowEntity::new, EntityClassification.CREATURE, 0.9F, 1.4F);
    public static final EntityType<ChickenEntity> field_200795_i = register("chicken", ChickenEntity::new, EntityClassification.CREATURE, 0.4F, 0.7F);
    public static final EntityType<SheepEntity> field_200737_ac = register("sheep", SheepEntity::new, EntityClassification.CREATURE, 0.9F, 1.3F);
    public static final EntityType<EnderDragonEntity> field_200802_p = register("ender_dragon", EnderDragonEntity::new, EntityClassification.MONSTER, 16.0F, 8.0F);
    public static final EntityType<?> field_200724_aC = register("wolf", null, EntityClassification.CREATURE, 0.6F, 0.85F);
    public static final EntityType<?> field_200736_ab = register("rabbit", null, EntityClassification.CREATURE, 0.4F, 0.5F);
    public static final EntityType<?> field_200740_af = register("silverfish", null, EntityClassification.MONSTER, 0.4F, 0.3F);
    public static final EntityType<?> field_200743_ai = register("slime", null, EntityClassification.MONSTER, 2.04F, 2.04F);
    public static final EntityType<?> field_200750_ap = register("stray", null, EntityClassification.MONSTER, 0.6F, 1.99F);
    public static final EntityType<?> field_200757_aw = register("iron_golem", null, EntityClassification.MISC, 1.4F, 2.7F);
    public static final EntityType<?> field_200760_az = register("wither", null, EntityClassification.MONSTER, 0.9F, 3.5F);
    public static final EntityType<?> field_200762_B = register("horse", null, EntityClassification.CREATURE, 1.3965F, 1.6F);
    public static final EntityType<?> field_200763_C = register("husk", null, EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<?> field_200764_D = register("evoker", null, EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<?> field_200769_I = register("llama", null, EntityClassification.CREATURE, 0.9F, 1.87F);
    public static final EntityType<?> field_200780_T = register("mooshroom", null, EntityClassification.CREATURE, 0.9F, 1.4F);
    public static final EntityType<?> field_200781_U = register("ocelot", null, EntityClassification.CREATURE, 0.6F, 0.7F);
    public static final EntityType<?> field_200783_W = register("parrot", null, EntityClassification.CREATURE, 0.5F, 0.9F);
    public static final EntityType<?> field_200784_X = register("pig", null, EntityClassification.CREATURE, 0.9F, 0.9F);
    public static final EntityType<?> field_200786_Z = register("polar_bear", null, EntityClassification.CREATURE, 1.4F, 1.4F);
    public static final EntityType<?> field_200798_l = register("donkey", null, EntityClassification.CREATURE, 1.3965F, 1.5F);
    public static final EntityType<?> field_203099_aq = register("turtle", null, EntityClassification.CREATURE, 1.2F, 0.4F);
    public static final EntityType<?> field_203779_Z = register("pufferfish", null, EntityClassification.WATER_AMBIENT, 0.7F, 0.7F);
    public static final EntityType<?> field_204262_at = register("tropical_fish", null, EntityClassification.WATER_AMBIENT, 0.5F, 0.4F);
    public static final EntityType<?> field_204724_o = register("drowned", null, EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<?> field_205137_n = register("dolphin", null, EntityClassification.WATER_CREATURE, 0.9F, 0.6F);
    public static final EntityType<?> field_220351_aK = register("wandering_trader", null, EntityClassification.CREATURE, 0.6F, 1.95F);
    public static final EntityType<?> field_220356_B = register("fox", null, EntityClassification.CREATURE, 0.6F, 0.7F);
    // The vanilla spawn sets of the biomes (DefaultBiomeFeatures).
    public static final EntityType<?> field_200725_aD = register("zombie", null, EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<?> field_200727_aF = register("zombie_villager", null, EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<?> field_200741_ag = register("skeleton", null, EntityClassification.MONSTER, 0.6F, 1.99F);
    public static final EntityType<?> field_200748_an = register("spider", null, EntityClassification.MONSTER, 1.4F, 0.9F);
    public static final EntityType<?> field_200797_k = register("creeper", null, EntityClassification.MONSTER, 0.6F, 1.7F);
    public static final EntityType<?> field_200803_q = register("enderman", null, EntityClassification.MONSTER, 0.6F, 2.9F);
    public static final EntityType<?> field_200759_ay = register("witch", null, EntityClassification.MONSTER, 0.6F, 1.95F);
    public static final EntityType<?> field_200749_ao = register("squid", null, EntityClassification.WATER_CREATURE, 0.8F, 0.8F);
    public static final EntityType<?> field_203780_j = register("cod", null, EntityClassification.WATER_AMBIENT, 0.5F, 0.3F);
    public static final EntityType<?> field_200791_e = register("bat", null, EntityClassification.AMBIENT, 0.5F, 0.9F);

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final boolean serializable;
    private final boolean summonable;
    private final EntitySize size;
    private final int trackingRange;
    private final int updateInterval;

    /**
     * immuneToFire, canSpawnFarFromPlayer and immuneTo are accepted but not kept, and this stub
     * has no getters for them, whereas the game's type stores all three.
     */
    public EntityType(IFactory<T> factory, EntityClassification classification, boolean serializable, boolean summonable, boolean immuneToFire,
            boolean canSpawnFarFromPlayer, ImmutableSet<Block> immuneTo, EntitySize size, int trackingRange, int updateInterval) {
        this.factory = factory;
        this.classification = classification;
        this.serializable = serializable;
        this.summonable = summonable;
        this.size = size;
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
    }

    private static <T extends Entity> EntityType<T> register(String name, IFactory<T> factory, EntityClassification classification, float width, float height) {
        // Every type gets the same settings here: serializable, summonable, not fire-immune,
        // tracking range 8 and update interval 3. The game sets these per type, so its player, for
        // one, is neither serializable nor summonable, and its ender dragon is immune to fire.
        EntityType<T> type = new EntityType<>(factory, classification, true, true, false, false, ImmutableSet.of(), new EntitySize(width, height, false), 8, 3);
        type.setRegistryName("minecraft", name);
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    /** Remembers which class an entity of this type has (the entity's constructor reports it). */
    static void noteClass(EntityType<?> type, Class<?> entityClass) {
        CLASSES.putIfAbsent(type, entityClass);
    }

    /** The registered types seen to create entities of exactly this class. */
    static List<EntityType<?>> typesOfClass(Class<?> entityClass) {
        List<EntityType<?>> types = new ArrayList<>();
        CLASSES.forEach((t, c) -> {
            if (c == entityClass) {
                types.add(t);
            }
        });
        return types;
    }

    /** The class of the entities this type made so far, or null. */
    static Class<?> classOf(EntityType<?> type) {
        return CLASSES.get(type);
    }

    /** A new entity of this type in the world, or null when the type has no factory. */
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public EntityClassification func_220339_d() {
        return classification;
    }

    public boolean func_200720_b() {
        return summonable;
    }

    public boolean func_200718_a() {
        return serializable;
    }

    /** "entity.<namespace>.<path>". */
    public String func_210760_d() {
        ResourceLocation name = getRegistryName();
        return name == null ? "entity.unknown" : "entity." + name.func_110624_b() + "." + name.func_110623_a();
    }

    public ITextComponent func_212546_e() {
        return new TranslationTextComponent(func_210760_d());
    }

    /** "<namespace>:entities/<path>". */
    public ResourceLocation func_220348_g() {
        ResourceLocation name = getRegistryName();
        return name == null ? null : new ResourceLocation(name.func_110624_b(), "entities/" + name.func_110623_a());
    }

    public EntitySize func_220334_j() {
        return size;
    }

    public float func_220333_h() {
        return size.field_220315_a;
    }

    public float func_220344_i() {
        return size.field_220316_b;
    }

    public int func_233602_m_() {
        return trackingRange;
    }

    public int func_220332_l() {
        return updateInterval;
    }

    /**
     * How far above pos an entity with the box must be put to stand on what is there: 1 plus the
     * (negative) distance the box can drop, at most one block, or two when the block below counts.
     */
    protected double func_208051_a(IWorldReader world, BlockPos pos, boolean includeBelow, AxisAlignedBB box) {
        AxisAlignedBB area = new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o() - (includeBelow ? 1 : 0), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
        List<AxisAlignedBB> boxes = new ArrayList<>();
        for (int y = pos.func_177956_o() - (includeBelow ? 1 : 0); y <= pos.func_177956_o(); y++) {
            BlockPos p = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            BlockState state = world.func_180495_p(p);
            state.func_185908_a(world instanceof World w ? w : null, p, area, boxes, null, false);
        }
        double drop = includeBelow ? -2.0D : -1.0D;
        for (AxisAlignedBB b : boxes) {
            drop = Entity.clip(box, b, drop, 1);
        }
        return 1.0D + drop;
    }

    /**
     * Applies the "EntityTag" of a spawning item's tag to the new entity: its saved state merged
     * with the tag, keeping its own UUID.
     */
    public static void func_208048_a(World world, PlayerEntity player, Entity entity, CompoundNBT itemTag) {
        // The player argument is never read here. The game also skips the tag when the entity
        // ignores item data and the player is absent or may not use commands.
        if (itemTag == null || !itemTag.func_150297_b("EntityTag", 10) || world == null || world.field_72995_K) {
            return;
        }
        CompoundNBT state = entity.func_189511_e(new CompoundNBT());
        UUID id = entity.func_110124_au();
        state.func_197643_a(itemTag.func_74775_l("EntityTag"));
        entity.func_70020_e(state);
        entity.func_184221_a(id);
    }

    @Override
    public String toString() {
        return func_210760_d();
    }
}
