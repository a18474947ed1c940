// Stand-in for the game: sand (1.12 name).
package net.minecraft.block;

public class BlockSand extends Block {
    public BlockSand(Properties properties) {
        super(properties);
    }
}
