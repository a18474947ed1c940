// Stand-in for the game: sugar cane (1.16 name).
package net.minecraft.block;

public class SugarCaneBlock extends BlockReed {
    public SugarCaneBlock(Properties properties) {
        super(properties);
    }
}
