package soltenex;

import net.minecraft.util.SoundEvent;

/**
 * The mount calls to a player near it.
 */
public class CallSoundGoal extends AmbientSoundGoal {
    public CallSoundGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        // Adds nothing to AmbientSoundGoal; all six arguments pass through in the same order.
        super(friends, tamedOnly, range, volume, sound, calls);
    }
}
