// Stand-in for the game: ItemTags.
package net.minecraft.tags;

public class ItemTags {
}
