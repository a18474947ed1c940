// Stand-in for the game: Fluid.
package net.minecraft.fluid;

public abstract class Fluid extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.fluid.Fluid> {
}
