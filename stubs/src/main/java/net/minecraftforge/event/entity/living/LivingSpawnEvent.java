// Stand-in for the game: events about a mob spawning at a place in a world.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.World;
import net.minecraft.world.spawner.AbstractSpawner;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
    private final World world;
    private final double x;
    private final double y;
    private final double z;

    public LivingSpawnEvent(MobEntity entity, World world, double x, double y, double z) {
        super(entity);
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Posted before a spawned mob is finalized; cancelling means a listener set the mob up itself. */
    @Cancelable
    public static class SpecialSpawn extends LivingSpawnEvent {
        private final AbstractSpawner spawner;
        private final SpawnReason spawnReason;

        public SpecialSpawn(MobEntity entity, World world, double x, double y, double z, AbstractSpawner spawner, SpawnReason spawnReason) {
            super(entity, world, x, y, z);
            this.spawner = spawner;
            this.spawnReason = spawnReason;
        }

        public AbstractSpawner getSpawner() {
            return spawner;
        }

        public SpawnReason getSpawnReason() {
            return spawnReason;
        }
    }
}
