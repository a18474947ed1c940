// Stand-in for the game: a shaped crafting recipe: a width x height pattern placed anywhere on a square grid, mirrored or not.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ShapedRecipe extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe<?>> implements ICraftingRecipe {
    public final int field_77576_b;
    public final int field_77577_c;
    public final NonNullList<Ingredient> field_77574_d;
    public final ItemStack field_77575_e;
    public final String field_194137_e;

    public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> items, ItemStack output) {
        if (id != null) {
            setRegistryName(id);
        }
        this.field_194137_e = group;
        this.field_77576_b = width;
        this.field_77577_c = height;
        this.field_77574_d = items;
        this.field_77575_e = output;
    }

    /** The inventory is read as a square grid (3x3 for 9 slots). */
    @Override
    public boolean func_77569_a(IInventory inv, World world) {
        // The grid side is the square root of the slot count, rounded (9 slots give 3), whereas
        // the game's recipe uses the crafting inventory's own width and height, so a non-square
        // inventory matches differently in this stub.
        int side = (int) Math.round(Math.sqrt(inv.func_70302_i_()));
        for (int ox = 0; ox + field_77576_b <= side; ox++) {
            for (int oy = 0; oy + field_77577_c <= side; oy++) {
                if (matchesAt(inv, side, ox, oy, false) || matchesAt(inv, side, ox, oy, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matchesAt(IInventory inv, int side, int ox, int oy, boolean mirrored) {
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                int px = x - ox;
                int py = y - oy;
                Ingredient want = Ingredient.field_193370_a;
                if (px >= 0 && py >= 0 && px < field_77576_b && py < field_77577_c) {
                    want = field_77574_d.get((mirrored ? field_77576_b - px - 1 : px) + py * field_77576_b);
                }
                if (!want.test(inv.func_70301_a(x + y * side))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        return field_77575_e.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b() {
        return field_77575_e;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return field_77574_d;
    }
}
