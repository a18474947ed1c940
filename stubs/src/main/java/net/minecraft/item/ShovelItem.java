// Stand-in for the game: a shovel: fast on earth, sand and snow; turns grass into a path.
package net.minecraft.item;

import java.util.Collections;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class ShovelItem extends ItemTool {
    public ShovelItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
    }

    // The path a shovel makes of this block, or null.
    public static BlockState getShovelPathingState(BlockState state) {
        return state.func_177230_c() == Blocks.field_196658_i ? Blocks.field_185774_da.func_176223_P() : null;
    }

    @Override
    protected boolean madeFor(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151578_c || m == Material.field_151577_b || m == Material.field_151595_p
                || m == Material.field_151597_y || m == Material.field_151596_z || m == Material.field_151571_B;
    }
}
