// Stand-in for the game: BlockRenderType.
package net.minecraft.block;

public enum BlockRenderType {
    ;
}
