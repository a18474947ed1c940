// Stand-in for the game: Forge's standard key binding contexts.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    /**
     * Only UNIVERSAL here; Forge also has GUI and IN_GAME.
     */
    UNIVERSAL
}
