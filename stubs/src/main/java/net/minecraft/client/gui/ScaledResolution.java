// Stand-in for the game: ScaledResolution.
package net.minecraft.client.gui;

public class ScaledResolution {
}
