// Stand-in for the game: a wolf, a tameable animal (no goals of its own).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class WolfEntity extends TameableEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) {
        super(type, world);
        // In the game taming raises a wolf's max health to 20; here it stays 8.
        func_110148_a(Attributes.field_233818_a_).func_111128_a(8.0D);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.3D);
        func_70606_j(func_110138_aP());
    }
}
