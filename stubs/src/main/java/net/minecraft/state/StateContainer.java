// Stand-in for the game: StateContainer.
package net.minecraft.state;

public class StateContainer<O, S> {
    public static class Builder<O, S> {
    }
}
