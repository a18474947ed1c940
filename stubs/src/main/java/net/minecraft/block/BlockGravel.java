// Stand-in for the game: gravel (1.12 name).
package net.minecraft.block;

public class BlockGravel extends Block {
    public BlockGravel(Properties properties) {
        super(properties);
    }
}
