// Stand-in for the game: KeyModifier.
package net.minecraftforge.client.settings;

public enum KeyModifier {
    ;
}
