// Stand-in for the game: a player's inventory (1.12 name): 36 main slots (the first 9 the hotbar),
// 4 armour slots, the off hand, the selected hotbar slot and the stack held on the cursor.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> parts = Arrays.asList(field_70462_a, field_70460_b, field_184439_c);
    public int field_70461_c;
    public EntityPlayer field_70458_d;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public static int func_70451_h() {
        return 9;
    }

    public ItemStack func_70445_o() {
        return cursor;
    }

    public void func_70437_b(ItemStack stack) {
        cursor = stack;
    }

    // Puts the stack into the inventory: onto equal stacks first, then into empty main slots. The
    // stack shrinks by what went in; true when anything did.
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        int before = stack.func_190916_E();
        // Merging here tries only the main slots, in index order. The game's inventory first tries
        // to merge into the stack in the selected hotbar slot, then the off hand, and only then
        // the rest of the main slots.
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            ItemStack there = field_70462_a.get(i);
            if (!there.func_190926_b() && ItemStack.func_179545_c(there, stack) && ItemStack.func_77970_a(there, stack) && there.func_77985_e()) {
                int n = Math.min(stack.func_190916_E(), Math.min(there.func_77976_d(), func_70297_j_()) - there.func_190916_E());
                if (n > 0) {
                    there.func_190917_f(n);
                    stack.func_190918_g(n);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                field_70462_a.set(i, stack.func_77979_a(Math.min(stack.func_190916_E(), stack.func_77976_d())));
            }
        }
        return stack.func_190916_E() != before;
    }

    // The list and the index within it for an inventory index (main, then armour, then off hand).
    private int[] locate(int index) {
        for (int p = 0; p < parts.size(); p++) {
            if (index < parts.get(p).size()) {
                return new int[] {p, index};
            }
            index -= parts.get(p).size();
        }
        return null;
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.size() + field_70460_b.size() + field_184439_c.size();
    }

    @Override
    public boolean func_191420_l() {
        for (List<ItemStack> part : parts) {
            for (ItemStack stack : part) {
                if (!stack.func_190926_b()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        int[] at = index < 0 ? null : locate(index);
        return at == null ? ItemStack.field_190927_a : parts.get(at[0]).get(at[1]);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = func_70301_a(index);
        return stack.func_190926_b() || count <= 0 ? ItemStack.field_190927_a : stack.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (!stack.func_190926_b()) {
            func_70299_a(index, ItemStack.field_190927_a);
        }
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        int[] at = index < 0 ? null : locate(index);
        if (at != null) {
            parts.get(at[0]).set(at[1], stack);
        }
    }

    /**
     * This stub does nothing when the inventory is marked as changed, while the game's inventory
     * counts each change here.
     */
    @Override
    public void func_70296_d() {
    }

    /**
     * This stub checks only that the given player owns the inventory. The game's version also
     * refuses when the owner is dead or is more than 8 blocks (squared distance 64) from the given
     * player.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return player == field_70458_d;
    }

    @Override
    public void func_174888_l() {
        for (List<ItemStack> part : parts) {
            part.clear();
        }
    }

    public static boolean func_184435_e(int slot) {
        return slot >= 0 && slot < 9;
    }

    // Saves the filled slots with their numbers: main 0-35, armour 100-103, off hand 150.
    public ListNBT func_70442_a(ListNBT list) {
        int[] base = {0, 100, 150};
        for (int p = 0; p < parts.size(); p++) {
            for (int i = 0; i < parts.get(p).size(); i++) {
                ItemStack stack = parts.get(p).get(i);
                if (!stack.func_190926_b()) {
                    CompoundNBT tag = new CompoundNBT();
                    tag.func_74774_a("Slot", (byte) (base[p] + i));
                    list.add(stack.func_77955_b(tag));
                }
            }
        }
        return list;
    }

    public void func_70443_b(ListNBT list) {
        for (NonNullList<ItemStack> part : parts) {
            part.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT tag = list.func_150305_b(i);
            int slot = tag.func_74771_c("Slot") & 255;
            ItemStack stack = ItemStack.func_199557_a(tag);
            if (slot < field_70462_a.size()) {
                field_70462_a.set(slot, stack);
            } else if (slot >= 100 && slot < 100 + field_70460_b.size()) {
                field_70460_b.set(slot - 100, stack);
            } else if (slot == 150) {
                field_184439_c.set(0, stack);
            }
        }
    }
}
