// Stand-in for the game: small math helpers.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Uses exact Math.sin, while the game reads a 65536-entry table.
     */
    public static float func_76126_a(float v) {
        return (float) Math.sin(v);
    }

    public static float func_76134_b(float v) {
        return (float) Math.cos(v);
    }

    public static float func_76129_c(float v) {
        return (float) Math.sqrt(v);
    }

    public static int func_76128_c(double v) {
        return (int) Math.floor(v);
    }

    public static int func_76141_d(float v) {
        return (int) Math.floor(v);
    }

    public static int func_76123_f(float v) {
        return (int) Math.ceil(v);
    }

    public static int func_76143_f(double v) {
        return (int) Math.ceil(v);
    }

    public static float func_76131_a(float v, float min, float max) {
        return v < min ? min : Math.min(v, max);
    }

    public static int func_76125_a(int v, int min, int max) {
        return v < min ? min : Math.min(v, max);
    }

    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }

    /** Wraps an angle in degrees to [-180, 180). */
    public static float func_76142_g(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float func_219799_g(float pct, float start, float end) {
        return start + pct * (end - start);
    }

    /** Interpolates between two angles in degrees the short way round. */
    public static float func_219805_h(float pct, float start, float end) {
        return start + pct * func_76142_g(end - start);
    }
}
