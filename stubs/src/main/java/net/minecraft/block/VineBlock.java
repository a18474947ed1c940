// Stand-in for the game: vines (1.16 name).
package net.minecraft.block;

public class VineBlock extends BlockVine {
    public VineBlock(Properties properties) {
        super(properties);
    }
}
