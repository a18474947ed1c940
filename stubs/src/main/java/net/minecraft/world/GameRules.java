// Stand-in for the game: GameRules.
package net.minecraft.world;

public class GameRules {
}
