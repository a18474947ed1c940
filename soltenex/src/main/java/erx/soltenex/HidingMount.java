/*
 * Defines a mount entity that keeps a boolean hiding flag in its entity data, sets it from its
 * attack target or random rolls, and reads it back through isHiding. The constructor tunes
 * inherited fields; registerGoals then wires movement and targeting goals, some of which read
 * those values. Each func_70071_h_ call runs either the hiding, sleep and wildness checks or, when
 * EntityHelper.isRemote is true, only eases bodyAnim, and both paths end in updateSizeForState.
 * Sound, item and interaction overrides narrow the inherited behaviour.
 */
package erx.soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import soltenex.*;

public final class HidingMount extends ArmoredMount
{
	private static final List temptItems = EntityHelper.listOf(BlockCategories.japariman);
	/**
	 * Entries are compared with the stack's func_77973_b() result in canUseItem.
	 */
	private static final List usableItems = EntityHelper.listOf(Items.field_151147_al, Items.field_151157_am, Items.field_151082_bd, Items.field_151083_be, Items.field_179561_bm, Items.field_179557_bn, Items.field_151076_bf, Items.field_151077_bg, Items.field_179558_bo, Items.field_179559_bp, Items.field_179560_bq, Items.field_179560_bq, Items.field_151078_bh);
	/**
	 * Created once per class so every instance shares the same key into its own data manager.
	 */
	private static final DataParameter<Boolean> hidingParam = EntityDataManager.func_187226_a(HidingMount.class, DataSerializers.field_187198_h);

	public HidingMount(EntityType<? extends MobEntity> type, World world)
	{
		super(type, world);
		canSleep = true;
		groupSize = 1;
		maxColorIndex = 0xf;
		sizeFactor = 4f;
		homeRange = 20d;
		// Divides and multiplies the inherited values, so the result depends on what the
		// superclass set first.
		walkSpeed /= 3f;
		jumpStrength *= 2f;
		thresholdA = -15;
		thresholdB = 50;
		thresholdC = -10;
		thresholdD = 50;
		thresholdE = 10;
		thresholdF = 50;
		thresholdG = -10;
		thresholdH = 10;
		hideSpeed = 3.5f;
		canPanic = true;
		sizeMultiplier = 1.3f;
		detectionRange = 256d;
	}

