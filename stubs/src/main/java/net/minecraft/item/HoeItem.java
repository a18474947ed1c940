// Stand-in for the game: a hoe: tills grass and dirt into farmland.
package net.minecraft.item;

import java.util.Collections;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class HoeItem extends ItemTool {
    public HoeItem(IItemTier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, Collections.emptySet(), properties);
    }

    // What a hoe makes of this block: farmland from grass, path and dirt, dirt from coarse dirt; else null.
    public static BlockState getHoeTillingState(BlockState state) {
        Block b = state.func_177230_c();
        if (b == Blocks.field_196658_i || b == Blocks.field_185774_da || b == Blocks.field_150346_d) {
            return Blocks.field_150458_ak.func_176223_P();
        }
        return b == Blocks.field_196660_k ? Blocks.field_150346_d.func_176223_P() : null;
    }
}
