// Stand-in for the game: an axe: fast on wood and plants.
package net.minecraft.item;

import java.util.Collections;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class AxeItem extends ItemTool {
    public AxeItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
        // Passes no blocks; the game's axe passes its fast-mined blocks.
        super(attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
    }

    @Override
    protected boolean madeFor(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151575_d || m == Material.field_151585_k || m == Material.field_151582_l;
    }
}
