// Stand-in for the game: Ingredient.
package net.minecraft.item.crafting;

public class Ingredient {
    public interface IItemList {
    }
    public static class SingleItemList implements net.minecraft.item.crafting.Ingredient.IItemList {
    }
}
