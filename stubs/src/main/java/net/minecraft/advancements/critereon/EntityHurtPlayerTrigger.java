// Stand-in for the game: the advancement trigger fired when an entity hurt a player.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class EntityHurtPlayerTrigger {
    /** No advancement listens in the stand-in (none are loaded), so firing grants nothing. */
    public void func_192200_a(EntityPlayerMP player, DamageSource source, float dealt, float taken, boolean blocked) {
    }
}
