/*
 * A tamable armored mount that sets up its movement and targeting goals by priority, overrides its
 * stats in an instance initializer, and keeps a boolean hidden flag in synced entity data. On the
 * server, tick turns that flag on or off and checks sleep and wildness on fixed tick intervals. On
 * the client, tick eases a cowering animation value. Each melee attack first poisons the target or
 * strengthens poison it already has. Nearby mounts with the same owner can be knocked back before
 * the parent's ally alert runs.
 */
package soltenex;

import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public final class KemonoBeast extends ArmoredMount 
{
	/**
	 * One list is shared by all instances and handed to both the item-seek and item-pickup goals
	 * below.
	 */
	private static final List targetItems = EntityHelper.listOf(BlockCategories.japariman);
	
	public KemonoBeast(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
	}

	@Override
	protected void registerGoals()
	{
		// These two goals are kept in fields and added below at priorities 1 and 3, so they must
		// be created before those addGoal calls.
		this.inventory = new FollowMountGoal(this);
		this.equipment = new RestCache(this, 24, 4, 1D);
		
		// In the goal selector a lower number is a higher priority.
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1D));
		this.goalSelector.addGoal(1, inventory);
		this.goalSelector.addGoal(2, new ApproachGoal(this, 1.2D));
		this.goalSelector.addGoal(3, equipment);
		this.goalSelector.addGoal(4, new TimedGoal(this, 20D, 60D));
		this.goalSelector.addGoal(4, new FollowTamedGoal(this, 1.3D, 10D));
		this.goalSelector.addGoal(4, new AlertGoal(this, false, 10D, 25F,
				SoundEvents.field_187721_dT, 3));
		this.goalSelector.addGoal(5, new CropHarvestGoal(this, 1D, 16));
		this.goalSelector.addGoal(5, new HideGoal(this, 1.15D, false, false));
		this.goalSelector.addGoal(5, new ChaseGoal(this, 1.15D));
		this.goalSelector.addGoal(6, new HoneyHarvestGoal(this, 20, 12, 1.1D));
		this.goalSelector.addGoal(6, new WanderGoal(this, 1.1F));
		this.goalSelector.addGoal(7, new RangedApproachGoal(this, 1.3D,
				this.followRange, 1.5D));
		this.goalSelector.addGoal(7, new FeedTargetGoal(this, 0));
		this.goalSelector.addGoal(8, new MoveTowardGoal(this, 1.15D, 0.9D));
		this.goalSelector.addGoal(10, new OpenDoorsGoal(this, true));
		this.goalSelector.addGoal(11, new IdleGoal(this, 1D, 150));
		this.goalSelector.addGoal(12, new ItemSeekGoal(this, 2D, targetItems));
		// Integer division halves groupSize and rounds down, so 15 gives 7, which is then cast to
		// byte.
		this.goalSelector.addGoal(13, new ItemPickupGoal(this, 1D, false, targetItems, 1D, (byte)(this.groupSize/2)));
		this.goalSelector.addGoal(14, new FlockGoal(this, 1.4D, 1D, this.groupSize));
		
		this.goalSelector.addGoal(16, new FloatGoal(this));
		this.goalSelector.addGoal(17, new LookAtGoal(this, PlayerEntity.class, 12F, 1F));
		this.goalSelector.addGoal(17, new LookAtGoal(this, Entity.class, 4F));
		
		this.targetSelector.addGoal(1, new OwnerTargetGoal(this, true));
		this.targetSelector.addGoal(2, new AttackerTargetGoal(this));
		this.targetSelector.addGoal(3, new NearestAttackerGoal(this));
		this.targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
		this.targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
	}
	
	{
		// Runs on every construction, after the superclass constructor returns; the two hitbox
		// lines scale whatever size was already set by 2.2 instead of setting a fixed value.
		this.baseSpeed = 1.15F;
		this.followRange = 64D;
		this.canSwim = true;
		this.groupSize = 15;
		this.maxAllies = 20;
		this.attackRange = 8F;
		this.maxHealthValue = 20D;
		this.smoothingRate = 0.9F;
		this.hitboxWidth *= 2.2F;
		this.hitboxHeight *= 2.2F;
		this.canDespawn = false;
		this.thresholdA = -10;
		this.thresholdB = -10;
		this.thresholdC = 0;
		this.thresholdD = -10;
		this.thresholdE = 0;
		this.thresholdF = 50;
		this.thresholdG = -40;
		this.thresholdH = -40;
		this.persistent = true;
	}
	
    /**
     * A synced data key, so clients see the value the server sets through setHidden.
     */
    private static final DataParameter<Boolean> HIDDEN = EntityDataManager.func_187226_a(KemonoBeast.class, DataSerializers.field_187198_h);	// BOOLEAN
	
	@Override
	protected void func_70088_a() {	// entityInit
		super.func_70088_a();
		// The key needs its default of false registered here before isHidden or setHidden can read
		// or write it.
		this.field_70180_af.func_187214_a(HIDDEN, Boolean.FALSE);
	}
	
	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.attackDamageAttr = EntityHelper.scaleByConstant(12D);
		this.armorValue = 15D;
	}
	
	@Override
	protected void enterFleeState()
	{
		super.enterFleeState();
		// Runs after the parent sets fleeState, so if that state was 1 the result is 3.
		if (this.colorVariant > 1) this.fleeState += 2;
	}
	
	@Override
	protected void exitFleeState()
	{
		super.exitFleeState();
		if (this.colorVariant > 1) this.fleeState += 2;
	}
	
	@Override
	protected boolean tryUpdateFleeState()
	{
		// Only physical moves map to a flee state: index 2 gives 5, indexes 1 and 4 give 4, and 5
		// and 6 give 6; index 3 and any other index return false and leave fleeState as it was.
		if (this.hasActiveMove() && MOVES.move.info.type == ElementType.PHYSICAL)
		{
			switch (MOVES.move.info.type.indexOf(category))
			{
			case 0:
				this.fleeState = 3;
				return true;
			case 1:
				this.fleeState = 4;
				return true;
			case 2:
				this.fleeState = 5;
				return true;
			case 4:
				this.fleeState = 4;
				return true;
			case 5:
				this.fleeState = 6;
				return true;
			case 6:
				this.fleeState = 6;
				return true;
			default:
				break;
			}
		}
		return false;
	}

	@Override
	public boolean attackEntityAsMob(Entity e, int atkFlag, boolean useMove)	// attackEntityAsMob
	{
		// The poison goes on before the move check, on every call, whatever the parent attack then
		// does.
		swapPoisonEffect(e);
		// If a move was asked for but no status move or usable stack exists, and the beast is idle
		// and not swimming, it applies ANGER and makes a plain attack instead.
		if (useMove && (this.findMoveOfType(ElementType.STATUS) == null || this.findUsableStack(true).func_190926_b())
				&& !this.isSitting() && this.isSwimming == 0 && !this.func_70608_bn())
		{
			applyType(ElementType.ANGER);
			useMove = false;
		}
		return super.attackEntityAsMob(e, atkFlag, useMove);
	}
	
	// Doubles the duration and raises the level of an existing poison, or applies a short poison.
	private void swapPoisonEffect(Entity e)
	{
		if (!(e instanceof LivingEntity)) return;
		boolean poisoned = false;
		LivingEntity entity = (LivingEntity)e;
		// Only the first poison found is replaced, and the loop breaks right after removing it.
		// For example, duration 100 with amplifier 0 becomes 200 with amplifier 1, and a duration
		// of 8000 doubles to 16000, which is capped at 12009.
		for (Iterator<EffectInstance> iter = entity.func_193076_bZ().values().iterator(); iter.hasNext();)
		{
			EffectInstance effect = iter.next();
			if (effect.func_188419_a() != Effects.field_76436_u) continue;
			iter.remove();
			int duration = effect.func_76459_b()*2;
			if (duration > 12000+9) duration = 12000+9;
			int amplifier = effect.func_76458_c()+1;
			if (amplifier > 10) amplifier = 10;
			entity.func_195064_c(EntityHelper.newEffect(Effects.field_76436_u, duration, amplifier));
			poisoned = true;
			break;
		}
		// A target with no poison gets a 60-tick poison with amplifier 1.
		if (!poisoned) entity.func_195064_c(EntityHelper.newEffect(Effects.field_76436_u, 60, 1));
		return;
	}
	
	@Override
	public int getAttackCooldown(ElementType.ActiveEffect effect)
	{
		if (effect.info.type == ElementType.PHYSICAL && this.getKarma() > 0)
		{
			final float k = 50F;
			// comp is always 50/√50/10 ≈ 0.707, so the result is power × 1.414 truncated: power 40
			// gives 56.
			float comp = k/MathHelper.func_76129_c(k)/10F;
			if (comp > 0F) return (int)(effect.getMove().power/comp);
			else return effect.getMove().power;
		}
		else return super.getAttackCooldown(effect);
	}

	@Override
	public void func_70071_h_() {	// tick
		super.func_70071_h_();
		if (!EntityHelper.isRemote(this))
		{
			// The rarer checks below run once every 40 ticks of the counter.
			boolean efficientTick = (this.field_70173_aa % 40 == 0);
			// Having a target hides it right away; otherwise there is a 1-in-12 roll on check
			// ticks, and only if the listed states allow it.
			if ((!this.isHidden() && this.getAttackTarget() != null) ||
					(efficientTick && SharedRandom.rand.nextInt(12) == 0 &&
					!this.func_70608_bn() && this.hideAllowed && !this.hasPassenger() &&
					!this.isSitting() && !this.func_70090_H()))
				this.setHidden(true);
			// On a check tick, one roll in six unhides it, but a target that is still present
			// hides it again on the next tick.
			if (this.isHidden() && efficientTick && SharedRandom.rand.nextInt(6) == 0)
			{
				this.setHidden(false);
			}
			if (this.field_70173_aa % 20 == 0) updateSleeping(this.canSwim);
			// Every 200 ticks, a colorIndex above maxAllies (20 here) makes it go wild.
			if (this.field_70173_aa % 200 == 0 && this.maxAllies > 0 && this.colorIndex > this.maxAllies) this.becomeWild();
		}
		else {
			this.prevAnimation = this.animation;
			// Each tick closes smoothingRate of the gap to the goal: from 0 toward 0.4, it goes to
			// 0.36, then 0.396. Gaps within 0.001 are left as they are.
			float delta = ((this.isCowering() ? 0.4F : 0F)-this.animation) * this.smoothingRate;
			if (delta > 0.001F || delta < -0.001F) this.animation += delta;
		}
		updateSizeForState();
	}
	
	@Override
	protected void alertNearbyAllies()
	{
		// Runs on ticks divisible by 20, at a 50% chance, and only when the variant is above 1.
		if (this.field_70173_aa % 20 == 0 && SharedRandom.rand.nextInt(2) == 0 && this.getVariant() > 1)
		{
			List dogs = this.getNearbyMobs(2.8F);
			if (dogs != null)
			{
				boolean triggered = false;
				LivingEntity owner = this.getOwner();
				for (int i = dogs.size()-1; i >= 0; --i)
				{
					ArmoredMount creature = (ArmoredMount)dogs.get(i);
					// Owners are compared by reference, so two ownerless mounts also match.
					if (!(creature instanceof KemonoBeast) && owner == creature.getOwner())
					{
						double dx = creature.posX-this.posX;
						double dy = creature.posY-this.posY;
						double dz = creature.posZ-this.posZ;
						double length = Math.sqrt(dx*dx+dy*dy+dz*dz);
						// A mount at zero distance gets no push, which avoids dividing by zero,
						// but it still sets triggered.
						if (length != 0D)
						{
							creature.applyKnockback(0.2F, -dx/length, -dz/length);
						}
						triggered = true;
					}
				}
				if (triggered)
				{
					this.func_184609_a(Hand.MAIN_HAND);
					// The pitch falls between 0.9 and 1.3.
					this.func_184185_a(SoundEvents.field_187733_dX, 2F, SharedRandom.rand.nextFloat()*0.4F+0.9F);
				}
			}
		}
		// The parent alert runs every tick, whether or not the knockback branch ran.
		super.alertNearbyAllies();
	}

	public boolean isHidden()
	{
		return ((Boolean)this.field_70180_af.func_187225_a(HIDDEN)).booleanValue();
	}
	
	public void setHidden(boolean hide)
	{
		this.field_70180_af.func_187227_b(HIDDEN, Boolean.valueOf(hide));
	}
	
	@Override
	public boolean onInteract(PlayerEntity player, Hand hand, int cmd)	{return super.onInteract(player, hand, 8);}
	
	@Override
	protected boolean canAcceptItem(ItemStack item)
	{
		if (item != null && !item.func_190926_b())
		{
			Item i = item.func_77973_b();
			// Only block items whose block is a PlasmBlock, with an item damage from 5 to 7
			// inclusive, are accepted.
			if (i instanceof BlockItem && ((BlockItem)i).func_179223_d() instanceof PlasmBlock)
			{
				int tier = EntityHelper.getItemDamage(item);
				return (tier >= 5 && tier <= 7);
			}
		}
		return false;
	}
	
	@Override
	protected void onRareBonus() {func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 10), 0.5F);}
}
