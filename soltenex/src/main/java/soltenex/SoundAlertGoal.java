package soltenex;

import net.minecraft.util.SoundEvent;

/**
 * The mount's alarm call at a monster near it.
 */
public class SoundAlertGoal extends AlertGoal {
    /**
     * Adds nothing to AlertGoal; every argument is passed on unchanged.
     */
    public SoundAlertGoal(ArmoredMount friends, boolean tamedOnly, double range, float volume, SoundEvent sound, int calls) {
        super(friends, tamedOnly, range, volume, sound, calls);
    }
}
