package soltenex;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.common.extensions.IForgeContainerType;

/**
 * The kinds of the mod's containers, each building its container on the client from the data the
 * server sent along.
 */
public final class ContainerTypes
{
	/**
	 * Each factory rebuilds its container on the client from the buffer the server sent. The
	 * registry name is set here, before registration.
	 */
	public static final ContainerType<PetInventoryContainer> PET_CONTAINER = named(IForgeContainerType.create(PetInventoryContainer::fromNetwork), "pet_container");
	public static final ContainerType<FruitMenu> FRUIT_MENU = named(IForgeContainerType.create(FruitMenu::createFromNetwork), "fruit_menu");

	private ContainerTypes()
	{
	}

	/**
	 * Sets the name in place and returns the same object, so it can wrap the field initialisers.
	 */
	private static <T extends ContainerType<?>> T named(T type, String name)
	{
		type.setRegistryName(EntityHelper.createLocation(name));
		return type;
	}
}
