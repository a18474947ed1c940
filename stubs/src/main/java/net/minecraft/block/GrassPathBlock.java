// Stand-in for the game: a grass path.
package net.minecraft.block;

public class GrassPathBlock extends BlockGrassPath {
    public GrassPathBlock(Properties properties) {
        super(properties);
    }
}
