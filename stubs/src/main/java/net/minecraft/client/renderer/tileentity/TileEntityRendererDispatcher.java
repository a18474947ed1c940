// Stand-in for the game: the tile entity renderer for each tile entity type.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    private final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new HashMap<>();

    public <T extends TileEntity> void setSpecialRendererInternal(TileEntityType<T> type,
            TileEntityRenderer<? super T> renderer) {
        renderers.put(type, renderer);
    }

    /** The renderer bound to the tile entity's type, or null. */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> TileEntityRenderer<T> func_147547_b(T tileEntity) {
        return (TileEntityRenderer<T>) renderers.get(tileEntity.func_200662_C());
    }
}
