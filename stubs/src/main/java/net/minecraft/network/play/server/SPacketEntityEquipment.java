// Stand-in for the game: tells clients what an entity holds or wears in one slot.
package net.minecraft.network.play.server;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;

public class SPacketEntityEquipment implements IPacket<INetHandler> {
    private int entityID;
    private EntityEquipmentSlot equipmentSlot;
    private ItemStack itemStack;

    public SPacketEntityEquipment(int entityID, EntityEquipmentSlot equipmentSlot, ItemStack itemStack) {
        this.entityID = entityID;
        this.equipmentSlot = equipmentSlot;
        this.itemStack = itemStack;
    }

    // The stack is only handed over in memory; encoding stacks is not part of the stand-in.
    @Override
    public void func_148837_a(PacketBuffer buf) {
        entityID = buf.func_150792_a();
        equipmentSlot = EntityEquipmentSlot.values()[buf.func_150792_a()];
    }

    @Override
    public void func_148840_b(PacketBuffer buf) {
        buf.func_150787_b(entityID);
        buf.func_150787_b(equipmentSlot.ordinal());
    }

    // The client's world is not simulated: receiving it changes nothing.
    @Override
    public void func_148833_a(INetHandler handler) {
    }
}
