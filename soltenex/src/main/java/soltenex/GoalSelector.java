package soltenex;

/**
 * A mob's goals by priority, lower first. Adds to the game's selector of the mob, which runs them
 * on every AI tick.
 */
public class GoalSelector {
    /**
     * Wraps the given game selector; goals added here go straight into it.
     */
    private final net.minecraft.entity.ai.goal.GoalSelector selector;

    public GoalSelector(net.minecraft.entity.ai.goal.GoalSelector selector) {
        this.selector = selector;
    }

    public void addGoal(int priority, Goal goal) {
        selector.func_75776_a(priority, goal);
    }
}
