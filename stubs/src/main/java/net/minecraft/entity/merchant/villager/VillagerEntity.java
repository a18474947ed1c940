// Stand-in for the game: a villager (no goals of its own; the mod adds some).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class VillagerEntity extends MobEntity {
    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) {
        super(type, world);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.5D);
    }
}
