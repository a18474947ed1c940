package soltenex;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;

public final class EntityHelper{
	public static final EnumFacing[] HORIZONTAL_FACINGS = {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST};
	
	/**
	 * Returns whether a thing's registry key is not excluded.
	 * Without a usable key, the class name of the thing is checked instead.*/
	public static boolean isValidTarget(Object o){
		ResourceLocation key = getRegistryLocation(o);
		// Without a usable key, the object itself or its class is judged by its class name. Null
		// always fails.
		if(isMissingSentinel(key)){
			Class<?> clazz = null;
			if(o instanceof Class<?>){
				clazz = (Class<?>)o;
			}else if(o != null){
				clazz = o.getClass();
			}
			return clazz != null && !clazz.getName().startsWith(RandomHolder.EXCLUDED_PREFIX);
		}
		String s = getDomain(key);
		if(s.equals(RandomHolder.DOMAIN_A)) return false;
		if(s.equals(RandomHolder.DOMAIN_B)) return false;
		return true;
	}
	
	/**
	 * Returns an EnumFacing corresponding to the facing index,
	 * or north if the index is out of range.*/
	public static EnumFacing getHorizontalFacing(int index){
		if(index >= 0 && index < HORIZONTAL_FACINGS.length) return HORIZONTAL_FACINGS[index];
		return EnumFacing.NORTH;
	}
	
	/**
	 * Rotates one facing by another,
	 * as if one were pointing at north.
	 * e.g. rotating west by east is south.*/
	public static EnumFacing rotateFacing(int a, EnumFacing facing){
		return rotateFacing(a, facing.func_176745_a());
	}
	
	/**
	 * Rotates one facing by another,
	 * as if one were pointing at north.*/
	public static EnumFacing rotateFacing(int a, int b){
		// Index order is north, east, south, west, so north as the first facing leaves the second
		// unchanged. An out-of-range first index also maps to north and lands here.
		if(getHorizontalFacing(a) == EnumFacing.NORTH) return getHorizontalFacing(b);
		EnumFacing locA = getHorizontalFacing(a);
		EnumFacing locB = getHorizontalFacing(b);
		// Each branch turns the second facing back by the first. For example, east (1) with north
		// (0) gives west, and west (3) with east (1) gives south.
		if(locA == EnumFacing.EAST){
			if(locB == EnumFacing.NORTH) return EnumFacing.WEST;
			if(locB == EnumFacing.EAST) return EnumFacing.NORTH;
			if(locB == EnumFacing.SOUTH) return EnumFacing.EAST;
			if(locB == EnumFacing.WEST) return EnumFacing.SOUTH;
		}else if(locA == EnumFacing.SOUTH){
			if(locB == EnumFacing.NORTH) return EnumFacing.SOUTH;
			if(locB == EnumFacing.EAST) return EnumFacing.WEST;
			if(locB == EnumFacing.SOUTH) return EnumFacing.NORTH;
			if(locB == EnumFacing.WEST) return EnumFacing.EAST;
		}else if(locA == EnumFacing.WEST){
			if(locB == EnumFacing.NORTH) return EnumFacing.EAST;
			if(locB == EnumFacing.EAST) return EnumFacing.SOUTH;
			if(locB == EnumFacing.SOUTH) return EnumFacing.WEST;
			if(locB == EnumFacing.WEST) return EnumFacing.NORTH;
		}
		return getHorizontalFacing(b);
	}
	
	public static LocationEntry resetLocation(Object o){
		// The registry key must be a LocationEntry here, otherwise the cast throws
		// ClassCastException.
		LocationEntry entry = (LocationEntry)getRegistryLocation(o);
		entry.reset();
		return entry;
	}
	
	public static LocationEntry flushLocation(Object o){
		LocationEntry entry = (LocationEntry)getRegistryLocation(o);
		entry.flush();
		return entry;
	}
	
