// Stand-in for the game: ModifiableAttributeInstance.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements net.minecraft.entity.ai.attributes.IAttributeInstance {
}
