// Stand-in for the game: how much detail a tooltip shows (the mod only passes it on).
package net.minecraft.client.util;

public interface ITooltipFlag {
}
