// Stand-in for the game: Forge's context in which a key binding is active.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
}
