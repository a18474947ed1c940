/*
 * Gives a tamed, standing mount the attacker found through its owner's func_70643_av. start
 * records that attacker in lastAttacker and makes it the host's target. lastAttacker carries over
 * between runs.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * A tamed mount defends its owner: it targets whoever hurt the owner.
 */
public class OwnerHurtByGoal extends BaseTargetGoal {
    private LivingEntity lastAttacker;

    public OwnerHurtByGoal(ArmoredMount friends) {
        this(friends, false);
    }

    public OwnerHurtByGoal(ArmoredMount friends, boolean checkSight) {
        super(friends, checkSight);
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity owner = host.getOwner();
        if (!host.isTamed() || owner == null || host.isSitting()) {
            return false;
        }
        LivingEntity attacker = owner.func_70643_av();
        // The same attacker again is taken only while the owner's field_70737_aN is above zero. A
        // new attacker is always considered.
        return attacker != null && (attacker != lastAttacker || owner.field_70737_aN > 0) && isSuitableTarget(attacker);
    }

    @Override
    public void start() {
        super.start();
        // This reads the owner again, so it needs getOwner to still be non-null after
        // shouldExecute.
        lastAttacker = host.getOwner().func_70643_av();
        host.setTarget(lastAttacker);
    }
}
