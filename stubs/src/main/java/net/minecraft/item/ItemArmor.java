// Stand-in for the game: ItemArmor.
package net.minecraft.item;

public class ItemArmor extends net.minecraft.item.Item {
    public enum ArmorMaterial implements net.minecraft.item.IArmorMaterial {
    }
}
