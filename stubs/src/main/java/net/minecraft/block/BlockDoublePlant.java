// Stand-in for the game: BlockDoublePlant.
package net.minecraft.block;

public class BlockDoublePlant extends net.minecraft.block.BushBlock implements net.minecraft.block.IGrowable {
    public enum EnumBlockHalf implements net.minecraft.util.IStringSerializable {
    }
}
