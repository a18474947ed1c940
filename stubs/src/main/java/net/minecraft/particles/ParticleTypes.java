// Stand-in for the game: the vanilla particle kinds.
package net.minecraft.particles;

/**
 * Each kind is given its registry name here but is entered in no registry.
 */
public class ParticleTypes {
    public static final BasicParticleType field_197609_b = basic("angry_villager");
    public static final BasicParticleType field_197622_o = basic("enchanted_hit");
    public static final BasicParticleType field_197633_z = basic("heart");
    public static final BasicParticleType field_197601_L = basic("smoke");

    private static BasicParticleType basic(String name) {
        BasicParticleType type = new BasicParticleType();
        type.setRegistryName("minecraft", name);
        return type;
    }
}
