// Stand-in for the game: ITagCollectionSupplier.
package net.minecraft.tags;

public interface ITagCollectionSupplier {
}
