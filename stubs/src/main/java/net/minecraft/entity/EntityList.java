// Stand-in for the game: EntityList.
package net.minecraft.entity;

public class EntityList {
    public static class EntityEggInfo {
    }
}
