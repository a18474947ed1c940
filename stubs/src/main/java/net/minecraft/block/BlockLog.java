// Stand-in for the game: BlockLog.
package net.minecraft.block;

public abstract class BlockLog extends net.minecraft.block.RotatedPillarBlock {
    public enum EnumAxis implements net.minecraft.util.IStringSerializable {
    }
}
