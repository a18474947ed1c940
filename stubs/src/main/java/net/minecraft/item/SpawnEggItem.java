// Stand-in for the game: SpawnEggItem.
package net.minecraft.item;

public class SpawnEggItem extends net.minecraft.item.Item {
}
