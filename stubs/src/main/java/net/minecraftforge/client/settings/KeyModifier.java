// Stand-in for the game: Forge's modifier key of a key binding.
package net.minecraftforge.client.settings;

public enum KeyModifier {
    /**
     * Only NONE here; Forge also has CONTROL, SHIFT and ALT.
     */
    NONE
}
