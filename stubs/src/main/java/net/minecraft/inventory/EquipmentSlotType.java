// Stand-in for the game: the equipment slots of a living entity (1.16 name of EntityEquipmentSlot).
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND, 0, 0), OFFHAND(Group.HAND, 1, 5), FEET(Group.ARMOR, 0, 1), LEGS(Group.ARMOR, 1, 2), CHEST(Group.ARMOR, 2, 3), HEAD(Group.ARMOR, 3, 4);

    public enum Group {
        HAND, ARMOR
    }

    private final Group group;
    private final int index;
    private final int slotIndex;

    EquipmentSlotType(Group group, int index, int slotIndex) {
        this.group = group;
        this.index = index;
        this.slotIndex = slotIndex;
    }

    public Group func_188453_a() {
        return group;
    }

    // The index within its group (armour: feet 0 .. head 3).
    public int func_188454_b() {
        return index;
    }

    public int func_188452_c() {
        return slotIndex;
    }

    public EntityEquipmentSlot toEntityEquipmentSlot() {
        return EntityEquipmentSlot.values()[ordinal()];
    }
}
