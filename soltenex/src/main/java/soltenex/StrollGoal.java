/*
 * Passes mount, speed and probability unchanged to WanderGoal and adds no behaviour.
 */
package soltenex;

/**
 * The mount strolls about.
 */
public class StrollGoal extends WanderGoal {
    public StrollGoal(ArmoredMount friends, double speed, double probability) {
        super(friends, speed, probability);
    }
}
