// Stand-in for the game: StateMap.
package net.minecraft.client.renderer.block.statemap;

public class StateMap implements net.minecraft.client.renderer.block.statemap.IStateMapper {
    public static class Builder {
    }
}
