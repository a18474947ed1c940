// Stand-in for the game: the 1.12 registration calls, passed on to the Forge registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class GameRegistry {
    /** Registers a tile entity type under key whose tile entities are made by the class's no-argument constructor. */
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key) {
        TileEntityType<?> type = TileEntityType.Builder.func_223042_a(() -> {
            try {
                return tileEntityClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create tile entity " + tileEntityClass.getName(), e);
            }
        }).func_206865_a(null);
        type.setRegistryName(key);
        ForgeRegistries.TILE_ENTITIES.register(type);
    }
}
