// Stand-in for the game: an immutable vector of doubles (1.12 name).
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0.0, 0.0, 0.0);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    @Override
    public boolean equals(Object o) {
        // Uses ==, so NaN never matches, while the game uses Double.compare.
        return o instanceof Vec3d v && v.field_72450_a == field_72450_a && v.field_72448_b == field_72448_b && v.field_72449_c == field_72449_c;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(field_72450_a) * 961 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
