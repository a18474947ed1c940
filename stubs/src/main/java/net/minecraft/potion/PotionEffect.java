// Stand-in for the game: PotionEffect.
package net.minecraft.potion;

public class PotionEffect extends net.minecraft.potion.EffectInstance {
}
