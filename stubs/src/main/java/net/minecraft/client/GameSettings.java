// Stand-in for the game: the client options and key bindings (1.12 LWJGL key codes). Nothing is read from
// or written to a file.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    private static final String MOVEMENT = "key.categories.movement";
    private static final String INVENTORY = "key.categories.inventory";
    private static final String MISC = "key.categories.misc";

    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, MOVEMENT);
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30, MOVEMENT);
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31, MOVEMENT);
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32, MOVEMENT);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, MOVEMENT);
    /** Sneak under its 1.12 name; field_228046_af_ is the same binding under its 1.16 name. */
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, MOVEMENT);
    public KeyBinding field_228046_af_ = field_74311_E;
    public KeyBinding field_151447_Z = new KeyBinding("key.screenshot", 60, MISC);
    /** Hotbar slots 1-9 on keys 1-9. */
    public KeyBinding[] field_151456_ac = new KeyBinding[9];
    /** Every binding, as shown in the controls screen. */
    public KeyBinding[] field_74324_K;
    /** 0 = automatic. */
    public int field_74335_Z;
    public boolean field_74347_j = true;

    public GameSettings(Minecraft minecraft, File dataDir) {
        for (int i = 0; i < 9; i++) field_151456_ac[i] = new KeyBinding("key.hotbar." + (i + 1), 2 + i, INVENTORY);
        // The game's list also holds attack, use, inventory, chat and more; here only these and
        // the hotbar keys.
        KeyBinding[] main = {field_74314_A, field_74311_E, field_74370_x, field_74368_y, field_74366_z, field_74351_w,
                field_151447_Z};
        field_74324_K = new KeyBinding[main.length + 9];
        System.arraycopy(main, 0, field_74324_K, 0, main.length);
        System.arraycopy(field_151456_ac, 0, field_74324_K, main.length, 9);
    }
}
