// Stand-in for the game: a cod.
package net.minecraft.entity.passive.fish;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

/**
 * Unlike the game's cod, it never schools.
 */
public class CodEntity extends AbstractFishEntity {
    public CodEntity(EntityType<? extends CodEntity> type, World world) {
        super(type, world);
        func_110148_a(Attributes.field_233818_a_).func_111128_a(3.0D);
        func_70606_j(func_110138_aP());
    }
}
