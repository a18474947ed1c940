// Stand-in for the game: IStateMapper.
package net.minecraft.client.renderer.block.statemap;

public interface IStateMapper {
}
