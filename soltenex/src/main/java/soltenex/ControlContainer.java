package soltenex;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ContainerType;

/**
 * A paged container worked by two buttons: the left one turns a page back, the right one a page
 * on, each shown only while there is a page that way.
 */
public class ControlContainer extends PagedContainer
{
	public ControlContainer(PlayerEntity player, ContainerType<?> containerType, int windowId)
	{
		super(player, containerType, windowId);
	}

	/**
	 * The page moves first and then onPageChanged runs, so it always sees the new page.
	 */
	public void toggleLeft()
	{
		this.previousPage();
		this.onPageChanged();
	}

	public void toggleRight()
	{
		this.nextPage();
		this.onPageChanged();
	}

	/**
	 * The button shows only while a page exists in that direction.
	 */
	public boolean isLeftEnabled()
	{
		return this.hasPreviousPage();
	}

	public boolean isRightEnabled()
	{
		return this.hasNextPage();
	}
}
