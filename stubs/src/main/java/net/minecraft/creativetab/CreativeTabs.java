// Stand-in for the game: CreativeTabs.
package net.minecraft.creativetab;

public abstract class CreativeTabs {
}
