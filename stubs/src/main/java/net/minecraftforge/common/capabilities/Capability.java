// Stand-in for the game: a key for an optional interface (an item handler, a fluid handler) that
// entities, tile entities and stacks may offer.
package net.minecraftforge.common.capabilities;

/**
 * Empty in this stub; Forge's Capability has getName.
 */
public class Capability<T> {
}
