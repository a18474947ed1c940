// Stand-in for the game: fire (1.12 name).
package net.minecraft.block;

public class BlockFire extends Block {
    public BlockFire(Properties properties) {
        super(properties);
    }
}
