// Stand-in for the game: BlockStateProperties.
package net.minecraft.state.properties;

public class BlockStateProperties {
}
