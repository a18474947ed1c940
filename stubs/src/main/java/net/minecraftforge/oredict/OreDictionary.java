// Stand-in for the game: Forge's 1.12 ore dictionary: names (like "logWood") to the stacks registered under them.
package net.minecraftforge.oredict;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class OreDictionary {
    private static final Map<String, NonNullList<ItemStack>> ORES = new LinkedHashMap<>();

    /** Adds a copy of the stack under the name; the name is created on first use. */
    public static void registerOre(String name, ItemStack ore) {
        ORES.computeIfAbsent(name, n -> NonNullList.func_191196_a()).add(ore.func_77946_l());
    }

    /** The stacks under the name (a new empty list is kept for an unknown name). */
    public static NonNullList<ItemStack> getOres(String name) {
        // Returns the live, mutable list; Forge's is unmodifiable.
        return ORES.computeIfAbsent(name, n -> NonNullList.func_191196_a());
    }

    public static String[] getOreNames() {
        return ORES.keySet().toArray(new String[0]);
    }
}
