// Stand-in for the game: a player's inventory (1.16 name); its player field is typed for 1.16 code.
package net.minecraft.entity.player;

public class PlayerInventory extends InventoryPlayer {
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) {
        super(player);
        this.field_70458_d = player;
    }
}
