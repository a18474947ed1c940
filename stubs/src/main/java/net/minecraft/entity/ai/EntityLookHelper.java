// Stand-in for the game: EntityLookHelper.
package net.minecraft.entity.ai;

public class EntityLookHelper {
}
