// Stand-in for the game: the state container of a block (1.12 name), made from its properties.
package net.minecraft.block.state;

import java.util.Arrays;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.properties.IProperty;
import net.minecraft.state.StateContainer;

public class BlockStateContainer extends StateContainer<Block, BlockState> {
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this(block, Arrays.asList(properties));
    }

    public BlockStateContainer(Block block, List<IProperty<?>> properties) {
        super(block, properties, BlockState::new);
    }
}
