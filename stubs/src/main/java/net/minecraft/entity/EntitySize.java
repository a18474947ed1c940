// Stand-in for the game: EntitySize.
package net.minecraft.entity;

public class EntitySize {
}
