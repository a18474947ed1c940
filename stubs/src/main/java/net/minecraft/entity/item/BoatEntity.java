// Stand-in for the game: a boat (1.16 name).
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BoatEntity extends EntityBoat {
    public BoatEntity(EntityType<? extends BoatEntity> type, World world) {
        super(type, world);
    }
}
