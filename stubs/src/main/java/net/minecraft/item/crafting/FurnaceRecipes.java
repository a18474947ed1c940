// Stand-in for the game: the 1.12 smelting table: input stack to result and experience.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
    private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();

    private final Map<ItemStack, ItemStack> field_77604_b = new LinkedHashMap<>();
    private final Map<ItemStack, Float> field_77605_c = new LinkedHashMap<>();

    public static FurnaceRecipes func_77602_a() {
        return INSTANCE;
    }

    public void func_151394_a(ItemStack input, ItemStack result, float experience) {
        // Unlike the 1.12 game, a second recipe for a matching input is still added here rather
        // than ignored.
        field_77604_b.put(input, result);
        field_77605_c.put(result, experience);
    }

    /** The live input-to-result map. */
    public Map<ItemStack, ItemStack> func_77599_b() {
        return field_77604_b;
    }

    /** The result for this input (same item, same metadata or a wildcard input), else the empty stack itself. */
    public ItemStack func_151395_a(ItemStack stack) {
        for (Map.Entry<ItemStack, ItemStack> e : field_77604_b.entrySet()) {
            ItemStack in = e.getKey();
            if (in.func_77973_b() == stack.func_77973_b()
                    && (in.func_77960_j() == Ingredient.WILDCARD || in.func_77960_j() == stack.func_77960_j())) {
                return e.getValue();
            }
        }
        return ItemStack.field_190927_a;
    }
}
