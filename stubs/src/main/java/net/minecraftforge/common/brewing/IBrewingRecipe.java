// Stand-in for the game: IBrewingRecipe.
package net.minecraftforge.common.brewing;

public interface IBrewingRecipe {
}
