// Stand-in for the game: the logic of a mob spawner block: what it spawns and when.
package net.minecraft.world.spawner;

import net.minecraft.nbt.CompoundNBT;

public abstract class AbstractSpawner {
    private int spawnDelay = 20;
    private String entityId = "minecraft:pig";

    /** Writes the countdown and what is spawned, as a spawner saves them. */
    public CompoundNBT func_189530_b(CompoundNBT nbt) {
        // The game also writes SpawnCount, SpawnRange and the other spawner limits.
        nbt.func_74768_a("Delay", spawnDelay);
        CompoundNBT data = new CompoundNBT();
        data.func_74778_a("id", entityId);
        nbt.func_218657_a("SpawnData", data);
        return nbt;
    }
}
