// Stand-in for the game: KeyBinding.
package net.minecraft.client.settings;

public class KeyBinding {
}
