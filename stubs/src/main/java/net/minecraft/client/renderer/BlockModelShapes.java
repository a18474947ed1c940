// Stand-in for the game: the baked model of each block state (the missing model when none is stored)
// and the state mapper of each block.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;

public class BlockModelShapes {
    /** The model store, filled by model loading (a test puts models here). */
    public final Map<IBlockState, IBakedModel> field_178129_a = new HashMap<>();
    private final Map<Block, IStateMapper> stateMappers = new HashMap<>();
    private final IBakedModel missingModel;

    public BlockModelShapes(TextureMap atlas) {
        missingModel = new SimpleBakedModel(Collections.emptyList(), Collections.emptyMap(), false, false,
                atlas.func_110572_b("missingno"), null, null);
    }

    public IBakedModel func_178125_b(IBlockState state) {
        return field_178129_a.getOrDefault(state, missingModel);
    }

    /** The particle texture of the state's model. */
    public TextureAtlasSprite func_178122_a(IBlockState state) {
        return func_178125_b(state).func_177554_e();
    }

    /** Sets the block's state mapper; null restores the default mapping. */
    public void func_178121_a(Block block, IStateMapper mapper) {
        if (mapper == null) stateMappers.remove(block);
        else stateMappers.put(block, mapper);
    }
}
