// Stand-in for the game: a flying mob (1.12 name; FlyingEntity extends it).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public abstract class EntityFlying extends MobEntity {
    protected EntityFlying(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }
}
