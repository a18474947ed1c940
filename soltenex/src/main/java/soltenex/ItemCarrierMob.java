/*
 * Configures a passive mount mob that tunes its inherited stats in the constructor and fills both
 * goal selectors at setup. Each update eases a cower value and then splits by side. The server
 * randomly starts or stops carrying a block and runs sleep and wildness checks. The client polls
 * the synced carrying flag and builds a display stack from it. On the server, setCarryingItem
 * updates both the local field and the tracked data, and the client copy catches up within three
 * updates.
 */
package soltenex;

import java.util.List;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public final class ItemCarrierMob extends ArmoredMount {
	/**
	 * Raw list of items that both the tempt goal and the food-seek goal react to.
	 */
	private static final List TEMPTATION_ITEMS = EntityHelper.listOf(BlockCategories.japariman);
	/**
	 * Synced boolean key, registered with a false default in func_70088_a.
	 */
	private static final DataParameter<Boolean> CARRYING_ITEM_PARAM = EntityDataManager
			.func_187226_a(ItemCarrierMob.class, DataSerializers.field_187198_h);
	private boolean carryingItem = false;
	/**
	 * Assigned only on the client when the synced flag flips, and null whenever nothing is
	 * carried.
	 */
	public ItemStack carriedItem = null;

	public ItemCarrierMob(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		this.maxFeed = 10;
		this.colorLimit = 6;
		this.sizeFactor = 7.0f;
		this.repairLevel = 3;
		this.growthTime = 600;
		this.maxHealthBase = 11.0;
		this.hungerMax = 11;
		this.breedingTime = 1200;
		this.thresholdA = -20;
		this.thresholdB = -5;
		this.thresholdC = -5;
		this.thresholdD = -6;
		this.thresholdE = -50;
		this.thresholdF = 50;
		this.thresholdG = -10;
		this.thresholdH = -10;
		this.renderScale = 1.375f;
		this.detectionRange = 89.0;
	}

	@Override
	protected void registerGoals() {
		// These two goals are kept in inherited fields as well as being added to the selector
		// below.
		this.inventory = new FollowMountGoal(this);
		this.equipment = new RestCache(this, 6, 4, 1.4);
		this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.55));
		this.goalSelector.addGoal(1, this.inventory);
		this.goalSelector.addGoal(2, new AvoidDangerGoal(this, 1.55));
		this.goalSelector.addGoal(3, this.equipment);
		this.goalSelector.addGoal(4, new WatchRangeGoal(this, 20.0, 60.0));
		this.goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35, 10.0));
		this.goalSelector.addGoal(4, new SoundAlertGoal(this, false, 10.0, 21.0f, SoundEvents.field_187721_dT, 3));
		this.goalSelector.addGoal(5, new CropHarvestGoal(this, 1.55, 16));
		this.goalSelector.addGoal(5, new ChargeGoal(this, 1.55, false, false));
		this.goalSelector.addGoal(5, new WanderNearGoal(this, 1.15));
		this.goalSelector.addGoal(6, new HoneyHarvestGoal(this, 16, 8, 1.4));
		this.goalSelector.addGoal(6, new SwimUpGoal(this, 1.2f));
		this.goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55, this.detectionRange, 2.0));
		this.goalSelector.addGoal(7, new FeedTargetGoal(this));
		this.goalSelector.addGoal(8, new ShelterGoal(this, 1.55, 0.9));
		this.goalSelector.addGoal(9, new NearestTargetGoal(this, ItemCarrierMob.class, 1.55, 8.0, 64.0));
		this.goalSelector.addGoal(10, new OpenDoorsGoal(this, true));
		this.goalSelector.addGoal(11, new IdleWalkGoal(this, 1.0, 60));
		this.goalSelector.addGoal(12, new FoodTemptGoal(this, 2.0, TEMPTATION_ITEMS));
		this.goalSelector.addGoal(13, new FoodSeekGoal(this, 1.5, false, TEMPTATION_ITEMS, 3.0, this.maxFeed));
		this.goalSelector.addGoal(14, new MateGoal(this, 1.5, 1.0, this.maxFeed));
		this.goalSelector.addGoal(14, new IdleLookGoal(this));
		this.goalSelector.addGoal(15, new WatchEntityGoal(this, PlayerEntity.class, 6.0f, 1.0f));
		this.goalSelector.addGoal(15, new WatchEntityGoal(this, Entity.class, 8.0f));
		this.targetSelector.addGoal(1, new RetaliateGoal(this, true));
		this.targetSelector.addGoal(2, new DefendOwnerGoal(this));
		this.targetSelector.addGoal(3, new AssistOwnerGoal(this));
		this.targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
		this.targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
	}

	@Override
	public boolean canAttack() {
		return false;
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The parent's entries are registered first, then the carrying flag with a false default.
		this.field_70180_af.func_187214_a(CARRYING_ITEM_PARAM, Boolean.FALSE);
	}

	@Override
	protected void initAttributes() {
		super.initAttributes();
		this.attackDamageAttr = EntityHelper.scaleByConstant(6.0);
		this.followRangeAttr = 8.0;
	}

	@Override
	protected void enterFleeState() {
		super.enterFleeState();
		// For any positive colour variant, adds 2 to whatever flee state the parent set;
		// exitFleeState applies the same offset.
		if (this.colorVariant > 0) {
			this.fleeState += 2;
		}
	}

	@Override
	protected void exitFleeState() {
		super.exitFleeState();
		if (this.colorVariant > 0) {
			this.fleeState += 2;
		}
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.isCowering()) {
			// Eases toward 0.4 by 40% of the remaining gap each update, so from 0 it goes to 0.16,
			// then 0.256.
			this.cowerAmount += (0.4f - this.cowerAmount) * 0.4f;
		} else {
			this.cowerAmount += (0.0f - this.cowerAmount) * 0.4f;
		}
		if (!EntityHelper.isRemote(this)) {
			// every 40 ticks there is a chance to pick up or drop the carried block
			boolean roll = this.field_70173_aa % 40 == 0;
			// One-in-six chance per roll to start carrying, only for a content, healthy adult that
			// has no target and isn't already carrying.
			if (roll && RandomHolder.rand.nextInt(6) == 0 && this.isContent
					&& this.isAdult && !this.isSick
					&& !this.isCarryingItem() && this.getTarget() == null) {
				this.setCarryingItem(true);
			}
			// Drops the block when contentment is lost, a target appears or sickness sets in, and
			// also on one roll in eight. Both checks can fire on the same roll, so a block just
			// picked up may be dropped at once.
			if ((this.isCarryingItem() && !this.isContent)
					|| this.getTarget() != null || this.isSick
					|| roll && RandomHolder.rand.nextInt(8) == 0) {
				this.setCarryingItem(false);
			}
			if (this.field_70173_aa % 20 == 0) {
				this.updateSleeping(this.isNight);
			}
			// Every 200 updates the mob turns wild once colorIndex exceeds colorLimit (6 here, so
			// 7 or more); a limit of 0 turns this off.
			if (this.field_70173_aa % 200 == 0 && this.colorLimit > 0
					&& this.colorIndex > this.colorLimit) {
				this.becomeWild();
			}
		} else {
			this.prevCowerAmount = this.cowerAmount;
			// The client eases again using cowerSpeed and skips changes smaller than 0.001, so the
			// value settles instead of creeping.
			float cowerDelta = ((this.isCowering() ? 0.4f : 0.0f) - this.cowerAmount)
					* this.cowerSpeed;
			if (cowerDelta > 0.001f || cowerDelta < -0.001f) {
				this.cowerAmount += cowerDelta;
			}
			// sync the carried block from the tracked data
			if (this.field_70173_aa % 3 == 0) {
				boolean booleanValue = (Boolean) this.field_70180_af
						.func_187225_a(CARRYING_ITEM_PARAM);
				// The stack is rebuilt only when the synced flag actually differs from the local
				// one.
				if (booleanValue != this.carryingItem) {
					this.carryingItem = booleanValue;
					this.carriedItem = booleanValue ? new ItemStack(
							Blocks.field_150347_e) : null;
				}
			}
		}
		this.updateSizeForState();
	}

	public boolean isCarryingItem() {
		return this.carryingItem;
	}

	public void setCarryingItem(boolean carrying) {
		this.carryingItem = carrying;
		// Writes both the local field and the tracked data, so clients pick up the change on their
		// next poll.
		this.field_70180_af.func_187227_b(CARRYING_ITEM_PARAM, carrying);
	}

	@Override
	public boolean onInteract(PlayerEntity entity, Hand hand, int count) {
		// Ignores the caller's count and always passes 5 to the parent handler.
		return super.onInteract(entity, hand, 5);
	}

	@Override
	protected void onRareBonus() {
		// Builds a stack from the plasm category with arguments 1 and 8 and hands it to
		// func_70099_a with 0.5.
		this.func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm,
				1, 8), 0.5f);
	}

}
