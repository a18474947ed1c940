// Stand-in for the game: what eating an item gives: hunger points and the saturation modifier.
package net.minecraft.item;

public class Food {
    private final int healing;
    private final float saturation;
    private final boolean meat;
    private final boolean alwaysEdible;
    private final boolean fast;

    /**
     * Keeps no effects; the game's Food also lists effects eating may give.
     */
    Food(int healing, float saturation, boolean meat, boolean alwaysEdible, boolean fast) {
        this.healing = healing;
        this.saturation = saturation;
        this.meat = meat;
        this.alwaysEdible = alwaysEdible;
        this.fast = fast;
    }

    public int func_221466_a() {
        return healing;
    }

    public float func_221469_b() {
        return saturation;
    }

    public boolean func_221467_c() {
        return meat;
    }

    public boolean func_221468_d() {
        return alwaysEdible;
    }

    public boolean func_221465_e() {
        return fast;
    }
}
