// Stand-in for the game: a grass path (1.12 name).
package net.minecraft.block;

public class BlockGrassPath extends Block {
    public BlockGrassPath(Properties properties) {
        super(properties);
    }
}
