// Stand-in for the game: Enchantment.
package net.minecraft.enchantment;

public abstract class Enchantment extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.enchantment.Enchantment> {
}