	/**
	 * Builds a string with specified length of randomly
	 * chosen letters (A-Z, a-z); picks falling between
	 * the two ranges become digits instead.*/
	public static String randomString(int length){
		if(length <= 0) return "";
		char[] chars = new char[length];
		// Each draw from 65 to 122 lands in one of the six codes between 'Z' and 'a' with chance
		// 6/58, and those become digits. Digits are therefore rarer than letters overall.
		for(int i = length - 1; i >= 0; --i){
			//65-122 inclusive, excluding 91-96
			int j = 'A' + RandomHolder.rand.nextInt(58);
			if(j > 'z' || (j > 'Z' && j < 'a')) j = '0' + RandomHolder.rand.nextInt(10);
			chars[i] = (char)j;
		}
		return String.copyValueOf(chars);
	}
	
	/**
	 * Creates a String of specified length randomly
	 * composed of letters (A-Z, a-z) only.*/
	public static String randomStringLoop(int length){
		if(length <= 0) return "";
		char[] chars = new char[length];
		for(int i = length - 1; i >= 0; --i){
			//65-122 inclusive, excluding 91-96
			int j;
			// This is rejection sampling: only the 52 letter codes are kept, which averages 58/52
			// draws per character.
			do{
				j = 'A' + RandomHolder.rand.nextInt(58);
			}while(j > 'z' || (j > 'Z' && j < 'a'));
			chars[i] = (char)j;
		}
		return String.copyValueOf(chars);
	}
	
	/**
	 * Parses a version string into an integer array, splitting
	 * at '.'.*/
	public static int[] parseVersion(String s){
		int[] out = new int[0];
		// Null, empty and dot-free strings give an empty array rather than an error, so "3" is not
		// a valid version.
		if(s == null || s.isEmpty() || s.indexOf(".") == -1) return out;
		try{
			int amt = 0;
			final char[] chars = s.toCharArray();
			for(int i = 0;i < chars.length;++i){
				if(chars[i] == '.') ++amt;
			}
			// A string with no '.' was already returned as an empty array above, so this throw is
			// not reached through that path.
			if(amt <= 0) throw ErrorHelper.createException(RandomHolder.decodeChars(75, 97, 98, 97, 39, 115, 32, 51, 32, 119, 97, 121, 115));
			String[] strings = new String[amt + 1];
			int mark = 0;
			// For example, "1.12.2" has two dots, so three parts "1", "12", "2" are built and the
			// result is {1, 12, 2}.
			for(int i = 0;(i < strings.length && mark < chars.length);++mark){
				if(strings[i] == null) strings[i] = "";
				if(chars[mark] == '.'){
					++i;
				}else strings[i] = strings[i] + chars[mark];
			}
			out = new int[strings.length];
			for(int i = 0;i < strings.length;++i){
				out[i] = ReflectionHelper.parseInt(strings[i]);
			}
			return out;
		}catch(Exception exception){
			throw ErrorHelper.createException(RandomHolder.decodeChars(75, 97, 98, 97, 39, 115, 32, 51, 32, 119, 97, 121, 115));
		}
	}
	
	/**
	 * Checks if the version is higher than or equal to another,
	 * as if both were parsed by {@see soltenex.EntityHelper#parseVersion(String)}.*/
	public static boolean isVersionGreater(int[] check, int[] version){
		boolean out = false;
		// Arrays of different lengths never compare, so {1, 2} against {1, 2, 0} gives false.
		if(check.length <= 0 || version.length != check.length) return out;
		final int end = check.length - 1;
		for(int i = 0;i < check.length;++i){
			// Earlier parts decide as soon as they differ, and only the last part allows equality.
			// For example, with check {1, 2, 3}, version {1, 3, 0} is true at index 1.
			if(i == end) return version[i] >= check[i];
			if(version[i] < check[i]) return out;
			if(version[i] > check[i]) return true;
		}
		return out;
	}
	
	/**
	 * Checks if the version is lower than or equal to another,
	 * as if both were parsed by {@see soltenex.EntityHelper#parseVersion(String)}.*/
	public static boolean isVersionLessOrEqual(int[] check, int[] version){
		boolean out = false;
		if(check.length <= 0 || version.length != check.length) return out;
		final int end = check.length - 1;
		for(int i = 0;i < check.length;++i){
			// This mirrors isVersionGreater with the comparisons reversed. Equal arrays give true
			// in both methods.
			if(i == end) return version[i] <= check[i];
			if(version[i] > check[i]) return out;
			if(version[i] < check[i]) return true;
		}
		return out;
	}
	
