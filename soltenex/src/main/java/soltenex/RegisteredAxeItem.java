/*
 * Base class for axe items that carry their own registry name and control their creative-tab
 * listing and enchantment glint. An item is listed only when its visibility flag is still set and
 * EntityHelper.isSearchTab accepts the group; hideFromCreativeTab clears that flag for good. The
 * separate flag set by setHidden is reported by isHidden but does not change the listing.
 */
package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class RegisteredAxeItem extends AxeItem implements ItemTabVisibility, RegistryEntry<Item> {

	private ResourceLocation registryName;
	/**
	 * Items stay visible in creative groups until hideFromCreativeTab is called, and the flag cannot be
	 * reset.
	 */
	private boolean visibleInGroups = true;

	@Override
	public ResourceLocation getEntryName() {
		return registryName;
	}

	@Override
	public Item setEntryName(ResourceLocation name) {
		this.registryName = name;
		return this;
	}
	
	@Override
	public void hideFromCreativeTab() {
		this.visibleInGroups = false;
	}
	
	private boolean special = false; 
	
	@Override
	public void setHidden() {
		this.special = true;
	}

	@Override
	public boolean isHidden() {
		return this.special;
	}
	
	@Override
	public boolean isInCreativeTab(ItemGroup group) {
		return visibleInGroups && EntityHelper.isSearchTab(group);
	}
	
	@Override
	protected String func_195935_o() {
		// Returns an empty string when EntityHelper.isLocationEnabled rejects this item, instead
		// of the inherited result.
		if(!EntityHelper.isLocationEnabled(this)) {
			return "";
		}
		return super.func_195935_o();
	}
	
	public RegisteredAxeItem(IItemTier tier, float attackSpeedIn, float attackDamageIn, Item.Properties builderIn) {
		super(tier, attackSpeedIn, attackDamageIn, builderIn);
	}
	
	@Override
	public void func_150895_a(ItemGroup itemIn, NonNullList<ItemStack> items) {
		// Adds at most one plain stack, and only to groups that isInCreativeTab accepts.
		if(this.isInCreativeTab(itemIn)) {
			items.add(new ItemStack(this));
		}
	}
	

	/** Whether an enchanted stack shows the enchantment glint. */
	public boolean hasGlint() {
		return true;
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		// A subclass can switch the glint off by overriding hasGlint; otherwise the inherited rule
		// decides.
		return this.hasGlint() && super.func_77636_d(stack);
	}
}
