/*
 * Defines a tamable pet that moves, attacks and breeds according to tuning fields set in its
 * constructor and AI tasks registered in initEntityAI. It keeps one synced boolean, shellClosed,
 * which the server tick opens and closes at random and also closes while the pet has an attack
 * target. Each attack first applies or strengthens a potion effect on the target, and may swap the
 * fear effect for an attack move. Every 20 ticks it can also push away nearby pets that share its
 * owner.
 */
package soltenex;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public final class KemonoWolf extends PetBase
{
	
	/**
	 * Shared by every instance; TemptAI and LeapAtTargetAI both receive this same list.
	 */
	private static final List temptItems = EntityHelper.getClassesOf(ModItems.japariman);
	/* Data watcher keys */
	private static final DataParameter<Boolean> shellClosed = EntityDataManager.func_187226_a(KemonoWolf.class, DataSerializers.field_187198_h);
	
	public KemonoWolf(World w)
	{
		super(w);
		allowSitting = true;
		attackCooldown = 15;
		maxIdleTicks = 20;
		territoryRange = 8;
		maxHealthValue = 20;
		begAnimSpeed = 0.9f;
		// Multiplied rather than assigned, so the 2.2 factor applies to whatever value the base
		// constructor left, e.g. 1.0 becomes 2.2.
		widthScale *= 2.2f;
		heightScale *= 2.2f;
		aggressive = false;
		/* Wandering variables */
		wanderMinX = -10;
		wanderMinZ = -10;
		wanderBaseX = 0;
		wanderMinY = -10;
		wanderBaseZ = 0;
		sightRange = 50;
		/* Leashing variables */
		leashMinX = -40;
		leashMinZ = -40;
		/* Climbing settings */
		canClimb = true;
		jumpHeight = 1.15f;
		maxFollowDistance = 64.0d;
	}
	
	@Override
	protected void initEntityAI()
	{
		this.lookAtPlayerAI = new LookAtPlayerAI(this);
		this.followOwnerAI = new FollowOwnerAI(this, 24, 4, 1.0d);
		this.aiTasks.addTask(1, new BlockBreakTask(this, 1.0d));
		this.aiTasks.addTask(1, lookAtPlayerAI);
		this.aiTasks.addTask(2, new WanderAI(this, 1.2d));
		this.aiTasks.addTask(3, followOwnerAI);
		this.aiTasks.addTask(4, new SwimAI(this, 20.0d, 60.0d));
		this.aiTasks.addTask(4, new AttackAI(this, 1.3d, 10.0d));
		this.aiTasks.addTask(4, new BegAI(this, false, 10.0d, 25.0f, SoundEvents.field_187721_dT, 3));
		this.aiTasks.addTask(5, new SitAI(this, 1.0d, 16));
		this.aiTasks.addTask(5, new FollowOwnerTask(this, 1.15d, false, false));
		this.aiTasks.addTask(5, new RandomLookAI(this, 1.15d));
		this.aiTasks.addTask(6, new WanderAvoidAI(this, 20, 12, 1.1d));
		this.aiTasks.addTask(6, new LookIdleAI(this,  1.1f));
		this.aiTasks.addTask(7, new FollowOwnerAI2(this, 1.3d, maxFollowDistance, 1.5d));
		this.aiTasks.addTask(7, new PanicAI(this, 0));
		this.aiTasks.addTask(8, new AvoidTargetTask(this, 1.15d, 0.9d));
		this.aiTasks.addTask(10, new OwnerHurtAI(this, true));
		this.aiTasks.addTask(11, new WanderAI2(this, 1.0d, 150));
		this.aiTasks.addTask(12, new TemptAI(this, 2.0d, temptItems));
		// The leap cooldown comes from attackCooldown with integer division when this runs; with
		// 15 that is 7.
		this.aiTasks.addTask(13, new LeapAtTargetAI(this, 1.0d, false, temptItems, 1.0d, (byte)(attackCooldown / 2)));
		this.aiTasks.addTask(14, new ZombieAttackAI(this, 1.4d, 1.0d, attackCooldown));
		this.aiTasks.addTask(16, new SwimAI2(this));
		this.aiTasks.addTask(17, new LookAtEntityAI(this, EntityPlayer.class, 12.0f, 1.0f));
		this.aiTasks.addTask(17, new LookAtEntityAI(this, Entity.class, 4.0f));
		this.aiTargetTasks.addTask(1, new HurtByTargetAI(this, true));
		this.aiTargetTasks.addTask(2, new OwnerTargetAI(this));
		this.aiTargetTasks.addTask(3, new AttackPlayerAI(this));
		this.aiTargetTasks.addTask(4, new NearestAttackableTargetAI(this, true));
		this.aiTargetTasks.addTask(4, new NearestAttackableTargetAI(this, TargetClassHolder.class, false));
		this.aiTargetTasks.addTask(5, new NearestAttackableTargetAI(this, EntityShulker.class, false));
	}
	
	@Override
	protected void func_70088_a()
	{
		// The base class registers its own parameters first; shellClosed must be registered here
		// with default false before isShellClosed or setShellClosed can read or write it.
		super.func_70088_a();
		field_70180_af.func_187214_a(shellClosed, Boolean.valueOf(false));
	}
	
	@Override
	protected void applyEntityAttributes()
	{
		super.applyEntityAttributes();
		movementSpeedBase = EntityHelper.scaleByConstant(12.0d);
		followRangeBase = 15.0d;
	}
	
	@Override
	protected void updateGrowth()
	{
		super.updateGrowth();
		// Applied after the base growth update, so at levels above 1 the animation state ends 2
		// higher than the base left it.
		if(petLevel > 1)
			animState += 2;
	}
	
	@Override
	protected void updateGrowthAlt()
	{
		super.updateGrowthAlt();
		if(petLevel > 1)
			animState += 2;
	}
	
	@Override
	protected boolean applyFoodState()
	{
		// Only a hungry pet whose current move is physical picks a feeding animation; otherwise
		// nothing changes.
		if(!isHungry() || MOVES.currentMove.info.type != MoveCategory.PHYSICAL)
			return false;
		switch(MOVES.currentMove.info.type.getIndex(ATTACK_INDEX))
		{
			case 0:
				animState = 3;
				break;
			case 1:
				animState = 4;
				break;
			case 2:
				animState = 5;
				break;
			case 4:
				animState = 4;
				break;
			case 5:
				animState = 6;
				break;
			case 6:
				animState = 6;
				break;
			// Index 3 and any unlisted index fall here, leaving animState unchanged and returning
			// false; e.g. index 2 sets 5 and returns true.
			default: return false;
		}
		return true;
	}
	
	@Override
	public boolean attackWithEffects(Entity targ, int tier, boolean inflictFear)
	{
		// Runs on every attack, before the base class decides anything.
		swapSlowness(targ);
		// With an empty item slot or empty held stack, when not panicking, not delayed and not in
		// combat, the attack move replaces fear; passing false stops the base class from also
		// inflicting it.
		if(inflictFear && (this.getItemInSlot(MoveCategory.ITEM_SLOT) == null || getHeldStack().func_190926_b()) && !isPanicking() && attackDelay == 0 && !isInCombat())
		{
			performMove(MoveCategory.ATTACK_MOVE);
			inflictFear = false;
		}
		return super.attackWithEffects(targ, tier, inflictFear);
	}
	
	/**
	 * Doubles the duration and raises the amplifier of a poison effect on the attacked entity, or applies a new poison effect if it has none
	 * @param targ target of attack
	 */
	private void swapSlowness(Entity targ)
	{
		if(!(targ instanceof EntityLivingBase))
			return;
		boolean swapped = false; // true once an existing poison effect has been boosted
		EntityLivingBase targLiving = (EntityLivingBase)targ;
		Iterator i = targLiving.func_193076_bZ().values().iterator();
		while(i.hasNext())
		{
			PotionEffect effect = (PotionEffect)i.next();
			if(effect.func_188419_a() != MobEffects.field_76436_u)
				continue;
			// The old entry is removed first so the boosted effect is added in its place rather
			// than beside it.
			i.remove();
			/* Tier boost */
			int duration = effect.func_76459_b() * 2;
			if(duration > 12009)
				duration = 12009;
			int tier = effect.func_76458_c() + 1;
			if(tier > 10)
				tier = 10;
			targLiving.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76436_u, duration, tier));
			swapped = true;
			break;
		}
		if(!swapped)
			targLiving.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76436_u, 60, 1));
	}
	
	@Override
	public int getBoostedDamage(MoveCategory.Move move)
	{
		if(move.info.type == MoveCategory.PHYSICAL && getDamageBonus() > 0)
		{
			final float baseDamage = 50.0f;
			// Example: if computeScale(50) returns 50, multiplier is 0.1 and power 40 becomes 400.
			float multiplier = baseDamage / this.computeScale(baseDamage) / 10.0f;
			// A zero or negative result falls back to the unscaled move power.
			if(multiplier > 0.0f)
				return (int)((float)move.getStats().power / multiplier);
			else
				return move.getStats().power;
		}
		else
			return super.getBoostedDamage(move);
	}
	
	@Override
	protected void tickBehavior()
	{
		super.tickBehavior();
		if(EntityHelper.isRemote(this))
		{
			// Client side only: begProgress eases toward 0.4 or 0; at speed 0.9 from 0 it goes
			// 0.36, then 0.396.
			prevBegProgress = begProgress;
			float begTarget = this.isBegging() ? 0.4f : 0.0f;
			begProgress += (begTarget - begProgress) * begAnimSpeed;
		}
		else
		{
			boolean poll = (field_70173_aa % 40) == 0;
			// && binds tighter than ||, so the shell closes either when open with a target, or on
			// a 40-tick poll with a 1-in-12 chance if every idle condition holds.
			if(!this.isShellClosed() && this.getAttackTarget() != null || poll && RandomHolder.rand.nextInt(12) == 0 && !isInCombat() && canSitNow && !this.func_184218_aH() && !this.isPanicking() && !justTamed)
				this.setShellClosed(true);
			// A closed shell reopens on a poll with a 1-in-6 chance, which can be the same tick it
			// closed.
			if(this.isShellClosed() && poll && RandomHolder.rand.nextInt(6) == 0)
				this.setShellClosed(false);
			// Every 20 ticks sitting is reset to allowSitting, overriding other changes to it.
			if((field_70173_aa % 20) == 0)
				this.setSitting(allowSitting);
			if(field_70173_aa % 200 == 0 && maxIdleTicks > 0 && idleTicks > maxIdleTicks)
					tryHeal();
		}
		// Runs on both client and server after the side-specific work.
		tickCounters();
	}
	
	@Override
	protected void pushNearbyMobs()
	{
		// Checked every 20 ticks with a 50% chance, only above level 1.
		if(field_70173_aa % 20 == 0 && RandomHolder.rand.nextInt(2) == 0 && getPetLevel() > 1)
		{
			List list = getNearbyEntities(2.8f);
			if(list != null)
			{
				boolean pushed = false;
				EntityLivingBase owner = getOwner();
				for(int i = list.size() - 1; i >= 0; i--)
				{
					// Each entry is cast to PetBase, so the list must hold only PetBase instances.
					PetBase pet = (PetBase)list.get(i);
					// Owners are compared by reference, so two ownerless pets count as sharing an
					// owner.
					if(pet instanceof KemonoWolf || owner != pet.getOwner())
						continue;
					double dx = pet.field_70165_t - field_70165_t;
					double dy = pet.field_70163_u - field_70163_u;
					double dz = pet.field_70161_v - field_70161_v;
					double distFactor = Math.sqrt(dx * dx + dy * dy + dz * dz);
					// Example: dx 3, dz 4 gives distance 5 and arguments -0.6, -0.8. A pet at zero
					// distance is not knocked back but still counts as pushed.
					if(distFactor != 0.0d)
						pet.knockBack(this, 0.2f, -(dx / distFactor), -(dz / distFactor));
					pushed = true;
				}
				if(pushed)
				{
					// One swing and one sound per batch, pitch between 0.9 and 1.3.
					func_184609_a(EnumHand.MAIN_HAND);
					func_184185_a(SoundEvents.field_187733_dX, 2.0f, RandomHolder.rand.nextFloat() * 0.4f + 0.9f);
				}
			}
		}
		super.pushNearbyMobs();
	}
	
	public boolean isShellClosed()
	{
		// Reads the synced value, so client and server see what the server last set.
		return ((Boolean)field_70180_af.func_187225_a(shellClosed)).booleanValue();
	}
	
	public void setShellClosed(boolean isClosed)
	{
		field_70180_af.func_187227_b(shellClosed, Boolean.valueOf(isClosed));
	}
	
	@Override
	public boolean processInteract(EntityPlayer player, EnumHand hand, int extra)
	{
		// The caller's extra value is ignored; 8 is always passed.
		return super.processInteract(player, hand, 8);
	}
	
	@Override
	protected boolean isBreedingItem(ItemStack item)
	{
		if(item != null && item.func_77973_b() instanceof ItemBlock)
			return ((ItemBlock)item.func_77973_b()).func_179223_d() == BlockRegistry.PLANT && item.func_77960_j() >= 5 && item.func_77960_j() <= 7;
		else
			return false;
	}
	
	@Override
	protected void dropEquipment()
	{
		// The base method is not called, so this single plasm stack with metadata 10 is the only
		// thing produced here.
		func_70099_a(new ItemStack(ModItems.plasm, 1, 10), 0.5f);
	}
	
}
