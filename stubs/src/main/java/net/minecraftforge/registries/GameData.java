// Stand-in for the game: lookups over everything registered.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

public class GameData {
    /** Every state of every registered block, blocks in registration order. */
    public static Iterable<IBlockState> getBlockStateIDMap() {
        List<IBlockState> states = new ArrayList<>();
        for (Block block : ForgeRegistries.BLOCKS) {
            states.addAll(block.func_176194_O().func_177619_a());
        }
        return states;
    }
}
