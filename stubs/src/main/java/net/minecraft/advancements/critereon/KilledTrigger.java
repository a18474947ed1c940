// Stand-in for the game: the advancement trigger fired when a player killed an entity.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class KilledTrigger {
    /** No advancement listens in the stand-in (none are loaded), so firing grants nothing. */
    public void func_192211_a(EntityPlayerMP player, Entity entity, DamageSource source) {
    }
}
