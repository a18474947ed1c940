// Stand-in for the game: a plain inventory of a fixed number of slots with a title.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
    private String field_70483_a;
    private final int field_70481_b;
    private final NonNullList<ItemStack> field_70482_c;

    /**
     * The customName flag is dropped here; the game keeps it to report whether the title is
     * custom.
     */
    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.field_70483_a = title;
        this.field_70481_b = slotCount;
        this.field_70482_c = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return field_70481_b;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack stack : field_70482_c) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < field_70482_c.size() ? field_70482_c.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = stack.func_77979_a(count);
        func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (stack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        field_70482_c.set(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70482_c.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        func_70296_d();
    }

    /**
     * Empty in this stub; the game's version notifies the inventory's change listeners.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_174888_l() {
        field_70482_c.clear();
    }
}
