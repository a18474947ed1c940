package soltenex;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.chunk.Chunk;

public class ArmoredMount extends Mob {
    /**
     * Every parameter is registered against this class. Its place in the sync list follows the
     * order of these declarations, so reordering or inserting one shifts all those after it.
     */
    private static final DataParameter<Boolean> hasTarget = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    private static final DataParameter<Optional<UUID>> ownerKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187203_m);
    private static final DataParameter<Boolean> isSitting = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> friendlyFlag = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> cowerKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    private static final DataParameter<Integer> comboCountParam = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187192_b);
    private static final DataParameter<Byte> bondLevel = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> affectionParam = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);

    private static final DataParameter<Byte> litterSizeKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> ageStage = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> attackMode = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> stateKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> particleTypeKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);

    private static final DataParameter<Boolean> sittingFlag = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> angryKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);
    private static final DataParameter<Byte> expressionParam = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> collarKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> attackKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<ItemStack> armorDisplay = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187196_f);
    private static final DataParameter<Byte> bedKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Byte> moodKey = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> hidingFlag = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187198_h);

    private static final DataParameter<Byte> cooldownSync = EntityDataManager.func_187226_a(ArmoredMount.class,
            DataSerializers.field_187191_a);

    private static final DataParameter<Integer> hungerValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> energyValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> happinessValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> ageValue = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> maxHealthSync = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187192_b);

    /**
     * This reads the static hasTarget key. Static fields are initialised before instance fields,
     * so the key is already registered here.
     */
    protected final EntityDataManager.DataEntry<Boolean> hasTargetEntry = EntityHelper.createEntry(this, ArmoredMount.hasTarget, Boolean.class);

    public static final String OWNER_UUID_KEY = "OwnerUUID";
    private static final String SITTING_KEY = "Sitting";
    private static final String INVENTORY_KEY = "soltenex.friends.inventory";
    private static final String EQUIPMENT_KEY = "soltenex.friends.equipment";
    public FollowGoal inventory;
    protected RestCache equipment;
    private InventoryHandler inventory2;
    private ArmorHolder armorInventory;
    private PetInventoryContainer pickupGoal;
    protected float speedMultiplier = 1.25F;
    private float cooldownRemaining = 0.0F;
    private int pendingCount = 0;
    private int feedLevel = 0;
    /**
     * Integer.MAX_VALUE is kept as the upper limit, so any counter compared against it can never
     * go past it.
     */
    private static final int MAX_COUNT = Integer.MAX_VALUE;
    /**
     * Written as a squared distance, 121, so it can be compared with squared distances without a
     * square root.
     */
    public double detectionRange = 11.0D * 11.0D;
    /**
     * This is also squared: 24 blocks gives 576.
     */
    public final double detectionRangeSq = 24.0D * 24.0D;
    private byte bondLevel2 = 0;
    private byte affection = 0;
    private int attackCooldown2 = 0;
    private byte healTimer2 = 0;
    private byte stressValue = 0;
    private byte moodLevel = 0;
    private int lastUpdateTick = 0;
    protected byte particleType = 0;
    private byte attackCount = 0;
    private byte feedCounter = 0;
    protected byte colorIndex = 0;
    protected byte patternIndex = 0;
    protected byte markingIndex = 0;
    public boolean holdingHoe = false;
    public byte petCooldown = 0;
    private boolean canAttackPlayers = true;
    public ItemStack armorStack = ItemStack.field_190927_a;
    private int healTimer = 0;
    private int resetTimer = 0;
    protected boolean idleAllowed = true;
    private boolean cowering = false;
    private boolean isFrozen = false;
    private byte onBed = 0;
    protected byte colorVariant = 0;
    protected boolean isContent = true;
    protected byte collarColor = 2;
    /**
     * Integer.MIN_VALUE sits below any real tick, so it stands for "not registered yet".
     */
    public int registeredTick = Integer.MIN_VALUE;
    public Chunk cachedChunk = null;
    private byte bondTicks = 0;
    private boolean disabled = false;
    protected boolean canNavigate = true;
    protected boolean canCarry = true;
    private boolean inventoryFull = false;
    protected byte thresholdA = 20;
    protected byte thresholdB = -5;
    protected byte thresholdC = 10;
    protected byte thresholdD = -8;
    protected byte thresholdE = 50;
    protected byte thresholdF = 50;
    protected byte thresholdG = -8;
    protected byte thresholdH = -12;
    private int healCooldown = 0;
    private byte eatTimer = 0;

    protected int fleeState = 0;

    protected double oPosX = 0;
    protected double oPosY = 0;
    protected double oPosZ = 0;
    private boolean aggressiveMode = false;
    private int idleTicks = 0;
    /**
     * Each instance starts at a random wait from 20 to 29, so entities created together do not all
     * search on the same tick.
     */
    private int searchCooldown = 20 + RandomHolder.rand.nextInt(10);
    public int tickCounter = 0;

    static {
        ReflectionHelper.registerClass(ArmoredMount.class, 1);
    }

    @Override
    public String getDeathMessage(EffectData.ActiveEffect effect) {
        return effect.getEnchantData().describer.describe(effect, this);
    }

    @Override
    public String describeStats(EffectData.ActiveEffect effect, EffectData.EnchantData other) {
        String s = "";
        EffectData.EnchantData data = effect.getEnchantData();

        // Percentages are truncated, not rounded: a value of 0.256 shows as 25. Any fractional
        // part below 0.01 shows as 0.
        int i = (int) (data.value * 100);
        // With no comparison data the second term is zero, so the text depends on this entity's
        // own value alone.
        int i1 = other != null ? (int) (other.value * 100) : 0;
        // When the two truncated percentages add up to zero, no percentage text is built at all.
        // This covers both being zero and values that cancel, such as 20 and -20.
        if (i + i1 != 0) {
            // When comparison data is given, the shown number is the other value and the bracket
            // holds its difference from this one. For example, this at 0.10 and other at 0.25
            // gives "25% (+15%)".
            if (other != null) {
                s = i1 + "%";
                int i2 = i1 - i;
                // An equal pair shows no bracket, so "25%" alone means both values match.
                if (i2 != 0) {
                    if (i2 > 0) {
                        s += " (+" + i2 + "%)";
                    } else {
                        // A negative difference already carries its own minus sign, so only the
                        // plus sign is added by hand above.
                        s += " (" + i2 + "%)";
                    }
                }
            } else {
                s = i + "%";
            }
        }
        // The slot part is added only for the SLOT kind, and it is appended after any percentage
        // text with a comma.
        if (data.kind == EffectData.SLOT) {

            // The zero check uses the sum of both slot values. The comparison number below uses
            // the other value alone.
            int i2 = (int) (data.slotValue + (other != null ? other.slotValue : 0));
            int i3 = (int) (data.slotValue);
            if (i2 != 0) {
                // A leading comma is avoided when no percentage text came before.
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

        // Both kinds of detail share one prefix. Damage or Effect is chosen by the info flag, not
        // by the data kind.
        if (!s.isEmpty()) {
            String s1;
            if (!effect.info.isEffect) {
                s1 = ("- Damage: " + s);
            } else {
                s1 = ("- Effect: " + s);
            }
            return (s1);
        }
        // Callers get an empty string, not null, when there is nothing to show.
        return "";
    }

    @Override
    protected final void updateAITasks() {
        // While busy, sitting, or when the inherited check on the third call is true, the parent
        // AI tick is skipped entirely for this tick.
        if (this.isBusy() || this.isSitting() || this.func_70608_bn()) {
            return;
        }
        super.updateAITasks();
    }

    @Override
    public boolean checkSpawnRules() {
        // Extra state is set only when the parent spawn check passes and MOVES is present. A
        // failed check leaves this state untouched.
        boolean b = super.checkSpawnRules();
        if (this.MOVES != null && b) {
            // The parent spawn check runs first, so this is recorded only for an entity that is
            // really allowed to spawn.
            this.lastUpdateTick = this.currentCooldown();
            this.updateDamageMultiplier(null);
        }
        return b;
    }
}
