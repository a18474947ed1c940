// Stand-in for the game: a block with a tile entity (1.12 name).
package net.minecraft.block;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    public BlockContainer(Properties properties) {
        super(properties);
    }
}
