// Stand-in for the game: a ladder (1.16 name).
package net.minecraft.block;

public class LadderBlock extends BlockLadder {
    public LadderBlock(Properties properties) {
        super(properties);
    }
}
