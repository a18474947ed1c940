// Stand-in for the game: a baked model (quads per side, particle texture).
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public interface IBakedModel {
    /** Quads facing the side, or the general quads for a null side. */
    List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand);

    TextureAtlasSprite func_177554_e();
}
