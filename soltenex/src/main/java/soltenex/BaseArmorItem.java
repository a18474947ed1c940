/*
 * Adds nothing to ArmorItem. It passes material, slot and properties on unchanged, so the mod's
 * armour pieces share one base type.
 */
package soltenex;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;

/**
 * The base of the mod's armour pieces.
 */
public class BaseArmorItem extends ArmorItem
{
    public BaseArmorItem(IArmorMaterial material, EquipmentSlotType slot, Item.Properties properties)
    {
        super(material, slot, properties);
    }
}
