package soltenex;

import net.minecraft.inventory.container.INamedContainerProvider;

/**
 * A container of the mod that opens itself for a player: its title and a fresh container of its
 * kind for the window id.
 */
public interface ModContainerProvider extends INamedContainerProvider
{
}
