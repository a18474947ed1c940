/*
 * Defines a nocturnal tameable mount built on ArmoredMount: the constructor tunes inherited
 * fields, registerGoals ranks its AI goals, and the tick method drives sleeping, waking, turning
 * wild and cowering. The sleeping flag lives in the entity's data manager, registered in
 * func_70088_a with a default of false and read and written only through isSleeping and
 * setSleeping. The server side changes that flag and the wildness, while the client side only
 * eases the cower animation; size is refreshed on both sides every tick.
 */
package soltenex;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.SweetBerryBushBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import erx.soltenex.SleepingMountEntity;

final public class PlasmFoxEntity
extends ArmoredMount
{
	/**
	 * Items that lure the fox through TemptGoal; canUseItem accepts only the first of them.
	 */
	private static final List TRUSTED_ITEMS =
		EntityHelper.listOf(
			BlockCategories.nikuman,
			BlockCategories.japariman);

	/**
	 * Key for the synced sleeping flag; it must be registered in func_70088_a before isSleeping or
	 * setSleeping use it.
	 */
	private static final DataParameter<Boolean> SLEEPING =
		EntityDataManager.<Boolean>func_187226_a(
			PlasmFoxEntity.class,
			DataSerializers.field_187198_h);

	public PlasmFoxEntity(
		EntityType<? extends MobEntity> type,
		World world)
	{
		super(type, world);

		sleepsAtNight = true;

		becomeWildThreshold = 10;
		baseDamage = 4;

		fleeEnabled = true;

		canSwim = true;

		wanderRadius = 6;

		maxLeashDistance = 6;

		isNocturnal = true;

		thresholdA = -10;
		thresholdB = -6;
		thresholdC = -35;
		thresholdH = -35;

		speedFactor = 0.5f;

		// Also passed to RangedApproachGoal in registerGoals, so changing it alters that goal's
		// range too.
		detectionRange = 2.017;
	}

	@Override
	protected void registerGoals()
	{
		inventory = new FollowMountGoal(this);
		equipment = new RestCache(this,
			16, 6, 1.0);

		// The number given to addGoal ranks a goal, with lower numbers more urgent, so listing
		// priority 14 before 13 below does not change their ranking.
		goalSelector.addGoal(1,
			new FollowOwnerGoal(this, 1.55));
		goalSelector.addGoal(1, inventory);
		goalSelector.addGoal(2,
			new ApproachGoal(this, 1.15));
		goalSelector.addGoal(3, equipment);
		goalSelector.addGoal(4,
			new RandomSitGoal(this, 20, 60));
		goalSelector.addGoal(4,
			new FollowTamedGoal(this, 1.35, 10));
		goalSelector.addGoal(4,
			new AmbientSoundGoal(this,
				false, 10, 18,
				SoundEvents.field_187721_dT,
				1));
		goalSelector.addGoal(5,
			new CropHarvestGoal(this, 1.55, 16));
		goalSelector.addGoal(5,
			new BreedGoal(this, 1.15, false, false));
		goalSelector.addGoal(5,
			new FollowParentGoal(this, 1.15));
		goalSelector.addGoal(6,
			new HoneyHarvestGoal(this,
				16, 8, 1.1));
		goalSelector.addGoal(6,
			new EatGoal(this, 1.1f));
		goalSelector.addGoal(7,
			new RangedApproachGoal(this,
				2, 1.55, detectionRange, 4.98));
		goalSelector.addGoal(7,
			new FeedTargetGoal(this));
		goalSelector.addGoal(8,
			new WanderGoal(this,
				1.1, 0.9));
		goalSelector.addGoal(9,
			new NearestTargetGoal(this,
				SleepingMountEntity.class, 1.2, 2.5, 64));
		goalSelector.addGoal(10,
			new OpenDoorsGoal(this, true));
		goalSelector.addGoal(10,
			new RestGoal(this, 1.0, 130));
		goalSelector.addGoal(11,
			new TemptGoal(this, 2.0, TRUSTED_ITEMS));
		goalSelector.addGoal(14,
			new MoveToBlockGoal(this, 1.15, 1.0, targetBlocks));
		goalSelector.addGoal(13,
			new SwimGoal(this));
		goalSelector.addGoal(16,
			new LookAtGoal(this, SleepingMountEntity.class, 2.0f, 1.0f));
		goalSelector.addGoal(16,
			new LookAtGoal(this, PlayerEntity.class, 6.0f, 1.0f));
		goalSelector.addGoal(16,
			new LookAtGoal(this, Entity.class, 12.0f));

		// Target goals are ranked separately from the movement goals above.
		targetSelector.addGoal(1,
			new OwnerHurtTargetGoal(this, true));
		targetSelector.addGoal(2,
			new OwnerHurtGoal(this));
		targetSelector.addGoal(3,
			new HurtByTargetGoal(this));
		targetSelector.addGoal(4,
			new NearestTargetGoal2(this, true));
		targetSelector.addGoal(4,
			new NearestTargetGoal2(this,
				PetTargetSelector.class, false));
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();

		field_70180_af.func_187214_a(
			SLEEPING, Boolean.FALSE);
	}

	@Override
	protected void initAttributes()
	{
		super.initAttributes();

		moveSpeedAttr = 5.0;
		attackDamageAttr = EntityHelper.scaleByConstant(4);
	}

	@Override
	protected void enterFleeState()
	{
		super.enterFleeState();

		// With cat above 0, fleeState gains 2 here and 2 more on exit, so one flee cycle adds 4
		// beyond what the superclass does.
		if(cat > 0)
		{
			fleeState += 2;
		}
	}

	@Override
	protected void exitFleeState()
	{
		super.exitFleeState();

		if(cat > 0)
		{
			fleeState += 2;
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		if(!EntityHelper.isRemote(this))
		{
			// Every 40 ticks the fox has a 1 in 8 chance to fall asleep, but only if it is not
			// hungry, sitting, recently hurt or already asleep.
			if(field_70173_aa % 40 == 0)
			{
				if(
					SharedRandom.rand.nextInt(8) == 0
					&& canSleepNow
					&& !isHungry()
					&& !isSitting()
					&& !recentlyHurt
					&& !isSleeping())
				{
					setSleeping(true);
				}

				// This check runs right after the one above, so a nap begun this tick can end at
				// once with a 1 in 18 chance; being recently hurt always wakes it.
				if(
					(isSleeping() && recentlyHurt)
					|| SharedRandom.rand.nextInt(18) == 0)
				{
					setSleeping(false);
				}
			}

			if(field_70173_aa % 20 == 0)
			{
				// sleepsAtNight is true from the constructor, so night-time sleeping is always
				// requested.
				updateSleeping(sleepsAtNight);
			}

			// Every 200 ticks, with a threshold of 10, a colorIndex of 11 turns the fox wild and
			// 10 does not; a threshold of 0 turns this off.
			if(field_70173_aa % 200 == 0
				&& becomeWildThreshold > 0
				&& colorIndex > becomeWildThreshold)
			{
				becomeWild();
			}
		}
		else
		{
			// ease the cower amount toward its target
			prevCowerAmount = cowerAmount;

			// The target is 0.4 while cowering and 0 otherwise; each tick closes the gap by the
			// fraction cowerSpeed.
			float delta =
				((isCowering() ? 0.4f : 0) -
					cowerAmount)
				* cowerSpeed;

			// Steps of 0.001 or less are skipped, so the value settles just short of the target
			// instead of creeping forever.
			if(delta > 0.001f || delta < -0.001f)
			{
				cowerAmount += delta;
			}
		}

		updateSizeForState();
	}

	public boolean isSleeping()
	{
		return field_70180_af.func_187225_a(SLEEPING);
	}

	public void setSleeping(boolean sleeping)
	{
		field_70180_af.func_187227_b(
			SLEEPING, sleeping);
	}

	@Override
	protected SoundEvent func_184601_bQ(
		DamageSource source)
	{
		// Hurt sounds are silenced whenever func_70608_bn() is true.
		return func_70608_bn() ? null
			: ModSounds.hurtSound;
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
		return ModSounds.deathSound;
	}

	protected SoundEvent func_184639_G()
	{
		// Ambient sounds are also silenced when strength is 0.
		return (func_70608_bn() || getStrength() == 0)
			? null : ModSounds.ambientSound;
	}

	@Override
	public boolean onInteract(
		PlayerEntity entity,
		Hand hand,
		int slot)
	{
		// The slot passed in is ignored and 3 is always forwarded.
		return super.onInteract(entity, hand, 3);
	}

	@Override
	protected boolean canUseItem(ItemStack stack)
	{
		// Only nikuman is usable, even though TRUSTED_ITEMS also tempts with japariman.
		return stack != null
			&& stack.func_77973_b() == BlockCategories.nikuman;
	}

	@Override
	protected void onRareBonus()
	{
		func_70099_a(
			BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 4),
			0.5f);
	}

	@Override
	protected boolean canSleepOn(BlockState state)
	{
		// Any block except a sweet berry bush is accepted as a place to sleep.
		return !(state.func_177230_c() instanceof SweetBerryBushBlock);
	}
}
