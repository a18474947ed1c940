package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The base of the mod's creatures: the mob's own state under the names the creatures use, kept in
 * step with the entity it is, and the lifecycle the creatures override. The game's callbacks are
 * handed to the creature's own methods: the tick to livingTick, the AI step to updateAITasks,
 * death to onDeath and tickDeath, a player's click to onInteract. Goals are registered and
 * attributes set on the first server tick, once every constructor has run.
 */
public abstract class Mob extends MobEntity implements PetBase {

    /** The key of the extra health a creature regains over time. */
    public static final String BONUS_HEALTH_KEY = "soltenex.friends.bonus_health";
    /** Ticks awake after which a creature wants to rest. */
    public static final int SLEEPY_TICKS = 2400;

    // ---- the entity's state under the creatures' names, kept in step by syncState ----

    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float width;
    public float height;
    public boolean onGround;
    public float fallDistance;
    /** The ticks the entity has lived, as the goals count them. */
    public int tickCount;
    public int ticksExisted;
    public int ticksInAir;
    /** The highest step the creature walks up; handed to the entity when it is set up. */
    public float stepHeight = 0.6F;
    public World world;
    public World entityWorld;
    public IBlockAccess blockAccess;

    // ---- goals, movement and looking ----

    public final GoalSelector goalSelector = new GoalSelector(field_70714_bg);
    public final GoalSelector targetSelector = new GoalSelector(field_70715_bh);
    public final MoveControl moveControl;
    public final SmoothLookController lookControl;
    protected final GroundNavigator navigator;
    public final MoveSkills MOVES = new MoveSkills();

    public float moveSpeed;
    public float pathingSpeed = 2000.0F;
    public int pathingTicks;
    public boolean canSprint = true;
    public boolean forceMove;
    public boolean isLocked;
    public boolean snapLook;
    public byte isSwimming;
    /** Whether the creature flies now; flyState gives how (1 hovering, 2 flying along). */
    public boolean isFlying;
    public byte flyState;
    public byte isFly;
    public boolean grounded;
    public double velX, velY, velZ;
    public double prevVelX, prevVelY, prevVelZ;
    public boolean navigationDirty;

    // ---- the creature's life ----

    protected boolean initialized;
    protected boolean serverSide;
    protected boolean clientSide;
    public int serverTicks;
    protected float health;
    protected float maxHealth = 20.0F;
    protected float healthValue;
    protected float healthMax = 20.0F;
    protected int prevHealthInt;
    protected float healthBuffer;
    protected float healthBufferMax;
    /** The health a save gave before the creature was set up, when it had no maximum yet. */
    protected float savedHealth;
    protected float lastHealthStep;
    protected boolean sitting;
    protected boolean tamed;
    protected boolean wasTamed;
    protected boolean wild;
    protected boolean isWild;
    protected boolean noAi;
    protected byte level;
    protected int experience;
    protected int expGain;
    protected double syncExpGain;
    protected float syncedScore;
    protected int bonusTimer;
    protected int upgradeOne;
    protected int upgradeTwo;
    protected int upgradeThree;
    protected int armorLevel;
    protected byte fightLevel;
    protected boolean pendingFlag;
    protected boolean skipPending;
    protected boolean duringNbtWrite;
    protected boolean attributeUpdate = true;
    protected boolean syncLock;
    protected NbtHelper.EntityState modState;
    protected boolean useHelperCheck;
    protected int glowTicks;
    protected boolean isAlwaysTicking;
    protected boolean hasFlying;
    protected boolean canWander = true;
    protected boolean isPersistent;
    protected boolean canFly;
    protected boolean canSwim;
    protected boolean amphibious;
    protected int diveChance;
    protected int diveState;
    protected int diveTimer;
    protected int maxDiveTime = 60;
    /** Set while the creature is in the world as itself; cleared once it hid away or handed over to a copy. */
    protected boolean hidden = true;
    protected boolean prepared;
    protected boolean hidingState;
    protected boolean invisibleFlag;
    protected boolean transforming;
    protected boolean transformed;
    protected boolean settled;
    protected int tamedTicks;
    protected float happiness;
    protected int mode;
    protected byte stateValue;
    protected boolean sittingState;
    protected byte moodValue;
    protected byte fleeLevel;
    protected boolean angryValue;
    protected byte expressionValue;
    protected byte expressionIndex;
    protected byte variantValue;
    protected byte cycleState;
    protected double scaleValue = 1.0D;
    protected float particleSpread = 0.5F;
    protected float halfWidth = 0.3F;
    protected float heightRange = 0.5F;
    protected Object controller;
    /** The nearest player about, looked for once a second. */
    protected Entity nearbyEntity;
    protected net.minecraft.world.server.ServerWorld serverHolder;
    /** The copy of the creature shown while it is hidden; it is shown while stateFlag is set. */
    public Mob instance;
    public boolean stateFlag;
    /** The owner's id, kept once a save names it. */
    protected Entity cachedOwner;
    protected LivingEntity owner;
    /** The entity the creature attends: its owner once one is found. */
    protected LivingEntity target;
    protected LivingEntity boundOwner;
    protected LivingEntity originalOwner;
    protected LivingEntity projectileOwner;
    protected LivingEntity attacker;
    protected LivingEntity lastAttacker;
    protected LivingEntity lastTarget;
    protected LivingEntity lastHurtBy;
    protected LivingEntity lastAttackTarget;
    protected LivingEntity validTarget;
    protected LivingEntity aggroTarget;
    protected Entity attackingEntity;
    protected Entity anchor;
    protected boolean targetGone;
    protected boolean uuidSetPending = true;
    protected boolean staying;
    protected boolean recentlyHurt;
    protected boolean searching;
    protected Entity searchTarget;
    protected int searchCounter;
    protected int alertTimer;
    protected int alertTicks;
    protected int moodTimer;
    protected int complainTimer;
    protected int restTimer;
    protected int retaliateTicks;
    protected int equipTimer;
    protected int swingTimer;
    protected boolean swingQueued;
    protected float swingStrength = 1.0F;
    protected int specialCounter;
    protected int chargeTicks;
    protected boolean alarmed;
    protected boolean isResting;
    protected boolean avoidsTarget;
    protected boolean attacking;
    protected boolean passive;
    protected boolean crouching;
    protected boolean skipUnequip;
    protected boolean hideArmor;
    protected boolean attachable = true;
    protected boolean homeLocked;
    protected boolean canAggroWild;
    protected boolean hotFloorHurts;
    protected boolean specialAHurts;
    protected boolean specialBHurts;
    protected boolean specialCHurts;
    protected boolean bushHurts;
    protected byte reactionCooldown;
    protected int growth;
    protected int commandState;
    protected double primaryStock = 100.0D;
    protected double secondaryStock = 30.0D;
    protected int canopyStock;
    protected double searchRadius = 16.0D;
    protected BlockPos homePos = new BlockPos(0, -100, 0);
    protected BlockPos spawnPos = new BlockPos(0, -100, 0);
    protected boolean hasSpawnPos;
    protected BlockPos pos = BlockPos.field_177992_a;
    protected BlockPos center = BlockPos.field_177992_a;
    protected World ownWorld;
    public LinkData linkData;
    protected final SleepState sleepState = new SleepState();
    /** The creature's memory of entities it met, by id. */
    protected final List<UUID> memory = new ArrayList<>();
    protected final List<Entity> targets = new ArrayList<>();
    /** The entities about the creature as last recorded; a sweep over them empties it. */
    protected List<Entity> nearbyEntities = new ArrayList<>();
    private int nearbyTick = -1;
    protected final List<Entity> targetCandidates = new ArrayList<>();
    protected final Predicate<Entity> targetPredicate = entity -> entity != this && entity.func_70089_S();
    protected final Predicate<Entity> targetFilter = entity -> entity != this && entity instanceof LivingEntity && entity.func_70089_S() && !isOwner(entity);
    protected ItemStack activeStack = ItemStack.field_190927_a;

    // ---- the hands ----

    protected HandState mainHandState;
    protected HandState offHandState;
    protected HandSwap mainHandTask;
    protected HandSwap offHandTask;

    // ---- fake players and world views ----

    public FakePlayerManager.FakePlayer fakePlayer;
    public WorldContext contextCache;
    public ChunkCache chunkCache;
    public Mob mobEntity = this;

    // ---- the blocks around the creature, read by serverPreTick ----

    public final SurfaceHelper.Surroundings surroundings = new SurfaceHelper.Surroundings();
    public final PathTracer pathHelper = new PathTracer(this);
    protected BlockPos feetPos = BlockPos.field_177992_a, headPos = BlockPos.field_177992_a, bodyPos = BlockPos.field_177992_a, eyePos = BlockPos.field_177992_a, belowPos = BlockPos.field_177992_a;
    protected BlockState feetState, headState, bodyState, eyeState, belowState;

