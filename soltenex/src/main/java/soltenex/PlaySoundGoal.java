package soltenex;

import net.minecraft.util.SoundEvent;

/**
 * The mount plays its sound to a player near it.
 */
public class PlaySoundGoal extends AmbientSoundGoal {
    /**
     * Passes every argument through unchanged; only the type differs from AmbientSoundGoal.
     */
    public PlaySoundGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        super(friends, tamedOnly, range, volume, sound, calls);
    }
}
