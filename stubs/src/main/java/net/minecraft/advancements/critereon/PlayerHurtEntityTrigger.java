// Stand-in for the game: the advancement trigger fired when a player hurt an entity.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class PlayerHurtEntityTrigger {
    /** No advancement listens in the stand-in (none are loaded), so firing grants nothing. */
    public void func_192220_a(EntityPlayerMP player, Entity entity, DamageSource source, float dealt, float taken, boolean blocked) {
    }
}
