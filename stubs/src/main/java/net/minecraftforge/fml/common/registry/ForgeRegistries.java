// Stand-in for the game: ForgeRegistries.
package net.minecraftforge.fml.common.registry;

public class ForgeRegistries extends net.minecraftforge.registries.ForgeRegistries {
}
