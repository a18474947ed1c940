// Stand-in for the game: a hostile mob (1.12 name; MonsterEntity extends it).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public abstract class EntityMob extends MobEntity implements IMob {
    protected EntityMob(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }
}
