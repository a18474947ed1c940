package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;

public class ArmoredMount extends Mob {
    private static final DataParameter<Boolean> hasTarget = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Optional<UUID>> ownerKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187203_m);
    private static final DataParameter<Boolean> isSitting = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Integer> comboCountParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Byte> bondLevel = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> affectionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> attackMode = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> sittingFlag = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> angryKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Byte> expressionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> collarKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> attackKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);

    private byte bondLevel2 = 0;
    private byte affection = 0;
    private byte moodLevel = 0;
    private int syncedValue = 0;
    private boolean canAttackPlayers = true;
    private boolean isFrozen = false;
    private byte onBed = 0;
    protected byte collarColor = 2;
    public int registeredTick = Integer.MIN_VALUE;
    private boolean disabled = false;
    private int healCooldown = 0;
    private boolean aggressiveMode = false;

    public final boolean isTamed() {
        // A non-null tamedEntry takes precedence over the synced hasTarget value.
        if (tamedEntry != null) {
            return tamedEntry.func_187206_b();
        }

        return (Boolean)field_70180_af.func_187225_a(hasTarget);
    }

    public final void setTamed(boolean value) {
        field_70180_af.func_187227_b(hasTarget, value);
    }

    @Override
    public final boolean isSitting() {
        return sitting;
    }

    public final void setSitting2(boolean value) {
        sitting = value;
        // The path is cleared only when sitting down and only outside the valid state. Standing up
        // keeps the current path.
        if (!EntityHelper.isValidState(this)) {
            if (value) {
                getNavigator().clearPath();
            }
        }

        field_70180_af.func_187227_b(isSitting, value);
    }

    @Override
    protected void markNavigationDirty() {
        navigationDirty = true;
    }

    // Hits the recorded nearby entities, then replaces the recorded list with an empty one.
    private void attackNearbyEntities(int partyMultiplier) {
        // With a positive multiplier the sweep runs on about one call in partyMultiplier + 1; for
        // example 3 gives one chance in four. Zero or a negative value never skips.
        if (partyMultiplier > 0 && RandomHolder.rand.nextInt(partyMultiplier + 1) != 0) {
            return;
        }

        List<Entity> nearbyEntities = (List<Entity>) ReflectionHelper.getFieldValue(ReflectFieldKeys.nearbyEntitiesKey, this);
        if (nearbyEntities != null && !nearbyEntities.isEmpty()) {
            List<Entity> emptyList = new ArrayList<>();

            // Walks the list from the end backwards. Non-living entries are always hit; living
            // ones only when canAttackTarget allows them against target.
            for (int i = nearbyEntities.size() - 1; i >= 0; i--) {
                Entity entity = nearbyEntities.get(i);
                if (!(entity instanceof LivingEntity) || canAttackTarget((LivingEntity) entity, target)) {
                    attackWithItem(entity, 3, false);
                }
            }

            func_184609_a(Hand.MAIN_HAND);
            world.func_184148_a(null, posX, posY, posZ, SoundEvents.field_187721_dT, func_184176_by(), 1.0f, 1.0f);
            // A new empty list is stored rather than clearing the one read, so the same entities
            // are not hit again on the next sweep.
            ReflectionHelper.setFieldValue(ReflectFieldKeys.nearbyEntitiesKey, this, emptyList);
        }
    }

    public UUID getOwnerUuid() {
        return field_70180_af.func_187225_a(ownerKey).orElse(null);
    }

    public void setOwnerUuid(UUID uuid) {
        // The owner key is written only while uuidSetPending is set, and the flag is cleared
        // either way, so only the first call after it is raised takes effect. A null uuid is
        // stored as an empty Optional.
        if (uuidSetPending) {
            field_70180_af.func_187227_b(ownerKey, Optional.ofNullable(uuid));
        }

        uuidSetPending = false;
    }

    public LivingEntity getOwner() {
        // Outside the valid state the owner is taken to be target, not looked up by UUID.
        if (EntityHelper.isValidState(this)) {
            UUID uuid = getOwnerUuid();
            return uuid == null ? null : world.func_217371_b(uuid);
        } else {
            return target;
        }
    }

    public boolean isOwner(LivingEntity living) {
        LivingEntity owner = getOwner();
        boolean equality1 = owner == living;
        // Falls back to comparing UUIDs so that a different instance of the same entity still
        // counts as the owner.
        boolean equality2 = owner != null && owner.func_110124_au().equals(living.func_110124_au());
        // Notifies only on a UUID match with a different instance, and only when the entity is not
        // in the valid state.
        if (!EntityHelper.isValidState(this) && !equality1 && equality2 && living instanceof PlayerEntity) {
            NbtHelper.notifyOwnerInteraction(this, (PlayerEntity)living);
        }

        return equality1 || equality2;
    }

    // Needs rest when the player is hungry, below 70% health, or while fleeing.
    private final void updateNeedsRest() {
        if (target != null && !disabled) {
            // Casts target to PlayerEntity, so target must be a player whenever it is non-null and
            // disabled is false. Food level below 12, health ratio under 0.7 (for example 13 of 20
            // is 0.65), or any positive fleeLevel sets the flag.
            aggressiveMode = ((PlayerEntity)target).func_71024_bL().func_75116_a() < 12 || target.func_110143_aJ() / target.func_110138_aP() < 0.7f || fleeLevel > 0;
        } else {
            aggressiveMode = false;
        }
    }

    public final boolean isNeedingRest() {
        return aggressiveMode;
    }

    public void spawnParticles(int mode) {
        BasicParticleType particleType = null;
        switch (mode) {
            case 0:
                particleType = ParticleTypes.field_197633_z;
                break;

            case 1:
                particleType = ParticleTypes.field_197601_L;
                break;

            case 2:
                particleType = ParticleTypes.field_197609_b;
                break;
        }

        if (particleType != null) {
            for (int num = 0; num < 7; num++) {
                double velX = RandomHolder.rand.nextGaussian() * 0.02;
                double velY = RandomHolder.rand.nextGaussian() * 0.02;
                double velZ = RandomHolder.rand.nextGaussian() * 0.02;
                // Spawns seven particles spread over width on either side horizontally and up to
                // height vertically, with small Gaussian velocities. Any mode other than 0, 1 or 2
                // spawns nothing.
                EntityHelper.addParticle(particleType, posX + RandomHolder.rand.nextFloat() * width * 2.0f - width, posY + RandomHolder.rand.nextFloat() * height, posZ + RandomHolder.rand.nextFloat() * width * 2.0f - width, velX, velY, velZ);
            }
        }
    }

    @Override
    public void refreshSitting() {
        refreshSitting(isTamed());
    }

    @Override
    public void updateFollowing(int distance, double closestPlayer) {
        boolean isTamed = isTamed();
        // The search logic runs only when the closest player is at least 16 blocks away if tamed,
        // or 64 if not.
        if (closestPlayer >= (isTamed ? 16 : 64)) {
            int minSearchDistance = isTamed ? 4 : 8;
            if (!SpawnConfig.searchAllowed || distance >= minSearchDistance) {
                SpawnConfig.searchBlocked = false;
                searchCounter = 0;
            } else {
                int searchTickDelay = isTamed ? 3 : 10;
                // The post-increment compares the old count, so refreshSitting first runs on the
                // fourth call when tamed (delay 3) or the eleventh when untamed (delay 10).
                if (searchCounter++ >= searchTickDelay) {
                    refreshSitting(isTamed);
                }
            }
        }

        if (isReadyToSearch()) {
            resetSearch();
        }
    }

    public void onPlayerFeed(PlayerEntity entity) {
        // Feeding has an effect only outside the valid state and while the healing effect
        // amplifier is above zero. It sets a 100-tick heal cooldown.
        if (!EntityHelper.isValidState(this) && getEffectAmplifier(effects.healingEffect) > 0) {
            getNavigator().clearPath();
            playFeedEffects();
            healCooldown = 100;
        }
    }

    @Override
    protected void updateDimensions() {
        // Restores the standing size only when either dimension is zero or negative. A valid size
        // is left unchanged.
        if (width <= 0.0f || height <= 0.0f) {
            setSize(0.4375f, 1.4f);
        }
    }

    @Override
    protected void updateSizeForState() {
        // Sitting or carrying takes priority over the frozen-on-bed size.
        if (isSitting() || isCarrying()) {
            setSize(0.4375f, 0.9625f);
        } else if (isFrozen && onBed > 0) {
            setSize(0.5f, 0.45f);
        } else {
            setSize(0.4375f, 1.4f);
        }
    }

    @Override
    public void syncFromDataManager() {
        stateValue = field_70180_af.func_187225_a(stateKey);
        bondLevel2 = field_70180_af.func_187225_a(bondLevel);
        affection = field_70180_af.func_187225_a(affectionParam);
        // The attackMode parameter feeds moodLevel, and sittingFlag feeds canAttackPlayers. Each
        // field must read the key it is paired with here.
        moodLevel = field_70180_af.func_187225_a(attackMode);
        comboCount = field_70180_af.func_187225_a(comboCountParam);
        canAttackPlayers = field_70180_af.func_187225_a(sittingFlag);
        sittingState = field_70180_af.func_187225_a(angryKey);
        moodValue = field_70180_af.func_187225_a(expressionParam);
        collarColor = field_70180_af.func_187225_a(collarKey);
        fleeLevel = field_70180_af.func_187225_a(attackKey);
        // Runs last, after every synced field has been refreshed.
        syncedValue = updateNeedsRest2();
    }

    public void registerEntityId() {
        PacketChannel.sendEntityId(func_145782_y());
    }

    @Override
    public void onFirstUpdate() {
        // Registers with NbtHelper only on the first call, while registeredTick still holds its
        // sentinel. Every call then resets it to 2.
        if (registeredTick == Integer.MIN_VALUE) {
            NbtHelper.add(this);
        }

        registeredTick = 2;
    }
}
