// Stand-in for the game: a flying mob (1.16 name).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class FlyingEntity extends net.minecraft.entity.passive.EntityFlying {
    protected FlyingEntity(EntityType<? extends FlyingEntity> type, World world) {
        super(type, world);
    }
}
