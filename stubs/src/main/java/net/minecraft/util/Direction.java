// Stand-in for the game: the six directions of the block grid (1.16 name).
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;
import net.minecraft.util.math.Vec3i;

public enum Direction implements IStringSerializable {
    DOWN(1, 0, -1, 0), UP(0, 0, 1, 0), NORTH(3, 0, 0, -1), SOUTH(2, 0, 0, 1), WEST(5, -1, 0, 0), EAST(4, 1, 0, 0);

    private final int opposite;
    private final Vec3i vec;

    Direction(int opposite, int x, int y, int z) {
        this.opposite = opposite;
        this.vec = new Vec3i(x, y, z);
    }

    /** The horizontal direction by its index: 0 south, 1 west, 2 north, 3 east. */
    public static Direction func_176731_b(int index) {
        // A negative index wraps with floorMod here (-1 gives EAST); the game takes the absolute
        // remainder, so -1 gives WEST there.
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod(index, 4)];
    }

    public int func_176745_a() {
        return ordinal();
    }

    public Direction func_176734_d() {
        return values()[opposite];
    }

    public int func_82601_c() {
        return vec.func_177958_n();
    }

    public int func_96559_d() {
        return vec.func_177956_o();
    }

    public int func_82599_e() {
        return vec.func_177952_p();
    }

    public Vec3i func_176730_m() {
        return vec;
    }

    public Axis func_176740_k() {
        return vec.func_177958_n() != 0 ? Axis.X : vec.func_177956_o() != 0 ? Axis.Y : Axis.Z;
    }

    public EnumFacing toFacing() {
        return EnumFacing.values()[ordinal()];
    }

    @Override
    public String func_176610_l() {
        return name().toLowerCase();
    }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final Direction[] facings;

        Plane(Direction... facings) {
            this.facings = facings;
        }

        public Direction func_179518_a(Random rand) {
            return facings[rand.nextInt(facings.length)];
        }

        @Override
        public Iterator<Direction> iterator() {
            return java.util.Arrays.asList(facings).iterator();
        }
    }
}
