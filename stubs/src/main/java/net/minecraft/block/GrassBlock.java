// Stand-in for the game: a grass block (1.16 name).
package net.minecraft.block;

public class GrassBlock extends BlockGrass {
    public GrassBlock(Properties properties) {
        super(properties);
    }
}
