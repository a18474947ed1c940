/*
 * Keeps a tameable mount's companion state (owner, tamed and sitting flags, energy, affection,
 * karma, level and experience, upgrades, inventories) in plain fields and mirrors most of them
 * into synced data parameters, which func_70088_a must register before any getter or setter runs.
 * Saving goes through writeToNbt and writeExtraNbt, and loading goes through loadFromNbt, which
 * hands the mod's own keys to readEntityFromNBT. livingTick splits by side: the client copies
 * synced values back into fields and spawns particles, while the server runs movement, timers,
 * needs decay, item use and particle choice on fixed tick multiples. Incoming hits go through
 * func_70097_a and reduceDamage, and outgoing hits through attackWithItem, resolveAttack and
 * setAttackTarget, which award experience. onInteract handles petting, feeding and taming, and
 * transformBack, tryTeleportTo and moveToWorld copy this state into a freshly spawned mount.
 */
package soltenex;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.math.BlockPos;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.client.particle.Particle;
import net.minecraft.item.HoeItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import java.util.Random;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.world.GameRules;
import net.minecraft.item.ArmorItem;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SCombatPacket;
import net.minecraft.stats.IStatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.util.CombatTracker;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.MathHelper;
import net.minecraft.item.Items;
import net.minecraft.block.BlockState;
import net.minecraft.world.IBlockReader;
import net.minecraft.util.FoodStats;


