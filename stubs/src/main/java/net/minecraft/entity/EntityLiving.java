// Stand-in for the game: a mob (1.12 name; MobEntity extends it): each tick on the server it runs
// its target selector and goal selector, then its navigator and its move, look and jump
// controllers, which turn and walk it.
package net.minecraft.entity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.BodyController;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.GroundPathNavigator;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class EntityLiving extends LivingEntity {
    private static final DataParameter<Byte> AI_FLAGS = EntityDataManager.func_187226_a(EntityLiving.class, DataSerializers.field_187191_a);
    // Bits of AI_FLAGS.
    private static final int NO_AI = 1, LEFT_HANDED = 2;

    public enum SpawnPlacementType {
        ON_GROUND, IN_WATER
    }

    public final GoalSelector field_70714_bg = new GoalSelector();
    public final GoalSelector field_70715_bh = new GoalSelector();
    protected LookController field_70749_g;
    protected MovementController field_70765_h;
    protected JumpController field_70767_i;
    protected PathNavigator field_70699_by;
    private final BodyController bodyController;
    protected int field_70728_aV;
    private LivingEntity attackTarget;
    private int livingSoundTime;
    // Whether the mob must never despawn.
    private boolean field_82179_bU;

    protected EntityLiving(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        func_110140_aT().func_111150_b(Attributes.field_233819_b_).func_111128_a(16.0D);
        field_70749_g = new LookController((MobEntity) this);
        field_70765_h = new MovementController((MobEntity) this);
        field_70767_i = new JumpController((MobEntity) this);
        bodyController = func_184650_s();
        field_70699_by = func_175447_b(world);
        if (world != null && !world.field_72995_K) {
            func_184651_r();
        }
    }

    protected EntityLiving(World world) {
        this(null, world);
    }

    /** Marks the mob as one that must never despawn. */
    public void func_110163_bv() {
        field_82179_bU = true;
    }

    public boolean func_104002_bU() {
        return field_82179_bU;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(AI_FLAGS, (byte) 0);
    }

    /** Adds the mob's goals to its selectors; called once when it is made on the server. */
    protected void func_184651_r() {
    }

    protected PathNavigator func_175447_b(World world) {
        return new GroundPathNavigator((MobEntity) this, world);
    }

    protected BodyController func_184650_s() {
        return new BodyController((MobEntity) this);
    }

    public PathNavigator func_70661_as() {
        return field_70699_by;
    }

    public MovementController func_70605_aq() {
        return field_70765_h;
    }

    public LookController func_70671_ap() {
        return field_70749_g;
    }

    public JumpController func_70683_ar() {
        return field_70767_i;
    }

    // ---- targets ----

    public LivingEntity func_70638_az() {
        return attackTarget;
    }

    public void func_70624_b(EntityLivingBase target) {
        attackTarget = (LivingEntity) target;
    }

    // ---- players clicking ----

    /** A player right-clicks the mob: a living mob answers through func_230254_b_. */
    @Override
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
        // Unlike the game, a lead in the hand neither leashes nor unleashes the mob here.
        return func_70089_S() ? func_230254_b_(player, hand) : ActionResultType.PASS;
    }

    /** The mob's own reaction to a player's right-click. */
    protected ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        return ActionResultType.PASS;
    }

    // ---- flags ----

    private boolean flag(int bit) {
        return (field_70180_af.func_187225_a(AI_FLAGS) & bit) != 0;
    }

    private void setFlag(int bit, boolean value) {
        byte b = field_70180_af.func_187225_a(AI_FLAGS);
        field_70180_af.func_187227_b(AI_FLAGS, (byte) (value ? b | bit : b & ~bit));
    }

    public boolean func_175446_cd() {
        return flag(NO_AI);
    }

    public void func_94061_f(boolean noAI) {
        setFlag(NO_AI, noAI);
    }

    public boolean func_184638_cS() {
        return flag(LEFT_HANDED);
    }

    @Override
    public net.minecraft.util.HandSide func_184591_cq() {
        return func_184638_cS() ? net.minecraft.util.HandSide.LEFT : net.minecraft.util.HandSide.RIGHT;
    }

    public void func_184641_n(boolean leftHanded) {
        setFlag(LEFT_HANDED, leftHanded);
    }

    // ---- pathing preferences ----

    /** How much the mob likes to walk on such a node; below 0 it never does. */
    public float func_184643_a(PathNodeType type) {
        return type.func_186289_a();
    }

    // ---- ticking ----

    /**
     * The mob's thinking: target goals, then the other goals, then following the path and the
     * controllers that turn and move it.
     */
    @Override
    protected void func_70626_be() {
        // Unlike the game, no despawn check runs here, so no mob despawns and field_82179_bU only
        // matters to callers.
        field_70708_bq++;
        if (func_175446_cd()) {
            return;
        }
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        field_70765_h.func_75641_c();
        field_70749_g.func_75649_a();
        field_70767_i.func_75661_b();
    }

    @Override
    protected void func_110146_f(float moved) {
        bodyController.func_75664_a();
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (func_70089_S() && rand.nextInt(1000) < livingSoundTime++) {
            livingSoundTime = -func_70627_aG();
            SoundEvent sound = func_184639_G();
            if (sound != null) {
                func_184185_a(sound, func_70599_aP(), func_70647_i());
            }
        }
    }

    protected SoundEvent func_184639_G() {
        return null;
    }

    /** Ticks between ambient sounds (at the least). */
    public int func_70627_aG() {
        return 80;
    }

    /** A mob killed by a player lately drops each piece of its equipment with 8.5% (+1% a looting level). */
    @Override
    protected void func_213333_a(DamageSource source, int looting, boolean recentlyHit) {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = func_184582_a(slot);
            // The game gives each slot its own drop chance, and picked-up items always drop; here
            // every slot uses 8.5%.
            if (!stack.func_190926_b() && recentlyHit && rand.nextFloat() < 0.085F + looting * 0.01F) {
                func_70099_a(stack, 0.0F);
                func_184201_a(slot, ItemStack.field_190927_a);
            }
        }
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return field_70728_aV;
    }

    // ---- spawning ----

    /** Most of one kind that spawn together in a chunk. */
    public int func_70641_bl() {
        return 4;
    }

    /** First set-up of a naturally spawned mob: one in twenty is left-handed. */
    public ILivingEntityData func_213386_a(World world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData data, CompoundNBT tag) {
        func_184641_n(rand.nextFloat() < 0.05F);
        return data;
    }

    /** True when the mob's box is free of blocks and liquids where it stands. */
    public boolean func_205019_a(IWorldReader world) {
        // Unlike the game, other entities inside the box are not checked here.
        AxisAlignedBB box = func_174813_aQ();
        for (int x = MathHelper.func_76128_c(box.field_72340_a); x < MathHelper.func_76143_f(box.field_72336_d); x++) {
            for (int y = MathHelper.func_76128_c(box.field_72338_b); y < MathHelper.func_76143_f(box.field_72337_e); y++) {
                for (int z = MathHelper.func_76128_c(box.field_72339_c); z < MathHelper.func_76143_f(box.field_72334_f); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = world.func_180495_p(pos);
                    if (state.func_185904_a().func_76224_d() || state.func_185890_d(world, pos) != null) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    // ---- saving ----

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        // The game also saves equipment and the never-despawn flag; here both are lost on reload.
        super.func_213281_b(nbt);
        nbt.func_74757_a("LeftHanded", func_184638_cS());
        if (func_175446_cd()) {
            nbt.func_74757_a("NoAI", true);
        }
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        func_184641_n(nbt.func_74767_n("LeftHanded"));
        func_94061_f(nbt.func_74767_n("NoAI"));
    }
}
