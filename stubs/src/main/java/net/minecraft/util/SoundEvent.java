// Stand-in for the game: a sound, known by its name.
package net.minecraft.util;

public class SoundEvent extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.util.SoundEvent> {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation func_187503_a() {
        return name;
    }

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
