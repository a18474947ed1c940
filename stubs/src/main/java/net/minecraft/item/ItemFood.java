// Stand-in for the game: a food item (1.12 name): hunger points and saturation modifier.
package net.minecraft.item;

public class ItemFood extends Item {
    /**
     * Unlike the game's ItemFood, this sets no creative tab.
     */
    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        super(new Properties().func_221540_a(new Food(amount, saturation, isWolfFood, false, false)));
    }

    public ItemFood(int amount, boolean isWolfFood) {
        this(amount, 0.6F, isWolfFood);
    }

    public ItemFood func_77848_i() {
        Food f = func_219967_s();
        food = new Food(f.func_221466_a(), f.func_221469_b(), f.func_221467_c(), true, f.func_221465_e());
        return this;
    }

    public int func_150905_g(ItemStack stack) {
        return func_219967_s().func_221466_a();
    }

    public float func_150906_h(ItemStack stack) {
        return func_219967_s().func_221469_b();
    }
}
