// Stand-in for the game: IProperty.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
}
