// Stand-in for the game: a shield, held up to block.
package net.minecraft.item;

/**
 * Empty here; the game's shield blocks attacks while raised.
 */
public class ItemShield extends Item {
}
