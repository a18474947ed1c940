package soltenex;

import net.minecraft.item.AxeItem;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class RegisteredAxeItem extends AxeItem implements SpecialItem, RegistryEntry<Item> {

	private ResourceLocation registryName;
	/**
	 * Items stay visible in creative groups until hideInGroups is called, and the flag cannot be
	 * reset.
	 */
	private boolean visibleInGroups = true;

	@Override
	public ResourceLocation getRegistryKey() {
		return registryName;
	}

	@Override
	public Item setRegistryKey(ResourceLocation name) {
		this.registryName = name;
		return this;
	}
	
	@Override
	public void hideInGroups() {
		this.visibleInGroups = false;
	}
	
	private boolean special = false; 
	
	@Override
	public void setSpecial() {
		this.special = true;
	}

	@Override
	public boolean isSpecial() {
		return this.special;
	}
	
	@Override
	public boolean shouldShowIn(ItemGroup group) {
		// Both this item's own flag and the group check must pass for the item to be listed.
		return visibleInGroups && EntityHelper.isInGroup(group);
	}
	
	@Override
	protected String func_195935_o() {
		// When the mode is off, the translation key is empty.
		if(!EntityHelper.isModeEnabled(this)) {
			return "";
		}
		return super.func_195935_o();
	}
	
	public RegisteredAxeItem(IItemTier tier, float attackSpeedIn, float attackDamageIn, Item.Properties builderIn) {
		super(tier, attackSpeedIn, attackDamageIn, builderIn);
	}
	
	/**
	 * At most one plain stack is listed per group.
	 */
	@Override
	public void func_150895_a(ItemGroup itemIn, NonNullList<ItemStack> items) {
		if(this.shouldShowIn(itemIn)) {
			items.add(new ItemStack(this));
		}
	}
	
}
