package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The mount hides from its foe: it runs from its attack target, or from whoever hurt it. With
 * untamedOnly only a wild mount hides; with whenHurt only once it has been hurt.
 */
public class HideGoal extends FleeGoal {
    private final boolean untamedOnly;
    private final boolean whenHurt;

    public HideGoal(ArmoredMount friends, double speed, boolean untamedOnly, boolean whenHurt) {
        super(friends, speed);
        this.untamedOnly = untamedOnly;
        this.whenHurt = whenHurt;
    }

    @Override
    protected LivingEntity findThreat() {
        // Either opt-out means no threat, so findThreat returns null: a tamed mount with
        // untamedOnly, or a mount with whenHurt and field_70737_aN at zero or below.
        if ((untamedOnly && friends.isTamed()) || (whenHurt && friends.field_70737_aN <= 0)) {
            return null;
        }
        // The attack target wins; func_70643_av is asked only when there is no attack target, and
        // either result must still pass isValidTarget.
        LivingEntity foe = friends.getAttackTarget() != null ? friends.getAttackTarget() : friends.func_70643_av();
        return EntityHelper.isValidTarget(foe) ? foe : null;
    }
}
