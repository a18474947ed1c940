// Stand-in for the game: IRecipe.
package net.minecraft.item.crafting;

public interface IRecipe<C extends net.minecraft.inventory.IInventory> {
}
