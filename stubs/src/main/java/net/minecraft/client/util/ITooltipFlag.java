// Stand-in for the game: ITooltipFlag.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
