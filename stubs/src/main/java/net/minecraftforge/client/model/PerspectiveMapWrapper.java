// Stand-in for the game: Forge's wrapper that adds per-view transforms to a baked model it delegates to.
package net.minecraftforge.client.model;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class PerspectiveMapWrapper implements IBakedModel {
    private final IBakedModel parent;

    /**
     * Forge's also takes per-view transforms; this takes none.
     */
    public PerspectiveMapWrapper(IBakedModel parent) {
        this.parent = parent;
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return parent.func_188616_a(state, side, rand);
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return parent.func_177554_e();
    }
}
