// Stand-in for the game: maps a block's states to model locations (1.12).
package net.minecraft.client.renderer.block.statemap;

public interface IStateMapper {
}
