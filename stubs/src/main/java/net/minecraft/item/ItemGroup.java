// Stand-in for the game: a creative inventory tab (1.16 name). The game's own tabs exist from the
// start, at their usual indices.
package net.minecraft.item;

import java.util.Arrays;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class ItemGroup extends CreativeTabs {
    public static ItemGroup[] field_78032_a = new ItemGroup[0];
    private static final String[] VANILLA = {"buildingBlocks", "decorations", "redstone", "transportation", "hotbar", "search",
            "misc", "food", "tools", "combat", "brewing", "inventory"};
    public static final ItemGroup field_78027_g;
    public static final ItemGroup field_78026_f;

    static {
        ItemGroup[] made = new ItemGroup[VANILLA.length];
        for (int i = 0; i < VANILLA.length; i++) {
            made[i] = new ItemGroup(i, VANILLA[i]) {
                @Override
                public ItemStack func_78016_d() {
                    // Every built-in tab here shows the empty stack as its icon, unlike the game's
                    // tabs.
                    return ItemStack.field_190927_a;
                }
            };
        }
        field_78027_g = made[5];
        field_78026_f = made[6];
        CreativeTabs.field_78027_g = field_78027_g;
    }

    public ItemGroup(String label) {
        this(field_78032_a.length, label);
    }

    public ItemGroup(int index, String label) {
        super(index, label);
        if (index >= field_78032_a.length) {
            field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        }
        field_78032_a[index] = this;
    }

    /** What the creative screen lists in this tab: the stacks each registered item shows here. */
    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            item.func_150895_a(this, items);
        }
    }
}
