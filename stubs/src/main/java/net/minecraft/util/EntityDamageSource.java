// Stand-in for the game: EntityDamageSource.
package net.minecraft.util;

public class EntityDamageSource extends net.minecraft.util.DamageSource {
}
