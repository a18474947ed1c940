// Stand-in for the game: IItemPropertyGetter.
package net.minecraft.item;

public interface IItemPropertyGetter {
}
