// Stand-in for the game: EnumParticleTypes.
package net.minecraft.util;

public enum EnumParticleTypes {
    ;
}