	@Override
	protected void registerGoals()
	{
		// These fields keep references to goals built here, and the same objects are also added to
		// goalSelector below.
		inventory = new FollowMountGoal(this);
		equipment = new RestCache(this, 16, 6, 1.0d);

		// Goals with a lower number take precedence when goals compete.
		goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.0D));
		goalSelector.addGoal(1, inventory);
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.55D));
		goalSelector.addGoal(3, equipment);
		goalSelector.addGoal(4, new RandomSitGoal(this, 20d, 60d));
		goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35d, 10.0D));
		goalSelector.addGoal(4, new AmbientGoal(this, false, 10.0D, 20.0F, SoundEvents.field_187730_dW, 2));
		goalSelector.addGoal(5, new CropHarvestGoal(this, 1.55d, 16));
		goalSelector.addGoal(5, new ApproachGoal(this, 1.15d, false, false));
		goalSelector.addGoal(5, new FleeGoal(this, 1.15d));
		goalSelector.addGoal(6, new HoneyHarvestGoal(this, 20, 12, 1.1d));
		goalSelector.addGoal(6, new PanicGoal(this, 1.1F));
		goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55d, detectionRange, 4.0d));
		goalSelector.addGoal(7, new FeedTargetGoal(this));
		goalSelector.addGoal(8, new SneakGoal(this, 1.15d, 0.9d));
		goalSelector.addGoal(9, new NearestTargetGoal(this, ProjectileEntity2.class, 1.15d, 5.5d, 64.0d));
		goalSelector.addGoal(10, new OpenDoorsGoal(this, true));
		goalSelector.addGoal(11, new ForageGoal(this, 1.0d, 60));
		goalSelector.addGoal(12, new TemptGoal(this, 2.0D, temptItems));
		// With groupSize set to 1, integer division gives 1 / 2 = 0, so the cast byte is 0.
		goalSelector.addGoal(13, new ExtendedTemptGoal(this, 1.15d, false, temptItems, 3.0D, (byte)(groupSize / 2)));
		goalSelector.addGoal(14, new FollowHerdGoal(this, 1.15d, 1d, groupSize));
		goalSelector.addGoal(16, new RevengeGoal(this));
		goalSelector.addGoal(17, new WatchGoal(this, ProjectileEntity2.class, 12f));
		goalSelector.addGoal(17, new WatchGoal(this, PlayerEntity.class, 6f, 1f));
		goalSelector.addGoal(17, new WatchGoal(this, Entity.class, 8f));

		targetSelector.addGoal(1, new HurtTargetSelector(this, true));
		targetSelector.addGoal(2, new OwnerHurtBySelector(this));
		targetSelector.addGoal(3, new HurtBySelector(this));
		targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
		targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
		// The extra target goal is added only when EntityHelper.extraTemptItems has at least one
		// entry.
		if(!EntityHelper.extraTemptItems.isEmpty())
		{
			targetSelector.addGoal(6, new NearestTargetGoal2(this, EntityHelper.extraTemptItems, false));
		}
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Registers hidingParam with false so isHiding has a value before setHiding is ever
		// called.
		this.field_70180_af.func_187214_a(hidingParam, Boolean.valueOf(false));
	}

	@Override
	protected void initAttributes()
	{
		super.initAttributes();
		healthAttr = EntityHelper.scaleByConstant(14D);
	}

	@Override
	protected void enterFleeState()
	{
		super.enterFleeState();
		// The extra 2 is added only when colorVariant is positive; variant 0 keeps the inherited
		// fleeState.
		if(colorVariant > 0)
		{
			fleeState += 2;
		}
	}

	@Override
	protected void exitFleeState()
	{
		super.exitFleeState();
		if(colorVariant > 0)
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
			// hide while having a target, or now and then when idle; stop hiding at random
			boolean checkTick = field_70173_aa % 40 == 0;
			// Having an attack target starts hiding on any tick; because the stop check runs after
			// this, a flag set on a check tick can be cleared again in the same call.
			if((!isHiding() && getAttackTarget() != null) || (checkTick && SharedRandom.rand.nextInt(12) == 0 && !func_70608_bn() && hideAllowed && !isAngry() && !isSitting() && !isBusy()))
			{
				setHiding(true);
			}
			if(isHiding() && checkTick && SharedRandom.rand.nextInt(6) == 0)
			{
				setHiding(false);
			}
			if(field_70173_aa % 20 == 0)
			{
				updateSleeping(canSleep);
			}
			// Runs on one tick in 200; with maxColorIndex 15, a colorIndex of 16 or more calls
			// becomeWild.
			if(field_70173_aa % 200 == 0 && maxColorIndex > 0 && colorIndex > maxColorIndex)
			{
				becomeWild();
			}
		}
		else
		{
			prevBodyAnim = bodyAnim;
			// Moves bodyAnim toward 0.4 while cowering or toward 0 otherwise, closing the fraction
			// animStep of the remaining gap.
			float delta = ((isCowering() ? 0.4f : 0f) - bodyAnim) * animStep;
			// Steps within 0.001 of zero are skipped so the value settles instead of creeping.
			if(delta > 0.001f || delta < -0.001f)
			{
				bodyAnim += delta;
			}
		}
		updateSizeForState();
	}

	public boolean isHiding()
	{
		return (Boolean)this.field_70180_af.func_187225_a(hidingParam);
	}

	public void setHiding(boolean hiding)
	{
		this.field_70180_af.func_187227_b(hidingParam, hiding);
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource source)
	{
		// No hurt sound plays while func_70608_bn returns true.
		if(this.func_70608_bn())
		{
			return null;
		}
		return ModSounds.hurtSound;
	}

	@Override
	protected SoundEvent func_184615_bR()
	{
		return ModSounds.deathSound;
	}

	@Override
	protected SoundEvent func_184639_G()
	{
		if(this.func_70608_bn())
		{
			return null;
		}
		boolean strong = getStrength() != 0;
		// For example, strength 0 with particleType 1 gives silence, while particleType 3 gives
		// weakSound.
		if(!strong && particleType < 2)
		{
			return null;
		}
		return strong ? ModSounds.strongSound : ModSounds.weakSound;
	}

	@Override
	public boolean onInteract(PlayerEntity player, Hand hand, int unused)
	{
		// The caller's last argument is ignored and 2 is always passed on.
		return super.onInteract(player, hand, 2);
	}

	@Override
	protected boolean canUseItem(ItemStack stack)
	{
		// An empty or null stack is rejected before the list lookup.
		if(stack == null || stack.func_190926_b())
		{
			return false;
		}
		return usableItems.contains(stack.func_77973_b());
	}

	@Override
	protected void onRareBonus()
	{
		// Drops one plasm stack built by toStackSwapped with arguments 1 and 7 at 0.5F offset.
		this.func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 7), 0.5F);
	}
}
