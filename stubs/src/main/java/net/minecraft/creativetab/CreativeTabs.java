// Stand-in for the game: a creative inventory tab (1.12 name; ItemGroup is the 1.16 one, and every
// tab made is an ItemGroup). Every tab is listed in field_78032_a at its index.
package net.minecraft.creativetab;

import java.util.Arrays;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    // The search tab; set when ItemGroup makes the game's tabs.
    public static CreativeTabs field_78027_g;

    static {
        // Makes the game's tabs (ItemGroup's class initialisation) if that has not started yet.
        Object search = ItemGroup.field_78027_g;
    }

    private final int index;
    private final String label;

    public CreativeTabs(String label) {
        this(field_78032_a.length, label);
    }

    public CreativeTabs(int index, String label) {
        this.index = index;
        this.label = label;
        if (index >= field_78032_a.length) {
            field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
        }
        field_78032_a[index] = this;
    }

    public int func_78021_a() {
        return index;
    }

    public String func_78013_b() {
        return label;
    }

    // The stack shown as the tab's icon.
    public abstract ItemStack func_78016_d();
}
