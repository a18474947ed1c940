// Stand-in for the game: StringTextComponent.
package net.minecraft.util.text;

public class StringTextComponent extends net.minecraft.util.text.TextComponentBase {
}
