// Stand-in for the game: BlockSlab.
package net.minecraft.block;

public abstract class BlockSlab extends net.minecraft.block.Block {
    public enum EnumBlockHalf implements net.minecraft.util.IStringSerializable {
    }
}
