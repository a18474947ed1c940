// Stand-in for the game: ITextComponent.
package net.minecraft.util.text;

public interface ITextComponent {
    public static class Serializer {
    }
}
