// Stand-in for the game: IRecipeType.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends net.minecraft.item.crafting.IRecipe<?>> {
}
