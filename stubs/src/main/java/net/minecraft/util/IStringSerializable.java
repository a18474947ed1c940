// Stand-in for the game: IStringSerializable.
package net.minecraft.util;

public interface IStringSerializable {
}
