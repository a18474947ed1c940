/*
 * Picks an attack target for an ArmoredMount. shouldExecute first checks the mount's state and its
 * rider, then scans the mount's nearby-entity list for the closest acceptable entity and sets it
 * as the mount's target before returning true. The constructors build an optional class list that
 * switches between an unfiltered scan and a class-filtered scan. Each scan takes hostile mobs, or
 * entities within 4 blocks on a 1 in 100 roll, and an alerted mount falls back to a looser second
 * pass. canContinueToUse ends the goal once func_70643_av is set.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Targets the closest suitable entity around the mount, optionally limited to the given living entity classes.
 */
public final class NearestTargetGoal2 extends BaseTargetGoal
{
	private ArmoredMount friends;
	/**
	 * A null list means no class filter; only LivingEntity subclasses are ever stored, and
	 * duplicates are kept.
	 */
	private List<Class> targetClasses;
	/**
	 * shouldExecute returns false at once while this is false, so a goal built with only
	 * non-living classes never runs.
	 */
	private boolean livingOnly = false;
	
	public NearestTargetGoal2(final ArmoredMount friends, final Class targetClass, final boolean checkSight) {
		super(friends, checkSight);
		this.friends = friends;
		this.checkSight = checkSight;
		this.setMutexBits(1);
		// A non-living class leaves targetClasses null and livingOnly false, which disables the
		// goal.
		if(LivingEntity.class.isAssignableFrom(targetClass)) {
			this.targetClasses = new ArrayList<Class>();
			this.targetClasses.add(targetClass);
			this.livingOnly = true;
		}
	}
	
	public NearestTargetGoal2(final ArmoredMount friends, final boolean checkSight) {
		super(friends, checkSight);
		this.friends = friends;
		this.checkSight = checkSight;
		this.setMutexBits(1);
		this.livingOnly = true;
	}
	
	public NearestTargetGoal2(final ArmoredMount friends, final List<Class> classes, final boolean checkSight) {
		super(friends, checkSight);
		this.friends = friends;
		this.checkSight = checkSight;
		this.setMutexBits(1);
		
		// A null or empty list, or one with no living classes, leaves livingOnly false.
		if(classes != null && !classes.isEmpty()) {
			for(Class targetClass : classes) {
				// only add livings
				if(LivingEntity.class.isAssignableFrom(targetClass)) {
					if(this.targetClasses == null) {
						this.targetClasses = new ArrayList<Class>();
						this.livingOnly = true;
					}
					this.targetClasses.add(targetClass);
				}
			}
		}
	}

