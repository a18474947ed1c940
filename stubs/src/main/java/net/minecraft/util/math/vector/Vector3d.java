// Stand-in for the game: an immutable vector of doubles (1.16 name).
package net.minecraft.util.math.vector;

import net.minecraft.util.math.Vec3d;

public class Vector3d extends Vec3d {
    public static final Vector3d field_186680_a = new Vector3d(0.0, 0.0, 0.0);

    public Vector3d(double x, double y, double z) {
        super(x, y, z);
    }

    public double func_82615_a() {
        return field_72450_a;
    }

    public double func_82617_b() {
        return field_72448_b;
    }

    public double func_82616_c() {
        return field_72449_c;
    }
}
