/*
 * Defines a sword item base that keeps its own registry name and two flags set once through
 * interface calls. One flag, together with EntityHelper.isSearchTab, decides whether the item
 * appears in a given item group. The other flag is reported by isHidden. func_150895_a adds a
 * single stack of the item only when isInCreativeTab agrees.
 */
package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class ModSwordItem extends SwordItem implements ItemTabVisibility, RegistryEntry<Item> {
	private ResourceLocation registryName;
	/**
	 * Starts true, and only hideFromCreativeTab changes it, to false; no method sets it back.
	 */
	private boolean creativeTabVisible = true;
	/**
	 * Set to true by setHidden and read by isHidden; nothing clears it.
	 */
	private boolean glowing = false;

	@Override
	public ResourceLocation getEntryName() {
		return this.registryName;
	}

	@Override
	public Item setEntryName(ResourceLocation registryName) {
		this.registryName = registryName;
		return this;
	}
	

	@Override
	public void hideFromCreativeTab() {
		this.creativeTabVisible = false;
	}

	@Override
	public void setHidden() {
		this.glowing = true;
	}

	@Override
	public boolean isHidden() {
		return this.glowing;
	}

	@Override
	public boolean isInCreativeTab(ItemGroup itemGroup) {
		// Both must hold: a hidden item is left out of every group, and a visible one shows only
		// where isSearchTab accepts the group.
		return this.creativeTabVisible && EntityHelper.isSearchTab(itemGroup);
	}
	
	@Override
	protected String func_195935_o() {
		// Gives an empty string whenever EntityHelper.isLocationEnabled rejects this item, so the
		// superclass value is used only when it accepts it.
		if(!EntityHelper.isLocationEnabled(this)) return "";
		else return super.func_195935_o();
	}
	
	public ModSwordItem(IItemTier tier, float attackDamage, float attackSpeed, Properties properties) {
		// The cast truncates the damage toward zero, so 6.7f becomes 6 and any fraction is lost.
		super(tier, (int) attackDamage, attackSpeed, properties);
	}
	
	@Override
    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		// Adds at most one stack of this item, with the default count, and only for groups that
		// isInCreativeTab accepts.
		if (this.isInCreativeTab(group))
			items.add(new ItemStack(this));
    }

}
