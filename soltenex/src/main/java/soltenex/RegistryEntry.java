package soltenex;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A registry entry of the mod that keeps the name it is registered under.
 *
 * @param <T> the kind of entry
 */
public interface RegistryEntry<T>
{
	ResourceLocation getEntryName();

	T setEntryName(ResourceLocation name);

	/**
	 * Names the entry in the mod's namespace: the game's registry name and the kept name are the
	 * same.
	 */
	default T setItemName(String name) {
		// The entry must also be an IForgeRegistryEntry. Otherwise the cast below throws
		// ClassCastException before the kept name is set.
		ResourceLocation location = EntityHelper.createLocation(name);
		((IForgeRegistryEntry<?>) this).setRegistryName(location);
		return setEntryName(location);
	}
}
