/*
 * Defines a large tamable mount that can randomly hide, sleep and turn wild. The constructor tunes
 * the inherited thresholds, and registerGoals wires those values into its AI goals. On the
 * non-remote side, each tick randomly toggles a synced hiding flag and runs the periodic sleep and
 * wildness checks. On the remote side, each tick eases hideProgress toward a cowering pose.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public final class KemonoEntity extends ArmoredMount {
	
	private static final List feedItems = EntityHelper.listOf(
			BlockCategories.japariman
			);
	 
	/**
	 * A DataParameter<Boolean> held in the entity's data manager, so setHiding on one side is
	 * readable through isHiding on the other.
	 */
	private static final DataParameter<Boolean> HIDING = 
			EntityDataManager.func_187226_a(KemonoEntity.class, DataSerializers.field_187198_h);

	public KemonoEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		sleepAllowed = true;
		// thresholdC also sets the breeding and follow-parent goals and the self-attack karma
		// limit of 20.
		thresholdC = 10;
		colorThreshold = 5;
		
		sizeScale = 4.0F;
		packSize = 2;
		baseMoveSpeed *= 1.5F;
		baseAttackDamage *= 1.3F;
		thresholdA = -10;
		thresholdB = -1;
		thresholdI = -5;
		thresholdD = -2;
		thresholdE = 50;
		thresholdF = -50;
		thresholdG = 10;
		thresholdH = 10;
		speedFactor = 1.4F;
		// Stored as 11 squared, which is 121.
		detectionRange = 11.0 * 11.0;
	}	

	@Override
	 protected void registerGoals() {
		// The inventory and equipment fields must be built before they are added as goals below.
		inventory = new FollowMountGoal(this); 
		equipment = new RestCache(this, 16, 6, 1.2, 4, 1, 2);
		
	    // Lower numbers take priority in the goal selector, and goals that share a number compete
	    // at the same level.
	    goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.55));
	    goalSelector.addGoal(1, inventory);
	    
	    goalSelector.addGoal(2, new ChaseGoal(this, 1.6));
	    goalSelector.addGoal(3, equipment);
	    
	    goalSelector.addGoal(4, new RandomSitGoal(this, 20.0, 60.0));
	    goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35, 10.0));
	    goalSelector.addGoal(4, new AmbientSoundGoal(this, false, 10.0, 15.0F, SoundEvents.field_187721_dT, 3));
	    
	    goalSelector.addGoal(5, new MoveToTargetGoal(this, 1.55, 16));
	    goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.55, true, true));
	    goalSelector.addGoal(5, new PanicGoal(this, 1.15));
	    
	    goalSelector.addGoal(6, new HoneyHarvestGoal(this, 16, 8, 1.6));
	    goalSelector.addGoal(6, new LeapGoal(this, 1.1F));
	    
	    goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55, detectionRange, 2.0));
	    goalSelector.addGoal(7, new FeedTargetGoal(this, 10));

	    goalSelector.addGoal(8, new AvoidPlayerGoal(this, 1.4, 1.0)); 
	    
	    goalSelector.addGoal(9, new OpenDoorsGoal(this, true));
	    
	    goalSelector.addGoal(10, new WanderGoal(this, 1.0, 24));
	    goalSelector.addGoal(11, new TemptGoal(this, 2.0, feedItems));	    
	    goalSelector.addGoal(12, new BreedGoal(this, 1.15, false, feedItems,
	    		3.0, thresholdC)); 
	    
	    goalSelector.addGoal(14, new FollowParentGoal(this, 1.55, 1.0, thresholdC));
		goalSelector.addGoal(15, new FloatGoal(this));		
		
		goalSelector.addGoal(16, new LookAtGoal(this, PlayerEntity.class, 6.0F, 1.0F));
		goalSelector.addGoal(16, new LookAtGoal(this, Entity.class, 8.0F));
		
		targetSelector.addGoal(1, new HurtByTargetGoal(this, true));
		targetSelector.addGoal(2, new OwnerHurtGoal(this));
		targetSelector.addGoal(3, new OwnerHurtByGoal(this));
		targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
		targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Called after super so that HIDING is registered with a starting value of false.
		this.field_70180_af.func_187214_a(HIDING, Boolean.FALSE);
	}
	
	@Override
	protected void initAttributes() {
		super.initAttributes();
		attackDamageAttr = 7.0;
	}
	
	@Override
	protected void enterFleeState() {
		super.enterFleeState();

	    // Both entering and leaving flee state add 2 to fleeState when colorVariant is positive.
	    if(colorVariant > 0) {
	    	fleeState += 2;
	    }
	}
	
	@Override
	protected void exitFleeState() {
		super.exitFleeState();

	    if(colorVariant > 0) {
	    	fleeState += 2;
	    }
	}	
	
	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
			
		if (!EntityHelper.isRemote(this)) {
			// Every 40th value of field_70173_aa is a periodic tick for the hide checks.
			boolean periodic = field_70173_aa % 40 == 0;
						
			// Hiding starts only on a periodic tick, with a 1-in-8 chance, and only while the
			// mount is calm, not sitting and has no attack target.
			if (periodic
					&& RandomHolder.rand.nextInt(8) == 0 
					&& hidingAllowed
					&& !isSitting()
					&& !isAngry
					&& !isHiding()
					&& !isFleeing()
					&& getAttackTarget() == null) {
				setHiding(true); 
			}
			
			// Hiding stops at once when a target appears, or with a 1-in-5 chance on any periodic
			// tick. Because this runs after the start check, a hide begun this tick can be
			// cancelled in the same tick.
			if (isHiding() && getAttackTarget() != null
				|| periodic && RandomHolder.rand.nextInt(5) == 0) {
				setHiding(false); 
			}
			
			if (field_70173_aa % 20 == 0) {
				updateSleeping(sleepAllowed);
			}
			if (field_70173_aa % 200 == 0) {
				// With colorThreshold 5, the mount turns wild once colorIndex reaches 6, and this
				// is checked every 200 ticks.
				if (colorThreshold > 0 && colorIndex > colorThreshold) {
					becomeWild();
				}
			}
		} else {
			prevHideProgress = hideProgress;
			
			// Eases toward 0.4 while cowering and toward 0 otherwise. With hideSpeed 0.5 and
			// progress 0, the first step adds 0.2.
			float delta = ((isCowering() ? .4F : .0F) - hideProgress) * hideSpeed;
			
			// Steps smaller than 0.001 are skipped, so progress settles instead of creeping
			// forever.
			if (delta > .001F || delta < -.001F) {
				hideProgress += delta;
			}
		}
		
		updateSizeForState();
	}
	
	public boolean isHiding() {
		return ((Boolean)this.field_70180_af.func_187225_a(HIDING)).booleanValue();
	}
	
	public void setHiding(boolean hiding) {
		this.field_70180_af.func_187227_b(HIDING, hiding);
	}
	
	@Override
	public boolean onInteract(PlayerEntity entity, Hand hand, int amount) {
		// The caller's amount is replaced with a fixed 5.
		return super.onInteract(entity, hand, 5);
	}
	
	@Override
	public boolean canAttackTarget(LivingEntity attacker, LivingEntity target) {
		// A mount with karma below 20 may always target itself.
		if (getKarma() < 2 * thresholdC && attacker == target) {
			return true;
		}
		
		return super.canAttackTarget(attacker, target);
	}
	
	@Override
	protected void onRareBonus() {
		func_70099_a(BlockCategories.toStackSwapped(
				BlockCategories.plasm, 1, 3), .5F);
	}
}
