// Stand-in for the game: AttributeModifier.
package net.minecraft.entity.ai.attributes;

public class AttributeModifier {
}
