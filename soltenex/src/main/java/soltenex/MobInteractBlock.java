package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/**
 * A block whose item a player can feed to a creature (see KemonoEventHandler.useItemOnEntity).
 */
public interface MobInteractBlock
{
    /** Feeds the stack to the creature; true when it was taken. */
    boolean feedEntity(ItemStack stack, PlayerEntity player, LivingEntity entity);
}
