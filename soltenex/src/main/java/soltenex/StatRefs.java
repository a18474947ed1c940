package soltenex;

import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;

/**
 * The player statistics the mod compares.
 */
public final class StatRefs
{
    /** Deaths. */
    public static final Stat<?> statA = Stats.field_199092_j.func_199076_b(Stats.field_188069_A);
    /** Mobs killed. */
    public static final Stat<?> statB = Stats.field_199092_j.func_199076_b(Stats.field_188070_B);
    /** Players killed. */
    public static final Stat<?> statC = Stats.field_199092_j.func_199076_b(Stats.field_75932_A);
    /** Damage dealt. */
    public static final Stat<?> statD = Stats.field_199092_j.func_199076_b(Stats.field_188111_y);
    /** Damage taken. */
    public static final Stat<?> statE = Stats.field_199092_j.func_199076_b(Stats.field_188112_z);

    /**
     * No instances; each stat reference above is built once, when the class initializes, and
     * shared by every caller.
     */
    private StatRefs()
    {
    }
}
