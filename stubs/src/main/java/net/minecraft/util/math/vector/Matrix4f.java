// Stand-in for the game: a 4x4 float matrix (row-major m[row][col]) for poses.
package net.minecraft.util.math.vector;

public class Matrix4f {
    final float[][] m = new float[4][4];

    /** A zero matrix; see func_226591_a_ for the identity. */
    public Matrix4f() {
    }

    public Matrix4f(Matrix4f other) {
        for (int i = 0; i < 4; i++) System.arraycopy(other.m[i], 0, m[i], 0, 4);
    }

    /** The rotation matrix of a unit quaternion. */
    public Matrix4f(Quaternion q) {
        float x = q.x, y = q.y, z = q.z, w = q.w;
        m[0][0] = 1 - 2 * (y * y + z * z);
        m[0][1] = 2 * (x * y - z * w);
        m[0][2] = 2 * (x * z + y * w);
        m[1][0] = 2 * (x * y + z * w);
        m[1][1] = 1 - 2 * (x * x + z * z);
        m[1][2] = 2 * (y * z - x * w);
        m[2][0] = 2 * (x * z - y * w);
        m[2][1] = 2 * (y * z + x * w);
        m[2][2] = 1 - 2 * (x * x + y * y);
        m[3][3] = 1.0F;
    }

    /** Sets this matrix to the identity. */
    public void func_226591_a_() {
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) m[i][j] = i == j ? 1.0F : 0.0F;
    }

    /** Multiplies this matrix by another on the right (this = this * other). */
    public void func_226595_a_(Matrix4f other) {
        float[][] r = new float[4][4];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i][j] += m[i][k] * other.m[k][j];
        for (int i = 0; i < 4; i++) System.arraycopy(r[i], 0, m[i], 0, 4);
    }

    public void func_226596_a_(Quaternion q) {
        func_226595_a_(new Matrix4f(q));
    }

    public static Matrix4f func_226593_a_(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.m[0][0] = x;
        r.m[1][1] = y;
        r.m[2][2] = z;
        r.m[3][3] = 1.0F;
        return r;
    }

    public static Matrix4f func_226599_b_(float x, float y, float z) {
        Matrix4f r = new Matrix4f();
        r.func_226591_a_();
        r.m[0][3] = x;
        r.m[1][3] = y;
        r.m[2][3] = z;
        return r;
    }

    /** Stand-in helper: the point (x, y, z, 1) transformed by this matrix, as {x, y, z}. */
    public float[] transformPoint(float x, float y, float z) {
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) r[i] = m[i][0] * x + m[i][1] * y + m[i][2] * z + m[i][3];
        return r;
    }

    /** Stand-in helper: the direction (x, y, z, 0) transformed by this matrix, as {x, y, z}. */
    public float[] transformDirection(float x, float y, float z) {
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) r[i] = m[i][0] * x + m[i][1] * y + m[i][2] * z;
        return r;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Matrix4f:\n");
        for (float[] row : m) sb.append(row[0]).append(' ').append(row[1]).append(' ').append(row[2]).append(' ').append(row[3]).append('\n');
        return sb.toString();
    }
}
