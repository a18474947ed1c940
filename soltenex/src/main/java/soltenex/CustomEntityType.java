/*
 * Defines a Minecraft entity type that builds its instances from a given entity class and places
 * them at the centre of a block, facing a random direction. Creation and the description id depend
 * on RandomHolder.isActive(), so while it is inactive, spawning yields null and the id is empty.
 * The translation key, the display text and the display component are each computed on first use
 * and cached in fields. The size is always zeroSize, there is no loot table, and tracking range,
 * update interval and velocity flag come from this class's own fields.
 */
package soltenex;

import com.google.common.collect.ImmutableSet;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public final class CustomEntityType<T extends Entity> extends EntityType<T> implements RegistryEntry<EntityType> {
    static {
        // Registers the class with ReflectionHelper once, when the class is initialised.
        ReflectionHelper.registerClass(CustomEntityType.class);
    }

    private Class<T> entityClass;
    public int trackingRange = 5;
    public boolean summonable = false;
    private String translationKey;
    private String displayNameText;
    private TranslationTextComponent displayName;
    /**
     * Shared zero-size value used by the short constructor and returned by func_220334_j for every
     * instance.
     */
    public static final EntitySize zeroSize = new EntitySize(0f, 0f, false);
    public int updateInterval = 2;
    public boolean velocityUpdates = true;
    private ResourceLocation registryName;

    @Override
    public ResourceLocation getEntryName() {
        return registryName;
    }

    @Override
    public EntityType setEntryName(ResourceLocation resourceLocation) {
        registryName = resourceLocation;
        return this;
    }

    public CustomEntityType(Class<T> entityClass, EntityClassification classification, boolean summonable, int trackingRange, int updateInterval, int packetFrequencyTicks, boolean sendsVelocityUpdates) {
        this(entityClass, classification, summonable, true, true, false, false, ImmutableSet.of(), zeroSize, trackingRange, updateInterval, packetFrequencyTicks, sendsVelocityUpdates);
    }

    public CustomEntityType(Class<T> entityClass, EntityClassification entityClassification, boolean summonable, boolean serializable, boolean summonable_, boolean fireImmune, boolean canSpawnFarFromPlayer, ImmutableSet<Block> turnsInsideTo, EntitySize size, int clientTrackingRange, int trackingRange, int updateInterval, boolean sendsVelocityUpdates) {
        // Passes null as the first super argument; instances are built by the func_200721_a
        // override below, from entityClass.
        super(null, entityClassification, serializable, summonable_, fireImmune, canSpawnFarFromPlayer, turnsInsideTo, size, clientTrackingRange, trackingRange);
        this.trackingRange = trackingRange;
        this.updateInterval = updateInterval;
        this.velocityUpdates = sendsVelocityUpdates;
        // This value, not the summonable_ passed to super, is what func_200720_b reports.
        this.summonable = summonable;
        this.entityClass = entityClass;
    }

    /**
     * Builds the entity through func_220349_b and hands it to server.func_242417_l only when it is
     * non-null, so a null result is returned unchanged.
     */
    public T func_220342_a(ServerWorld server, CompoundNBT p_220342_2_, ITextComponent p_220342_3_, PlayerEntity p_220342_4_, BlockPos pos, SpawnReason p_220342_6_, boolean p_220342_7_, boolean p_220342_8_) {
        Entity entity = func_220349_b(server, p_220342_2_, p_220342_3_, p_220342_4_, pos, p_220342_6_, p_220342_7_, p_220342_8_);
        if (entity != null) {
            server.func_242417_l(entity);
        }
        return (T)entity;
    }

    public T func_220349_b(ServerWorld serverWorld, CompoundNBT p_220349_2_, ITextComponent p_220349_3_, PlayerEntity p_220349_4_, BlockPos pos, SpawnReason p_220349_6_, boolean p_220349_7_, boolean p_220349_8_) {
        // Returns null at once when func_200721_a gives no entity, for example while RandomHolder
        // is inactive.
        T t = func_200721_a(serverWorld);
        if (t == null) {
            return null;
        } else {
            final double yOffset;
            if (p_220349_7_) {
                // the offset is measured from the entity's bounding box one block above the target position
                t.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5);
                yOffset = func_208051_a(serverWorld, pos, p_220349_8_, t.func_174813_aQ());
            } else {
                // Without the flag no bounding-box offset is applied, so the entity stands 0.01
                // above the block's base.
                yOffset = 0.0;
            }
            // For pos (3, 64, -2) with no offset this gives x 3.5, y 64.01, z -1.5, the centre of
            // the block.
            final double x = (double)pos.func_177958_n() + 0.5;
            final double y = (double)pos.func_177956_o() + 0.01 + yOffset;
            final double z = (double)pos.func_177952_p() + 0.5;
            // The yaw is nextFloat() * 360 passed through MathHelper.func_76142_g, and the pitch
            // is zero.
            t.func_70012_b(x, y, z, MathHelper.func_76142_g(RandomHolder.rand.nextFloat() * 360.0F), 0.0F);
            // Copies the same coordinates into two further field triplets so that they agree with
            // the position just set.
            t.field_70169_q = x;
            t.field_70167_r = y;
            t.field_70166_s = z;
            t.field_70142_S = x;
            t.field_70137_T = y;
            t.field_70136_U = z;
            if (t instanceof MobEntity)
            {
                final MobEntity livingentity = (MobEntity)t;
                // For mobs, two more angle fields take the yaw value held in field_70177_z.
                livingentity.field_70759_as = livingentity.field_70177_z;
                livingentity.field_70761_aq = livingentity.field_70177_z;
            }
            // The custom name is applied only when one is given and the entity is living.
            if (p_220349_3_ != null && t instanceof LivingEntity)
            {
                t.func_200203_b(p_220349_3_);
            }
            // Runs once placement and naming are done, passing along the player and the NBT.
            EntityType.func_208048_a(serverWorld, p_220349_4_, t, p_220349_2_);
            return t;
        }
    }

    @Override
    public boolean func_200720_b() {
        return summonable;
    }

    public String getTranslationKey() {
        if (translationKey == null) {
            // Key has the form entity.<modId>.<path>; it is built once and then reused.
            translationKey = "entity." + RandomHolder.modId + "." + EntityHelper.getPath(this);
        } return translationKey;
    }

    @Override
    public String func_210760_d() {
        // Returns an empty id while RandomHolder is inactive, instead of the translation key.
        if (!RandomHolder.isActive()) return "";
        return getTranslationKey();
    }

    @Override
    public ITextComponent func_212546_e() {
        if (displayName == null) {
            // Caches the first component, so later calls return that same object.
            displayName = getDisplayName();
        }
        return displayName;
    }

    public TranslationTextComponent getDisplayName() {
        if (displayNameText == null) {
            // The translated text is looked up only once, but a new component object is built on
            // every call.
            displayNameText = ClientHolder.translate(getTranslationKey(), false);
        } return new TranslationTextComponent(getTranslationKey()) {
            @Override
            public String func_150268_i() {
                return this.toString();
            } @Override
            public TranslationTextComponent func_230531_f_() {
                return CustomEntityType.this.getDisplayName();
            } @Override
            public String getString() {
                return this.toString();
            } @Override
            public String toString() {
                return CustomEntityType.this.displayNameText;
            }
        };
    }

    /**
     * Gets the ResourceLocation for this EntityType's LootTable. CustomEntityType has no loot table.
     */
    public ResourceLocation func_220348_g() {
        return null;
    }

    @Override
    public String toString() {
        // Every instance reports ReflectionHelper.typeName rather than an id of its own.
        return ReflectionHelper.typeName;
    }

    public float func_220333_h() { return 0.0f; }
    public float func_220344_i() { return 0.0f; }

    @Override
    public T func_200721_a(World world) {
        // Gives null while RandomHolder is inactive, which func_220349_b passes on as a null
        // result.
        if (!RandomHolder.isActive()) return null;
        return (T) NbtHelper.createEntity(entityClass, world);
    }

	public EntitySize func_220334_j() {
        // Returns zeroSize whatever size was given to the constructor.
        return zeroSize;
    }

	public int func_233602_m_() {
        return this.trackingRange;
    }

	public int func_220332_l() {
        return this.updateInterval;
    }

	public boolean func_220340_m() {
        return this.velocityUpdates;
    }
}
