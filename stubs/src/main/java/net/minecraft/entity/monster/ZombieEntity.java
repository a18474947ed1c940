// Stand-in for the game: a zombie (no goals of its own).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) {
        super(type, world);
        func_110148_a(Attributes.field_233818_a_).func_111128_a(20.0D);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.23D);
        func_70606_j(func_110138_aP());
    }
}
