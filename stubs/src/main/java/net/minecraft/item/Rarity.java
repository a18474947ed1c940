// Stand-in for the game: an item's rarity, which colours its name.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;

public enum Rarity implements EnumRarity {
    COMMON(TextFormatting.WHITE), UNCOMMON(TextFormatting.YELLOW), RARE(TextFormatting.AQUA), EPIC(TextFormatting.LIGHT_PURPLE);

    public final TextFormatting field_77937_e;

    Rarity(TextFormatting color) {
        this.field_77937_e = color;
    }

    @Override
    public TextFormatting color() {
        return field_77937_e;
    }
}
