// Stand-in for the game: PropertyInteger.
package net.minecraft.block.properties;

public class PropertyInteger implements net.minecraft.block.properties.IProperty<Integer> {
}
