// Stand-in for the game: PlayerAdvancements.
package net.minecraft.advancements;

public class PlayerAdvancements {
}
