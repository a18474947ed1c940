// Stand-in for the game: a player (1.12 name; PlayerEntity extends it): inventory, food, abilities
// (creative, flying), item cooldowns, experience, and right-clicking and striking entities.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.stats.Stat;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class EntityPlayer extends LivingEntity {
    /** Forge's reach attribute: how far the player reaches blocks. */
    public static final IAttribute REACH_DISTANCE = new Attribute("generic.reachDistance", 5.0D);

    public PlayerInventory field_71071_by;
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71069_bz;
    /** The container the player has open: their own inventory when none other is. */
    public Container field_71070_bA;
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    private final FoodStats foodStats = new FoodStats();
    private final CooldownTracker cooldownTracker;
    private final GameProfile gameProfile;

    protected EntityPlayer(World world, GameProfile profile) {
        super(EntityType.PLAYER, world);
        this.gameProfile = profile;
        if (profile != null && profile.getId() != null) {
            func_184221_a(profile.getId());
        }
        field_71071_by = new PlayerInventory(self());
        field_71069_bz = new PlayerContainer(self());
        field_71070_bA = field_71069_bz;
        cooldownTracker = func_184815_l();
        func_110140_aT().func_111151_a(Attributes.field_233821_d_).func_111128_a(0.1D);
        func_110140_aT().func_111150_b(Attributes.field_233823_f_).func_111128_a(1.0D);
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    private PlayerEntity self() {
        return (PlayerEntity) this;
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    protected CooldownTracker func_184815_l() {
        return new CooldownTracker();
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /** The stand-in has no spectator mode. */
    @Override
    public boolean func_175149_v() {
        return false;
    }

    /** Whether the player may run a command of the level; the stand-in server keeps no operators. */
    public boolean func_70003_b(int level, String command) {
        return level <= 0;
    }

    /** Whether the player may change the block at pos (an adventure-mode player may not). */
    public boolean func_175151_a(BlockPos pos, Direction facing, ItemStack stack) {
        return field_71075_bZ.field_75099_e;
    }

    public boolean func_175151_a(BlockPos pos, EnumFacing facing, ItemStack stack) {
        return field_71075_bZ.field_75099_e;
    }

    /** Forge (1.12): opens a mod's GUI through its GUI handler; no mod registers one here. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
    }

    /** True when not hungry, or always when ignoring hunger or invulnerable. */
    public boolean func_71043_e(boolean ignoreHunger) {
        return field_71075_bZ.field_75102_a || ignoreHunger || foodStats.func_75121_c();
    }

    @Override
    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }

    // ---- equipment lives in the inventory ----

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        PlayerInventory inv = field_71071_by;
        if (slot == EquipmentSlotType.MAINHAND) {
            return PlayerInventory.func_184435_e(inv.field_70461_c) ? inv.field_70462_a.get(inv.field_70461_c) : ItemStack.field_190927_a;
        }
        if (slot == EquipmentSlotType.OFFHAND) {
            return inv.field_184439_c.get(0);
        }
        return inv.field_70460_b.get(armorSlot(slot));
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        PlayerInventory inv = field_71071_by;
        if (slot == EquipmentSlotType.MAINHAND) {
            inv.field_70462_a.set(inv.field_70461_c, stack);
        } else if (slot == EquipmentSlotType.OFFHAND) {
            inv.field_184439_c.set(0, stack);
        } else {
            inv.field_70460_b.set(armorSlot(slot), stack);
        }
    }

    private static int armorSlot(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.FEET ? 0 : slot == EquipmentSlotType.LEGS ? 1 : slot == EquipmentSlotType.CHEST ? 2 : 3;
    }

    /** Throws the stack in front of the player; null for an empty stack. */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b() || field_70170_p == null) {
            return null;
        }
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        item.func_174867_a(40);
        if (traceItem) {
            item.func_200216_c(func_110124_au());
        }
        // The game adds a small random spread to this throw; here the item always flies straight
        // along the look.
        float yaw = field_70177_z * 0.017453292F, pitch = field_70125_A * 0.017453292F;
        item.field_70159_w = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
        item.field_70181_x = -MathHelper.func_76126_a(pitch) * 0.3F + 0.1F;
        item.field_70179_y = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch) * 0.3F;
        if (!field_70170_p.field_72995_K) {
            field_70170_p.func_217376_c(item);
        }
        return item;
    }

    // ---- experience ----

    /** Adds experience points, gaining levels as the bar fills. */
    public void func_195068_e(int points) {
        field_71106_cc += (float) points / func_71050_bK();
        field_71067_cb = MathHelper.func_76125_a(field_71067_cb + points, 0, Integer.MAX_VALUE);
        while (field_71106_cc < 0.0F) {
            float lost = field_71106_cc * func_71050_bK();
            if (field_71068_ca > 0) {
                func_82242_a(-1);
                field_71106_cc = 1.0F + lost / func_71050_bK();
            } else {
                func_82242_a(-1);
                field_71106_cc = 0.0F;
            }
        }
        while (field_71106_cc >= 1.0F) {
            field_71106_cc = (field_71106_cc - 1.0F) * func_71050_bK();
            func_82242_a(1);
            field_71106_cc /= func_71050_bK();
        }
    }

    public void func_82242_a(int levels) {
        // The game plays a level-up sound on reaching each fifth level; this stub plays none.
        field_71068_ca += levels;
        if (field_71068_ca < 0) {
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }

    /** Points needed for the next level. */
    public int func_71050_bK() {
        return field_71068_ca >= 30 ? 112 + (field_71068_ca - 30) * 9 : field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    // ---- stats (only server players keep them) ----

    public void func_71029_a(Stat<?> stat) {
        func_71064_a(stat, 1);
    }

    public void func_71064_a(Stat<?> stat, int amount) {
    }

    public void func_175145_a(Stat<?> stat) {
    }

    // ---- damage and movement ----

    @Override
    public boolean func_180431_b(DamageSource source) {
        // The game also skips drowning, fall and fire damage when their game rules are off; not
        // here.
        return super.func_180431_b(source) || field_71075_bZ.field_75102_a && !source.func_76357_e();
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        return !field_71075_bZ.field_75101_c && super.func_225503_b_(distance, damageMultiplier);
    }

    @Override
    protected boolean fallsDown() {
        return !field_71075_bZ.field_75100_b && super.fallsDown();
    }

    /**
     * Per tick: hunger on the server, cooldowns, and touching the item and experience entities
     * around (which picks them up).
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            foodStats.func_75118_a(self());
            if (func_110143_aJ() > 0.0F) {
                List<Entity> touched = field_70170_p.func_175674_a(this, func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D), Entity::func_70089_S);
                for (Entity e : touched) {
                    e.func_70100_b_(self());
                }
            }
        }
        tickInventory();
        cooldownTracker.func_185144_a();
    }

    /** Ticks the carried items (the selected one knows it is held) and the worn armour. */
    private void tickInventory() {
        PlayerInventory inv = field_71071_by;
        for (int i = 0; i < inv.field_70462_a.size(); i++) {
            ItemStack stack = inv.field_70462_a.get(i);
            if (!stack.func_190926_b()) {
                stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == inv.field_70461_c);
            }
        }
        for (ItemStack stack : inv.field_70460_b) {
            if (!stack.func_190926_b()) {
                stack.func_77973_b().onArmorTick(stack, field_70170_p, self());
            }
        }
        syncMotion();
    }

    // ---- interacting with entities ----

    /**
     * Right-click on an entity: posts EntityInteractSpecific (cancelled: its result), lets the
     * entity react to the exact spot, posts EntityInteract (cancelled: its result), then the
     * entity's own interaction, and last the held item's use on a living entity.
     */
    public ActionResultType func_190775_a(Entity entity, Hand hand) {
        if (func_175149_v()) {
            return ActionResultType.PASS;
        }
        Vector3d hit = new Vector3d(0.0D, entity.field_70131_O / 2.0D, 0.0D);
        PlayerInteractEvent.EntityInteractSpecific specific = new PlayerInteractEvent.EntityInteractSpecific(self(), hand, entity, hit);
        if (MinecraftForge.EVENT_BUS.post(specific)) {
            return specific.getCancellationResult();
        }
        ActionResultType result = entity.func_184199_a(self(), hit, hand);
        if (result.func_226246_a_()) {
            return result;
        }
        PlayerInteractEvent.EntityInteract general = new PlayerInteractEvent.EntityInteract(self(), hand, entity);
        if (MinecraftForge.EVENT_BUS.post(general)) {
            return general.getCancellationResult();
        }
        ItemStack stack = func_184586_b(hand);
        // Unlike the game, a creative player's held stack is not restored after the entity or item
        // uses it.
        result = entity.func_184230_a(self(), hand);
        if (result.func_226246_a_()) {
            return result;
        }
        if (!stack.func_190926_b() && entity instanceof LivingEntity living) {
            result = stack.func_111282_a_(self(), living, hand);
            if (result.func_226246_a_()) {
                if (stack.func_190926_b()) {
                    func_184611_a(hand, ItemStack.field_190927_a);
                }
                return result;
            }
        }
        return ActionResultType.PASS;
    }

    /**
     * Left-click on an entity: posts AttackEntityEvent (cancelled: no strike), then hurts the
     * entity by the player's attack damage as a player attack; a hit on a living entity on the
     * server goes to the held item's hit callback, and a stack used up leaves the hand empty.
     */
    public void func_71059_n(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(self(), entity))) {
            return;
        }
        ItemStack stack = func_184614_ca();
        // Unlike the game, no cooldown scaling, critical hit, sweep, knockback, enchantment bonus
        // or exhaustion applies to this strike.
        if (entity.func_70097_a(DamageSource.func_76365_a(this), (float) func_233637_b_(Attributes.field_233823_f_))
                && !field_70170_p.field_72995_K && !stack.func_190926_b() && entity instanceof LivingEntity living) {
            stack.func_77973_b().func_77644_a(stack, living, self());
            if (stack.func_190926_b()) {
                func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            }
        }
    }

    // ---- saving ----

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_218657_a("Inventory", field_71071_by.func_70442_a(new ListNBT()));
        nbt.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
        nbt.func_74776_a("XpP", field_71106_cc);
        nbt.func_74768_a("XpLevel", field_71068_ca);
        nbt.func_74768_a("XpTotal", field_71067_cb);
        foodStats.func_75117_b(nbt);
        // The game also saves mayBuild and the walk and fly speeds; here field_75099_e is neither
        // saved nor loaded.
        CompoundNBT abilities = new CompoundNBT();
        abilities.func_74757_a("invulnerable", field_71075_bZ.field_75102_a);
        abilities.func_74757_a("flying", field_71075_bZ.field_75100_b);
        abilities.func_74757_a("mayfly", field_71075_bZ.field_75101_c);
        abilities.func_74757_a("instabuild", field_71075_bZ.field_75098_d);
        nbt.func_218657_a("abilities", abilities);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        field_71071_by.func_70443_b(nbt.func_150295_c("Inventory", 10));
        field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
        field_71106_cc = nbt.func_74760_g("XpP");
        field_71068_ca = nbt.func_74762_e("XpLevel");
        field_71067_cb = nbt.func_74762_e("XpTotal");
        foodStats.func_75112_a(nbt);
        if (nbt.func_150297_b("abilities", 10)) {
            CompoundNBT abilities = nbt.func_74775_l("abilities");
            field_71075_bZ.field_75102_a = abilities.func_74767_n("invulnerable");
            field_71075_bZ.field_75100_b = abilities.func_74767_n("flying");
            field_71075_bZ.field_75101_c = abilities.func_74767_n("mayfly");
            field_71075_bZ.field_75098_d = abilities.func_74767_n("instabuild");
        }
    }
}
