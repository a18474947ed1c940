// Stand-in for the game: a chest (1.12 name), holding a TileEntityChest.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.IBlockReader;

public class BlockChest extends BlockContainer {
    public static final PropertyEnum<EnumFacing> field_176459_a = BlockHorizontal.field_185512_D;

    public BlockChest(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176459_a);
    }

    @Override
    public TileEntity func_196283_a_(IBlockReader world) {
        return new TileEntityChest();
    }
}
