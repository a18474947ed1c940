// Stand-in for the game: damage dealt directly by an entity.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class EntityDamageSource extends DamageSource {
    protected final Entity field_76386_o;

    public EntityDamageSource(String damageType, Entity source) {
        super(damageType);
        this.field_76386_o = source;
    }

    @Override
    public Entity func_76346_g() {
        return field_76386_o;
    }

    @Override
    public Entity func_76364_f() {
        return field_76386_o;
    }

    @Override
    public Vector3d func_188404_v() {
        return field_76386_o == null ? null : field_76386_o.func_213303_ch();
    }

    /** "death.attack.<type>" naming the victim and this source's entity. */
    @Override
    public ITextComponent func_151519_b(LivingEntity victim) {
        // The game uses the ".item" message when the attacker holds a renamed item; this stub
        // never does.
        return new TranslationTextComponent("death.attack." + field_76373_n, victim.func_145748_c_(), field_76386_o.func_145748_c_());
    }
}
