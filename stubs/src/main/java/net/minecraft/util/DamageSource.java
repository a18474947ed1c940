// Stand-in for the game: what hurt an entity, named by its death-message type.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DamageSource {
    /**
     * Only the armour and creative flags are kept on these sources; the game also marks fire and
     * magic damage.
     */
    public static final DamageSource field_76372_a = new DamageSource("inFire");
    public static final DamageSource field_76370_b = new DamageSource("onFire").unblockable();
    public static final DamageSource field_76379_h = new DamageSource("fall").unblockable();
    public static final DamageSource field_76366_f = new DamageSource("starve").unblockable();
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").unblockable().allowedInCreative();
    public static final DamageSource field_76377_j = new DamageSource("generic").unblockable();
    public static final DamageSource field_76376_m = new DamageSource("magic").unblockable();
    public static final DamageSource field_76367_g = new DamageSource("cactus");

    public final String field_76373_n;
    private boolean unblockable;
    private boolean allowedInCreative;

    public DamageSource(String damageType) {
        this.field_76373_n = damageType;
    }

    private DamageSource unblockable() {
        unblockable = true;
        return this;
    }

    private DamageSource allowedInCreative() {
        allowedInCreative = true;
        return this;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new EntityDamageSource("player", player);
    }

    /** The entity ultimately responsible (the shooter of an arrow). */
    public Entity func_76346_g() {
        return null;
    }

    /** The entity that touched the victim (the arrow itself). */
    public Entity func_76364_f() {
        return null;
    }

    /** Where the damage came from, or null. */
    public Vector3d func_188404_v() {
        return null;
    }

    /** True when armour does not reduce this damage. */
    public boolean func_76363_c() {
        return unblockable;
    }

    /** True when it also hurts players in creative mode. */
    public boolean func_76357_e() {
        return allowedInCreative;
    }

    /** "death.attack.<type>" with the victim's name, or the ".player" form naming its attacker. */
    public ITextComponent func_151519_b(LivingEntity victim) {
        LivingEntity attacker = victim.func_94060_bK();
        String key = "death.attack." + field_76373_n;
        return attacker != null
                ? new TranslationTextComponent(key + ".player", victim.func_145748_c_(), attacker.func_145748_c_())
                : new TranslationTextComponent(key, victim.func_145748_c_());
    }
}
