// Stand-in for the game: a chicken (no goals of its own; the mod adds some).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class ChickenEntity extends AnimalEntity {
    public ChickenEntity(EntityType<? extends ChickenEntity> type, World world) {
        super(type, world);
        func_110148_a(Attributes.field_233818_a_).func_111128_a(4.0D);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.25D);
        func_70606_j(func_110138_aP());
    }
}
