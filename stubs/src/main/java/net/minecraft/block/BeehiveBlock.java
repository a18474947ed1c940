// Stand-in for the game: a bee nest or hive, with its honey level (0..5) and the bees inside.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.BeehiveTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public class BeehiveBlock extends BlockContainer {
    public static final PropertyInteger field_226873_c_ = PropertyInteger.func_177719_a("honey_level", 0, 5);

    public BeehiveBlock(Properties properties) {
        super(properties);
    }

    /**
     * Only honey level; the game's hive also adds facing.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_226873_c_);
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader world) {
        return new BeehiveTileEntity();
    }
}
