package soltenex;

import net.minecraft.util.SoundEvent;

/**
 * The mount's ambient calls to a player near it.
 */
public class AmbientGoal extends AmbientSoundGoal {
    /**
     * Adds nothing; the listener is found by the inherited nearest-player scan.
     */
    public AmbientGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        super(friends, tamedOnly, range, volume, sound, calls);
    }
}
