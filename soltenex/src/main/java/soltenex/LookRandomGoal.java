package soltenex;

/**
 * The mount looks about now and then.
 */
public class LookRandomGoal extends RandomLookGoal {
    /**
     * All turning and timing come from RandomLookGoal's one-argument constructor.
     */
    public LookRandomGoal(ArmoredMount friends) {
        super(friends);
    }
}
