// Stand-in for the game: GameSettings.
package net.minecraft.client;

public class GameSettings {
}
