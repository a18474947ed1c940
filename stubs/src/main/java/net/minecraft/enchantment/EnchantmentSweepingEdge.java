// Stand-in for the game: sweeping edge.
package net.minecraft.enchantment;

public class EnchantmentSweepingEdge extends Enchantment {
    public EnchantmentSweepingEdge() {
        super(EnchantmentType.WEAPON, 3, null, false, false);
    }
}
