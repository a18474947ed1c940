// Stand-in for the game: a living entity (1.16 name). The behaviour is in EntityLivingBase, its
// 1.12 twin, so code of either generation reaches it.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class LivingEntity extends EntityLivingBase {
    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    protected LivingEntity(World world) {
        super(world);
    }
}
