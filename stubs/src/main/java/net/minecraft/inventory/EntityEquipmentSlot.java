// Stand-in for the game: EntityEquipmentSlot.
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    ;
    public enum Type {
    }
}
