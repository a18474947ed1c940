// Stand-in for the game: a chest's 27 slots (1.12 name). The adjacent-chest fields name the chest
// joined to this one on each side, if any.
package net.minecraft.tileentity;

import java.util.Arrays;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity implements IInventory {
    public TileEntityChest field_145992_i;
    public TileEntityChest field_145991_k;
    public TileEntityChest field_145990_j;
    public TileEntityChest field_145988_l;
    private final ItemStack[] items = new ItemStack[27];

    public TileEntityChest() {
        Arrays.fill(items, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return items.length;
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack s : items) {
            if (!s.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return items[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack s = items[index];
        if (s.func_190926_b() || count <= 0) return ItemStack.field_190927_a;
        ItemStack taken = s.func_77979_a(count);
        if (s.func_190926_b()) items[index] = ItemStack.field_190927_a;
        func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack s = items[index];
        items[index] = ItemStack.field_190927_a;
        return s;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items[index] = stack == null ? ItemStack.field_190927_a : stack;
        func_70296_d();
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        // The game also requires the player within 8 blocks and this chest still at its position;
        // this stub checks only that it is not invalidated.
        return !func_145837_r();
    }

    @Override
    public void func_174888_l() {
        Arrays.fill(items, ItemStack.field_190927_a);
    }
}
