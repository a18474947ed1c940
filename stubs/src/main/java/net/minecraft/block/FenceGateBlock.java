// Stand-in for the game: a fence gate (1.16 name).
package net.minecraft.block;

public class FenceGateBlock extends BlockFenceGate {
    public FenceGateBlock(Properties properties) {
        super(properties);
    }
}
