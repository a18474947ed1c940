// Stand-in for the game: the six directions of the block grid (1.12 name).
package net.minecraft.util;

import java.util.Iterator;
import java.util.Random;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Direction toDirection() {
        return Direction.values()[ordinal()];
    }

    public int func_176745_a() {
        return ordinal();
    }

    public EnumFacing func_176734_d() {
        return toDirection().func_176734_d().toFacing();
    }

    public int func_82601_c() {
        return toDirection().func_82601_c();
    }

    public int func_96559_d() {
        return toDirection().func_96559_d();
    }

    public int func_82599_e() {
        return toDirection().func_82599_e();
    }

    public Vec3i func_176730_m() {
        return toDirection().func_176730_m();
    }

    public Axis func_176740_k() {
        return Axis.values()[toDirection().func_176740_k().ordinal()];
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

    public enum Plane implements Iterable<EnumFacing> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final EnumFacing[] facings;

        Plane(EnumFacing... facings) {
            this.facings = facings;
        }

        public EnumFacing func_179518_a(Random rand) {
            return facings[rand.nextInt(facings.length)];
        }

        @Override
        public Iterator<EnumFacing> iterator() {
            return java.util.Arrays.asList(facings).iterator();
        }
    }
}
