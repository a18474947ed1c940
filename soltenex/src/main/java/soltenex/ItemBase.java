package soltenex;

import net.minecraft.item.Item;

/**
 * An item of the older kind, made without settings; ModItems names it and gives it its tab.
 */
public class ItemBase extends Item {
}
