// Stand-in for the game: PropertyEnum.
package net.minecraft.block.properties;

public class PropertyEnum<T extends Enum<T> & net.minecraft.util.IStringSerializable> implements net.minecraft.block.properties.IProperty<T> {
}
