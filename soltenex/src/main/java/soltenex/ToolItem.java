package soltenex;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's mining tool: a pickaxe of its tier that keeps its registry name and can be kept out of
 * the creative tabs.
 */
public class ToolItem extends PickaxeItem implements ItemTabVisibility, RegistryEntry<Item> {

	/**
	 * Null until setEntryName is called.
	 */
	private ResourceLocation registryName;
	private boolean visibleInCreativeTab = true;
	/**
	 * Independent of visibleInCreativeTab; this flag only changes what isHidden reports.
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
		visibleInCreativeTab = false;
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
		// Even a visible tool appears only in the groups that EntityHelper.isSearchTab accepts.
		return visibleInCreativeTab && EntityHelper.isSearchTab(group);
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		if (isInCreativeTab(group)) {
			items.add(new ItemStack(this));
		}
	}

	/**
	 * The attack damage is truncated toward zero, e.g. 1.5 becomes 1.
	 */
	public ToolItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
		super(tier, (int) attackDamage, attackSpeed, properties);
	}

	/**
	 * The older form: a pickaxe of the material with a pickaxe's damage and speed.
	 */
	public ToolItem(Item.ToolMaterial material) {
		this(material, 1.0F, -2.8F, new Item.Properties());
	}


	/** Whether an enchanted stack shows the enchantment glint. */
	public boolean hasEnchantGlint() {
		return true;
	}

	@Override
	public boolean func_77636_d(ItemStack stack) {
		// Both tests must pass, so returning false from hasEnchantGlint turns the glint off for
		// every stack.
		return this.hasEnchantGlint() && super.func_77636_d(stack);
	}
}