public class ArmoredMount extends Mob {
    /**
     * Synced boolean that isTamed and setTamed read and write. func_70088_a registers it as false,
     * so a new mount counts as untamed until setTamed(true) runs or readEntityFromNBT finds an
     * owner or a stored health.
     */
    private static final DataParameter<Boolean> hasTarget = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    /**
     * Synced owner id held as an Optional. getOwnerUuid turns an empty Optional into null, and
     * setOwnerUuid wraps its argument with Optional.ofNullable, so passing null clears the owner
     * when the write is allowed.
     */
    private static final DataParameter<Optional<UUID>> ownerKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187203_m);
    // DataParameter Fields synced between client and server
    private static final DataParameter<Boolean> isSitting      = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> friendlyFlag = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    /**
     * Synced copy of the cowering field. setCowering writes it only when the value changes, and
     * the client part of livingTick reads it back into cowering on even ticks.
     */
    private static final DataParameter<Boolean> cowerKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);

	// Values synced to clients through the entity data manager.
	private static final DataParameter<Integer> comboCountParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Synced copy of bondLevel2, which getEnergy returns. setEnergy, reduceEnergy and addEnergy
     * write the field and this parameter in the same statement, so both stay equal on the server.
     */
    private static final DataParameter<Byte> bondLevel = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Synced copy of affection, kept within 0..30 by increaseAffection and decreaseAffection, and
     * also written by setFatigue and readEntityFromNBT.
     */
    private static final DataParameter<Byte> affectionParam = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);

    /**
     * Synced copy of healTimer2, kept within 0..4 by increaseStrength and decreaseStrength.
     * getLitterSize reads it through Canopy.toUnsigned, and the client copies it back into
     * healTimer2 on even ticks.
     */
    private static final DataParameter<Byte> litterSizeKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Written by setVariant(int) from the variant field. The client copies it into stage only
     * while healTimer2 is above zero, and getAgeStage reads it directly.
     */
    private static final DataParameter<Byte> ageStage = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Holds moodLevel (the karma value, -100..100) for clients. readEntityFromNBT, increaseKarma,
     * decreaseKarma and becomeWild write it, and syncFromDataManager reads it back into moodLevel.
     */
    private static final DataParameter<Byte> attackMode = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Read into stateValue by syncFromDataManager. Apart from its registered default of 0, no code
     * in this class writes it.
     */
    private static final DataParameter<Byte> stateKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Carries the particle kind the server picks on ticks where field_70173_aa is a multiple of
     * 40. The client reads it on multiples of 45 and spawns the matching billboard particle, with
     * 0 meaning none.
     */
    private static final DataParameter<Byte> particleTypeKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);

    /**
     * Registered as true, matching the canAttackPlayers field it mirrors. setSitting and
     * readEntityFromNBT write it, and syncFromDataManager copies it back into canAttackPlayers.
     */
    private static final DataParameter<Boolean> sittingFlag = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    /**
     * Written from the invisible flag by setInvisible while ModState.isOnline, and from the angry
     * tag on load. syncFromDataManager copies it into sittingState on the client.
     */
    private static final DataParameter<Boolean> angryKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    /**
     * Expression index for clients, registered as 2. cycleExpression steps it through 0, 1, 2 and
     * back to 0.
     */
    private static final DataParameter<Byte> expressionParam = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Collar value for clients. cycleCollarColor steps collarColor through 0, 1, 2 and writes it
     * here, and syncFromDataManager reads it back.
     */
    private static final DataParameter<Byte> collarKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Written by cycleVariant with cycleState (0 or 1) and copied into fleeLevel by
     * syncFromDataManager.
     */
    private static final DataParameter<Byte> attackKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
	
	/**
	 * Item shown as the mount's armor. The server sets it in updateArmorDisplay from the armor
	 * holder, and the client reads it into armorStack and armor slot 6.
	 */
	private static final DataParameter<ItemStack> armorDisplay = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187196_f);
    /**
     * Mirrors onBed. setSleepTicks stores its int argument here cast to a byte, and the client
     * reads it on even ticks.
     */
    private static final DataParameter<Byte> bedKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Mirrors colorVariant and is written by setVariant(byte). The client reads it on even ticks,
     * and updateFleeState treats values above 1 as a reason to flee.
     */
    private static final DataParameter<Byte> moodKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    /**
     * Read once by isCharged on the client to decide whether the mount is shown. syncHidingFlag
     * writes hidingState here, and prepareHide resets it to false.
     */
    private static final DataParameter<Boolean> hidingFlag = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);

    /**
     * setCooldown stores the cooldown (0..200) here as a byte, so values above 127 wrap negative:
     * 200 becomes -56. hasPendingExperience reads it back through Canopy.toUnsigned.
     */
    private static final DataParameter<Byte> cooldownSync = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);

    /**
     * Client copy of upgradeOne. getUpgradeOne returns this on the remote side and the field on
     * the server.
     */
    private static final DataParameter<Integer> hungerValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Client copy of upgradeTwo, read by getUpgradeTwo on the remote side.
     */
    private static final DataParameter<Integer> energyValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Client copy of upgradeThree, read by getUpgradeThree on the remote side. getMaxEnergy
     * depends on that value.
     */
    private static final DataParameter<Integer> happinessValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Whole-number health. setHealth writes the whole part of the new health, so 7.6 is sent as 7,
     * and getSyncedHealth reads it back.
     */
    private static final DataParameter<Integer> ageValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Maximum health for clients, seeded with defaultMaxHealth() at registration and updated by
     * setMaxHealth.
     */
    private static final DataParameter<Integer> maxHealthSync = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Swim state from -1 to 2, chosen in the server part of livingTick and written only when it
     * differs from isSwimming.
     */
    private static final DataParameter<Byte> swimmingKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    /**
     * Fly state 0, 1 or 2, chosen in the server part of livingTick and written only when it
     * differs from flyState.
     */
    private static final DataParameter<Byte> flyingKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    /**
     * Experience toward the next level. awardExperience writes it at the end of each call, even
     * when no level was gained.
     */
    private static final DataParameter<Integer> comboParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    /**
     * Registered with 0 in func_70088_a and not otherwise read or written in this class.
     */
    private static final DataParameter<Byte> extraByteKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);

    /**
     * When this entry is non-null, isTamed reads it instead of asking the data manager for
     * hasTarget.
     */
    protected final EntityDataManager.DataEntry<Boolean> hasTargetEntry = EntityHelper.getDataEntry(this, ArmoredMount.hasTarget, Boolean.class);

    public static final String OWNER_UUID_KEY = "OwnerUUID";
    /**
     * writeExtraNbt and readEntityFromNBT spell "Sitting", "soltenex.friends.inventory" and
     * "soltenex.friends.equipment" as literals rather than through these constants. Renaming a
     * constant alone therefore leaves the stored keys unchanged.
     */
    private static final String SITTING_KEY = "Sitting";
    private static final String INVENTORY_KEY = "soltenex.friends.inventory";
    private static final String EQUIPMENT_KEY = "soltenex.friends.equipment";
    private static final String NO_AI_TAG = "NoAI";
    /**
     * This key stores the level byte and comboHitsTag stores the experience int. readEntityFromNBT
     * reads both under the one hasKey check on this key.
     */
    private static final String comboCountTag = "soltenex.friends.combo";
    private static final String comboHitsTag = "soltenex.friends.combo_hits";
    private static final String bondLevelTag = "soltenex.friends.bond";
    private static final String affectionTag = "soltenex.friends.affection";
    /**
     * Stores moodLevel, which goes to the attackMode parameter on load.
     */
    private static final String moodTag = "soltenex.friends.mood";
    private static final String colorIndexTag = "soltenex.friends.color_index";
    private static final String canAttackTag = "soltenex.friends.can_attack";
    private static final String canFlyKey = "soltenex.friends.can_fly";
    private static final String angryTag = "soltenex.friends.angry";
    private static final String expressionTag = "soltenex.friends.expression";
    private static final String collarTag = "soltenex.friends.collar";
    private static final String variantTag = "soltenex.friends.variant";
    private static final String scaleTag = "soltenex.friends.scale";
    /**
     * Stores the cooldown as a byte. Its presence on load also decides whether the three upgrade
     * counts are read.
     */
    private static final String canopyTag = "soltenex.friends.canopy";
    private static final String armorLevelKey = "soltenex.friends.armor_level";
    private static final String fightKey = "soltenex.friends.fight";
    private static final String tierKey = "soltenex.friends.tier";
    private static final String upgradeOneTag = "soltenex.friends.upgrade1";
    private static final String upgradeTwoTag = "soltenex.friends.upgrade2";
    private static final String upgradeThreeTag = "soltenex.friends.upgrade3";
    /**
     * Its presence on load marks the mount tamed and restores health from it.
     */
    private static final String healthKey = "soltenex.friends.health";
    private static final String moveSpeedKey = "soltenex.friends.move_speed";
    /**
     * Read into healthValue and ageValue on load. writeExtraNbt does not write it.
     */
    private static final String ageTag = "soltenex.friends.age";
    /**
     * Only checked for presence on load, where it hides the mount.
     */
    private static final String hideTag = "soltenex.friends.hide";
    /**
     * The three home keys are written only when the home y is above -100 and read only when all
     * three exist. Reading removes them from the compound.
     */
    private static final String posXTag = "soltenex.friends.home_x";
    private static final String posYTag = "soltenex.friends.home_y";
    private static final String posZTag = "soltenex.friends.home_z";
    /**
     * Written only when pendingFlag is set and skipPending is false.
     */
    private static final String pendingFlagKey = "soltenex.friends.pending";
    private static final String enabledKey = "soltenex.friends.enabled";
    /**
     * Goal that holds the rest position and the follow state. setAtRestPos and hasRestPosition
     * check it for null, but attach calls it directly, so it must be set before attach runs.
     */
    public FollowMountGoal inventory;
    /**
     * Cleared by clearRestCache when the mount falls asleep.
     */
    protected RestCache equipment;
    /**
     * Built on first use by getItemInventory. Its slot count is fixed at that moment, so a later
     * change in getEffectBonus does not resize it.
     */
    private InventoryHandler inventory2;
    /**
     * Built on first use by getArmorInventory with seven slots: 0 head, 1 chest, 2 legs, 3 feet, 4
     * main hand, 5 off hand, and 6 for the displayed armor.
     */
    private ArmorHolder armorInventory;
    /**
     * Container cached per mount. getPickupGoal rebuilds it when it reports that the player can no
     * longer interact.
     */
    private PetInventoryContainer pickupGoal;
    protected float speedMultiplier = 1.25F;
    /**
     * Multiplier from the HEALTH_TYPE effect, set by updateDamageMultiplier, or 1 when there is
     * none. getCooldownRemaining refreshes it whenever it is zero or below.
     */
    private float cooldownRemaining = 0.0F;
    /**
     * Level of the LEVEL_TYPE effect, stored by applyEnchantment. getPendingCount reports 0
     * instead while moodLevel is not above minHunger.
     */
    private int pendingCount = 0;
    /**
     * Level of the FEED effect, stored by applyEnchantment. findFoodStack, eatItem and the
     * off-hand item roll in livingTick read it.
     */
    private int feedLevel = 0;
    private static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * A squared distance (121, which is 11 blocks). getViewDistance and isWithinRange compare
     * squared distances against it.
     */
    public double detectionRange = 11.0D * 11.0D;
    /**
     * 24 blocks, squared.
     */
    public final double detectionRangeSq = 24.0D * 24.0D;
    /**
     * Energy, synced through bondLevel. addEnergy caps it at getMaxEnergy and reduceEnergy floors
     * it at 0.
     */
    private byte bondLevel2 = 0;
    /**
     * Affection, synced through affectionParam and kept within 0..30 by the increase and decrease
     * methods.
     */
    private byte affection = 0;
    /**
     * Counted down on server ticks that are multiples of 20. resolveAttack sets it to 3..15 after
     * a non-lethal hit, and the affection loss tied to it waits until it runs out again.
     */
    private int attackCooldown2 = 0;
    /**
     * Count 0..4, synced through litterSizeKey. While it is non-zero, growth advances and
     * updateFleeState may enter the flee state.
     */
    private byte healTimer2 = 0;
    /**
     * Raised by non-environment hits: by 1 when damage / 3 truncates to 1 or less (5 damage adds
     * 1), otherwise by that quotient (12 damage adds 4).
     */
    private byte stressValue = 0;
    /**
     * Karma from -100 to 100, synced through attackMode. A negative value marks the mount disabled
     * at the next 200-tick check.
     */
    private byte moodLevel = 0;
    /**
     * Set by checkSpawnRules from currentCooldown().
     */
    private int lastUpdateTick = 0;
    protected byte particleType = 0;  // Used for updating particles

    
    /**
     * Counts threatened 20-tick steps. tryCallAllies treats values above 3 as a reason to switch
     * targets, and onItemPickup clears it.
     */
    private byte attackCount = 0;
    /**
     * When it is zero and no threat is alive, attackCount is reset. onItemPickup also clears it.
     */
    private byte feedCounter = 0;
    /**
     * Alignment, clamped to -100..100 by adjustMoralAlignment. becomeWild and a successful taming
     * set it to 0.
     */
    protected byte colorIndex = 0;
    protected byte patternIndex = 0;
    protected byte markingIndex = 0;
    public boolean holdingHoe = false;
    public byte petCooldown = 0; // clamped to -100..100
	/**
	 * While false, player hits cause no damage or retaliation in func_70097_a. It is synced
	 * through sittingFlag and changed by setSitting.
	 */
	private boolean canAttackPlayers = true;
    public ItemStack armorStack = ItemStack.field_190927_a;
    /**
     * Petting counter. The tenth pet in a row forces a reaction roll, and the expiry of resetTimer
     * sets it back to 0.
     */
    private int healTimer = 0;
    private int resetTimer = 0;
    /**
     * While false, a player whose shear data is ready takes the favor path in a taming attempt,
     * which skips the random taming roll.
     */
    protected boolean idleAllowed = true;
    private boolean cowering = false;
    /**
     * Sleeping state, returned by func_70608_bn and synced through sleepingKey by setSleeping.
     */
    private boolean isFrozen = false;
    /**
     * Byte set by setSleepTicks. Together with isFrozen it selects the small bed hitbox in
     * updateSizeForState.
     */
    private byte onBed = 0;
    /**
     * Mood look chosen in the tamed tick: 0 makes the mount content, 1 is set when the conditions
     * hold but the owner is not close, 2 or 3 are picked at random at touching distance, and
     * petting sets 4. Values above 1 trigger fleeing.
     */
    protected byte colorVariant = 0;
    protected boolean isContent = true;
    /**
     * Starts at 2. tryPickupItem refuses empty inventory slots while it is 2, and the tamed tick
     * tries pickups while it is non-zero.
     */
    protected byte collarColor = 2;
    /**
     * Integer.MIN_VALUE until onFirstUpdate first runs. That method registers with NbtHelper only
     * while it still holds this value.
     */
    public int registeredTick = Integer.MIN_VALUE;
    public Chunk cachedChunk = null;
    /**
     * Tri-state cache for isCharged: 0 means not yet checked, 1 means hidingFlag was set at the
     * first check, and -1 means it was not.
     */
    private byte bondTicks = 0;
    /**
     * Recomputed on server ticks that are multiples of 200: true when the target causes fear or
     * moodLevel is negative. Many friendly actions in this class check it and stand down while it
     * is set.
     */
    private boolean disabled = false;
    protected boolean canNavigate = true;
    protected boolean canCarry = true;
    private boolean inventoryFull = false;
    /**
     * Petting thresholds A..H, one per touch kind and variant. A positive value marks moods below
     * it as sensitive. A negative value -t refuses the pet when mood is below t.
     */
    protected byte thresholdA = 20;
    protected byte thresholdB = -5;
    protected byte thresholdC = 10;
    protected byte thresholdD = -8;
    protected byte thresholdE = 50;
    protected byte thresholdF = 50;
    protected byte thresholdG = -8;
    protected byte thresholdH = -12;
    /**
     * Set to 100 by onPlayerFeed and counted down by one per server tick. isRaging reports it
     * above zero.
     */
    private int healCooldown = 0;
    private byte eatTimer = 0;

    /**
     * 1 while fleeing and 0 otherwise, set through enterFleeState and exitFleeState.
     */
    protected int fleeState = 0;

    /**
     * Position before the last func_70634_a or func_70012_b call, written by the two position
     * overrides below.
     */
    protected double oPosX = 0;
    protected double oPosY = 0;
    protected double oPosZ = 0;
    /**
     * Read by isNeedingRest, and by findNearbyTargets as its aggressive switch. updateNeedsRest
     * recomputes it.
     */
    private boolean aggressiveMode = false;
    /**
     * Rises while a visible target stays outside trigger distance and falls otherwise.
     * isReadyToSearch compares it with searchCooldown.
     */
    private int idleTicks = 0;
    /**
     * Random start value of 20..29 ticks. resetSearch replaces it with 10..29.
     */
    private int searchCooldown = 20 + RandomHolder.rand.nextInt(10);
    public int tickCounter = 0;

    static {
        // Registers this class with ReflectionHelper when the class loads, before any instance
        // exists.
        ReflectionHelper.registerClass(ArmoredMount.class, 1);
    }

    /**
     * Delegates the message to the describer of the effect's data, passing this mount.
     */
    @Override
    public String getDeathMessage(EnchantRegistry.ActiveEffect effect) {
        return effect.getData().describer.describe(effect, this);
    }

    /**
     * Builds a one-line stat summary. With both effects, current value 0.25 and other value 0.40
     * print "40% (+15%)", current and other slot values 2 and 3 add ", Slot+3 (+1)", and a
     * non-effect gets the prefix "- Damage: ".
     */
    @Override
    public String describeStats(EnchantRegistry.ActiveEffect effect, EnchantRegistry.EnchantData other) {
        String s = "";
        EnchantRegistry.EnchantData data = effect.getData();

        // Both values become whole percents by truncation, so 0.255 gives 25.
        int i = (int) (data.value * 100);
        int i1 = other != null ? (int) (other.value * 100) : 0;
        // The test uses the sum, so another effect at 0 with a current value of 0.25 still prints
        // "0% (-25%)".
        if (i + i1 != 0) {
            if (other != null) {
                s = i1 + "%";
                // The shown number is the other effect's value, and the bracket holds its
                // difference from the current value, with a sign.
                int i2 = i1 - i;
                if (i2 != 0) {
                    if (i2 > 0) {
                        s += " (+" + i2 + "%)";
                    } else {
                        s += " (" + i2 + "%)";
                    }
                }
            } else {
                s = i + "%";
            }
        }
        // Slot kinds add a "Slot+" part built the same way from slotValue, joined after a comma
        // when a percent part exists.
        if (data.kind == EnchantRegistry.SLOT) {

            // i2 sums both slot values only to decide whether anything prints. With the current
            // value 2 and no other effect, the part reads "Slot+2".
            int i2 = (int) (data.slotValue + (other != null ? other.slotValue : 0));
            int i3 = (int) (data.slotValue);
            if (i2 != 0) {
                String s1 = s.isEmpty() ? "Slot+" : (s + ", Slot+");
                if (other != null) {
                    int i4 = (int) other.slotValue;
                    s = s1 + i4;
                    int i5 = i4 - i3;
                    if (i5 != 0) {
                        if (i5 > 0) {
                            s += " (+" + i5 + ")";
                        } else {
                            s += " (" + i5 + ")";
                        }
                    }
                } else {
                    s = s1 + i3;
                }
            }
        }

        // An empty summary returns "" rather than a bare prefix. isEffect picks the "Effect"
        // prefix over "Damage".
        if (!s.isEmpty()) {
            String s1;
            if (!effect.info.isEffect) {
                s1 = ("- Damage: " + s);
            } else {
                s1 = ("- Effect: " + s);
            }
            return (s1);
        }
        return "";
    }

    @Override
    protected final void updateAITasks() {
        // Skips the AI update while busy, sitting, or while func_70608_bn reports the sleeping
        // state held in isFrozen.
        if (this.isBusy() || this.isSitting() || this.func_70608_bn()) {
            return;
        }
        super.updateAITasks();
    }

    @Override
    public boolean checkSpawnRules() {
        boolean b = super.checkSpawnRules();
        // When the base spawn rules pass and movesets exist, records the current cooldown tick and
        // refreshes cooldownRemaining from the HEALTH_TYPE effect.
        if (this.MOVES != null && b) {
            this.lastUpdateTick = this.currentCooldown();
            this.updateDamageMultiplier(null);
        }
        return b;
    }
    /**
     * Registered with false in func_70088_a and not otherwise read or written in this class.
     */
    private static final DataParameter<Boolean> extraFlag =
            EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
    protected float cooldownScale = 1.25f;
    /**
     * func_70627_aG returns 20 once this reaches 20, otherwise 120.
     */
    private byte growthTicks = 0;
    protected byte minHunger = 0;
    /**
     * isStressed reports values above 5.
     */
    private byte stressLevel = 0;

    /**
     * Returns a remaining squared-distance budget. A tamed mount with a home gets 576 minus its
     * squared distance to it, so 10 blocks away leaves 476 and beyond 24 blocks the result is
     * negative. Near a non-spectating player it gets 121 minus the squared distance, and otherwise
     * 3600.
     */
    public double getViewDistance() {
        if (isTamed()) {
            if (hasSpawnPos) {
                // A home with y at -100 or lower falls straight through to 3600 without trying the
                // nearby player.
                if (spawnPos.func_177956_o() > -100) {
                    return 24.0 * 24.0 - EntityHelper.distanceSq(this, spawnPos);
                }
            } else if (nearbyEntity instanceof PlayerEntity && !((PlayerEntity) nearbyEntity).func_175149_v()) {
                return detectionRange - EntityHelper.distanceSq(this, nearbyEntity);
            }
        }
        return 60.0 * 60.0;
    }

    public int getPendingCount() {
        // Reports pendingCount only while moodLevel exceeds minHunger. Otherwise it reports 0,
        // which removes the range bonus in isEntityInRange and blocks guarded pickups in
        // canPickupItem.
        if (moodLevel > minHunger) {
            return pendingCount;
        }
        return 0;
    }

    public float getCooldownRemaining() {
        // Refreshes lazily: a value of zero or below triggers checkCooldown and a new multiplier
        // lookup before returning.
        if (cooldownRemaining <= 0.0f) {
            checkCooldown();
            updateDamageMultiplier(null);
        }
        return cooldownRemaining;
    }

    public float getScaledCooldown() {
        // With no HEALTH_TYPE effect the remaining value is 1, so this returns 1.25.
        return cooldownScale * getCooldownRemaining();
    }

    public int getItemBonus(ItemStack stack) {
        // A null stack gives 1. Otherwise the result is the stack's func_77976_d scaled by
        // getScaledCooldown and truncated, so 64 × 1.25 gives 80.
        int i = 1;
        if (stack != null) {
            if (cooldownRemaining <= 0.0f) {
                updateDamageMultiplier(null);
            }
            i = (int) (getScaledCooldown() * stack.func_77976_d());
            if (i > Integer.MAX_VALUE) {
                i = Integer.MAX_VALUE;
            }
        }
        return i;
    }

    public int getEffectBonus() {
        // Turns the BOOST level into 0..3: below 3 gives 0, 3 gives 1, 4 gives 2, and 5 or more
        // give 3. getItemInventory adds this many rows of 9 slots.
        int i = 0;
        int i1 = 0;
        final ModEffects.ActiveEffect effect = getActiveEffect(ModEffects.BOOST);
        if (effect != null) {
            i = effect.level;
        }
        final int i2 = 3;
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
        // Checks hidingFlag once. The first call stores 1 (and sets hidingState) when the flag is
        // set, or -1 when it is not, and later calls answer from that cached value.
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
        // Reports the disabled flag.
        return disabled;
    }

    public boolean isSaddled() {
        // Reports inventoryFull, which the tamed tick sets to true unless the stored armor stack
        // is non-empty and at its max count.
        return inventoryFull;
    }

    public void setSaddled(final boolean z) {
        inventoryFull = z;
    }

    public boolean isRaging() {
        // True for the 100 server ticks after onPlayerFeed starts healCooldown.
        return healCooldown > 0;
    }

    public boolean isStressed() {
        return stressLevel > 5;
    }

    public int getFleeState() {
        return fleeState;
    }

    protected boolean canFlee() {
        // Returning false lets updateFleeState evaluate its conditions. A subclass that returns
        // true leaves fleeState untouched.
        return false;
    }

    protected void enterFleeState() {
        fleeState = 1;
    }

    protected void exitFleeState() {
        fleeState = 0;
    }

    public void updateFleeState() {
        if (!canFlee()) {
            // Enters the flee state when frozen, cowering, when healTimer2 is non-zero while
            // getMode() is below 2 or even, when field_70173_aa % 100 is 0 or 1, or when
            // colorVariant is above 1. Mode 3 with healTimer2 at 1 does not qualify through the
            // healTimer2 clause.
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
        // Sets the hitbox and the ticking, flying, wandering, swimming and persistence flags
        // before calling super.initialize.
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
        return new SmoothBodyController(this);
    }

    @Override
    public void syncHidingFlag() {
        // Writes hidingState after the base sync, so the parameter carries the current hiding
        // value.
        super.syncHidingFlag();
        field_70180_af.func_187227_b(hidingFlag, hidingState);
    }

    @Override
    public double func_70033_W() {
        return 0.2;
    }

    @Override
    public int func_70627_aG() {
        // growthTicks is not written in this class, so the result depends on subclasses or other
        // code setting it.
        return growthTicks >= 20 ? 20 : 120;
    }

    @Override
    public boolean func_70089_S() {
        // The mount counts as alive while its health is above 0 and, when useHelperCheck is set,
        // EntityHelper does not report it removed.
        return (!useHelperCheck || !EntityHelper.isRemoved(this)) && getHealth() > 0.0f;
    }

    @Override
    protected float getEyeHeight(final float width, final float height) {
        // Eye height is half the width, independent of height, so the default width of 0.4375
        // gives 0.21875.
        return width / 2.0f;
    }

    @Override
    public int func_82143_as() {
        // 255 while glowTicks is non-zero, else 12.
        if (glowTicks != 0) {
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
        // Saves the position before moving, so oPosX..oPosZ keep the spot the mount left.
        oPosX = posX;
        oPosY = posY;
        oPosZ = posZ;
        super.func_70634_a(x, y, z);
    }

    @Override
    public void func_70012_b(final double x, final double y, final double z, final float yaw, final float pitch) {
        // The same bookkeeping for the move that also sets yaw and pitch.
        oPosX = posX;
        oPosY = posY;
        oPosZ = posZ;
        super.func_70012_b(x, y, z, yaw, pitch);
    }

    @Override
    protected void func_70088_a() {
        // Registers a default for every synced parameter declared in this class. get or set on an
        // unregistered key fails, so a new parameter needs a line here. Some defaults match their
        // fields, such as sittingFlag starting true like canAttackPlayers.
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
        // The synced maximum health starts at defaultMaxHealth() until setMaxHealth changes it.
        field_70180_af.func_187214_a(maxHealthSync, defaultMaxHealth());
        field_70180_af.func_187214_a(sleepingKey, false);
        field_70180_af.func_187214_a(stateKey, (byte) 0);
        field_70180_af.func_187214_a(friendlyFlag, false);
        field_70180_af.func_187214_a(colorIndexParam, (byte) 0);
        field_70180_af.func_187214_a(colorIndexKey, (byte) 0);
        field_70180_af.func_187214_a(variantParam, (byte) 0);
        field_70180_af.func_187214_a(strengthParam, (byte) 0);
        field_70180_af.func_187214_a(swimmingKey, (byte) 0);
        field_70180_af.func_187214_a(flyingKey, (byte) 0);
        field_70180_af.func_187214_a(comboParam, 0);
    }
  protected int tier = 0;
  
  @Override protected void initAttributes() {
    // Health starts equal to the scaled maximum. Speed is scaled the same way, while follow range,
    // damage and knockback values are taken as they are.
    maxHealthAttr = EntityHelper.scaleByConstant(100.0D);
    healthAttr = maxHealthAttr;
    moveSpeedAttr = EntityHelper.scaleByConstant(12.0D);
    followRangeAttr = 64.0D;
    attackDamageAttr = 10.0D;
    knockbackResistanceAttr = 0.25D;
    attackKnockbackAttr = 0.0D;
  }
  
  
  
  
  
  //--------------------
  // Skills and Actions
  //--------------------
  
  
  @Override public boolean canAttack() {
    // Attacks are allowed while SKILL_A is below level 2 and SKILL_B has no level.
    return getSkillLevel(MoveSkills.SKILL_A) < 2 && getSkillLevel(MoveSkills.SKILL_B) <= 0;
  }
  
  // registers no AI goals
  @Override protected void func_184651_r() {}
  
  
  
  
  
  //------------------------------
  // Serialization and Deserialization
  //------------------------------
  
  // builds a fresh compound holding this entity's common data
  @Override public final CompoundNBT writeToNbt() {
    CompoundNBT nbt = new CompoundNBT();
    duringNbtWrite = true;
    // skipPending is set true and not cleared here, so this and later writeExtraNbt calls leave
    // the pending flag out until other code clears it. duringNbtWrite is true for the length of
    // the write.
    skipPending = true;
    writeCommonNbt(nbt);
    duringNbtWrite = false;
    return nbt;
  }

  // stores a copy of the given compound in the mod state of a tamed entity on the server
  @Override public final void readFromNbt(CompoundNBT nbt) {
    // Runs only on the server for a tamed mount whose mod state is valid. Otherwise the given
    // compound is ignored.
    if (serverSide && isTamed()) {
      modState = NbtHelper.getState(this);
      if (modState.isValid()) {
        NbtHelper.isPersistent(this);
        // get the registered id of this entity class
        String entityId = NbtHelper.getEntityId(this.getClass());
        if (entityId != null) {
          // Working on the copy keeps the caller's compound intact while "id" is swapped for the
          // registered id under NbtHelper.ID. The enabled flag is added only when it is true.
          CompoundNBT stateNbt = nbt.func_74737_b();
          NbtHelper.removeTag(stateNbt, "id");
          NbtHelper.putString(stateNbt, NbtHelper.ID, entityId);
          if (modState.enabled) {
            NbtHelper.putBoolean(stateNbt, enabledKey, modState.enabled);
          }
          // The snapshot replaces the mod state's stored compound and is committed.
          modState.nbt = stateNbt;
          NbtHelper.commit();
        }
      }
    }
  }

  // dummies and persistent entities are written through the helper instead of the vanilla method
  @Override public CompoundNBT func_189511_e(CompoundNBT nbt) {
    if (EntityHelper.isDummy(this)) {
      // Dummies write nothing of their own. Persistent mounts merge the output of writeToNbt into
      // the given compound before wrapping it.
      return EntityHelper.wrapNbt(nbt);
    } else if (NbtHelper.isPersistent(this)) {
      nbt.func_197643_a(writeToNbt());
      return EntityHelper.wrapNbt(nbt);
    } else {
      // write NBT specified by the vanilla method
      return super.func_189511_e(nbt);
    }
  }

  // hook into the mod's registry, overriding the vanilla method
  @Override public boolean func_184198_c(CompoundNBT nbt) {
    // The client side and dummies write nothing and report false.
    if (!serverSide || EntityHelper.isDummy(this)) {
      return false;
    }
    if (NbtHelper.isPersistent(this)) {
      // Refreshes the mod's data but discards the built compound and reports false, so the
      // caller's compound receives nothing from this mount.
      writeToNbt();
      return false;
    } else {
      // write NBT specified by the vanilla method
      duringNbtWrite = true;
      // duringNbtWrite, set just above, is true during the vanilla write and cleared before
      // NbtHelper.add appends the mod's entries.
      boolean result = super.func_184198_c(nbt);
      duringNbtWrite = false;
      // write NBT specified by the custom method
      NbtHelper.add(this, nbt);
      return result;
    }
  }

  // writes component data as part of the vanilla NBT method
  @Override public void writeExtraNbt(CompoundNBT nbt) {
    // write vitals
    owner = getOwner();
    // The owner entity's UUID and the synced owner UUID go to the same key. When both exist, the
    // synced UUID is written second and is the one that stays.
    if (owner != null) {
      NbtHelper.putString(nbt, OWNER_UUID_KEY, owner.func_110124_au().toString());
    }
    UUID uuid = getOwnerUuid();
    if (uuid != null) {
      NbtHelper.putString(nbt, "OwnerUUID", uuid.toString());
    }
    if (isSitting()) {
      NbtHelper.putBoolean(nbt, "Sitting", true);
    }
    // Empty inventories are not written. On load a missing key leaves that inventory as it is.
    if (!getItemInventory().func_191420_l()) {
      NbtHelper.putCompound(nbt, "soltenex.friends.inventory", getItemInventory().serializeNbt());
    }
    if (!getArmorInventory().func_191420_l()) {
      NbtHelper.putCompound(nbt, "soltenex.friends.equipment", getArmorInventory().serializeNbt());
    }
    // write bond levels
    NbtHelper.put(nbt, comboCountTag, level);
    // level and experience sit under keys named for combos. readEntityFromNBT reads them back
    // together.
    NbtHelper.putInt(nbt, comboHitsTag, experience);
    NbtHelper.put(nbt, bondLevelTag, bondLevel2);
    NbtHelper.put(nbt, affectionTag, affection);
    NbtHelper.put(nbt, moodTag, moodLevel);
    // write gameplay flags
    NbtHelper.put(nbt, colorIndexTag, colorIndex);
    NbtHelper.putBoolean(nbt, canAttackTag, canAttackPlayers);
    // The fly flag is written only when it is true, so its absence means false.
    if (canFly) {
      NbtHelper.putBoolean(nbt, canFlyKey, canFly);
    }
    // write gameplay numbers
    NbtHelper.put(nbt, armorLevelKey, armorLevel);
    NbtHelper.put(nbt, collarTag, collarColor);
    NbtHelper.put(nbt, fightKey, fightLevel);
    NbtHelper.put(nbt, tierKey, (byte)tier);
    NbtHelper.put(nbt, canopyTag, (byte)cooldown);
    NbtHelper.putInt(nbt, upgradeOneTag, upgradeOne);
    NbtHelper.putInt(nbt, upgradeTwoTag, upgradeTwo);
    NbtHelper.putInt(nbt, upgradeThreeTag, upgradeThree);
    // write attributes
    NbtHelper.putFloat(nbt, healthKey, health);
    // Attribute updates are switched off while the move speed is read and switched back on right
    // after.
    setAttributeUpdate(false, false);
    NbtHelper.putDouble(nbt, moveSpeedKey, moveSpeedAttr);
    setAttributeUpdate(true, false);
    // write the movesets
    if (MOVES != null) {
      // Skills are stored only when learned with a positive level, the level as a byte, plus the
      // toggle for skills that have one. readEntityFromNBT reads them back by the same keys.
      for (int i = MOVES.SKILL.size() - 1; i >= 0; --i) {
        MoveSkills.ActiveEffect effect = MOVES.SKILL.get(i);
        if (effect.skill.learned && effect.level > 0) {
          NbtHelper.put(nbt, effect.skill.skillKey, (byte)effect.level);
          if (effect.skill.hasToggle) {
            NbtHelper.put(nbt, effect.skill.toggleKey, effect.enable);
          }
        }
      }
    }
    // write the home position
    if (homePos.func_177956_o() > -100) {
      NbtHelper.putInt(nbt, posXTag, homePos.func_177958_n());
      NbtHelper.putInt(nbt, posYTag, homePos.func_177956_o());
      NbtHelper.putInt(nbt, posZTag, homePos.func_177952_p());
    }
    // write key flags
    if ((!skipPending) && pendingFlag) {
      // Written only when the flag is set and writeToNbt has not suppressed it.
      NbtHelper.putBoolean(nbt, pendingFlagKey, pendingFlag);
      skipPending = false;
    }
  }

	@Override
	protected void loadFromNbt(CompoundNBT tag) {

		// Full loading runs only on the server and only when the tag names an owner or one is
		// already cached. Otherwise finishNbtRead is the only step taken.
		if (!EntityHelper.isRemote(this) && (NbtHelper.hasKey(tag, OWNER_UUID_KEY) || this.cachedOwner != null)) {

			if (this.cachedOwner == null) {

				// Resolves the owner from the stored string. An unresolved owner ends the read
				// right after finishNbtRead, leaving the rest of the tag unapplied.
				this.cachedOwner = EntityLookup.findEntityByUuid(NbtHelper.getString(tag, OWNER_UUID_KEY));

				// Owner could not be resolved: hide this entity and stop reading.
				if (this.cachedOwner == null) {

					if (EntityHelper.isRemote(this)) {
						this.prepareHide();
						this.updateHideState();
					}

					EntityHelper.finishNbtRead(tag);
					return;
				}
			}

			// Unless AI is off through the field or the NoAI tag, the read also ends here after
			// finishNbtRead.
			if (!this.noAi && !NbtHelper.getBoolean(tag, NO_AI_TAG)) {
				EntityHelper.finishNbtRead(tag);

				if (EntityHelper.isRemote(this)) {
					this.prepareHide();
					this.updateHideState();
				}

				return;
			}

			// Clears owner state before the tag fills it in again.
			this.resetOwner();

			if (NbtHelper.hasUuid(tag, "UUID")) {
				// Restores the UUID and keeps its string form alongside it.
				this.field_96093_i = NbtHelper.getUuid(tag, "UUID");
				this.field_189513_ar = this.field_96093_i.toString();
			}

			if (NbtHelper.hasKey(tag, "Pos")) {

				// List type 6 is the NBT double type. x, y and z come from indices 0..2.
				ListNBT values = NbtHelper.getList(tag, "Pos", 6);

				this.posX = values.func_150309_d(0);
				this.posY = values.func_150309_d(1);
				this.posZ = values.func_150309_d(2);
				// The previous and last-tick positions are set equal to the loaded one and
				// rotation is zeroed, so nothing interpolates from an older spot. func_70107_b may
				// still be refused by the position guard in its override.
				this.field_70142_S = this.posX;
				this.field_70137_T = this.posY;
				this.field_70136_U = this.posZ;
				this.field_70169_q = this.posX;
				this.field_70167_r = this.posY;
				this.field_70166_s = this.posZ;
				this.field_70177_z = 0.0F;
				this.field_70125_A = 0.0F;
				this.field_70126_B = this.field_70177_z;
				this.field_70127_C = this.field_70125_A;
				this.func_70034_d(this.field_70177_z);
				this.func_181013_g(this.field_70177_z);
				this.func_70107_b(this.posX, this.posY, this.posZ);
				this.func_70101_b(this.field_70177_z, this.field_70125_A);
			}

			if (NbtHelper.hasKey(tag, "CustomName", 8)) {
				// A name that fails to parse is skipped and the current name kept.
				try {
					this.func_200203_b(ITextComponent.Serializer.func_240643_a_(NbtHelper.getString(tag, "CustomName")));
				} catch (Throwable t) {
				}
			}

			this.func_174805_g(NbtHelper.getBoolean(tag, "CustomNameVisible"));

			if (NbtHelper.hasKey(tag, "DeathTime")) {
				this.field_70725_aQ = NbtHelper.getShort(tag, "DeathTime");
			}

			if (NbtHelper.hasKey(tag, "AbsorptionAmount")) {
				this.func_110149_m(NbtHelper.getFloat(tag, "AbsorptionAmount"));
			}

			if (NbtHelper.hasKey(tag, Mob.BONUS_HEALTH_KEY)) {
				this.setBonusHealth(NbtHelper.getFloat(tag, Mob.BONUS_HEALTH_KEY));
			}

			if (NbtHelper.hasKey(tag, "ActiveEffects")) {

				// Type 10 is the compound type. Entries that do not parse to an effect are
				// skipped, and the others are put into the active effect map keyed by their
				// potion.
				ListNBT values = NbtHelper.getList(tag, "ActiveEffects", 10);

				for (int i = NbtHelper.size(values) - 1; i >= 0; i--) {

					EffectInstance effect = EffectInstance.func_82722_b(NbtHelper.getCompound(values, i));

					if (effect != null) {
						this.func_193076_bZ().put(effect.func_188419_a(), effect);
					}
				}
			}

			if (NbtHelper.hasKey(tag, "LeftHanded")) {
				this.func_184641_n(NbtHelper.getBoolean(tag, "LeftHanded"));
			}

			// NoAI from the tag is applied only to untamed mounts and only when true, which also
			// sets the two related entity flags.
			if (!this.isTamed() && NbtHelper.hasKey(tag, "NoAI")) {
				boolean noAi = NbtHelper.getBoolean(tag, "NoAI");
				if (noAi) {
					this.noAi = noAi;
					this.func_94061_f(noAi);
					this.func_189654_d(true);
				}
			}

			// The mod's own fields are read last. If that leaves the mount tamed but NbtHelper
			// finds no matching owner, the mount hides.
			this.readEntityFromNBT(tag);

			if (this.isTamed() && NbtHelper.findMatchingOwner(this, false) == null) {
				this.prepareHide();
				this.updateHideState();
			}

			EntityHelper.finishNbtRead(tag);
			return;
		}

		EntityHelper.finishNbtRead(tag);
	}
    private static final DataParameter<Byte> colorIndexParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
    private static final DataParameter<Byte> variantParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);

    @Override
    protected final void readEntityFromNBT(CompoundNBT nbt) {
        //Restore ownership if needed
        String s = null;
        UUID uuid = null;

        // The OwnerUUID string wins. The legacy "Owner" name is converted through
        // PreYggdrasilConverter only when that string is absent and a server instance exists.
        if (NbtHelper.hasKey(nbt, "OwnerUUID", 8)) {
            s = NbtHelper.getString(nbt, "OwnerUUID");
        }
        else {
            if (FakePlayerManager.serverInstance != null && NbtHelper.hasKey(nbt, "Owner", 8))
                uuid = UuidUtil.parseUuid(PreYggdrasilConverter.func_187473_a(FakePlayerManager.serverInstance, NbtHelper.getString(nbt, "Owner")));
        }

        if (uuid != null || s != null && !s.isEmpty()) {
            // If the string does not parse, the owner found by NbtHelper.findOwner is used. With
            // neither, the ownership and sitting state stay as they were.
            UUID uuid1 = UuidUtil.parseUuid(s);

            // If the given data is invalid, check if it matches the player owner.
            if (uuid1 == null) {
                NbtHelper.UuidLookup info = NbtHelper.findOwner(this, false);
                if (info != null)
                    uuid1 = info.getUuid();
            }

            //Valid data?
            if (uuid1 != null) {
                // Sitting is restored before the owner is set. setOwnerUuid writes only while
                // uuidSetPending is set, although tamed and setTamed apply regardless.
                setSitting2(NbtHelper.getBoolean(nbt, "Sitting"));

                //Set owner.
                tamed = true;
                setOwnerUuid(uuid1);
                setTamed(true);
                updateTamedState();
            }
        }

        // The level byte and the experience share one key check, so the experience is read only
        // when the level tag exists and always synced together with it.
        if (NbtHelper.hasKey(nbt, comboCountTag)) {
            level = NbtHelper.getByte(nbt, comboCountTag);
            field_70180_af.func_187227_b(comboCountParam, (int) level);
            experience = NbtHelper.getInt(nbt, comboHitsTag);
            field_70180_af.func_187227_b(comboParam, experience);
        }

        // Each block from here reads its key only when present and writes the field and its synced
        // parameter together, so missing keys keep the current values.
        if (NbtHelper.hasKey(nbt, bondLevelTag)) {
            bondLevel2 = NbtHelper.getByte(nbt, bondLevelTag);
            field_70180_af.func_187227_b(bondLevel, bondLevel2);
        }

        if (NbtHelper.hasKey(nbt, affectionTag)) {
            affection = NbtHelper.getByte(nbt, affectionTag);
            field_70180_af.func_187227_b(affectionParam, affection);
        }

        if (NbtHelper.hasKey(nbt, moodTag)) {
            moodLevel = NbtHelper.getByte(nbt, moodTag);
            // Mood is mirrored into attackMode, the parameter syncFromDataManager reads moodLevel
            // from.
            field_70180_af.func_187227_b(attackMode, moodLevel);
        }

        if (NbtHelper.hasKey(nbt, colorIndexTag)) {
            colorIndex = NbtHelper.getByte(nbt, colorIndexTag);
            field_70180_af.func_187227_b(colorIndexParam, colorIndex);
        }

        if (NbtHelper.hasKey(nbt, canAttackTag)) {
            canAttackPlayers = NbtHelper.getBoolean(nbt, canAttackTag);
            // canAttackPlayers goes to sittingFlag, the same parameter setSitting writes.
            field_70180_af.func_187227_b(sittingFlag, canAttackPlayers);
        }

        if (NbtHelper.hasKey(nbt, angryTag)) {
            angryValue = NbtHelper.getBoolean(nbt, angryTag);
            field_70180_af.func_187227_b(angryKey, angryValue);
        }

        if (NbtHelper.hasKey(nbt, expressionTag)) {
            expressionValue = NbtHelper.getByte(nbt, expressionTag);
            field_70180_af.func_187227_b(expressionParam, expressionValue);
        }

        if (NbtHelper.hasKey(nbt, collarTag)) {
            collarColor = NbtHelper.getByte(nbt, collarTag);
            field_70180_af.func_187227_b(collarKey, collarColor);
        }

        if (NbtHelper.hasKey(nbt, variantTag)) {
            variantValue = NbtHelper.getByte(nbt, variantTag);
            field_70180_af.func_187227_b(variantParam, variantValue);
        }

        // Without a stored scale, the scale grows by half a unit per level, so the level block
        // above must run first. For example, level 3 adds 1.5.
        if (NbtHelper.hasKey(nbt, scaleTag))
            scaleValue = NbtHelper.getDouble(nbt, scaleTag);
        else
            scaleValue += 0.5d * level;

        if (NbtHelper.hasKey(nbt, canopyTag)) {
            // With a canopy tag, the cooldown comes from Canopy.fromByte and the three upgrade
            // counts are read too. Without it, the upgrades keep their current values.
            byte b = NbtHelper.getByte(nbt, canopyTag);
            cooldown = Canopy.fromByte(b);
            field_70180_af.func_187227_b(cooldownSync, b);

            upgradeOne = NbtHelper.getInt(nbt, upgradeOneTag);
            field_70180_af.func_187227_b(hungerValue, upgradeOne);

            upgradeTwo = NbtHelper.getInt(nbt, upgradeTwoTag);
            field_70180_af.func_187227_b(energyValue, upgradeTwo);

            upgradeThree = NbtHelper.getInt(nbt, upgradeThreeTag);
            field_70180_af.func_187227_b(happinessValue, upgradeThree);
        }
        else {
            // Without a canopy tag the cooldown is derived from the level: 1 for a level of 0 or
            // 1, otherwise equal to the level. For example, level 4 gives a cooldown of 4.
            int cd = 1;
            if (level > 1)
                cd += level - 1;

            // setCooldown clamps to 0..200 and syncs cooldownSync.
            setCooldown(cd);
        }

        if (NbtHelper.hasKey(nbt, ageTag)) {
            // The age tag restores healthValue and the synced ageValue.
            healthValue = NbtHelper.getInt(nbt, ageTag);
            field_70180_af.func_187227_b(ageValue, (int)healthValue);
        }
        if (NbtHelper.hasKey(nbt, hideTag)) {
            prepareHide();
            updateHideState();
        }

        //Check effects.
        if (MOVES != null)
            for (int i = MOVES.SKILL.size() - 1; i >= 0; i--) {
                MoveSkills.ActiveEffect effect = MOVES.SKILL.get(i);

                if (NbtHelper.hasKey(nbt, effect.skill.skillKey)) {
                    setEffectValue(i, NbtHelper.getByte(nbt, effect.skill.skillKey));

                    if (effect.skill.hasToggle)
                        applyEffect(effect, i, NbtHelper.getByte(nbt, effect.skill.toggleKey));
                }
            }

        // getItemInventory builds its slots on first use here, sized by the BOOST level current at
        // load.
        if (NbtHelper.hasKey(nbt, "soltenex.friends.inventory"))
            getItemInventory().deserialize(NbtHelper.getCompound(nbt, "soltenex.friends.inventory", 10));
        if (NbtHelper.hasKey(nbt, "soltenex.friends.equipment"))
            getArmorInventory().deserialize(NbtHelper.getCompound(nbt, "soltenex.friends.equipment", 10));

        if (NbtHelper.hasKey(nbt, posXTag) && NbtHelper.hasKey(nbt, posYTag) && NbtHelper.hasKey(nbt, posZTag)) {
            int i = NbtHelper.getInt(nbt, posXTag);
            int j = NbtHelper.getInt(nbt, posYTag);
            int k = NbtHelper.getInt(nbt, posZTag);
            homePos = new BlockPos(i, j, k);

            // The home position tags are removed after reading, so the passed compound no longer
            // holds them afterwards.
            NbtHelper.removeTag(nbt, posXTag);
            NbtHelper.removeTag(nbt, posYTag);
            NbtHelper.removeTag(nbt, posZTag);
        }

        // Randomises the tick counter to 0..1999, so mounts loaded together fall on different
        // ticks for the field_70173_aa modulo checks in livingTick.
        field_70173_aa = RandomHolder.rand.nextInt(2000);
        initAppearance();
        initBehaviour();

        //Update flags.
        applyFlags(true, false);

        // A stored health marks the mount tamed even when no owner was found above, then applies
        // that health.
        if (NbtHelper.hasKey(nbt, healthKey)) {
            tamed = true;
            func_70606_j(NbtHelper.getFloat(nbt, healthKey));
        }
    }
    private int syncedValue = 0;

    public final boolean isTamed() {
        // A non-null hasTargetEntry takes precedence over the synced hasTarget value.
        if (hasTargetEntry != null) {
            return hasTargetEntry.func_187206_b();
        }

        return (Boolean)field_70180_af.func_187225_a(hasTarget);
    }

    public final void setTamed(boolean value) {
        // Writes only the synced flag. isTamed reads hasTargetEntry first when one exists.
        field_70180_af.func_187227_b(hasTarget, value);
    }

    @Override
    public final boolean isSitting() {
        // Returns the local field. The client refreshes it from isSitting on even ticks.
        return sitting;
    }

    public final void setSitting2(boolean value) {
        sitting = value;
        // Navigation stops on sitting down only when EntityHelper.isValidState reports false. The
        // synced flag is written in both cases.
        if (!EntityHelper.isValidState(this)) {
            if (value) {
                getNavigator().stop();
            }
        }

        field_70180_af.func_187227_b(isSitting, value);
    }

    @Override
    protected void markNavigationDirty() {
        // Only marks the navigation dirty for later handling.
        navigationDirty = true;
    }

    // Hits the recorded nearby entities, then replaces the recorded list with an empty one.
    private void attackNearbyEntities(int partyMultiplier) {
        // A positive multiplier gives a 1 in (multiplier + 1) chance of going on, so 2 gives 1 in
        // 3. Zero or less always goes on.
        if (partyMultiplier > 0 && RandomHolder.rand.nextInt(partyMultiplier + 1) != 0) {
            return;
        }

        // Reads the recorded list through ReflectionHelper. Entries are hit from last to first.
        List<Entity> nearbyEntities = (List<Entity>) ReflectionHelper.getFieldValue(ReflectFieldKeys.nearbyEntitiesKey, this);
        if (nearbyEntities != null && !nearbyEntities.isEmpty()) {
            List<Entity> emptyList = new ArrayList<>();

            for (int i = nearbyEntities.size() - 1; i >= 0; i--) {
                Entity entity = nearbyEntities.get(i);
                // Non-living entries are hit without checks, while living ones need
                // canAttackTarget against the current target.
                if (!(entity instanceof LivingEntity) || canAttackTarget((LivingEntity) entity, target)) {
                    // Hit id 3 with a boost of -1, which getBonusDamage turns into baseDamage.
                    attackWithItem(entity, 3, false, -1.0F);
                }
            }

            // The swing and sound play once for a non-empty list. Then the list is replaced with
            // an empty one, so the same entries are not hit again.
            func_184609_a(Hand.MAIN_HAND);
            world.func_184148_a(null, posX, posY, posZ, SoundEvents.field_187721_dT, func_184176_by(), 1.0f, 1.0f);
            ReflectionHelper.setFieldValue(ReflectFieldKeys.nearbyEntitiesKey, this, emptyList);
        }
    }

    public UUID getOwnerUuid() {
        // An empty Optional becomes null.
        return field_70180_af.func_187225_a(ownerKey).orElse(null);
    }

    public void setOwnerUuid(UUID uuid) {
        // The owner is written only while uuidSetPending is set, and the flag is cleared
        // afterwards, so a second call needs it set again. A null argument clears the owner.
        if (uuidSetPending) {
            field_70180_af.func_187227_b(ownerKey, Optional.ofNullable(uuid));
        }

        uuidSetPending = false;
    }

    public LivingEntity getOwner() {
        // In a valid state the owner is looked up by UUID through world.func_217371_b. Otherwise
        // the current target is returned as the owner.
        if (EntityHelper.isValidState(this)) {
            UUID uuid = getOwnerUuid();
            return uuid == null ? null : world.func_217371_b(uuid);
        } else {
            return target;
        }
    }

    public boolean isOwner(LivingEntity living) {
        LivingEntity owner = getOwner();
        // Matches by identity or by equal UUID. A UUID match on a different player instance is
        // reported to NbtHelper while the state is not valid.
        boolean equality1 = owner == living;
        boolean equality2 = owner != null && owner.func_110124_au().equals(living.func_110124_au());
        if (!EntityHelper.isValidState(this) && !equality1 && equality2 && living instanceof PlayerEntity) {
            NbtHelper.notifyOwnerInteraction(this, (PlayerEntity)living);
        }

        return equality1 || equality2;
    }

    // Needs rest when the player is hungry, below 70% health, or while fleeing.
    private final void updateNeedsRest() {
        if (target != null && !disabled) {
            // Assumes the target is a player. The flag is set when its food level is below 12, its
            // health is under 70%, or fleeLevel is above 0.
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
        // Modes outside 0..2 leave the type null and spawn nothing.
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
            // Seven particles at random points within ±width around x and z and up to the height,
            // each with a small Gaussian drift.
            for (int num = 0; num < 7; num++) {
                double velX = RandomHolder.rand.nextGaussian() * 0.02;
                double velY = RandomHolder.rand.nextGaussian() * 0.02;
                double velZ = RandomHolder.rand.nextGaussian() * 0.02;
                EntityHelper.spawnParticle(particleType, posX + RandomHolder.rand.nextFloat() * width * 2.0f - width, posY + RandomHolder.rand.nextFloat() * height, posZ + RandomHolder.rand.nextFloat() * width * 2.0f - width, velX, velY, velZ);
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
        // Acts only when the nearest player is at least 16 away for a tamed mount (64 for a wild
        // one). Close searches below distance 4 (8) count up, and the sitting state refreshes from
        // the fourth such call (eleventh when wild). The counter is not reset there, so later
        // close calls keep refreshing it.
        if (closestPlayer >= (isTamed ? 16 : 64)) {
            int minSearchDistance = isTamed ? 4 : 8;
            if (!SpawnConfig.searchAllowed || distance >= minSearchDistance) {
                SpawnConfig.searchBlocked = false;
                searchCounter = 0;
            } else {
                int searchTickDelay = isTamed ? 3 : 10;
                if (searchCounter++ >= searchTickDelay) {
                    refreshSitting(isTamed);
                }
            }
        }

        // Resets the search once a target is present, no attacker exists and idleTicks has passed
        // searchCooldown.
        if (isReadyToSearch()) {
            resetSearch();
        }
    }

    public void onPlayerFeed(PlayerEntity entity) {
        // Applies only when EntityHelper.isValidState is false and a healing effect is active, and
        // starts 100 ticks of healCooldown.
        if (!EntityHelper.isValidState(this) && getEffectAmplifier(ModEffects.healingEffect) > 0) {
            getNavigator().stop();
            playFeedEffects();
            healCooldown = 100;
        }
    }

    @Override
    protected void updateDimensions() {
        // Restores the default hitbox when either dimension is zero or negative.
        if (width <= 0.0f || height <= 0.0f) {
            setSize(0.4375f, 1.4f);
        }
    }

    @Override
    protected void updateSizeForState() {
        // Sitting or carrying lowers the height to 0.9625. Sleeping with onBed set uses 0.5 by
        // 0.45. Otherwise the mount keeps its standing size.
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
        // Copies synced values into fields on the client. The mapping does not follow the
        // parameter names: moodLevel comes from attackMode, canAttackPlayers from sittingFlag,
        // sittingState from angryKey, moodValue from expressionParam and fleeLevel from attackKey.
        stateValue = field_70180_af.func_187225_a(stateKey);
        bondLevel2 = field_70180_af.func_187225_a(bondLevel);
        affection = field_70180_af.func_187225_a(affectionParam);
        moodLevel = field_70180_af.func_187225_a(attackMode);
        level = (byte) (int) field_70180_af.func_187225_a(comboCountParam);
        canAttackPlayers = field_70180_af.func_187225_a(sittingFlag);
        sittingState = field_70180_af.func_187225_a(angryKey);
        moodValue = field_70180_af.func_187225_a(expressionParam);
        collarColor = field_70180_af.func_187225_a(collarKey);
        fleeLevel = field_70180_af.func_187225_a(attackKey);
        syncedValue = updateNeedsRest2();
    }

    public void registerEntityId() {
        // Sent by the client once the mount has been seen tamed for 40 of its ticks.
        PacketChannel.sendEntityId(func_145782_y());
    }

    @Override
    public void onFirstUpdate() {
        // Registers with NbtHelper only on the first call. Later calls just keep registeredTick at
        // 2.
        if (registeredTick == Integer.MIN_VALUE) {
            NbtHelper.add(this);
        }

        registeredTick = 2;
    }
    private byte stage = 0;
    protected byte moodThreshold = 0;
   
    private byte slowCooldown = 0;
    
    @Override
    protected void livingTick()
    {
        // Computed before the side split but used only by the server branch.
        boolean canTick = EntityHelper.canTick(this);
        if (EntityHelper.isRemote(this))
        {
        	// A client mount that was not shown at its first check hides again and skips the rest
        	// of the tick.
        	if (!isCharged())
        	{
        		this.updateHideState();
            	return;
        	}
	    	// Clamp the halved position delta
	    	double limit = 0.5D;
	    	// Velocity is half the movement since the last tick, clamped to ±0.5 on each axis, so
	    	// moving 3 blocks in x gives 1.5, which is cut to 0.5. The previous velocity is set to
	    	// the same values.
	    	double dx = (this.posX - this.field_70169_q) * limit;
    		double dy = (this.posY - this.field_70167_r) * limit;
    		double dz = (this.posZ - this.field_70166_s) * limit;
        	if (dx > limit) dx = limit;
        	else if (dx < -limit) dx = -limit;
    		
    		if (dy > limit) dy = limit;
        	else if (dy < -limit) dy = -limit;
        	
        	if (dz > limit) dz = limit;
    		else if (dz < -limit) dz = -limit;
	    	this.velX = dx;
	    	this.velY = dy;
	    	this.velZ = dz;	    	
	    	this.prevVelX = this.velX;
	    	this.prevVelY = this.velY;
	    	this.prevVelZ = this.velZ;
	        updateClientMotion();
	        updateRegion();
	        
	        // With the post-increment, registerEntityId fires once, on the call where tamedTicks
	        // was exactly 40.
	        if (isTamed() && tamedTicks++ == 40)
	        {
	        	registerEntityId();
	        } 
	        // Spawns particles on the even ticks 162..198 of each 200-tick cycle, 19 times per
	        // cycle, while happiness is at least 99.
	        if (this.field_70173_aa % 200 > 160 && this.field_70173_aa % 2 == 0 && this.happiness >= 99)
	        {
	        	EntityHelper.spawnEntityParticles(this, 1, true);
	        }
	        // A linked controller that is no longer valid is dropped. While it is valid, synced
	        // values are copied on each client tick.
	        if (controller instanceof LinkedController)
	        {
	        	if (ClientHolder.isControllerValid(controller))
	        	{
	        		syncFromDataManager();
	        	} else controller = null;
	        }
	        // On even ticks, copies synced flags into local fields. stage is refreshed only while
	        // healTimer2 is non-zero.
	        if (this.field_70173_aa % 2 == 0)
	        {
		        this.cowering = this.field_70180_af.func_187225_a(cowerKey);
		        this.isFrozen = this.field_70180_af.func_187225_a(sleepingKey);
		        this.onBed = this.field_70180_af.func_187225_a(bedKey);
		        this.colorVariant = this.field_70180_af.func_187225_a(moodKey);
		        this.healTimer2 = this.field_70180_af.func_187225_a(litterSizeKey);
		        if (healTimer2 > 0)
		        {
		        	this.stage = this.field_70180_af.func_187225_a(ageStage);
		        }
		        this.isSwimming = this.field_70180_af.func_187225_a(swimmingKey);
		        this.flyState = this.field_70180_af.func_187225_a(flyingKey);
		        this.sitting = this.field_70180_af.func_187225_a(isSitting);
	        }
	        if (this.field_70173_aa % 40 == 0)
			{
	        	updateArmorDisplay();
			}
			// On ticks that are multiples of 45, for tamed mounts Canopy allows, spawns one
			// particle for kinds 1..9 within ±particleSpread of the mount, at the height
			// bondTicksHeight gives.
			if (this.field_70173_aa % 45 == 0 && isTamed() && Canopy.shouldShowParticles(this))
	        {
				this.particleType = this.field_70180_af.func_187225_a(particleTypeKey);
	            if (particleType > 0)
	            {
	                Particle particle = null;
	                double px = this.posX + (double)(RandomHolder.rand.nextFloat() * particleSpread * 2.0F) - (double)particleSpread;
	                double py = this.bondTicksHeight();
	                double pz = this.posZ + (double)(RandomHolder.rand.nextFloat() * particleSpread * 2.0F) - (double)particleSpread;
	                
	                switch(particleType)
	                {
	                    case 1:
	                        particle = AnimatedBillboardParticle.createFlame(this.entityWorld, px, py, pz);
	                        break;
	                    case 2:
	                        particle = AnimatedBillboardParticle.createSpell(this.entityWorld, px, py, pz);
	                        break;
	                    case 3:
	                        particle = AnimatedBillboardParticle.createHeart(this.entityWorld, px, py, pz);
	                        break;
	                    case 4:
	                        particle = AnimatedBillboardParticle.createNote(this.entityWorld, px, py, pz);
	                        break;
	                    case 5:
	                        particle = AnimatedBillboardParticle.createSpark(this.entityWorld, px, py, pz);
	                        break;
	                    case 6:
	                        particle = AnimatedBillboardParticle.createSnowflake(this.entityWorld, px, py, pz);
	                        break;
	                    case 7:
	                        particle = AnimatedBillboardParticle.createGlow(this.entityWorld, px, py, pz);
	                        break;
	                    case 8:
	                        particle = AnimatedBillboardParticle.createCloud(this.entityWorld, px, py, pz);
	                        break;
	                    case 9:
	                        particle = AnimatedBillboardParticle.createReload(this.entityWorld, px, py, pz);
	                        break;
	                } 
	                // The instanceof test also skips the null particle left by an unknown kind.
	                if (particle instanceof AnimatedBillboardParticle)
	                {
	                	((AnimatedBillboardParticle)particle).followEntity(this);
	                    EntityHelper.addParticle(particle);
	                }
	            }
	        }
        		// Flee state is re-evaluated at the end of each client tick that got this far.
        		this.updateFleeState();
        }
        else
        {
        	// An uninitialised server mount hides and skips the tick.
        	if (!this.initialized)
        	{
        		this.prepareHide();
        		this.updateHideState();
        		return;
        	}
        	
        	// Runs before the canTick gate, so it happens even on ticks that stop right after.
        	Mob.serverPreTick(this);
        	if (!canTick)
        	{
        		return;
        	}
        	if (!this.isSettled()) this.settle();
			// Velocity is saved before the movement update, so prevVel holds the value from the
			// last tick.
			this.prevVelX = this.velX;
	    	this.prevVelY = this.velY;
	    	this.prevVelZ = this.velZ;

	    	this.updateMovement();
	        this.updateRotation();
	        decrementCooldown(); 
	        this.updateAI(); 
	        this.updateTasks();
	        
		    if (swingQueued) 
		    {
		    	this.func_184609_a(Hand.MAIN_HAND);
		    }
		    
		    updateEquipment();
	        
	        // Regeneration accumulates in healthBuffer. applyHealthStep fires when the whole part
	        // changes, so 2.7 plus 0.5 gives 3.2, a step of 3 against a last step of 2.
	        if (this.healthBuffer < this.healthBufferMax)
	        {
	        	this.healthBuffer += getRegenRate();
	        	float tempInt = this.healthBuffer - (this.healthBuffer) % 1.0F;  
	        	if (tempInt != this.lastHealthStep) this.applyHealthStep(tempInt);
	        }

	        if (healCooldown > 0)
	        {
	            healCooldown--;
	        } 
	        
	        boolean tamed = isTamed();	     
	        LivingEntity entity = getOwner();
	        boolean ownerInRange = false;
	        if (entity != null)
	        {
	        	ownerInRange = EntityHelper.isOwnerInRange(this, entity);
	        }	 	        
	        // Casts the owner to a player once it is in range.
	        int ownerSpectating = ownerInRange && ((PlayerEntity)entity).func_175149_v() ? 1 : 0;

	        float healthRatio = this.getHealthRatio();
		    // equipTimer is decremented by this test on each call. The block runs on the call
		    // where it passes -1 and, once negative, on serverTicks multiples of 200.
		    if ((equipTimer--) == -1 || equipTimer < 0 && serverTicks % 200 == 0) 
			{
			    ItemStack stack = findUsableStack(false);
			    if (!stack.func_190926_b())
					{                                          
			        // Slot 8 does nothing. A positive slot other than 4 swings and moves the stack
			        // to slot 4 after 6 ticks. Slot 4 or a slot below 1 equips it into slot 8.
			        int slot = this.getEquipSlot(stack);
			        int targetSlot = 4;
			        if (slot == 8)
					{
			        	//nothing
			        } 
			        else 
			        {
			            if (slot > 0 && slot != targetSlot) 
									{
			                if (slot != targetSlot) 
											{
			                    this.func_184609_a(Hand.MAIN_HAND);                            
			                    this.equipStackWithDelay(stack, targetSlot, 6);
			                }
			            } 
									else 
									{
										    this.equipStack(stack, 8);
			            }
			        }
			    }
			}
	        
	        // Execute every second
	        if (serverTicks % 20 == 0)
	        {
	            // attackCooldown2 counts down by one on these 20-tick steps.
	            if(attackCooldown2 > 0)
	            {
	                this.attackCooldown2--;
	            }
	
	            // Dead references to the last attacker and the last target are dropped.
	            if (lastAttacker != null && !EntityHelper.isAlive(lastAttacker))
	            {
	                lastAttacker = null;
	            }
	
	            if (lastTarget != null && !EntityHelper.isAlive(lastTarget))
	            {
	                lastTarget = null;
	            }
	
	            if (tamed) this.updateNeedsRest();
	    
	            //Decrements the alert timer
	            if (this.alertTimer > 0)
	            {
	                this.alertTimer--;
	            }
	            updateSearchTimer();
	            // An anchor farther than 12 blocks (144 squared) is released.
	            if (this.anchor != null && EntityHelper.distanceSq(this, this.anchor) > 144.0D)
	            {
	            	this.clearAnchor();
	            }
	            else if (this.pathHelper.idle)
	            {
	            	// On the idle path a wild mount searches. A tamed one searches only when hurt
	            	// within the last step and below 70% health, and otherwise clears its search
	            	// target.
	            	if (tamed)
	            	{
			            if (this.recentlyHurt && healthRatio < 0.7F) this.searching = true;
			            else this.setSearchTarget(null);
			    	}
	    			else this.searching = true;
	            }
				else if (!this.canUseTarget() && !disabled && this.getThreat() == null && this.mode == 1)
				{
		        	// Without a usable target, threat or disabled state in mode 1, searching needs
		        	// bond 5 or more with affection 20 or more, or a 1 in 32 roll while affection
		        	// is below 10, plus a tool-like main-hand item.
		        	if (this.bondLevel2 >= 5 && this.affection >= 20 || RandomHolder.rand.nextInt(4) == 0 && this.affection < 10 && RandomHolder.rand.nextInt(8) == 0)
					{
			    	 	ItemStack stack = this.func_184614_ca();
			    	 	this.holdingHoe = stack.func_77973_b() instanceof HoeItem;
			    	 	if (EntityHelper.isToolLike(stack)) this.searching = true;
			    	 	else this.searching = false;
					}
					else this.searching = false;
				}
				else this.searching = false;
				// Cleared on each 20-tick step, so recentlyHurt only covers hits since the last
				// step.
				this.recentlyHurt = false;
	        }
	        
	        if (serverTicks % 200 == 0)
	        {
	        	// On multiples of 200: a 1 in 3 chance to hit the recorded nearby entities, a
	        	// slowCooldown step, and a fresh disabled value.
	        	this.attackNearbyEntities(2);
	           
	        	if(this.slowCooldown > 0) this.slowCooldown--;

	             disabled = getFearLevel(this.target) > 0 || this.moodLevel < 0;
	             if (tamed)
	             {
	            	 // Tamed mounts follow an owner in range who is not spectating, unless
	            	 // staying. Wild mounts gain one point of wildness.
	            	 if (!this.staying && ownerInRange && ownerSpectating == 0) this.followOwner();
	             }
	             else this.increaseWildness(1);
	        }
	        
	        if (serverTicks % 10 == 0)
	        {
	        	// restTimer counts down on multiples of 10 while there is no threat, the mount is
	        	// on the ground and unhurt. Failing any of these zeroes it.
	        	if (this.restTimer > 0)
	            {
	            	if (this.getThreat() == null && this.surroundings.isOnGround() && this.field_70737_aN == 0) this.restTimer--;
	                else this.restTimer = 0;
	            }
	        }
	        
	        if (this.canMove())
	        {
	        	if (this.surroundings != null)
	        	{
	        		boolean onGround = this.surroundings.isOnGround();

	        		this.pathHelper.update(this.surroundings);

	        		byte swimState;
	        		// Dive handling applies only when diveChance is positive and the mount is in
	        		// water: the feet, and the head too unless amphibious.
	        		if (this.diveChance > 0)
	        		{
	        			if (EntityHelper.isWater(this.blockAccess, this.feetState, this.feetPos) && (!this.amphibious || EntityHelper.isWater(this.blockAccess, this.headState, this.headPos)))
	        			{
	        				// With the head out of water, airborne and below the surface top, the
	        				// dive stops.
	        				if (!EntityHelper.isWater(this.blockAccess, this.headState, this.headPos) && !onGround && this.surroundings.getSurface().getTopPos().y > this.posY)
	        				{
	        					this.diveState = 0;
		        				this.diveTimer = 0;
	        				}
	        				else
	        				{
	        					if (this.diveTimer <= 0)
			        			{
			        				// A dive starts with 20..20+maxDiveTime ticks when the mount
			        				// is airborne more than a block above the path target, or with
			        				// a shorter random length on 60-tick multiples at 1 in
			        				// diveChance.
			        				if (!onGround && this.pathHelper.v3D.y + 1.0D < this.posY)
			        				{
			        					this.diveTimer = 20 + RandomHolder.rand.nextInt(this.maxDiveTime);
			        				}
			        				else if (this.serverTicks % 60 == 0 && RandomHolder.rand.nextInt(this.diveChance) == 0)
			        				{
			        					this.diveTimer = 20 + RandomHolder.rand.nextInt(this.maxDiveTime / 3);
			        				}
			        			}

			        			if (this.diveTimer > 0)
			        			{
			        				// While diving, air above 100 gives dive state 1 and less air
			        				// gives 2.
			        				if (this.func_70086_ai() > 100) this.diveState = 1;
			        				else this.diveState = 2;
			        			}
			        			else this.diveState = 0;
	        				}
	        			}
	        			else
	        			{
	        				this.diveState = 0;
	        				this.diveTimer = 0;
	        			}
	        		}

	        		// Swim state is 2 while diving in state 2. With the body in water, a
	        		// non-amphibious mount with its eyes under gets 2 when airborne or 1 on the
	        		// ground, and otherwise -1. A dry body gives 0.
	        		if (this.diveState == 2) swimState = 2;
	        		else if (EntityHelper.isWater(this.blockAccess, this.bodyState, this.bodyPos))
	        		{
	        			if (!amphibious && EntityHelper.isWater(this.blockAccess, this.eyeState, this.eyePos)) swimState = (byte)(!onGround ? 2 : 1);
	        			else swimState = -1;
	        		}
	        		else swimState = 0;
	        		if (swimState != this.isSwimming)
	        		{
	        			this.isSwimming = swimState;
	        			this.field_70180_af.func_187227_b(swimmingKey, swimState);
	        		}

	        		// An airborne amphibious mount in swim state -1 rises by 0.01 each tick.
	        		if (this.amphibious && this.isSwimming < 0 && !onGround) this.posY += 0.01D;
	        		
	        		if (this.canFly())
		        	{
	        			// isFly holds this.isFly from before the update. flyState is compared with
	        			// it and synced when they differ.
	        			byte isFly = this.isFly;
		        		// Flying is allowed away from water below, when not perched or landing.
		        		// Amphibious mounts fly only while airborne below the surface top and stop
		        		// on landing.
		        		if (!EntityHelper.isWater(this.blockAccess, this.belowState, this.belowPos) && (!onGround || !EntityHelper.isWater(this.blockAccess, this.feetState, this.feetPos)) && !this.isPerched() && !this.isLanding())
		        		{
				        	if (!this.amphibious)
				        	{
				        		if (!this.grounded) this.isFly = 1;
				        	}
				        	else
				        	{
				        		if (!onGround)
				        		{
				        			if (this.surroundings.getSurface().getTopPos().y > this.posY) this.isFly = 1;
				        		}
				        		else
				        		{
				        			this.isFly = 0;
				        		}
				        	}
		        		}
		        		else
		        		{
				        	this.isFly = 0;
		        		}
		        		
		        		if (this.isFly > 0)
				        {
		        			// A flying mount reports 2 when airborne with horizontal speed and 1
		        			// otherwise.
		        			isFly = (byte)(!onGround && this.velX * this.velX + this.velZ * this.velZ != 0.0D ? 2 : 1);
				        }
	
				        if (isFly != this.flyState)
				        {
				        	this.flyState = isFly;
				        	this.field_70180_af.func_187227_b(flyingKey, isFly);
				        } 
		            }
	        	}
	        }
	        this.updateTargets();
	        if (serverTicks % 5 == 0)
	        {   
	            // On multiples of 5, the alarm follows the presence of a threat, and health rises
	            // by 0.075, or five times that (0.375) while sleeping.
	            if (this.getThreat() != null) this.setAlarmed(true);
	
	            else this.setAlarmed(false);
	            
	            float healAmount = 0.075F;
	            if (this.func_70608_bn()) 
	            {
	                healAmount *= 5.0F;
	            }           
	            this.func_70691_i(healAmount);
	            
	            // Growth advances by 1 while healTimer2 is non-zero and resets to 0 otherwise.
	            if (healTimer2 > 0)
				{
					advanceGrowth(1);
				}
				else setGrowth(0);
	        }
	
	        //Runs once every 1200 ticks, which is once per minute
	        if (serverTicks % 1200 == 0 && UpdateChecker.isUpdateAvailable())
	        {   
	            // Supplies are requested when primary stock is below 100 or secondary stock below
	            // 30.
	            if (this.primaryStock < 100.0 || this.secondaryStock < 30.0)
	            {
	            	this.requestSupplies();
	            }
	            if (tamed)
	            {
	            	// Decay on these 1200-tick steps: a tamed mount with its owner near loses 1
	            	// energy and a wild one 2, affection drops by 0 or 1, and a tamed mount's
	            	// negative mood rises by 1.
	            	if (ownerInRange)
		            {
		            	if (this.bondLevel2 > 0) this.reduceEnergy(1);
		            	if (this.affection > 0) this.decreaseAffection(RandomHolder.rand.nextInt(2));
		            }
	            	
	            	if (this.moodLevel < 0) this.increaseKarma(1);
	            }
	            else
	            {
	            	if (this.bondLevel2 > 0) this.reduceEnergy(2);
	            	if (this.affection > 0) this.decreaseAffection(RandomHolder.rand.nextInt(2));
	            }
	        }
	        
	        // This stuff should only occur when tamed
	        if (tamed)
	        {
	            if (serverTicks % 200 == 0)
	            {             
	                // inventoryFull ends up false only when the stored armor stack is non-empty
	                // and at its max count.
	                ItemStack stack = this.getArmorInventory().getStoredStack();
	                
	                if (!stack.func_190926_b() && stack.func_190916_E() >= stack.func_77976_d())
	                {
	                    inventoryFull = false;
	                }
	                else inventoryFull = true;
					
					// Half the time while awake, a disabled mount drops its armor inventory,
					// clears its display, loses a mood point if its mood is positive, and
					// detaches.
					if (RandomHolder.rand.nextInt(2) == 0 && !this.func_70608_bn())
	                {
						if (this.disabled)
						{
							EntityHelper.dropInventory
								(this, this.getArmorInventory());

							this.setDisplayedArmor(ItemStack.field_190927_a);
							
							if (this.moodLevel > 0) this.decreaseKarma(1);
							
							this.attach(false);
						}


						if (this.bondLevel2 <= 0)
						{
							// Off-hand strength is 10 - nextInt(range). feedLevel 0 gives 2..10,
							// feedLevel 1 gives range 5 (9 × 0.6 truncated) so 6..10, feedLevel 2
							// gives 1 so exactly 10, and higher levels go negative and are set to
							// 1.
							int range = 9;
							if (this.feedLevel > 0)
							{
								range *= 1.0F - ((float)this.feedLevel * 10 / 25.0F);
								if (range < 0)
								{
									range = 1;
								}
							}
							this.useOffHandItem(10 - RandomHolder.rand.nextInt(range));
						}


						// Alignment drifts down while energy and alignment are positive. With no
						// energy and alignment below 100, a positive mood drops first, and
						// otherwise alignment rises.
						if (this.bondLevel2 > 0 && this.colorIndex > 0)
						{
							this.adjustMoralAlignment(-1);
						}
						else
						{
							if (this.bondLevel2 <= 0 && this.colorIndex < 100)
							{
								if (this.moodLevel > 0) this.decreaseKarma(1);
								else this.adjustMoralAlignment(1);
							}
						}						
	                }

	            }      
	            if (this.collarColor != 0 && !this.disabled)
	            {
	                // Tries pickups on each tamed tick while the collar is non-zero and the mount
	                // is not disabled, passing null instead of a particular item.
	                this.tryPickupItem(null);
	            }
	            if (this.field_70173_aa % 20 == 0)
	            {
	            	this.updateArmorDisplay();
	                // On multiples of 20 the mood look is chosen. It becomes non-zero only when
	                // the mount is not disabled, unthreatened, awake, with its owner near and not
	                // spectating, mood at least twice moodThreshold, and bond below 7 or affection
	                // below 10.
	                int unthreatened = this.field_70737_aN == 0 && this.getThreat() == null ? 1 : 0;
	                byte newVariant = 0;
	                if (!this.disabled && !canUseTarget() && unthreatened != 0 && ownerInRange && ownerSpectating == 0 && !isFrozen && moodLevel >= moodThreshold * 2 && (bondLevel2 < 7 || affection < 10))
	                {   
	                	// Above mood 50, look 4 stays while the owner is within 5 blocks and
	                	// otherwise drops to 0. Within 1 block look 1 becomes 2 or 3 at random and
	                	// other looks stay, and farther away the look is 1. Mood 50 or less gives
	                	// 1.
	                	if (this.moodLevel > 50)
	                	{
	                		if (this.colorVariant == 4)
	                		{
	                			if (EntityHelper.distanceSq(this, entity) < 25.0D) newVariant = this.colorVariant; 
	                		}
	                		else
	                		{
	                			if (EntityHelper.distanceSq(this, entity) <= 1.0D)
	    	                	{
	    	                    	if (this.colorVariant == 1) newVariant = (byte)(RandomHolder.rand.nextInt(2) + 2);
	    	                    	else newVariant = this.colorVariant;
	    	                	}
	    	                	else newVariant = 1;
	                		}
	                	}
	                	else newVariant = 1;
	                }
					
					if (newVariant != this.colorVariant)
					{
						// A change has a 1 in 3 chance to credit a player target with a stat: one
						// stat for look 1 and another for 2 and up.
						if (RandomHolder.rand.nextInt(3) == 0 && this.target instanceof PlayerEntity)
						{  
							if (newVariant == 1)
							{	
								((PlayerEntity)this.target)
								.func_71029_a(ModStats.MOUNT_CALMED);
							}
							else if (newVariant >= 2)
							{
								((PlayerEntity)this.target)
								.func_71029_a(ModStats.MOUNT_EXCITED);
							}
						}
						
						
						this.setVariant(newVariant);							
					}
					
					// The mount counts as content only at look 0.
					if (this.colorVariant != 0) this.isContent = false;
					else this.isContent = true;
					
					if (this.complainTimer > 0) this.complainTimer--;
					
					// With no living threat, petCooldown decays and attackCount resets when
					// feedCounter is 0. With one, petCooldown clears and attackCount counts up,
					// and once past 20 the complaint timer starts at 30, 60, 90 and 120.
					if (!EntityHelper.isAlive(this.getThreat()))
					{	
						if (this.petCooldown > 0)
						{
							this.petCooldown--;
						}
						
						if (this.feedCounter == 0)
						{
							this.attackCount = 0;					
						}
					}
					else
					{
						this.petCooldown = 0;
						if (this.sitting)
						{
							if (this.attackCount <= 0) this.attackCount = 1;
						}
						else
						{
							if (this.attackCount++ > 20 && this.attackCount % 30 == 0) this.complainTimer = 15;
						}
					}
					if (this.resetTimer > 0)
					{
						// When resetTimer runs out, the petting counter healTimer starts over.
						this.resetTimer--;
						if (this.resetTimer <= 0) this.healTimer = 0; 
					}	                
	            } 
	            
	            if (this.field_70173_aa % 40 == 0)
    	        {
                	byte newParticleType = 0;
        	        boolean eager = this.moodLevel > 50 && !canUseTarget();
        	        
        	        // On multiples of 40 the particle is chosen by priority: 4 while sleeping, 8
        	        // in liquid, 9 while a hand task runs, 2 when cowering or at 20% health or
        	        // less. Otherwise 3 when hurt, attacking or at half health, 5 when recently
        	        // petted above 75%, 7 at stage 99, then odd stages and bond or affection
        	        // checks.
        	        if (this.func_70608_bn()) newParticleType = 4;
        	        else if (this.surroundings != null && !this.surroundings.liquid.isEmpty()) newParticleType = 8;
        	        else if (this.mainHandTask.ticksLeft > 0 || this.offHandTask.ticksLeft > 0) newParticleType = 9;
                	else if (!this.isCowering() && !(healthRatio <= 0.2F))
                	{
                		if (this.field_70737_aN != 0 || this.attackCount != 0 || healthRatio <= 0.5F) newParticleType = 3;
                    	else if (this.petCooldown > 0 && healthRatio >= 0.75F) newParticleType = 5;
                    	else if (this.stage == 99) newParticleType = 7;
                    	else if (this.stage % 2 == 1) newParticleType = 3;
                        else if (eager && bondLevel2 <= 7)
                        {
                            if (ownerInRange && ownerSpectating == 0) newParticleType = 2;
                            else newParticleType = 3;
                        }
                        else if (eager && this.affection < 5)
                        {
                        	if (ownerInRange && ownerSpectating == 0) newParticleType = 6;
                        	else newParticleType = 3;
                        }
                        else if (this.affection <= 0 && this.bondLevel2 <= 0) newParticleType = 3;
                        else if (this.affection >= 20 && this.bondLevel2 >= 10 && healthRatio >= 0.75F) newParticleType = 1;
                	}
                	else newParticleType = 2;
                	
                	// Synced only when the choice changes.
                	if (this.particleType != newParticleType)
                	{
	        	        this.particleType = newParticleType;
	        	        this.field_70180_af.func_187227_b(particleTypeKey, newParticleType);
                	}        	        
    	        }            

				// Nearby experience is collected with the EXPERIENCE_MAGNET upgrade when no target
				// is usable and the mount is not disabled.
				if (!canUseTarget() && !disabled && getUpgradeLevel(Upgrades.EXPERIENCE_MAGNET) > 0)
				{
					this.collectExperience();
				}        
	        }
	        else if (serverTicks % 400 == 0 && this.moodLevel < 0)
	        {
	        	this.increaseKarma(1);
	        }
	        
	        // At 60% health or less, tries the off-hand item with strength 0 on multiples of 15.
	        if (this.serverTicks % 15 == 0 && healthRatio <= 0.6F)
	        {
	        	this.useOffHandItem(0);
	        }
        }
        
    }
   /**
    * Assigned in the static block below. Static initialisers run in textual order when the class
    * loads, so the key exists before func_70088_a registers it.
    */
   private static final DataParameter<Boolean> sleepingKey;

   static {
      sleepingKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
   }

   @Override
   public void callForHelp(final Mob e, final LivingEntity entity) {
      // Goes on only on a 2 in 10 roll, with no attacker and a zero cooldown.
      if (RandomHolder.rand.nextInt(10) > 1 || this.attacker != null || this.cooldown > 0) {
         return;
      }
      this.alertNearby(entity);
   }

   @Override
   protected final void resetMoodIfNoPlayers() {
      // The client zeroes both counters on each call. The server does so on multiples of 180 when
      // it may target players and has one as target, or when any player is within 64 blocks.
      if (this.clientSide) {
         this.field_70708_bq = 0;
         this.moodTimer = 0;
         return;
      }
      if (this.field_70173_aa % 180 == 0 && ((this.canTargetPlayers() && this.target instanceof PlayerEntity) || !EntityHelper.getEntitiesOfClass(PlayerEntity.class, this.world, this.func_174813_aQ().func_186662_g(64.0), null).isEmpty())) {
         this.field_70708_bq = 0;
         this.moodTimer = 0;
      }
   }

   public void resetSearch() {
      // A target farther than 5 keeps the current search timing.
      if (this.target != null && EntityHelper.getDistanceBetween(this, this.target) > 5.0f) {
         return;
      }
      // The new cooldown is 10..29 ticks, and the idle count goes back to 0.
      this.searchCooldown = 10 + RandomHolder.rand.nextInt(20);
      this.idleTicks = 0;
   }

   public boolean isReadyToSearch() {
      return this.target != null && this.attacker == null && this.idleTicks > this.searchCooldown;
   }

   protected void updateSearchTimer() {
      // Only a visible target while not resting counts. Being close enough (or, when avoiding, far
      // enough) resets the search, and otherwise idleTicks rises. In every other case idleTicks
      // falls and can go below zero.
      if (this.target != null && !this.isResting && this.canSeeTarget()) {
         boolean flag = false;
         final double distance = EntityHelper.getDistanceBetween(this, this.target);
         if (this.avoidsTarget) {
            flag = (distance > this.getViewDistance());
         } else {
            flag = (distance < 5.0);
         }
         if (flag) {
            this.resetSearch();
         } else {
            ++this.idleTicks;
         }
      } else {
         --this.idleTicks;
      }
   }

   @Override
   public void func_174812_G() {
      // On a passing chance roll, takes DamageSource.field_76380_i damage equal to 75% of
      // func_110138_aP().
      if (RandomHolder.rollChance()) {
         this.func_70097_a(DamageSource.field_76380_i, this.func_110138_aP() * 0.75f);
      }
   }

   @Override
   protected void updateWakeState() {
      // On the client, or when the mount is not marked invisible, normal wake handling runs.
      // Otherwise the mount becomes visible and NbtHelper applies rest.
      if (EntityHelper.isRemote(this) || !this.isMarkedInvisible()) {
         super.updateWakeState();
         return;
      }
      this.setInvisible(false);
      NbtHelper.applyRest(this);
   }

   protected boolean tryAlarmNearby() {
      // Works only on the server with the secondary mod flag. A valid attacker short-circuits to
      // true after resetting the search.
      if (EntityHelper.isRemote(this) || !FakePlayerManager.hasSecondaryModFlag) {
         return false;
      }
      if (EntityHelper.isValidTarget(this.getAttacker())) {
         this.resetSearch();
         return true;
      }
      this.findNearbyTargets();
      for (int i = this.nearbyEntities.size() - 1; i >= 0; --i) {
         final Entity entity = this.nearbyEntities.get(i);
         if (EntityHelper.isValidTarget(entity)) {
            final MobEntity entity2 = (MobEntity)entity;
            // A nearby valid mob owned by, or revenge-targeting, any ArmoredMount also counts. The
            // cast relies on isValidTarget admitting only mobs.
            if (EntityHelper.getLivingOwner(entity2) instanceof ArmoredMount || entity2.func_70643_av() instanceof ArmoredMount) {
               this.resetSearch();
               return true;
            }
         }
      }
      return false;
   }

   @Override
   protected SoundEvent func_184601_bQ(final DamageSource p_184601_1_) {
      // No hurt sound plays while sleeping.
      if (this.func_70608_bn()) {
         return null;
      }
      return ModSounds.hurtSound;
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return ModSounds.deathSound;
   }

   protected boolean isDispleased() {
      if (this.target == null) {
         return false;
      }
      // Integer division: moods 50..100 give 1 (100 / 50 is 2, capped to 1), and lower moods give
      // 0 or less, clamped to 0. So below mood 50 the mount is displeased at bond 0 or less, and
      // from 50 up at bond 7 or less. No target means not displeased.
      float maxAttack = this.moodLevel / 50;
      if (maxAttack > 1.0f) {
         maxAttack = 1.0f;
      }
      else if (maxAttack <= 0.0f) {
         maxAttack = 0.0f;
      }
      return this.bondLevel2 <= maxAttack * 7.0f;
   }

   protected boolean isDark() {
      // True below 60% health, which makes updateSleeping try to sleep.
      return this.getHealthRatio() < 0.6f;
   }

   public void setAtRestPos(final boolean restState) {
      if (this.inventory != null) {
         // Does nothing without the follow goal.
         this.inventory.setPos(this, restState);
      }
   }

   public boolean hasRestPosition() {
      return this.inventory != null && this.inventory.hasPos();
   }

   public boolean isFreeToRest() {
      return !this.hasRestPosition() || this.isResting;
   }

   protected final void updateSleeping(final boolean isDay) {
      // At low health the only thing that happens is a 1 in 12 chance to sleep.
      if (this.isDark()) {
         if (RandomHolder.rand.nextInt(12) == 0) {
            this.setSleeping(true);
         }
         return;
      }
      // wantMatch is true when the world's day state equals isDay.
      final boolean wantMatch = isDay ? this.world.func_72935_r() : !this.world.func_72935_r();
      final boolean isGoingToSleep = RandomHolder.rand.nextInt(8) == 0;
      if (!this.func_70608_bn()) {
         // Falling asleep needs a 1 in 8 roll, matching time, bed spawning allowed, no attacker, a
         // wild mount, no displeasure and freedom to rest. Sleep ticks then reset and the rest
         // cache clears.
         if (isGoingToSleep && wantMatch && !SpawnConfig.noBedSpawn && this.getAttacker() == null && this.isWild && !this.isDispleased() && this.isFreeToRest()) {
            this.setSleeping(true);
            this.setSleepTicks(0);
            this.clearRestCache();
         }
      }
      // wake up when disturbed, hurt, displeased or when the time of day no longer fits
      else if ((!this.isWild && this.getSleepState().isSleepy()) || this.getAttacker() != null || this.field_70737_aN != 0 || this.isDispleased() || (!wantMatch && isGoingToSleep)) {
         this.setSleeping(false);
         this.setSleepTicks(0);
      }
   }

   private void clearRestCache() {
      if (this.equipment != null) {
         this.equipment.clear();
      }
   }

   public boolean func_70608_bn() {
      // Returns isFrozen, so the sleeping checks across this class read it.
      return this.isFrozen;
   }

   public boolean isSleepingAtLeast(final int idleTicks) {
      // A sleeping mount whose getPendingCount is at or above the argument reports false.
      // Otherwise this reports isFrozen.
      if (this.isFrozen && this.getPendingCount() >= idleTicks) {
         return false;
      }
      return this.isFrozen;
   }

   public void setSleeping(boolean sleep) {
      // A mount with no air cannot sleep. The synced flag is written only when the state changes.
      if (this.func_70086_ai() <= 0) {
         sleep = false;
      }
      if (this.isFrozen != sleep) {
         this.field_70180_af.func_187227_b(ArmoredMount.sleepingKey, sleep);
      }
      this.isFrozen = sleep;
   }

   public byte getOnBed() {
      return this.onBed;
   }

   public void setSleepTicks(final int angle) {
      // The int is cast to a byte for both the field and the parameter, so 200 would become -56.
      this.field_70180_af.func_187227_b(ArmoredMount.bedKey, (byte)(this.onBed = (byte)angle));
   }

   public byte getVariant() {
      return this.colorVariant;
   }

   public void setVariant(final byte sound) {
      // This byte overload sets colorVariant and moodKey. The int overload further down sets
      // variant and ageStage instead, so the argument's static type picks which state changes.
      this.field_70180_af.func_187227_b(ArmoredMount.moodKey, (byte)(this.colorVariant = sound));
   }

   public boolean isCowering() {
      // Tamed mounts never report cowering.
      return !this.isTamed() && this.cowering;
   }

   public void setCowering(final boolean angry) {
      // The parameter is written only on a change.
      if (this.cowering != angry) {
         this.field_70180_af.func_187227_b(ArmoredMount.cowerKey, this.cowering = angry);
      }
   }

   public byte getEnergy() {
      return this.bondLevel2;
   }

   public void setEnergy(final byte energy) {
      this.field_70180_af.func_187227_b(ArmoredMount.bondLevel, this.bondLevel2 = energy);
   }

   public void reduceEnergy(final int val) {
      // Floors at 0, so energy 3 minus 5 gives 0.
      int value = this.bondLevel2 - val;
      if (value < 0) {
         value = 0;
      }
      this.field_70180_af.func_187227_b(ArmoredMount.bondLevel, (byte)(this.bondLevel2 = (byte)value));
   }

   public void addEnergy(final int val) {
      // Caps at getMaxEnergy, so 25 + 10 with a maximum of 30 gives 30.
      int value = this.bondLevel2 + val;
      final int limit = this.getMaxEnergy();
      if (value > limit) {
         value = limit;
      }
      this.field_70180_af.func_187227_b(ArmoredMount.bondLevel, (byte)(this.bondLevel2 = (byte)value));
   }

   public int getMaxEnergy() {
      // 30 plus 10 per full 20 points of upgradeThree, so 45 points give 50. The cap of 100 is
      // reached at 140 points.
      int ca = 30 + this.getUpgradeThree() / 20 * 10;
      if (ca > 100) {
         ca = 100;
      }
      return ca;
   }

   public byte getFatigue() {
      return this.affection;
   }

   public void setFatigue(final byte exhausted) {
      this.field_70180_af.func_187227_b(ArmoredMount.affectionParam, (byte)(this.affection = exhausted));
   }
	/**
	 * Read by getStress. Only the registered default of 0 is written in this class.
	 */
	private static final DataParameter<Byte> strengthParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
	/**
	 * Changed by setVariant(int) and synced through ageStage.
	 */
	private byte variant = 0;
	
	public void increaseAffection(int value)
	{
		// Caps at 30 and syncs.
		value = this.affection + value;
		if (value > 30) value = 30;
		this.affection = (byte) value;
		field_70180_af.func_187227_b(affectionParam, affection);
	}
	
	public void decreaseAffection(int value)
	{
		// Floors at 0 and syncs.
		value = this.affection - value;
		if (value < 0) value = 0;
		this.affection = (byte) value;
		field_70180_af.func_187227_b(affectionParam, affection);
	}
	
	public byte getHealTimer2() { return this.healTimer2; }
	
	public void increaseStrength(int value)
	{
		value = this.healTimer2 + value;
		// Caps at 4. The parameter is not written for a fake player, while decreaseStrength writes
		// it in every case.
		if (value > 4) value = 4;
		this.healTimer2 = (byte) value;
		if (!EntityHelper.isFakePlayer(this))
		{
			field_70180_af.func_187227_b(litterSizeKey, healTimer2);
		}
	}
	
	public void decreaseStrength(int value)
	{
		value = this.healTimer2 - value;
		if (value < 0) value = 0;
		this.healTimer2 = (byte) value;
		field_70180_af.func_187227_b(litterSizeKey, healTimer2);
	}
	
	public void setVariant(int pVariant)
	{
		byte ncheck = (byte) pVariant;
		// Unchanged values return early, and fake players skip the write.
		if (ncheck == this.variant) return; // no change
		else
		{
			this.variant = ncheck;
			if (!EntityHelper.isFakePlayer(this))
			{
				field_70180_af.func_187227_b(ageStage, variant);
			}
		}
	}
	
	public byte getAgeStage() { return (Byte)this.field_70180_af.func_187225_a(ageStage); }
	
	public byte getMoodLevel() { return this.moodLevel; }
	
	public void increaseKarma(int value)
	{
		// Non-positive amounts are ignored, and the result caps at 100.
		if (value > 0)
		{
			value = this.moodLevel + value;
			if (value > 100) value = 100;
			this.moodLevel = (byte) value;
			field_70180_af.func_187227_b(attackMode, moodLevel);
		}
	}
	
	public void decreaseKarma(int value)
	{
		// Non-positive amounts are ignored, and the result floors at -100.
		if (value > 0)
		{
			value = this.moodLevel - value;
			if (value < -100) value = -100;
			this.moodLevel = (byte) value;
			field_70180_af.func_187227_b(attackMode, moodLevel);
		}
	}
	
	@Override
	public byte getLevel() { return level; }
	
	@Override
	public void addExperience(int amount)
	{
		// Each gained amount also becomes cooldown points that applyUpgrade and applyEffect spend,
		// clamped at 200 by setCooldown.
		setCooldown(amount + cooldown);
		super.addExperience(amount);
	}
	
	public byte getFeedCounter() { return this.feedCounter; }
	public void addFeedCounter(int value) { this.feedCounter += value; }
	public void resetFeedCounter() { this.feedCounter = 0; }
	
	@Override
	public void awardExperience(int amount, boolean isFed, boolean rollIgnoranceTablet)
	{
		if (!EntityHelper.isFakePlayer(this))
		{
			boolean flag = true;
			// Adds the new experience to the stored remainder, then pays level costs for as long
			// as they are covered.
			amount = experience + amount;
			int deduce = 0; // 升级的次数
			
			// spend the experience on as many level costs as it covers
			while (flag)
			{
				// The cost is looked up for the current level on each pass, and level does not
				// change inside the loop. With 30 stored, 50 new and a cost of 25, three levels
				// are paid and 5 remains.
				int cost = Canopy.levelCost(level);
				int delta = amount - cost;
				if (delta >= 0)
				{
					amount = delta;
					++deduce;
				}
				else flag = false;
			}
			
			experience = amount;
			if (deduce > 0)
			{
				// A fed award treats the bonus timer as expired. Otherwise resetState runs and the
				// old timer value decides whether bonuses roll.
				int state = bonusTimer;
				if (isFed) state = 0;
				else resetState();
				
				Random rand = RandomHolder.rand;
				
				if (isTamed() && !disabled)
				{
					if (rollIgnoranceTablet && rand.nextInt(3) == 0)
					{
						increaseKarma(1);
					}
					
					// Drops orbs worth 200 per level when the game rule checked here is on.
					if (world.func_82736_K().func_223586_b(GameRules.field_223602_e))
					{
						world.func_217376_c(
							new ExperienceOrbEntity(world, posX, posY + 0.4, posZ, 200 * deduce)
						);
						
						if (state <= 0)
						{
							final int cap = 100;
							
							boolean rolled = false;
							for (int i = 0; i < deduce; i++)
							{
								// higher mood raises the chance of a bonus
								int biased = (int) (((float)moodLevel / 77) * cap) + 5;
								if (rand.nextInt(cap) < biased)
								{
									// Fed awards above mood 20 give the rare bonus one time in
									// three. The other rolls give a wild crystal.
									if (isFed && moodLevel > 20 && rand.nextInt(3) == 0)
									{
										rolled = true;
										onRareBonus();
									}
									else
									{
										rolled = true;
										EntityHelper.giveItem(this, BlockCategories.wildCrystal, 1);
									}
								}
							}
							
							// bonusTimer becomes 100 per level gained. Unfed awards skip the bonus
							// rolls while it is positive.
							if (rolled) bonusTimer = deduce * 100;
						}
					}
				}
				
				// Sync is held around the level change and released after. The synced score grows
				// by the level count, while syncExpGain grows by half of it.
				syncState(false, true);
				addExperience(deduce);
				expGain += deduce;
				syncExpGain += deduce * 0.5;
				setSyncedScore((float) expGain);
				syncState(true, true);
				
				func_184185_a(
					ModSounds.attackSound, func_70599_aP(),
					rand.nextFloat() * 0.4F + 0.9F
				);
			}
			
			// Runs whether or not a level was gained.
			field_70180_af.func_187227_b(comboParam, experience);
		}
	}
	
	protected void onRareBonus() { }
	
	public byte getStress() { return this.field_70180_af.func_187225_a(strengthParam); }
	
	public void adjustMoralAlignment(int value)
	{
		// Clamps to -100..100 and changes only the field. colorIndexParam is not written here.
		value = this.colorIndex + value;
		if (value > 100) value = 100;
		else if (value < -100) value = -100;
		this.colorIndex = (byte) value;
	}
	
	/**
	 * Returns canAttackPlayers. setSitting writes that flag, while the sitting pose goes through
	 * setSitting2.
	 */
	public boolean isSitting2() { return this.canAttackPlayers; }
	
	public void setSitting(boolean value)
	{
		this.canAttackPlayers = value;
		this.field_70180_af.func_187227_b(sittingFlag, Boolean.valueOf(value));
	}
	
	@Override
	public void setInvisible(boolean invisible)
	{
		// The synced parts change only while ModState.isOnline. instance.stateFlag gets the
		// inverse of the invisible flag.
		this.invisibleFlag = invisible;
		
		if (ModState.isOnline)
		{
			field_70180_af.func_187227_b(angryKey, invisible);
			if (instance != null)
			{
				instance.stateFlag = !invisible;
			}
		}
	}
	
	public byte getExpression() { return this.expressionIndex; }
	
	public void cycleExpression()
	{
		// Cycles 0, 1, 2 and back to 0.
		this.expressionIndex++;
		if (this.expressionIndex > 2) expressionIndex = 0;
		field_70180_af.func_187227_b(expressionParam, expressionIndex);
	}
	
	public byte getPose() { return this.collarColor; }
	
	public void cycleCollarColor()
	{
		// Post-increment, then check: 0 becomes 1, 1 becomes 2, and 2 wraps to 0.
		if (collarColor++ >= 2) collarColor = 0;
		field_70180_af.func_187227_b(collarKey, collarColor);
	}
	
	@Override
	public void cycleVariant()
	{
		// Toggles between 0 and 1.
		if (this.cycleState++ >= 1) this.cycleState = 0;
		field_70180_af.func_187227_b(attackKey, this.cycleState);
	}
	
	public boolean hasPendingExperience() {
		// The real mount checks its cooldown field. A fake player reads the synced byte as
		// unsigned.
		if (!EntityHelper.isFakePlayer(this))
			return cooldown > 0;
		
		byte unsigned = (Byte) field_70180_af.func_187225_a(cooldownSync);
		return Canopy.toUnsigned(unsigned) > 0;
	}
	
	public int getLitterSize()
	{
		byte unsigned = (Byte) field_70180_af.func_187225_a(litterSizeKey);
		return Canopy.toUnsigned(unsigned);
	}
	
	private int cooldown = 0;
	public void setCooldown(int value) {
		// Clamped to 0..200, so -3 becomes 0 and 250 becomes 200.
		if(value < 0)
			value = 0;
		else if(value > 200)
			value = 200;
		this.cooldown = value;
		this.field_70180_af.func_187227_b(cooldownSync, (byte)cooldown);
	}
	
	@Override
	public int getUpgradeOne() {
		// The remote side reads the synced value, and the server reads the field.
		if(EntityHelper.isRemote(this))
			return this.field_70180_af.func_187225_a(hungerValue);
		else
			return this.upgradeOne;
	}
	@Override
	public void setUpgradeOne(int value) {
		// Negative values become 0 before the field and the parameter are set.
		if(value < 0)
			value = 0;
		this.upgradeOne = value;
		this.field_70180_af.func_187227_b(hungerValue, this.upgradeOne);
	}
	@Override
	public int getUpgradeTwo() {
		if(EntityHelper.isRemote(this))
			return this.field_70180_af.func_187225_a(energyValue);
		else
			return this.upgradeTwo;
	}
	@Override
	public void setUpgradeTwo(int value) {
		if(value < 0)
			value = 0;
		this.upgradeTwo = value;
		this.field_70180_af.func_187227_b(energyValue, this.upgradeTwo);
	}
	@Override
	public int getUpgradeThree() {
		if(EntityHelper.isRemote(this))
			return this.field_70180_af.func_187225_a(happinessValue);
		else
			return this.upgradeThree;
	}
	
	@Override
	public void setUpgradeThree(int value) {
		if(value < 0)
			value = 0;
		this.upgradeThree = value;
		this.field_70180_af.func_187227_b(happinessValue, this.upgradeThree);
	}
	
	public void applyUpgrade(int type) {
		// Spends one cooldown point and raises upgrade type 0, 1 or 2. Any other type still spends
		// the point. Cooldown 3 with type 1 leaves cooldown 2 and upgradeTwo one higher.
		if(hasPendingExperience()) {
			this.setSyncLock(false, true);
			this.setCooldown(this.cooldown - 1);
			switch(type) {
			case 0:
				this.setUpgradeOne(upgradeOne + 1);
				break;
			case 1:
				this.setUpgradeTwo(upgradeTwo + 1);
				break;
			case 2:
				this.setUpgradeThree(upgradeThree + 1);
				break;
			default:
				break;
			}
			this.setSyncLock(true, true);
		}
	}

	@Override
	public int getSyncedHealth() {
		return field_70180_af.func_187225_a(ageValue);
	}

	@Override
	public void setHealth(float value) {
		// Caps at maxHealth. prevHealthInt keeps the whole part of the old health, and the synced
		// value gets the whole part of the new one, so 7.6 sends 7.
		if(value > maxHealth)
			value = maxHealth;
		// remember the whole-number health before the change
		this.prevHealthInt = (int)(health-health%1);
		this.health = value;
		this.field_70180_af.func_187227_b(ageValue, (int)(health-health%1));
	}
	
	@Override
	public void subtractHealth(int count) {
		// Floors at 0 before setHealth applies the cap and sync.
		this.health -= count;
		if(health < 0.0F)
			health = 0.0F;
		this.setHealth(health);
	}

	@Override
	public int getSyncedMaxHealth() {
		return field_70180_af.func_187225_a(maxHealthSync);
	}

	@Override
	public void setMaxHealth(int value) {
		this.maxHealth = value;
		this.field_70180_af.func_187227_b(maxHealthSync, value);
	}
	
	@Override
	public boolean applyEffect(EnchantRegistry.ActiveEffect effect) {
		if(canApplyEffect(effect)) {
			// Spends minLevel cooldown points and adds the move at level + 1.
			this.setCooldown(this.cooldown - effect.getData().minLevel);
			this.addEffect(MOVES.getMoveType(effect), 1 + effect.level);
			return true;
		}
		return false;
	}
	
	public boolean canApplyEffect(EnchantRegistry.ActiveEffect effect) {
		if(effect == null || MOVES == null)
			return false;
		EnchantRegistry.EnchantData xface = effect.getData();
		// Needs a non-null effect with movesets present, a non-negative minLevel covered by the
		// cooldown, and a match from the effect data.
		return xface != null && xface.minLevel >= 0 && cooldown >= xface.minLevel && xface.matches(effect, this);
	}

	@Override
	protected void applyEnchantment(EnchantRegistry.ActiveEffect xface) {
		// Routes by kind. COOLDOWN_TYPE at level 0 keeps the old repairLevel.
		if(xface.type.kind == EnchantRegistry.HEALTH_TYPE) {
			this.updateDamageMultiplier(xface);
		}else if(xface.type.kind == EnchantRegistry.LEVEL_TYPE) {
			this.pendingCount = xface.level;
		}else if(xface.type.kind == EnchantRegistry.COOLDOWN_TYPE) {
			if(xface.level > 0)
				this.repairLevel = xface.level;
		}else if(xface.type.kind == EnchantRegistry.FEED) {
			this.feedLevel = xface.level;
		}
	}
	
	protected void updateDamageMultiplier(EnchantRegistry.ActiveEffect xface) {
		float mult = 1;
		// With no effect given, looks up the HEALTH_TYPE effect. Without one, or at level 0, the
		// multiplier is 1.
		if(xface == null) {
			xface = findEffect(EnchantRegistry.HEALTH_TYPE);
		}
		if(xface != null && xface.level > 0)
			mult = xface.getData().multiplier;
		this.cooldownRemaining = mult;
	}
	
	@Override
	public void func_230294_b_(DamageSource source, float amt) {
        // Each armor piece takes a quarter of the damage, at least 1, truncated: 10 damage gives 2
        // and 3 damage gives 1.
        float dam = Math.max(amt / 4, 1);
        ArmorHolder inv = getArmorInventory();
        ItemStack its = inv.getHead();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
        its = inv.getChest();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
        its = inv.getLegs();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
        its = inv.getFeet();
        if(its.func_77973_b() instanceof ArmorItem) {
        	damageArmor((int)dam, this, its);
        }
	}

	public void updateArmorDisplay() {
		// The server reads the armor holder's synced armor, and the client reads the parameter.
		if(!EntityHelper.isRemote(this)) {
			updateArmorDisplay(getArmorInventory().getSyncedArmor());
		}else{
			updateArmorDisplay(field_70180_af.func_187225_a(armorDisplay));
		}
	}
	
	public void updateArmorDisplay(ItemStack check) {
		// Only a changed stack is applied. A non-empty stack is replaced by a new stack of its
		// item, dropping count and tags.
		if(!BlockCategories.stacksMatch(check, armorStack)) {
			if(!check.func_190926_b())
				check = new ItemStack(check.func_77973_b());
			this.armorStack = check;
			if(!EntityHelper.isRemote(this)) {
				// The server syncs a fixed copy, so later changes to armorStack do not touch the
				// synced value.
				ItemStack its = check.func_77946_l();
				StackUtil.fixStack(its);
				field_70180_af.func_187227_b(armorDisplay, its);
			}else{
				// slot 6 holds the displayed armor
				getArmorInventory().func_70299_a(6, check);
			}
		}
	}
	
  /**
   * Written by becomeWild with the reset alignment.
   */
  private static final DataParameter<Byte> colorIndexKey = EntityDataManager.<Byte>func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
  
  
  // Turns on the nearest mob that is itself targeting this entity instead of the attacker.
  @Override
  protected boolean tryCallAllies(LivingEntity attacker) {
    // Acts with nearby mobs when the attacker is a player with the creative flag or spectating,
    // health is below 60%, a coin flip passes, or attackCount is above 3.
    if (!getNearbyMobs().isEmpty()) {
      boolean untouchable;
      if (!(attacker instanceof PlayerEntity)) {
        untouchable = false;
      } else {
        untouchable = ((PlayerEntity)attacker).field_71075_bZ.field_75098_d || ((PlayerEntity)attacker).func_175149_v();
      }
      if (untouchable || getHealthRatio() < 0.6F
          || RandomHolder.rand.nextInt(2) == 0 || attackCount > 3) {
        Entity closest = null;
        double attackerDist = EntityHelper.getDistanceBetween(this, attacker);
        double closestDist = Double.MAX_VALUE;
        for (int k = nearbyEntities.size() - 1; k >= 0; k--) {
          Entity other = nearbyEntities.get(k);
          // Picks the closest mob whose attack target is this mount, other than the attacker.
          if (attacker != other && other instanceof MobEntity
              && ((MobEntity)other).func_70638_az() == this) {
            double dist = EntityHelper.getDistanceBetween(this, other);
            if (dist < closestDist) {
              closestDist = dist;
              closest = other;
            }
          }
        }
        if (closest != null) {
          // Against an untouchable attacker the switch is certain.
          if (untouchable) {
            startAttacking(closest);
            alertTicks = 0;
            return true;
          }
          // The farther the mob is compared to the attacker, the less likely the switch.
          int chance = (int)(EntityHelper.getDistanceBetween(this, closest) / attackerDist * 5.0D);
          if (chance < 0) {
            chance = 0;
          } else if (chance > 200) {
            chance = 200;
          }
          if (chance <= 2 || RandomHolder.rand.nextInt(1 + chance) == 0) {
            startAttacking(closest);
            alertTicks = 0;
            return true;
          }
        }
      }
    }
    return false;
  }
  
  
  public void becomeWild() {
	  // Runs only when there is no current target.
	  if (getCurrentTarget() == null) {
		  Random rand = RandomHolder.rand;
		  if (owner instanceof PlayerEntity) {
			  ((PlayerEntity)owner).func_71029_a(ModStats.LOST_MOUNT);
		  }
		  attach(false);
		  setTamed(false);
		  wild = true;
		  // setOwnerUuid writes only while uuidSetPending is set.
		  setOwnerUuid(null);
		  broadcastEffect(func_145782_y(), 1);
		  // Mood drops by 1..4, multiplied by 1..3 at half health or less and again by 1..7 at a
		  // quarter, so it can reach -84.
		  int i = rand.nextInt(4) + 1;
		  float f = getHealthRatio();
		  if (f <= 0.5F) {
			  i *= rand.nextInt(3) + 1;
		  }
		  if (f <= 0.25F) {
			  i *= rand.nextInt(7) + 1;
		  }
		  colorIndex = 0;
		  field_70180_af.func_187227_b(colorIndexKey, Byte.valueOf(colorIndex));
		  wild = true;
		  // Health is set to func_110138_aP() before the mood is lowered.
		  func_70606_j(func_110138_aP());
		  moodLevel = (byte)-i;
		  field_70180_af.func_187227_b(attackMode, Byte.valueOf(moodLevel));
		  resetTarget(null);
		  memory.clear();
	  } 
  }
  
  
  @Override
  protected float reduceDamage(DamageSource source, float hurtAmount) {
    // A disabled mount hit by a source with a target id takes at most 20, then a third of that.
    if (disabled && getTargetId(source.func_76346_g()) > 0) {
      if (hurtAmount > 20.0F) {
        hurtAmount = 20.0F;
      }
      hurtAmount /= 3.0F;
    } 
    // Damage is capped at 1.2 × baseMaxHealth.
    float precap = (float)baseMaxHealth * 1.2F;
    if (hurtAmount > precap) {
    	hurtAmount = precap;
    }
    float defplus = 100.0F;
    float d = (float) armorValue;
    if (d > defplus) {
      d = defplus;
    } else if (d < 1.0F) {
      d = 1.0F;
    } 
    // Armor, clamped to 1..100, removes up to half, and upgradeOne removes a further half of its
    // share. Armor 40 with upgradeOne 20 keeps 0.7, so 10 damage becomes 7. At or below zero the
    // hit deals exactly 1.
    float hurtReduce = 1.0F - d / defplus / 2.0F;
    if (upgradeOne > 0) {
      hurtReduce -= upgradeOne / defplus * 0.5F;
    }
    if (hurtReduce > 0.0F) {
    	hurtAmount *= hurtReduce;
    } else {
      hurtAmount = 1.0F;
    } 
    return hurtAmount;
  }
  
  @Override
  public boolean func_70097_a(DamageSource source, float damage) {
	boolean shouldHurt = false;
	// Invulnerable mounts, a null source and damage of 0.1 or less end the call without a hit.
	if (EntityHelper.isInvulnerable(this)) {
    	return false;
	}
    if (source == null) {
    	return false;
    }
    if (damage <= 0.1F) {
       return false;
    }
    Entity source_entity = source.func_76346_g();
    if (!UpdateChecker.isUpdateAvailable()) {
      // Only the owner's empty-handed sneak hit is handled here; no damage is taken.
      if (owner != null && source_entity == owner) {
        idleTicks = 0;
        if (owner.func_184586_b(Hand.MAIN_HAND).func_190926_b() && owner.func_225608_bj_()) {
          setInvisible(!crouching);
          attemptAttach(crouching);
          resetAttack();
        } 
      } 
      return false;
    } 
    // Fake players, other mounts, a sheltered or protected mount, a repeat hit from lastHurtBy,
    // and a mount with no health all end the call without a hit.
    if (source_entity instanceof FakePlayerManager.FakePlayer) {
      return false;
    }
    if (source_entity instanceof ArmoredMount) {
    	return false;
    }
    if (isSheltered()) {
    	return false;
    }
    if (EntityHelper.isProtectedFromTarget(this)) {
    	return false;
    }
    if (lastHurtBy != null && source_entity == lastHurtBy) {
    	return false;
    }
    if (getCurrentHealth() <= 0.0F) {
    	return false;
    }
    // Alarming nearby allies replaces the hit.
    if (tryAlarmNearby()) {
      resetMoodCounters();
      return false;
    }
    NbtHelper.PlayerShearData shearData = null;
    // A pet of the same owner deals nothing. Otherwise protection is read from the pet owner's
    // shear data, or from the source itself when this mount has no owner.
    if (source_entity instanceof TameableEntity) {
      LivingEntity tameOwner = ((TameableEntity)source_entity).func_70902_q();
      if (tameOwner == owner) {
        return false;
      }
      shearData = NbtHelper.getShearData(tameOwner);
    } else if (owner == null) {
      shearData = NbtHelper.getShearData(source_entity);
    } 
    if (shearData != null && 
      shearData.isProtected()) {
      alarmed = true;
      resetMoodCounters();
      return false;
    } 
    field_70708_bq = 0;
    alertTicks = 0;
    if (shouldIgnoreHit(source_entity, damage)) {
    	return false;
    }
    // Fire, wall, lava, drowning and cactus damage can still hurt and alarm. The configured hot
    // floor, special and bush kinds cannot. All of these skip retaliation and stress.
    String src_name = source.field_76373_n.toLowerCase();
    boolean isLavaDamage = false;
    if (src_name.equalsIgnoreCase("inFire") || src_name.equalsIgnoreCase("inWall") || src_name.equals("lava") || src_name.equals("drown") || src_name.equals("cactus")) {
      alarmed = true;
      shouldHurt = shouldHurtFromSource(source, damage);
      isLavaDamage = true;
    } else if (hotFloorHurts && src_name.equalsIgnoreCase("hotFloor")) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (specialAHurts && EntityHelper.isSpecialDamageA(src_name)) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (specialBHurts && EntityHelper.isSpecialDamageB(src_name)) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (specialCHurts && EntityHelper.isSpecialDamageC(src_name)) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (bushHurts && source.field_76373_n.indexOf("Bush") != -1) {
      shouldHurt = false;
      isLavaDamage = true;
    } 
    if (!isLavaDamage) {
      resetTargetTimer();
      if (source_entity instanceof LivingEntity) {
        LivingEntity l = (LivingEntity)source_entity;
        MobEntity mob = null;
        // A friendly attacker ends the handling with no hit, since shouldHurt is still false here.
        if (EntityHelper.isFriendly(l)) {
          resetMoodCounters();
          return shouldHurt;
        } 
        // A hostile mob's own target takes its place, so retaliation aims at what that mob is
        // after unless it is another mount.
        if (!EntityHelper.isPassiveMob(l) && l instanceof MobEntity && !(l instanceof ArmoredMount)) {
          mob = (MobEntity)l;
          LivingEntity le = mob.func_70638_az();
          if (le != null && !(le instanceof ArmoredMount)) {
            l = le;
          }
        } 
        if (l instanceof PlayerEntity) {
          PlayerEntity target_player = (PlayerEntity)l;
          // With player attacks disabled the hit is ignored. The owner's empty-handed sneak hit
          // also toggles visibility and attachment.
          if (!canAttackPlayers) {
            shouldHurt = false;
            isLavaDamage = true;
            if (l == owner) {
              idleTicks = 0;
              if (l.func_184586_b(Hand.MAIN_HAND).func_190926_b() && l.func_225608_bj_()) {
                setInvisible(!crouching);
                attemptAttach(crouching);
                alarmed = false;
                resetAttack();
              } 
            } 
          } else if (isStressed() && (
            l != owner || moodLevel < moodThreshold)) {
            if (!tryCallAllies(l)) {
              if (RandomHolder.rand.nextInt(2) == 0 || getCurrentTarget() == null) {
                startAttacking(l);
              }
              if (func_70643_av() != l) {
                setAggro(l);
              }
            } else if ((target_player == null || 
              !target_player.field_71075_bZ.field_75098_d) && !target_player.func_175149_v()) {
              if (func_70643_av() != l) {
                setAggro(l);
              }
            } else {
              setAggro(null);
            } 
          } 
        } else if ((!(l instanceof ArmoredMount) && isStressed()) || canAttackTarget(l, owner)) {
          if (!tryCallAllies(l)) {
            if (RandomHolder.rand.nextInt(2) == 0 || getCurrentTarget() == null) {
              startAttacking(l);
            }
          }
          if (func_70643_av() != l) {
            setAggro(l);
          }
        } 
      } 
    }
    if (!isLavaDamage) {
      // Stress grows by damage / 3, truncated, with at least 1: 5 damage adds 1, 12 adds 4.
      byte d = (byte)(int)(damage / 3.0F);
      if (d <= 1) {
        stressValue = (byte)(stressValue + 1);
      } else {
        stressValue = (byte)(stressValue + d);
      } 
      // For ordinary hits, shouldHurtFromSource makes the final decision.
      shouldHurt = shouldHurtFromSource(source, damage);
    } 
    if (shouldHurt) {
      // A landed hit sets 10 ticks of retaliation and, from a mob, fires an advancement trigger.
      retaliateTicks = 10;
      resetMoodCounters();
      if (source_entity instanceof MobEntity) {
    	  EntityHelper.triggerAdvancement(this, CriteriaTriggers.field_192128_h, source);
      }
    } 
    return shouldHurt;
  }

    @Override
    public boolean attackWithItem(Entity target, int id, boolean isPhysical, float blockingBoost) {
        // The target is recorded for the length of the attack and cleared on each return.
        attackingEntity = target;
        boolean useBlade = isPhysical;
        // Physical attacks with the optional class and a usable blade swing the blade instead of
        // the normal attack when enemies are near.
        if (useBlade) {
            if (FakePlayerManager.hasFirstOptionalClass) {
                ItemStack blade = findUsableStack(true);
                if (!blade.func_190926_b()) {
                    int enemies = countNearby(AlertType.HELP);
                    if (enemies > 0) {
                        swingTimer = 5;
                        boolean isArmored = target instanceof MobEntity;
                        boolean isGood;
                        if (isArmored) {
                            // Against mobs the blade loses one use with chance 1 in enemies ×
                            // (enemies + 1) × 5, so 1 enemy gives 1 in 10 and 2 give 1 in 30.
                            isGood = RandomHolder.rand.nextInt(enemies * (enemies + 1) * 5) == 0;
                        } else {
                            isGood = false;
                        }
                        applyHitEffect(blockingBoost);
                        if (hasPlayerControl())
                            useStackOn(blade, target);
                        else {
                            swingStack(blade, getActiveHand(), 20);
                            func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F);
                        }
                        if (isGood)
                            consumeStack(1, this, blade);
                        attackingEntity = null;
                        return true;
                    }
                }
            }
            // When the blade path does not apply, physical attacks still swing before the normal
            // attack.
            func_184609_a(Hand.MAIN_HAND);
        }

        boolean rv = performAttack(target, id, blockingBoost);
        attackingEntity = null;
        return rv;
    }

    @Override
    protected boolean resolveAttack(Entity target, int eid, float blockingBoost, boolean ignoreProcess) {
        Random rand = RandomHolder.rand;
        float maxHealth = 0, health = 0, initialHealth = 0;
        LivingEntity target2 = null;
        LivingEntity attacker = originalOwner;

        if (target instanceof LivingEntity) {
            target2 = (LivingEntity) target;
            // The target's three hurt timers are zeroed so an earlier hit's timers do not block
            // this one.
            target2.field_70737_aN = 0;
            target2.field_70738_aO = 0;
            target2.field_70172_ad = 0;
            AmbientSoundManager.clearSharedSound();
        }
        if (target2 != null) {
            maxHealth = target2.func_110138_aP();
            health = EntityHelper.getEntityHealth(target2);
            initialHealth = health;
        }
        if (shouldDodge(target2, blockingBoost > maxHealth))
            return true;
        // The hit starts out fatal when the boost exceeds the target's max health.
        boolean fatal = blockingBoost > maxHealth;
        LivingEntity controller = getControllingPlayer();
        PlayerEntity controllingPlayer = target instanceof PlayerEntity ? (PlayerEntity) target : null;
        boolean playerAttack = getTargetId(controllingPlayer) > 0;
        boolean bypassBlocking = EntityHelper.isImmune(target2);
        // Player targets with a target id are made fatal, lose flight, and take the manual health
        // path below.
        if (playerAttack) {
            fatal = true;
            ReflectionHelper.setField(ReflectFieldKeys.FLYING, controllingPlayer, false);
            controllingPlayer.field_71075_bZ.field_75102_a = false;
        } else if (!bypassBlocking) {
            // Otherwise the hit turns fatal with chance 1 in (95 - affection) / 2, so affection 0
            // gives 1 in 47 and affection 30 gives 1 in 32.
            int realDamageFreq = (95 - affection) / 2;
            if (realDamageFreq <= 1 || rand.nextInt(realDamageFreq) == 0) {
                fatal = true;
                if (EntityHelper.canStrike(target))
                    EntityHelper.strikeEntity(target);
            }
        }
        float dmg = getBonusDamage(blockingBoost);
        LivingEntity mock;
        // With more than one alerting ally and the target farther than 1.5, a fake player built
        // from this mount becomes the damage source and the target's attacker and attack target.
        if (countNearbyWith(AlertType.ALERT, false) > 1 &&  EntityHelper.getDistanceBetween(this, target2) > 1.5F) {
            if (controller == null)
                controller = this;
            mock = FakePlayerManager.createFakePlayerFrom(this);
            if (target instanceof LivingEntity) ((LivingEntity) target).func_70604_c(mock);
            if (target instanceof MobEntity)
                EntityHelper.setAttackTarget((MobEntity) target, mock);
        } else
            mock = this;
        KemoDamageSource ds = KemoDamageSource.fromKemoAttack(eid, target2, mock);
        ds.trueAttacker = controller;
        // An active controller raises the mod state value to at least 1.
        if (controller != null && ModState.isActive()) {
            if (ModState.state.value <= 0)
                ModState.state.value = 1;
        }
        // Non-living targets, and living ones with a death time outside -20..400, take the final
        // damage directly.
        if (!(target instanceof LivingEntity)) {
            return EntityHelper.applyFinalDamage(ds, dmg, target);
        }
        if (target2.field_70725_aQ < -20 || target2.field_70725_aQ > 400)
            return EntityHelper.applyFinalDamage(ds, dmg, target);

        recordLastAttacker(target2, ds);
        // Player, immune and fatal hits knock back by 0.3.
        if (playerAttack || bypassBlocking || fatal)
            EntityHelper.knockback(target2, 0.3, posX - target2.func_226277_ct_(), posZ - target2.func_226281_cx_());
        if (bypassBlocking) {
            // Immune targets may counter-attack. A counter awards experience and ends the attack,
            // and otherwise the hit is cut to 1.
            if (EntityHelper.tryCounterAttack(this, target2, ds, dmg, 8, false)) {
                awardExperience(Canopy.fromAffection(affection), false, false);
                return true;
            }
            dmg = 1.0f;
        }
        boolean attackSuccess = false;
        boolean parse1 = false;

        if (playerAttack) {
            boolean inflict = false;
            boolean evade = false;
            if (health <= 0)
                inflict = true;
            else {
                target2.field_70737_aN = 10;
                // On the player path, 1 hit in 16 deals 100 times the damage, a raised shield caps
                // it at 2, and armor (capped at 20) removes armor/25 of it with at least 2 left.
                // 10 damage against 10 armor leaves 6.
                if (rand.nextInt(16) == 0) {
                    dmg *= 100f;
                } else {
                    if (EntityHelper.isShieldItem(target2.func_184607_cu())) {
                        dmg = 2.0f;
                    } else {
                        float ac = (float) EntityHelper.getAttributeValue(target2, Attributes.field_233826_i_);
                        if (ac > 0.0f) {
                            if (ac > 20.0f) {
                                ac = 20.0f;
                            }
                            dmg -= (ac / 25.0f) * dmg;
                            if (dmg < 2.0f) {
                                dmg = 2.0f;
                            }
                        }
                    }
                }
                health -= dmg;
                if (health <= 0) {
                    inflict = true;
                    evade = true;
                }
                EntityHelper.setHealth(target2, health);
            }
            // A player brought to 0 is knocked back 0.7 and has the inventory cleared. A kill on
            // this hit also updates stats, sends the combat packet and, when the game rule allows,
            // the death message. The player path reports false.
            if (inflict) {
                ServerPlayerEntity player = (ServerPlayerEntity) target;
                EntityHelper.knockback(target2, 0.7, posX - target2.func_226277_ct_(), posZ - target2.func_226281_cx_());
                EntityHelper.clearInventory(player, player.field_71071_by);
                if (evade) {
                    player.func_71029_a(Stats.field_199092_j.func_199076_b(Stats.field_188069_A));
                    player.func_175145_a(Stats.field_199092_j.func_199077_a(Stats.field_188098_h, IStatFormatter.field_223221_e_));
                    player.func_110142_aN().func_94547_a(ds, health, dmg);
                    boolean shouldTell = serverHolder.func_82736_K().func_223586_b(GameRules.field_223609_l);
                    if (player.field_71135_a != null) {
                        player.field_71135_a.func_147359_a(new SCombatPacket(player.func_110142_aN(), SCombatPacket.Event.ENTITY_DIED));
                    }
                    if (shouldTell) {
                        String msg = "death.attack.kemo.player." + (1 + rand.nextInt(3));
                        serverHolder.func_73046_m().func_184103_al().func_177452_b(player, deathMessage(msg, player));
                    }
                }
            }
            return false;
        } else if (target2 != null) {
            // Other fatal hits on a target without the creative flag that is not spectating lose
            // armor/25, with armor capped at 23, so at most 92%. A player with a shield raised
            // stays at 0.01, and other targets mark the hit landed.
            if (health > 0 && fatal && (!(target instanceof PlayerEntity) || (!((PlayerEntity) target).field_71075_bZ.field_75098_d && !((PlayerEntity) target).func_175149_v()))) {
                float ac = (float) EntityHelper.getAttributeValue(target2, Attributes.field_233826_i_);
                if (ac > 0.0f) {
                    if (ac > 23.0f)
                        ac = 23.0f;
                    dmg -= (ac / 25.0f) * dmg;
                }
                health -= dmg;
                if (target instanceof PlayerEntity) {
                    if (health < 0 && EntityHelper.isShieldItem(target2.func_184607_cu()))
                        health = 0.01f;
                } else
                    attackSuccess = parse1 = true;
                if (!(target2 instanceof PlayerEntity))
                    target2.field_70737_aN = 10;
            }
            // A killing fatal hit, when allowed, deals 1 through the normal path, then stuns the
            // target (1 in 5) or knocks it down.
            if (fatal && health <= 0 && canDealFinalBlow()) {
                target.func_70097_a(ds, 1);
                if (rand.nextInt(5) == 0) {
                    stunTarget(target2, ds);
                } else {
                    knockDown(target2, ds);
                }
            }
        }

        // the dragon is hit through one of its parts, preferring the body
        boolean parse2 = target instanceof EnderDragonEntity && attacker != null;
        if (parse2) {
            EnderDragonPartEntity[] parts = ((EnderDragonEntity) target).func_213404_dT();
            EnderDragonPartEntity part = null;
            String Bodypartname = "body";
            if (parts != null && parts.length > 1) {
                // Searches the parts from the last for one whose name contains "body", and
                // otherwise picks a random part.
                for (int i = parts.length - 1; i >= 0; --i) {
                    EnderDragonPartEntity part1 = parts[i];
                    if (part1.field_213853_c != null) {
                        if (part1.field_213853_c.indexOf(Bodypartname) != -1) {
                            part = part1;
                            break;
                        }
                    }
                }
                if (part == null) part = parts[rand.nextInt(parts.length)];
                attackSuccess = ((EnderDragonEntity) target).func_213403_a(part,
                        DamageSource.func_76365_a((PlayerEntity) attacker), dmg);
            }
        } else if (EntityHelper.isFakePlayer(target) && attacker != null) {
            // Fake player targets also take player damage from originalOwner.
            parse2 = true;
            attackSuccess = target.func_70097_a(DamageSource.func_76365_a((PlayerEntity) attacker), dmg);
        } else
            attackSuccess = target.func_70097_a(ds, dmg);
        if (target2 != null) {
            recordLastAttacker(target2, ds);
            // Fatal hits write the computed health. Other landed hits read the real health back.
            if (fatal)
                EntityHelper.setHealth(target2, health);
            else if (attackSuccess)
                health = EntityHelper.getEntityHealth(target2);
            // For dragon and fake player targets the attack notification goes to the original
            // owner. Otherwise it goes to the controller or owner when the hit landed or was
            // fatal.
            if (parse2)
                EntityHelper.notifyAttack(this, attacker, target2, attacker != null);
            else if (fatal || attackSuccess)
                if (controller != null) {
                    EntityHelper.notifyAttack(this, controller, target2, attacker != null);
                } else
                    EntityHelper.notifyAttack(this, attacker, target2, attacker != null);
            if (health <= 0) {
                // A kill from a living start records the combat entry and, for hits marked in the
                // fatal path, runs the death steps. setAttackTarget then awards the experience.
                if (initialHealth > 0) {
                    if (!(target2 instanceof PlayerEntity)) {
                        CombatTracker combatTracker = target2.func_110142_aN();
                        if (combatTracker != null) combatTracker.func_94547_a(ds, health, dmg);
                        if (parse1 && !EntityHelper.isInvulnerable(target2)) {
                            target2.func_70645_a(ds);
                            EntityHelper.setHealth(target2, 0.0f);
                            EntityHelper.tickDeath(target2);
                        }
                    }
                    setAttackTarget(target2);
                }
            } else if (EntityHelper.isHurt(target2)) {
                attackCount = 0;
                if (attacker != null && attacker != target) {
                    awardExperience(1, false, false);
                    if (attackCooldown2 <= 0) {
                        attackCooldown2 = 3 + rand.nextInt(13);
                        decreaseAffection(rand.nextInt(3));
                    }
                }
            }
        }
        // Landed hits trigger specials when set, apply func_174815_a and reset idleTicks.
        if (attackSuccess) {
            if (specialCounter != 0)
                triggerSpecial(1, target, ignoreProcess);
            func_174815_a(this, target);
            idleTicks = 0;
        }
        if (target2 != null) {
            EntityHelper.triggerAdvancement(this, CriteriaTriggers.field_192127_g, target2);
        }
        return attackSuccess;
    }

    @Override
    public float getBonusDamage(float boost) {
        // A negative boost means the base damage. A positive bonus attribute value is added while
        // bonusLevel is non-zero.
        if (boost < 0) {
            boost = (float) baseDamage;
        }

        if (bonusLevel != 0) {
            float damageBoost = (float) func_110148_a(bonusDamageAttribute).func_111126_e();
            if (damageBoost > 0) {
                boost += damageBoost;
            }
        }
        return boost;
    }

    @Override
    public void setAttackTarget(LivingEntity entitylivingbaseIn) {
        // The target is recorded even when getAttackStrength gives nothing.
        lastAttackTarget = entitylivingbaseIn;
        double b = getAttackStrength(entitylivingbaseIn);

        if (b <= 0) {
            return;
        }

        ArmoredMount eas = null;
        // An ally mount is found through the target's attack target (for mobs) or func_110144_aD,
        // then through its revenge target.
        LivingEntity elb1 = entitylivingbaseIn instanceof MobEntity
                ? ((MobEntity) entitylivingbaseIn).func_70638_az()
                : entitylivingbaseIn.func_110144_aD();

        if (elb1 != null && elb1 != this && elb1 instanceof ArmoredMount) {

            eas = (ArmoredMount) elb1;

        }
        if (eas == null) {
            elb1 = entitylivingbaseIn.func_70643_av();
            if (elb1 != null && elb1 != this && elb1 instanceof ArmoredMount) {
                eas = (ArmoredMount) elb1;
            }
        }

        // Wild mounts, or ones with a bound owner, share: with an ally both get half, so strength
        // 9 gives each 4. The held weapon loses that much durability.
        if (!isTamed() || boundOwner != null) {
            if (eas != null) {
                b /= 2;
                eas.awardExperience((int) b, false, false);
            }
            awardExperience((int) b, false, false);

            ItemStack water = findUsableStack(true);

            if (!water.func_190926_b()) {
                reduceItemDurability(water, (int) b);
            }
            EntityHelper.triggerCriterion(this, CriteriaTriggers.field_192122_b, entitylivingbaseIn);

        } else if (eas != null) {
            // Tamed without a bound owner: only the allied mount gets the experience
            eas.awardExperience((int) b, false, false);
        }
    }

    @Override
    public boolean shouldUseItem(ItemStack itemStackIn) {
        // Needs the mod enabled, autonomy allowed, a coin flip and an item not on the
        // never-allowed list.
        return ModStatus.isEnabled() && ModState.config.allowAutonomy && RandomHolder.rand.nextInt(2) == 0 && !EntityHelper.isItemNeverAllowed(itemStackIn)
            ;
    }

    @Override
    public boolean useItemOnEntity(ItemStack item, Entity fakePlayerIn) {
        item.func_77973_b();

        FakePlayerManager.FakePlayer fakeplayer = FakePlayerManager.createFakePlayerFrom(this);

        final Entity entity = fakePlayerIn;

        // A hit result aimed at the entity's position, block and facing, with an empty text form.
        BlockRayTraceResult raytrace = new BlockRayTraceResult(RandomHolder.ORIGIN, null, null, false) {

            @Override
            public Vector3d func_216347_e() {
                return entity.func_213303_ch();
            }

            @Override
            public BlockPos func_216350_a() {
                return entity.func_233580_cy_();
            }

            @Override
            public Direction func_216354_b() {
                return entity.func_174811_aO();
            }

            @Override
            public String toString() {
                return "";
            }
        };

        WorldContext w = FakePlayerManager.getWorldData(this, true, raytrace);

        // The use context is aimed at the entity the same way.
        ItemUseContext ctx = new ItemUseContext(w, fakeplayer, Hand.MAIN_HAND, item, raytrace) {

            @Override
            public BlockPos func_195995_a() {
                return entity.func_233580_cy_();
            }

            @Override
            public Direction func_196000_l() {
                return entity.func_174811_aO();
            }

            @Override
            public Vector3d func_221532_j() {
                return entity.func_213303_ch();
            }

            @Override
            public String toString() {
                return "";
            }

        };

        boolean b;

        // activeStack holds the item only while tryUseItem runs.
        this.activeStack = item;

        b = EntityHelper.tryUseItem(item, w, fakeplayer, ctx);

        this.activeStack = BlockCategories.EMPTY;

        return b;
    }

    @Override
    public void bindEntityOwner(Entity entity) {
        super.bindEntityOwner(entity);

        // A tameable entity is tamed to the bound owner, or to this mount, when it already had an
        // owner id or the owner limit count is above 1.
        if (entity instanceof TameableEntity) {
            TameableEntity entity1 = (TameableEntity) entity;
            Entity entity2 = boundOwner != null ? boundOwner : this;
            UUID id = entity1.func_184753_b();
            UUID id1 = null;

            if (id != null || countOf(TameConfig.ownerLimit) > 1) {
                id1 = entity2.func_110124_au();
            }
            if (id1 != null) {
                entity1.func_70903_f(true);
                entity1.func_184754_b(id1);
                EntityHelper.triggerCriterion(this, CriteriaTriggers.field_193136_w, entity1);
            }

        } else if (entity instanceof ProjectileEntity) {
            // Projectiles get projectileOwner as owner, or this mount when it is null.
            LivingEntity living = projectileOwner != null ? projectileOwner : this;
            ProjectileEntity proj = (ProjectileEntity) entity;
            proj.func_212361_a(living);
        }
    }

    @Override
    protected double adjustDamage(LivingEntity target, double par3) {

        // PetTargetSelector targets double the value, and tamed mounts without a bound owner take
        // a fifth: 10 becomes 20, then 4.
        if (target instanceof PetTargetSelector) {
            par3 *= 2;
        }

        if (isTamed() && boundOwner == null) {
            par3 /= 5;
        }

        return par3;
    }

    @Override
    public boolean canAttackTarget(LivingEntity toAttack, LivingEntity targets) {
        // A target equal to the second argument, or another mount, is refused.
        if (toAttack == targets) {
            return false;
        }

        if (toAttack instanceof ArmoredMount) {
            return false;
        }

        // Tamed tameables are spared while healthValue / healthMax is 0.8 or more.
        if (healthValue / healthMax >= 0.8 && toAttack instanceof TameableEntity && ((TameableEntity) toAttack).func_70909_n()) {
            return false;
        }

        // Players are refused while the second entity is above 70% health.
        if (((toAttack instanceof PlayerEntity) && targets != null && ((targets.func_110143_aJ() / targets.func_110138_aP()) > 0.7f))) {
            return false;
        }

        return true;
    }


    @Override
    protected void findNearbyTargets() {
        List<Entity> foundTargets;

        // The target list is cleared at the start of each call.
        getTargets().clear();

        double distance;

        // Threat distance is four times the base damage.
        distance = baseDamage * 4.0;

        LivingEntity owner = getOwner();
        boolean hasOwner = owner != null;

        Entity rider = getControllingEntity();
        LivingEntity target = func_70643_av();

        boolean alerted = isAlerted();

        boolean agro = canActAutonomously();
        boolean aggro = !disabled && this.aggressiveMode;
        boolean tamed = isTamed();

        boolean assistant = canAssistAllies();

        double radius = searchRadius;

        // Alerted mounts search at least 24 blocks out, half that vertically.
        if (alerted && radius < 24) {
            radius = 24;
        }

        foundTargets = EntityHelper.getNearbyEntities(this, Entity.class, targetPredicate, func_174813_aQ().func_72314_b(radius, radius / 2, radius), null);

        for (int i = foundTargets.size() - 1; i >= 0; --i) {
            Entity look = foundTargets.get(i);

            if (look instanceof PlayerEntity) {
                PlayerEntity p = (PlayerEntity) look;

                // Players qualify when riding, when they are the revenge target, or when they are
                // not the owner and have a target id.
                if ((p == rider) || (p == target) || (p != owner && getTargetId(p) > 0)) {
                    targetCandidates.add(p);
                }

            } else if (!(look instanceof ArmoredMount)) {

                boolean targeted = false;

                // An entity whose EntityHelper.getAttackerOf is the owner skips the later checks
                // and is not added here.
                if (hasOwner) {
                    if (EntityHelper.getAttackerOf(look) == owner) {
                        targeted = true;
                    }
                }

                if (!targeted) {

                    // Tamed mounts mark hostile mobs. With autonomy, allies count as friends, and
                    // clan status 2 makes an entity friendly while other statuses make it an
                    // enemy.
                    boolean flag = tamed && EntityHelper.isHostileMob(look);

                    boolean isFriend = false;
                    boolean isFriendly = false;

                    if (agro) {
                        if (isAlly(look)) {
                            isFriendly = true;
                            isFriend = true;
                        } else {
                            ClanRegistry.ClanInfo info = ModState.config.getClanInfo(look);

                            if (info != null) {
                                isFriendly = info.status == 2;
                                isFriend = !isFriendly;
                            }
                        }

                    }

                    targeted = flag || isFriend;

                    if (targeted || EntityHelper.isHostileEntity(look)) {

                        targeted = false;

                        boolean teamTargeted = false;

                        // Mobs targeting or avenging a mount are taken. Aggressive mounts also
                        // take mobs after the owner, and alerted tamed ones take mobs after the
                        // owner's pets.
                        if (look instanceof MobEntity) {
                            MobEntity mob = (MobEntity) look;
                            LivingEntity m1 = mob.func_70638_az();
                            LivingEntity m2 = mob.func_70643_av();

                            if (m1 instanceof ArmoredMount || m2 instanceof ArmoredMount) {
                                targeted = true;
                                teamTargeted = true;

                            } else {
                                if (aggro && !isFriendly && hasOwner && (m1 == owner || m2 == owner)) {
                                    targeted = true;
                                }

                                if (!targeted && !isFriendly && tamed && alerted) {
                                    if (m1 instanceof TameableEntity) {
                                        Entity o = EntityHelper.getLivingOwner(m1);

                                        if (o == owner) {
                                            targeted = true;
                                        }
                                    }

                                    if (!targeted && m2 instanceof TameableEntity) {
                                        Entity o = EntityHelper.getLivingOwner(m2);

                                        if (o == owner) {
                                            targeted = true;
                                        }
                                    }
                                }
                            }
                            // Assistants alert entities that are not Mob instances and were not
                            // targeted.
                            if (assistant && !targeted && look != owner && !(look instanceof Mob) && canAlertAlly((LivingEntity) look)) {
                                alertAlly((LivingEntity) look);
                            }
                        }

                        if (!targeted) {
                            if (flag || isFriend) {
                                targeted = true;
                            } else if (!agro || !isFriendly) {

                                // Remaining entities within threat distance: tamed mounts take
                                // monsters when aggressive, or on a 1 in 64 roll with an aggro
                                // target, or valid targets with canAggroWild. Wild mounts need
                                // canAggroWild.
                                if (look instanceof LivingEntity && EntityHelper.getThreatDistance((LivingEntity) look) < distance) {

                                    if (tamed) {
                                        if ((aggroTarget != null && RandomHolder.rand.nextInt(64) == 0) || aggro) {
                                            if ((look instanceof PetTargetSelector) || (look instanceof IMob) || (look instanceof MonsterEntity)
                                                || EntityHelper.isSpecialEntity(look)) {
                                                targeted = true;
                                            } else if (canAggroWild && EntityHelper.isValidTarget(look)) {
                                                targeted = true;
                                            }
                                        }
                                    } else if (canAggroWild && EntityHelper.isValidTarget(look)) {
                                        targeted = true;
                                    }

                                }

                            }
                        }

                        if (targeted) {
                            // Tamed tameables are added only when they were found targeting a
                            // mount.
                            if (teamTargeted || !(look instanceof TameableEntity) || !((TameableEntity) look).func_70909_n()) {
                                targetCandidates.add(look);
                            }
                        }
                    }
                }
            }
        }
    }

    private void useLife(int healing) {
        ItemStack toUse = getOffhandStack();

        // Consumes one off-hand item, broadcasts it, refreshes the armor display, then adds the
        // healing as energy.
        if (!toUse.func_190926_b()) {
            this.broadcastItemBreak(this, toUse);
            this.consumeItem(toUse, 1);
            this.updateArmorDisplay();

            if (healing > 0) {
                this.addEnergy(healing);
            }
        }
    }
	
	public void consumeItem(ItemStack stack, int count)
	{
		// Unmanaged mounts and empty stacks return at once.
		if (EntityHelper.isUnmanaged(this) || stack.func_190926_b())
		{
			return;
		}
		
		Item item = stack.func_77973_b();
		
		float healAmt = 0;
		
		if (item.func_219967_s() != null)
		{
			// The heal is the food value scaled by max health / 100, so food 4 with max health 50
			// heals 2.
			healAmt = item.func_219967_s().func_221466_a() * (func_110138_aP() / 100);
		}
		else if (item instanceof CustomItemBase)
		{
			healAmt = ((CustomItemBase) stack.func_77973_b()).getHealAmount(stack) * (func_110138_aP() / 100);			
		}
		
		if (item instanceof MultiFoodItem)
		{
			// Multi-food damage 6 heals ten times over and adds effects. Damage 7 restores the
			// form, adds buffs and heals fully. Other damage values heal three times over.
			switch (EntityHelper.getItemDamage(stack))
			{
			case 6:
				func_195064_c(EntityHelper.newEffect(Effects.field_76428_l, 100, 3));
				func_195064_c(EntityHelper.newEffect(Effects.field_76444_x, 20 * 60, 4));
				healAmt = healAmt * 10;
				break;
			case 7:
				transformBack(false, false);
				func_195064_c(EntityHelper.newEffect(Effects.field_76428_l, 600, 8));
				func_195064_c(EntityHelper.newEffect(Effects.field_76444_x, 2400, 8));
				func_195064_c(EntityHelper.newEffect(Effects.field_76420_g, 600, 4));
				transformed = true;
				func_70606_j(this.func_110138_aP());
				break;
			default:
				healAmt = healAmt * 3;
				break;
			}
		}
		else if (item instanceof SpecialItem)
		{
			broadcastFlash(this);
			func_195064_c(EntityHelper.newEffect(Effects.field_76428_l, 2400, 16));
			func_195064_c(EntityHelper.newEffect(Effects.field_76444_x, 2400, 29));
			func_195064_c(EntityHelper.newEffect(Effects.field_76420_g, 2400, 16));
		}
		
		// The heal is applied before the sounds. A count of 0 leaves shrinking the stack to the
		// caller.
		func_70691_i(healAmt);
		
		UseAction action = stack.func_77975_n();
		
		if (action == UseAction.EAT)
		{
			broadcastItemBreak(this, stack);
			func_184185_a(SoundEvents.field_187537_bA, this.func_70599_aP(), func_70647_i());
		}
		else if (action == UseAction.DRINK)
		{
			func_184185_a(SoundEvents.field_187664_bz, this.func_70599_aP(), this.func_70647_i());
		}
		
		if (count > 0)
		{
			stack.func_190918_g(count);
		}
	}
	
	private ItemStack findArmor()
	{
		ArmorHolder holder = getArmorInventory();
		
		// The primary armor slot is checked first, then the item inventory in order. The result is
		// empty when nothing is valid.
		ItemStack stack = holder.getPrimaryStack();
		
		if (isValidItem(stack))
		{
			return stack;
		}
		
		InventoryHandler inv = getItemInventory();
		
		int size = inv.func_70302_i_();
		
		for (int j = 0; j < size; ++j)
		{
			stack = inv.func_70301_a(j);
			
			if (isValidItem(stack))
			{
				return stack;
			}
		}
		
		return BlockCategories.EMPTY;
	}
	
	@Override
	protected boolean canPickupItem(ItemEntity item, Item item2)
	{
		// Food, armor and tinted items need pendingCount of 2 or more, an owner, and an item whose
		// UUID matches the owner's.
		if (item2 instanceof FoodItem || item2 instanceof KemonoArmorItem || item2 instanceof TintedItem)
		{
			if (item == null || getPendingCount() < 2 || this.owner == null)
			{
				return false;
			}
			
			UUID uuid = EntityHelper.getEntityUuid(item);
			
			if (uuid == null || !uuid.equals(this.owner.func_110124_au()))
			{
				return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean tryPickupItem(ItemEntity item)
	{
		InventoryHandler petInventory = getItemInventory();
		
		// collar is 1 when collarColor is 2, which stops the use of empty slots.
		int collar = this.collarColor == 2 ? 1 : 0;
		
		// With a live item given, this only reports whether it would fit, either in an empty slot
		// when allowed or onto a mergeable stack, without moving it.
		if (!EntityHelper.isRemoved(item))
		{
			ItemStack itemstack = item.func_92059_d();
			
			if (!itemstack.func_190926_b() && canPickupItem(item, itemstack.func_77973_b()))
			{
				int count = petInventory.func_70302_i_();
				
				for (int a = 0; a < count; ++a)
				{
					ItemStack petStack = petInventory.func_70301_a(a);
					
					if (petStack.func_190926_b())
					{
						if (collar == 0)
						{
							return true;
						}
					}
					else if (EntityHelper.canMergeStacks(petStack, itemstack, this.getScaledCooldown(), Integer.MAX_VALUE))
					{
						return true;
					}
				}
			}
		}
		else
		{
			List list = this.getNearbyEntities(false);
			
			if (!list.isEmpty())
			{
				// Pickup reach is 1.2 blocks, or 1.8 when the attribute is above 0, compared as
				// squared distances.
				boolean flag = func_233637_b_(Attributes.field_233819_b_) > 0;
				
				float distance = 1.2F;
				
				if (flag)
				{
					distance = distance * 1.5F;
				}
				
				distance = distance * distance;
				
				for (int j = list.size() - 1; j >= 0; --j)
				{
					Entity entity = (Entity) list.get(j);
					
					if (entity instanceof ItemEntity && EntityHelper.distanceSq(this, entity) <= distance && !EntityHelper.isRemoved(entity))
					{
						int b = 0;
						ItemEntity itemEntity = (ItemEntity) entity;
						ItemStack itemStack = itemEntity.func_92059_d();
						
						if (!itemStack.func_190926_b())
						{
							// Items the mount may not take can go into the owner's inventory
							// instead.
							if (!canPickupItem((ItemEntity) entity, itemStack.func_77973_b()))
							{
								if (this.owner instanceof PlayerEntity)
								{
									int stackSize = itemStack.func_77976_d();
									if (EntityHelper.tryInsertItem(this.owner, itemEntity, null, 0, itemStack, ((PlayerEntity) this.owner).field_71071_by, null, (collar == 0), stackSize, stackSize))
									{
										return true;
									}
								}
							}
							else
							{
								int i1 = itemStack.field_77994_a;
								boolean flag1 = EntityHelper.tryInsertItem(this, itemEntity, null, 0, itemStack, petInventory, null, (collar == 0), getScaledCooldown(), Integer.MAX_VALUE);
								
								// A change in stack size or a removed item entity triggers the
								// pickup criterion, even if the insert reports false.
								if (i1 != itemStack.field_77994_a || EntityHelper.isRemoved(itemEntity))
								{
									EntityHelper.triggerCriterion(this, CriteriaTriggers.field_192125_e, petInventory, itemStack);
								}
								
								if (flag1)
								{
									onItemPickup(b);
									return true;
								}
							}
						}
					}
				}
			}
		}
		
		return false;
	}

	@Override
	protected void onItemPickup(int count)
	{
		// Volume is 0.25 plus 0.2 per count, capped at 10.
		float volume = 0.25F + count * 0.2F;
		
		if (volume > 10)
		{
			volume = 10;
		}
		
		if (this.getOwnerEntity() == null)
		{
			SpawnConfig.logMissingConfig();
		}
		
		this.attackCount = 0;
		this.feedCounter = 0;
		
		func_184185_a(SoundEvents.field_187638_cR, volume, 0.85F);
	}
	
	@Override
	protected void collectExperience()
	{
		// Needs a player owner.
		PlayerEntity player = null;
		
		if (this.owner instanceof PlayerEntity)
		{
			player = (PlayerEntity) this.owner;
		}
		
		if (player == null)
		{
			return;
		}
		
		List list = getNearbyEntities(false);
		
		if (!list.isEmpty())
		{
			float distance = 1.1F;
			
			distance = distance * distance;
			
			for (int a = list.size() - 1; a >= 0; a--)
			{
				Entity entity = (Entity) list.get(a);
				
				if (entity instanceof ExperienceOrbEntity && !EntityHelper.isRemoved(entity))
				{
					ExperienceOrbEntity orb = (ExperienceOrbEntity) entity;
					
					int exp = orb.field_70530_e;
					
					if (exp > 0)
					{
						double distance2 = EntityHelper.distanceSq(this, entity);
						
						// Orbs within about 6.9 blocks (48 squared) are pulled in. Within 1.1 they
						// go to the owner, and the mount gets half plus one, so an orb of 7 gives
						// 4.
						if (distance2 < 16 * 3)
						{	
							if (distance2 <= distance)
							{
								orb.field_70532_c = 0;
								orb.func_70100_b_(player);
								
								if (!EntityHelper.isRemoved(entity))
								{
									EntityHelper.removeEntity(orb);
									player.func_195068_e(exp);
								}
								
								this.awardExperience(exp / 2 + 1, false, false);	
							}
							else
							{
								EntityHelper.attractEntity(this, orb, 0.08F, 0.1F, 25);
							}
						}
					}
				}
			}
		}
	}
	
	@Override
	public InventoryHandler getInventory()
	{
		return this.getItemInventory();
	}
	
	public PetInventoryContainer getPickupGoal(PlayerEntity player)
	{
		// Reuses the cached container while the player can still interact with it.
		if (pickupGoal == null || !pickupGoal.canPlayerInteract())
		{
			pickupGoal = new PetInventoryContainer(this, player, 0);
		}
		
		return pickupGoal;
	}

	public InventoryHandler getItemInventory()
	{
		if (this.inventory2 == null)
		{
			// 9 slots per row, 3 rows plus the BOOST bonus, so a bonus of 2 gives 45 slots.
			this.inventory2 = new InventoryHandler(this, 9 * (3 + this.getEffectBonus()));
		}
		
		return this.inventory2;
	}

	public ArmorHolder getArmorInventory()
	{
		if (this.armorInventory == null)
		{
			this.armorInventory = new ArmorHolder(this, 7);
		}
		
		return this.armorInventory;
	}
	
	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot)
	{
		// The slot is reported empty unless armor is shown, the mount is unmanaged, or the chance
		// roll passes.
		if (!this.hideArmor && !EntityHelper.isUnmanaged(this) && !RandomHolder.rollChance())
		{
			return ItemStack.field_190927_a;
		}
		
		return getEquipmentStack(slot);
	}
	
	@Override
	public ItemStack getEquipmentStack(EquipmentSlotType slot)
	{
		ItemStack stack;
		
		switch (slot)
		{
			case HEAD:
				stack = this.getArmorInventory().getHeadStack();
				break;
			case CHEST:
				stack = this.getArmorInventory().getChestStack();
				break;
			case LEGS:
				stack = this.getArmorInventory().getLegsStack();
				break;
			case FEET:
				stack = this.getArmorInventory().getFeetStack();
				break;
			case MAINHAND:
				stack = this.getArmorInventory().getMainHandStack();
				break;
			case OFFHAND:
				stack = this.getArmorInventory().getOffHandStack();
				break;
			default:
				stack = ItemStack.field_190927_a;
				break;
		}
		
		return stack;
	}
	
	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack)
	{
		// The change applies only on a passing chance roll.
		if (!RandomHolder.rollChance())
		{
			return;
		}
		
		this.setItemSlot(slot, stack);
	}

	@Override
	public void setItemSlot(EquipmentSlotType type, ItemStack item) {
		switch (type) {
		case HEAD:
			// Uses holder slots 0..5. The hand slots also set up their hand state.
			getArmorInventory().func_70299_a(0, item);
			break;
		case CHEST:
			getArmorInventory().func_70299_a(1, item);
			break;
		case LEGS:
			getArmorInventory().func_70299_a(2, item);
			break;
		case FEET:
			getArmorInventory().func_70299_a(3, item);
			break;
		case MAINHAND:
			getArmorInventory().func_70299_a(4, item);
			equipMainHand(item);
			break;
		case OFFHAND:
			getArmorInventory().func_70299_a(5, item);
			equipOffHand(item);
			break;
		default:
			break;
		}
	}

	@Override
	protected void equipMainHand(ItemStack item) {
		HandState state = mainHandState;

		// same item and count: only swap the stack reference
		if (!state.isEmpty() && !EntityHelper.isBlocked(item)) {
			ItemStack stack = state.stack;

			// Compares by item identity and by count.
			if (item.field_151002_e == stack.field_151002_e
					&& item.field_77994_a == stack.field_77994_a) {
				state.stack = item;
				return;
			}
		}

		// While sneaking, the swap goes to the main-hand task. equipOffHand uses the inverse.
		boolean sneaking = func_184638_cS();

		state = HandState.create(this, item, sneaking);
		mainHandState = state;
		state.start();

		HandSwap swap = HandSwap.of(this, state);
		if (sneaking) {
			mainHandTask = swap;
		} else {
			offHandTask = swap;
		}
	}

	@Override
	protected void equipOffHand(ItemStack item) {
		HandState state = offHandState;

		// same item and count: only swap the stack reference
		if (!state.isEmpty() && !EntityHelper.isBlocked(item)) {
			ItemStack stack = state.stack;

			if (item.field_151002_e == stack.field_151002_e
					&& item.field_77994_a == stack.field_77994_a) {
				state.stack = item;
				return;
			}
		}

		// Inverted from equipMainHand, so the off hand lands in the other task.
		boolean sneaking = !func_184638_cS();

		state = HandState.create(this, item, sneaking);
		offHandState = state;
		state.start();

		HandSwap swap = HandSwap.of(this, state);
		if (sneaking) {
			mainHandTask = swap;
		} else {
			offHandTask = swap;
		}
	}

	@Override
	public void prepareHide() {
		// Sets prepared and clears the synced hiding flag.
		prepared = true;
		field_70180_af.func_187227_b(hidingFlag, false);
	}

	@Override
	public void updateHideState() {
		// Marks hiding first. An untransformed mount changes back when hidden, not prepared, with
		// its owner nearby and EntityHelper.isSafeSpot passing. A transformed hidden mount gets an
		// effect unless dying and stops being hidden.
		EntityHelper.setHiding(this, true);

		if (!EntityHelper.isTransformed(this)) {
			if (!field_70148_d && EntityHelper.canHide(this) && hidden &&
					!prepared && isOwnerNearby() &&
					EntityHelper.isSafeSpot(world, pos)) {
				transformBack(true, true);
			}
		} else {
			if (hidden) {
				if (field_70725_aQ <= 0) {
					EntityHelper.setEffect(this, 20, false);
				}
				hidden = false;
			}
		}
	}

	@Override
	public final boolean transformBack(boolean dual, boolean same) {
		if (dual) {
			// copy this entity's state into a fresh entity of the same type and spawn it
			Entity entity = EntityHelper.createEntity(getClass(), this.world);
			if (entity instanceof ArmoredMount) {
				ArmoredMount target = (ArmoredMount) entity;

				beginTransform();
				target.prepareTransfer();

				// loadFromNbt copies any "UUID" entry in the tag, so the new entity's own UUID is
				// saved here and put back after loading.
				UUID uuid = target.func_110124_au();

				// transforming is set on both mounts while the state loads.
				transforming = true;
				target.transforming = true;
				target.loadFromNbt(writeToNbt());
				target.setOwnerId(getOwnerId());
				target.transforming = false;
				transforming = false;

				linkFriends(target);

				if (MOVES != null) {
					target.MOVES.copyFrom(MOVES);
				}

				target.func_184221_a(uuid);
				// With same, the previous positions and rotations are copied too, so the new mount
				// starts where this one was.
				if (same) {
					target.field_70142_S = field_70142_S;
					target.field_70137_T = field_70137_T;
					target.field_70136_U = field_70136_U;
					target.field_70169_q = field_70169_q;
					target.field_70167_r = field_70167_r;
					target.field_70166_s = field_70166_s;
					target.field_70177_z = field_70177_z;
					target.field_70125_A = field_70125_A;
					target.field_70127_C = field_70127_C;
					target.field_70759_as = field_70759_as;
					target.field_70758_at = field_70758_at;
				}

				// Force-spawn is set during the spawn and restored afterwards.
				boolean temp = target.field_98038_p;
				target.field_98038_p = true;
				target.field_70170_p.func_217376_c(target);
				target.field_98038_p = temp;

				target.finishTransfer();
				cleanupAfterTransform();

				EntityHelper.setHiding(this, true);
				hidden = false;
			} else {
				return false;
			}
		} else {
			// Without dual, the mount is restored in place.
			EntityHelper.restoreMount(this);
			cleanupAfterTransform();
		}

		return true;
	}

	@Override
	public void onDeath(DamageSource source) {
		if (!EntityHelper.isTransformed(this)) {
			// An untransformed mount runs this handling only when hidden. super.onDeath runs in
			// both cases.
			if (!hidden) {
				return;
			}

			if (ModState.isActive()) {
				ModState.dirty = true;
			}

			ServerPlayerEntity player = source.func_76346_g() instanceof ServerPlayerEntity ?
					(ServerPlayerEntity) source.func_76346_g() : null;

			// When the game rule allows, the owner gets the combat message, and a killer player's
			// kill is announced to the other players.
			if (world.func_82736_K().func_223586_b(GameRules.field_223609_l)) {
				ServerPlayerEntity owner = null;

				if (getOwner() instanceof ServerPlayerEntity) {
					owner = (ServerPlayerEntity) getOwner();
					owner.func_145747_a(func_110142_aN().func_151521_b(),
							ReflectionHelper.MESSAGE_TYPE);
				}

				if (player != null) {
					String message = "death.attack.kemo.killer." +
							(1 + RandomHolder.rand.nextInt(3));

					for (PlayerEntity p : FakePlayerManager.getAllPlayers()) {
						if (p != owner && p instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) p).func_145747_a(
									deathMessage(message, player),
									ReflectionHelper.MESSAGE_TYPE);
						}
					}
				}
			}

			// A player from func_94060_bK counts when no killer player was found.
			if (player == null && func_94060_bK() instanceof ServerPlayerEntity) {
				player = (ServerPlayerEntity) func_94060_bK();
			}

			if (player != null) {
				// That player gets the stats and has its shear data cleared and saved.
				player.func_71029_a(ModStats.DEATH);
				player.func_71029_a(Stats.field_199090_h.func_199076_b(func_200600_R()));
				NbtHelper.PlayerShearData data = NbtHelper.getPlayerData(player);
				if (data != null) {
					data.clear();
					data.save();
				}
			}
		}

		super.onDeath(source);
	}

	@Override
	protected void tickDeath() {
		super.tickDeath();

		// The extra death steps run only for hidden mounts.
		if (!hidden) {
			return;
		}
		if (ModState.isActive()) {
			ModState.dirty = true;
		}

		int limit = 20;
		int deathTicks = field_70725_aQ;
		boolean transformed = EntityHelper.isTransformed(this);

		// At death tick 20, transformed mounts get an effect and hide, and others drop both
		// inventories. Untransformed mounts hide from tick 26 on.
		if (deathTicks == limit) {
			++field_70725_aQ;
			if (transformed) {
				EntityHelper.setEffect(this, 20, true);
				updateHideState();
			} else {
				EntityHelper.dropInventory(this, getItemInventory());
				EntityHelper.dropInventory(this, getArmorInventory());
			}
		} else if (!transformed && deathTicks > limit + 5) {
			prepareHide();
			updateHideState();
		}
	}

	private void notifyTrackers(ArmoredMount target) {
		// Players within 32 of each position get a puff effect.
		for (ServerPlayerEntity entity : EntityHelper.findPlayers(target.world,
				RandomHolder.mPos.func_189532_c(target.posX, target.posY, target.posZ), 32.0)) {
			PacketChannel.sendTo(new EffectPackets.EffectMessage(EffectPackets.EffectType.PUFF, 0,
					(float) target.posX, (float) target.posY, (float) target.posZ), entity);
		}
		for (ServerPlayerEntity entity : EntityHelper.findPlayers(this.world,
				RandomHolder.mPos.func_189532_c(this.posX, this.posY, this.posZ), 32.0)) {
			PacketChannel.sendTo(new EffectPackets.EffectMessage(EffectPackets.EffectType.PUFF, 0,
					(float) this.posX, (float) this.posY, (float) this.posZ), entity);
		}
	}

    private void broadcastLocation() {
        for (ServerPlayerEntity player : EntityHelper.findPlayers(world,
                RandomHolder.mPos.func_189532_c(posX, posY, posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.POSITION, 0,
                    (float) posX, (float) posY, (float) posZ), player);
        }
    }


    // ---------------------------
    //  Effect broadcast
    // ---------------------------
    private void broadcastItemBreak(ArmoredMount m, ItemStack stack) {
        // Skipped on the client, and when the mount lies on a bed without sitting.
        if (EntityHelper.isRemote(m) || !m.isSitting() && m.getOnBed() > 0) {
            return;
        }

        for (ServerPlayerEntity player : EntityHelper.findPlayers(m.world,
                new BlockPos.Mutable(m.posX, m.posY, m.posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.ITEM_BREAK, m.func_145782_y(),
                    Item.func_150891_b(stack.func_77973_b())), player);
        }
    }

    private void broadcastFlash(ArmoredMount m) {
        if (EntityHelper.isRemote(m)) {
            return;
        }

        for (ServerPlayerEntity player : EntityHelper.findPlayers(m.world,
                new BlockPos.Mutable(m.posX, m.posY, m.posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.FLASH, m.func_145782_y()), player);
        }
    }

    private void broadcastShake(ArmoredMount m) {
        if (EntityHelper.isRemote(m)) {
            return;
        }

        for (ServerPlayerEntity player : EntityHelper.findPlayers(m.world,
                new BlockPos.Mutable(m.posX, m.posY, m.posZ), 32.0)) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                    Packets.EffectType.SHAKE, m.func_145782_y()), player);
        }
    }

    private void broadcastEffect(int value, int kind) {
        // Sends to players within 16 of center. Kinds 0..2 pick effects A..C, and any other kind
        // sends nothing.
        List<ServerPlayerEntity> players = EntityHelper.findPlayers(world,
                center, 16.0);

        if (players.isEmpty()) {
            return;
        }

        Packets.EffectType effect;

        switch (kind) {
            case 0:
                effect = Packets.EffectType.EFFECT_A;
                break;
            case 1:
                effect = Packets.EffectType.EFFECT_B;
                break;
            case 2:
                effect = Packets.EffectType.EFFECT_C;
                break;
            default:
                effect = null;
                break;
        }

        if (effect == null) {
            return;
        }

        for (ServerPlayerEntity player : players) {
            PacketChannel.sendTo(new Packets.EffectMessage(
                            effect, func_145782_y()),
                    player);
        }
    }


    // ---------------------------
    //  Particle spawning
    // ---------------------------
    public void spawnAmbientParticles() {
        // Client only. Seven particles spawn above y + 0.8 within ±halfWidth.
        if (!EntityHelper.isRemote(this)) {
            return;
        }

        for (int i = 0; i < 7; ++i) {
            double dx = RandomHolder.rand.nextGaussian() * 0.02;
            double dy = RandomHolder.rand.nextGaussian() * 0.02;
            double dz = RandomHolder.rand.nextGaussian() * 0.02;

            EntityHelper.spawnParticle(ParticleTypes.field_197622_o,
                    posX + RandomHolder.rand.nextFloat() *
                            halfWidth * 2 - halfWidth,
                    posY + 0.8 + RandomHolder.rand.nextFloat() *
                            heightRange,
                    posZ + RandomHolder.rand.nextFloat() *
                            halfWidth * 2 - halfWidth,
                    dx, dy, dz);
        }
    }

    public void spawnItemParticles(int rawId) {
        if (!EntityHelper.isRemote(this)) {
            return;
        }

        ItemStack stack = new ItemStack(Item.func_150899_d(rawId));


        // 0.017453292 converts degrees to radians. The offset is a quarter block toward where the
        // head faces.
        double dx =
                -MathHelper.func_76126_a(
                        field_70759_as * 0.017453292f) * 0.25f;
        double dy =
                -MathHelper.func_76126_a(
                        field_70125_A * 0.017453292f) * 0.25f;
        double dz =
                MathHelper.func_76134_b(
                        field_70759_as * 0.017453292f) * 0.25f;

        // Ten particles with small Gaussian motion, nudged up by 0.015.
        for (int i = 0; i < 10; ++i) {
            double mx = RandomHolder.rand.nextGaussian() *
                    0.02;
            double my = RandomHolder.rand.nextGaussian() *
                    0.02;
            double mz = RandomHolder.rand.nextGaussian() *
                    0.02;

            EntityHelper.spawnItemParticle(stack, posX + dx,
                    posY + dy + func_70047_e() - 0.07500000298023224,
                    posZ + dz, mx, my + 0.015, mz);
        }
    }

    public int getTargetId(Entity entity) {
        return NbtHelper.idOf(entity);
    }


    /**
     * Checks the spot 0.1 above the position when <code>front</code> is true,
     * 1.1 above it otherwise, and attaches if that spot is not blocked.
     */
    private void attemptAttach(boolean front) {
        // No attach while invalid, disabled, not attachable or occupied.
        if (!isValidMount() || disabled ||
                !attachable || isOccupied()) {
            return;
        }

        boolean free;

        if (front) {
            free = !EntityHelper.isBlocked(this,
                    RandomHolder.mPos.func_189532_c(
                            posX, posY + 0.10000000149011612,
                            posZ));
        } else {
            free = !EntityHelper.isBlocked(this,
                    RandomHolder.mPos.func_189532_c(
                            posX, posY + 1.100000023841858,
                            posZ));
        }

        if (free) {
            attach(front);
        }
    }

    /**
     * Applies <code>attach</code> to this and to the follower, and moves the follower to this.
     */
    public void attach(boolean attach) {
        attach(attach, true);
    }

    public void attach(boolean attach, boolean updatePosition) {
        // Sitting and following switch together. With updatePosition, the follow goal also records
        // this position.
        setSitting2(attach);
        inventory.setFollowing(attach);

        if (updatePosition) {
            inventory.setPos(this, attach);
        }
    }

    protected void onPlayerTouch(PlayerEntity player) {
        // Removes the player as rider, notifies NbtHelper and refreshes the saved data.
        removeRider(player);
        NbtHelper.notifyTouch(this, player);
        writeToNbt();
    }

    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        // Non-owners get CONSUME and nothing else.
        if (owner == player) {
            return super.func_230254_b_(player, hand);
        }
        return ActionResultType.CONSUME;
    }
	private byte healTimer3 = 0;
	protected boolean dropAllowed = true;

	@Override
	public boolean onInteract(PlayerEntity player, Hand hand, int scrollData) {
		// Dead mounts, and mounts for which func_175446_cd holds, do nothing.
		if(!this.func_70089_S() || this.func_175446_cd())
		{
			return false;
		}
		// Touch information within 6 blocks, or null when there is none.
		NbtHelper.MountInteraction interactionInfo = EntityHelper.checkInteraction(player, 6.0, this);
		ItemStack stack = player.func_184586_b(hand);
		Item item = stack.func_77973_b();
		if(this.isTamed())
		{
			boolean owner = this.isOwner(player);
			// Sneaking owner: use the held item on the mount, or toggle attachment with an empty hand
			if(owner && player.func_225608_bj_())
			{
				if(!EntityHelper.isBlocked(this))
				{
					if(!stack.func_190926_b())
					{
						item.func_111207_a(stack, player, this, hand);
						// For Items.field_151057_cb the method returns true before any screen is
						// sent.
						if(item == Items.field_151057_cb)
						{
							return true;
						}
						EntityHelper.sendFeedback((ServerPlayerEntity)player, this.getPickupGoal(player), this.func_145782_y());
					}
					else
					{
						// An empty hand shows the screen unless skipUnequip is set, then toggles
						// attachment.
						if(!this.skipUnequip)
							EntityHelper.sendFeedback((ServerPlayerEntity)player, this.getPickupGoal(player), this.func_145782_y());
						this.attemptAttach(!skipUnequip);
					}
				}
				// Reports false after the sneaking branch whether or not anything happened.
				return false;
			}
			// Empty hand: petting, the reaction depends on where the mount is touched
			if(stack.func_190926_b())
			{
				if(interactionInfo != null)
				{
					int reactionId = -1;
					boolean petted = false;
					boolean sensitive = false;
					if(owner)
					{
						player.func_184609_a(Hand.MAIN_HAND);
						if(!EntityHelper.isBlocked(this))
						{
							// A usable target gives reaction 99 and no petting.
							if(this.canUseTarget())
							{
								reactionId = 99;
								petted = false;
							}
							else
							{
								if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_A)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 2;
										if(this.thresholdA < 0)
										{
											if(this.moodLevel < -this.thresholdA)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdA)
											sensitive = true;
									}
									else
									{
										reactionId = 4;
										if(this.thresholdB < 0)
										{
											if(this.moodLevel < -this.thresholdB)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdB)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_B)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 6;
										if(this.thresholdC < 0)
										{
											if(this.moodLevel < -this.thresholdC)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdC)
											sensitive = true;
									}
									else
									{
										reactionId = 8;
										if(this.thresholdD < 0)
										{
											if(this.moodLevel < -this.thresholdD)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdD)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_C)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 10;
										if(this.thresholdE < 0)
										{
											if(this.moodLevel < -this.thresholdE)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdE)
											sensitive = true;
									}
									else
									{
										reactionId = 12;
										if(this.thresholdF < 0)
										{
											if(this.moodLevel < -this.thresholdF)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdF)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.KIND_D)
								{
									petted = true;
									if(interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A)
									{
										reactionId = 14;
										if(this.thresholdG < 0)
										{
											if(this.moodLevel < -this.thresholdG)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdG)
											sensitive = true;
									}
									else
									{
										reactionId = 16;
										if(this.thresholdH < 0)
										{
											if(this.moodLevel < -this.thresholdH)
											{
												reactionId = 99;
												petted = false;
											}
										}
										else if(this.moodLevel < this.thresholdH)
											sensitive = true;
									}
								}
								else if(interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E || interactionInfo.kind == NbtHelper.MountInteraction.KIND_F)
								{
									petted = true;
									reactionId = 0;
								}
								// a sensitive spot uses the following reaction
								if(sensitive)
									reactionId++;
							}
						}
					}
					else if(interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E || interactionInfo.kind == NbtHelper.MountInteraction.KIND_F)
					{
						player.func_184609_a(Hand.MAIN_HAND);
						if(!EntityHelper.isBlocked(this) && (this.healTimer2 <= 0 || this.healTimer3 <= 0))
						{
							this.startAction(2);
							reactionId = 0;
						}
					}
					if(reactionId >= 0)
						this.playReaction(reactionId);
					if(!EntityHelper.isBlocked(this) && petted)
					{
						this.startAction(2);
						if(this.disabled)
						{
							this.attacking = true;
							this.setPassive(false);
							this.func_184609_a(Hand.MAIN_HAND);
							player.field_70737_aN = 0;
							player.field_70738_aO = 0;
							player.field_70172_ad = 0;
							player.func_70097_a(KemoDamageSource.fromKemoAttack(5, player, this), 4.0F);
							this.func_184185_a(SoundEvents.field_187721_dT, this.func_70599_aP(), this.func_70647_i());
						}
						else
						{
							this.reactionCooldown = (byte)(6 + SharedRandom.rand.nextInt(3));
							if(this.colorVariant > 0 && this.colorVariant < 4)
								this.setColorVariant((byte)4);
							boolean reacted = false;
							boolean lookAt = false;
							if(this.healTimer++ >= 9 || SharedRandom.rand.nextInt(6 + (this.bondLevel2 > 4 ? this.affection : this.affection * 2)) == 0)
							{
								this.healTimer = 0;
								this.resetTimer = 0;
								if(this.bondLevel2 > 4 && this.affection <= 25 && this.affection >= 10)
								{
									int choice = SharedRandom.rand.nextInt(2);
									if(this.canCarry && sensitive)
									{
										this.performCarryReaction(choice);
									}
									else
									{
										this.performReaction(choice);
										lookAt = true;
									}
									reacted = true;
								}
								else if(this.canCarry && sensitive || this.affection < 30 && SharedRandom.rand.nextInt(4) < 3)
								{
									int choice = 0;
									if(SharedRandom.rand.nextInt(3) == 0)
										choice = SharedRandom.rand.nextInt(2);
									if(this.canCarry && sensitive)
									{
										this.performCarryReaction(choice);
									}
									else
									{
										this.performReaction(choice);
										if(choice > 0)
											lookAt = true;
									}
									reacted = true;
								}
								if(lookAt)
									this.reactToPlayer(player);
								if(reacted)
								{
									int amount = 5 + SharedRandom.rand.nextInt(6);
									if(sensitive)
									{
										if(this.dropAllowed && this.affection <= 0 && SharedRandom.rand.nextInt(2) == 0)
										{
											player.func_71029_a(ModStats.TAME_ARMORED);
											this.func_184609_a(Hand.MAIN_HAND);
											player.field_70737_aN = 0;
											player.field_70738_aO = 0;
											player.field_70172_ad = 0;
											player.func_70097_a(KemoDamageSource.fromKemoAttack(5, player, this), 2.0F);
											this.func_184185_a(SoundEvents.field_187721_dT, this.func_70599_aP(), this.func_70647_i());
										}
										this.attacking = true;
										this.setPassive(false);
										this.increaseStress(amount);
										if(this.canCarry)
											this.broadcastEffect(this.func_145782_y(), 2);
									}
									else
									{
										this.increaseAffection(amount);
										this.broadcastEffect(this.func_145782_y(), 0);
									}
								}
							}
						}
					}
				}
				return false;
			}
			if(!this.canUseTarget())
			{
				if(!EntityHelper.isBlocked(this))
				{
					if(item == BlockCategories.wildReleasePotion)
					{
						if(interactionInfo != null && (interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E && interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A))
						{
							this.consumeItem(stack, 0);
							this.applyStats(false, true);
							this.upgradeOne += 5;
							this.upgradeTwo += 5;
							this.upgradeThree += 5;
							this.applyStats(true, true);
							if(!player.field_71075_bZ.field_75098_d)
								stack.func_190918_g(1);
						}
						return false;
					}
					boolean foodItem = this.canUseItem(stack);
					if(foodItem || this.isValidItem(stack))
					{
						if(interactionInfo != null && (interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E && interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A))
						{
							boolean foodItem2 = item instanceof MultiFoodItem && EntityHelper.getItemDamage(stack) == 7;
							if(this.bondLevel2 < this.getMaxEnergy() || this.getHealthValue() < this.func_110138_aP())
							{
								float scale = 0.0F;
								int scale3 = 0;
								int effect = 0;
								if(owner)
								{
									if(this.bondLevel2 >= 20)
									{
										scale = 5.0F + Canopy.getScale(this.tier) * (SharedRandom.rand.nextFloat() * 0.1F);
										effect = 2;
									}
									else if(this.bondLevel2 > 7)
									{
										scale = 10.0F + Canopy.getScale(this.tier) * (SharedRandom.rand.nextFloat() * 0.2F);
										effect = 5;
										SharedRandom.rand.nextInt(1);
									}
									else if(this.bondLevel2 >= 5)
									{
										scale = 50.0F + Canopy.getScale(this.tier) * (SharedRandom.rand.nextFloat() * 0.77F + 0.2F);
										if(foodItem2)
											scale *= 1.5F + SharedRandom.rand.nextFloat();
										effect = 10;
										scale3 = 1;
									}
									else
										scale = 1.0F;
									if(this.disabled)
										scale3 = 0;
									if(foodItem)
										scale /= 5.0F;
									if(scale > 0.0F)
										this.awardExperience((int) scale, foodItem2, true);
								}
								this.consumeItem(stack, 0);
								this.broadcastShake(this);
								this.addEnergy(10);
								if(!this.disabled)
								{
									this.increaseAffection(2 + SharedRandom.rand.nextInt(4));
									if(effect > 0 && this.world.func_82736_K().func_223586_b(GameRules.field_223602_e))
										this.world.func_217376_c(new ExperienceOrbEntity(this.world, posX, posY, posZ, effect * 5));
								}
								player.func_71029_a(ModStats.FEED_ARMORED);
								if(!player.field_71075_bZ.field_75098_d)
									stack.func_190918_g(1);
							}
						}
						return false;
					}
					if(owner)
					{
						this.attemptAttach(!this.isSitting());
					}
				}
				return false;
			}
		}
		// Taming attempt with a held item
		if(!EntityHelper.isBlocked(this))
		{
			NbtHelper.PlayerShearData shearData = NbtHelper.getShearData(player);
			if(!shearData.shearLocked && !stack.func_190926_b() && !this.isTamed() && this.getKarma() >= 0 && this.getRider() == null)
			{
				boolean validItem = this.canAcceptItem(stack);
				if(validItem || this.bondLevel2 <= 20 && this.isValidItem(stack) || this.canUseItem(stack))
				{
					if(validItem)
						scrollData /= 4;
					if(interactionInfo != null && (interactionInfo.kind == NbtHelper.MountInteraction.NULL || interactionInfo.kind == NbtHelper.MountInteraction.KIND_E && interactionInfo.variant == NbtHelper.MountInteraction.VARIANT_A))
					{
						boolean doFavor = shearData.shearReady && !this.idleAllowed;
						int tamedType = this.getTargetId(player);
						if(tamedType > 0 || doFavor)
						{
							this.attacking = true;
						}
						else
						{
							MountMessages.sendFailMessage();
						}
						if(!doFavor && (scrollData <= 0 || SharedRandom.rand.nextInt(scrollData) == 0))
						{
							this.colorIndex = 0;
							this.moodLevel = 0;
							this.setSitting(false);
							this.setTamed(true);
							this.wasTamed = true;
							this.setOwnerUuid(player.func_110124_au());
							this.onPlayerTouch(player);
							this.refreshState();
							if(tamedType > 0)
							{
								player.func_71029_a(ModStats.TAME_ARMORED);
								this.broadcastEffect(this.func_145782_y(), 2);
							}
							else
							{
								this.affection = 5;
								this.wasTamed = true;
								this.func_70606_j(this.func_110138_aP());
								player.func_71029_a(ModStats.FAIL_ARMORED);
								EffectHelper.applyEffect(player, EffectHelper.effectType);
								this.broadcastEffect(this.func_145782_y(), 0);
							}
						}
						else
						{
							this.broadcastEffect(this.func_145782_y(), 1);
						}
						if(!validItem)
						{
							this.addEnergy(10);
							this.consumeItem(stack, 0);
						}
						if(!player.field_71075_bZ.field_75098_d)
							stack.func_190918_g(1);
					}
				}
			}
			return false;
		}
		return false;
	}
  private byte affectionLevel = 0;

  protected void onPlayerInteract(PlayerEntity entity) {
      entity.func_71029_a(ModStats.MET_FRIEND);
      if (affectionLevel > 50) {
          ModAdvancements.grant(entity, ModAdvancements.CLOSE_FRIEND);
      }
  }

  protected boolean isTreat(ItemStack stack) {
      return stack != null && stack.func_77973_b() instanceof TreatItem;
  }

  protected boolean isSecondaryFood(ItemStack stack) {
      return false;
  }

  protected boolean isTameItem(ItemStack stack) {
      return false;
  }

  public boolean teleportRandomly(BlockPos pos) {
      if (pos == null) {
          pos = getCurrentPos();
      }
      Random rand = Shared.rand;
      int radius = 8;
      int diameter = radius * 2;
      return tryTeleportTo(EntityHelper.createBlockPos(rand.nextInt(diameter)
              - radius + pos.func_177958_n(), pos.func_177956_o(), rand.nextInt(diameter) - radius + pos.func_177952_p()), 2, 4,
              false, null);
  }

  public boolean tryTeleportTo(BlockPos pos, int range, int floor, boolean randomized, LivingEntity entity) {
      if (!EntityHelper.isUnavailable(this) && range > 0 && floor > 0) {
          World world = entity != null ? EntityHelper.getEntityWorld(entity)
                  : ownWorld;
          boolean onTargetWorld = EntityHelper.isSameWorld(ownWorld,
                  world);
          ChunkCache region = new ChunkCache(world, pos, range > floor ? range : floor,
                  false);
          if (region.isEmpty()) {
              return false;
          }
          int x = pos.func_177958_n();
          int y = pos.func_177956_o();
          int z = pos.func_177952_p();
          BlockPos dest = EntityHelper.findTeleportPos(region, x,
                  y, z, entity, range, floor, canFly(),
                  PlacementMode.NORMAL,
                  canSwim());
          if (dest == null) {
              return false;
          }
          int destX = dest.func_177958_n();
          int destY = dest.func_177956_o();
          int destZ = dest.func_177952_p();
          if (x == destX && z == destZ) {
              return false;
          }
          if (canStandAt(destX, destY, destZ, region)) {
              stopActions();
              if (!onTargetWorld) {
                  // Another world: spawn a copy there and hand over the state
                  Entity created = EntityHelper.createEntity(getClass(), world);
                  if (created instanceof ArmoredMount) {
                      ArmoredMount found = (ArmoredMount) created;
                      prepareTransfer();
                      UUID uuid = found.func_110124_au();
                      found.setVariant(variant);
                      found.loadFromNbt(saveData());
                      found.func_184221_a(uuid);
                      linkFriends(found);
                      if (MOVES != null) {
                          MOVES.transferTo(found.MOVES);
                      }
                      found.func_70012_b(destX + 0.5, destY, destZ + 0.5, field_70177_z,
                              field_70125_A);
                      boolean forceSpawn = found.field_98038_p;
                      found.field_98038_p = true;
                      found.field_70170_p.func_217376_c(found);
                      found.field_98038_p = forceSpawn;
                      found.updateAfterMove();
                      found.commandState = commandState;
                      syncMountState(found);
                      removeSelf();
                      afterTransfer();
                  }
              } else {
                  syncMountState();
                  posX = destX + 0.5;
                  posY = destY;
                  posZ = destZ + 0.5;
                  syncPosition(true, false);
              }
              return true;
          }
      }
      return false;
  }

  public boolean moveToWorld(World world) {
      if (!EntityHelper.isUnavailable(world)) {
          Entity created = EntityHelper.createEntity(getClass(),
                  world);
          if (created instanceof ArmoredMount) {
              ArmoredMount found = (ArmoredMount) created;
              found.clearLinkState();
              found.setVariant(getVariant());
              linkFriends(found);
              UUID uuid = found.func_110124_au();
              found.loadFromNbt(found.linkData.nbt.func_74737_b());
              found.func_184221_a(uuid);
              boolean forceSpawn = found.field_98038_p;
              found.field_98038_p = true;
              found.field_70170_p.func_217376_c(found);
              found.field_98038_p = forceSpawn;
              found.posY += 0.02;
              found.updateAfterMove();
              syncMountState(found);
          }
          return true;
      }
      return false;
  }

  public boolean moveNearEntity(int range, int floor, boolean randomized, LivingEntity entity) {
      if (entity != null && !EntityHelper.isUnavailable(entity) && range > 0
              && floor > 0) {
          BlockPos pos = new BlockPos.Mutable(entity.func_226277_ct_(), entity.func_226278_cu_(),
                  entity.func_226281_cx_());
          World world = EntityHelper.getEntityWorld(entity);
          ChunkCache region = new ChunkCache(world, pos, range > floor ? range : floor,
                  false);
          if (region.isEmpty()) {
              return false;
          }
          int x = pos.func_177958_n();
          int y = pos.func_177956_o();
          int z = pos.func_177952_p();
          BlockPos dest = EntityHelper.findTeleportPos(region, x,
                  y, z, entity, range, floor, canFly(),
                  PlacementMode.NORMAL,
                  canSwim());
          if (dest == null) {
              return false;
          }
          int destX = dest.func_177958_n();
          int destY = dest.func_177956_o();
          int destZ = dest.func_177952_p();
          if (x == destX && z == destZ) {
              return false;
          }
          if (canStandAt(destX, destY, destZ, region)) {
              posX = destX + 0.5;
              posY = destY;
              posZ = destZ + 0.5;
              Entity created = EntityHelper.createEntity(getClass(), world);
              if (created instanceof ArmoredMount) {
                  ArmoredMount found = (ArmoredMount) created;
                  found.clearLinkState();
                  found.setVariant(getVariant());
                  linkFriends(found);
                  UUID uuid = found.func_110124_au();
                  found.func_70020_e(found.linkData.nbt.func_74737_b());
                  found.func_184221_a(uuid);
                  found.func_70012_b(posX, posY, posZ, field_70177_z, field_70125_A);
                  boolean forceSpawn = found.field_98038_p;
                  found.field_98038_p = true;
                  found.field_70170_p.func_217376_c(found);
                  found.field_98038_p = forceSpawn;
                  found.updateAfterMove();
                  syncMountState(found);
              }
              return true;
          }
      }
      return false;
  }

  // Checks the ground below and the two blocks of room above it
  private boolean canStandAt(int x, int y, int z, IBlockReader reader) {
      BlockState ground = (BlockState) EntityHelper.getBlockState(reader,
              Shared.mPos.func_181079_c(x, y - 1, z));
      if (!BlockRules.isAllowed(ground.func_177230_c())) {
          return false;
      }
      BlockState feet = (BlockState) EntityHelper.getBlockState(reader,
              Shared.mPos.func_181079_c(x, y, z));
      if (!BlockRules.isAllowed(feet.func_177230_c())) {
          return false;
      }
      BlockState head = (BlockState) EntityHelper.getBlockState(reader,
              Shared.mPos.func_181079_c(x, y + 1, z));
      if (!BlockRules.isAllowed(head.func_177230_c())) {
          return false;
      }
      if (EntityHelper.isPassable(reader, feet,
              Shared.mPos.func_181079_c(x, y, z))
              && EntityHelper.isPassable(reader, head,
              Shared.mPos.func_181079_c(x, y + 1, z))) {
          if (!canSwim()
                  && EntityHelper.isLiquid(head)) {
              return false;
          }
          if (EntityHelper.isLiquid(feet)) {
              return true;
          }
          return canFly()
                  || SurfaceHelper.isWalkable(EntityHelper.getSurface(reader,
                  ground, Shared.mPos.func_181079_c(x, y - 1, z)));
      }
      return false;
  }

  public void linkFriends(ArmoredMount friends) {
      friends.linkData = LinkData.of(this);
      friends.linkData.friends = friends;
      if (friends.linkData.owner != null) {
          friends.updateOwner(friends.linkData.owner);
      }
  }

  public void updateOwner() {
      updateOwner(findOwner());
      if (!EntityHelper.isUnavailable(this)
              && owner instanceof PlayerEntity) {
          LinkData.bind(this,
                  (PlayerEntity) owner);
      }
  }

  public void updateOwner(LivingEntity entity) {
      if (entity instanceof PlayerEntity) {
          owner = entity;
      } else {
          owner = null;
      }
      onOwnerChanged();
  }

  private LivingEntity findOwner() {
      return EntityHelper.getLivingByUuid(getOwnerUuid());
  }
	
	private void updateTarget ()
	{
		if (this.target != null && EntityHelper.canSee(this, this.target))
			validTarget = this.target;
		else
			validTarget = null;
	}
	
	@Override
	public PlayerEntity getControllingPlayer()
	{
		LivingEntity target = this.target;
		if (target instanceof PlayerEntity && getEffectLevel(ModEffects.CONTROL) > 0 && !disabled && func_70089_S())
			return (PlayerEntity)target;
		else return super.getControllingPlayer();
	}
	
	public boolean canActAutonomously ()
	{
		return !disabled && ModState.isAutonomous();
	}
	
	public boolean isAlly (Entity target)
	{
		return ModState.inventoryHandler.isAlly(target);
	}
	
	public boolean isValidTarget (Entity target)
	{
		if (EntityHelper.isIgnoredEntity(target)) return false;
		if (EntityHelper.isSameOwner(target)) return true;
		
		if (canActAutonomously())
		{
			if (isAlly(target)) return true;
			NbtHelper.AllyInfo info = ModState.inventoryHandler.getAllyInfo(target);
			if (info != null) return info.level == 1;
		}
		
		return false;
	}
	
	public void performSweepAttack ()
	{
		if (EntityHelper.isPlayerControlled(this)) return;
		
		boolean found = false;
		int origin = 2;
		float damage = this.getAttackDamage() * getBonusDamage(-1.0F);
		Entity tempTarget = getPrimaryTarget();
		
		findNearbyTargets();
		List<Entity> entities = EntityHelper.getNearbyEntities(this, targetFilter, 1, 1);
		
		if (!entities.isEmpty())
		{
			for (int i = entities.size()-1; i >= 0; i--)
			{
				Entity entity = entities.get(i);
				if (entity == tempTarget) found = true;
				if (entity instanceof LivingEntity) ((LivingEntity)entity).field_70737_aN = 0;
				resolveAttack(entity, origin, damage, false);
			}
		}
		
		if (tempTarget != null && !found)
		{
			if (EntityHelper.getDistanceBetween(this, tempTarget) < 10)
			{
				if (tempTarget instanceof LivingEntity) ((LivingEntity)tempTarget).field_70737_aN = 0;
				resolveAttack(tempTarget, origin, damage, false);
			}
		}
		
		this.func_184185_a(ModSounds.sweepSound, this.func_70599_aP(), RandomHolder.rand.nextFloat() * 0.4F + 0.9F);
	}
	
	public void performSlamAttack ()
	{
		if (EntityHelper.isPlayerControlled(this)) return;
		
		boolean found = false;
		float damage = this.getAttackDamage() * getBonusDamage(-1.0F);
		leap(0, true);
		
		findNearbyTargets();
		Entity tempTarget = getPrimaryTarget();
		List<Entity> entities = EntityHelper.getNearbyEntities(this, targetFilter, 12, 2);
		
		if (!entities.isEmpty())
		{
			for (int i = entities.size()-1; i >= 0; i--)
			{
				Entity entity = entities.get(i);
				if (entity == tempTarget) found = true;
				if (entity instanceof LivingEntity) ((LivingEntity)entity).field_70737_aN = 0;
				resolveAttack(entity, 6, damage, false);
			}
		}
		
		if (tempTarget != null && !found)
		{
			if (EntityHelper.getDistanceBetween(this, tempTarget) < 10)
			{
				if (tempTarget instanceof LivingEntity) ((LivingEntity)tempTarget).field_70737_aN = 0;
				resolveAttack(tempTarget, 6, damage, false);
			}
		}
		
		this.func_184185_a(ModSounds.slamSound, this.func_70599_aP(), RandomHolder.rand.nextFloat() * 0.4F + 0.9F);
	}
	
	public float scaleByKarma (float input)
	{
		return input / getKarma();
	}
	
	public ItemStack findFoodStack ()
	{
		if (getEffectLevel(ModEffects.FEED) <= 0) return BlockCategories.EMPTY;
		if (!(this.target instanceof PlayerEntity) || EntityHelper.getEntityWorld(this.target) != world) return BlockCategories.EMPTY;
		
		boolean proceed = false;
		
		switch (feedLevel)
		{
			case 2:
				// falls through to the hunger check
				if (EntityHelper.getEntityHealth(this.target) < this.target.func_110138_aP()) proceed = true;
			case 1:
				FoodStats foodStats = ((PlayerEntity)this.target).func_71024_bL();
				if (foodStats.func_75121_c() || foodStats.func_75115_e() <= 0) proceed = true;
			default:
		}
		
		if (proceed)
		{
			InventoryHandler inventory = getItemInventory();
			int size = inventory.func_70302_i_();
			for (int i = 0; i < size; i++)
			{
				ItemStack stack = inventory.func_70301_a(i);
				if (!stack.func_190926_b())
				{
					Item type = stack.func_77973_b();
					if (type.func_219971_r() || type instanceof CustomItemBase) return stack;
				}
			}
			ArmorHolder armorHolder = getArmorInventory();
			ItemStack cape = armorHolder.getChestStack();
			if (!cape.func_190926_b())
			{
				if (cape.func_190916_E() > 16)
					return cape;
			}
		}
		
		return BlockCategories.EMPTY;
	}
	
	public void eatItem (ItemStack foodStack)
	{
		if (this.target == null || foodStack.func_190926_b()) return;
		Item foodItem = foodStack.func_77973_b();
		
		if (!EntityHelper.isPlayerControlled(this))
		{
			int mountId = this.target.func_145782_y();
			int itemId = Item.func_150891_b(foodItem);
			List<Entity> players = getNearbyPlayers(true);
			for (Entity e : players)
			{
				if (e instanceof ServerPlayerEntity)
				{
					ServerPlayerEntity plr = (ServerPlayerEntity) e;
					PacketChannel.sendTo(new Packets.EffectMessage(Packets.EffectType.EAT, mountId, itemId), plr);
				}
			}
			
			EntityHelper.applyFoodEffects(this.target, foodStack);
		}
		
		foodItem.func_77654_b(foodStack, EntityHelper.getEntityWorld(this.target), this.target);
		
		if (feedLevel > 1)
		{
			int amount = 0;
			
			if (foodItem.func_219971_r())
			{
				amount = foodItem.func_219967_s().func_221466_a();
				if (amount <= 0) amount = 1;
			}
			else if (foodItem instanceof CustomItemBase)
			{
				amount = ((CustomItemBase)foodItem).getHealAmount(foodStack);
				if (amount <= 0) amount = 1;
			}
			
			EntityHelper.addSaturation(this.target, amount);
		}
		
		this.func_184609_a(Hand.MAIN_HAND);
	}
	
	public boolean isBound ()
	{
		return isTamed() && inventory != null && inventory.targetPos != null;
	}
	
	public boolean isAlerted ()
	{
		return getEffectLevel(ModEffects.ALERT) > 0;
	}
	
	public boolean isNearSound (Entity target)
	{
		return AmbientSoundManager.isNearSound(target);
	}
	
	@Override
	public void func_184185_a (SoundEvent sound, float volume, float pitch)
	{
		AmbientSoundManager.suppressed = true;
		world.func_184148_a(null, posX, posY, posZ, sound, this.func_184176_by(), volume, pitch);
		AmbientSoundManager.suppressed = false;
	}
	
	public BlockPos getBlockPosOf (Entity target)
	{
		return getBlockPosAt(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
	}
	
	public BlockPos getBlockPosAt (double x, double y, double z)
	{
		if (ModState.hasMountData() && EntityHelper.getWorldOf(ModState.inventoryHandler.dimensionKey) == world)
		{
			BlockPos pos = ModState.inventoryHandler.getTargetPos();
			if (pos != null && EntityHelper.getDistanceBetween(this, pos) < 16) return EntityHelper.findSafeSpot(this, pos, 10, 10);
		}
		
		return RandomHolder.defaultPos.func_189532_c(x, y, z);
	}
	
	public boolean hasTargetPos ()
	{
		if (ModState.hasMountData() && EntityHelper.getWorldOf(ModState.inventoryHandler.dimensionKey) == world)
		{
			return ModState.inventoryHandler.getTargetPos() != null;
		}
		else return false;
	}
	
	@Override
	public BlockPos getHomePosition ()
	{
		if (isTamed())
		{
			if (validTarget != null && !homeLocked)
			{
				int x = (int) this.target.func_226277_ct_();
				int y = (int) this.target.func_226278_cu_();
				int z = (int) this.target.func_226281_cx_();
				return new BlockPos(x, y, z);
			}
			else return getFallbackHome();
		}
		else return super.getHomePosition();
	}
    public int attackCooldown = 0;

    public boolean isWithinRange(int px, int py, int pz) {
        int size = 24 * 24;

        if (isTamed() && target != null && !targetGone) {
            size = (int)detectionRange;
        }

        return isWithinRange(px, py, pz, size);
    }

    public boolean isWithinRange(Entity entity) {
        return isWithinRange((int)entity.func_226277_ct_(), (int)entity.func_226278_cu_(), (int)entity.func_226281_cx_());
    }

    @Override
    public boolean isWithinRange(int px, int py, int pz, int range) {
        if (isTamed()) {
            boolean targeting = target != null && !targetGone;
            int mx = 0, my = 0, mz = 0;

            if (targeting) {
                mx = (int)target.func_226277_ct_();
                my = (int)target.func_226278_cu_();
                mz = (int)target.func_226281_cx_();
            } else {
                BlockPos home = getHomePos();

                mx = home.func_177958_n();
                my = home.func_177956_o();
                mz = home.func_177952_p();
            }


            return EntityHelper.distanceSq(px, py, pz, mx, my, mz) < range;
        }

        return true;
    }

    public boolean isEntityInRange(Entity entity) {
        if (entity == null || !EntityHelper.isArmored(this)) {
            return false;
        } else {
            int startingRange = 16;
            int rangePerUpgrade = 20;
            int range = startingRange;

            if (EntityHelper.isSaddled(this)) {
                range += rangePerUpgrade * getEffectLevel(ModEffects.rangeEffect);
            } else {
                range += rangePerUpgrade * getPendingCount();
            }

            return EntityHelper.distanceSq(entity, posX, posY, posZ) < range*range;
        }
    }

    public boolean canUseTarget() {
        return ModState.session != null && ModState.mount != null && ModState.mount.ready;
    }

    @Override
    protected ItemStack findUsableStack(boolean attacking) {
        ItemStack usableStack = BlockCategories.EMPTY;
        if (attacking || this.chargeTicks != 0) {
            ItemStack offStack = this.func_184614_ca(); //Hand.MAIN_HAND
            if (EntityHelper.isUsableItem(offStack)) {
                usableStack = offStack;
            }
        }

        return usableStack;
    }

    @Override
    public boolean hasHandToUse() {
        return mainHandState.isActive() || offHandState.isActive();
    }

    @Override
    public void tickHandItems() {
        FakePlayerManager.createFakePlayerFrom(this);

        HandState mainHand = this.mainHandState;

        HandState offHand = this.offHandState;

        if (mainHand.isActive())
            mainHand.tick();
        if (offHand.isActive())
            offHand.tick();
    }

    @Override
    protected void performHandAttack(HandState hand, ItemStack handItem, Item toolItem) {
        Hand target = hand.offHanded ? Hand.OFF_HAND : Hand.MAIN_HAND;
        float originalSwing = this.swingStrength;
        float originalYaw = this.field_70177_z;
        float originalBodyYaw = this.field_70761_aq;
        double originalX = this.posX;
        double originalY = this.posY;
        double originalZ = this.posZ;

        ModEffects.ActiveEffect currentEffect = null;
        if (hand.strongEffectActive) {
            currentEffect = getActiveEffect(ModEffects.strongEffect);
        } else if (hand.weakEffectActive) {
            currentEffect = getActiveEffect(ModEffects.weakEffect);
        }

        float damageMultiplier = 1;

        if (currentEffect != null) {
            damageMultiplier *= currentEffect.getAttributes().multiplier;
        }

        if (upgradeOne > 0) {
            damageMultiplier += upgradeOne * 0.0125f;
        }

        this.swingStrength *= 0.85f;

        this.syncRotation();
        this.field_70177_z = this.field_70759_as;
        this.field_70761_aq = this.field_70759_as;

        EntityHelper.attackWithHand(hand, handItem, damageMultiplier, target);

        this.swingStrength = originalSwing;

        this.syncRotation();
        this.field_70177_z = originalYaw;
        this.field_70761_aq = originalBodyYaw;
        this.posX = originalX;
        this.posY = originalY;
        this.posZ = originalZ;

        if (hand.rightClicked) {
            this.switchHand(1, null, handItem);
        } else if (hand.leftClicked){
            this.switchHand(-1, null, handItem);
        }
    }

    @Override
    protected void tickWhileCharging() {
        if (this.chargeTicks != 0)
            super.tickWhileCharging();
    }

    public void decrementCooldown() {
        if (this.attackCooldown > 0)
            this.attackCooldown--;
    }

    public boolean isReadyToAttack() {
        return this.attackCooldown <= 0 && getEffectLevel(ModEffects.restEffect, false) > 0;
    }

    public void resetCooldown() {
        this.attackCooldown = 5;
    }

    // ---- state the goals read and set ----

    /** Whether the mount may follow at all; its stay goal leaves it be when not. */
    public boolean followEnabled = true;
    /** Set while the stay goal holds the mount. */
    protected boolean following;
    /** Set while the mount breaks a block it harvests. */
    public boolean isBreaking;
    /** Set while the mount stands by a block it trades food with. */
    public boolean isMoving;
    /** Ticks before the mount eats again, set while it walks food to its owner. */
    protected int eatDelay;
    /** Ticks before the mount heads home again; ticks it keeps from standing about. */
    protected int homeTicks;
    protected int standTicks;
    /** Ticks before the mount pounces again. */
    protected int pounceTimer;
    /** Tiredness from errands, on top of the synced fatigue. */
    protected int errandFatigue;

    public void setFollowing(boolean following) {
        this.following = following;
    }

    /** Stops following: the stay goal lets go and the walk ends. */
    public void resetFollowing() {
        following = false;
        getNavigator().stop();
    }

    /** True once every delay ticks. */
    public boolean isDelayElapsed(int delay) {
        return field_70173_aa % Math.max(1, delay) == 0;
    }

    public void setEatDelay(int ticks) {
        eatDelay = ticks;
    }

    public void setHomeTicks(int ticks) {
        homeTicks = ticks;
    }

    public void setStandTicks(int ticks) {
        standTicks = ticks;
    }

    public void setIdleTicks(int ticks) {
        idleTicks = ticks;
    }

    public void setPounceTimer(int ticks) {
        pounceTimer = ticks;
    }

    public void addFatigue(int amount) {
        errandFatigue += amount;
    }

    /** Starts charging with the current move's cooldown, or ends it. */
    public void setCharging(boolean charging) {
        chargeTicks = charging && MOVES.move != null ? getAttackCooldown(MOVES.move) : 0;
    }

    /** How far the head turns in a tick: sideways, and up or down. */
    public float getHeadYawSpeed() {
        return 10.0F;
    }

    public float getHeadPitchSpeed() {
        return 40.0F;
    }

    /** A mount riding something is held where it is. */
    public boolean isRestrained() {
        return func_184187_bx() != null;
    }

    // ---- what the mount ran into on its last move ----

    /** The blocks met on the last move, null when it met none. */
    public List<CollidableEntity> nodes;
    /** The directions of the last move along x and z, null when it did not move on that axis. */
    public Direction dirX;
    public Direction dirZ;
    /** The block the last move started from and the one it ended at. */
    public BlockPos fromPos;
    public BlockPos toPos;
    /** The door the mount last opened, null once it has passed. */
    protected BlockState doorState;

    @Override
    public void func_213315_a(net.minecraft.entity.MoverType type, Vector3d move) {
        fromPos = func_233580_cy_();
        super.func_213315_a(type, move);
        toPos = func_233580_cy_();
        dirX = move.field_72450_a > 0.0D ? Direction.EAST : move.field_72450_a < 0.0D ? Direction.WEST : null;
        dirZ = move.field_72449_c > 0.0D ? Direction.SOUTH : move.field_72449_c < 0.0D ? Direction.NORTH : null;
        nodes = field_70123_F || field_70124_G ? findCollided(move) : null;
    }

    /**
     * The blocks just beyond the mount's box in the way it moved, each with the face it met on x
     * and z (the direction from the mount to the block).
     */
    private List<CollidableEntity> findCollided(Vector3d move) {
        List<CollidableEntity> found = new ArrayList<>();
        net.minecraft.util.math.AxisAlignedBB box = func_174813_aQ().func_72321_a(Math.signum(move.field_72450_a) * 0.1D,
                Math.signum(move.field_72448_b) * 0.1D, Math.signum(move.field_72449_c) * 0.1D);
        int x0 = MathHelper.func_76128_c(box.field_72340_a), x1 = MathHelper.func_76128_c(box.field_72336_d);
        int y0 = MathHelper.func_76128_c(box.field_72338_b), y1 = MathHelper.func_76128_c(box.field_72337_e);
        int z0 = MathHelper.func_76128_c(box.field_72339_c), z1 = MathHelper.func_76128_c(box.field_72334_f);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = field_70170_p.func_180495_p(pos);
                    if (state.func_185904_a().func_76230_c()) {
                        CollidableEntity node = new CollidableEntity();
                        node.blockPos = pos;
                        node.state = state;
                        node.faceX = x + 0.5D > posX + width / 2.0D ? Direction.EAST : x + 0.5D < posX - width / 2.0D ? Direction.WEST : null;
                        node.faceZ = z + 0.5D > posZ + width / 2.0D ? Direction.SOUTH : z + 0.5D < posZ - width / 2.0D ? Direction.NORTH : null;
                        found.add(node);
                    }
                }
            }
        }
        return found;
    }

    /** Whether the mount is on a block it climbs, such as a ladder or vines. */
    public boolean isClimbing() {
        return BlockRegistry.isRegistered(field_70170_p.func_180495_p(func_233580_cy_()).func_177230_c());
    }

    public void setDoorState(BlockState state) {
        doorState = state;
    }

    /** Uses the block as a player would, through the mount's stand-in player. */
    public void activateBlock(net.minecraft.block.Block block, BlockPos pos, BlockState state) {
        FakePlayerManager.FakePlayer player = FakePlayerManager.createFakePlayerFrom(this);
        block.func_225533_a_(state, field_70170_p, pos, player, Hand.MAIN_HAND,
                new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D), Direction.UP, pos, false));
    }

    /**
     * Head roll in radians for the model: a hungry mount tilts its head while its owner is within
     * 8 blocks, as if asking for food.
     */
    public float getHeadRoll(float partialTicks) {
        LivingEntity owner = getOwner();
        return isHungry() && owner != null && func_70068_e(owner) < 64.0D ? 0.4F * (float) Math.PI * 0.15F : 0.0F;
    }

    /** The mount's value of the attribute as a whole number; the attribute's default when it has none. */
    public int getIntAttribute(net.minecraft.entity.ai.attributes.Attribute attribute) {
        net.minecraft.entity.ai.attributes.ModifiableAttributeInstance instance = func_110148_a(attribute);
        return (int) (instance == null ? attribute.func_111109_b() : instance.func_111126_e());
    }
}
