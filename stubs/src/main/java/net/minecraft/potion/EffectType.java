// Stand-in for the game: EffectType.
package net.minecraft.potion;

public enum EffectType {
    ;
}
