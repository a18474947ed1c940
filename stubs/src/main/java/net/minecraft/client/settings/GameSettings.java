// Stand-in for the game: GameSettings.
package net.minecraft.client.settings;

public class GameSettings extends net.minecraft.client.GameSettings {
}
