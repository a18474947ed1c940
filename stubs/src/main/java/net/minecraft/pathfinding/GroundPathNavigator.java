// Stand-in for the game: a navigator for walking mobs: steps to the four sides, up one block
// (a jump) or down a drop the mob takes on purpose.
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Only the four sides are tried, never diagonals, and blocks are judged only by collision boxes,
 * lava and water, not by the game's path node types and penalties.
 */
public class GroundPathNavigator extends PathNavigator {
    private static final Direction[] SIDES = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};

    public GroundPathNavigator(MobEntity mob, World world) {
        super(mob, world);
    }

    @Override
    protected List<BlockPos> neighbours(BlockPos node) {
        List<BlockPos> result = new ArrayList<>();
        for (Direction side : SIDES) {
            BlockPos next = node.func_177972_a(side);
            if (standable(next)) {
                result.add(next);
            } else if (!passable(next)) {
                if (standable(next.func_177984_a()) && passable(node.func_177984_a())) {
                    result.add(next.func_177984_a());
                }
            } else {
                for (int drop = 1; drop <= field_75515_a.func_82143_as(); drop++) {
                    BlockPos below = next.func_177981_b(-drop);
                    if (standable(below)) {
                        result.add(below);
                        break;
                    }
                    if (!passable(below)) {
                        break;
                    }
                }
            }
        }
        return result;
    }
}
