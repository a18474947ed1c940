// Stand-in for the game: anything that lives in a world with a position, motion, rotation and a
// box; the world ticks it through func_70071_h_, which moves it with its motion against the
// blocks' collision boxes, applies gravity and counts fall distance.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.DoubleNBT;
import net.minecraft.nbt.FloatNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public abstract class Entity implements net.minecraftforge.common.capabilities.ICapabilityProvider {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final DataParameter<Byte> FLAGS = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187191_a);
    private static final DataParameter<Integer> AIR = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Optional<ITextComponent>> CUSTOM_NAME = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_200544_f);
    private static final DataParameter<Boolean> CUSTOM_NAME_VISIBLE = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SILENT = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> NO_GRAVITY = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
    // Bits of FLAGS.
    private static final int SNEAKING = 1, SPRINTING = 3, INVISIBLE = 5, ELYTRA_FLYING = 7;

    private final EntityType<?> type;
    private int entityId = NEXT_ID.incrementAndGet();
    protected final Random rand = new Random();
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    /** Position at the start of the current tick. */
    public double field_70169_q, field_70167_r, field_70166_s;
    /** Position at the start of the last tick, for interpolation. */
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    /** The motion as a vector (1.16); syncMotion keeps it equal to the three doubles (1.12). */
    protected Vector3d field_213322_ax = Vector3d.field_186680_a;
    private Vector3d syncedMotion = field_213322_ax;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public boolean field_70122_E;
    public boolean field_70123_F, field_70124_G;
    public boolean field_70160_al;
    public boolean field_70128_L;
    // Whether the entity moves through blocks.
    public boolean field_70145_X;
    public float field_70130_N, field_70131_O;
    public float field_213326_aJ;
    public float field_70143_R;
    public float field_70138_W;
    public int field_70173_aa;
    public int field_70172_ad;
    public boolean field_70175_ag;
    public boolean field_70148_d = true;
    public boolean field_98038_p;
    protected UUID field_96093_i = UUID.randomUUID();
    protected String field_189513_ar = field_96093_i.toString();
    protected final EntityDataManager field_70180_af;
    private AxisAlignedBB boundingBox;
    private boolean invulnerable;
    private Entity ridingEntity;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        EntitySize size = type == null ? new EntitySize(0.6F, 1.8F, false) : type.func_220334_j();
        this.field_70130_N = size.field_220315_a;
        this.field_70131_O = size.field_220316_b;
        this.field_213326_aJ = field_70131_O * 0.85F;
        this.field_70180_af = new EntityDataManager(this);
        field_70180_af.func_187214_a(FLAGS, (byte) 0);
        field_70180_af.func_187214_a(AIR, 300);
        field_70180_af.func_187214_a(CUSTOM_NAME, Optional.empty());
        field_70180_af.func_187214_a(CUSTOM_NAME_VISIBLE, false);
        field_70180_af.func_187214_a(SILENT, false);
        field_70180_af.func_187214_a(NO_GRAVITY, false);
        func_70088_a();
        func_70107_b(0.0D, 0.0D, 0.0D);
        if (type != null) {
            EntityType.noteClass(type, getClass());
        }
    }

    /** The 1.12 form: the type is not known. */
    public Entity(World world) {
        this(null, world);
    }

    /** Defines the entity's data parameters; subclasses add theirs after calling super. */
    protected void func_70088_a() {
    }

    public EntityType<?> func_200600_R() {
        return type;
    }

    public int func_145782_y() {
        return entityId;
    }

    public UUID func_110124_au() {
        return field_96093_i;
    }

    public void func_184221_a(UUID id) {
        field_96093_i = id;
        field_189513_ar = id.toString();
    }

    public String func_189512_bd() {
        return field_189513_ar;
    }

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    // ---- position, rotation and box ----

    public double func_226277_ct_() {
        return field_70165_t;
    }

    public double func_226278_cu_() {
        return field_70163_u;
    }

    public double func_226281_cx_() {
        return field_70161_v;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(field_70165_t, field_70163_u, field_70161_v);
    }

    /** The block the entity's feet are in. */
    public BlockPos func_233580_cy_() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    /** Moves the entity and its box to the point (the box's bottom centre). */
    public void func_70107_b(double x, double y, double z) {
        place(x, y, z);
    }

    /** Writes the position and fits the bounding box around it. */
    private void place(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double w = field_70130_N / 2.0D;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
    }

    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    /** Places the entity with a rotation; previous and last-tick positions jump along. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70177_z = field_70126_B = yaw;
        field_70125_A = field_70127_C = pitch;
        place(x, y, z);
    }

    /** Teleports to the point keeping the rotation. */
    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public void func_226286_f_(double x, double y, double z) {
        func_70634_a(x, y, z);
    }

    /** Squared distance between the two entities' positions. */
    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    /** Squared distance from the entity's position to the point. */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    public void func_174826_a(AxisAlignedBB box) {
        boundingBox = box;
    }

    public boolean func_233570_aj_() {
        return field_70122_E;
    }

    public float func_70047_e() {
        return field_213326_aJ;
    }

    public Direction func_174811_aO() {
        return Direction.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
    }

    /** How far down the rider sits, for riding. */
    public double func_70033_W() {
        return 0.0D;
    }

    /** The highest fall the entity takes on purpose while pathing. */
    public int func_82143_as() {
        return 3;
    }

    // ---- motion ----

    /**
     * Makes the two forms of the motion agree: a vector replaced since the last call wins,
     * otherwise the vector is rebuilt from the doubles.
     */
    protected void syncMotion() {
        if (field_213322_ax != syncedMotion) {
            field_70159_w = field_213322_ax.field_72450_a;
            field_70181_x = field_213322_ax.field_72448_b;
            field_70179_y = field_213322_ax.field_72449_c;
        } else if (field_70159_w != field_213322_ax.field_72450_a || field_70181_x != field_213322_ax.field_72448_b || field_70179_y != field_213322_ax.field_72449_c) {
            field_213322_ax = new Vector3d(field_70159_w, field_70181_x, field_70179_y);
        }
        syncedMotion = field_213322_ax;
    }

    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
        field_70160_al = true;
    }

    /**
     * Moves by the vector, stopped by the collision boxes of the blocks in the way (first up or
     * down, then along x, then z); sets onGround and the collided flags and adds up fall distance.
     */
    public void func_213315_a(MoverType type, Vector3d move) {
        double dx = move.field_72450_a, dy = move.field_72448_b, dz = move.field_72449_c;
        AxisAlignedBB box = func_174813_aQ();
        List<AxisAlignedBB> boxes = field_70170_p == null || field_70145_X ? Collections.emptyList() : field_70170_p.func_184144_a(this, expand(box, dx, dy, dz));
        double moveY = dy, moveX = dx, moveZ = dz;
        for (AxisAlignedBB b : boxes) {
            moveY = clip(box, b, moveY, 1);
        }
        box = box.func_72317_d(0.0D, moveY, 0.0D);
        for (AxisAlignedBB b : boxes) {
            moveX = clip(box, b, moveX, 0);
        }
        box = box.func_72317_d(moveX, 0.0D, 0.0D);
        for (AxisAlignedBB b : boxes) {
            moveZ = clip(box, b, moveZ, 2);
        }
        box = box.func_72317_d(0.0D, 0.0D, moveZ);
        boolean blockedX = moveX != dx, blockedZ = moveZ != dz;
        // Step up a low obstacle (up to field_70138_W) when walking into it on the ground.
        if (field_70138_W > 0.0F && (field_70122_E || dy != moveY && dy < 0.0D) && (blockedX || blockedZ)) {
            AxisAlignedBB start = func_174813_aQ();
            double up = field_70138_W, sx = dx, sz = dz;
            List<AxisAlignedBB> stepBoxes = field_70170_p.func_184144_a(this, expand(start, dx, up, dz));
            for (AxisAlignedBB b : stepBoxes) {
                up = clip(start, b, up, 1);
            }
            AxisAlignedBB stepped = start.func_72317_d(0.0D, up, 0.0D);
            for (AxisAlignedBB b : stepBoxes) {
                sx = clip(stepped, b, sx, 0);
            }
            stepped = stepped.func_72317_d(sx, 0.0D, 0.0D);
            for (AxisAlignedBB b : stepBoxes) {
                sz = clip(stepped, b, sz, 2);
            }
            stepped = stepped.func_72317_d(0.0D, 0.0D, sz);
            double down = -up;
            for (AxisAlignedBB b : stepBoxes) {
                down = clip(stepped, b, down, 1);
            }
            stepped = stepped.func_72317_d(0.0D, down, 0.0D);
            if (sx * sx + sz * sz > moveX * moveX + moveZ * moveZ) {
                box = stepped;
                moveX = sx;
                moveZ = sz;
                moveY = stepped.field_72338_b - start.field_72338_b;
                blockedX = moveX != dx;
                blockedZ = moveZ != dz;
            }
        }
        field_70165_t = (box.field_72340_a + box.field_72336_d) / 2.0D;
        field_70163_u = box.field_72338_b;
        field_70161_v = (box.field_72339_c + box.field_72334_f) / 2.0D;
        boundingBox = box;
        field_70123_F = blockedX || blockedZ;
        field_70124_G = moveY != dy;
        field_70122_E = field_70124_G && dy < 0.0D;
        if (blockedX) {
            field_70159_w = 0.0D;
        }
        if (blockedZ) {
            field_70179_y = 0.0D;
        }
        if (field_70124_G) {
            field_70181_x = 0.0D;
        }
        func_184231_a(moveY, field_70122_E);
    }

    /** Counts fall distance while going down; landing hands it to func_225503_b_ and resets it. */
    protected void func_184231_a(double y, boolean onGround) {
        if (onGround) {
            if (field_70143_R > 0.0F) {
                func_225503_b_(field_70143_R, 1.0F);
            }
            field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            field_70143_R -= (float) y;
        }
    }

    /** Landing after a fall; living entities take damage. Returns whether damage was taken. */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return false;
    }

    private static AxisAlignedBB expand(AxisAlignedBB box, double dx, double dy, double dz) {
        return new AxisAlignedBB(box.field_72340_a + Math.min(dx, 0.0D), box.field_72338_b + Math.min(dy, 0.0D), box.field_72339_c + Math.min(dz, 0.0D),
                box.field_72336_d + Math.max(dx, 0.0D), box.field_72337_e + Math.max(dy, 0.0D), box.field_72334_f + Math.max(dz, 0.0D));
    }

    /** How far box may move along axis (0 x, 1 y, 2 z) before it touches obstacle. */
    static double clip(AxisAlignedBB box, AxisAlignedBB obstacle, double move, int axis) {
        double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c}, max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double[] omin = {obstacle.field_72340_a, obstacle.field_72338_b, obstacle.field_72339_c}, omax = {obstacle.field_72336_d, obstacle.field_72337_e, obstacle.field_72334_f};
        for (int a = 0; a < 3; a++) {
            if (a != axis && (max[a] <= omin[a] + 1.0E-7D || min[a] >= omax[a] - 1.0E-7D)) {
                return move;
            }
        }
        if (move > 0.0D && max[axis] <= omin[axis] + 1.0E-7D) {
            return Math.min(move, omin[axis] - max[axis]);
        }
        if (move < 0.0D && min[axis] >= omax[axis] - 1.0E-7D) {
            return Math.max(move, omax[axis] - min[axis]);
        }
        return move;
    }

    // ---- ticking ----

    /** One game tick: the world calls this for every entity it holds. */
    public void func_70071_h_() {
        func_70030_z();
    }

    /** The part of a tick every entity shares: remembers the previous position and ages. */
    public void func_70030_z() {
        syncMotion();
        field_70142_S = field_70169_q = field_70165_t;
        field_70137_T = field_70167_r = field_70163_u;
        field_70136_U = field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        if (field_70172_ad > 0) {
            field_70172_ad--;
        }
        if (field_70163_u < -64.0D) {
            func_70076_C();
        }
        field_70148_d = false;
        field_70173_aa++;
    }

    /** Below the world: removed (living entities take void damage instead). */
    protected void func_70076_C() {
        func_70106_y();
    }

    /** A status byte the world passes on (on the client in the game); plain entities ignore it. */
    public void func_70103_a(byte status) {
    }

    public void func_70106_y() {
        field_70128_L = true;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    /** The /kill command. */
    public void func_174812_G() {
        func_70106_y();
    }

    /** Forge: whether the entity's world holds it. */
    public boolean isAddedToWorld() {
        return field_70170_p != null && field_70170_p.field_72996_f.contains(this);
    }

    // ---- damage ----

    /** Plain entities take no damage; living ones override this. */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i;
    }

    public boolean func_190530_aW() {
        return invulnerable;
    }

    public boolean func_184222_aU() {
        return true;
    }

    /**
     * After attacker hit target: each armour piece of a living target with thorns strikes back
     * (15% per level) for 1 to 4 damage.
     */
    protected void func_174815_a(LivingEntity attacker, Entity target) {
        if (!(target instanceof LivingEntity living) || attacker == null) {
            return;
        }
        for (EquipmentSlotType slot : new EquipmentSlotType[] {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD}) {
            int level = EnchantmentHelper.func_77506_a(Enchantments.field_92091_k, living.func_184582_a(slot));
            if (level > 0 && rand.nextFloat() < 0.15F * level) {
                attacker.func_70097_a(new EntityDamageSource("thorns", living), 1 + rand.nextInt(4));
            }
        }
    }

    // ---- blocks around ----

    private boolean touchesMaterial(Material material) {
        if (field_70170_p == null) {
            return false;
        }
        AxisAlignedBB box = func_174813_aQ().func_186662_g(-0.001D);
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x <= MathHelper.func_76128_c(box.field_72336_d); x++) {
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y <= MathHelper.func_76128_c(box.field_72337_e); y++) {
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z <= MathHelper.func_76128_c(box.field_72334_f); z++) {
                    if (field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean func_70090_H() {
        return touchesMaterial(Material.field_151586_h);
    }

    public boolean func_180799_ab() {
        return touchesMaterial(Material.field_151587_i);
    }

    // ---- flags ----

    private boolean flag(int bit) {
        return (field_70180_af.func_187225_a(FLAGS) & 1 << bit) != 0;
    }

    private void setFlag(int bit, boolean value) {
        byte b = field_70180_af.func_187225_a(FLAGS);
        field_70180_af.func_187227_b(FLAGS, (byte) (value ? b | 1 << bit : b & ~(1 << bit)));
    }

    public boolean func_70093_af() {
        return flag(SNEAKING);
    }

    public boolean func_225608_bj_() {
        return flag(SNEAKING);
    }

    public void func_226284_e_(boolean sneaking) {
        setFlag(SNEAKING, sneaking);
    }

    public boolean func_70051_ag() {
        return flag(SPRINTING);
    }

    public boolean func_82150_aj() {
        return flag(INVISIBLE);
    }

    public void func_82142_c(boolean invisible) {
        setFlag(INVISIBLE, invisible);
    }

    public boolean func_98034_c(PlayerEntity player) {
        return func_82150_aj();
    }

    protected boolean elytraFlag() {
        return flag(ELYTRA_FLYING);
    }

    public boolean func_175149_v() {
        return false;
    }

    public int func_70086_ai() {
        return field_70180_af.func_187225_a(AIR);
    }

    public void func_70050_g(int air) {
        field_70180_af.func_187227_b(AIR, air);
    }

    public boolean func_189652_ae() {
        return field_70180_af.func_187225_a(NO_GRAVITY);
    }

    public void func_189654_d(boolean noGravity) {
        field_70180_af.func_187227_b(NO_GRAVITY, noGravity);
    }

    public boolean func_174814_R() {
        return field_70180_af.func_187225_a(SILENT);
    }

    public void func_174810_b(boolean silent) {
        field_70180_af.func_187227_b(SILENT, silent);
    }

    // ---- names ----

    public ITextComponent func_200201_e() {
        return field_70180_af.func_187225_a(CUSTOM_NAME).orElse(null);
    }

    public boolean func_145818_k_() {
        return field_70180_af.func_187225_a(CUSTOM_NAME).isPresent();
    }

    public void func_200203_b(ITextComponent name) {
        field_70180_af.func_187227_b(CUSTOM_NAME, Optional.ofNullable(name));
    }

    public boolean func_174833_aM() {
        return field_70180_af.func_187225_a(CUSTOM_NAME_VISIBLE);
    }

    public void func_174805_g(boolean visible) {
        field_70180_af.func_187227_b(CUSTOM_NAME_VISIBLE, visible);
    }

    /** The custom name, else the type's name. */
    public ITextComponent func_200200_C_() {
        ITextComponent custom = func_200201_e();
        if (custom != null) {
            return custom;
        }
        return type != null ? type.func_212546_e() : new TranslationTextComponent("entity.unknown");
    }

    public ITextComponent func_145748_c_() {
        return func_200200_C_();
    }

    /** The name as plain text (1.12). */
    public String func_70005_c_() {
        return func_200200_C_().getString();
    }

    /** Chat messages sent to the entity; only players show them. */
    public void func_145747_a(ITextComponent message, UUID sender) {
    }

    // ---- players touching and clicking ----

    /** A player's box touches this entity (items and experience orbs are picked up). */
    public void func_70100_b_(PlayerEntity player) {
    }

    /** A player right-clicks a spot on the entity (hit is relative to its position). */
    public ActionResultType func_184199_a(PlayerEntity player, Vector3d hit, Hand hand) {
        return ActionResultType.PASS;
    }

    /** A player right-clicks the entity. */
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    // ---- riding ----

    public Entity func_184187_bx() {
        return ridingEntity;
    }

    public List<Entity> func_184188_bt() {
        return passengers;
    }

    /** Gets off the entity it rides. */
    public void func_184210_p() {
        if (ridingEntity != null) {
            ridingEntity.passengers.remove(this);
            ridingEntity = null;
        }
    }

    // ---- sounds and drops ----

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!func_174814_R() && field_70170_p != null) {
            field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
        }
    }

    /** Drops the stack as an item entity offset above the feet; null for an empty stack. */
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b() || field_70170_p == null || field_70170_p.field_72995_K) {
            return null;
        }
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174868_q();
        field_70170_p.func_217376_c(item);
        return item;
    }

    // ---- saving ----

    /** Saves the entity's state without its type id. */
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        nbt.func_218657_a("Pos", doubles(field_70165_t, field_70163_u, field_70161_v));
        nbt.func_218657_a("Motion", doubles(field_70159_w, field_70181_x, field_70179_y));
        ListNBT rotation = new ListNBT();
        rotation.add(FloatNBT.func_229689_a_(field_70177_z));
        rotation.add(FloatNBT.func_229689_a_(field_70125_A));
        nbt.func_218657_a("Rotation", rotation);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74777_a("Air", (short) func_70086_ai());
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74757_a("Invulnerable", invulnerable);
        nbt.func_186854_a("UUID", field_96093_i);
        ITextComponent custom = func_200201_e();
        if (custom != null) {
            nbt.func_74778_a("CustomName", ITextComponent.Serializer.func_150696_a(custom));
        }
        if (func_174833_aM()) {
            nbt.func_74757_a("CustomNameVisible", true);
        }
        if (func_174814_R()) {
            nbt.func_74757_a("Silent", true);
        }
        if (func_189652_ae()) {
            nbt.func_74757_a("NoGravity", true);
        }
        func_213281_b(nbt);
        return nbt;
    }

    /** Saves the entity with its type id, unless it was removed. */
    public boolean func_70039_c(CompoundNBT nbt) {
        if (field_70128_L || type == null || !type.func_200718_a() || type.getRegistryName() == null) {
            return false;
        }
        nbt.func_74778_a("id", type.getRegistryName().toString());
        func_189511_e(nbt);
        return true;
    }

    /** As func_70039_c, but a passenger is saved with its vehicle instead. */
    public boolean func_184198_c(CompoundNBT nbt) {
        return ridingEntity == null && func_70039_c(nbt);
    }

    /** Loads what func_189511_e saved. */
    public void func_70020_e(CompoundNBT nbt) {
        ListNBT pos = nbt.func_150295_c("Pos", 6);
        ListNBT motion = nbt.func_150295_c("Motion", 6);
        ListNBT rotation = nbt.func_150295_c("Rotation", 5);
        if (pos.size() == 3) {
            func_70012_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2),
                    rotation.size() == 2 ? rotation.func_150308_e(0) : 0.0F, rotation.size() == 2 ? rotation.func_150308_e(1) : 0.0F);
        }
        if (motion.size() == 3) {
            field_70159_w = motion.func_150309_d(0);
            field_70181_x = motion.func_150309_d(1);
            field_70179_y = motion.func_150309_d(2);
        }
        field_70143_R = nbt.func_74760_g("FallDistance");
        if (nbt.func_74764_b("Air")) {
            func_70050_g(nbt.func_74765_d("Air"));
        }
        field_70122_E = nbt.func_74767_n("OnGround");
        invulnerable = nbt.func_74767_n("Invulnerable");
        if (nbt.func_186855_b("UUID")) {
            func_184221_a(nbt.func_186857_a("UUID"));
        }
        if (nbt.func_150297_b("CustomName", 8)) {
            func_200203_b(ITextComponent.Serializer.func_240643_a_(nbt.func_74779_i("CustomName")));
        }
        func_174805_g(nbt.func_74767_n("CustomNameVisible"));
        func_174810_b(nbt.func_74767_n("Silent"));
        func_189654_d(nbt.func_74767_n("NoGravity"));
        func_70037_a(nbt);
    }

    private static ListNBT doubles(double... values) {
        ListNBT list = new ListNBT();
        for (double v : values) {
            list.add(DoubleNBT.func_229684_a_(v));
        }
        return list;
    }

    /** Reads the subclass's own saved state. */
    protected void func_70037_a(CompoundNBT nbt) {
    }

    /** Writes the subclass's own state. */
    protected void func_213281_b(CompoundNBT nbt) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[id=" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
