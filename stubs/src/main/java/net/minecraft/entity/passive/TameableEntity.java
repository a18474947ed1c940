// Stand-in for the game: a tameable animal (1.16 name). The behaviour is in EntityTameable.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class TameableEntity extends EntityTameable {
    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }
}
