// Stand-in for the game: a still fluid block (1.12 name).
package net.minecraft.block;

public class BlockStaticLiquid extends BlockLiquid {
    public BlockStaticLiquid(Properties properties) {
        super(properties);
    }
}
