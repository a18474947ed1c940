// Stand-in for the game: a status effect (1.16 name of Potion).
package net.minecraft.potion;

public class Effect extends Potion {
    // The liquid colour only tints potions, which the stand-in does not draw.
    protected Effect(EffectType type, int liquidColor) {
        super(type);
    }
}
