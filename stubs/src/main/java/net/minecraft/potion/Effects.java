// Stand-in for the game: the vanilla status effects, registered under their names.
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect field_76424_c = register("speed", EffectType.BENEFICIAL, 8171462);
    public static final Effect field_76420_g = register("strength", EffectType.BENEFICIAL, 9643043);
    public static final Effect field_76428_l = register("regeneration", EffectType.BENEFICIAL, 13458603);
    public static final Effect field_76431_k = register("nausea", EffectType.HARMFUL, 5578058);
    public static final Effect field_76440_q = register("blindness", EffectType.HARMFUL, 2039587);
    public static final Effect field_76438_s = register("hunger", EffectType.HARMFUL, 5797459);
    public static final Effect field_76436_u = register("poison", EffectType.HARMFUL, 5149489);
    public static final Effect field_76439_r = register("night_vision", EffectType.BENEFICIAL, 2039713);
    public static final Effect field_76444_x = register("absorption", EffectType.BENEFICIAL, 2445989);
    public static final Effect field_188424_y = register("levitation", EffectType.HARMFUL, 13565951);

    private static Effect register(String name, EffectType type, int color) {
        // Unlike the game, this gives each effect no numeric id and no attribute modifiers, so
        // speed and strength change nothing; it only names and registers it.
        Effect effect = new Effect(type, color).setRegistryName("minecraft", name);
        ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
