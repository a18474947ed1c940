// Stand-in for the game: a navigator for flying mobs: steps to any free neighbouring block.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Only the six face neighbours are tried, never diagonals, while the game's flying node processor
 * also steps diagonally.
 */
public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity mob, World world) {
        super(mob, world);
    }

    @Override
    protected List<BlockPos> neighbours(BlockPos node) {
        List<BlockPos> result = new ArrayList<>();
        for (Direction side : Direction.values()) {
            BlockPos next = node.func_177972_a(side);
            if (passable(next)) {
                result.add(next);
            }
        }
        return result;
    }
}
