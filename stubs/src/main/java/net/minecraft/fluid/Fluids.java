// Stand-in for the game: Fluids.
package net.minecraft.fluid;

public class Fluids {
}
