// Stand-in for the game: GameData.
package net.minecraftforge.registries;

public class GameData {
}
