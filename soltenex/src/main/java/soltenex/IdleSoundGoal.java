package soltenex;

import net.minecraft.util.SoundEvent;

/**
 * The sounds an idle mount makes to a player near it.
 */
public class IdleSoundGoal extends AmbientSoundGoal {
    /**
     * All six settings go to AmbientSoundGoal unchanged.
     */
    public IdleSoundGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        super(friends, tamedOnly, range, volume, sound, calls);
    }
}
