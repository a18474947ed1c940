// Stand-in for the game: BlockDirt.
package net.minecraft.block;

public class BlockDirt extends net.minecraft.block.Block {
    public enum DirtType implements net.minecraft.util.IStringSerializable {
    }
}
