// Stand-in for the game: MobEffects.
package net.minecraft.init;

public class MobEffects extends net.minecraft.potion.Effects {
}
