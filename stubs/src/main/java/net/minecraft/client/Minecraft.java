// Stand-in for the game: Minecraft.
package net.minecraft.client;

public class Minecraft {
}
