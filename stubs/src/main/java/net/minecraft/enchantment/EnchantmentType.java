// Stand-in for the game: the kinds of item an enchantment can go on.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public enum EnchantmentType implements EnumEnchantmentType {
    ARMOR, ARMOR_FEET, ARMOR_LEGS, ARMOR_CHEST, ARMOR_HEAD, WEAPON, DIGGER, FISHING_ROD, TRIDENT, BREAKABLE, BOW, WEARABLE,
    CROSSBOW, VANISHABLE;

    public boolean func_77557_a(Item item) {
        switch (this) {
            case ARMOR:
            case WEARABLE:
                return item instanceof ItemArmor;
            case ARMOR_FEET:
                return armorIn(item, EquipmentSlotType.FEET);
            case ARMOR_LEGS:
                return armorIn(item, EquipmentSlotType.LEGS);
            case ARMOR_CHEST:
                return armorIn(item, EquipmentSlotType.CHEST);
            case ARMOR_HEAD:
                return armorIn(item, EquipmentSlotType.HEAD);
            case WEAPON:
                return item instanceof ItemSword;
            case DIGGER:
                return item instanceof ItemTool;
            case BREAKABLE:
            case VANISHABLE:
                return item.func_77645_m();
            case BOW:
                return item instanceof ItemBow;
            // Fishing rod, trident and crossbow types match no item in this stub, unlike the game,
            // which matches those items.
            default:
                return false;
        }
    }

    private static boolean armorIn(Item item, EquipmentSlotType slot) {
        return item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == slot.toEntityEquipmentSlot();
    }
}
