// Stand-in for the game: an animal; animals spawn on grass in the light.
package net.minecraft.entity.passive;

import java.util.Random;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AnimalEntity extends MobEntity {
    protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
        super(type, world);
    }

    /** The animal spawn rule: grass below and light above 8. */
    public static boolean func_223316_b(EntityType<? extends AnimalEntity> type, World world, SpawnReason reason, BlockPos pos, Random rand) {
        return world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_196658_i && world.func_201696_r(pos) > 8;
    }
}
