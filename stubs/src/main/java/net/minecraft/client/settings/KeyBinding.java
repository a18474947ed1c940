// Stand-in for the game: a key binding (1.12 int key codes) with held state and a count of queued presses.
// Key events reach every binding on the key code through setKeyBindState/onTick, as the game's input does.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;

public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();

    private final String description;
    private final String category;
    private final int keyCodeDefault;
    private int keyCode;
    private final IKeyConflictContext conflictContext;
    private final KeyModifier modifierDefault;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this(description, KeyConflictContext.UNIVERSAL, KeyModifier.NONE, keyCode, category);
    }

    public KeyBinding(String description, IKeyConflictContext conflictContext, KeyModifier modifier, int keyCode,
            String category) {
        this.description = description;
        this.conflictContext = conflictContext;
        this.modifierDefault = modifier;
        this.keyCodeDefault = keyCode;
        this.keyCode = keyCode;
        this.category = category;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** A key went down (counts one press) on every binding of that key code. */
    public static void func_74507_a(int keyCode) {
        if (keyCode == 0) return;
        // Every binding on the code counts the press; Forge counts it only on the one active
        // binding.
        for (KeyBinding binding : bindings()) if (binding.keyCode == keyCode) binding.pressTime++;
    }

    /** Sets the held state of every binding of that key code. */
    public static void func_74510_a(int keyCode, boolean pressed) {
        if (keyCode == 0) return;
        for (KeyBinding binding : bindings()) if (binding.keyCode == keyCode) binding.pressed = pressed;
    }

    private static List<KeyBinding> bindings() {
        synchronized (ALL) {
            return new ArrayList<>(ALL);
        }
    }

    public boolean func_151470_d() {
        // Ignores conflict context and modifier, which Forge's check also requires.
        return pressed;
    }

    /** Consumes one queued press; false when none is left. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String func_151464_g() {
        return description;
    }

    public String func_151466_e() {
        return category;
    }

    public int func_151463_i() {
        return keyCode;
    }

    /** Binds the key to another key code, as the controls screen does. */
    public void func_151462_b(int keyCode) {
        this.keyCode = keyCode;
    }

    public int func_151469_h() {
        return keyCodeDefault;
    }

    public IKeyConflictContext getKeyConflictContext() {
        return conflictContext;
    }

    public KeyModifier getKeyModifierDefault() {
        return modifierDefault;
    }
}
