// Stand-in for the game: a living entity (1.12 name; LivingEntity extends it and every living
// class extends LivingEntity): health, attributes, damage and death, potion effects, equipment,
// held and used items, walking with gravity and fall damage.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class EntityLivingBase extends Entity {
    private static final DataParameter<Byte> LIVING_FLAGS = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.field_187191_a);
    private static final DataParameter<Float> field_184632_c = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.field_187193_c);

    public int field_70737_aN;
    public int field_70738_aO;
    public int field_70725_aQ;
    public float field_70759_as, field_70758_at;
    public float field_70761_aq, field_70760_ar;
    public float field_184618_aE, field_70721_aZ, field_184619_aG;
    public int field_70708_bq;
    public float field_70702_br, field_70701_bs;
    public boolean field_70703_bu;
    public boolean field_82175_bq;
    public int field_110158_av;
    public Hand field_184622_au;
    protected PlayerEntity field_70717_bb;
    protected int field_70718_bc;
    protected boolean field_70729_aU;
    protected float field_110153_bc;

    private final AbstractAttributeMap attributes = new AbstractAttributeMap();
    private final Map<Potion, EffectInstance> activePotions = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};
    private final ItemStack[] armor = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    private final CombatTracker combatTracker = new CombatTracker(self());
    private LivingEntity field_70755_b;
    private int field_70756_c;
    private LivingEntity lastAttackedEntity;
    private float absorption;
    private float aiMoveSpeed;
    private int jumpTicks;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemUseCount;

    protected EntityLivingBase(EntityType<?> type, World world) {
        super(type, world);
        attributes.func_111150_b(Attributes.field_233818_a_);
        attributes.func_111150_b(Attributes.field_233821_d_);
        attributes.func_111150_b(Attributes.field_233826_i_);
        attributes.func_111150_b(Attributes.field_233827_j_);
        field_70138_W = 0.6F;
        func_70606_j(func_110138_aP());
        field_70759_as = field_70177_z;
    }

    protected EntityLivingBase(World world) {
        this(null, world);
    }

    /** This object as its 1.16 type; every living class extends LivingEntity. */
    private LivingEntity self() {
        return (LivingEntity) this;
    }

    public java.util.Random func_70681_au() {
        return rand;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(LIVING_FLAGS, (byte) 0);
        field_70180_af.func_187214_a(field_184632_c, 1.0F);
    }

    // ---- health and attributes ----

    public float func_110143_aJ() {
        return field_70180_af.func_187225_a(field_184632_c);
    }

    public void func_70606_j(float health) {
        field_70180_af.func_187227_b(field_184632_c, MathHelper.func_76131_a(health, 0.0F, func_110138_aP()));
    }

    public float func_110138_aP() {
        return (float) func_233637_b_(Attributes.field_233818_a_);
    }

    public void func_70691_i(float amount) {
        // Unlike the game, no LivingHealEvent is posted, so listeners cannot change or cancel
        // healing.
        float health = func_110143_aJ();
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    public void func_110149_m(float amount) {
        absorption = Math.max(0.0F, amount);
    }

    public AbstractAttributeMap func_110140_aT() {
        return attributes;
    }

    /** The entity's instance of the attribute, or null when it does not have it. */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
        return attributes.func_111151_a(attribute);
    }

    /** The attribute's value; 0 when the entity does not have it. */
    public double func_233637_b_(Attribute attribute) {
        ModifiableAttributeInstance instance = func_110148_a(attribute);
        return instance == null ? 0.0D : instance.func_111126_e();
    }

    public CombatTracker func_110142_aN() {
        return combatTracker;
    }

    // ---- who hurt whom ----

    /** The entity that last hurt this one (forgotten after 100 ticks). */
    public LivingEntity func_70643_av() {
        return field_70755_b;
    }

    public void func_70604_c(EntityLivingBase entity) {
        field_70755_b = (LivingEntity) entity;
        field_70756_c = field_70173_aa;
    }

    public LivingEntity func_110144_aD() {
        return lastAttackedEntity;
    }

    public void func_130011_c(Entity entity) {
        lastAttackedEntity = entity instanceof LivingEntity l ? l : null;
    }

    /** The one to blame: the player who hit it lately, else its revenge target. */
    public LivingEntity func_94060_bK() {
        // The game first asks the combat tracker for the best attacker; here that step is skipped.
        return field_70717_bb != null ? field_70717_bb : field_70755_b;
    }

    // ---- damage ----

    /**
     * Takes a hit: refused when a listener cancels LivingAttackEvent, while invulnerable, dead or
     * (for a weaker hit) still flashing from the last one; otherwise the damage is applied, the
     * attacker remembered, the entity knocked back and killed when out of health.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(self(), source, amount))) {
            return false;
        }
        // Unlike the game, shields never block and Fire Resistance does not stop fire damage here.
        if (func_180431_b(source) || field_70170_p == null || field_70170_p.field_72995_K || func_110143_aJ() <= 0.0F) {
            return false;
        }
        field_70708_bq = 0;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) {
                return false;
            }
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
        } else {
            field_110153_bc = amount;
            field_70172_ad = 20;
            func_70665_d(source, amount);
            field_70738_aO = field_70737_aN = 10;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity living) {
            func_70604_c(living);
        }
        if (attacker instanceof PlayerEntity player) {
            field_70718_bc = 100;
            field_70717_bb = player;
        }
        if (attacker != null) {
            double dx = attacker.field_70165_t - field_70165_t, dz = attacker.field_70161_v - field_70161_v;
            knockBack(0.4F, dx, dz);
        }
        if (func_110143_aJ() <= 0.0F) {
            func_70645_a(source);
        } else {
            SoundEvent hurt = func_184601_bQ(source);
            if (hurt != null) {
                func_184185_a(hurt, func_70599_aP(), func_70647_i());
            }
        }
        return true;
    }

    /**
     * Unlike the game, knockback resistance does not weaken this push and no LivingKnockBackEvent
     * is posted.
     */
    private void knockBack(float strength, double dx, double dz) {
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length < 1.0E-4D) {
            return;
        }
        field_70160_al = true;
        field_70159_w = field_70159_w / 2.0D - dx / length * strength;
        field_70179_y = field_70179_y / 2.0D - dz / length * strength;
        if (field_70122_E) {
            field_70181_x = Math.min(0.4D, field_70181_x / 2.0D + strength);
        }
    }

    /**
     * Applies damage: posts LivingHurtEvent (cancelling it or lowering the amount to 0 stops the
     * damage), reduces it by armour, uses up absorption, posts LivingDamageEvent with what is left,
     * then takes that from the health.
     */
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) {
            return;
        }
        LivingHurtEvent event = new LivingHurtEvent(self(), source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        // Unlike the game, the Resistance effect and protection enchantments do not lower the
        // damage here.
        if (!source.func_76363_c()) {
            func_230294_b_(source, amount);
            float armorValue = (float) func_233637_b_(Attributes.field_233826_i_);
            float toughness = (float) func_233637_b_(Attributes.field_233827_j_);
            float f = 2.0F + toughness / 4.0F;
            float reduction = MathHelper.func_76131_a(armorValue - amount / f, armorValue * 0.2F, 20.0F);
            amount *= 1.0F - reduction / 25.0F;
        }
        float afterAbsorption = Math.max(amount - absorption, 0.0F);
        func_110149_m(absorption - (amount - afterAbsorption));
        if (afterAbsorption != 0.0F) {
            LivingDamageEvent damage = new LivingDamageEvent(self(), source, afterAbsorption);
            afterAbsorption = MinecraftForge.EVENT_BUS.post(damage) ? 0.0F : damage.getAmount();
        }
        if (afterAbsorption != 0.0F) {
            float health = func_110143_aJ();
            combatTracker.func_94547_a(source, health, afterAbsorption);
            func_70606_j(health - afterAbsorption);
        }
    }

    /** Wears down the armour by a hit; the stand-in's entities keep their armour. */
    protected void func_230294_b_(DamageSource source, float amount) {
    }

    /** Dies: drops its loot on the server and starts the death animation. */
    public void func_70645_a(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(self(), source))) {
            return;
        }
        if (field_70128_L || field_70729_aU) {
            return;
        }
        field_70729_aU = true;
        Entity killer = source.func_76346_g();
        if (killer instanceof EntityLivingBase living) {
            living.func_130011_c(this);
        }
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            func_213345_d(source);
        }
        SoundEvent death = func_184615_bR();
        if (death != null) {
            func_184185_a(death, func_70599_aP(), func_70647_i());
        }
    }

    /** Drops what the entity leaves when it dies. */
    protected void func_213345_d(DamageSource source) {
        // Looting is always 0 here and no loot table drops, unlike the game, which also posts
        // LivingDropsEvent.
        func_213333_a(source, 0, field_70718_bc > 0);
    }

    /** Drops the items only this kind of entity has (equipment for mobs); none by default. */
    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
    }

    /** Experience dropped for the player that killed it. */
    protected int func_70693_a(PlayerEntity player) {
        return 0;
    }

    /** After 20 ticks dead the entity is removed, leaving its experience as an orb. */
    protected void func_70609_aI() {
        // The game splits the experience into several orbs and posts an event first; here it
        // leaves one orb.
        if (++field_70725_aQ >= 20 && !field_70128_L) {
            if (field_70170_p != null && !field_70170_p.field_72995_K && field_70718_bc > 0) {
                int xp = func_70693_a(field_70717_bb);
                if (xp > 0) {
                    field_70170_p.func_217376_c(new ExperienceOrbEntity(field_70170_p, field_70165_t, field_70163_u, field_70161_v, xp));
                }
            }
            func_70106_y();
        }
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    @Override
    protected void func_70076_C() {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    @Override
    public void func_174812_G() {
        func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
    }

    /**
     * Lands after a fall: posts LivingFallEvent (cancelling it takes no damage; a listener may
     * change distance and multiplier), then takes 1 damage per block beyond 3.
     */
    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(self(), distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        // Unlike the game, Jump Boost does not shorten the counted fall here.
        int damage = MathHelper.func_76123_f((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
            return true;
        }
        return false;
    }

    // ---- sounds ----

    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    protected SoundEvent func_184615_bR() {
        return null;
    }

    protected float func_70599_aP() {
        return 1.0F;
    }

    protected float func_70647_i() {
        // The game pitches a child's sounds higher; here every entity uses the adult range.
        return (rand.nextFloat() - rand.nextFloat()) * 0.2F + 1.0F;
    }

    /** Only animates an item breaking in the game; the stand-in draws nothing. */
    public void func_70669_a(ItemStack stack) {
    }

    /** Only animates the pick-up in the game; the item entity itself is handled by the picker. */
    public void func_71001_a(Entity item, int quantity) {
    }

    // ---- potion effects ----

    /**
     * The active effects by effect. Raw because 1.12 code reads it as Potion to PotionEffect and
     * 1.16 code as Effect to EffectInstance; the values are EffectInstances, which are both.
     */
    @SuppressWarnings("rawtypes")
    public Map func_193076_bZ() {
        return activePotions;
    }

    public boolean func_70644_a(Potion potion) {
        return activePotions.containsKey(potion);
    }

    public EffectInstance func_70660_b(Potion potion) {
        return activePotions.get(potion);
    }

    /** Ends the effect; false when it was not active. */
    public boolean func_195063_d(Potion potion) {
        return activePotions.remove(potion) != null;
    }

    /** Adds the effect, or merges it into the one already active (a stronger or longer one wins). */
    public boolean func_195064_c(EffectInstance effect) {
        // Unlike the game, the effect is never refused as not applicable, posts no events and
        // changes no attributes here.
        EffectInstance current = activePotions.get(effect.func_188419_a());
        if (current == null) {
            activePotions.put(effect.func_188419_a(), effect);
            return true;
        }
        return current.func_199308_a(effect);
    }

    private void updatePotionEffects() {
        activePotions.values().removeIf(effect -> !effect.func_76455_a(self(), null));
    }

    // ---- equipment and hands ----

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? hands[0] : slot == EquipmentSlotType.OFFHAND ? hands[1] : armor[armorIndex(slot)];
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return func_184582_a(EquipmentSlotType.valueOf(slot.name()));
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot == EquipmentSlotType.MAINHAND) {
            hands[0] = stack;
        } else if (slot == EquipmentSlotType.OFFHAND) {
            hands[1] = stack;
        } else {
            armor[armorIndex(slot)] = stack;
        }
    }

    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        func_184201_a(EquipmentSlotType.valueOf(slot.name()), stack);
    }

    private static int armorIndex(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.FEET ? 0 : slot == EquipmentSlotType.LEGS ? 1 : slot == EquipmentSlotType.CHEST ? 2 : 3;
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return func_184586_b(hand.toHand());
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    /** The side of the body that holds the main hand. */
    public net.minecraft.util.HandSide func_184591_cq() {
        return net.minecraft.util.HandSide.RIGHT;
    }

    public ItemStack func_184614_ca() {
        return func_184582_a(EquipmentSlotType.MAINHAND);
    }

    public ItemStack func_184592_cb() {
        return func_184582_a(EquipmentSlotType.OFFHAND);
    }

    /** Starts the swing animation of the hand. */
    public void func_184609_a(Hand hand) {
        // The game also restarts a swing past its halfway point and tells tracking clients; here
        // neither happens.
        if (!field_82175_bq || field_110158_av < 0) {
            field_110158_av = -1;
            field_82175_bq = true;
            field_184622_au = hand;
        }
    }

    public void func_184609_a(EnumHand hand) {
        func_184609_a(hand.toHand());
    }

    /** Swings the hand; updateSelf has the swing shown to this entity's own client as well. */
    public void func_226292_a_(Hand hand, boolean updateSelf) {
        // updateSelf is ignored here because no packet is sent.
        func_184609_a(hand);
    }

    /** The ammunition the entity would shoot from the weapon; none for most entities. */
    public ItemStack func_213356_f(ItemStack weapon) {
        return ItemStack.field_190927_a;
    }

    /** Shows the item in the hand breaking (a status byte for the clients). */
    public void func_213334_d(Hand hand) {
        if (field_70170_p != null) {
            field_70170_p.func_72960_a(this, (byte) (hand == Hand.MAIN_HAND ? 47 : 48));
        }
    }

    // ---- using an item (eating, drawing a bow) ----

    public boolean func_184587_cr() {
        return (field_70180_af.func_187225_a(LIVING_FLAGS) & 1) != 0;
    }

    public Hand func_184600_cs() {
        return (field_70180_af.func_187225_a(LIVING_FLAGS) & 2) != 0 ? Hand.OFF_HAND : Hand.MAIN_HAND;
    }

    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    /** Starts using the item in the hand for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        // Unlike the game, no LivingEntityUseItemEvent is posted, so listeners cannot change or
        // cancel the use.
        if (!stack.func_190926_b() && !func_184587_cr()) {
            activeItemStack = stack;
            activeItemUseCount = stack.func_77988_m();
            field_70180_af.func_187227_b(LIVING_FLAGS, (byte) (hand == Hand.OFF_HAND ? 3 : 1));
        }
    }

    /** Lets go of the used item before it finished (a bow shoots). */
    public void func_184597_cx() {
        if (!activeItemStack.func_190926_b()) {
            activeItemStack.func_77974_b(field_70170_p, self(), activeItemUseCount);
        }
        func_184602_cy();
    }

    public void func_184602_cy() {
        field_70180_af.func_187227_b(LIVING_FLAGS, (byte) 0);
        activeItemStack = ItemStack.field_190927_a;
        activeItemUseCount = 0;
    }

    /** Counts the use down; at 0 the item's use finishes (food is eaten) and its result is held. */
    private void updateActiveHand() {
        if (!func_184587_cr()) {
            return;
        }
        if (func_184586_b(func_184600_cs()) != activeItemStack) {
            func_184602_cy();
        } else if (--activeItemUseCount <= 0 && field_70170_p != null && !field_70170_p.field_72995_K) {
            Hand hand = func_184600_cs();
            ItemStack result = activeItemStack.func_77950_b(field_70170_p, self());
            func_184611_a(hand, result);
            func_184602_cy();
        }
    }

    // ---- sleeping and flying ----

    /** The stand-in has no beds to sleep in; mobs that sleep answer this themselves. */
    public boolean func_70608_bn() {
        return false;
    }

    public boolean func_184613_cA() {
        return elytraFlag();
    }

    // ---- rotation ----

    public void func_70034_d(float yaw) {
        field_70759_as = yaw;
    }

    public void func_181013_g(float yaw) {
        field_70761_aq = yaw;
    }

    // ---- ticking and moving ----

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(self()))) {
            return;
        }
        super.func_70071_h_();
        updateActiveHand();
        func_70636_d();
        double dx = field_70165_t - field_70169_q, dz = field_70161_v - field_70166_s;
        float moved = (float) Math.sqrt(dx * dx + dz * dz);
        func_110146_f(moved);
        if (field_82175_bq && ++field_110158_av >= 6) {
            field_110158_av = 0;
            field_82175_bq = false;
        }
        field_70721_aZ += (Math.min(moved * 4.0F, 1.0F) - field_70721_aZ) * 0.4F;
        field_184619_aG += field_70721_aZ;
        syncMotion();
    }

    @Override
    public void func_70030_z() {
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        field_184618_aE = field_70721_aZ;
        super.func_70030_z();
        if (field_70737_aN > 0) {
            field_70737_aN--;
        }
        if (field_70718_bc > 0) {
            field_70718_bc--;
        } else {
            field_70717_bb = null;
        }
        if (func_110143_aJ() <= 0.0F) {
            func_70609_aI();
        }
        updatePotionEffects();
        if (field_70755_b != null && (!field_70755_b.func_70089_S() || field_70173_aa - field_70756_c > 100)) {
            field_70755_b = null;
        }
        if (field_70737_aN == 0 && field_70172_ad == 0) {
            combatTracker.func_94549_h();
        }
    }

    /** Turns the body toward where the entity walks. */
    protected void func_110146_f(float moved) {
        if (moved > 0.05F) {
            field_70761_aq = field_70177_z;
        }
        float diff = MathHelper.func_76142_g(field_70759_as - field_70761_aq);
        if (Math.abs(diff) > 75.0F) {
            field_70761_aq = field_70759_as - Math.signum(diff) * 75.0F;
        }
    }

    /** Movement for this tick: AI (for mobs), jumping, then walking with the input. */
    public void func_70636_d() {
        if (jumpTicks > 0) {
            jumpTicks--;
        }
        if (Math.abs(field_70159_w) < 0.003D) {
            field_70159_w = 0.0D;
        }
        if (Math.abs(field_70181_x) < 0.003D) {
            field_70181_x = 0.0D;
        }
        if (Math.abs(field_70179_y) < 0.003D) {
            field_70179_y = 0.0D;
        }
        if (func_110143_aJ() <= 0.0F || func_70608_bn()) {
            field_70703_bu = false;
            field_70702_br = field_70701_bs = 0.0F;
        } else if (field_70170_p != null && !field_70170_p.field_72995_K) {
            func_70626_be();
        }
        if (field_70703_bu) {
            if (func_70090_H() || func_180799_ab()) {
                field_70181_x += 0.04D;
            } else if (field_70122_E && jumpTicks == 0) {
                func_70664_aZ();
                jumpTicks = 10;
            }
        } else {
            jumpTicks = 0;
        }
        field_70702_br *= 0.98F;
        field_70701_bs *= 0.98F;
        func_213352_e(new Vector3d(field_70702_br, 0.0D, field_70701_bs));
    }

    /** The AI's turn; mobs think here. */
    protected void func_70626_be() {
    }

    /** Jumps straight up (with a push forward while sprinting). */
    protected void func_70664_aZ() {
        field_70181_x = 0.42D;
        if (func_70051_ag()) {
            float yaw = field_70177_z * 0.017453292F;
            field_70159_w -= MathHelper.func_76126_a(yaw) * 0.2F;
            field_70179_y += MathHelper.func_76134_b(yaw) * 0.2F;
        }
        field_70160_al = true;
    }

    public void func_70637_d(boolean jumping) {
        field_70703_bu = jumping;
    }

    public float func_70689_ay() {
        return aiMoveSpeed;
    }

    public void func_70659_e(float speed) {
        aiMoveSpeed = speed;
    }

    public void func_191989_p(float forward) {
        field_70701_bs = forward;
    }

    /** Whether gravity pulls the entity (players flying are not pulled). */
    protected boolean fallsDown() {
        return !func_189652_ae();
    }

    /**
     * Moves by the input (strafe, up, forward) relative to the yaw: swimming slows it, on the
     * ground the block's friction applies, in the air it barely steers; gravity pulls it down.
     */
    public void func_213352_e(Vector3d input) {
        if (func_70090_H() || func_180799_ab()) {
            float drag = func_70090_H() ? 0.8F : 0.5F;
            moveRelative(0.02F, input);
            func_213315_a(MoverType.SELF, new Vector3d(field_70159_w, field_70181_x, field_70179_y));
            field_70159_w *= drag;
            field_70181_x *= 0.8D;
            field_70179_y *= drag;
            if (fallsDown()) {
                field_70181_x -= 0.02D;
            }
            return;
        }
        // Every ground counts as slipperiness 0.6 here; the game reads it from the block below, so
        // ice slides further.
        float slip = field_70122_E ? 0.6F * 0.91F : 0.91F;
        float speed = field_70122_E ? func_70689_ay() * (0.21600002F / (slip * slip * slip)) : 0.02F;
        moveRelative(speed, input);
        func_213315_a(MoverType.SELF, new Vector3d(field_70159_w, field_70181_x, field_70179_y));
        if (fallsDown()) {
            field_70181_x -= 0.08D;
        }
        field_70181_x *= 0.98D;
        field_70159_w *= slip;
        field_70179_y *= slip;
    }

    private void moveRelative(float speed, Vector3d input) {
        double x = input.field_72450_a, z = input.field_72449_c;
        double length = x * x + z * z;
        if (length < 1.0E-7D) {
            return;
        }
        if (length > 1.0D) {
            length = Math.sqrt(length);
            x /= length;
            z /= length;
        }
        x *= speed;
        z *= speed;
        float sin = MathHelper.func_76126_a(field_70177_z * 0.017453292F), cos = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
        field_70159_w += x * cos - z * sin;
        field_70181_x += input.field_72448_b * speed;
        field_70179_y += z * cos + x * sin;
    }

    // ---- saving ----

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        // Unlike the game, attributes are not saved, so changed base values are lost on reload.
        nbt.func_74776_a("Health", func_110143_aJ());
        nbt.func_74777_a("HurtTime", (short) field_70737_aN);
        nbt.func_74777_a("DeathTime", (short) field_70725_aQ);
        nbt.func_74776_a("AbsorptionAmount", absorption);
        if (!activePotions.isEmpty()) {
            ListNBT effects = new ListNBT();
            for (EffectInstance effect : activePotions.values()) {
                effects.add(effect.func_82719_a(new CompoundNBT()));
            }
            nbt.func_218657_a("ActiveEffects", effects);
        }
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        func_110149_m(nbt.func_74760_g("AbsorptionAmount"));
        if (nbt.func_150297_b("ActiveEffects", 9)) {
            ListNBT effects = nbt.func_150295_c("ActiveEffects", 10);
            for (int i = 0; i < effects.size(); i++) {
                EffectInstance effect = EffectInstance.func_82722_b(effects.func_150305_b(i));
                if (effect != null) {
                    activePotions.put(effect.func_188419_a(), effect);
                }
            }
        }
        if (nbt.func_150297_b("Health", 99)) {
            func_70606_j(nbt.func_74760_g("Health"));
        }
        field_70737_aN = nbt.func_74765_d("HurtTime");
        field_70725_aQ = nbt.func_74765_d("DeathTime");
    }
}
