// Stand-in for the game: a pickaxe: fast on stone and metal, and needed to harvest them.
package net.minecraft.item;

import java.util.Collections;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class PickaxeItem extends ItemTool {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
    }

    @Override
    protected boolean madeFor(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151576_e || m == Material.field_151573_f || m == Material.field_151574_g;
    }

    @Override
    protected boolean canHarvest(IBlockState state) {
        // Unlike the game, this ignores the tier's harvest level.
        return madeFor(state);
    }
}
