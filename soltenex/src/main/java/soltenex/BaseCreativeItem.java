package soltenex;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * A <code>BaseCreativeItem</code> extends
 * {@link net.minecraft.item.Item Item} and implements
 * {@link ItemTabVisibility}.
 */
public abstract class BaseCreativeItem extends Item implements ItemTabVisibility, RegistryEntry<Item> {

	/**
	 * The item registry name.
	 */
	private ResourceLocation registryName;

	/**
	 * If the item is visible in the creative.
	 */
	private boolean visibleInCreative = true;

	/**
	 * If the item is hidden.
	 */
	private boolean hidden = false;

	@Override
	public ResourceLocation getEntryName() {
		return registryName;
	}

	@Override
	public Item setEntryName(ResourceLocation name) {
		registryName = name;
		return this;
	}

	@Override
	public void hideFromCreativeTab() {
		visibleInCreative = false;
	}

	@Override
	public void setHidden() {
		hidden = true;
	}

	@Override
	public boolean isHidden() {
		return hidden;
	}

	@Override
	public boolean isInCreativeTab(ItemGroup group) {
		// Shown only when not hidden by hideFromCreativeTab and the group itself passes
		// EntityHelper.isSearchTab; both must hold.
		return visibleInCreative && EntityHelper.isSearchTab(group);
	}

	@Override
	protected String func_195935_o() {
		// Items without a translation report an empty key instead of the default one.
		if(!EntityHelper.isLocationEnabled(this)) return "";
		return super.func_195935_o();
	}

	/**
	 * Constructs a new <code>BaseCreativeItem</code> instance.
	 *
	 * @param properties the properties
	 */
	public BaseCreativeItem(Properties properties) {
		super(properties);
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list) {
		// Adds at most one stack, and only when isInGroup allows it for this group.
		if(isInCreativeTab(group)) {
			list.add(new ItemStack(this));
		}
	}

}
