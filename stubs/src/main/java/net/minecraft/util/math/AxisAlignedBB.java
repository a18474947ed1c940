// Stand-in for the game: AxisAlignedBB.
package net.minecraft.util.math;

public class AxisAlignedBB {
}
