// Stand-in for the game: a rotation quaternion (x, y, z, w).
package net.minecraft.util.math.vector;

/**
 * Has no equals or hashCode, so it compares by identity, while the game compares the four parts.
 */
public class Quaternion {
    float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) (Math.PI / 180.0);
        float s = (float) Math.sin(angle / 2.0F);
        this.x = axis.x * s;
        this.y = axis.y * s;
        this.z = axis.z * s;
        this.w = (float) Math.cos(angle / 2.0F);
    }

    public Quaternion(Quaternion other) {
        this(other.x, other.y, other.z, other.w);
    }

    /** Multiplies this rotation by another in place (this = this * other). */
    public void func_195890_a(Quaternion q) {
        float nx = w * q.x + x * q.w + y * q.z - z * q.y;
        float ny = w * q.y - x * q.z + y * q.w + z * q.x;
        float nz = w * q.z + x * q.y - y * q.x + z * q.w;
        float nw = w * q.w - x * q.x - y * q.y - z * q.z;
        x = nx;
        y = ny;
        z = nz;
        w = nw;
    }

    @Override
    public String toString() {
        return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]";
    }
}
