// Stand-in for the game: the equipment slots of a living entity (1.12 name of EquipmentSlotType).
package net.minecraft.inventory;

public enum EntityEquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public enum Type {
        HAND, ARMOR
    }

    public Type func_188453_a() {
        return toEquipmentSlotType().func_188453_a() == EquipmentSlotType.Group.HAND ? Type.HAND : Type.ARMOR;
    }

    public int func_188454_b() {
        return toEquipmentSlotType().func_188454_b();
    }

    public int func_188452_c() {
        return toEquipmentSlotType().func_188452_c();
    }

    public EquipmentSlotType toEquipmentSlotType() {
        return EquipmentSlotType.values()[ordinal()];
    }
}
