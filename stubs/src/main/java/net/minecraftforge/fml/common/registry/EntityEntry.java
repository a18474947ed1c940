// Stand-in for the game: the 1.12 registry entry of an entity kind: its class and spawn egg.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityEntry extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<EntityEntry> {
    private final Class<? extends Entity> entityClass;
    private EntityList.EntityEggInfo egg;

    public EntityEntry(Class<? extends Entity> entityClass, String name) {
        // Ignores name, which Forge's entry keeps.
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }

    public void setEgg(EntityList.EntityEggInfo egg) {
        this.egg = egg;
    }
}
