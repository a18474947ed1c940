/*
 * Drives an armored mount toward the nearest valid entity of a given class. canUse scans every 50
 * ticks and stores the pick in target. tick walks toward it. canContinueToUse ends the goal once
 * the mount is within about 1.4 blocks.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public final class NearestTargetGoal extends Goal {
	private ArmoredMount friends;
	private LivingEntity target;
	private final Class<? extends LivingEntity> targetClass;
	double speed, maxDistanceSq, searchRange;

	public NearestTargetGoal(ArmoredMount friends, Class<? extends LivingEntity> targetClass, double speed, double maxDistance, double searchRange) {
		super();
		this.friends = friends;
		this.speed = speed;
		// Squared once so it compares directly with EntityHelper.distanceSq; maxDistance 3 gives
		// 9.
		this.maxDistanceSq = maxDistance * maxDistance;
		this.searchRange = searchRange;
		this.targetClass = targetClass;
		setMutexBits(5);
	}

	@Override
	public boolean canUse() {
		if (friends.tickCount % 50 != 0 || friends.func_70608_bn() || friends.getAttackTarget() != null || friends.getVariant() > 0 || friends.isBound() || friends.isRaging()) {
			return false;
		}
		boolean tamed = friends.isTamed();
		// The box grows by searchRange on both horizontal axes but only half of it vertically,
		// e.g. 16, 8, 16.
		List list = EntityHelper.getEntitiesOfClass(friends, targetClass, friends.world, friends.func_174813_aQ().func_72314_b(searchRange, searchRange / 2, searchRange), null);
		LivingEntity nearestEntity = null;
		double nearestDistSq = Double.MAX_VALUE;


		// Scanning backwards with <= means a distance tie goes to the entity earlier in the list.
		for (int i = list.size() - 1; i >= 0; i--) {
			LivingEntity entity = (LivingEntity)list.get(i);
			if (EntityHelper.isValidTarget(entity)) {
				if (entity instanceof MobEntity && !EntityHelper.isActiveLiving(entity)){
					continue;
				}
				// an untamed mount ignores tamed ones
				if (entity instanceof ArmoredMount && !tamed && tamed != ((ArmoredMount)entity).isTamed()) {
					continue;
				}
				double distSq = EntityHelper.distanceSq(friends, entity);
				if (distSq <= nearestDistSq) {
					nearestDistSq = distSq;
					nearestEntity = entity;
				}
			}
		}

		// An entity closer than maxDistance is rejected, so with maxDistanceSq 9 one at distSq 4
		// starts nothing.
		if (nearestEntity == null || nearestDistSq < maxDistanceSq || nearestDistSq > friends.getViewDistance()) {
			return false;
		}
		target = nearestEntity;
		return true;
	}

	@Override
	public boolean canContinueToUse() {
		if (!EntityHelper.isValidTarget(target)) {
			return false;
		}
		double distance = EntityHelper.distanceSq(friends, target);
		if (distance > maxDistanceSq) {
			return true;
		}
		// Here distSq is at most maxDistanceSq; the goal holds until it drops below 2, then halts
		// the path.
		if (distance < 2) {
			friends.getNavigator().stop();
			return false;
		}
		return true;
	}

	@Override
	public void start() {}

	@Override
	public void stop() {}

	@Override
	public void tick() {
		GroundNavigator navigator = friends.getNavigator();
		// A new moveTo is issued only after the previous path finishes, not every tick.
		if (navigator.isDone()) {
			navigator.moveTo(target, speed);
		}
	}

}
