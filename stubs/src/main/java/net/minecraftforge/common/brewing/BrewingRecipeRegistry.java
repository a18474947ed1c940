// Stand-in for the game: BrewingRecipeRegistry.
package net.minecraftforge.common.brewing;

public class BrewingRecipeRegistry {
}
