package soltenex;

import soltenex.ReflectionHelper.Accessor;

/**
 * Keys to the fields of living things that EntityHelper reads and writes by reflection. A key is
 * null when the game has nothing under its name.
 */
public final class MemberOffset
{
    /** The target a mob has chosen to attack. */
    public static final Accessor attackTargetKey = ReflectionHelper.field(new String[] {"net.minecraft.entity.MobEntity", "net.minecraft.entity.EntityLiving"}, "field_70696_bz");
    /** The anger of a zombie pigman. */
    public static final Accessor aggroKey = ReflectionHelper.field("net.minecraft.entity.monster.EntityPigZombie", "field_70837_d");
    /** The game keeps no flag of its own for hostility. */
    public static final Accessor hostileKey = null;

    /**
     * No instance is made; only the static keys are used. The attack-target key is looked up under
     * either of the two class names given.
     */
    private MemberOffset()
    {
    }
}
