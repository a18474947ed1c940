// Stand-in for the game: an armour material: durability and protection per slot, enchantability,
// equip sound, name and toughness.
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.SoundEvent;

public interface IArmorMaterial {
    int func_200896_a(EquipmentSlotType slot);

    int func_200902_b(EquipmentSlotType slot);

    int func_200900_a();

    SoundEvent func_200899_b();

    String func_200897_d();

    float func_200901_e();
}
