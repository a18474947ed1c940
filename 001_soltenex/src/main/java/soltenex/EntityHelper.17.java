package soltenex;

import com.google.common.collect.Multimap;
import soltenex.MathUtil.Vector3;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;

/**
 * Static helpers for entity geometry, look and direction vectors, NBT edits, attribute modifiers
 * and container slots.
 */
public final class EntityHelper {

	public static final AxisAlignedBB UNIT_BOX;

	public static double getDistanceBetween(int x0, int y0, int z0, int x1,
			int y1, int z1) {
		return getDistanceBetween((double) x0, (double) y0, (double) z0,
				(double) x1, (double) y1, (double) z1);
	}

	public static double getDistanceBetween(Entity entity, double x1,
			double y1, double z1) {
		return getDistanceBetween(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, x1, y1,
				z1);
	}

	public static double getDistanceBetween(Entity entity, BlockPos pos) {
		return getDistanceBetween(entity, (double) pos.func_177958_n(),
				(double) pos.func_177956_o(), (double) pos.func_177952_p());
	}

	public static double getDistanceBetween(Entity entity, Entity entity1) {
		return getDistanceBetween(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
				entity1.field_70165_t, entity1.field_70163_u, entity1.field_70161_v);
	}

	/**
	 * Deletes the entry under key from the compound's backing map, and an empty key deletes every
	 * entry. The compound is changed in place and returned; null or empty input is returned
	 * unchanged.
	 */
	public static NBTTagCompound removeNbtTag(NBTTagCompound nbt, String key) {
		if (nbt == null || NBT.isEmpty(nbt))
			return nbt;

		Map<String, NBTBase> tags = FieldAccessor.getFieldValue(ClassRegistry.key, nbt,
				String.class, NBTBase.class);
		if (tags != null) {
			Iterator<Map.Entry<String, NBTBase>> iterator = tags.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, NBTBase> entry = iterator.next();
				// Removing through the iterator avoids a ConcurrentModificationException while
				// walking the map.
				if (key.isEmpty() || entry.getKey().equals(key)) {
					iterator.remove();
				}
			}
		}

