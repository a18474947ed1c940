// Stand-in for the game: the item of a block (1.16 name).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public class BlockItem extends ItemBlock {
    public BlockItem(Block block, Properties properties) {
        super(block, properties);
    }

    /** Forge: the sound of placing this block, from its sound type. */
    protected SoundEvent getPlaceSound(BlockState state, IWorldReader world, BlockPos pos, PlayerEntity entity) {
        return state.getSoundType(world, pos, entity).func_185841_e();
    }
}
