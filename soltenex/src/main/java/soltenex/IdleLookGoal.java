package soltenex;

/**
 * An idle mount looks about now and then.
 */
public class IdleLookGoal extends RandomLookGoal {
    /**
     * Adds nothing to RandomLookGoal.
     */
    public IdleLookGoal(ArmoredMount friends) {
        super(friends);
    }
}
