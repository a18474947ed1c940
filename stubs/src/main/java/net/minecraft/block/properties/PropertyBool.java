// Stand-in for the game: PropertyBool.
package net.minecraft.block.properties;

public class PropertyBool extends net.minecraft.state.BooleanProperty {
}
