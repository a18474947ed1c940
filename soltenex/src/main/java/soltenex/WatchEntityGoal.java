package soltenex;

/**
 * Now and then the mount watches the nearest entity of a kind near it.
 */
public class WatchEntityGoal extends LookAtGoal {
    /**
     * With no chance given, LookAtGoal decides how often to watch.
     */
    public WatchEntityGoal(ArmoredMount friends, Class<?> watchedClass, float range) {
        super(friends, watchedClass, range);
    }

    public WatchEntityGoal(ArmoredMount friends, Class<?> watchedClass, float range, float chance) {
        super(friends, watchedClass, range, chance);
    }
}
