// Stand-in for the game: the advancement trigger fired when a player's inventory changed.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;

public class InventoryChangeTrigger {
    /** No advancement listens in the stand-in (none are loaded), so firing grants nothing. */
    public void func_192208_a(EntityPlayerMP player, InventoryPlayer inventory) {
    }
}
