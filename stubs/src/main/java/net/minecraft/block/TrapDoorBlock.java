// Stand-in for the game: TrapDoorBlock.
package net.minecraft.block;

public class TrapDoorBlock extends net.minecraft.block.BlockTrapDoor {
}
