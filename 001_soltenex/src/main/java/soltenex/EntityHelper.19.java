package soltenex;
import java.util.List;
import java.util.UUID;
import soltenex.MoveTrace.CullFace;
import soltenex.TraceMath.CollisionResult;
import soltenex.TraceMath.Vector3;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockIce;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.inventory.IInventory;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;

public final class EntityHelper
{
	public final static AxisAlignedBB UNIT_BOX;

	/**
	 * Adds each neighbouring chest inventory that is present and passes the func_145837_r check;
	 * the list is only appended to, never cleared, and anything other than a TileEntityChest adds
	 * nothing and returns true.
	 */
	public static boolean collectChestInventories(IBlockAccess world, IBlockState state, List<IInventory> invList, TileEntity tileEntity)
	{
		// Becomes false when an adjacent chest is found through the second or fourth neighbour
		// field; the first and third neighbours are added to the list but leave the result true.
		boolean unique = true;
		if (tileEntity instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest) tileEntity;
			IInventory inv;
			if (chest.field_145992_i != null && !chest.field_145992_i.func_145837_r())
			{
				inv = chest.field_145992_i;
				invList.add(inv);
			}
			if (chest.field_145990_j != null && !chest.field_145990_j.func_145837_r())
			{
				unique = false;
				inv = chest.field_145990_j;
				invList.add(inv);
			}
			if (chest.field_145991_k != null && !chest.field_145991_k.func_145837_r())
			{
				inv = chest.field_145991_k;
				invList.add(inv);
			}
			if (chest.field_145988_l != null && !chest.field_145988_l.func_145837_r())
			{
				unique = false;
				inv = chest.field_145988_l;
				invList.add(inv);
			}
		}
		return unique;
	}

	public static boolean hasOwner(Object obj)
	{
		if (obj instanceof IEntityOwnable) return ((IEntityOwnable) obj).func_184753_b() != null;
		return false;
	}

	public static EntityLivingBase getLivingOwner(Object obj)
	{
		if (obj instanceof IEntityOwnable) return getLivingOwner((IEntityOwnable) obj);
		if (obj instanceof PetBase) return ((PetBase) obj).getOwnerEntity();
		return null;
	}

	public static EntityLivingBase getLivingOwner(IEntityOwnable entity)
	{
		UUID uuid = entity.func_184753_b();
		if (uuid == null) return null;
		// Returns null until a server is set in ModConfig, and also when the owner's UUID is
		// unset.
		MinecraftServer server = ModConfig.server;
		if (server == null) return null;
		return server.func_184103_al().func_177451_a(uuid);
	}

	public static boolean isFluidOrIce(IBlockState state)
	{
		Material mat = state.func_185904_a();
		Block block = state.func_177230_c();
		return mat == Material.field_151588_w || mat == Material.field_151598_x || block instanceof BlockIce;
	}

	public static boolean isOnFacingSide(EnumFacing facing, IBlockState state)
	{
		return isOnFacingSide(facing, state, false);
	}

	public static boolean isOnFacingSide(EnumFacing facing, IBlockState state, boolean defaultValue)
	{
		Block block = state.func_177230_c();
		if (block instanceof BlockTrapDoor || block instanceof BlockLadder)
		{
			// A facing with a non-zero vertical component is always accepted for trapdoors and
			// ladders.
			if (facing.func_96559_d() != 0) return true;
			EnumFacing myfacing = state.func_177229_b(BlockHorizontal.field_185512_D);
			// A horizontal facing matches only when the block's own facing lies across it, so
			// north or south pairs with west or east and the reverse.
			if (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH)
				return myfacing == EnumFacing.WEST || myfacing == EnumFacing.EAST;
			else if (facing == EnumFacing.WEST || facing == EnumFacing.EAST)
				return myfacing == EnumFacing.NORTH || myfacing == EnumFacing.SOUTH;
		}
		return defaultValue;
	}

	public static boolean canMoveOntoTrapdoorLadder(AttributeHolder entity, double tx, double ty, double tz, IBlockState state)
	{
		Block block = state.func_177230_c();
		if (block instanceof BlockTrapDoor || block instanceof BlockLadder)
		{
			EnumFacing dirUD = null, dirLR = null;
			// Equal coordinates set no direction on that axis; if neither axis changes, the move
			// is refused.
			if (entity.field_70165_t < tx) dirLR = EnumFacing.EAST;
			else if (entity.field_70165_t > tx) dirLR = EnumFacing.WEST;
			if (entity.field_70161_v < tz) dirUD = EnumFacing.SOUTH;
			else if (entity.field_70161_v > tz) dirUD = EnumFacing.NORTH;

			if (dirUD != null)
			{
				if (dirLR != null)
					return isOnFacingSide(RandomHolder.rand.nextInt(2) == 0 ? dirUD : dirLR, state);
				else
					return isOnFacingSide(dirUD, state);
			}
			else if (dirLR != null)
			{
				// dirUD is always null here, so only the second return is reached.
				if (dirUD != null)
					return isOnFacingSide(RandomHolder.rand.nextInt(2) == 0 ? dirUD : dirLR, state);
				else
					return isOnFacingSide(dirLR, state);
			}
			else
				return false;
		}
		return false;
	}

	public static MoveTrace.CullFace traceEntityToEntity(Entity entity, Entity target)
	{
		if (entity == null || target == null) return null;
		return traceEntityToEntity(entity, getDistance(entity, target), target);
	}

	public static CullFace traceEntityToEntity(Entity entity, double maxDistance, Entity target)
	{
		if (entity == null || target == null) return null;
		CollisionResult v = rayTraceToEntity(entity, target, maxDistance);
		if (!v.isBlocked()) return computeMoveState(v, entity, target);
		return null;
	}

	public static CullFace traceEntityReach(Entity entity, double maxDistance)
	{
		return traceEntityReach(entity, maxDistance, UNIT_BOX);
	}

	public static CullFace traceEntityReach(Entity entity, double maxDistance, AxisAlignedBB scale)
	{
		Vector3 dir = getDirectionVector(entity);
		double height = entity.func_70047_e();
		Vector3
			v1 = new Vector3(entity.field_70165_t, entity.field_70163_u + height, entity.field_70161_v),
			v2 = new Vector3(entity.field_70165_t + dir.x * maxDistance, entity.field_70163_u + height + dir.y * maxDistance, entity.field_70161_v + dir.z * maxDistance);
		AxisAlignedBB newbox = new AxisAlignedBB(v1.x + scale.field_72340_a, v1.y + scale.field_72338_b, v1.z + scale.field_72339_c, v1.x + scale.field_72336_d, v1.y + scale.field_72337_e, v1.z + scale.field_72334_f);
		// Grows the box by maxDistance on every side so it covers the whole reach from the eye
		// position.
		newbox = newbox.func_186662_g(maxDistance);
		List<Entity> list = getEntitiesOfClass(entity, Entity.class, entity.field_70170_p, newbox, null);
		return traceEntityReach(entity, v1, v2, maxDistance, scale, list);
	}

	public static CullFace traceEntityReach(Entity entity, Vector3 v1, Vector3 v2, double maxDistance, AxisAlignedBB scale, List<Entity> list)
	{
		CullFace state = CullFace.noResult();
		if (!list.isEmpty())
		{
			Vector3 v = getDirectionVector(v1, v2);
			// sweep step scales with the box width, but never drops below 0.02
			float step = (float) (scale.field_72336_d - scale.field_72340_a) * 0.03125f;
			if (step < 0.02f) step = 0.02f;
			// For example, maxDistance 5 with step 0.03125 gives 160 steps; a distance shorter
			// than one step gives zero and returns the empty result at once.
			int stepCount = (int) ((float) maxDistance / step);
			if (stepCount <= 0) return state;
			float ray;
			boolean flag;
			// drop every candidate the swept box never touches
			for (int i = list.size() - 1; i >= 0; --i)
			{
				AxisAlignedBB box = list.get(i).func_174813_aQ();
				flag = true;
				if (box != null)
				{
					ray = 0.0f;
					// Runs stepCount + 1 times and adds the step before testing, so the first
					// tested point is one step out and the last lies one step past stepCount *
					// step.
					for (int j = stepCount; j >= 0; --j)
					{
						ray += step;
						double dx = v1.x + v.x * ray, dy = v1.y + v.y * ray, dz = v1.z + v.z * ray;
						if (intersects(box, dx + scale.field_72340_a, dy + scale.field_72338_b, dz + scale.field_72339_c,
							dx + scale.field_72336_d, dy + scale.field_72337_e, dz + scale.field_72334_f))
						{ flag = false; break; }
					}
				}
				if (flag) list.remove(i);
			}

			Entity target = null;
			double t, mindis = Double.MAX_VALUE;
			// Among survivors the nearest by squared distance to the entity wins; on equal
			// distance the one earlier in the list is kept, because only a strictly smaller value
			// replaces it.
			for (int i = list.size() - 1; i >= 0; --i)
			{
				Entity candidate = list.get(i);
				if ((t = getDistanceSq(entity, candidate)) < mindis)
				{
					mindis = t;
					target = candidate;
				}
			}
			if (target != null)
			{
				AxisAlignedBB box = target.func_174813_aQ();
				ray = 0.0f;
				for (int i = stepCount; i >= 0; --i)
				{
					ray += step;
					double dx = v1.x + v.x * ray, dy = v1.y + v.y * ray, dz = v1.z + v.z * ray;
					if (intersects(box, dx + scale.field_72340_a, dy + scale.field_72338_b, dz + scale.field_72339_c,
						dx + scale.field_72336_d, dy + scale.field_72337_e, dz + scale.field_72334_f))
					{
						// This branch runs only if state is null; state starts as
						// CullFace.noResult(), so it is skipped unless noResult() returns null,
						// and otherwise the loop just breaks on the first hit.
						if (state == null)
						{
							// the face hit is judged from the point one unit back along the ray
							ray -= 1.0f;
							EnumFacing face = EnumFacing.WEST;
							Vector3 pos = new Vector3(dx, dy, dz),
								last = new Vector3(v1.x + v.x * ray, v1.y + v.y * ray, v1.z + v.z * ray);
							// Later checks override earlier ones, so a point off the box on
							// several axes takes the last matching face, in the order UP, DOWN,
							// EAST, SOUTH, NORTH; when none match the face stays WEST, and no
							// check ever chooses WEST itself.
							if (last.y > box.field_72337_e) face = EnumFacing.UP;
							if (last.y < box.field_72338_b) face = EnumFacing.DOWN;
							if (last.x > box.field_72336_d) face = EnumFacing.EAST;
							if (last.z > box.field_72334_f) face = EnumFacing.SOUTH;
							if (last.z < box.field_72339_c) face = EnumFacing.NORTH;
							CollisionResult hit = new CollisionResult(target, pos, face);
							hit.reachable = true;
							state = computeMoveState(hit, entity, target);
						}
						break;
					}
				}
			}
		}
		return state;
	}

}
