// Stand-in for the game: EntityRegistry.
package net.minecraftforge.fml.common.registry;

public class EntityRegistry {
    public static class EntityRegistration {
    }
}
