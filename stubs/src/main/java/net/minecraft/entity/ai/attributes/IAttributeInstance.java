// Stand-in for the game: IAttributeInstance.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
}
