// Stand-in for the game: Potion.
package net.minecraft.potion;

public class Potion extends net.minecraft.potion.Effect {
}
