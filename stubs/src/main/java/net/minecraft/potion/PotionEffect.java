// Stand-in for the game: an effect active on an entity, with its remaining duration and level,
// under its 1.12 name. EffectInstance (its 1.16 name) extends it.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class PotionEffect {
    private final Potion potion;
    private int field_76460_b;
    private int amplifier;

    public PotionEffect(Potion potion, int duration) {
        this(potion, duration, 0);
    }

    public PotionEffect(Potion potion, int duration, int amplifier) {
        this.potion = potion;
        this.field_76460_b = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() {
        return potion;
    }

    public int func_76459_b() {
        return field_76460_b;
    }

    public int func_76458_c() {
        return amplifier;
    }

    public String func_76453_d() {
        return potion.func_76393_a();
    }

    /** Merges a new instance of the same effect: a higher level wins, else a longer duration. */
    public boolean func_199308_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            field_76460_b = other.field_76460_b;
            return true;
        }
        if (other.amplifier == amplifier && other.field_76460_b > field_76460_b) {
            field_76460_b = other.field_76460_b;
            return true;
        }
        return false;
    }

    /** Counts one tick down, acting on the entity when the effect is due; false once it ran out. */
    public boolean func_76455_a(LivingEntity entity, Runnable onChange) {
        // onChange is never run in this stub; the game runs it when a hidden weaker instance takes
        // over.
        if (field_76460_b > 0) {
            if (potion.func_76397_a(field_76460_b, amplifier)) {
                potion.func_76394_a(entity, amplifier);
            }
            field_76460_b--;
        }
        return field_76460_b > 0;
    }

    @Override
    public String toString() {
        return func_76453_d() + " x " + (amplifier + 1) + ", Duration: " + field_76460_b;
    }
}
