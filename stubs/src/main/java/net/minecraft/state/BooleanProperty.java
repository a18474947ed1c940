// Stand-in for the game: BooleanProperty.
package net.minecraft.state;

public class BooleanProperty implements net.minecraft.block.properties.IProperty<Boolean> {
}
