/*
 * A paged container menu for one player, where every constructor and factory ends in the
 * two-argument constructor, with the container id defaulting to 0. That constructor reads the
 * player's shear data and keeps it in basket only when it is valid. createFromNetwork ignores the
 * buffer and takes the player from the inventory.
 */
package soltenex;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.PacketBuffer;

public final class FruitMenu extends PagedContainer {
	
	public NbtHelper.PlayerShearData basket;
	
	@Override
	public Container createMenu(int containerId, PlayerInventory playerInventory, PlayerEntity player) {
		return new FruitMenu(player, containerId);
	}
	
	public static FruitMenu createFromNetwork(int containerId, PlayerInventory playerInventory, PacketBuffer byteBuf) {
		// The buffer is not read; the player comes from the inventory's field_70458_d.
		return create(playerInventory.field_70458_d, containerId);
	}
	
	public static FruitMenu create(PlayerEntity player) {
		// Uses container id 0.
		return create(player, 0);
	}
	
	public static FruitMenu create(PlayerEntity player, int containerId) {
		return new FruitMenu(player, containerId);
	}
	
	public FruitMenu(PlayerEntity player) {
		this(player, 0);
	}
	
	public FruitMenu(PlayerEntity player, int containerId) {
		super(player, ContainerTypes.FRUIT_MENU, containerId);
		
		// basket stays null when there is no player or the player's shear data is not valid; readers
		// must check for null.
		if (player != null) {
			NbtHelper.PlayerShearData s = NbtHelper.getShearData(player);
			if (s.isValid()) {
				basket = s;
			}
		}
	}
	
}
