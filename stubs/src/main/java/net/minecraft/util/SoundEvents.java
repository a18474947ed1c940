// Stand-in for the game: the game's sounds that the mod names. Where the game's name of a sound is not
// known here, it is named after its field.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187674_a = register("ambient.cave");
    public static final SoundEvent field_187537_bA = register("entity.experience_orb.pickup");
    public static final SoundEvent field_187571_bR = register("block.grass.break");
    public static final SoundEvent field_187638_cR = register("field_187638_cr");
    public static final SoundEvent field_187656_cX = register("block.lava.ambient");
    public static final SoundEvent field_187659_cY = register("block.lava.extinguish");
    public static final SoundEvent field_187662_cZ = register("block.lava.pop");
    public static final SoundEvent field_187664_bz = register("field_187664_bz");
    public static final SoundEvent field_187693_cj = register("item.hoe.till");
    public static final SoundEvent field_187721_dT = register("entity.player.attack.sweep");
    public static final SoundEvent field_187730_dW = register("field_187730_dw");
    public static final SoundEvent field_187733_dX = register("field_187733_dx");
    public static final SoundEvent field_187739_dZ = register("entity.player.burp");
    public static final SoundEvent field_187763_eJ = register("entity.sheep.shear");
    public static final SoundEvent field_187771_eN = register("item.shovel.flatten");
    public static final SoundEvent field_187810_eg = register("field_187810_eg");
    public static final SoundEvent field_187812_eh = register("field_187812_eh");
    public static final SoundEvent field_187814_ei = register("field_187814_ei");
    public static final SoundEvent field_187918_gr = register("weather.rain");
    public static final SoundEvent field_187919_gs = register("weather.rain.above");
    public static final SoundEvent field_203255_y = register("item.axe.strip");

    /**
     * Only names the sound, while the game also adds each one to its sound registry.
     */
    private static SoundEvent register(String name) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        SoundEvent sound = new SoundEvent(id);
        sound.setRegistryName(id);
        return sound;
    }
}
