// Stand-in for the game: BlockTags.
package net.minecraft.tags;

public class BlockTags {
}
