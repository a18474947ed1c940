package soltenex;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.util.SoundEvent;

/**
 * An armour material of the mod: name, durability factor, the same protection in every slot,
 * enchantability, equip sound, toughness and knockback resistance.
 */
public class IngredientTable implements IArmorMaterial {

	/**
	 * Durability per point of the durability factor, for feet, legs, chest and head.
	 */
	private static final int[] MAX_DAMAGE = {13, 15, 16, 11};

	private final String name;
	private final int durability;
	private final int protection;
	private final int enchantability;
	private final SoundEvent equipSound;
	private final float toughness;
	private final float knockbackResistance;

	/**
	 * Values are kept as given, unchecked; durability is a factor, not a total.
	 */
	public IngredientTable(String name, int durability, int protection, int enchantability, SoundEvent equipSound,
			float toughness, float knockbackResistance) {
		this.name = name;
		this.durability = durability;
		this.protection = protection;
		this.enchantability = enchantability;
		this.equipSound = equipSound;
		this.toughness = toughness;
		this.knockbackResistance = knockbackResistance;
	}

	@Override
	public int func_200896_a(EquipmentSlotType slot) {
		// Scales the slot's base by the factor, e.g. base 16 with durability 15 gives 240; an
		// index outside 0 to 3 throws.
		return MAX_DAMAGE[slot.func_188454_b()] * durability;
	}

	@Override
	public int func_200902_b(EquipmentSlotType slot) {
		// slot is ignored, so every piece gives the same protection.
		return protection;
	}

	@Override
	public int func_200900_a() {
		return enchantability;
	}

	@Override
	public SoundEvent func_200899_b() {
		return equipSound;
	}

	@Override
	public String func_200897_d() {
		return name;
	}

	@Override
	public float func_200901_e() {
		return toughness;
	}

	public float func_230304_f_() {
		return knockbackResistance;
	}
}
