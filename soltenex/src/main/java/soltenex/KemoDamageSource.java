/*
 * Builds damage sources for numbered attack kinds by choosing a death-message type string and the
 * entity to credit. fromKemoAttack picks the credited entity and the message key, and the
 * constructor records that entity in attacker. The overrides let a trueAttacker assigned later
 * replace attacker in what func_76364_f and func_76346_g report.
 */
package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.vector.Vector3d;

final public class KemoDamageSource extends EntityDamageSource {
    private static final String PUMMEL_TYPE = "kemo.pummel";
    private static final String SLIT_TYPE = "kemo.slit";
    private static final String BEAT_TYPE = "kemo.beat";
    private static final String EAT_TYPE = "kemo.eat";
    private static final String PUSH_TYPE = "kemo.push";
    private static final String KOMODO_TYPE = "kemo.komodo";
    private static final String BLADE_TYPE = "kemo.blade";
    private static final String INDIRECT_SUFFIX = ".indirect";
    public static final String DEATH_KILLER_PREFIX = "death.attack.kemo.killer.";
    public static final String DEATH_PLAYER_PREFIX = "death.attack.kemo.player.";
    public Entity attacker;
    /**
     * Optional override of the credited entity; while it is null, both query overrides fall back
     * to attacker or to the superclass.
     */
    public Entity trueAttacker;
    /**
     * Counts func_76346_g calls made while trueAttacker is set, because the short-circuit test
     * skips the increment whenever trueAttacker is null.
     */
    public int trueSourceTicks = 0;

    /**
     * bi selects the message key. For example, bi 2 with an initial attacker whose func_70643_av
     * is some third entity yields "kemo.slit.indirect", credited to that third entity. An unlisted
     * bi such as 7 yields plain "mob", which never gets the suffix.
     */
    public static KemoDamageSource fromKemoAttack(int bi, LivingEntity target, Entity initialattacker) {
        // Set only when credit moves away from the initial attacker, and it alone decides whether
        // INDIRECT_SUFFIX is appended.
        boolean nemesisAttackerIsPet = false;
        // Defaults to the initial attacker, which is credited unless it is a LivingEntity with a
        // revenge target of its own.
        Entity actualattacker = initialattacker;
        if (initialattacker instanceof LivingEntity) {
            LivingEntity mami = (LivingEntity) initialattacker;
            // An attacker with its own revenge target other than the victim is credited indirectly
            if (mami.func_70643_av() != null && mami.func_70643_av() != target) {
                actualattacker = mami.func_70643_av();
                nemesisAttackerIsPet = true;
            }
        }
        switch (bi) {
            case 1:
                return new KemoDamageSource(nemesisAttackerIsPet ? PUMMEL_TYPE + INDIRECT_SUFFIX : PUMMEL_TYPE, actualattacker);
            case 2:
                return new KemoDamageSource(nemesisAttackerIsPet ? SLIT_TYPE + INDIRECT_SUFFIX : SLIT_TYPE, actualattacker);
            case 3:
                return new KemoDamageSource(nemesisAttackerIsPet ? BEAT_TYPE + INDIRECT_SUFFIX : BEAT_TYPE, actualattacker);
            case 4:
                return new KemoDamageSource(nemesisAttackerIsPet ? EAT_TYPE + INDIRECT_SUFFIX : EAT_TYPE, actualattacker);
            case 5:
                return new KemoDamageSource(nemesisAttackerIsPet ? PUSH_TYPE + INDIRECT_SUFFIX : PUSH_TYPE, actualattacker);
            case 6:
                return new KemoDamageSource(nemesisAttackerIsPet ? KOMODO_TYPE + INDIRECT_SUFFIX : KOMODO_TYPE, actualattacker);
            case 99:
                return new KemoDamageSource(nemesisAttackerIsPet ? BLADE_TYPE + INDIRECT_SUFFIX : BLADE_TYPE, actualattacker);
            default:
                return new KemoDamageSource("mob", actualattacker);
        }
    }

    public KemoDamageSource(String deathMessageType, Entity atkr) {
        super(deathMessageType, atkr);
        this.attacker = atkr;
    }

    @Override
    public Entity func_76364_f() {
        // Prefers trueAttacker from the very first call, unlike func_76346_g.
        return this.trueAttacker == null ? this.attacker : this.trueAttacker;
    }

    /**
     * With trueAttacker set, the first call sees trueSourceTicks at 0, returns the superclass
     * result and leaves the counter at 1; every later call returns trueAttacker.
     */
    @Override
    public Entity func_76346_g() {
        // The true attacker is only reported after the first query
        return (this.trueAttacker != null && trueSourceTicks++ > 0) ? this.trueAttacker : super.func_76346_g();
    }

    @Override
    public Vector3d func_188404_v() {
        // The position always comes from attacker, even when trueAttacker is set, and is null when
        // there is no attacker.
        return attacker != null ? attacker.func_213303_ch() : null;
    }
}
