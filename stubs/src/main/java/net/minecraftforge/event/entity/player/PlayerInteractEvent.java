// Stand-in for the game: events about a player using a hand on something. A listener that
// cancels one sets the result the interaction returns instead.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final Hand hand;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    public PlayerInteractEvent(PlayerEntity player, Hand hand) {
        super(player);
        this.hand = hand;
    }

    public Hand getHand() {
        return hand;
    }

    /** The stack in the interacting hand. */
    public ItemStack getItemStack() {
        return getPlayer().func_184586_b(hand);
    }

    public ActionResultType getCancellationResult() {
        return cancellationResult;
    }

    public void setCancellationResult(ActionResultType result) {
        this.cancellationResult = result;
    }

    /** Posted when a player right-clicks an entity, before the general interaction. */
    @Cancelable
    public static class EntityInteractSpecific extends PlayerInteractEvent {
        private final Entity target;
        private final Vector3d localPos;

        public EntityInteractSpecific(PlayerEntity player, Hand hand, Entity target, Vector3d localPos) {
            super(player, hand);
            this.target = target;
            this.localPos = localPos;
        }

        public Entity getTarget() {
            return target;
        }

        /** Where on the target the click hit, relative to the target's position. */
        public Vector3d getLocalPos() {
            return localPos;
        }
    }

    /** Posted when a player right-clicks an entity. */
    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