    // ---- attributes, set by initAttributes and given to the entity when it is set up ----

    protected double maxHealthAttr = 20.0D;
    protected double healthAttr = 20.0D;
    protected double moveSpeedAttr;
    protected double followRangeAttr = 16.0D;
    protected double attackDamageAttr = 2.0D;
    protected double knockbackResistanceAttr;
    protected double attackKnockbackAttr;
    protected double armorValue;
    protected double baseDamage = 2.0D;
    protected double baseMaxHealth = 20.0D;
    protected int bonusLevel;
    protected net.minecraft.entity.ai.attributes.Attribute bonusDamageAttribute = Attributes.field_233823_f_;
    protected float healthScale = 1.0F;
    protected float movementSpeedScale = 1.0F;

    // ---- settings each kind of creature gives in its constructor ----

    protected int maxFeed;
    protected int colorLimit;
    protected float sizeFactor = 1.0F;
    protected int repairLevel;
    protected int growthTime;
    protected double maxHealthBase;
    protected int hungerMax;
    protected int breedingTime;
    protected float renderScale = 1.0F;
    protected float baseSpeed = 1.0F;
    protected double followRange;
    protected int groupSize;
    protected int maxAllies;
    protected double attackRange;
    protected double maxHealthValue;
    protected float smoothingRate = 0.5F;
    protected float hitboxWidth = 0.4375F;
    protected float hitboxHeight = 1.4F;
    protected boolean canDespawn = true;
    protected boolean persistent;
    protected int packSize;
    protected int wildThreshold;
    protected double attackReach;
    protected int restDuration;
    protected float energyCap;
    protected float moveSpeedScale = 1.0F;
    protected boolean hasDen;
    protected boolean hostileMobs;
    protected boolean sleepFlag;
    protected BlockPos homeTarget;
    protected double homeTimer;
    protected BlockPos homeMin = BlockPos.field_177992_a;
    protected BlockPos homeMax = BlockPos.field_177992_a;
    protected boolean sleepAllowed;
    protected int colorThreshold;
    protected float sizeScale = 1.0F;
    protected float baseMoveSpeed = 1.0F;
    protected float baseAttackDamage = 1.0F;
    protected byte thresholdI;
    protected float speedFactor = 1.0F;
    protected boolean hidingAllowed = true;
    protected boolean hideAllowed = true;
    protected boolean isAngry;
    protected boolean canAlwaysRest;
    protected int goalInterval;
    protected int maxRestAttempts;
    protected boolean canPickUpLoot;
    protected float widthScale = 1.0F;
    protected float heightScale = 1.0F;
    protected float fallDamageBonus;
    protected boolean canSleep;
    protected boolean isPanicking;
    protected int nearbyPlayerCount;
    protected boolean sleepsAtNight;
    protected int becomeWildThreshold;
    protected boolean fleeEnabled;
    protected int wanderRadius;
    protected double maxLeashDistance;
    protected boolean isNocturnal;
    protected final List<net.minecraft.block.Block> targetBlocks = new ArrayList<>();
    protected byte cat;
    protected boolean canSleepNow = true;
    protected boolean canHide;
    protected int breedDelay;
    protected int hideChance;
    protected boolean canPanic;
    protected boolean canBeLeashed;
    protected float followSpeed = 1.0F;
    protected boolean isRandomSitter = true;
    protected boolean forceNotHiding;
    protected int maxColorIndex;
    protected double homeRange;
    protected float walkSpeed = 1.0F;
    protected float jumpStrength = 1.0F;
    protected float sizeMultiplier = 1.0F;
    protected int cooldownTicks;
    protected float bonusStrength;
    protected boolean canPickUp;
    protected boolean canBreed;
    protected double sensingRange;
    protected float sneakSpeed = 1.0F;
    protected boolean wakeRequested;
    protected boolean isNight;
    protected boolean isAdult = true;
    protected boolean isSick;
    protected String category = "";

    // ---- how far the creature cowers, eased each tick on the client ----

    public float cowerAmount, prevCowerAmount, cowerSpeed = 0.4F;
    public float cowerProgress, prevCower, cowerRate = 0.5F;
    public float animation, prevAnimation;
    public float hideProgress, prevHideProgress, hideSpeed = 0.4F;
    public float headAnim, prevHeadAnim, animSpeed = 0.4F;
    public float bodyAnim, prevBodyAnim, animStep = 0.1F;
    public float prevCowering;

    /**
     * The order matters. super runs first, the controllers go in before the navigator that uses
     * them, and syncState runs last.
     */
    protected Mob(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.world = world;
        this.entityWorld = world;
        this.ownWorld = world;
        this.blockAccess = world;
        // Both flags are false when world is null, so such a creature counts as neither server nor
        // client.
        this.serverSide = world != null && !world.field_72995_K;
        this.clientSide = world != null && world.field_72995_K;
        this.serverHolder = world instanceof net.minecraft.world.server.ServerWorld ? (net.minecraft.world.server.ServerWorld) world : null;
        this.moveControl = new MoveControl(this);
        // The inherited field gets the same MoveControl, so both names point to one controller.
        // Replacing one without the other splits them.
        this.field_70765_h = moveControl;
        this.lookControl = new SmoothLookController(this);
        // As above, the inherited look field and lookControl must stay the same instance.
        this.field_70749_g = lookControl;
        this.navigator = new GroundNavigator(this, world, moveControl);
        // asMount() is null unless this is an ArmoredMount. Both hands start empty, the main hand
        // first and then the off hand.
        this.mainHandState = HandState.create(asMount(), ItemStack.field_190927_a, false);
        this.offHandState = HandState.create(asMount(), ItemStack.field_190927_a, true);
        this.mainHandTask = HandSwap.of(null, mainHandState);
        this.offHandTask = HandSwap.of(null, offHandState);
        // This runs last, so the creature's names start from what super set up.
        syncState();
    }

    /** How sleepy the creature is: it grows sleepy after a long time awake. */
    public static final class SleepState {
        public int awakeTicks;

        /**
         * serverPreTick counts awakeTicks up and sets it back to 0 while the entity sleeps. At the
         * game's 20 ticks a second, 2400 ticks is two minutes awake.
         */
        public boolean isSleepy() {
            return awakeTicks >= SLEEPY_TICKS;
        }
    }

    // ---- keeping the creatures' names in step with the entity ----

    /** Copies the entity's position, size, motion and age into the creatures' names. */
    protected void syncState() {
        // Copying is one way only, from the entity to the names. A value written to posX and the
        // rest is overwritten by the next call, so it must be pushed with syncPosition first.
        // tickCount and ticksExisted always hold the same age.
        posX = field_70165_t;
        posY = field_70163_u;
        posZ = field_70161_v;
        motionX = field_70159_w;
        motionY = field_70181_x;
        motionZ = field_70179_y;
        width = field_70130_N;
        height = field_70131_O;
        onGround = field_70122_E;
        fallDistance = field_70143_R;
        tickCount = field_70173_aa;
        ticksExisted = field_70173_aa;
    }

    /**
     * Moves the entity to where posX, posY and posZ say, after code set them; with previous set the
     * previous position follows, so no movement is drawn between the two.
     */
    public void syncPosition(boolean previous, boolean rotation) {
        // The previous position is set to the new one, so there is nothing to slide between.
        if (previous) {
            field_70169_q = field_70142_S = posX;
            field_70167_r = field_70137_T = posY;
            field_70166_s = field_70136_U = posZ;
        }
        if (rotation) {
            // The previous rotation takes the current one, so no turn is drawn either.
            field_70126_B = field_70177_z;
            field_70127_C = field_70125_A;
        }
        // This goes through the override below, which calls syncState, so the names match the
        // entity again.
        func_70107_b(posX, posY, posZ);
    }

    /** Puts the entity where posX, posY and posZ say after a move to a new place. */
    public void updateAfterMove() {
        syncPosition(true, false);
        // The old path starts from the old place, so it is dropped.
        navigator.stop();
    }

    @Override
    public void func_70107_b(double x, double y, double z) {
        super.func_70107_b(x, y, z);
        // Every position change on the entity refreshes the names, including changes the game
        // makes itself.
        syncState();
    }

