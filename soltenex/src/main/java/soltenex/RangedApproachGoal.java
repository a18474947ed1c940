/*
 * Walks a mount back toward its owner. canUse runs every checkInterval ticks, 5 by default, and
 * applies one of two tests chosen by isReadyToSearch, storing the owner in target. tick then
 * repaths to the owner's block every tick, and stop clears the navigator.
 */
package soltenex;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public final class RangedApproachGoal extends Goal {
	private final ArmoredMount friends;
	private LivingEntity target;
	private final double speed;
	private double maxRange, minRangeSq;
	private int checkInterval;

	public RangedApproachGoal(ArmoredMount friends, double speed, double maxRange, double minRange) {
		this(friends, 5, speed, maxRange, minRange);
	}

	public RangedApproachGoal(ArmoredMount friends, int checkInterval, double speed, double maxRange, double minRange) {
		super();
		this.friends = friends;
		this.speed = speed;
		this.maxRange = maxRange;
		this.minRangeSq = minRange * minRange;
		this.checkInterval = checkInterval;
		setMutexBits(5);
	}

	@Override
	public boolean canUse() {
		if (friends.isPassenger() || friends.isUnderwater() || friends.tickCount % checkInterval != 0 || !friends.isOnGround() || friends.isSleepingAtLeast(1) || friends.isHungry() || friends.isSitting()) {
			return false;
		}

		LivingEntity entity = friends.getOwner();
		if (entity == null || entity instanceof PlayerEntity && ((PlayerEntity) entity).func_175149_v()) {
			return false;
		}
		if (friends.isReadyToSearch()) {
			double distSq = EntityHelper.distanceSq(friends, entity);
			// 484 is 22 squared, so the owner must be within 22 blocks yet farther than minRange.
			if (distSq < 484.0 && distSq > minRangeSq) {
				target = entity;
				return true;
			}
		} else {
			// In this branch the owner must also be visible, and no upper distance limit applies.
			if (!friends.canSeeTarget()) {
				return false;
			}
			if (EntityHelper.distanceSq(friends, entity) > maxRange) {
				target = entity;
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean canContinueToUse() {
		double distSq = EntityHelper.distanceSq(friends, target);
		return (distSq > maxRange || distSq > minRangeSq) && !friends.isPassenger() && !friends.isSitting() && !friends.isHungry();
	}

	@Override
	public void start() {
		friends.setCharging(false);
		friends.setAtRestPos(false);
	}

	@Override
	public void stop() {
		friends.getNavigator().stop();
	}

	@Override
	public void tick() {
		friends.field_70143_R = 0.0F;
		GroundNavigator navigator = friends.getNavigator();
		// Set to 20000 on every tick, so the idle counter holds that value while the goal runs.
		friends.setIdleTicks(20000);
		// Inside minRange the mount slows to 70%, e.g. speed 1.0 becomes 0.7.
		double moveSpeed = EntityHelper.distanceSq(friends, target) > minRangeSq ? speed : speed * 0.7;
		navigator.moveTo(friends.getBlockPosOf(target), moveSpeed);
	}

}
