// Stand-in for the game: a fish; fish spawn in water with water above.
package net.minecraft.entity.passive.fish;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AbstractFishEntity extends WaterMobEntity {
    protected AbstractFishEntity(EntityType<? extends AbstractFishEntity> type, World world) {
        super(type, world);
    }

    /** The fish spawn rule: water at the spot and above it. */
    public static boolean func_223363_b(EntityType<? extends AbstractFishEntity> type, World world, SpawnReason reason, BlockPos pos, Random rand) {
        return world.func_180495_p(pos).func_185904_a() == Material.field_151586_h
                && world.func_180495_p(pos.func_177984_a()).func_185904_a() == Material.field_151586_h;
    }

    /** Fish come in schools of up to 8. */
    @Override
    public int func_70641_bl() {
        return 8;
    }
}
