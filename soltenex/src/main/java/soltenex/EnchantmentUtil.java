package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Both lists are built once when the class loads, from whatever the enchantment registry holds at
 * that moment.
 */
public final class EnchantmentUtil {

	public static List<Enchantment> enchantments = new ArrayList();
	public static List<Enchantment> filteredEnchantments = new ArrayList();
	
	static {
		
		for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
			if (enchantment != null) {
				enchantments.add(enchantment);
			}
		}
		
		filteredEnchantments.addAll(enchantments);
		
		// The loop walks backwards so remove(i) never shifts an index that is still to be visited.
		for (int i = filteredEnchantments.size() - 1; i >= 0; --i) {
			Enchantment enchantment = filteredEnchantments.get(i);
			
			if (enchantment == Enchantments.field_190940_C) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_190941_k) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_151369_A) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_151370_z) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_185311_w) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_185310_v) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_191530_r) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_77334_n) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_180313_o) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_180312_n) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_185303_l) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_92091_k) {
				filteredEnchantments.remove(i);
				continue;
			} else if (enchantment == Enchantments.field_180310_c) {
				filteredEnchantments.remove(i);
				continue;
			}
			
			// Anything whose type differs from RandomHolder.ENCHANTABLE_TYPE is also dropped, so
			// the restricted pool holds only that type.
			if (!enchantment.field_77351_y.equals(RandomHolder.ENCHANTABLE_TYPE)) {
				filteredEnchantments.remove(i);
				continue;
			}
		}
		
	}
	
	public static void addRandomEnchantment(ItemStack stack, int factor) {
		addRandomEnchantment(stack, factor, false);
	}
	
	/**
	 * Adds a random enchantment to the specified stack.
	 * @param stack the stack to enchant
	 * @param factor It will try to get an enchantment with level being equal to this. If this value is larger than the enchantment's max level, it will try to get the max lvl instead.
	 * @param restrict whether to pick only from the filtered enchantments
	 */
	public static void addRandomEnchantment(ItemStack stack, int factor, boolean restrict) {
		
		// An empty stack, or no registered enchantments, leaves the stack unchanged.
		if (enchantments.isEmpty() || stack.func_190926_b()) {
			return;
		}
		
		Enchantment enchantment = null;
		
		if (!restrict) {
			enchantment = enchantments.get(RandomHolder.rand.nextInt(enchantments.size()));
		} else {
			
			int offset = filteredEnchantments.size() - 1;
			if (offset <= 0) {
				enchantment = filteredEnchantments.get(0);
			} else {
				enchantment = filteredEnchantments.get(RandomHolder.rand.nextInt(offset + 1));
			}
		}
		
		int maxLvl = enchantment.func_77325_b();
		
		// A max level of 1 stays 1, and anything above 1 is raised to 10. So factor 7 on an
		// enchantment whose max is 5 still gives level 7. A factor below 1 is not raised.
		if (maxLvl < 1) {
			maxLvl = 1;
		} else if (maxLvl > 1) {
			maxLvl = 10;
		}
		
		if (factor > maxLvl) {
			factor = maxLvl;
		}
		
		Map<Enchantment, Integer> newEnchants = EnchantmentHelper.func_82781_a(stack);
		// put replaces any level the stack already had for this enchantment.
		newEnchants.put(enchantment, factor);
		EnchantmentHelper.func_82782_a(newEnchants, stack);
	}
	
	/**
	 * Tries to combine toStack's enchantments into fromStack. If this operation fails, fromStack keeps its original enchantments.
	 * @param fromStack the stack that receives the enchantments
	 * @param toStack the stack whose enchantments are added
	 * @return If success, then the fromStack, else empty.
	 */
	public static ItemStack combineEnchantments(ItemStack fromStack, ItemStack toStack) {
		
		EntityHelper.getOrCreateTagCompound(fromStack);
		
		int maxLvl = 10;
		
		// The names are crossed: toEnchants holds fromStack's enchantments (the result), and
		// fromEnchants holds toStack's (the incoming ones).
		Map<Enchantment, Integer> toEnchants = EnchantmentHelper.func_82781_a(fromStack);
		Map<Enchantment, Integer> fromEnchants = EnchantmentHelper.func_82781_a(toStack);
		
		boolean success = false;
		boolean fail = false;
		
		Item fromTool = fromStack.func_77973_b();
		Item toTool = toStack.func_77973_b();
		
		boolean allowAll = false;
		
		// allowAll skips only the per-item applicability test. The compatibility check below still
		// runs.
		if (fromTool instanceof MultiModeShears) {
			allowAll = toTool instanceof MultiModeShears || toTool instanceof SandstarSwordItem || toTool instanceof SandstarSwordPlusItem || toTool instanceof SickleItem || toTool instanceof SickleItem || toTool instanceof RareSwordItem || toTool instanceof ScytheItem || toTool instanceof RareTierItem;
		} else if (fromTool instanceof ArmorItem) {
			allowAll = toTool instanceof ArmorItem;
		}
		
		for (Enchantment enchantment : fromEnchants.keySet()) {
			
			if (enchantment == null) {
				continue;
			}
			
			// first check if the enchant already exists on fromStack
			int inLvl = toEnchants.containsKey(enchantment) ? toEnchants.get(enchantment).intValue() : 0;
			int outLvl = fromEnchants.get(enchantment);
			
			// if they are equal, then add +1, else take the maximum
			outLvl = inLvl == outLvl ? outLvl + 1 : Math.max(outLvl, inLvl);
			
			boolean applicable = allowAll ? true : enchantment.func_92089_a(fromStack);
			
			// One incompatible enchantment already in the result rejects the incoming one.
			// Enchantments accepted earlier in this loop count as well.
			for (Enchantment checkedEnchant : toEnchants.keySet()) {
				if (checkedEnchant != enchantment) {
					if (!enchantment.func_191560_c(checkedEnchant)) {
						applicable = false;
						break;
					}
				}
			}
			
			if (!applicable) {
				fail = true;
				continue;
			}
			
			success = true;
			
			if (outLvl > maxLvl) {
				outLvl = maxLvl;
			}
			
			toEnchants.put(enchantment, outLvl);
		}
		
		// Empty is returned only when every incoming enchantment was rejected. If toStack has
		// none, fromStack is rewritten and returned.
		if (fail && !success) {
			return BlockCategories.EMPTY;
		}
		
		EnchantmentHelper.func_82782_a(toEnchants, fromStack);
		return fromStack;
	}

}
