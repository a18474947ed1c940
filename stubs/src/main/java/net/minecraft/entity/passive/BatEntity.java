// Stand-in for the game: a bat.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class BatEntity extends MobEntity {
    public BatEntity(EntityType<? extends BatEntity> type, World world) {
        // Game bats have 6 health; unset here.
        super(type, world);
    }
}
