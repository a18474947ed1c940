// Stand-in for the game: the 1.12 name of an item's rarity. Its values are those of Rarity (the
// 1.16 enum, which implements this), so an item callback may answer with either.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;

public interface EnumRarity {
    EnumRarity COMMON = Rarity.COMMON;
    EnumRarity UNCOMMON = Rarity.UNCOMMON;
    EnumRarity RARE = Rarity.RARE;
    EnumRarity EPIC = Rarity.EPIC;

    TextFormatting color();
}
