// Stand-in for the game: the tile entity of a mob spawner (1.12 name), holding its spawner logic.
package net.minecraft.tileentity;

import net.minecraft.world.spawner.AbstractSpawner;

public class TileEntityMobSpawner extends TileEntity {
    private final AbstractSpawner logic = new AbstractSpawner() {
    };

    public AbstractSpawner func_145881_a() {
        return logic;
    }
}
