// Stand-in for the game: IAttribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
}
