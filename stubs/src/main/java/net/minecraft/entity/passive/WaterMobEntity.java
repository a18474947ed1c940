// Stand-in for the game: a mob that lives in water.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends MobEntity {
    protected WaterMobEntity(EntityType<? extends WaterMobEntity> type, World world) {
        super(type, world);
    }
}
