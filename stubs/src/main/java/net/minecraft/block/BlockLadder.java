// Stand-in for the game: a ladder (1.12 name).
package net.minecraft.block;

public class BlockLadder extends Block {
    public BlockLadder(Properties properties) {
        super(properties);
    }
}
