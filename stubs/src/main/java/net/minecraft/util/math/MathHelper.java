// Stand-in for the game: MathHelper.
package net.minecraft.util.math;

public class MathHelper {
}
