// Stand-in for the game: the kind of value a data parameter holds.
package net.minecraft.network.datasync;

/**
 * Empty here; the game's interface writes, reads and copies values.
 */
public interface IDataSerializer<T> {
}
