// Stand-in for the game: the 1.16 recipes, by type and id.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

public class RecipeManager {
    private Map<IRecipeType<?>, Map<net.minecraft.util.ResourceLocation, IRecipe<?>>> field_199522_d = new HashMap<>();

    /** The first recipe of this type that matches the inventory. */
    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> type, C inv, World world) {
        Map<net.minecraft.util.ResourceLocation, IRecipe<?>> recipes = field_199522_d.get(type);
        if (recipes != null) {
            for (IRecipe<?> r : recipes.values()) {
                if (((IRecipe<C>) r).func_77569_a(inv, world)) {
                    return Optional.of((T) r);
                }
            }
        }
        return Optional.empty();
    }

    /** Replaces every recipe with these, kept by their type and id. */
    public void func_223389_a(Iterable<IRecipe<?>> recipes) {
        Map<IRecipeType<?>, Map<net.minecraft.util.ResourceLocation, IRecipe<?>>> map = new HashMap<>();
        for (IRecipe<?> r : recipes) {
            // A repeated id silently replaces the earlier recipe here, where the game throws.
            map.computeIfAbsent(r.func_222127_g(), t -> new HashMap<>()).put(r.func_199560_c(), r);
        }
        field_199522_d = map;
    }
}
