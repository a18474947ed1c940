// Stand-in for the game: Attribute.
package net.minecraft.entity.ai.attributes;

public class Attribute implements net.minecraft.entity.ai.attributes.IAttribute {
}
