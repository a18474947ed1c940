/*
 * Keeps a mob close to its attack target: it stops when near enough with line of sight, and
 * otherwise paths toward the target. When the host is an ArmoredMount, activation is refused while
 * raging, untamed, sitting or func_70608_bn holds, and a fresh target id may be dropped. The same
 * check decides whether the goal continues. For other hosts, updateTask retries paths only after a
 * cooldown or once the target leaves the remembered X/Z spot.
 */
package soltenex;

import net.minecraft.entity.Entity;

public class FollowTamedGoal extends Goal {
	
	protected Mob host;
	protected double speed;
	protected double maxDistance;
	protected int cooldown = 0;
	protected double lastX = 0d;
	protected double lastZ = 0d;
	protected ArmoredMount friends = null;
	protected PetTargetSelector target = null;
	
	public FollowTamedGoal(Mob host, double speed, double maxDistance) {
		this.host = host;
		this.speed = speed;
		this.maxDistance = maxDistance;
		// Mask 3 covers bits 1 and 2, so other goals using either bit cannot run at the same time.
		this.setMutexBits(3);
		
		if (this.host instanceof ArmoredMount) {
			friends = (ArmoredMount)this.host;
		}
	}

	
	@Override
	public boolean shouldExecute() {
		{
			if (friends != null && (friends.isRaging() || !friends.isTamed() || friends.func_70608_bn() || friends.isSitting())) {
				return false;
			} else {
				Entity entity = host.getAttackTarget();
				if (EntityHelper.isIgnoredEntity(entity)) return false;
				
				if (friends != null) {
					int targetTime = friends.getTargetId(entity);
					
					// Ids 1 to 9 count as recent; zero or 10 and up skip straight to the validity
					// check.
					if (targetTime > 0 && targetTime < 10) {
						double dist = EntityHelper.distanceSq(friends, entity);
						
						if (friends.func_70643_av() == null && targetTime < 3 && dist < 36D) {
							// Four times in five the target is cleared, though following is reset
							// and the goal refused every time.
							if (RandomHolder.rand.nextInt(5) != 0) {
								friends.setTarget(null);
							}
							friends.resetFollowing();
							return false;
						}
						// A recent target beyond squared distance 25 is not chased.
						if (dist > 25D) {
							return false;
						}
					}
					return (friends.isValidTarget(entity) || ModState.inventoryHandler.isAlly(entity));
				} else {
					return (EntityHelper.isValidTarget(entity) || ModState.inventoryHandler.isAlly(entity));
				}
			}
		}
	}


	@Override
	public boolean shouldContinueExecuting() {
		return shouldExecute();
	}
	
	@Override
	public void resetTask() {
		cooldown = 0;
		host.sittingState = host.func_70643_av() != null;
	}
	
	@Override
	public void startExecuting() {
		host.sittingState = true;
	}
	
	@Override
	public void updateTask() {
		Entity entity = host.getAttackTarget();
		if (entity != null) {
			GroundNavigator pathfinder;
			if (friends != null) {
				pathfinder = friends.getNavigator();
				friends.lookControl.lookAt(entity, friends.getHeadYawSpeed(), friends.getHeadPitchSpeed());
				// The squared distance is compared directly with maxDistance, so maxDistance 16
				// stops the host below 13.6.
				if (EntityHelper.distanceSq(host, entity) < maxDistance * 0.85D && host.canSeeEntity(entity, false)) {
					pathfinder.stop();
				} else {
					friends.setHomeTicks(0);
					friends.setStandTicks(20000);
					pathfinder.moveTo(entity, this.speed);
				}
			} else {
				pathfinder = host.getNavigator();
				// while cooling down, only retry once the target has moved away from the remembered spot
				if (cooldown > 0) {
					if (host.field_70737_aN == 1) {
						cooldown = 0;
					}
					if (!hasMovedFrom(entity)) {
						--cooldown;
						return;
					} else {
						// A moved target halves the wait, for example 100 to 50, and pathing is
						// tried this tick.
						cooldown /= 2;
					}
				}
				if (EntityHelper.distanceSq(host, entity) < maxDistance * (double)0.85f && host.canSeeEntity(entity, false)) {
					pathfinder.stop();
				} else if (pathfinder.isDone()) {
					rememberPosition(entity);
					pathfinder.moveTo(entity, speed);
					// A navigator that is still done right after moveTo found no path, so retries
					// wait 100 ticks.
					if (pathfinder.isDone()) {
						cooldown = 100;
					}
				}
			}
		}
	}
	
	protected void rememberPosition(Entity entity) {
		lastX = entity.func_226277_ct_();
		lastZ = entity.func_226281_cx_();
	}
	
	protected boolean hasMovedFrom(Entity entity) {
		double limit = 2D;
		double dx = lastX - entity.func_226277_ct_();
		// Each axis is tested on its own, so dx 1.5 and dz 1.5 count as unmoved.
		if (dx > limit || dx < -limit) return true;
		double dz = lastZ - entity.func_226281_cx_();
		if (dz > limit || dz < -limit) return true;
		return false;
	}
	
}
