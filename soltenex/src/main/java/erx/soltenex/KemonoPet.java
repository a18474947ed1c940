/*
 * Defines a tamed companion entity that sets PetBase's tuning fields in its constructor, registers
 * a long prioritized list of movement and targeting AI tasks, and keeps a synced sitting flag. The
 * flag is registered in func_70088_a, read and written through isSitting and setSitting, toggled
 * server-side in updateSitting, and used on both sides there to pick the hitbox size. Sound hooks
 * check isSilenced and the anger level.
 */
package erx.soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public final class KemonoPet extends PetBase
{
	/**
	 * Built once from ModItems.japariman through EntityHelper and shared by the tempt and leap
	 * tasks.
	 */
	private static final List ignoredItems = EntityHelper.getClassesOf(ModItems.japariman);
	/**
	 * One key shared by all instances; func_70088_a must register it before isSitting or
	 * setSitting can read or write it.
	 */
	private static final DataParameter<Boolean> SITTING = EntityDataManager.func_187226_a(KemonoPet.class, DataSerializers.field_187198_h);

	public KemonoPet(World w) {
		super(w);
		canHeal = true;
		attackCooldown = 5;
		maxHeals = 3;
		attackRange = 4F;
		// Scales the hitbox values PetBase assigned in super(w), so the result depends on those
		// defaults.
		hitboxWidth /= 3F;
		hitboxHeight *= 2F;
		offsetX = -5;
		offsetY = -5;
		offsetZ = -10;
		guardRange = 20;
		lowerBound = -50;
		upperBound = 20;
		retreatOffset = -10;
		retreatDistance = -10;
		eyeHeight = 3.5F;
		canSit = true;
		scale = 1.2F;
		maxDistance = 121D;
	}

	@Override
	protected float getHeadOffset(float par1, float par2)  {
		// For example, par1 of 60 gives 60 / 2 - 20 = 10.
		return par1 / 2F - 20F;
	}

	@Override
	protected void initEntityAI()
	{
		lookAtPlayer = new LookAtPlayerAI(this);
		followOwner = new FollowOwnerAI(this, 6, 4, 1D);
		// Lower numbers run ahead of higher ones in the task lists.
		tasks.addTask(1, new BlockBreakTask(this, 1.55D));
		tasks.addTask(1, lookAtPlayer);
		tasks.addTask(2, new WanderAI(this, 1.15D));
		tasks.addTask(3, followOwner);
		tasks.addTask(4, new SwimAI(this, 20D, 60D));
		tasks.addTask(4, new AttackAI(this, 1.35D, 10D));
		tasks.addTask(4, new BegAI(this, false, 10D, 22F, SoundEvents.field_187730_dW, 2));
		tasks.addTask(5, new SitAI(this, 1.55D, 16));
		tasks.addTask(5, new FollowOwnerTask(this, 1.55D, false, true));
		tasks.addTask(5, new RandomLookAI(this, 1.15D));
		tasks.addTask(6, new WanderAvoidAI(this, 12, 16, 1.1D));
		tasks.addTask(6, new LookIdleAI(this, 1.1F));
		tasks.addTask(7, new FollowOwnerAI2(this, 1.55D, maxDistance, 2D));
		tasks.addTask(7, new PanicAI(this));
		tasks.addTask(8, new AvoidTargetTask(this, 1.15D, 0.9D));
		tasks.addTask(9, new OwnerHurtAI(this, true));
		tasks.addTask(10, new WanderAI2(this, 1D, 60));
		tasks.addTask(11, new TemptAI(this, 2D, ignoredItems));
		tasks.addTask(12, new LeapAtTargetAI(this, 1.15D, false, ignoredItems, 3D, this.attackCooldown));
		tasks.addTask(14, new ZombieAttackAI(this, 1.15D, 1D, attackCooldown));
		tasks.addTask(15, new SwimAI2(this));
		tasks.addTask(16, new LookAtEntityAI(this, EntityPlayer.class, 6.0F, 1.0F));
		tasks.addTask(16, new LookAtEntityAI(this, Entity.class, 8F));
		targetTasks.addTask(1, new HurtByTargetAI(this, true));
		targetTasks.addTask(2, new OwnerTargetAI(this));
		targetTasks.addTask(3, new AttackPlayerAI(this));
		targetTasks.addTask(4, new NearestAttackableTargetAI(this, true));
		targetTasks.addTask(4, new NearestAttackableTargetAI(this, TargetClassHolder.class, false));
		targetTasks.addTask(5, new NearestAttackableTargetAI(this, EntityShulker.class, false));
		// Checked only once, when the tasks are built, so classes added to classListG later are
		// not targeted by this entity.
		if (!EntityHelper.classListG.isEmpty()) {
			targetTasks.addTask(6, new NearestAttackableTargetAI(this, EntityHelper.classListG, false));
		}
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// Defaults to standing.
		field_70180_af.func_187214_a(SITTING, Boolean.FALSE);
	}

	@Override
	protected void updateAITasks() {
		super.updateAITasks();
		if (attackDelay > 0) attackTimer += 2;
	}

	@Override
	protected void updateAITick() {
		super.updateAITick();
		if (attackDelay > 0) attackTimer += 2;
	}

	@Override
	protected void updateSitting() {
		super.updateSitting();
		if (!EntityHelper.isRemote(this)) {
			// sit/stand checks only run every 40 ticks
			boolean checkTick = this.field_70173_aa % 40 == 0;
			// On a check tick, a 1-in-12 roll makes the pet sit, but only when every listed
			// condition allows it.
			if (checkTick && RandomHolder.rand.nextInt(12) == 0 && !isSitting() && !isSilenced() && canSitRandom && !func_184218_aH() && !isInWater() && !isSitBlocked) {
				setSitting(true);
			} else if ((isSitting() && isSitBlocked || checkTick && RandomHolder.rand.nextInt(6) == 0)
					&& targetEntity != null && EntityHelper.isValidTarget(targetEntity)) {
				// Because && binds tighter than ||, standing up needs a valid targetEntity plus
				// either sitting while blocked (on any tick) or a 1-in-6 roll on a check tick.
				setSitting(false);
			}
			if ((this.field_70173_aa % 20) == 0) setHealing(canHeal);
			// Every 200 ticks, if healedAmount exceeds maxHeals (here more than 3); a maxHeals of
			// 0 or less disables this.
			if ((this.field_70173_aa % 200) == 0 && maxHeals > 0 && healedAmount > maxHeals) healOwner();
		} else {
			// Client side only: eases begAnimation toward 0.4 while begging and toward 0
			// otherwise, e.g. with begSpeed 0.5, going from 0 to 0.2 and then 0.3.
			prevBegAnimation = begAnimation;

			float f = isBegging() ? 0.4F : 0.0F;
			begAnimation += (f - begAnimation) * begSpeed;
		}

		// Runs on both sides; the water or func_184218_aH size wins over the sitting size.
		if ((isInWater()) || (func_184218_aH())) {
			setSize(0.4375F, 0.9F);
		} else {
			if (isSitting()) setSize(0.4375F, 0.4F);
			else resetSize();
		}
	}

	public boolean isSitting() {
		return ((Boolean)this.field_70180_af.func_187225_a(SITTING)).booleanValue();
	}

	public void setSitting(boolean par1) {
		field_70180_af.func_187227_b(SITTING, Boolean.valueOf(par1));
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource s)
	{
		if (isSilenced()) return null;
		else return ModSounds.HURT;
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
		return ModSounds.DEATH;
	}

	protected SoundEvent func_184639_G()
	{
		// Silenced pets make no ambient sound, and neither do calm pets whose angerThreshold is
		// below 2.
		if (isSilenced()) return null;
		boolean angered = getAngerLevel() != 0;
		if (!angered && angerThreshold < 2) {
			return null;
		} else {
			return angered ? ModSounds.AMBIENT_ANGRY : ModSounds.AMBIENT;
		}
	}

	@Override
	public boolean processInteract(EntityPlayer par1, EnumHand hand, int hp)
	{
		// Ignores the caller's hp and always passes 5.
		return super.processInteract(par1, hand, 5);
	}

	@Override
	protected void dropEquipment() {
		// One plasm stack with damage value 1, passed to func_70099_a with 0.5F.
		func_70099_a(new ItemStack(ModItems.plasm, 1, 1), 0.5F);
	}
}
