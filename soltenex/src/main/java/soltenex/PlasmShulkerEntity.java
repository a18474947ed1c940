/*
 * A tameable pet entity that sets its stats through inherited fields in the constructor and
 * registers a long list of movement and targeting AI tasks. It keeps a peeking flag in the
 * entity's synced data: the server turns it on and off on a random timer in updateAITasks, and
 * clients read it through isPeeking. The same timer path calls updatePeek and spawnHelpers.
 * Interaction always uses a fixed taming value, and death drops a single fixed item.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public final class PlasmShulkerEntity extends PetBase {

	/**
	 * The same list goes to both TemptAI and LeapAtTargetAI, so changing it affects both tasks.
	 */
	private static final List TEMPT_ITEMS = EntityHelper.getClassesOf(ModItems.japariman);
	/**
	 * This key is registered with false in func_70088_a, and only isPeeking and setPeeking read or
	 * write it.
	 */
	private static final DataParameter<Boolean> PEEKING = EntityDataManager.<Boolean>func_187226_a(PlasmShulkerEntity.class,
			DataSerializers.field_187198_h);

	public PlasmShulkerEntity(World world) {
		super(world);
		this.peekEnabled = true;
		this.attackTicks = 15;
		this.spawnThreshold = 1;
		this.attackReach = 4.0F;
		this.canSit = true;
		this.canFollow = true;
		this.canBeTamed = true;
		this.peekCount = 1;
		// This scales whatever value PetBase set rather than replacing it, so a base of 1.0
		// becomes 0.7.
		this.moveSpeed *= 0.7F;
		this.followSpeed *= 1.5F;
		this.experienceValue = 50;
		this.knockbackResist = 2;
		this.sightRange = 8;
		this.wanderChance = 5;
		this.baseHealth = 70;
		this.maxHealth = 70;
		this.maxStacks = 3;
		this.leapSpeed = 1.35F;
		this.followDistance = 121.0D;
	}

	@Override
	protected void initEntityAI() {
		this.lookAtPlayerAI = new LookAtPlayerAI(this);
		this.followOwnerAI = new FollowOwnerAI(this, 16, 6, 0.9D);
		this.tasks.addTask(1, new BlockBreakTask(this, 1.55D));
		this.tasks.addTask(1, this.lookAtPlayerAI);
		this.tasks.addTask(2, new WanderAI(this, 0.9D));
		this.tasks.addTask(3, this.followOwnerAI);
		this.tasks.addTask(4, new SwimAI(this, 20.0D, 60.0D));
		this.tasks.addTask(4, new AttackAI(this, 1.35D, 10.0D));
		this.tasks.addTask(4, new BegAI(this, false, 10.0D, 17.0F, SoundEvents.field_187730_dW, 2));
		this.tasks.addTask(5, new SitAI(this, 1.55D, 16));
		this.tasks.addTask(5, new FollowOwnerAI2(this, 1.15D, false, false));
		this.tasks.addTask(5, new RandomLookAI(this, 1.15D));
		this.tasks.addTask(6, new WanderAvoidAI(this, 16, 8, 1.1D));
		this.tasks.addTask(6, new LookIdleAI(this, 1.1F));
		this.tasks.addTask(7, new FollowWithinRangeAI(this, 1.55D, this.followDistance, 2.0D));
		this.tasks.addTask(7, new PanicAI(this, 6));
		this.tasks.addTask(8, new AvoidTargetTask(this, 0.9D, 0.9D));
		this.tasks.addTask(9, new AvoidEntityAI(this, TargetEntity.class, 1.35D, 3.1D, 64.0D));
		this.tasks.addTask(9, new OwnerHurtAI(this, true));
		this.tasks.addTask(10, new WanderAI2(this, 1.0D, 48));
		this.tasks.addTask(11, new TemptAI(this, 2.0D, TEMPT_ITEMS));
		this.tasks.addTask(12, new LeapAtTargetAI(this, 1.15D, false, TEMPT_ITEMS, 3.0D, this.attackTicks));
		this.tasks.addTask(14, new ZombieAttackAI(this, 1.15D, 1.0D, this.attackTicks));
		this.tasks.addTask(13, new LookAtEntityAI(this, TargetEntity.class, 6.0F, 1.0F));
		this.tasks.addTask(15, new SwimAI2(this));
		this.tasks.addTask(17, new LookAtEntityAI(this, EntityPlayer.class, 6.0F, 1.0F));
		this.tasks.addTask(17, new LookAtEntityAI(this, Entity.class, 8.0F));
		// Target selection runs in this order: retaliate against an attacker, then take the
		// owner's target, then go after players, then the nearest matching entities.
		this.targetTasks.addTask(1, new HurtByTargetAI(this, true));
		this.targetTasks.addTask(2, new OwnerTargetAI(this));
		this.targetTasks.addTask(3, new AttackPlayerAI(this));
		this.targetTasks.addTask(4, new NearestAttackableTargetAI(this, true));
		this.targetTasks.addTask(4, new NearestAttackableTargetAI(this, EnemyEntity.class, false));
		this.targetTasks.addTask(5, new NearestAttackableTargetAI(this, EntityShulker.class, false));
	}

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// PEEKING must be registered after the superclass registers its own keys and before
		// isPeeking first reads it.
		this.field_70180_af.func_187214_a(PEEKING, Boolean.valueOf(false));
	}

	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		// This overrides the attack value that the superclass call just set.
		this.attackAttribute = EntityHelper.scaleByConstant(7.0D);
	}

	@Override
	protected void onLivingUpdate() {
		super.onLivingUpdate();
		// Each time hurtTime is positive, this hook and onUpdate each add 2 to attackProgress on
		// their own.
		if (this.hurtTime > 0) {
			this.attackProgress += 2;
		}
	}

	@Override
	protected void onUpdate() {
		super.onUpdate();
		if (this.hurtTime > 0) {
			this.attackProgress += 2;
		}
	}

	@Override
	protected void updateAITasks() {
		super.updateAITasks();
		// Only the server changes the flag, and the synced data carries it to clients.
		if(!EntityHelper.isRemote(this)) {
			if (this.field_70173_aa % 40 == 0) {
				// Every 40 ticks there is a 1 in 5 chance to start peeking, and only when the pet
				// is idle, not sitting, not angry, not already peeking and func_184218_aH is
				// false.
				if (RandomHolder.rand.nextInt(5) == 0 && this.isIdle && !this.isSitting() && !this.isAngry && !this.isPeeking() && !this.func_184218_aH()) {
					this.setPeeking(true);
				}
				// This reads as (peeking and angry) or a 1 in 8 roll, so the roll can clear a flag
				// that was set in this same pass.
				if (this.isPeeking() && this.isAngry || RandomHolder.rand.nextInt(8) == 0) {
					this.setPeeking(false);
				}
			}
			if (this.field_70173_aa % 20 == 0) {
				this.updatePeek(this.peekEnabled);
			}
			// With spawnThreshold 1, healthCounter must reach at least 2 before helpers spawn on a
			// 200-tick boundary.
			if (this.field_70173_aa % 200 == 0 && this.spawnThreshold > 0 && this.healthCounter > this.spawnThreshold) {
				this.spawnHelpers();
			}
		}
		// This runs on both client and server on every call.
		this.updateMovement();
	}

	public boolean isPeeking() {
		return ((Boolean)this.field_70180_af.func_187225_a(PEEKING)).booleanValue();
	}

	public void setPeeking(boolean flag) {
		this.field_70180_af.func_187227_b(PEEKING, Boolean.valueOf(flag));
	}

	@Override
	public boolean processInteract(EntityPlayer player, EnumHand hand, int maxTame) {
		// The caller's maxTame is ignored, and 6 is always passed on.
		return super.processInteract(player, hand, 6);
	}

	@Override
	protected void dropLoot() {
		// The superclass is not called, so this one item, a stack of plasm with metadata 2 dropped
		// at a 0.5 height offset, is the only loot.
		this.func_70099_a(new ItemStack(ModItems.plasm, 1, 2), 0.5F);
	}

}