		return nbt;
	}

	public static void clearRepairCost(ItemStack stack) {
		if (stack == null || stack.func_190926_b())
			return;

		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt != null)
			EntityHelper.removeNbtTag(nbt, "RepairCost");
	}

	public static void removeAttributeModifiers(AttributeHolder entity,
			Multimap<String, AttributeModifier> multimap) {
		if (entity == null || multimap == null)
			return;
		entity.func_110140_aT().func_111148_a(multimap);
	}

	public static void applyAttributeModifiers(AttributeHolder entity,
			Multimap<String, AttributeModifier> multimap) {
		if (entity == null || multimap == null)
			return;
		entity.func_110140_aT().func_111147_b(multimap);
	}

	/**
	 * The slot number must equal the slot's index in the slot list, and the item list needs a
	 * matching EMPTY entry so both lists stay the same length.
	 */
	public static Slot addSlot(Container container, Slot slot) {
		slot.field_75222_d = container.field_75151_b.size();
		container.field_75151_b.add(slot);
		container.field_75153_a.add(ItemStacks.EMPTY);

		return slot;
	}

	/**
	 * Checks whether the block at the given position can be passed through
	 */
	public static boolean isUnobstructed(Entity me, BlockPos pos) {
		// For an AttributeHolder the check goes through its wrapped entity rather than through the
		// holder's own world.
		return me instanceof AttributeHolder ? isUnobstructed(((AttributeHolder) me).entity, pos)
				: isUnobstructed(me.field_70170_p, pos);
	}

	/**
	 * A null world counts as passable.
	 */
	public static boolean isUnobstructed(IBlockAccess world, BlockPos pos) {
		if (world == null)
			return true;
		return isUnobstructed(world, world.func_180495_p(pos), pos);
	}

	public static boolean isUnobstructed(IBlockAccess world, IBlockState state, BlockPos pos) {
		if (world == null)
			return true;
		// A block counts as passable if the block state is passable or it has no collision box at
		// that position.
		return isPassable(state) || getCollisionBox(world, state, pos) == null;
	}

	public static List<Entity> getEntitiesInLine(Entity entity, int length) {
		return getEntitiesInLine(entity, length, UNIT_BOX);
	}

	public static List<Entity> getEntitiesInLine(Entity entity, double length, AxisAlignedBB aabb) {
		Vector3 dir = EntityHelper.getDirectionVector(entity);

		double eyeH = entity.func_70047_e();
		// The ray starts at eye height, not at the entity's feet.
		Vector3 start = new Vector3(entity.field_70165_t, entity.field_70163_u + eyeH, entity.field_70161_v);
		Vector3 end = new Vector3(start.x + dir.x * length, start.y + dir.y * length, start.z + dir.z * length);

		AxisAlignedBB bb = new AxisAlignedBB(start.x + aabb.field_72340_a, start.y + aabb.field_72338_b,
				start.z + aabb.field_72339_c,
				start.x + aabb.field_72336_d, start.y + aabb.field_72337_e, start.z + aabb.field_72334_f);

		// The candidate search box is the probe box at the eye, grown by length on every side, so
		// it covers every sample point the ray can reach.
		return getEntitiesInLine(entity, start, end, length, aabb,
				getEntitiesOfClass(entity, Entity.class, entity.field_70170_p, bb.func_186662_g(length), null));
	}

	/**
	 * Samples the ray from start toward end in steps of SPAN and keeps each candidate whose box
	 * meets the probe box at any sample; candidates are visited from last to first, so the result
	 * is in reverse of the candidate order.
	 */
	public static List<Entity> getEntitiesInLine(Entity entity, Vector3 start, Vector3 end, double length,
			AxisAlignedBB aabb,
			List<Entity> valuable) {
		List<Entity> result = new ArrayList<Entity>();

		if (valuable.isEmpty())
			return result;

		Vector3 dir = EntityHelper.getDirectionVector(start, end);

		// SPAN is a third of the probe width, floored at 0.2, so sampling stays fine enough for
		// the probe box to overlap itself between samples. A 1.0-wide box gives SPAN 0.33 and
		// length 10 gives limit 30.
		float SPAN = (float) (aabb.field_72336_d - aabb.field_72340_a) * 0.33F;
		if (SPAN < 0.2F)
			SPAN = 0.2F;
		int limit = (int) ((float) length / SPAN);

		// A length shorter than one SPAN gives limit 0, so nothing is sampled and the list comes
		// back empty.
		if (limit <= 0)
			return result;

		for (int i = valuable.size() - 1; i >= 0; --i) {
			Entity e = valuable.get(i);
			float len = 0;

			boolean detected = false;

			AxisAlignedBB box = e.func_174813_aQ();
			// Entities without a bounding box are tested as a 0.4-wide cube around their position.
			if (box == null)
				box = new AxisAlignedBB(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70165_t,
						e.field_70163_u, e.field_70161_v).func_186662_g(0.2);
			// Runs limit + 1 samples, and len starts at SPAN, so the first sample is one step
			// ahead of start and the last can pass length by up to one SPAN.
			for (int l = limit; l >= 0; --l) {
				len += SPAN;
				double x = start.x + dir.x * len;
				double y = start.y + dir.y * len;
				double z = start.z + dir.z * len;

				if (EntityHelper.intersects(box,
						x + aabb.field_72340_a, y + aabb.field_72338_b, z + aabb.field_72339_c,
						x + aabb.field_72336_d, y + aabb.field_72337_e, z + aabb.field_72334_f)) {
					detected = true;
					break;
				}
			}

			if (detected)
				result.add(e);

		}

		return result;
	}

	public static Vec3d getLookVector(Entity entity) {
		float yaw = entity.field_70177_z;
		float pitch = entity.field_70125_A;

		// Living entities use head yaw, so the vector follows where the head faces rather than the
		// body.
		if (entity instanceof EntityLivingBase)
			yaw = ((EntityLivingBase) entity).field_70759_as;

		// 0.017453292 is degrees-to-radians. Yaw 0 gives (0, 0, 1) and pitch -90 gives straight
		// up.
		float f2 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float f3 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float f4 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float f5 = MathHelper.func_76126_a(-pitch * 0.017453292F);

		return new Vec3d((double) (f3 * f4), (double) f5, (double) (f2 * f4));
	}

	public static Vec3d getLookVectorTo(Vec3d pos1, Vec3d pos2) {
		return EntityHelper.getLookVectorTo(pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c,
				pos2.field_72450_a, pos2.field_72448_b, pos2.field_72449_c);
	}

	/**
	 * Turns the offset into yaw and pitch, then rebuilds a unit vector from them the same way
	 * getLookVector does.
	 */
	public static Vec3d getLookVectorTo(double x, double y, double z, double x1, double y1, double z1) {
		double xd = x1 - x;
		double yd = y1 - y;
		double zd = z1 - z;
		double c2 = Math.sqrt(xd * xd + zd * zd);

		// 57.2957... is radians-to-degrees, and the 90 degree shift lines up atan2's x-axis zero
		// with yaw 0 facing +z.
		float yaw = (float) (Math.atan2(zd, xd) * 57.29577951308232) - 90.0F;
		float pitch = (float) (-(Math.atan2(yd, c2) * 57.29577951308232));

		float f2 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float f3 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float f4 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float f5 = MathHelper.func_76126_a(-pitch * 0.017453292F);

		return new Vec3d((double) (f3 * f4), (double) f5, (double) (f2 * f4));
	}

	public static float getDistance(Vec3d pos1, Vec3d pos2) {
		double xd = pos2.field_72450_a - pos1.field_72450_a;
		double yd = pos2.field_72448_b - pos1.field_72448_b;
		double zd = pos2.field_72449_c - pos1.field_72449_c;

		return (float) Math.sqrt(xd * xd + yd * yd + zd * zd);
	}

	public static float getDistance(double x, double y, double z, double x1, double y1, double z1) {
		double xd = x1 - x;
		double yd = y1 - y;
		double zd = z1 - z;

		return (float) Math.sqrt(xd * xd + yd * yd + zd * zd);
	}

	/**
	 * The same as getLookVector, but in double precision and returning a Vector3.
	 */
	public static Vector3 getDirectionVector(Entity entity) {
		float yaw = entity.field_70177_z;
		float pitch = entity.field_70125_A;

		if (entity instanceof EntityLivingBase)
			yaw = ((EntityLivingBase) entity).field_70759_as;

		double f2 = Math.cos(-yaw * 0.017453292F - (float) Math.PI);
		double f3 = Math.sin(-yaw * 0.017453292F - (float) Math.PI);
		double f4 = -Math.cos(-pitch * 0.017453292F);
		double f5 = Math.sin(-pitch * 0.017453292F);

		return new Vector3(f3 * f4, f5, f2 * f4);
	}

	/**
	 * Yaw only, so the result is a unit vector in the horizontal plane.
	 */
	public static Vector3 getHorizontalLookVector(Entity entity) {
		float yaw = entity.field_70177_z;

		if (entity instanceof EntityLivingBase)
			yaw = ((EntityLivingBase) entity).field_70759_as;

		double f2 = Math.cos(-yaw * 0.017453292F - (float) Math.PI);
		double f3 = Math.sin(-yaw * 0.017453292F - (float) Math.PI);

		return new Vector3(f3, 0, f2);
	}

	public static Vector3 getDirectionVector(Vector3 pos1, Vector3 pos2) {
		return EntityHelper.getDirectionVector(pos1.x, pos1.y, pos1.z, pos2.x, pos2.y, pos2.z);
	}

	public static Vector3 getDirectionVector(double x, double y, double z, double x1, double y1, double z1) {
		double xd = x1 - x;
		double yd = y1 - y;
		double zd = z1 - z;

		// 水平成分がない場合は縦方向のみ
		if (xd == 0 && zd == 0)
			return new Vector3(0, yd, 0);

		double c2 = Math.sqrt(xd * xd + zd * zd);

		double yaw = Math.atan2(zd, xd) * 57.29577951308232 - 90.0;
		double pitch = -(Math.atan2(yd, c2) * 57.29577951308232);

		double mx = Math.cos(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double nx = Math.sin(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double my = -Math.cos(-pitch * 0.01745329238474369D);
		double ny = Math.sin(-pitch * 0.01745329238474369D);

		return new Vector3(nx * my, ny, mx * my);
	}

	public static Vector3 getDirectionVector(double xd, double yd, double zd) {
		// 水平成分がない場合は縦方向のみ
		if (xd == 0 && zd == 0)
			return new Vector3(0, yd, 0);

		double c2 = Math.sqrt(xd * xd + zd * zd);

		double yaw = Math.atan2(zd, xd) * 57.29577951308232 - 90.0;
		double pitch = -(Math.atan2(yd, c2) * 57.29577951308232);

		double mx = Math.cos(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double nx = Math.sin(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double my = -Math.cos(-pitch * 0.01745329238474369D);
		double ny = Math.sin(-pitch * 0.01745329238474369D);

		return new Vector3(nx * my, ny, mx * my);
	}

	public static Vector3 getRandomVector() {
		return getRandomVector(null);
	}

	/**
	 * With a null Random, the shared RandomHolder.rand is used. Yaw and pitch are whole degrees
	 * from 0 to 359.
	 */
	public static Vector3 getRandomVector(Random rand) {
		if (rand == null)
			rand = RandomHolder.rand;

		float yaw = rand.nextInt(360);
		float pitch = rand.nextInt(360);

		double mx = Math.cos(-yaw * 0.017453292F - (float) Math.PI);
		double nx = Math.sin(-yaw * 0.017453292F - (float) Math.PI);
		double my = -Math.cos(-pitch * 0.017453292F);
		double ny = Math.sin(-pitch * 0.017453292F);

		return new Vector3(nx * my, ny, mx * my);
	}

	public static Vector3 getRandomDirection() {
		return getRandomDirection(null);
	}

}
