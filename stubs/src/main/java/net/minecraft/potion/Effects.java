// Stand-in for the game: Effects.
package net.minecraft.potion;

public class Effects {
}
