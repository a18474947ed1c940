// Stand-in for the game: ice (1.12 name).
package net.minecraft.block;

public class BlockIce extends Block {
    public BlockIce(Properties properties) {
        super(properties);
    }
}
