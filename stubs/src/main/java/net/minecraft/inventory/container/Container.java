// Stand-in for the game: a container (1.16 name), with its type and window id and the callbacks
// that take the player: may the player use it, shift-click, click, close.
package net.minecraft.inventory.container;

import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public abstract class Container extends net.minecraft.inventory.Container {
    // The slot list of the 1.12 base, typed for 1.16 code (the same list).
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final List<Slot> field_75151_b = (List) super.field_75151_b;
    private final ContainerType<?> type;

    protected Container(ContainerType<?> type, int windowId) {
        this.type = type;
        this.field_75152_c = windowId;
    }

    public abstract boolean func_75145_c(PlayerEntity player);

    @Override
    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    // Whether a double click collecting stacks of the item may take from the slot (1.16 slot type).
    public boolean func_94530_a(ItemStack stack, Slot slot) {
        return super.func_94530_a(stack, slot);
    }

    // Shift-click: by default nothing moves.
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        return ItemStack.field_190927_a;
    }

    // A click on a slot: picking up and putting down with the cursor, and shift-click (moving
    // while the slot keeps giving the same item).
    public ItemStack func_184996_a(int slotId, int button, ClickType type, PlayerEntity player) {
        PlayerInventory inventory = player.field_71071_by;
        // A click outside the window, which the game uses to drop the cursor stack, does nothing
        // here.
        if (slotId < 0 || slotId >= field_75151_b.size()) {
            return ItemStack.field_190927_a;
        }
        Slot slot = field_75151_b.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            ItemStack result = ItemStack.field_190927_a;
            if (slot.func_82869_a(player)) {
                for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved);
                        moved = func_82846_b(player, slotId)) {
                    result = moved.func_77946_l();
                }
            }
            return result;
        }
        // Drags, swaps, clone, throw and double-click collecting are ignored here; the game
        // handles each.
        if (type != ClickType.PICKUP || (button != 0 && button != 1)) {
            return ItemStack.field_190927_a;
        }
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inventory.func_70445_o();
        if (inSlot.func_190926_b()) {
            if (!held.func_190926_b() && slot.func_75214_a(held)) {
                int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held));
                slot.func_75215_d(held.func_77979_a(n));
            }
        } else if (slot.func_82869_a(player)) {
            if (held.func_190926_b()) {
                int n = button == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                inventory.func_70437_b(slot.func_75209_a(n));
                slot.func_190901_a(player, inventory.func_70445_o());
            } else if (slot.func_75214_a(held)) {
                if (ItemStack.func_179545_c(inSlot, held) && ItemStack.func_77970_a(inSlot, held)) {
                    int n = Math.min(button == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held) - inSlot.func_190916_E());
                    if (n > 0) {
                        held.func_190918_g(n);
                        inSlot.func_190917_f(n);
                    }
                } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                    slot.func_75215_d(held);
                    inventory.func_70437_b(inSlot);
                }
            }
        }
        slot.func_75218_e();
        return ItemStack.field_190927_a;
    }

    // Closing: a stack still on the cursor is dropped.
    public void func_75134_a(PlayerEntity player) {
        PlayerInventory inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
    }
}
