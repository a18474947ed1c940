// Stand-in for the game: a cactus (1.12 name); it hurts what touches it.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockCactus extends Block implements net.minecraftforge.common.IPlantable {
    public BlockCactus(Properties properties) {
        super(properties);
    }

    /** 1.12: an entity inside the cactus's space takes one point of cactus damage. */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        entity.func_70097_a(DamageSource.field_76367_g, 1.0F);
    }
}
