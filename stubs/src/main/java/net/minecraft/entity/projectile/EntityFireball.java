// Stand-in for the game: a fireball (1.12 name), with the living entity that shot it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    public EntityLivingBase field_70235_a;

    protected EntityFireball(EntityType<? extends EntityFireball> type, World world) {
        super(type, world);
    }
}
