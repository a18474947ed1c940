package soltenex;

/**
 * The mount watches the nearest entity of a kind near it now and then.
 */
public class WatchGoal extends LookAtGoal {
    /**
     * With no chance given, LookAtGoal decides how often to watch.
     */
    public WatchGoal(ArmoredMount friends, Class<?> watchedClass, float range) {
        super(friends, watchedClass, range);
    }

    public WatchGoal(ArmoredMount friends, Class<?> watchedClass, float range, float chance) {
        super(friends, watchedClass, range, chance);
    }
}
