// Stand-in for the game: ItemGroup.
package net.minecraft.item;

public abstract class ItemGroup extends net.minecraft.creativetab.CreativeTabs {
}
