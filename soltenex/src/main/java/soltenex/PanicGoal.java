package soltenex;

/**
 * Hurt, the mount runs: away from whoever hit it, or anywhere when nobody did.
 */
public class PanicGoal extends FleeGoal {
    public PanicGoal(ArmoredMount friends, double speed) {
        super(friends, speed);
    }

    @Override
    public boolean shouldExecute() {
        // Nothing runs while field_70737_aN is zero or below or while the mount sits. With no
        // threat, the spot comes from WanderGoal.findSpot around the mount itself.
        if (friends.field_70737_aN <= 0 || friends.isSitting()) {
            return false;
        }
        threat = friends.func_70643_av();
        spot = threat != null ? findSpotAway(threat.func_226277_ct_(), threat.func_226281_cx_())
                : WanderGoal.findSpot(friends, friends.func_226277_ct_(), friends.func_226278_cu_(), friends.func_226281_cx_(), 5);
        return spot != null;
    }
}
