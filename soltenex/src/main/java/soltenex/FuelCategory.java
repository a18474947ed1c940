/*
 * Holds five fixed values set in the constructor and returns each one unchanged from one of the
 * IItemTier methods, so each instance is one tool tier.
 */
package soltenex;

import net.minecraft.item.IItemTier;

/**
 * A tool material of the mod: harvest level, uses, mining speed, damage bonus and enchantability.
 */
public class FuelCategory implements IItemTier {

	private final int harvestLevel;
	private final int maxUses;
	private final float efficiency;
	private final float attackDamage;
	private final int enchantability;

	/**
	 * Arguments start with harvestLevel, but it is func_200925_d, not the first getter, that
	 * returns it.
	 */
	public FuelCategory(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability) {
		this.harvestLevel = harvestLevel;
		this.maxUses = maxUses;
		this.efficiency = efficiency;
		this.attackDamage = attackDamage;
		this.enchantability = enchantability;
	}

	@Override
	public int func_200926_a() {
		return maxUses;
	}

	@Override
	public float func_200928_b() {
		return efficiency;
	}

	@Override
	public float func_200929_c() {
		return attackDamage;
	}

	@Override
	public int func_200925_d() {
		return harvestLevel;
	}

	@Override
	public int func_200927_e() {
		return enchantability;
	}
}
