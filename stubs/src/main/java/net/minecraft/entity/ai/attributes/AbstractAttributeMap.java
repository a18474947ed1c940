// Stand-in for the game: AbstractAttributeMap.
package net.minecraft.entity.ai.attributes;

public class AbstractAttributeMap {
}
