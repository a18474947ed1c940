// Stand-in for the game: an enchantment: the items it fits, its maximum level, whether it is a
// curse or a treasure, and which enchantments exclude each other (those of one group).
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public abstract class Enchantment extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Enchantment> {
    public final EnchantmentType field_77351_y;
    private final int maxLevel;
    private final String group;
    private final boolean treasure;
    private final boolean curse;

    protected Enchantment(EnchantmentType type, int maxLevel, String group, boolean treasure, boolean curse) {
        this.field_77351_y = type;
        this.maxLevel = maxLevel;
        this.group = group;
        this.treasure = treasure;
        this.curse = curse;
    }

    public int func_77325_b() {
        return maxLevel;
    }

    public boolean func_92089_a(ItemStack stack) {
        return field_77351_y.func_77557_a(stack.func_77973_b());
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return func_92089_a(stack);
    }

    public boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    protected boolean func_77326_a(Enchantment other) {
        return this != other && (group == null || !group.equals(other.group));
    }

    public boolean func_190936_d() {
        return curse;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