	/**
	 * Gets the attack target of an entity; when a value is also
	 * stored under the attack target key, that one is returned
	 * if there is no normal target, or else at random.*/
	public static EntityLivingBase getAttackTarget(EntityLiving entity){
		if(entity instanceof AttributeHolder) return ((AttributeHolder)entity).getAttackTarget();
		EntityLivingBase attacker = null;
		attacker = entity.func_70638_az();
		EntityLivingBase hidden = ReflectionHelper.getFieldValue(MemberOffset.attackTargetKey, entity, EntityLivingBase.class);
		// When both targets are set, each one is returned half of the time, so repeated calls can
		// alternate.
		if(hidden != null && (attacker == null || RandomHolder.rand.nextInt(2) == 0)) attacker = hidden;
		return attacker;
	}
	
	/**
	 * Sets the attack target of an entity,
	 * and updates both the value obtained by getAttackTarget normally,
	 * plus the value stored under the attack target key.*/
	public static void setAttackTarget(EntityLiving entity, EntityLivingBase target){
		// A failure in the normal setter is swallowed so that the value under the attack target
		// key is still written.
		try{
			entity.func_70624_b(target);
		}catch(Throwable t){}
		ReflectionHelper.setFieldValue(MemberOffset.attackTargetKey, entity, target);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check){
		return canTrajectoryHit(holder, check, 0.0f, true);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check, boolean tolerance){
		return canTrajectoryHit(holder, check, 0.0f, tolerance);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check, float size){
		return canTrajectoryHit(holder, check, true);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check, float size, boolean tolerance){
		if(tolerance && !(check instanceof EntityLivingBase && holder.isTargetValid(check))) return false;
		final double widthSq = holder.width + size;
		// This is twice the squared padded width, compared against the squared horizontal
		// distance. A width of 0.6 with size 0 gives 0.72.
		final double targetbb = widthSq * widthSq + widthSq * widthSq;
		final double BBSq = (double)holder.height * holder.height;
		final double hostX = holder.field_70165_t;
		// The vertical test is made from the holder's mid-height and passes while the vertical gap
		// is under the full height.
		final double hostY = holder.field_70163_u + holder.height / 2;
		final double hostZ = holder.field_70161_v;
		// If the looker's current look position already lies inside the box, no ray needs to be
		// walked.
		if(check instanceof EntityLiving){
			EntityLookHelper looker = ((EntityLiving)check).func_70671_ap();
			if(looker != null){
				final double x = looker.func_180423_e();
				final double y = looker.func_180422_f();
				final double z = looker.func_180421_g();
				final double dx = hostX - x;
				final double dz = hostZ - z;
				if(dx * dx + dz * dz < targetbb){
					final double xBBSq = hostY - y;
					if(xBBSq * xBBSq < BBSq) return true;
				}
			}
		}
		double targetX = check.field_70165_t;
		double targetY = check.field_70163_u;
		double targetZ = check.field_70161_v;
		if(check instanceof EntityLivingBase) targetY += ((EntityLivingBase)check).func_70047_e();
		PathHelper.Vector3 dir = getDirectionVector(check);
		double distance = getDistanceBetween(holder, check) + holder.width;
		//step = 0.03f
		int points = (int)(distance / 0.03f);
		// A distance too short for a single step counts as a miss.
		if(points <= 0) return false;
		double curve = 0.0d;
		for(int i = points;i >= 0;--i){
			//step = 0.03f
			curve += 0.03f;
			double box = targetbb;
			// The horizontal tolerance is the smaller of the box and the distance walked so far,
			// so points near the ray's origin must lie almost on it.
			if(box > curve) box = curve;
			final double x = targetX + dir.x * curve;
			final double y = targetY + dir.y * curve;
			final double z = targetZ + dir.z * curve;
			final double dx = hostX - x;
			final double dz = hostZ - z;
			if(dx * dx + dz * dz < box){
				final double xBBSq = hostY - y;
				if(xBBSq * xBBSq < BBSq) return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check){
		return canProjectileReach(holder, check, 0.0f, true);
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check, boolean tolerance){
		return canProjectileReach(holder, check, 0.0f, tolerance);
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check, float size){
		return canProjectileReach(holder, check, true);
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check, float size, boolean tolerance){
		// Unlike canTrajectoryHit, this check does not require the target to be living.
		if(tolerance && !holder.isTargetValid(check)) return false;
		final double widthSq = holder.width + size;
		final double targetbb = widthSq * widthSq + widthSq * widthSq;
		final double BBSq = (double)holder.height * holder.height;
		final double hostX = holder.field_70165_t;
		// This ray starts at the holder's eye height and follows the holder's own look direction
		// toward the target.
		final double hostY = holder.field_70163_u + holder.func_70047_e();
		final double hostZ = holder.field_70161_v;
		double targetX = check.field_70165_t;
		double targetY = check.field_70163_u;
		double targetZ = check.field_70161_v;
		if(check instanceof EntityLivingBase) targetY += ((EntityLivingBase)check).func_70047_e();
		PathHelper.Vector3 dir = getDirectionVector(holder);
		double distance = getDistanceBetween(holder, check) + holder.width;
		//step = 0.03f
		int points = (int)(distance / 0.03f);
		if(points <= 0) return false;
		double curve = 0.0d;
		for(int i = points;i >= 0;--i){
			//step = 0.03f
			curve += 0.03f;
			double box = targetbb;
			if(box > curve) box = curve;
			final double x = hostX + dir.x * curve;
			final double y = hostY + dir.y * curve;
			final double z = hostZ + dir.z * curve;
			final double dx = targetX - x;
			final double dz = targetZ - z;
			if(dx * dx + dz * dz < box){
				// The vertical test uses how far the ray has risen or dropped from the eye,
				// compared against the holder's height.
				final double xBBSq = hostY - y;
				if(xBBSq * xBBSq < BBSq) return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns whether the entity should be hostile.*/
	public static boolean isHostileEntity2(Entity obj){
		// Non-living entities are hostile exactly when they are not harmless, and living ones read
		// the stored flag.
		if(!(obj instanceof EntityLivingBase)) return !isHarmlessEntity(obj);
		return ReflectionHelper.getFieldValue(MemberOffset.hostileKey, (EntityLivingBase)obj, boolean.class);
	}
	
	/**
	 * Forces the entity to be perceived as aggressive.*/
	public static void forceAggro(Entity attacker){
		if(!(attacker instanceof EntityLivingBase)) return;
		// The value 999 is written as a fixed aggression value.
		ReflectionHelper.setFieldValue(MemberOffset.aggroKey, (EntityLivingBase)attacker, 999);
	}
	
	public static double getBoundingHeight(Object o){
		return getBoundingHeight(o, 0.0d);
	}
	
	public static double getBoundingHeight(Object o, double additionalHeight){
		AxisAlignedBB bb = null;
		if(o instanceof AxisAlignedBB){
			bb = (AxisAlignedBB)o;
		}else if(o instanceof Entity){
			bb = ((Entity)o).func_174813_aQ();
		}
		// The height is maxY minus minY plus the extra amount. Any other object yields only the
		// extra amount.
		if(bb != null) return bb.field_72337_e - bb.field_72338_b + additionalHeight;
		return additionalHeight;
	}
	
	/**
	 * Returns whether the object is permitted;
	 * anything that is not Permittable always is.*/
	public static boolean isTargetPermitted(Object o){
		return !(o instanceof Permittable) || ((Permittable)o).isPermitted();
	}
	
	/**
	 * Returns whether the location of something is enabled.*/
	public static boolean isLocationEnabled(Object obj){
		ResourceLocation key = getRegistryLocation(obj);
		// Keys that are not LocationEntry, including missing ones, count as enabled.
		if(key instanceof LocationEntry) return ((LocationEntry)key).isEnabled();
		return true;
	}
	
	/**
	 * Returns whether the object is the sentinel tab
	 * or CreativeTabs.field_78027_g.*/
	public static boolean isSearchTab(Object tab){
		return tab != null && tab == RandomHolder.sentinel || tab == CreativeTabs.field_78027_g;
	}
}
