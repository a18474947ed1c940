// Stand-in for the game: Forge's hooks; here the burn time a furnace gives a stack.
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class ForgeHooks {
    /** Ticks the stack burns in a furnace: the item's own answer, else the vanilla fuels (0 for anything else). */
    public static int getBurnTime(ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        Item item = stack.func_77973_b();
        int own = item.getBurnTime(stack);
        if (own >= 0) {
            return own;
        }
        if (item == Items.field_151044_h || item == Items.field_196155_l) {
            return 1600;
        }
        if (item == Items.field_151072_bj) {
            return 2400;
        }
        if (item == Items.field_151129_at) {
            return 20000;
        }
        if (item instanceof BlockItem) {
            Block block = ((BlockItem) item).func_179223_d();
            if (block.func_149688_o(block.func_176223_P()) == Material.field_151575_d) {
                return 300;
            }
        }
        // Fuels missing here, such as sticks (100 in the game), burn 0.
        return 0;
    }
}
