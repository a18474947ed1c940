// Stand-in for the game: a mob (1.16 name). The behaviour is in EntityLiving, its 1.12 twin.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class MobEntity extends EntityLiving {
    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }
}
