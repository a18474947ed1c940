// Stand-in for the game: the registry of item model properties (kept on the item).
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties {
    public static void func_239418_a_(Item item, ResourceLocation key, IItemPropertyGetter getter) {
        item.func_185043_a(key, getter);
    }
}
