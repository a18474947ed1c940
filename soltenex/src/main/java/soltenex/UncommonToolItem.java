/*
 * A tool made from the given material on top of the modal tool base, marked as an ability item.
 */
package soltenex;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class UncommonToolItem extends BaseModalTool implements IAbilityItem {
    public UncommonToolItem(Item.ToolMaterial material) {
        super(material);
    }

    /**
     * Returns uncommon rarity for every stack, whatever its contents.
     */
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.UNCOMMON;
    }
}