    @Override
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        super.func_70012_b(x, y, z, yaw, pitch);
        syncState();
    }

    @Override
    public void func_213315_a(MoverType type, Vector3d move) {
        super.func_213315_a(type, move);
        syncState();
        // This is counted after the move, so on the tick the creature lands it reads 0. Each tick
        // off the ground adds 1.
        ticksInAir = field_70122_E ? 0 : ticksInAir + 1;
    }

    public void setSize(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        // The entity is placed again at the same spot so it takes the new size, and the override
        // refreshes width and height.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    // ---- the lifecycle ----

    /**
     * Sets the creature up on its first server tick: the kind's goals and attributes, then the
     * attributes handed to the entity, full health (or the health a save gave) and the step height.
     */
    protected void initialize() {
        // Goals come first, then initAttributes fills the attribute fields, which the lines below
        // push to the entity.
        registerGoals();
        initAttributes();
        func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealthAttr * healthScale);
        func_110148_a(Attributes.field_233819_b_).func_111128_a(followRangeAttr);
        // The attribute that attackDamageAttr goes into is registered when the mob lacks it, so
        // the next line finds it.
        if (func_110140_aT().func_111151_a(Attributes.field_233823_f_) == null) {
            func_110140_aT().func_111150_b(Attributes.field_233823_f_);
        }
        func_110148_a(Attributes.field_233823_f_).func_111128_a(attackDamageAttr);
        func_110148_a(Attributes.field_233826_i_).func_111128_a(armorValue);
        // This overwrites the armour and maximum health set above with the same bases plus
        // upgradeOne and upgradeTwo.
        applyStats(true, false);
        // The bases keep the values without upgrades. baseMaxHealth also leaves out healthScale.
        baseMaxHealth = maxHealthAttr;
        baseDamage = attackDamageAttr;
        field_70138_W = stepHeight;
        // This is set before the health, so a save read after this point no longer fills
        // savedHealth.
        initialized = true;
        // This calls super and skips this class's override, so the creature's own count is set by
        // hand two lines down. A savedHealth of 0 or less gives full health.
        super.func_70606_j(savedHealth > 0.0F ? savedHealth : func_110138_aP());
        // This is read after applyStats, so it includes upgradeTwo.
        maxHealth = func_110138_aP();
        setHealth(func_110143_aJ());
    }

    /** Adds the kind's goals to goalSelector and targetSelector. */
    protected void registerGoals() {
    }

    /** Sets the attribute fields the creature is set up with. */
    protected void initAttributes() {
    }

    /** Goals are added by initialize, once the creature's own fields are set. */
    @Override
    protected void func_184651_r() {
    }

    /**
     * The first server tick runs the creature's step for a creature not yet set up (its hide
     * state) before it is set up; every server tick then pushes the hide state to the clients.
     */
    @Override
    public void func_70071_h_() {
        // The state is synced before super ticks and again after, so the names hold this tick's
        // state.
        syncState();
        super.func_70071_h_();
        // initialize runs after super's first tick, which therefore ran with no goals and default
        // attributes.
        if (serverSide && !initialized) {
            initialize();
            onFirstUpdate();
        }
        if (serverSide) {
            // With tamedFlags false only the hiding flag is pushed; the tamed state is left alone.
            applyFlags(false, true);
        }
        syncState();
    }

    /** Runs once, on the creature's first tick. */
    public void onFirstUpdate() {
    }

    @Override
    public void func_70636_d() {
        livingTick();
    }

    /** The creature's part of the tick: by default the entity's jumping, thinking and walking. */
    protected void livingTick() {
        // This calls super directly. Calling func_70636_d here would come back to livingTick and
        // never end.
        super.func_70636_d();
    }

    @Override
    protected void func_70626_be() {
        updateAITasks();
    }

    /** The thinking: the goal selectors and controllers, then the creature's own navigator. */
    protected void updateAITasks() {
        // This calls super directly, for the same reason. The creature's navigator ticks after the
        // goals have chosen where to go.
        super.func_70626_be();
        navigator.tick();
    }

    /** Jumping, then walking with the strafe and forward input. */
    protected void updateMovement() {
        // A jump only starts from the ground; the flag alone does nothing in the air.
        if (field_70703_bu && field_70122_E) {
            func_70664_aZ();
        }
        // The input shrinks by 2% each call: 1.0 becomes 0.98 and then 0.9604 if nothing sets it
        // again.
        field_70702_br *= 0.98F;
        field_70701_bs *= 0.98F;
        func_213352_e(new Vector3d(field_70702_br, 0.0D, field_70701_bs));
        syncState();
    }

    /** Keeps the yaw and the head's yaw within a turn of each other. */
    protected void updateRotation() {
        field_70177_z = MathHelper.func_76142_g(field_70177_z);
        // The head is kept within half a turn of the body. With a yaw of 170 and a head yaw of
        // -170, the difference wraps to 20 and the head yaw becomes 190.
        field_70759_as = field_70177_z + MathHelper.func_76142_g(field_70759_as - field_70177_z);
    }

    /** The thinking, on the server only. */
    protected void updateAI() {
        // This is the same test as serverSide, read fresh from the world.
        if (!world.field_72995_K) {
            func_70626_be();
        }
    }

    /** Counts down the swaps of what the hands hold. */
    protected void updateTasks() {
        mainHandTask.tick();
        offHandTask.tick();
    }

    /** Ticks the hands' uses and the equipment timer. */
    protected void updateEquipment() {
        if (hasHandToUse()) {
            tickHandItems();
        }
        if (swingTimer > 0) {
            swingTimer--;
        }
        // swingQueued lasts one call. It is cleared even when it was set this tick.
        swingQueued = false;
    }

    /**
     * Before the creature's own server tick: counts the tick, reads the blocks it stands in and
     * the ground under it, finds its owner again when it lost it, and keeps its sleepiness.
     */
    public static void serverPreTick(ArmoredMount mob) {
        mob.serverTicks++;
        mob.syncState();
        mob.feetPos = mob.func_233580_cy_();
        // headPos sits at the top of the box. For a creature 1.4 high it is the block 1.4 above
        // the feet.
        mob.headPos = new BlockPos(mob.posX, mob.posY + mob.height, mob.posZ);
        mob.bodyPos = new BlockPos(mob.posX, mob.posY + mob.height / 2.0F, mob.posZ);
        mob.eyePos = new BlockPos(mob.posX, mob.posY + mob.func_70047_e(), mob.posZ);
        mob.belowPos = mob.feetPos.func_177977_b();
        mob.feetState = mob.world.func_180495_p(mob.feetPos);
        mob.headState = mob.world.func_180495_p(mob.headPos);
        mob.bodyState = mob.world.func_180495_p(mob.bodyPos);
        mob.eyeState = mob.world.func_180495_p(mob.eyePos);
        mob.belowState = mob.world.func_180495_p(mob.belowPos);
        mob.surroundings.update(mob, mob.world);
        // This runs once every 20 ticks. Squared distances are compared, and 64 × 64 = 4096 means
        // 64 blocks.
        if (mob.serverTicks % 20 == 0) {
            // This is cleared first, so a player who left the range is dropped even when no other
            // is found.
            mob.nearbyEntity = null;
            double nearest = 64.0D * 64.0D;
            for (Entity entity : mob.world.field_72996_f) {
                if (entity instanceof PlayerEntity && mob.func_70068_e(entity) < nearest) {
                    nearest = mob.func_70068_e(entity);
                    mob.nearbyEntity = entity;
                }
            }
        }
        // The owner is looked for only while the attended entity is missing or dead. The lookup by
        // id runs every tick; updateOwner runs once a second as the fallback.
        if ((mob.target == null || !mob.target.func_70089_S()) && mob.getOwnerUuid() != null) {
            LivingEntity found = mob.world.func_217371_b(mob.getOwnerUuid());
            if (found != null) {
                mob.updateOwner(found);
            } else if (mob.serverTicks % 20 == 0) {
                mob.updateOwner();
            }
        }
        if (mob.field_70737_aN <= 0) {
            // lastHurtBy is forgotten once field_70737_aN reaches 0, so shouldIgnoreHit can only
            // match before then.
            mob.lastHurtBy = null;
        }
        if (mob.func_70608_bn()) {
            mob.sleepState.awakeTicks = 0;
        } else {
            mob.sleepState.awakeTicks++;
        }
    }

    public boolean isSettled() {
        return settled;
    }

    /** A creature settles once, on its first ticked server tick: its home is where it stands. */
    public void settle() {
        settled = true;
        // A y of -100 or below means no home yet. A home taken from a save or set earlier is kept.
        if (homePos.func_177956_o() <= -100) {
            homePos = func_233580_cy_();
        }
    }

    @Override
    protected BodyController func_184650_s() {
        return createBodyController();
    }

    protected BodyController createBodyController() {
        return super.func_184650_s();
    }

    @Override
    public float func_70047_e() {
        return getEyeHeight(field_70130_N, field_70131_O);
    }

    protected float getEyeHeight(float width, float height) {
        // This gives 0.85 of the height: a creature 1.4 high has its eyes at 1.19.
        return height * 0.85F;
    }

    // ---- health ----

    /** The entity's health handed on to the creature's own count. */
    @Override
    public void func_70606_j(float health) {
        super.func_70606_j(health);
        // Before initialize the own counts are left alone; initialize sets them itself.
        // healthValue and healthMax change only here.
        if (initialized) {
            healthValue = func_110143_aJ();
            healthMax = func_110138_aP();
            setHealth(func_110143_aJ());
        }
    }

    public float getHealth() {
        return func_110143_aJ();
    }

    public float getCurrentHealth() {
        return func_110143_aJ();
    }

    public float getHealthValue() {
        return func_110143_aJ();
    }

    public float getHealthRatio() {
        return func_110143_aJ() / func_110138_aP();
    }

    /** The creature's own health count. */
    public void setHealth(float value) {
        // This sets only the creature's count; the entity's health does not change.
        health = value;
    }

    public void subtractHealth(int count) {
        setHealth(health - count);
    }

    public int getSyncedHealth() {
        // The cast drops the fraction, so 19.7 reads as 19.
        return (int) health;
    }

    public int getSyncedMaxHealth() {
        return (int) maxHealth;
    }

    public void setMaxHealth(int value) {
        maxHealth = value;
    }

    /** The maximum health synced before the creature is set up. */
    protected int defaultMaxHealth() {
        return 20;
    }

    /** Extra health the creature regains over time, up to this much. */
    public void setBonusHealth(float value) {
        healthBufferMax = value;
    }

    /** Health regained per tick out of the bonus. */
    protected float getRegenRate() {
        return 0.05F;
    }

    /** Heals by the whole points the bonus buffer passed since the last step. */
    protected void applyHealthStep(float step) {
        // This heals by the difference from the last step. Steps of 3 and then 5 heal 2.
        func_70691_i(step - lastHealthStep);
        lastHealthStep = step;
    }

    // ---- death ----

    @Override
    public void func_70645_a(DamageSource source) {
        onDeath(source);
    }

    public void onDeath(DamageSource source) {
        super.func_70645_a(source);
    }

    @Override
    protected void func_70609_aI() {
        tickDeath();
    }

    protected void tickDeath() {
        super.func_70609_aI();
    }

    // ---- interaction ----

    /** A player's click goes to onInteract first; when it does not take it, the game's own. */
    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        // Dead creatures never take a click. The value passed is always 0.
        if (func_70089_S() && onInteract(player, hand, 0)) {
            return ActionResultType.SUCCESS;
        }
        return super.func_184230_a(player, hand);
    }

    /** Returns true when the click was taken. */
    public boolean onInteract(PlayerEntity player, Hand hand, int value) {
        return false;
    }

    // ---- owner ----

    public abstract UUID getOwnerUuid();

    public abstract void setOwnerUuid(UUID uuid);

    public abstract LivingEntity getOwner();

    public abstract boolean isOwner(LivingEntity living);

    public abstract void updateOwner();

    @Override
    public UUID getOwnerId() {
        return getOwnerUuid();
    }

    public void setOwnerId(UUID uuid) {
        // The flag is raised before the id changes, so the next pass treats the owner as new.
        uuidSetPending = true;
        setOwnerUuid(uuid);
    }

    @Override
    public LivingEntity getOwnerEntity() {
        return getOwner();
    }

    @Override
    public boolean isSitting() {
        return sitting;
    }

    /** A creature takes part while it is alive and the mod is on. */
    @Override
    public boolean isEnabled() {
        return func_70089_S() && ModStatus.isEnabled();
    }

    /** Drops back to idle: no targets, no actions, standing. */
    @Override
    public void resetState() {
        resetTarget(null);
        stopActions();
        bonusTimer = 0;
    }

    protected boolean isOwner(Entity entity) {
        return entity instanceof LivingEntity && isOwner((LivingEntity) entity);
    }

    /** The owner is found again; the attended entity follows it. */
    protected void onOwnerChanged() {
        target = owner;
    }

    /** Forgets the owner, so a save can give a new one. */
    protected void resetOwner() {
        owner = null;
        target = null;
        cachedOwner = null;
        uuidSetPending = true;
    }

    protected void updateTamedState() {
        wasTamed = true;
        wild = false;
        isWild = false;
    }

    public boolean isOwnerNearby() {
        LivingEntity living = getOwner();
        // The owner must be in the same world and within 32 blocks, since 32 × 32 = 1024.
        return living != null && living.field_70170_p == field_70170_p && func_70068_e(living) < 1024.0D;
    }

    /** Binds a tamed animal or a shot projectile to the creature. */
    public void bindEntityOwner(Entity entity) {
        if (entity instanceof LivingEntity && entity != this) {
            // Only living entities other than the creature are recorded. memory is a list, so
            // binding the same entity twice stores its id twice.
            memory.add(entity.func_110124_au());
        }
    }

    // ---- sitting, following and searching ----

    public void refreshSitting() {
        refreshSitting(sitting);
    }

    /** Sitting tamed creatures stand still. */
    public void refreshSitting(boolean tamedState) {
        // Both the given state and sitting must be true. A creature that is not sitting is never
        // stopped here.
        if (tamedState && sitting) {
            navigator.stop();
            field_70701_bs = 0.0F;
        }
    }

    public void updateFollowing(int distance, double closestPlayer) {
    }

    /** Walks to the owner when it is away. */
    protected void followOwner() {
        LivingEntity living = getOwner();
        // The creature walks only when the owner is more than 4 blocks away (4 × 4 = 16), so it
        // stops short of the owner.
        if (living != null && func_70068_e(living) > 16.0D) {
            navigator.moveTo(living, 1.0D);
        }
    }

    protected void markNavigationDirty() {
        navigationDirty = true;
    }

    protected void clearAnchor() {
        anchor = null;
    }

    protected void setSearchTarget(Entity entity) {
        searchTarget = entity;
        searching = entity != null;
    }

    protected void setAlarmed(boolean value) {
        alarmed = value;
    }

    public boolean canMove() {
        return !func_70608_bn() && !isSitting() && !noAi;
    }

    public boolean isPerched() {
        // The creature is perched only when it is off the ground, has a fly state and has no
        // vertical or horizontal speed at all.
        return !field_70122_E && motionY == 0.0D && flyState > 0 && velX == 0.0D && velZ == 0.0D;
    }

    public boolean isLanding() {
        // The creature is landing when it sinks while flying and is under a block above the top of
        // the surface below.
        return flyState > 0 && motionY < 0.0D && surroundings.getSurface() != null && posY - surroundings.getSurface().getTopPos().y < 1.0D;
    }

    // ---- the client's view ----

    /** The client's step of movement: the velocities follow the synced position. */
    protected void updateClientMotion() {
        motionX = velX;
        motionY = velY;
        motionZ = velZ;
    }

    /** The client keeps its world view on the chunk the creature is in. */
    protected void updateRegion() {
        pos = func_233580_cy_();
        center = pos;
    }

    public void syncFromDataManager() {
    }

    public void syncHidingFlag() {
    }

    /** The particle height over the creature's head. */
    protected double bondTicksHeight() {
        return posY + height + 0.3D;
    }

    public boolean isMarkedInvisible() {
        return invisibleFlag;
    }

    public void setInvisible(boolean invisible) {
        invisibleFlag = invisible;
    }

    // ---- hiding and copies ----

    public void prepareHide() {
        prepared = true;
    }

    /** A creature that handed itself over to a copy must be prepared before it may show itself again. */
    public boolean canPrepareHide() {
        // hidden starts true, so a new creature may always show itself.
        return hidden || prepared;
    }

    public void updateHideState() {
        hidden = true;
    }

    public boolean transformBack(boolean dual, boolean same) {
        hidden = false;
        return true;
    }

    protected void updateWakeState() {
        if (func_70608_bn() && field_70737_aN > 0) {
            setSleeping(false);
        }
    }

    public abstract void setSleeping(boolean sleep);

    public SleepState getSleepState() {
        return sleepState;
    }

    protected void beginTransform() {
        transforming = true;
    }

    protected void prepareTransfer() {
        navigator.stop();
        stopActions();
    }

    protected void finishTransfer() {
        transforming = false;
        initialized = true;
    }

    protected void cleanupAfterTransform() {
        transforming = false;
        prepared = false;
    }

    protected void afterTransfer() {
        linkData = null;
    }

    public void clearLinkState() {
        linkData = null;
    }

    /** The creature's saved state, as the copy of it loads it. */
    public CompoundNBT saveData() {
        return writeToNbt();
    }

    protected void removeSelf() {
        func_70106_y();
    }

    public void syncMountState() {
        syncPosition(true, true);
    }

    public void syncMountState(ArmoredMount copy) {
        // The copy takes sitting and hidden before it is placed, so it appears in the same state.
        copy.sitting = sitting;
        copy.hidden = hidden;
        copy.syncPosition(true, true);
    }

    protected void stopActions() {
        navigator.stop();
        // The hand states are rebuilt around the stacks they held, so any use in progress ends but
        // the items stay.
        mainHandState = HandState.create(asMount(), mainHandState.stack, false);
        offHandState = HandState.create(asMount(), offHandState.stack, true);
        chargeTicks = 0;
        swingQueued = false;
    }

    public BlockPos getCurrentPos() {
        return func_233580_cy_();
    }

    // ---- saving ----

    public CompoundNBT writeToNbt() {
        CompoundNBT nbt = new CompoundNBT();
        writeCommonNbt(nbt);
        return nbt;
    }

    /** The entity's whole state: the game's part and the creature's, as the game writes it. */
    protected void writeCommonNbt(CompoundNBT nbt) {
        super.func_189511_e(nbt);
    }

    public void readFromNbt(CompoundNBT nbt) {
        loadFromNbt(nbt);
    }

    /** Loads what writeToNbt saved. */
    protected void loadFromNbt(CompoundNBT nbt) {
        func_70020_e(nbt);
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        // The game's part is written first and the creature's extras after, into the same
        // compound.
        super.func_213281_b(nbt);
        writeExtraNbt(nbt);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        // savedHealth is read only before initialize, which is the one place it is used.
        if (!initialized) {
            savedHealth = nbt.func_74760_g("Health");
        }
        super.func_70037_a(nbt);
        readEntityFromNBT(nbt);
    }

    public void writeExtraNbt(CompoundNBT nbt) {
    }

    protected void readEntityFromNBT(CompoundNBT nbt) {
    }

    protected void applyFlags(boolean tamedFlags, boolean force) {
        if (tamedFlags && tamed) {
            updateTamedState();
        }
        if (force) {
            syncHidingFlag();
        }
    }

    protected void initAppearance() {
        setSize(hitboxWidth * widthScale, hitboxHeight * heightScale);
    }

    protected void initBehaviour() {
        navigator.stop();
        targetGone = false;
    }

    protected void setAttributeUpdate(boolean value, boolean force) {
        attributeUpdate = value;
    }

    protected void setSyncLock(boolean value, boolean force) {
        syncLock = value;
    }

    protected void syncState(boolean value, boolean force) {
        syncLock = value;
    }

    protected void setSyncedScore(float value) {
        syncedScore = value;
    }

    public boolean checkSpawnRules() {
        return func_205019_a(field_70170_p);
    }

    protected int currentCooldown() {
        return field_70173_aa;
    }

    protected void checkCooldown() {
        if (chargeTicks > 0) {
            chargeTicks--;
        }
    }

    // ---- levels, experience and upgrades ----

    public byte getLevel() {
        return level;
    }

    /** Adds levels, up to 100. */
    public void addExperience(int amount) {
        // The sum is taken as an int before the cap, so it does not wrap in the byte: 90 + 50
        // gives 100.
        level = (byte) Math.min(100, level + amount);
    }

    public void awardExperience(int amount, boolean isFed, boolean rollIgnoranceTablet) {
        experience += amount;
    }

    public int getUpgradeOne() {
        return upgradeOne;
    }

    public void setUpgradeOne(int value) {
        upgradeOne = value;
    }

    public int getUpgradeTwo() {
        return upgradeTwo;
    }

    public void setUpgradeTwo(int value) {
        upgradeTwo = value;
    }

    public int getUpgradeThree() {
        return upgradeThree;
    }

    public void setUpgradeThree(int value) {
        upgradeThree = value;
    }

    /** The level of one of the three upgrades, numbered as Upgrades numbers them. */
    public int getUpgradeLevel(int type) {
        switch (type) {
            case Upgrades.ARMOR:
                return getUpgradeOne();
            case Upgrades.STAMINA:
                return getUpgradeTwo();
            case Upgrades.EXPERIENCE_MAGNET:
                return getUpgradeThree();
            default:
                return 0;
        }
    }

    /** Takes off (false) or puts back (true) what the upgrades add to the attributes. */
    protected void applyStats(boolean apply, boolean force) {
        // With apply false the bases go back without upgrades. With maxHealthAttr at 20,
        // healthScale at 1 and upgradeTwo at 4, apply true gives a maximum of 24.
        double armor = armorValue + (apply ? upgradeOne : 0);
        func_110148_a(Attributes.field_233826_i_).func_111128_a(armor);
        double maxHealthNow = maxHealthAttr * healthScale + (apply ? upgradeTwo : 0);
        func_110148_a(Attributes.field_233818_a_).func_111128_a(maxHealthNow);
    }

    protected void advanceGrowth(int amount) {
        growth += amount;
    }

    protected void setGrowth(int value) {
        growth = value;
    }

    /** A creature low on stock asks its owner for food. */
    protected void requestSupplies() {
        // The caps match the starting stocks: primaryStock rises 10 at a time up to 100, and
        // secondaryStock rises 3 at a time up to 30.
        primaryStock = Math.min(100.0D, primaryStock + 10.0D);
        secondaryStock = Math.min(30.0D, secondaryStock + 3.0D);
    }

    // ---- effects and enchantments ----

    protected final List<ModEffects.ActiveEffect> activeEffects = new ArrayList<>();
    protected final List<EnchantRegistry.ActiveEffect> enchantments = new ArrayList<>();

    public ModEffects.ActiveEffect getActiveEffect(ModEffects.Kind kind) {
        for (ModEffects.ActiveEffect effect : activeEffects) {
            if (effect.kind == kind) return effect;
        }
        return null;
    }

    public int getEffectLevel(ModEffects.Kind kind) {
        ModEffects.ActiveEffect effect = getActiveEffect(kind);
        return effect != null ? effect.level : 0;
    }

    /** With the skills counted, the level a skill of the kind adds while switched on. */
    public int getEffectLevel(ModEffects.Kind kind, boolean withSkills) {
        int value = getEffectLevel(kind);
        if (withSkills) {
            for (MoveSkills.ActiveEffect skill : MOVES.SKILL) {
                if (skill.skill.kind == kind && skill.enable) value += skill.level;
            }
        }
        return value;
    }

    public int getEffectAmplifier(ModEffects.Kind kind) {
        return getEffectLevel(kind);
    }

    /** Raises the effect of the kind to the level, or adds it. */
    public void addEffect(ModEffects.Kind kind, int level) {
        ModEffects.ActiveEffect effect = getActiveEffect(kind);
        if (effect == null) {
            activeEffects.add(new ModEffects.ActiveEffect(kind, level));
        } else if (effect.level < level) {
            effect.level = level;
        }
    }

    public int getSkillLevel(MoveSkills.Skill skill) {
        return MOVES.getLevel(skill);
    }

    /** Sets the level of the skill at the index of MOVES.SKILL. */
    public void setEffectValue(int index, byte value) {
        MOVES.SKILL.get(index).level = value;
    }

    /** Switches the skill at the index on or off as the value says; an enabled skill adds its effect. */
    public void applyEffect(MoveSkills.ActiveEffect effect, int index, byte value) {
        // Switching a skill off leaves in place any effect it already added.
        effect.enable = value != 0;
        if (effect.enable && effect.level > 0) {
            addEffect(effect.skill.kind, effect.level);
        }
    }

    public boolean applyEffect(EnchantRegistry.ActiveEffect effect) {
        enchantments.add(effect);
        applyEnchantment(effect);
        return true;
    }

    protected void applyEnchantment(EnchantRegistry.ActiveEffect effect) {
    }

    public EnchantRegistry.ActiveEffect findEffect(int kind) {
        for (EnchantRegistry.ActiveEffect effect : enchantments) {
            if (effect.type.kind == kind) return effect;
        }
        return null;
    }

    public String getDeathMessage(EnchantRegistry.ActiveEffect effect) {
        return "";
    }

    public String describeStats(EnchantRegistry.ActiveEffect effect, EnchantRegistry.EnchantData other) {
        return "";
    }

    public boolean hasActiveMove() {
        return MOVES.move != null;
    }

    public ElementType.ActiveEffect findMoveOfType(ElementType type) {
        return MOVES.move != null && MOVES.move.info.type == type ? MOVES.move : null;
    }

    /** Starts a move of the element, with the cooldown its power gives. */
    public void applyType(ElementType type) {
        MOVES.move = new ElementType.ActiveEffect(type, 20);
        // chargeTicks takes the move's power, so the creature counts as busy until it runs down.
        chargeTicks = getAttackCooldown(MOVES.move);
    }

    public int getAttackCooldown(ElementType.ActiveEffect effect) {
        return effect.getMove().power;
    }

    protected boolean tryUpdateFleeState() {
        return false;
    }

    // ---- attacking ----

    public boolean canAttack() {
        return true;
    }

    /** A melee strike with the code of the damage it deals; a move first when one is asked. */
    public boolean attackEntityAsMob(Entity target, int atkFlag, boolean useMove) {
        if (useMove && !hasActiveMove()) {
            // A move is started only when none is active; an active move is kept.
            applyType(ElementType.PHYSICAL);
        }
        return attackWithItem(target, atkFlag, useMove, -1.0F);
    }

    public boolean attackWithItem(Entity target, int id, boolean isPhysical, float blockingBoost) {
        return performAttack(target, id, blockingBoost);
    }

    protected boolean performAttack(Entity target, int id, float blockingBoost) {
        return resolveAttack(target, id, blockingBoost, false);
    }

    protected boolean resolveAttack(Entity target, int eid, float blockingBoost, boolean ignoreProcess) {
        return target.func_70097_a(DamageSource.func_76358_a(this), getBonusDamage(blockingBoost));
    }

    public float getBonusDamage(float boost) {
        // A negative boost means the base. attackEntityAsMob passes -1, so a plain strike deals
        // baseDamage, the damage without upgrades.
        return boost < 0 ? (float) baseDamage : boost;
    }

    public float getAttackDamage() {
        return (float) func_233637_b_(Attributes.field_233823_f_);
    }

    /** How much experience killing the entity is worth: a tenth of its maximum health. */
    protected double getAttackStrength(LivingEntity entity) {
        // A mob with a maximum health of 20 is worth 2.
        return entity == null ? 0.0D : entity.func_110138_aP() / 10.0D;
    }

    protected double adjustDamage(LivingEntity target, double damage) {
        return damage;
    }

    public boolean canAttackTarget(LivingEntity toAttack, LivingEntity targets) {
        return toAttack != targets;
    }

    /** The kill hook: the creature remembers what it killed last. */
    public void setAttackTarget(LivingEntity entity) {
        lastAttackTarget = entity;
    }

    /** The game's attack target. */
    public LivingEntity getTarget() {
        return func_70638_az();
    }

    public void setTarget(LivingEntity entity) {
        func_70624_b(entity);
    }

    public LivingEntity getAttackTarget() {
        return func_70638_az();
    }

    public LivingEntity getCurrentTarget() {
        return func_70638_az();
    }

    public boolean hasAttackTarget() {
        return func_70638_az() != null;
    }

    public LivingEntity getAttacker() {
        return func_70643_av();
    }

    /** The entity threatening the creature: its attacker while that lives. */
    public LivingEntity getThreat() {
        LivingEntity threat = func_70643_av();
        return threat != null && threat.func_70089_S() ? threat : null;
    }

    public LivingEntity getNearbyThreat() {
        LivingEntity threat = getThreat();
        // The threat counts only within 16 blocks, since 16 × 16 = 256.
        return threat != null && func_70068_e(threat) < 256.0D ? threat : null;
    }

    public Entity getPrimaryTarget() {
        LivingEntity current = func_70638_az();
        if (current != null && current.func_70089_S()) return current;
        // A living attack target comes first; otherwise the first candidate is used.
        return targetCandidates.isEmpty() ? null : targetCandidates.get(0);
    }

    public List<Entity> getTargets() {
        return targets;
    }

    public void clearTarget() {
        func_70624_b(null);
    }

    protected void startAttacking(Entity entity) {
        if (entity instanceof LivingEntity) {
            func_70624_b((LivingEntity) entity);
        }
        attacking = true;
    }

    protected void setAggro(LivingEntity entity) {
        aggroTarget = entity;
        func_70604_c(entity);
    }

    protected void resetTarget(LivingEntity entity) {
        func_70624_b(entity);
        aggroTarget = null;
        targetCandidates.clear();
    }

    protected void resetTargetTimer() {
        retaliateTicks = 0;
    }

    protected void resetAttack() {
        attacking = false;
        swingTimer = 0;
        chargeTicks = 0;
    }

    protected void resetMoodCounters() {
        moodTimer = 0;
        alertTicks = 0;
    }

    /** A hit that comes too soon after the last one from the same entity is ignored. */
    protected boolean shouldIgnoreHit(Entity source, float damage) {
        // A hit from the same entity is ignored only while field_70172_ad is above 10.
        return source != null && source == lastHurtBy && field_70172_ad > 10;
    }

    /** The hit as the game applies it, after the creature's reduction. */
    protected boolean shouldHurtFromSource(DamageSource source, float damage) {
        // The reduction applies before the game's handling. recentlyHurt and lastHurtBy are set
        // only when the hit landed.
        boolean hurt = super.func_70097_a(source, reduceDamage(source, damage));
        if (hurt) {
            recentlyHurt = true;
            Entity entity = source.func_76346_g();
            if (entity instanceof LivingEntity) {
                lastHurtBy = (LivingEntity) entity;
            }
        }
        return hurt;
    }

    protected float reduceDamage(DamageSource source, float hurtAmount) {
        return hurtAmount;
    }

    /** The creature steps aside from a hit that would not kill; the chance grows with its level. */
    protected boolean shouldDodge(LivingEntity target, boolean fatal) {
        // The chance is level in 200. At level 50 it is 25%; level 0 never dodges; the cap of 100
        // gives 50%.
        return target != null && !fatal && rand.nextInt(200) < level;
    }

    protected boolean canDealFinalBlow() {
        return !passive;
    }

    protected void stunTarget(LivingEntity target, KemoDamageSource source) {
        target.func_195064_c(new net.minecraft.potion.EffectInstance(net.minecraft.potion.Effects.field_76440_q, 60, 0));
    }

    protected void knockDown(LivingEntity target, KemoDamageSource source) {
        EntityHelper.knockback(target, 0.5D, posX - target.func_226277_ct_(), posZ - target.func_226281_cx_());
    }

    protected void recordLastAttacker(LivingEntity target, KemoDamageSource source) {
        target.func_70604_c(this);
        lastTarget = target;
    }

    protected void triggerSpecial(int kind, Entity target, boolean ignoreProcess) {
        // The counter never drops below 0.
        specialCounter = Math.max(0, specialCounter - kind);
    }

    protected void applyHitEffect(float boost) {
        // swingStrength is never lowered. A positive boost raises it to at least 1.
        swingStrength = Math.max(swingStrength, boost > 0 ? 1.0F : swingStrength);
    }

    protected boolean tryCallAllies(LivingEntity attacker) {
        return false;
    }

    public void callForHelp(Mob mob, LivingEntity entity) {
    }

    /** Turns the nearby creatures of the same owner on the entity. */
    protected void alertNearby(LivingEntity entity) {
        for (Entity other : getNearbyMobs()) {
            // Objects.equals also matches two creatures with no owner, so ownerless creatures
            // alert each other too.
            if (other instanceof Mob && other != this && Objects.equals(getOwnerUuid(), ((Mob) other).getOwnerUuid())) {
                ((Mob) other).setAggro(entity);
            }
        }
        alertTimer = 20;
    }

    protected void alertNearbyAllies() {
    }

    protected boolean canAssistAllies() {
        return !passive && func_70089_S();
    }

    protected boolean canAlertAlly(LivingEntity ally) {
        return ally instanceof MobEntity && ((MobEntity) ally).func_70638_az() == null;
    }

    /** Gives the ally the creature's target. */
    protected void alertAlly(LivingEntity ally) {
        if (ally instanceof MobEntity && func_70638_az() != null) {
            ((MobEntity) ally).func_70624_b(func_70638_az());
        }
    }

    public boolean canTargetPlayers() {
        return !passive;
    }

    public boolean canSeeTarget() {
        return target != null && canSeeEntity(target, false);
    }

    public boolean canSeeEntity(Entity entity, boolean ignoreRange) {
        // Only the world and the distance are tested. Range is followRangeAttr squared, so the
        // default 16 means 256.
        return entity != null && entity.field_70170_p == field_70170_p && (ignoreRange || func_70068_e(entity) < followRangeAttr * followRangeAttr);
    }

    protected void setPassive(boolean value) {
        passive = value;
    }

    /** Counts the nearby creatures of the same owner: all of them, or those on alert. */
    public int countNearby(AlertType type) {
        return countNearbyWith(type, true);
    }

    public int countNearbyWith(AlertType type, boolean includeSelf) {
        // includeSelf starts the count at 1. Others count only with an owner id equal to this
        // one's; HELP counts them all, and any other type counts only the alerted.
        int count = includeSelf ? 1 : 0;
        for (Entity other : getNearbyMobs()) {
            if (other instanceof ArmoredMount && other != this && ((ArmoredMount) other).getOwnerUuid() != null
                    && ((ArmoredMount) other).getOwnerUuid().equals(getOwnerUuid())
                    && (type == AlertType.HELP || ((ArmoredMount) other).isAlerted())) {
                count++;
            }
        }
        return count;
    }

    /** How many of the owner's pets are about, at most the limit. */
    protected int countOf(int limit) {
        // The +1 counts the creature itself, so with 3 pets found and a limit of 10 this gives 4.
        return Math.min(limit, EntityHelper.findOwnedEntities(this).size() + 1);
    }

    protected void leap(int direction, boolean up) {
        // The yaw is turned from degrees to radians. At a yaw of 0 the leap adds 0.4 ×
        // jumpStrength to the z motion and nothing to x.
        float yaw = field_70177_z * 0.017453292F;
        field_70159_w -= MathHelper.func_76126_a(yaw) * 0.4F * jumpStrength;
        field_70179_y += MathHelper.func_76134_b(yaw) * 0.4F * jumpStrength;
        if (up) {
            field_70181_x = 0.5D;
        }
        syncState();
    }

    public void applyKnockback(float strength, double x, double z) {
        EntityHelper.knockback(this, strength, x, z);
    }

    // ---- fear, flight and mood ----

    public boolean isCowering() {
        return false;
    }

    public boolean isFleeing() {
        return fleeLevel > 0;
    }

    public boolean isAngry() {
        return isAngry;
    }

    public boolean isDisturbed() {
        return field_70737_aN > 0 || getThreat() != null;
    }

    public boolean isHungry() {
        return primaryStock < 50.0D;
    }

    public int getStrength() {
        return level;
    }

    /** How afraid the creature is of the entity: hostile mobs frighten it. */
    protected int getFearLevel(Entity entity) {
        return entity != null && EntityHelper.isHostileMob(entity) ? 1 : 0;
    }

    protected void increaseWildness(int amount) {
        if (!tamed) {
            isWild = true;
            wild = true;
        }
    }

    protected void increaseStress(int amount) {
        moodTimer += amount;
    }

    protected void resetMoodIfNoPlayers() {
    }

    protected int updateNeedsRest2() {
        return fleeLevel;
    }

    public boolean isSheltered() {
        return false;
    }

    public boolean isBusy() {
        return chargeTicks > 0 || transforming;
    }

    public boolean isCarrying() {
        return false;
    }

    public boolean isOccupied() {
        return !func_184188_bt().isEmpty();
    }

    public boolean isValidMount() {
        return func_70089_S() && hidden;
    }

    public boolean hasPassenger() {
        return !func_184188_bt().isEmpty();
    }

    /** The living entity riding the creature, if any. */
    public LivingEntity getRider() {
        for (Entity passenger : func_184188_bt()) {
            if (passenger instanceof LivingEntity) return (LivingEntity) passenger;
        }
        return null;
    }

    /** The rider's id, or the creature's own while nobody rides it. */
    public UUID getRiderUuid() {
        LivingEntity rider = getRider();
        // Falls back to the creature's own id, so this never returns null for a living entity.
        return rider != null ? rider.func_110124_au() : func_110124_au();
    }

    /** A creature rides nothing while it carries riders itself or rides already. */
    public boolean canRide(Entity entity) {
        // The creature may not ride itself, nor mount while it carries passengers or rides
        // already.
        return entity != this && func_184187_bx() == null && func_184188_bt().isEmpty();
    }

    public Entity getControllingEntity() {
        return getRider();
    }

    public PlayerEntity getControllingPlayer() {
        return getRider() instanceof PlayerEntity ? (PlayerEntity) getRider() : null;
    }

    public boolean hasPlayerControl() {
        return getControllingPlayer() != null;
    }

    protected void removeRider(PlayerEntity player) {
        if (player.func_184187_bx() == this) {
            player.func_184210_p();
        }
    }

    public int getKarma() {
        return 0;
    }

    public int getMode() {
        return mode;
    }

    public void cycleVariant() {
    }

    public void setColorVariant(byte value) {
    }

    protected void setDisplayedArmor(ItemStack stack) {
    }

    // ---- reactions to players ----

    protected void startAction(int action) {
        swingQueued = true;
        // performReaction passes choice + 1, so choice 0 gives a swing of 5 ticks.
        swingTimer = action * 5;
    }

    protected void playReaction(int reaction) {
        // A positive reaction glows for 20 ticks; anything else clears the glow.
        glowTicks = reaction > 0 ? 20 : 0;
    }

    protected void performReaction(int choice) {
        startAction(choice + 1);
    }

    protected void performCarryReaction(int choice) {
        startAction(choice + 1);
    }

    /** Turns the head to the player. */
    protected void reactToPlayer(PlayerEntity player) {
        lookControl.lookAt(player, 30.0F, 30.0F);
    }

    protected void refreshState() {
        stopActions();
        initBehaviour();
    }

    protected void playFeedEffects() {
        field_70170_p.func_72960_a(this, (byte) 7);
    }

    // ---- items ----

    protected ItemStack findUsableStack(boolean attacking) {
        return ItemStack.field_190927_a;
    }

    /** Items the creature takes as food. */
    protected boolean canUseItem(ItemStack stack) {
        return false;
    }

    /** Food any creature eats besides its own: the game's food, the mod's edible items and its rare item. */
    protected boolean isValidItem(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) return false;
        Item item = stack.func_77973_b();
        return item.func_219967_s() != null || item instanceof CustomItemBase && ((CustomItemBase) item).isEdible(stack) || item instanceof SpecialItem;
    }

    /** Items that tame the creature. */
    protected boolean canAcceptItem(ItemStack stack) {
        return false;
    }

    protected boolean canPickupItem(ItemEntity item, Item type) {
        return true;
    }

    public boolean tryPickupItem(ItemEntity item) {
        return false;
    }

    protected void onItemPickup(int count) {
    }

    protected void collectExperience() {
    }

    public boolean shouldUseItem(ItemStack stack) {
        return false;
    }

    public boolean useItemOnEntity(ItemStack item, Entity target) {
        return false;
    }

    /**
     * The slot a stack goes to: 0-3 armour by its slot, 4 a held item, 8 no slot.
     */
    protected int getEquipSlot(ItemStack stack) {
        if (stack.func_190926_b()) return 8;
        Item item = stack.func_77973_b();
        if (item instanceof net.minecraft.item.ArmorItem) {
            EquipmentSlotType slot = ((net.minecraft.item.ArmorItem) item).func_185083_B_();
            // The armour index is turned around: the head, index 3, gives 0, and the feet, index
            // 0, give 3.
            return 3 - slot.func_188454_b();
        }
        return 4;
    }

    protected void equipStack(ItemStack stack, int slot) {
        // Slots 0-3 are not equipped here. Slot 8, which getEquipSlot gives for an empty stack,
        // goes to the off hand.
        if (slot == 8) {
            setItemSlot(EquipmentSlotType.OFFHAND, stack);
        } else if (slot == 4) {
            setItemSlot(EquipmentSlotType.MAINHAND, stack);
        }
    }

    /** Puts the stack in the slot once the delay has passed. */
    protected void equipStackWithDelay(ItemStack stack, int slot, int delay) {
        equipTimer = delay;
        equipStack(stack, slot);
    }

    public ItemStack getEquipmentStack(EquipmentSlotType slot) {
        return super.func_184582_a(slot);
    }

    public void setItemSlot(EquipmentSlotType slot, ItemStack stack) {
        super.func_184201_a(slot, stack);
    }

    protected void equipMainHand(ItemStack stack) {
        mainHandState = HandState.create(asMount(), stack, false);
    }

    protected void equipOffHand(ItemStack stack) {
        offHandState = HandState.create(asMount(), stack, true);
    }

    /** This creature as a mount, when it is one; hand states strike through their mount. */
    private ArmoredMount asMount() {
        // This is null for a creature that is not an ArmoredMount.
        return this instanceof ArmoredMount ? (ArmoredMount) this : null;
    }

    public ItemStack getOffhandStack() {
        return func_184592_cb();
    }

    public ItemStack getSaddleStack() {
        return null;
    }

    public IInventory getInventory() {
        return null;
    }

    public boolean hasHandToUse() {
        return false;
    }

    public void tickHandItems() {
    }

    protected void performHandAttack(HandState hand, ItemStack handItem, Item toolItem) {
    }

    protected void tickWhileCharging() {
        if (chargeTicks > 0) {
            chargeTicks--;
        }
    }

    public Hand getActiveHand() {
        // Main hand is the default when no hand is in use.
        return func_184600_cs() != null ? func_184600_cs() : Hand.MAIN_HAND;
    }

    /** Swings the stack in the hand and keeps the swing going for the ticks. */
    protected void swingStack(ItemStack stack, Hand hand, int ticks) {
        func_184609_a(hand);
        swingTimer = ticks;
    }

    /** Uses the held stack on the entity as a player would. */
    protected void useStackOn(ItemStack stack, Entity target) {
        useItemOnEntity(stack, target);
    }

    /** Takes the count from the stack the creature holds. */
    protected void consumeStack(int count, ArmoredMount owner, ItemStack stack) {
        stack.func_190918_g(count);
    }

    /** Wears the armour piece by the damage; a piece worn through is gone. */
    protected void damageArmor(int damage, ArmoredMount owner, ItemStack stack) {
        // Stacks that cannot be damaged are left alone. A piece with a maximum of 100 and damage
        // at 98 takes 2 and is removed.
        if (!stack.func_77984_f()) return;
        stack.func_196085_b(stack.func_77952_i() + damage);
        if (stack.func_77952_i() >= stack.func_77958_k()) {
            stack.func_190918_g(1);
        }
    }

    protected void reduceItemDurability(ItemStack stack, int amount) {
        damageArmor(amount, null, stack);
    }

    /** Moves the stack to the other hand: 1 to the off hand, -1 to the main hand. */
    protected void switchHand(int direction, HandState from, ItemStack stack) {
        // Whatever the target hand held is overwritten and the other hand is emptied. A direction
        // of 0 does nothing.
        if (direction > 0) {
            setItemSlot(EquipmentSlotType.OFFHAND, stack);
            setItemSlot(EquipmentSlotType.MAINHAND, ItemStack.field_190927_a);
        } else if (direction < 0) {
            setItemSlot(EquipmentSlotType.MAINHAND, stack);
            setItemSlot(EquipmentSlotType.OFFHAND, ItemStack.field_190927_a);
        }
    }

    /** Eats the off-hand item; 0 just tastes it. */
    protected void useOffHandItem(int count) {
        ItemStack stack = getOffhandStack();
        // One item is eaten whatever the count; the count sets only how much it heals.
        if (!stack.func_190926_b() && count > 0 && canUseItem(stack)) {
            stack.func_190918_g(1);
            func_70691_i(count);
        }
    }

    /** Keeps the body turned with the head while a hand strikes. */
    protected void syncRotation() {
        field_70761_aq = field_70759_as;
    }

    // ---- surroundings ----

    /**
     * The entities in a box of the detection range around the creature, recorded in
     * nearbyEntities; they are looked up again once a tick, or at once when refresh is set.
     */
    public List<Entity> getNearbyEntities(boolean refresh) {
        // Within a tick every caller gets the same list object, so changing it changes what the
        // others see.
        if (!refresh && nearbyTick == field_70173_aa) {
            return nearbyEntities;
        }
        // The radius is never below 4, and the box grows by it on every side.
        double r = Math.max(4.0D, searchRadius);
        AxisAlignedBB box = func_174813_aQ().func_186662_g(r);
        List<Entity> list = new ArrayList<>();
        // Every entity in the world's list is tested, so the cost grows with the number of loaded
        // entities.
        for (Entity entity : field_70170_p.field_72996_f) {
            if (entity != this && entity.func_70089_S() && entity.func_174813_aQ().func_72326_a(box)) {
                list.add(entity);
            }
        }
        nearbyEntities = list;
        nearbyTick = field_70173_aa;
        return list;
    }

    public List<Entity> getNearbyEntities() {
        return getNearbyEntities(false);
    }

    public List<Entity> getNearbyMobs() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : getNearbyEntities(false)) {
            if (entity instanceof MobEntity) list.add(entity);
        }
        return list;
    }

    /** The other creatures of the mod within the range. */
    public List<ArmoredMount> getNearbyMobs(float range) {
        List<ArmoredMount> list = new ArrayList<>();
        for (Entity entity : getNearbyEntities(false)) {
            // The range is compared squared, so a range of 8 means 64.
            if (entity instanceof ArmoredMount && func_70068_e(entity) <= range * range) list.add((ArmoredMount) entity);
        }
        return list;
    }

    public List<Entity> getNearbyPlayers(boolean alive) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : getNearbyEntities(false)) {
            if (entity instanceof PlayerEntity && (!alive || entity.func_70089_S())) list.add(entity);
        }
        // This side effect keeps nearbyPlayerCount at the size of the last list returned.
        nearbyPlayerCount = list.size();
        return list;
    }

    public List<ItemEntity> findNearbyItems(boolean refresh) {
        List<ItemEntity> list = new ArrayList<>();
        for (Entity entity : getNearbyEntities(refresh)) {
            if (entity instanceof ItemEntity) list.add((ItemEntity) entity);
        }
        return list;
    }

    protected void findNearbyTargets() {
        targetCandidates.clear();
    }

    protected void updateTargets() {
        // A dead target is dropped and marked gone. With no target at all, targetGone keeps its
        // old value.
        if (func_70638_az() != null && !func_70638_az().func_70089_S()) {
            func_70624_b(null);
            targetGone = true;
        } else if (func_70638_az() != null) {
            targetGone = false;
        }
    }

    public boolean isWithinRange(int px, int py, int pz, int range) {
        return true;
    }

    public BlockPos getHomePosition() {
        return homePos;
    }

    public BlockPos getHomePos() {
        // This falls back to the current block while the home holds the -100 mark.
        return homePos.func_177956_o() > -100 ? homePos : func_233580_cy_();
    }

    protected BlockPos getFallbackHome() {
        return getHomePos();
    }

    /** Walks back to the home position. */
    protected void returnHome() {
        BlockPos home = getHomePos();
        // The +0.5 aims at the middle of the home block rather than its corner.
        navigator.moveTo(home.func_177958_n() + 0.5D, home.func_177956_o(), home.func_177952_p() + 0.5D, 1.0D);
    }

    /** A sleeping kind settles on any block by default. */
    protected boolean canSleepOn(BlockState state) {
        return true;
    }

    protected boolean canWalkOnBlock(BlockState state) {
        return true;
    }

    protected void updateSizeForState() {
    }

    protected void updateDimensions() {
    }

    protected void enterFleeState() {
    }

    protected void exitFleeState() {
    }

    // ---- the navigator and the path classes ----

    public GroundNavigator getNavigator() {
        return navigator;
    }

    public boolean isOnGround() {
        return field_70122_E;
    }

    public boolean isInWater() {
        return func_70090_H();
    }

    public boolean isInFluid() {
        return func_70090_H() || func_180799_ab();
    }

    public boolean isUnderwater() {
        return isSwimming > 1;
    }

    public boolean isPassenger() {
        return func_184187_bx() != null;
    }

    public void setForwardSpeed(float forward) {
        func_191989_p(forward);
    }

    public void setSprinting(boolean sprinting) {
        // canSprint never goes back to false here. Sprinting uses 1.3 times the speed, so 0.25
        // becomes 0.325.
        canSprint = sprinting || canSprint;
        func_70659_e(sprinting ? (float) getMovementSpeed() * 1.3F : (float) getMovementSpeed());
    }

    public double getMovementSpeed() {
        // This is the attribute scaled by movementSpeedScale: 0.3 at a scale of 0.5 gives 0.15.
        return func_233637_b_(Attributes.field_233821_d_) * movementSpeedScale;
    }

    public float getSpeedBoost() {
        return speedFactor;
    }

    public double getMaxPathDistance() {
        return func_233637_b_(Attributes.field_233819_b_);
    }

    public boolean canPathFast() {
        return canWander;
    }

    public boolean canUseFallback() {
        return !isSitting();
    }

    /** Drops onto the ground straight under the creature. */
    public void snapToGround() {
        if (surroundings.getSurface() != null && !field_70122_E) {
            // The creature drops only when it is off the ground and a surface is known, and keeps
            // its x and z.
            func_70107_b(posX, surroundings.getSurface().getTopPos().y, posZ);
        }
    }

    public boolean canFly() {
        return canFly;
    }

    public boolean canSwim() {
        return canSwim;
    }

    /** The death message of the key, naming the creature and the player. */
    protected ITextComponent deathMessage(String key, net.minecraft.entity.player.ServerPlayerEntity player) {
        return new net.minecraft.util.text.TranslationTextComponent(key, func_145748_c_(), player.func_145748_c_());
    }

    public ITextComponent getMobDisplayName() {
        return func_145748_c_();
    }

    public Object getSourceAnchor() {
        return anchor;
    }

    /** Strikes through the fake player; it is kept on the creature for the next one. */
    public void attachFakePlayer(FakePlayerManager.FakePlayer player) {
        fakePlayer = player;
        // The fake player points back at the creature, so what it strikes comes from this
        // creature.
        player.sourceEntity = this;
    }

    /** Idle: no attack target and no path to walk. */
    public boolean isIdle() {
        return getAttackTarget() == null && navigator.isDone();
    }

    /** Whether the creature takes the chance to leap at target: it must be free to attack. */
    public boolean doPounce(LivingEntity target) {
        // The creature never pounces on itself, and never while sitting.
        return canAttack() && !isSitting() && target != this;
    }

    /** Whether this mob rides another entity. */
    public boolean isRiding() {
        return func_184187_bx() != null;
    }

    /** Whether this mob is resting at its rest position. */
    public boolean isResting() {
        return isResting;
    }
}
