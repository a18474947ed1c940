// Stand-in for the game: the advancement trigger fired when a player tamed an animal.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.EntityPlayerMP;

public class TameAnimalTrigger {
    /** No advancement listens in the stand-in (none are loaded), so firing grants nothing. */
    public void func_193178_a(EntityPlayerMP player, AnimalEntity animal) {
    }
}
