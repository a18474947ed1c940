// Stand-in for the game: a cactus (1.16 name).
package net.minecraft.block;

public class CactusBlock extends BlockCactus {
    public CactusBlock(Properties properties) {
        super(properties);
    }
}
