// Stand-in for the game: a bow, drawn while held.
package net.minecraft.item;

/**
 * Empty here; the game's bow draws and shoots arrows.
 */
public class ItemBow extends Item {
}
