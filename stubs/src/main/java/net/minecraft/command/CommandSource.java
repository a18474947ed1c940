// Stand-in for the game: the context a command runs in, holding what it is run by.
package net.minecraft.command;

public class CommandSource {
    private final ICommandSource field_197041_c;

    public CommandSource(ICommandSource source) {
        this.field_197041_c = source;
    }
}
