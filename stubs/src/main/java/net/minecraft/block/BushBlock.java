// Stand-in for the game: a plant standing on soil (1.16 name).
package net.minecraft.block;

public class BushBlock extends BlockBush {
    public BushBlock(Properties properties) {
        super(properties);
    }

    public BushBlock() {
    }
}
