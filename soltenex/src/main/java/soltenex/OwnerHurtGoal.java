/*
 * Gives a tamed, standing mount the entity from its owner's func_110144_aD and records it in
 * lastTarget. Unlike the attacker goal, nothing lets an entity equal to lastTarget be taken again.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * A tamed mount helps its owner: it targets what the owner last attacked.
 */
public class OwnerHurtGoal extends BaseTargetGoal {
    private LivingEntity lastTarget;

    public OwnerHurtGoal(ArmoredMount friends) {
        this(friends, false);
    }

    public OwnerHurtGoal(ArmoredMount friends, boolean checkSight) {
        super(friends, checkSight);
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity owner = host.getOwner();
        if (!host.isTamed() || owner == null || host.isSitting()) {
            return false;
        }
        LivingEntity target = owner.func_110144_aD();
        // The same entity twice in a row never starts the goal again.
        return target != null && target != lastTarget && isSuitableTarget(target);
    }

    @Override
    public void start() {
        super.start();
        // This reads the owner anew, so getOwner must still be non-null here.
        lastTarget = host.getOwner().func_110144_aD();
        host.setTarget(lastTarget);
    }
}
