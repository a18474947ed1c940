/*
 * Wanders as WanderGoal does, calling func_226284_e_(true) after the walk starts and
 * func_226284_e_(false) after it resets, so the crouch ends with the goal.
 */
package soltenex;

/**
 * The mount steals about, crouched while it walks.
 */
public class SneakGoal extends WanderGoal {
    public SneakGoal(ArmoredMount friends, double speed, double probability) {
        super(friends, speed, probability);
    }

    @Override
    public void startExecuting() {
        super.startExecuting();
        friends.func_226284_e_(true);
    }

    @Override
    public void resetTask() {
        super.resetTask();
        friends.func_226284_e_(false);
    }
}
