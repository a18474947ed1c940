// Stand-in for the game: the light engine of a world. Light is worked out on demand from the
// blocks (World.func_175642_b), so there is nothing to recompute when a block changes.
package net.minecraft.world.lighting;

import net.minecraft.util.math.BlockPos;

public class WorldLightManager {
    /**
     * Does nothing here; the game queues a light recheck at pos.
     */
    public void func_215568_a(BlockPos pos) {
    }
}
