// Stand-in for the game: an arrow (1.12 name); its shooter is also in field_70250_c.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class EntityArrow extends ProjectileEntity {
    public Entity field_70250_c;

    protected EntityArrow(EntityType<? extends EntityArrow> type, World world) {
        super(type, world);
    }

    @Override
    public void func_212361_a(Entity shooter) {
        super.func_212361_a(shooter);
        field_70250_c = shooter;
    }
}
