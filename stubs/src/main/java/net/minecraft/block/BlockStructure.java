// Stand-in for the game: a structure block (1.12 name); the stand-in makes none.
package net.minecraft.block;

public abstract class BlockStructure extends BlockContainer {
    public BlockStructure(Properties properties) {
        super(properties);
    }
}
