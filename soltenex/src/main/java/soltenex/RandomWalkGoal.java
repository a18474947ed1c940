/*
 * Adds nothing to WanderGoal. Each constructor passes a fixed interval or a probability per check
 * straight to it.
 */
package soltenex;

/**
 * The mount walks about at random.
 */
public class RandomWalkGoal extends WanderGoal {
    public RandomWalkGoal(ArmoredMount friends, double speed, int interval) {
        super(friends, speed, interval);
    }

    public RandomWalkGoal(ArmoredMount friends, double speed, double probability) {
        super(friends, speed, probability);
    }
}
