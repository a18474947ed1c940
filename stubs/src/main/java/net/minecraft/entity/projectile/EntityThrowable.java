// Stand-in for the game: a thrown projectile such as a snowball (1.12 name).
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class EntityThrowable extends ProjectileEntity {
    protected EntityThrowable(EntityType<? extends EntityThrowable> type, World world) {
        super(type, world);
    }
}
