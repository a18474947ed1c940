// Stand-in for the game: a stack of an item with count, damage (metadata), NBT tag and enchantments.
package net.minecraft.item;

import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private static final Random RANDOM = new Random();

    // The game's own fields (the mod reads and writes them directly).
    public Item field_151002_e;
    public int field_77994_a;
    public int field_77991_e;
    private CompoundNBT tag;
    private ICapabilityProvider capabilities;
    private boolean capabilitiesMade;

    public ItemStack(IItemProvider item) {
        this(item, 1);
    }

    public ItemStack(IItemProvider item, int count) {
        this(item, count, 0);
    }

    public ItemStack(IItemProvider item, int count, int meta) {
        this.field_151002_e = item == null ? null : item.func_199767_j();
        this.field_77994_a = count;
        this.field_77991_e = Math.max(0, meta);
    }

    public boolean func_190926_b() {
        return this == field_190927_a || field_151002_e == null || field_151002_e == Items.field_190931_a || field_77994_a <= 0;
    }

    public Item func_77973_b() {
        return func_190926_b() ? Items.field_190931_a : field_151002_e;
    }

    // ---- count

    public int func_190916_E() {
        return func_190926_b() ? 0 : field_77994_a;
    }

    public void func_190920_e(int count) {
        field_77994_a = count;
    }

    public void func_190917_f(int amount) {
        field_77994_a += amount;
    }

    public void func_190918_g(int amount) {
        field_77994_a -= amount;
    }

    public int func_77976_d() {
        return func_77973_b().getItemStackLimit(this);
    }

    public boolean func_77985_e() {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    // Takes up to amount off this stack into a new stack.
    public ItemStack func_77979_a(int amount) {
        int n = Math.min(amount, func_190916_E());
        ItemStack split = func_77946_l();
        split.func_190920_e(n);
        func_190918_g(n);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) {
            return field_190927_a;
        }
        // Unlike the game, capability data is not carried into the copy.
        ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
        if (tag != null) {
            copy.tag = tag.func_74737_b();
        }
        return copy;
    }

    // ---- damage and metadata

    public int func_77960_j() {
        return func_77973_b().getMetadata(this);
    }

    public int func_77952_i() {
        return func_77973_b().getDamage(this);
    }

    public void func_196085_b(int damage) {
        func_77973_b().setDamage(this, damage);
    }

    public int func_77958_k() {
        return func_77973_b().getMaxDamage(this);
    }

    public boolean func_77981_g() {
        return func_77973_b().func_77614_k();
    }

    public boolean func_77984_f() {
        return !func_190926_b() && func_77958_k() > 0 && func_77973_b().func_77645_m() && (tag == null || !tag.func_74764_b("Unbreakable"));
    }

    public boolean func_77951_h() {
        return func_77984_f() && func_77952_i() > 0;
    }

    // Adds damage, each point possibly spared by Unbreaking; true when the stack is used up.
    private boolean attemptDamage(int amount, Random rand) {
        if (!func_77984_f()) {
            return false;
        }
        int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
        int spared = 0;
        for (int i = 0; unbreaking > 0 && i < amount; i++) {
            // The game spares armour less often, since it fails 60% of the rolls for armour items
            // first; here every item rolls alike.
            if (rand.nextInt(unbreaking + 1) > 0) {
                spared++;
            }
        }
        amount -= spared;
        if (amount <= 0) {
            return false;
        }
        int damage = func_77952_i() + amount;
        func_196085_b(damage);
        return damage >= func_77958_k();
    }

    private static boolean isCreative(EntityLivingBase entity) {
        return entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d;
    }

    // Wears the item by amount; when it breaks, onBroken runs and the stack shrinks by one.
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.field_70170_p.field_72995_K || isCreative(entity)) {
            return;
        }
        // Uses one shared random where the game uses the entity's own, and skips the item's damage
        // hook and the item-broken stat.
        if (attemptDamage(amount, RANDOM)) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    public void func_77972_a(int amount, EntityLivingBase entity) {
        if (isCreative(entity)) {
            return;
        }
        if (attemptDamage(amount, RANDOM)) {
            // The game also plays the breaking effect on the entity here; this stub only shrinks
            // the stack and resets damage.
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    // ---- tag

    public boolean func_77942_o() {
        return !func_190926_b() && tag != null && !tag.func_82582_d();
    }

    public CompoundNBT func_77978_p() {
        return tag;
    }

    // A 1.12 compound is kept as a CompoundNBT sharing its entries.
    public void func_77982_d(NBTTagCompound tag) {
        this.tag = CompoundNBT.of(tag);
    }

    public CompoundNBT func_196082_o() {
        if (tag == null) {
            tag = new CompoundNBT();
        }
        return tag;
    }

    public boolean func_77948_v() {
        return tag != null && !tag.func_150295_c("Enchantments", 10).isEmpty();
    }

    public int func_82838_A() {
        return tag != null && tag.func_74764_b("RepairCost") ? tag.func_74762_e("RepairCost") : 0;
    }

    public void func_82841_c(int cost) {
        func_196082_o().func_74768_a("RepairCost", cost);
    }

    // ---- names and use

    public boolean func_82837_s() {
        return tag != null && tag.func_74775_l("display").func_74764_b("Name");
    }

    public ITextComponent func_200301_q() {
        if (func_82837_s()) {
            return new StringTextComponent(tag.func_74775_l("display").func_74779_i("Name"));
        }
        return func_77973_b().func_200295_i(this);
    }

    // Gives the stack its own name, kept under display/Name.
    public ItemStack func_200302_a(ITextComponent name) {
        CompoundNBT display = func_196082_o().func_74775_l("display");
        // Kept as plain text, where the game stores a JSON text component, so styling is lost.
        display.func_74778_a("Name", name.getString());
        tag.func_218657_a("display", display);
        return this;
    }

    // The display name in square brackets, as shown in chat.
    public ITextComponent func_151000_E() {
        // Unlike the game, no rarity colour or item hover is added.
        return new StringTextComponent("[").func_150257_a(func_200301_q()).func_150258_a("]");
    }

    public UseAction func_77975_n() {
        return (UseAction) func_77973_b().func_77661_b(this);
    }

    // ---- comparisons

    public boolean func_185136_b(ItemStack other) {
        if (!func_77984_f()) {
            return !other.func_190926_b() && func_77973_b() == other.func_77973_b() && func_77952_i() == other.func_77952_i();
        }
        return !other.func_190926_b() && func_77973_b() == other.func_77973_b();
    }

    // Same item and damage.
    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i();
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        if (a.func_190926_b() || b.func_190926_b()) {
            return false;
        }
        // Forge also requires compatible capabilities; here only the tags are compared.
        return Objects.equals(a.tag, b.tag);
    }

    // Same item, count, damage and tag.
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) {
            return true;
        }
        return !a.func_190926_b() && !b.func_190926_b() && a.func_190916_E() == b.func_190916_E() && func_179545_c(a, b) && func_77970_a(a, b);
    }

    // ---- capabilities (from the item's initCapabilities, made on first use)

    // ---- use and saving (called by the entities)

    public int func_77988_m() {
        return func_77973_b().func_77626_a(this);
    }

    public void func_77974_b(World world, LivingEntity entity, int timeLeft) {
        func_77973_b().func_77615_a(this, world, entity, timeLeft);
    }

    public ItemStack func_77950_b(World world, LivingEntity entity) {
        return func_77973_b().func_77654_b(this, world, entity);
    }

    public ActionResultType func_111282_a_(PlayerEntity player, LivingEntity target, Hand hand) {
        return func_77973_b().func_111207_a(this, player, target, hand);
    }

    /** Writes the item's registry name, count, damage and tag. */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation name = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) func_190916_E());
        nbt.func_74768_a("Damage", field_77991_e);
        if (tag != null) {
            // Forge also saves capability data under ForgeCaps, but this stub does not.
            nbt.func_218657_a("tag", tag.func_74737_b());
        }
        return nbt;
    }

    /** Reads what func_77955_b wrote; an unknown item gives the empty stack. */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null) {
            return field_190927_a;
        }
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"), nbt.func_74762_e("Damage"));
        if (nbt.func_150297_b("tag", 10)) {
            stack.func_77982_d(nbt.func_74775_l("tag"));
        }
        return stack;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The game makes capabilities when the stack is built; here they are made on the first
        // query, from the tag at that moment.
        if (!capabilitiesMade) {
            capabilitiesMade = true;
            capabilities = func_190926_b() ? null : field_151002_e.initCapabilities(this, tag);
        }
        return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
    }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b();
    }
}