	@Override
	public boolean shouldExecute()
	{
		// Returns false when livingOnly is unset and also whenever the mount reports it is ready
		// to search.
		if(!this.livingOnly || this.friends.isReadyToSearch()) {
			return false;
		}
		if(!this.friends.canAttack()) {
			return false;
		}
		
		if(this.friends.getNearbyEntities().isEmpty()) {
			return false;
		}
		
		// only search when the rider is a player, or is neither a valid target nor living
		boolean includeNonLiving = false;
		Entity rider = this.friends.getRider();
		if(rider instanceof PlayerEntity) {
			includeNonLiving = true;
		}
		else if(this.friends.isValidTarget(rider)) {
			if(rider instanceof PlayerEntity) {
				includeNonLiving = true;
			}
		}
		else if(!EntityHelper.isLiving(rider)) {
			includeNonLiving = true;
		}
		if(!includeNonLiving) {
			return false;
		}
		
		// if alerted, falls back to other nearby entities if there were no valid matches
		boolean alerted = this.friends.isAlerted();
		List entities = this.friends.getNearbyEntities();
		Entity target = null;
		
		double distanceClosest = Double.MAX_VALUE;
		double distanceAlternateClosest = Double.MAX_VALUE;
		if(this.targetClasses == null) {
			// no class filter, simple checks
			for(int n = entities.size() - 1; n >= 0; n--) {
				Entity entity = (Entity) entities.get(n);
				if(entity == null) {
					continue;
				}
				
				double distance = EntityHelper.distanceSq(this.friends, entity);
				// out of range ?
				if(distance > this.maxTargetDistanceSq || distance >= distanceClosest) {
					continue;
				}
				
				if(!this.friends.isValidTarget(entity) && !EntityHelper.isLiving(entity)) {
					continue;
				}
				
				// 16 is a squared distance, so the random pick needs under 4 blocks. For example,
				// a non-hostile entity at 3 blocks (9) is chosen only on a 1 in 100 roll.
				if((RandomHolder.rand.nextInt(100) == 0 && distance < 16D) || EntityHelper.isHostileMob(entity)) {
					distanceClosest = distance;
					target = entity;
				}
			}
			
			if(target == null && alerted) {
				// no valid candidate, take the closest entity that is living or within range
				for(int n = entities.size() - 1; n >= 0; n--) {
					Entity entity = (Entity) entities.get(n);
					if(entity == null) {
						continue;
					}
					
					double distance = EntityHelper.distanceSq(this.friends, entity);
					// out of range ?
					if(distance >= distanceAlternateClosest) {
						continue;
					}
					
					// This pass has no maxTargetDistanceSq check. 24 * 24 = 576 limits the range
					// branch to 24 blocks, while a living entity needs no distance limit when
					// sight is not checked.
					if((EntityHelper.isLiving(entity) && !this.checkSight) || (distance <= 24 * 24 && this.friends.isWithinRange(entity))) {
						distanceAlternateClosest = distance;
						target = entity;
					}
				}
			}
		}
		else {
			for(int n = entities.size() - 1; n >= 0; n--) {
				Entity entity = (Entity) entities.get(n);
				if(entity == null) {
					continue;
				}
				
				double distance = EntityHelper.distanceSq(this.friends, entity);
				// out of range ?
				if(distance > this.maxTargetDistanceSq || distance >= distanceClosest) {
					continue;
				}
				
				// have to be alive
				if(!EntityHelper.isLiving(entity)) {
					continue;
				}
				
				// Valid targets follow the unfiltered scan's rule and skip the class loop through
				// the continue.
				if(this.friends.isValidTarget(entity)) {
					if(RandomHolder.rand.nextInt(100) == 0 && distance < 16D) {
						distanceClosest = distance;
						target = entity;
					}
					else if(EntityHelper.isHostileMob(entity)) {
						distanceClosest = distance;
						target = entity;
					}
					continue;
				}
				
				for(int m = this.targetClasses.size() - 1; m >= 0; m--) {
					// The hostile clause does not depend on the class. The roll happens once per
					// matching class, so an entity matching two classes gets two chances.
					if((this.targetClasses.get(m).isInstance(entity) && RandomHolder.rand.nextInt(100) == 0 && distance < 16D) || EntityHelper.isHostileMob(entity)) {
						distanceClosest = distance;
						target = entity;
					}
				}
			}
		
			if(target == null && alerted) {
				// no valid candidate, take the closest matching entity that is within range
				for(int n = entities.size() - 1; n >= 0; n--) {
					Entity entity = (Entity) entities.get(n);
					if(entity == null) {
						continue;
					}
					
					double distance = EntityHelper.distanceSq(this.friends, entity);
					// out of range ?
					if(distance >= distanceAlternateClosest) {
						continue;
					}
					
					// has to be a valid target or alive
					boolean validTarget = this.friends.isValidTarget(entity);
					if(!validTarget && !EntityHelper.isLiving(entity)) {
						continue;
					}
					
					if(validTarget) {
						if(!this.checkSight || (distance <= 24 * 24 && this.friends.isWithinRange(entity))) {
							distanceAlternateClosest = distance;
							target = entity;
						}
					}
					else {
						for(int m = this.targetClasses.size() - 1; m >= 0; m--) {
							// The range clause does not require a class match, so any living
							// non-target entity within 24 blocks and in range qualifies.
							if((this.targetClasses.get(m).isInstance(entity) && !this.checkSight) || (distance <= 24 * 24 && this.friends.isWithinRange(entity))) {
								distanceAlternateClosest = distance;
								target = entity;
							}
						}
					}
				}
			}
		}
			
		// The chosen target is set on the mount here, before the goal starts; its owner never is.
		if(target != null && !this.friends.isOwner((LivingEntity) target)) {
			this.friends.setTarget((LivingEntity) target);
			return true;
		}
		return false;
	}

	@Override
	public boolean canContinueToUse()
	{
		// A non-null func_70643_av ends the goal before the base checks run.
		if(this.friends.func_70643_av() != null) {
			return false;
		}
		
		return super.canContinueToUse();
	}
}
