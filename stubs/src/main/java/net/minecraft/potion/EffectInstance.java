// Stand-in for the game: EffectInstance.
package net.minecraft.potion;

public class EffectInstance {
}
