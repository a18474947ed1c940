// Stand-in for the game: a hostile mob; monsters spawn in the dark, not in peaceful.
package net.minecraft.entity.monster;

import java.util.Random;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;

public abstract class MonsterEntity extends EntityMob {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    /** The monster spawn rule: not peaceful, solid ground, and dark (a spawner ignores light). */
    public static boolean func_223325_c(EntityType<? extends MonsterEntity> type, World world, SpawnReason reason, BlockPos pos, Random rand) {
        BlockPos below = pos.func_177977_b();
        // The game also refuses a spot whose sky light beats a random 0 to 31; that is not checked
        // here.
        return world.func_175659_aa() != Difficulty.PEACEFUL
                && world.func_180495_p(below).func_185890_d(world, below) != null
                && (reason == SpawnReason.SPAWNER || world.func_201696_r(pos) <= rand.nextInt(8));
    }
}
