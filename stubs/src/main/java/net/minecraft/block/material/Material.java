// Stand-in for the game: Material.
package net.minecraft.block.material;

public class Material {
}
