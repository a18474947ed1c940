// Stand-in for the game: a status effect under its 1.12 name. Effect (its 1.16 name) extends it,
// so every effect is also a Potion and 1.12 code can hold any effect.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Potion extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Effect> {
    private final EffectType type;

    Potion(EffectType type) {
        this.type = type;
    }

    /** The translation key, e.g. "effect.minecraft.speed". */
    public String func_76393_a() {
        ResourceLocation name = getRegistryName();
        return name == null ? "effect.unknown" : "effect." + name.func_110624_b() + "." + name.func_110623_a();
    }

    /** True for harmful effects. */
    public boolean func_76398_f() {
        return type == EffectType.HARMFUL;
    }

    /** Whether the effect acts this tick, given the remaining duration and amplifier. */
    public boolean func_76397_a(int duration, int amplifier) {
        if (this == Effects.field_76428_l) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        if (this == Effects.field_76436_u) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        // The game also makes hunger act every tick; this stub gives false for it.
        return false;
    }

    /** One tick of the effect on an entity: regeneration heals, poison hurts down to half a heart. */
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (this == Effects.field_76428_l) {
            if (entity.func_110143_aJ() < entity.func_110138_aP()) {
                entity.func_70691_i(1.0F);
            }
        } else if (this == Effects.field_76436_u) {
            if (entity.func_110143_aJ() > 1.0F) {
                entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
            }
        }
    }

    @Override
    public Class<Effect> getRegistryType() {
        return Effect.class;
    }
}
