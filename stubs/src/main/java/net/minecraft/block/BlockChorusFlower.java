// Stand-in for the game: a chorus flower (1.12 name).
package net.minecraft.block;

/**
 * No age or growth here, unlike the game's.
 */
public class BlockChorusFlower extends Block {
    public BlockChorusFlower(Properties properties) {
        super(properties);
    }
}
