// Stand-in for the game: a float 3-vector, with the unit axes used for rotations.
package net.minecraft.util.math.vector;

/**
 * With no equals or hashCode, vectors match only as the same object; the game compares
 * coordinates.
 */
public class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);

    float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float func_195899_a() {
        return x;
    }

    public float func_195900_b() {
        return y;
    }

    public float func_195902_c() {
        return z;
    }

    /** Scales by a factor. */
    public void func_195898_a(float factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    /** Adds an offset. */
    public void func_195904_b(float dx, float dy, float dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    /** Rotates this vector by a quaternion (q * v * q^-1). */
    public void func_214905_a(Quaternion q) {
        Quaternion r = new Quaternion(q);
        r.func_195890_a(new Quaternion(x, y, z, 0.0F));
        r.func_195890_a(new Quaternion(-q.x, -q.y, -q.z, q.w));
        x = r.x;
        y = r.y;
        z = r.z;
    }

    /** A rotation of the given radians about this axis. */
    public Quaternion func_229193_c_(float radians) {
        return new Quaternion(this, radians, false);
    }

    /** A rotation of the given degrees about this axis. */
    public Quaternion func_229187_a_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
