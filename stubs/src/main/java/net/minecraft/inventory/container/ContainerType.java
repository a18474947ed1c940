// Stand-in for the game: ContainerType, the kind of a container, which builds one on the client side.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;

public class ContainerType<T extends net.minecraft.inventory.container.Container> extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<net.minecraft.inventory.container.ContainerType<?>>
        implements net.minecraftforge.common.extensions.IForgeContainerType<T> {
    private final IFactory<T> factory;

    public ContainerType() {
        this(null);
    }

    public ContainerType(IFactory<T> factory) {
        this.factory = factory;
    }

    /** A container of this kind for the window id and the player's inventory. */
    public T func_221506_a(int windowId, PlayerInventory inventory) {
        return factory.create(windowId, inventory);
    }

    @Override
    public T create(int windowId, PlayerInventory inventory, net.minecraft.network.PacketBuffer extraData) {
        if (factory instanceof net.minecraftforge.fml.network.IContainerFactory) {
            return ((net.minecraftforge.fml.network.IContainerFactory<T>) factory).create(windowId, inventory, extraData);
        }
        return func_221506_a(windowId, inventory);
    }

    public interface IFactory<T extends net.minecraft.inventory.container.Container> {
        T create(int windowId, PlayerInventory inventory);
    }
}
