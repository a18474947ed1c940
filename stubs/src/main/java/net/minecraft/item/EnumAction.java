// Stand-in for the game: the 1.12 name of how an item is used over time. Its values are those of
// UseAction (the 1.16 enum, which implements this), so both generations compare the same objects.
package net.minecraft.item;

public interface EnumAction {
    EnumAction NONE = UseAction.NONE;
    EnumAction EAT = UseAction.EAT;
    EnumAction DRINK = UseAction.DRINK;
    EnumAction BLOCK = UseAction.BLOCK;
    EnumAction BOW = UseAction.BOW;
}
