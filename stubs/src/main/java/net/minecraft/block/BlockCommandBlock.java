// Stand-in for the game: a command block (1.12 name); the stand-in makes none.
package net.minecraft.block;

public abstract class BlockCommandBlock extends BlockContainer {
    public BlockCommandBlock(Properties properties) {
        super(properties);
    }
}
