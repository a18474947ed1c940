/*
 * Pairs a block state with the access, position and sprite a model needs, stores all four once in
 * the constructor and never changes them. Code that needs the extra data reads the public fields,
 * while any state question gets the wrapped state's answer, so the wrapper can stand wherever a
 * plain IBlockState is expected.
 */
package soltenex;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A block state handed to a model together with where it stands: the world it is read from, its
 * position and the sprite to draw it with. Everything a state answers comes from the wrapped one.
 */
public class ExtendedState implements IBlockState
{
	/**
	 * Stored exactly as given, with no null check, so any of the four fields may be null if the
	 * caller passed null.
	 */
	public final IBlockAccess blockAccess;
	public final IBlockState blockState;
	public final BlockPos blockPos;
	public final Object sprite;

	public ExtendedState(IBlockAccess blockAccess, IBlockState blockState, BlockPos blockPos, Object sprite)
	{
		this.blockAccess = blockAccess;
		this.blockState = blockState;
		this.blockPos = blockPos;
		this.sprite = sprite;
	}

	@Override
	public Block func_177230_c() { return blockState.func_177230_c(); }

	@Override
	public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) { return blockState.func_177229_b(property); }

	/**
	 * The changed state comes back from the wrapped one and is not wrapped again, so it carries
	 * none of this object's access, position or sprite.
	 */
	@Override
	public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) { return blockState.func_177226_a(property, value); }

	@Override
	public Material func_185904_a() { return blockState.func_185904_a(); }

	/**
	 * These calls use the world and position passed in, not the stored blockAccess and blockPos,
	 * so a caller can ask about another place.
	 */
	@Override
	public float func_185887_b(IBlockAccess world, BlockPos pos) { return blockState.func_185887_b(world, pos); }

	@Override
	public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) { return blockState.func_185900_c(world, pos); }

	@Override
	public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) { return blockState.func_185890_d(world, pos); }

	/**
	 * The wrapped state adds its boxes to the caller's list itself; nothing is returned.
	 */
	@Override
	public void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
		blockState.func_185908_a(world, pos, entityBox, boxes, entity, actualState);
	}

	@Override
	public boolean func_185898_k() { return blockState.func_185898_k(); }

	@Override
	public boolean func_185913_b() { return blockState.func_185913_b(); }

	@Override
	public boolean func_185917_h() { return blockState.func_185917_h(); }

	@Override
	public boolean func_185914_p() { return blockState.func_185914_p(); }

	@Override
	public boolean func_191058_s() { return blockState.func_191058_s(); }

	@Override
	public boolean func_189884_a(Entity entity) { return blockState.func_189884_a(entity); }
}
