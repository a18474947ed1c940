package soltenex;

/**
 * In water the mount swims up at swimSpeed.
 */
public class SwimUpGoal extends SwimGoal {
    public SwimUpGoal(ArmoredMount friends, float swimSpeed) {
        // swimSpeed goes straight to SwimGoal; this class adds no behavior.
        super(friends, swimSpeed);
    }
}
