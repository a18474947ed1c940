package soltenex;

/**
 * The mount goes for any item lying within eight blocks and picks it up; with tamedOnly only once
 * tamed, with quick no pause between pickups, else a second.
 */
public class ApproachItemGoal extends FoodSeekGoal {
    public ApproachItemGoal(ArmoredMount friends, double speed, boolean tamedOnly, boolean quick) {
        // Eight blocks of search range. The pause between pickups is 0 ticks when quick and 20
        // ticks, one second, otherwise.
        super(friends, speed, tamedOnly, null, 8.0D, quick ? 0 : 20);
    }
}
