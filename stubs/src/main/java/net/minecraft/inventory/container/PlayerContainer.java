// Stand-in for the game: the container of a player's own inventory, which every player has open
// when no other container is.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

public class PlayerContainer extends Container {
    private final PlayerEntity owner;

    public PlayerContainer(PlayerEntity owner) {
        super(null, 0);
        this.owner = owner;
    }

    /**
     * The game's player container accepts any player; this one accepts only its owner.
     */
    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return player == owner;
    }
}
