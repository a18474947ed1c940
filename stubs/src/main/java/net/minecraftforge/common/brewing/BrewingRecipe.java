// Stand-in for the game: BrewingRecipe.
package net.minecraftforge.common.brewing;

public class BrewingRecipe implements net.minecraftforge.common.brewing.IBrewingRecipe {
}
