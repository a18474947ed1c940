// Stand-in for the game: GameRegistry.
package net.minecraftforge.fml.common.registry;

public class GameRegistry {
}
