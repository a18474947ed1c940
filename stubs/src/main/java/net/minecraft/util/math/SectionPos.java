// Stand-in for the game: SectionPos.
package net.minecraft.util.math;

public class SectionPos extends net.minecraft.util.math.Vec3i {
}
