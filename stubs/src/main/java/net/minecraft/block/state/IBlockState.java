// Stand-in for the game: a block state as the 1.12 code sees it (BlockState implements it).
package net.minecraft.block.state;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IBlockState {
    Block func_177230_c();

    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);

    Material func_185904_a();

    float func_185887_b(IBlockAccess world, BlockPos pos);

    /** The selection box in the block's own space. */
    AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos);

    /** The collision box in the block's own space, or null when nothing collides. */
    AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos);

    void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState);

    /** A full block of solid, opaque material. */
    boolean func_185898_k();

    boolean func_185913_b();

    boolean func_185917_h();

    boolean func_185914_p();

    boolean func_191058_s();

    boolean func_189884_a(Entity entity);
}
