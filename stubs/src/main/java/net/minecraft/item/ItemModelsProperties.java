// Stand-in for the game: ItemModelsProperties.
package net.minecraft.item;

public class ItemModelsProperties {
}
