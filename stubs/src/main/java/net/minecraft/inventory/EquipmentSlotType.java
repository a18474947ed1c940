// Stand-in for the game: EquipmentSlotType.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    ;
}
