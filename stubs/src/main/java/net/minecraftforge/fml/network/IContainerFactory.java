// Stand-in for the game: Forge's container factory, which also reads the data the server sent along.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

public interface IContainerFactory<T extends Container> extends ContainerType.IFactory<T> {
    T create(int windowId, PlayerInventory inventory, PacketBuffer data);

    @Override
    default T create(int windowId, PlayerInventory inventory) {
        return create(windowId, inventory, null);
    }
}
