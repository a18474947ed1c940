// Stand-in for the game: the advancement triggers the game fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.EntityHurtPlayerTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;

/**
 * Only six of the game's triggers, none registered by id as the game does.
 */
public class CriteriaTriggers {
    public static final KilledTrigger field_192122_b = new KilledTrigger();
    public static final InventoryChangeTrigger field_192125_e = new InventoryChangeTrigger();
    public static final PlayerHurtEntityTrigger field_192127_g = new PlayerHurtEntityTrigger();
    public static final EntityHurtPlayerTrigger field_192128_h = new EntityHurtPlayerTrigger();
    public static final TameAnimalTrigger field_193136_w = new TameAnimalTrigger();
    public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
