// Stand-in for the game: the vanilla status effects under their 1.12 holder name.
package net.minecraft.init;

public class MobEffects extends net.minecraft.potion.Effects {
}
