package soltenex;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class ArmoredMount extends Mob {

    private static final DataParameter<Boolean> hasTarget =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Optional<UUID>> ownerKey =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187203_m);
    private static final DataParameter<Boolean> isSitting =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> extraFlag =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> cowerKey =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Integer> comboCountParam =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Byte> bondLevel =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> affectionParam =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> litterSizeKey =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> ageStage =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> hidingFlag =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    protected float cooldownScale = 1.25f;
    private float cooldownRemaining = 0.0f;
    private int pendingCount = 0;
    /**
     * Stored squared (11*11 = 121) so it can be compared directly with the squared distances from
     * EntityHelper.distanceSq without a square root.
     */
    public double detectionRange = 11.0 * 11.0;
    private byte growthTicks = 0;
    private byte healTimer2 = 0;
    private byte moodLevel = 0;
    protected byte minHunger = 0;
    private boolean cowering = false;
    private boolean isFrozen = false;
    protected byte colorVariant = 0;
    private byte bondTicks = 0;
    private boolean disabled = false;
    private boolean inventoryFull = false;
    private int healCooldown = 0;
    private byte stressLevel = 0;
    protected int fleeState = 0;
    protected double oPosX = 0.0;
    protected double oPosY = 0.0;
    protected double oPosZ = 0.0;

    public double getViewDistance() {
        if (isTamed()) {
            if (hasSpawnPos) {
                // A spawn Y of -100 or below skips the spawn-distance branch and falls through to
                // the 60-block default.
                if (spawnPos.func_177956_o() > -100) {
                    // Compares against a squared radius: a 24-block radius is 24*24 = 576 here, so
                    // the result turns negative once the mount is farther than 24 blocks from its
                    // spawn point.
                    return 24.0 * 24.0 - EntityHelper.distanceSq(this, spawnPos);
                }
            } else if (nearbyEntity instanceof PlayerEntity && !((PlayerEntity) nearbyEntity).func_175149_v()) {
                // Positive while the nearby player is within 11 blocks, e.g. at 5 blocks this
                // gives 121 - 25 = 96; zero or negative at 11 blocks or beyond.
                return detectionRange - EntityHelper.distanceSq(this, nearbyEntity);
            }
        }
        // Default for untamed mounts and unmatched cases: 60 blocks squared, 3600.
        return 60.0 * 60.0;
    }

    public int getPendingCount() {
        if (moodLevel > minHunger) {
            return pendingCount;
        }
        return 0;
    }

    public float getCooldownRemaining() {
        // Refreshes the cooldown values only after the cooldown has run out, so callers never read
        // a stale zero.
        if (cooldownRemaining <= 0.0f) {
            checkCooldown();
            updateDamageMultiplier(null);
        }
        return cooldownRemaining;
    }

    public float getScaledCooldown() {
        return cooldownScale * getCooldownRemaining();
    }

    public int getItemBonus(ItemStack stack) {
        // With a null stack the bonus stays 1 and the cooldown is not refreshed.
        int i = 1;
        if (stack != null) {
            if (cooldownRemaining <= 0.0f) {
                updateDamageMultiplier(null);
            }
            // The scaled cooldown is multiplied by the stack's func_77976_d value and truncated
            // toward zero; e.g. scale 1.25 * cooldown 2.0 * 16 gives 40.
            i = (int) (getScaledCooldown() * stack.func_77976_d());
            // An int can never exceed Integer.MAX_VALUE, so this branch never runs; an oversized
            // float product is already clamped to MAX_VALUE by the (int) cast itself.
            if (i > Integer.MAX_VALUE) {
                i = Integer.MAX_VALUE;
            }
        }
        return i;
    }

    public int getEffectBonus() {
        int i = 0;
        int i1 = 0;
        final KemonoEffect.ActiveEffect effect = getActiveEffect(KemonoEffect.BOOST);
        if (effect != null) {
            i = effect.level;
        }
        final int i2 = 3;
        // Levels 0 to 2 give no bonus; from level 3 the bonus is level - 2, capped at 3, so level
        // 3 gives 1 and level 7 or more gives 3.
        if (i >= i2) {
            i1 += i - 2;
            if (i1 > i2) {
                i1 = i2;
            }
        }
        return i1;
    }

    public byte getMinHunger() {
        return minHunger;
    }

    public boolean isCharged() {
        // Resolved once: the first call moves bondTicks off zero, to 1 when the hiding flag is set
        // and to -1 otherwise, and later calls only read the stored sign.
        if (bondTicks == 0) {
            bondTicks++;
            if (!(Boolean) field_70180_af.func_187225_a(hidingFlag)) {
                bondTicks = (byte) -1;
            } else {
                hidingState = true;
            }
        }
        return bondTicks > 0;
    }

    public boolean isTamed2() {
        return disabled;
    }

    public boolean isSaddled() {
        return inventoryFull;
    }

    public void setSaddled(final boolean z) {
        inventoryFull = z;
    }

    public boolean isRaging() {
        return healCooldown > 0;
    }

    public boolean isStressed() {
        return stressLevel > 5;
    }

    public int getFleeState() {
        return fleeState;
    }

    protected boolean canFlee() {
        return false;
    }

    protected void enterFleeState() {
        fleeState = 1;
    }

    protected void exitFleeState() {
        fleeState = 0;
    }

    public void updateFleeState() {
        // Subclasses that override canFlee to return true keep fleeState unchanged here.
        if (!canFlee()) {
            // Enters flee state when frozen, cowering, timed with an even or low mode, variant
            // above 1, or during the first two ticks of every 100-tick window.
            if (isFrozen || cowering || (healTimer2 != 0 && (getMode() < 2 || getMode() % 2 <= 0)) || field_70173_aa % 100 <= 1 || colorVariant > 1) {
                enterFleeState();
            } else {
                exitFleeState();
            }
        }
    }

    protected ArmoredMount(final EntityType<? extends MobEntity> type, final World world) {
        super(type, world);
    }

    @Override
    protected void initialize() {
        setSize(0.4375f, 1.4f);
        isAlwaysTicking = true;
        hasFlying = true;
        canWander = true;
        canSwim = true;
        isPersistent = true;
        super.initialize();
    }

    @Override
    protected BodyController createBodyController() {
        return new MobBodyController(this);
    }

    @Override
    public void syncHidingFlag() {
        super.syncHidingFlag();
        field_70180_af.func_187227_b(hidingFlag, hidingState);
    }

    @Override
    public double func_70033_W() {
        return 0.2;
    }

    @Override
    public int func_70627_aG() {
        // Once growthTicks reaches 20, the interval shortens from 120 to 20.
        return growthTicks >= 20 ? 20 : 120;
    }

    @Override
    public boolean func_70089_S() {
        return (!useHelperCheck || !EntityHelper.isMarkedRemoved(this)) && getHealth() > 0.0f;
    }

    @Override
    protected float getEyeHeight(final float width, final float height) {
        // The eye height depends only on the width; the height argument is ignored.
        return width / 2.0f - 2.5f;
    }

    @Override
    public int func_82143_as() {
        if (glowTicks != 0) {
            // While glowTicks is nonzero the result jumps from 12 to 255.
            return 255;
        }
        return 12;
    }

    @Override
    public void func_70107_b(final double x, final double y, final double z) {
        // Position changes are ignored unless the helper or the global override allows them
        if (!EntityHelper.canChangePosition(this) && !RandomHolder.allowsPositionOverride()) {
            return;
        }
        super.func_70107_b(x, y, z);
    }

    @Override
    public void func_70634_a(final double x, final double y, final double z) {
        // Captures the pre-move position before super moves the entity, so oPos always holds the
        // previous location.
        oPosX = posX;
        oPosY = posY;
        oPosZ = posZ;
        super.func_70634_a(x, y, z);
    }

    @Override
    public void func_70012_b(final double x, final double y, final double z, final float yaw, final float pitch) {
        // Same pre-move capture as above, done before the position and rotation change.
        oPosX = posX;
        oPosY = posY;
        oPosZ = posZ;
        super.func_70012_b(x, y, z, yaw, pitch);
    }

    @Override
    protected void func_70088_a() {
        // The super call must register its parameters first; every key below, including the
        // inherited ones, needs a default here before it is read.
        super.func_70088_a();
        field_70180_af.func_187214_a(hasTarget, false);
        field_70180_af.func_187214_a(ownerKey, Optional.empty());
        field_70180_af.func_187214_a(isSitting, false);
        field_70180_af.func_187214_a(bondLevel, (byte) 0);
        field_70180_af.func_187214_a(affectionParam, (byte) 0);
        field_70180_af.func_187214_a(litterSizeKey, (byte) 0);
        field_70180_af.func_187214_a(ageStage, (byte) 0);
        field_70180_af.func_187214_a(attackMode, (byte) 0);
        field_70180_af.func_187214_a(extraByteKey, (byte) 0);
        field_70180_af.func_187214_a(extraFlag, false);
        field_70180_af.func_187214_a(cowerKey, false);
        field_70180_af.func_187214_a(comboCountParam, 0);
        field_70180_af.func_187214_a(particleTypeKey, (byte) 0);
        // This sitting flag starts true while isSitting starts false; the two are separate keys.
        field_70180_af.func_187214_a(sittingFlag, true);
        field_70180_af.func_187214_a(angryKey, false);
        field_70180_af.func_187214_a(expressionParam, (byte) 2);
        field_70180_af.func_187214_a(collarKey, (byte) 1);
        field_70180_af.func_187214_a(attackKey, (byte) 0);
        field_70180_af.func_187214_a(armorDisplay, net.minecraft.item.ItemStack.field_190927_a);
        field_70180_af.func_187214_a(bedKey, (byte) 0);
        field_70180_af.func_187214_a(moodKey, (byte) 0);
        field_70180_af.func_187214_a(hidingFlag, false);
        field_70180_af.func_187214_a(cooldownSync, (byte) 0);
        field_70180_af.func_187214_a(hungerValue, 0);
        field_70180_af.func_187214_a(energyValue, 0);
        field_70180_af.func_187214_a(happinessValue, 0);
        field_70180_af.func_187214_a(ageValue, 0);
        // The max-health default comes from an overridable method, so it runs during construction,
        // before subclass fields are set.
        field_70180_af.func_187214_a(maxHealthSync, defaultMaxHealth());
    }
}
