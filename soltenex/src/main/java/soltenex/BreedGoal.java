package soltenex;

import java.util.List;

/**
 * The mounts' pairing as each kind sets it: with a chance to start on each try; or with the items
 * that make it ready in its owner's hand, the distance to the partner and the pause after; or
 * with quick, pairing again after five seconds instead of a minute. With tamedOnly wild mounts do
 * not pair.
 */
public class BreedGoal extends MateGoal {
    public BreedGoal(ArmoredMount friends, double speed, double chance) {
        // Distance 1.0, a pause of 1200 ticks (one minute), no items, and only tamed mounts pair.
        super(friends, speed, 1.0D, 1200, chance, null, true);
    }

    public BreedGoal(ArmoredMount friends, double speed, boolean tamedOnly, List<?> items, double distance, int cooldown) {
        // The start chance is fixed at 1.0, so only distance, cooldown, items and tamedOnly come
        // from the caller.
        super(friends, speed, distance, cooldown, 1.0D, items, tamedOnly);
    }

    public BreedGoal(ArmoredMount friends, double speed, boolean tamedOnly, boolean quick) {
        // quick pauses 100 ticks (five seconds) instead of 1200, and the start chance is always
        // 1.0.
        super(friends, speed, 1.0D, quick ? 100 : 1200, 1.0D, null, tamedOnly);
    }
}
