// Stand-in for the game: DoorBlock.
package net.minecraft.block;

public class DoorBlock extends net.minecraft.block.BlockDoor {
}
