/*
 * An item that reports a fixed burn time of 100 for any stack.
 */
package soltenex;

import net.minecraft.item.ItemStack;

public class BurnableItem extends ItemBase {
    public int getItemBurnTime(ItemStack itemStack) {
        return 100;
    }
}
