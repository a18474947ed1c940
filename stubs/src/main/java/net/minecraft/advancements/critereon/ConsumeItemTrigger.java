// Stand-in for the game: the advancement trigger fired when a player ate or drank an item.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ConsumeItemTrigger {
    /** No advancement listens in the stand-in (none are loaded), so firing grants nothing. */
    public void func_193148_a(EntityPlayerMP player, ItemStack stack) {
    }
}
