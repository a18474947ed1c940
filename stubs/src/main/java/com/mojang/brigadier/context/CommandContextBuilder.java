// Stand-in for the game's command library: the context of a command being parsed, with its source.
package com.mojang.brigadier.context;

public class CommandContextBuilder<S> {
    private final S source;

    public CommandContextBuilder(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
