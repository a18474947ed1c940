// Stand-in for the game: an effect active on an entity (1.16 name of PotionEffect).
package net.minecraft.potion;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectInstance extends PotionEffect {
    public EffectInstance(Effect effect) {
        this(effect, 0, 0);
    }

    public EffectInstance(Effect effect, int duration) {
        this(effect, duration, 0);
    }

    public EffectInstance(Effect effect, int duration, int amplifier) {
        super(effect, duration, amplifier);
    }

    @Override
    public Effect func_188419_a() {
        return (Effect) super.func_188419_a();
    }

    /** Writes the effect's registry name, level and remaining duration. */
    public CompoundNBT func_82719_a(CompoundNBT nbt) {
        // The game stores Id as the effect's numeric id in a byte, not its name.
        nbt.func_74778_a("Id", func_188419_a().getRegistryName().toString());
        nbt.func_74774_a("Amplifier", (byte) func_76458_c());
        nbt.func_74768_a("Duration", func_76459_b());
        return nbt;
    }

    /** Reads what func_82719_a wrote; null when the effect is not registered. */
    public static EffectInstance func_82722_b(CompoundNBT nbt) {
        Effect effect = ForgeRegistries.POTIONS.getValue(new ResourceLocation(nbt.func_74779_i("Id")));
        return effect == null ? null : new EffectInstance(effect, nbt.func_74762_e("Duration"), nbt.func_74771_c("Amplifier"));
    }
}
