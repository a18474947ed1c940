// Stand-in for the game: a player's advancement progress; the stand-in loads no advancements.
package net.minecraft.advancements;

public class PlayerAdvancements {
}
