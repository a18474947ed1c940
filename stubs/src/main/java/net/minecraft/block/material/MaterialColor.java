// Stand-in for the game: MaterialColor.
package net.minecraft.block.material;

public class MaterialColor {
}
