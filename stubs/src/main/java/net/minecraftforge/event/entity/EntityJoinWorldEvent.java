// Stand-in for the game: EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

public class EntityJoinWorldEvent extends net.minecraftforge.event.entity.EntityEvent {
}
