// Stand-in for the game: the sounds a block makes, with their volume and pitch.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_185849_b = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType field_185850_c = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType field_185851_d = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_185852_e = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType field_185853_f = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType field_185854_g = new SoundType("wool", 1.0F, 1.0F);
    public static final SoundType field_185855_h = new SoundType("sand", 1.0F, 1.0F);
    public static final SoundType field_185856_i = new SoundType("snow", 1.0F, 1.0F);

    private final float volume;
    private final float pitch;
    private final SoundEvent placeSound;
    private final SoundEvent breakSound, stepSound, hitSound, fallSound;

    /**
     * The game's constructor takes the five sound events themselves; this one makes new events
     * named from the given name.
     */
    public SoundType(String name, float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = new SoundEvent(new ResourceLocation("block." + name + ".place"));
        this.breakSound = new SoundEvent(new ResourceLocation("block." + name + ".break"));
        this.stepSound = new SoundEvent(new ResourceLocation("block." + name + ".step"));
        this.hitSound = new SoundEvent(new ResourceLocation("block." + name + ".hit"));
        this.fallSound = new SoundEvent(new ResourceLocation("block." + name + ".fall"));
    }

    public float func_185843_a() {
        return volume;
    }

    public float func_185847_b() {
        return pitch;
    }


    public SoundEvent func_185841_e() {
        return placeSound;
    }

    public SoundEvent func_185845_c() {
        return breakSound;
    }

    public SoundEvent func_185844_d() {
        return stepSound;
    }

    public SoundEvent func_185846_f() {
        return hitSound;
    }

    public SoundEvent func_185842_g() {
        return fallSound;
    }
}
