/*
 * Opens the doors, gates, trapdoors and registered activatable blocks that an ArmoredMount runs
 * into while following a path, and can close them again afterwards. start copies the nodes lying
 * in the mount's direction of travel into doorNodes and opens them. stop closes that same list
 * when closeDoors is set, and always clears the mount's door state. cooldown is set by toggleDoors
 * and counted down by tick, and it holds shouldContinue true for a few ticks between those two
 * calls.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.material.Material;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

public final class OpenDoorsGoal extends Goal {
    private ArmoredMount friends;
    private boolean closeDoors;
    private List<CollidableEntity> doorNodes = new ArrayList<>();
    private int cooldown = 0;

    public OpenDoorsGoal(ArmoredMount friends, boolean closed) {
        this.friends = friends;
        closeDoors = closed;
    }

    @Override
    public boolean canStart() {
        // Starts only while the mount has nodes, field_70123_F or field_70124_G is set, and the
        // navigator is not done.
        return friends.nodes != null && (friends.field_70123_F || friends.field_70124_G)
                && !friends.getNavigator().isDone();
    }

    @Override
    public boolean shouldContinue() {
        // Without closeDoors the goal ends right after start, so it opens blocks but never closes
        // them.
        return closeDoors && cooldown > 0;
    }

    @Override
    public void start() {
        Direction dirX = friends.dirX;
        // Climbing forces UP; otherwise the height of the current path point relative to the mount
        // decides.
        Direction dirY = (friends.isClimbing()) ? Direction.UP : null;
        Direction dirZ = friends.dirZ;

        if (dirY == null) {
            PathState path = friends.getNavigator().getPath();

            if (path != null) {
                double dy = path.getCurrentPointVec().y - friends.posY;

                // Differences within half a block leave dirY null; a point at y 65.0 with the
                // mount at 64.2 gives 0.8, so UP.
                if (dy > 0.5) {
                    dirY = Direction.UP;
                } else if (dy < -0.5) {
                    dirY = Direction.DOWN;
                }
            }
        }

        doorNodes.clear();

        int fromY = friends.fromPos.func_177956_o();
        int toY = friends.toPos.func_177956_o();
        boolean sameY = fromY == toY;

        // Vertical moves accept nodes at any height; otherwise only the start height or, if
        // different, the target height. Walking backwards stores them reversed, and toggleDoors
        // walks backwards again, restoring node order.
        for (int i = friends.nodes.size() - 1; i >= 0; --i) {
            CollidableEntity node = friends.nodes.get(i);

            if (node.blockPos != null && node.state != null
                    && (dirY != null || node.blockPos.func_177956_o() == fromY
                    || (!sameY && node.blockPos.func_177956_o() == toY))
                    && (node.faceX == dirX || node.faceZ == dirZ)) {
                doorNodes.add(node);
            }
        }

        toggleDoors(true);
    }

    @Override
    public void stop() {
        if (closeDoors) {
            toggleDoors(false);
        }
        friends.setDoorState(null);
    }

    @Override
    public void tick() {
        --cooldown;
    }

    private void toggleDoors(boolean open) {
        // With nothing to toggle, cooldown is not reset.
        if (doorNodes.isEmpty()) {
            return;
        }

        // Keeps the goal alive for ten ticks after toggling so stop can close doors behind the
        // mount; activatable blocks raise this to fifteen.
        cooldown = 10;

        int count = 0;

        // Most of the time, drop further nodes that share a non-door block
        if (RandomHolder.rand.nextInt(8) != 0) {
            // Removals are kept in doorNodes, so the closing pass in stop sees the shortened list.
            for (int i = doorNodes.size() - 1; i >= 0; --i) {
                Block block = doorNodes.get(i).state.func_177230_c();

                if (!(block instanceof DoorBlock || block instanceof FenceGateBlock || block instanceof TrapDoorBlock)) {
                    for (int j = i - 1; j >= 0; --j) {
                        CollidableEntity node = doorNodes.get(j);

                        if (node.state != null && node.state.func_177230_c() == block) {
                            doorNodes.remove(j);
                            // The removed index j lies below i, so the entry at i shifts down one
                            // place, and decrementing i keeps it on the same block. For [A, B, A]
                            // with A not a door, the first A is dropped and i moves from 2 to 1,
                            // still on the second A.
                            --i;
                        }
                    }
                }
            }
        }

        BlockState state = null;

        for (int i = doorNodes.size() - 1; i >= 0; --i) {
            BlockPos pos = doorNodes.get(i).blockPos;
            BlockState current = (BlockState) EntityHelper.getBlockState(friends, pos);
            Block block = current.func_177230_c();

            if (block instanceof DoorBlock) {
                if (current.func_177229_b(DoorBlock.field_176519_b) != open) {
                    // Toggle the other half of the door as well
                    int yOffset = current.func_177229_b(DoorBlock.field_176523_O) == DoubleBlockHalf.LOWER ? 1 : -1;
                    BlockState other = (BlockState) EntityHelper.getBlockState(friends, RandomHolder.mPos
                            .func_181079_c(pos.func_177958_n(), pos.func_177956_o() + yOffset, pos.func_177952_p()));

                    if (other.func_177230_c() instanceof DoorBlock) {
                        BlockState otherToggled = other.func_206870_a(DoorBlock.field_176519_b, open);
                        EntityHelper.setBlockState(friends, RandomHolder.mPos, otherToggled, 2);
                    }

                    BlockState toggled = current.func_206870_a(DoorBlock.field_176519_b, open);
                    EntityHelper.setBlockState(friends, pos, toggled, 2);
                    // The open and close sound ids are chosen by whether the door's material is
                    // Material.field_151573_f.
                    friends.field_70170_p.func_217378_a(null, open ? getOpenSound(toggled) : getCloseSound(toggled), pos,
                            0);
                    state = toggled;
                }
            } else if (block instanceof FenceGateBlock) {
                if (current.func_177229_b(FenceGateBlock.field_176466_a) != open) {
                    BlockState toggled = current.func_206870_a(FenceGateBlock.field_176466_a, open);
                    EntityHelper.setBlockState(friends, pos, toggled, 2);
                    friends.field_70170_p.func_217378_a(null, open ? 1008 : 1014, pos, 0);
                    state = toggled;
                }
            } else if (block instanceof TrapDoorBlock) {
                // Trapdoors always flip regardless of the requested direction; the requested
                // direction still holds for the other blocks and after the loop.
                boolean flipped = !current.func_177229_b(TrapDoorBlock.field_176283_b);
                int sound = 0;

                if (!flipped) {
                    // The sound follows the new open state and the material, not the requested
                    // direction.
                    sound = current.func_185904_a() == Material.field_151573_f ? 1037 : 1007;
                } else {
                    sound = current.func_185904_a() == Material.field_151573_f ? 1036 : 1013;
                }

                friends.field_70170_p.func_217378_a(null, sound, pos, 0);
                BlockState toggled = current.func_206870_a(TrapDoorBlock.field_176283_b, flipped);
                EntityHelper.setBlockState(friends, pos, toggled, 2);
                state = toggled;
            } else if (BlockRegistry.isInAnyGroup(block)) {
                // Activatable blocks are passed to the mount rather than changed here, and they
                // extend the cooldown.
                this.cooldown = 15;
                friends.activateBlock(block, pos, current);
                state = current;
            }
        }

        // Because the loop counts down, state holds the lowest-index block handled. With open,
        // hand swing and door state follow only if a block was toggled or activated.
        if (state != null && open) {
            friends.func_184609_a(Hand.MAIN_HAND);
            friends.setDoorState(state);
        }
    }

    private int getCloseSound(BlockState state) {
        return (state.func_185904_a() == Material.field_151573_f) ? 1011 : 1012;
    }

    private int getOpenSound(BlockState state) {
        return (state.func_185904_a() == Material.field_151573_f) ? 1005 : 1006;
    }
}
