// Stand-in for the game: Attributes.
package net.minecraft.entity.ai.attributes;

public class Attributes {
}
