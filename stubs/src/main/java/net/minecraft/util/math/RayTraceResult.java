// Stand-in for the game: RayTraceResult.
package net.minecraft.util.math;

public class RayTraceResult {
    public enum Type {
    }
}
