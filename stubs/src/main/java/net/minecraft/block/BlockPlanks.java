// Stand-in for the game: BlockPlanks.
package net.minecraft.block;

public class BlockPlanks extends net.minecraft.block.Block {
    public enum EnumType implements net.minecraft.util.IStringSerializable {
    }
}
