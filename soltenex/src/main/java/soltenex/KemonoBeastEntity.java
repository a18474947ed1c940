/*
 * A flying, pack-living mount that sleeps on a server-side timer and, while asleep, angers nearby
 * mobs that count as hostile or as threats to its allies. The server tick runs on staggered
 * schedules: the sleep decision every 100 ticks, the asleep scan every 10, and the wild check
 * every 200. The sleeping flag lives in synced entity data, so the client can read it and draw the
 * cowering ease and bubble particles. Goal registration wires movement, feeding, resting and
 * targeting behaviour into the two goal selectors.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public final class KemonoBeastEntity extends ArmoredMount
{	
	private static final List FOOD_ITEMS = EntityHelper.listOf(BlockCategories.japariman);
	/**
	 * Synced key holding the sleeping flag; the server writes it with setSleeping and the client
	 * reads it for particles.
	 */
	private static final DataParameter<Boolean> SLEEPING = EntityDataManager.func_187226_a(KemonoBeastEntity.class, DataSerializers.field_187198_h);
	
	public KemonoBeastEntity(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
		// Tuning values read by the base class; packSize also sets the size limits of the tempt
		// and pack-follow goals below.
		this.packSize = 24;
		this.wildThreshold = 2;
		this.hitboxWidth = 2.5F;
		this.hitboxHeight = 1.55F;
		this.canFly = true;
		this.attackReach = 6.0D;
		this.restDuration = 15;
		this.thresholdA = -5;
		this.thresholdB = 10;
		this.thresholdC = -6;
		this.thresholdD = 20;
		this.thresholdE = -50;
		this.thresholdF = 90;
		this.thresholdG = 0;
		this.thresholdH = 0;
		this.energyCap = 64.0F;
		this.moveSpeedScale = 1.6F;
		this.detectionRange = 100.0D;
		this.idleAllowed = false;
	}
	
	@Override
	protected void registerGoals()
	{
		// These two goals are also kept in fields, besides being registered, so the same instances
		// are shared.
		this.inventory = new FollowMountGoal(this);
		this.equipment = new RestCache(this, 16, 6, 1.0D);

		goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.55D));
		goalSelector.addGoal(1, this.inventory);
		goalSelector.addGoal(2, new ApproachGoal(this, 1.15D));
		goalSelector.addGoal(3, this.equipment);
		goalSelector.addGoal(4, new RandomSitGoal(this, 20.0D, 60.0D));
		goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35D, 10.0D));
		goalSelector.addGoal(4, new IdleSoundGoal(this, false, 10.0D, 30.0F, SoundEvents.field_187721_dT, 1));
		goalSelector.addGoal(5, new CropHarvestGoal(this, 1.55D, 16));
		goalSelector.addGoal(5, new MoveToHomeGoal(this, 1.15D, false, false));
		goalSelector.addGoal(5, new SeekFoodGoal(this, 1.15D));
		goalSelector.addGoal(6, new HoneyHarvestGoal(this, 10, 20, 1.1D));
		goalSelector.addGoal(6, new GrazeGoal(this, 1.1F));
		goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55D, this.detectionRange, 2.0D));
		goalSelector.addGoal(7, new FeedTargetGoal(this, 40));
		goalSelector.addGoal(8, new BreedGoal(this, 1.1D, 0.9D));
		goalSelector.addGoal(10, new OpenDoorsGoal(this, true));
		goalSelector.addGoal(10, new WaterAvoidGoal(this, 1.0D));
		goalSelector.addGoal(11, new TemptFoodGoal(this, 2.0D, FOOD_ITEMS));
		// The byte argument is packSize / 2, which is 12 with the pack size of 24.
		goalSelector.addGoal(13, new TemptItemGoal(this, 1.15D, false, FOOD_ITEMS, 3.0D, (byte)(packSize / 2)));
		goalSelector.addGoal(14, new PackFollowGoal(this, 1.15D, 1.0D, packSize));
		// Priority comes from the number, not from the order of addition, so this goal ranks with
		// the priority-13 goals above.
		goalSelector.addGoal(13, new LookRandomGoal(this));
		goalSelector.addGoal(16, new LookAtGoal(this, PlayerEntity.class, 6.0F, 1.0F));
		goalSelector.addGoal(16, new LookAtGoal(this, Entity.class, 12.0F));

		targetSelector.addGoal(1, new HurtByTargetGoal(this, true));
		targetSelector.addGoal(2, new DefendOwnerGoal(this));
		targetSelector.addGoal(3, new AttackNearbyGoal(this));
		targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
		targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
	}
	
	@Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registers the sleeping key with a default of false, so every new entity starts awake.
        this.field_70180_af.func_187214_a(KemonoBeastEntity.SLEEPING, Boolean.valueOf(false));
    }

	@Override
	protected void initAttributes()
	{
		super.initAttributes();
		this.attackDamageAttr = EntityHelper.scaleByConstant(4.0D);
		this.moveSpeedAttr = 2.0D;
	}

	@Override
	protected void enterFleeState()
	{
		super.enterFleeState();
		// Applies only to non-zero colour variants, adding 2 after the base class has set
		// fleeState.
		if(this.colorVariant > 0) this.fleeState += 2;
	}

	@Override
	protected void exitFleeState()
	{
		super.exitFleeState();
		if(this.colorVariant > 0) this.fleeState += 2;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		// The value is used with modulo so each piece of work runs only on some ticks.
		int i = this.field_70173_aa;
		
		if(!EntityHelper.isRemote(this))
		{
			if(i % 100 == 0)
			{
				boolean sleeping = this.isSleeping();
				// && binds tighter than ||, so high energy with fatigue over 20 forces sleep on
				// its own. Otherwise an untamed, denless, awake beast falls asleep on a 1-in-3
				// roll.
				if((RandomHolder.rand.nextInt(3) == 0 && !func_70608_bn() && !this.hasDen && !sleeping && !this.isTamed()) || getEnergy() > 7 && this.getFatigue() > 20)
				{
					setSleeping(true);
				}
				else if((sleeping && func_70608_bn()) || (this.isHungry() && EntityHelper.isWithin(this.homePos, this.homeMin, this.homeMax)) || RandomHolder.rand.nextInt(8) == 0)
				{
					setSleeping(false);
				}
			}
			
			if(i % 10 == 0)
			{
				updateSleeping(this.sleepFlag);
				if(this.isSleeping())
				{
					// Radius grows with level, for example level 10 gives 20.0 and a squared limit
					// of 400. The box is expanded by the radius and then trimmed to that circle.
					double radius = (30 + getLevel()) / 2.0D;
					double radiusSq = radius * radius;
					List nearby = EntityHelper.getEntitiesOfClass(this, MobEntity.class, this.world, this.func_174813_aQ().func_186662_g(radius), null);
					if(!nearby.isEmpty())
					{
						boolean canAct = this.canActAutonomously();
						// The loop walks the list from the end to the start.
						boolean ownFlag = !this.isTamed2() && this.isNeedingRest();
						for(int j = nearby.size() - 1; j >= 0; j--)
						{
							MobEntity entity0 = (MobEntity)nearby.get(j);
							// Other ArmoredMount entities are skipped, so members of the same
							// family never provoke each other.
							if(!(entity0 instanceof ArmoredMount) && EntityHelper.distanceSq(this, entity0) < radiusSq)
							{
								boolean hostFlag = EntityHelper.isHostileMob(entity0);
								boolean ally = false;
								boolean protect = false;
								if(canAct)
								{
									if(this.isAlly(entity0))
									{
										ally = true;
										protect = true;
									}
									else
									{
										NbtHelper.TameRecord record = ModState.tameRegistry.lookup(entity0);
										if(record != null)
										{
											// A registry record marks the mob as an ally only in
											// state 2. Any other state turns it into a protect
											// case, which below counts as hostile.
											ally = record.state == 2;
											protect = !ally;
										}
									}
								}
								// Protect is true for direct allies as well, so they are angered
								// too; that is what the code does.
								hostFlag |= protect;
								if(hostFlag || EntityHelper.isTargetable(entity0))
								{
									int reaction = 0;
									if(hostFlag || entity0 instanceof PetTargetSelector)
									{
										reaction = 1;
									}
									else if(!canAct || !ally)
									{
										if(entity0 instanceof IMob || entity0 instanceof MonsterEntity)
										{
											reaction = 1;
										}
										else if(EntityHelper.isUntamedHostile(entity0) || (this.hostileMobs && EntityHelper.isHostileEntity(entity0)))
										{
											reaction = 1;
										}
									}

									// A TameableEntity for which func_70909_n returns true is
									// never angered, even when a reaction was chosen.
									if(reaction != 0 && !(entity0 instanceof TameableEntity && ((TameableEntity)entity0).func_70909_n()))
									{
										EntityHelper.angerMob(entity0, this);
									}
								}
							}
						}
					}

					if(!this.func_70608_bn() && !findNearbyItems(false).isEmpty())
					{
						for(int j = this.nearbyEntities.size() - 1; j >= 0; j--)
						{
							Entity entity0 = this.nearbyEntities.get(j);
							// A squared distance of 16 limits this to players within 4 blocks.
							if(entity0 instanceof PlayerEntity && EntityHelper.distanceSq(this, entity0) < 16.0D)
							{
								// Applies the effect built with arguments 15 and 10 only to
								// players passing both checks on their own fields.
								if(!((PlayerEntity)entity0).field_71075_bZ.field_75098_d && !((PlayerEntity)entity0).func_175149_v())
								{
									((PlayerEntity)entity0).func_195064_c(EntityHelper.newEffect(Effects.field_76431_k, 15, 10));
								}
							}
						}
					}
				}
			}
			
			if(i % 200 == 0)
			{
				// becomeWild runs only when the threshold is positive; a threshold of 0 turns the
				// check off.
				if(this.wildThreshold > 0 && this.colorIndex > this.wildThreshold)
				{
					becomeWild();
				}
			}
		}
		else
		{
			this.prevCower = this.cowerProgress;
			// Eases the value toward 0.4 while cowering, or 0 otherwise, by a cowerRate fraction
			// of the gap. With a rate of 0.5 it goes 0 to 0.2 to 0.3. Steps under 0.001 are
			// dropped so the value settles.
			float delta = ((isCowering() ? 0.4F : 0.0F) - this.cowerProgress) * cowerRate;
			if(delta > 0.001F || delta < -0.001F)
			{
				this.cowerProgress += delta;
			}

			// About one in six of every fifth client tick spawns a single particle while asleep.
			if(i % 5 == 0 && RandomHolder.rand.nextInt(6) == 0 && !func_70608_bn() && isSleeping())
			{
				this.spawnBubbles(1);
			}
		}

		// Runs on both sides every tick, after the state above may have changed.
		updateSizeForState();
	}

	@Override
	protected void returnHome()
	{
		if(this.getAttackTarget() == null && this.homeTarget != null)
		{
			if(EntityHelper.isValidHome(this.homeTarget))
			{
				// The timer is reset before moving. The target is the centre of a land block found
				// within 8, lifted 10 up because the beast flies.
				this.homeTimer = 0.0D;
				BlockPos.Mutable pos = EntityHelper.findLandPos(this, 8);
				this.getNavigator().moveTo(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 10.0D, pos.func_177952_p() + 0.5D, 1.15D);
			}
		}
		// Runs whether or not a custom move was issued.
		super.returnHome();
	}
	
	public boolean isSleeping()
    {
    	return this.field_70180_af.func_187225_a(KemonoBeastEntity.SLEEPING);
    }
    
    public void setSleeping(boolean z)
    {
    	this.field_70180_af.func_187227_b(KemonoBeastEntity.SLEEPING, Boolean.valueOf(z));
    }

	@Override
	protected void onPlayerTouch(PlayerEntity player)
	{
		super.onPlayerTouch(player);
		EffectHelper.applyEffect(player, EffectHelper.touchEffect);
	}

	@Override
	public boolean onInteract(PlayerEntity closestPlayer, Hand hand, int part)
	{
		// The part argument is ignored; 0x3 is always passed on.
		return super.onInteract(closestPlayer, hand, 0x3);
	}
	
	private void spawnBubbles(int intensity)
	{
		if(Canopy.isActive(this))
		{
			// Places particles 0.5 out along the direction derived from field_70759_as. Their
			// motion is a tenth of that offset, so they drift outward.
			double x = -MathHelper.func_76126_a(this.field_70759_as * 0.017453292F) * 0.5F;
			double y = this.posY + this.func_70047_e();
			double z = MathHelper.func_76134_b(this.field_70759_as * 0.017453292F) * 0.5F;
			double mx = x * 0.1D;
			double mz = z * 0.1D;
			x += this.posX;
			z += this.posZ;

			for(int i = 0; i < intensity; i++)
			{
				// Each particle gets its own height jitter of up to 0.2, and an even chance of
				// being a bubble or a splash.
				double dy = y + RandomHolder.rand.nextFloat() * 0.2F;
				EntityHelper.addParticle(RandomHolder.rand.nextInt(2) == 0 ? AnimatedBillboardParticle.createBubble(world, x, dy, z, mx, 0.0D, mz) : AnimatedBillboardParticle.createSplash(world, x, dy, z, mx, 0.0D, mz));
			}
		}
	}
	
	@Override
	protected void onRareBonus()
	{
		func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 9), 0.5F);
	}
}
