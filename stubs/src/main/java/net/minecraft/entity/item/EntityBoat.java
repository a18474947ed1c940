// Stand-in for the game: a boat (1.12 name; BoatEntity extends it).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EntityBoat extends Entity {
    public EntityBoat(EntityType<? extends EntityBoat> type, World world) {
        super(type, world);
    }
}
