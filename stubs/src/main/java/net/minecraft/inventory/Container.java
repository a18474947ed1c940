// Stand-in for the game: the slots of an open container screen and the rules for moving stacks
// between them (1.12 name; container.Container is the 1.16 one and adds the player-typed callbacks).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class Container {
    // The last stacks sent to the listeners, one per slot.
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<>();
    // The drag of a stack over several slots: its mode (-1 when none), stage, and the slots passed.
    private int field_94535_f = -1;
    private int field_94536_g;
    private final java.util.Set<Slot> field_94537_h = new java.util.HashSet<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public void func_75132_a(IContainerListener listener) {
        // A repeated listener is ignored here, where the game throws IllegalArgumentException; a
        // new listener gets only the slots changed since the last send, not the whole contents.
        if (!field_75149_d.contains(listener)) {
            field_75149_d.add(listener);
            func_75142_b();
        }
    }

    // Sends every slot whose stack changed since the last call to the listeners.
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(field_75153_a.get(i), current)) {
                ItemStack copy = current.func_77946_l();
                field_75153_a.set(i, copy);
                for (IContainerListener listener : field_75149_d) {
                    listener.func_71111_a((net.minecraft.inventory.container.Container) this, i, copy);
                }
            }
        }
    }

    public void func_75141_a(int slot, ItemStack stack) {
        func_75139_a(slot).func_75215_d(stack);
    }

    public void func_190896_a(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            func_75139_a(i).func_75215_d(stacks.get(i));
        }
    }

    // Moves the stack into the slots from start (inclusive) to end (exclusive): first onto equal
    // stacks, then into empty slots. True when anything moved.
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b() && (reverse ? i >= start : i < end)) {
                Slot slot = field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (!target.func_190926_b() && target.func_77973_b() == stack.func_77973_b() && ItemStack.func_179545_c(stack, target)
                        && ItemStack.func_77970_a(stack, target)) {
                    int total = target.func_190916_E() + stack.func_190916_E();
                    int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    if (total <= max) {
                        stack.func_190920_e(0);
                        target.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (target.func_190916_E() < max) {
                        stack.func_190918_g(max - target.func_190916_E());
                        target.func_190920_e(max);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    int max = slot.func_178170_b(stack);
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), max)));
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    // The drag state packed in a click's button number: mode in bits 2-3, stage in bits 0-1.
    public static int func_94529_b(int clickedButton) {
        return clickedButton >> 2 & 3;
    }

    public static int func_94532_c(int clickedButton) {
        return clickedButton & 3;
    }

    // Ends a drag: back to the first stage, no slots passed.
    protected void func_94533_d() {
        field_94536_g = 0;
        field_94537_h.clear();
    }

    // Splitting evenly (0) and one each (1) are for everyone; a full stack each (2) only in creative.
    public static boolean func_180610_a(int dragMode, EntityPlayer player) {
        return dragMode == 0 || dragMode == 1 || dragMode == 2 && player.field_71075_bZ.field_75098_d;
    }

    // The comparator signal of a tile entity: from its inventory if it has one, else 0.
    public static int func_178144_a(net.minecraft.tileentity.TileEntity tile) {
        return tile instanceof IInventory inventory ? func_94526_b(inventory) : 0;
    }

    // The comparator signal of an inventory: 0 when empty, else 1 to 15 by how full its slots are.
    public static int func_94526_b(IInventory inventory) {
        if (inventory == null) {
            return 0;
        }
        int used = 0;
        float fill = 0.0F;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                fill += (float) stack.func_190916_E() / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
                used++;
            }
        }
        fill /= (float) inventory.func_70302_i_();
        return (int) Math.floor(fill * 14.0F) + (used > 0 ? 1 : 0);
    }

    // Whether the stack may go onto the slot's stack (or into it, if empty).
    public static boolean func_94527_a(Slot slot, ItemStack stack, boolean ignoreCount) {
        boolean empty = slot == null || !slot.func_75216_d();
        if (!empty && ItemStack.func_179545_c(stack, slot.func_75211_c()) && ItemStack.func_77970_a(slot.func_75211_c(), stack)) {
            return slot.func_75211_c().func_190916_E() + (ignoreCount ? 0 : stack.func_190916_E()) <= stack.func_77976_d();
        }
        return empty;
    }

    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return true;
    }

    public boolean func_94531_b(Slot slot) {
        return true;
    }
}
