// Stand-in for the game: BlockOldLog.
package net.minecraft.block;

public class BlockOldLog extends net.minecraft.block.BlockLog {
}
