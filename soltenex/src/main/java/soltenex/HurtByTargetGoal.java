package soltenex;

import net.minecraft.entity.LivingEntity;

/**
 * The mount turns on whoever hurt it; with callHelp its kin around join in.
 */
public class HurtByTargetGoal extends BaseTargetGoal {
    private final boolean callHelp;
    private LivingEntity lastAttacker;

    public HurtByTargetGoal(ArmoredMount friends) {
        // Without callHelp, only this mount turns on the attacker.
        this(friends, false);
    }

    public HurtByTargetGoal(ArmoredMount friends, boolean callHelp) {
        super(friends, true);
        this.callHelp = callHelp;
        // Goals whose mutex bits overlap these cannot run at the same time as this one.
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity attacker = host.func_70643_av();
        // A new attacker, or the same one hitting again, makes the mount turn.
        return attacker != null && (attacker != lastAttacker || host.field_70737_aN > 0) && isSuitableTarget(attacker);
    }

    @Override
    public void start() {
        super.start();
        // Remembered so shouldExecute won't start again for the same attacker unless
        // field_70737_aN is above 0.
        lastAttacker = host.func_70643_av();
        host.setTarget(lastAttacker);
        if (callHelp) {
            host.callForHelp(host, lastAttacker);
        }
    }
}
