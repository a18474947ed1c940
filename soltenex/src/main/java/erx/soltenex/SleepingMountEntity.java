/*
 * Defines a tameable mount that falls asleep at random and keeps its sleeping flag in a synced
 * entity data parameter, so both server and client can read it. The constructor sets the tuning
 * fields, and registerGoals builds the goal and target lists from them. On the server, the tick
 * flips the flag by chance and checks whether the mount turns wild. On the client, the tick only
 * eases the cower animation.
 */
package erx.soltenex;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.SweetBerryBushBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import soltenex.*;

public final class SleepingMountEntity extends ArmoredMount {
   /**
    * Shared by TemptGoal and MeleeAttackGoal, so both react to the same items.
    */
   private static final List TEMPT_ITEMS;
   private static final DataParameter<Boolean> SLEEPING;

   public SleepingMountEntity(EntityType<? extends MobEntity> type, World world) {
      super(type, world);
      this.canSleep = true;
      this.cooldownTicks = 20;
      this.wildThreshold = 10;
      this.bonusStrength = 4.0F;
      this.canPickUp = true;
      this.canBreed = true;
      this.sensingRange = 9.0D;
      this.canSwim = true;
      this.sneakSpeed = 0.5F;
      this.stepHeight = 1.75F;
      this.detectionRange = 81.0D;
   }

   @Override
   protected void registerGoals() {
      // inventory and equipment keep these goal objects so they can be reached after registration.
      // detectionRange and cooldownTicks are copied into goals as they are built, so later changes
      // to those fields do not reach the goals. When goals compete, the lower priority number
      // wins.
      this.inventory = new FollowMountGoal(this);
      this.equipment = new RestCache(this, 16, 6, 1.0D);
      this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.55D));
      this.goalSelector.addGoal(1, this.inventory);
      this.goalSelector.addGoal(2, new ApproachGoal(this, 1.15D));
      this.goalSelector.addGoal(3, this.equipment);
      this.goalSelector.addGoal(4, new SeekBedGoal(this, 20.0D, 60.0D));
      this.goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35D, 10.0D));
      this.goalSelector.addGoal(4, new AmbientSoundGoal(this, false, 10.0D, 20.0F, SoundEvents.field_187721_dT, 1));
      this.goalSelector.addGoal(5, new CropHarvestGoal(this, 1.55D, 16));
      this.goalSelector.addGoal(5, new ApproachItemGoal(this, 1.55D, false, false));
      this.goalSelector.addGoal(5, new FleeFromPlayerGoal(this, 1.15D));
      this.goalSelector.addGoal(6, new HoneyHarvestGoal(this, 16, 8, 1.1D));
      this.goalSelector.addGoal(6, new SwimGoal(this, 1.1F));
      this.goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55D, this.detectionRange, 2.0D));
      this.goalSelector.addGoal(7, new FeedTargetGoal(this, 15));
      this.goalSelector.addGoal(8, new RandomLookGoal(this, 1.15D, 0.9D));
      this.goalSelector.addGoal(9, new NearestTargetGoal(this, PlasmFoxEntity.class, 1.2D, 5.0D, 64.0D));
      this.goalSelector.addGoal(9, new OpenDoorsGoal(this, true));
      this.goalSelector.addGoal(10, new RestAtHomeGoal(this, 1.0D, 60));
      this.goalSelector.addGoal(11, new TemptGoal(this, 2.0D, TEMPT_ITEMS));
      this.goalSelector.addGoal(12, new MeleeAttackGoal(this, 1.15D, false, TEMPT_ITEMS, 3.0D, this.cooldownTicks));
      this.goalSelector.addGoal(14, new PounceGoal(this, 1.15D, 1.0D, this.cooldownTicks));
      this.goalSelector.addGoal(15, new RetaliateGoal(this));
      this.goalSelector.addGoal(16, new LookAtGoal(this, PlayerEntity.class, 6.0F, 1.0F));
      this.goalSelector.addGoal(16, new LookAtGoal(this, Entity.class, 12.0F));
      this.targetSelector.addGoal(1, new HurtOwnerTargetGoal(this, true));
      this.targetSelector.addGoal(2, new OwnerHurtByGoal(this));
      this.targetSelector.addGoal(3, new AttackOwnerGoal(this));
      this.targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
      this.targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
   }

   @Override
   protected void func_70088_a() {
      super.func_70088_a();
      // Registers the synced flag with false as its default, so a new entity starts awake.
      this.field_70180_af.func_187214_a(SLEEPING, Boolean.FALSE);
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      // These are set after super, so they override anything the parent sets for the same fields.
      this.maxHealthAttr = EntityHelper.scaleByConstant(6.0D);
      this.attackDamageAttr = 6.0D;
   }

   @Override
   protected void enterFleeState() {
      super.enterFleeState();
      // Both flee transitions add 2 to fleeState after the parent's handling, but only when
      // colorVariant is above zero.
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
      if (!EntityHelper.isRemote(this)) {
         // Every 40 ticks, a 1-in-8 roll puts the mount to sleep. This happens only if sleep is
         // allowed and it is not hungry, sitting, asked to wake or already asleep.
         if (this.field_70173_aa % 40 == 0) {
            if (RandomHolder.rand.nextInt(8) == 0 && this.sleepAllowed && !this.isHungry() && !this.isSitting() && !this.wakeRequested && !this.isSleeping()) {
               this.setSleeping(true);
            }

            // && binds tighter than ||, so a wake request only counts while the mount is asleep.
            // An attack target or a 1-in-18 roll clears the flag regardless, and this can undo a
            // sleep set just above.
            if (this.isSleeping() && this.wakeRequested || this.getAttackTarget() != null || RandomHolder.rand.nextInt(18) == 0) {
               this.setSleeping(false);
            }
         }

         if (this.field_70173_aa % 20 == 0) {
            this.updateSleeping(this.canSleep);
         }

         // Checked every 200 ticks. With the default threshold of 10, a colorIndex of 11 or more
         // makes the mount wild. A threshold of zero or less turns the check off.
         if (this.field_70173_aa % 200 == 0 && this.wildThreshold > 0 && this.colorIndex > this.wildThreshold) {
            this.becomeWild();
         }
      } else {
         this.prevCowering = this.cowerAmount;
         // Moves cowerAmount a cowerSpeed fraction of the way toward 0.4 while cowering, or toward
         // 0 otherwise. With a speed of 0.5 starting from 0, it goes 0.2, 0.3, 0.35. Steps within
         // 0.001 are dropped so the value settles.
         float delta = ((this.isCowering() ? 0.4F : 0.0F) - this.cowerAmount) * this.cowerSpeed;
         if (delta > 0.001F || delta < -0.001F) {
            this.cowerAmount += delta;
         }
      }

      // Runs on both sides every tick, after the state updates above.
      this.updateSizeForState();
   }

   public boolean isSleeping() {
      return (Boolean)this.field_70180_af.func_187225_a(SLEEPING);
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource source) {
      // The hurt sound is null while func_70608_bn() is true. The ambient sound below also needs a
      // nonzero strength.
      return this.func_70608_bn() ? null : ModSounds.hurtSound;
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return ModSounds.deathSound;
   }

   protected SoundEvent func_184639_G() {
      return !this.func_70608_bn() && this.getStrength() != 0 ? ModSounds.ambientSound : null;
   }

   public void setSleeping(boolean sleeping) {
      this.field_70180_af.func_187227_b(SLEEPING, sleeping);
   }

   @Override
   public boolean onInteract(PlayerEntity player, Hand hand, int level) {
      // Ignores the caller's level and always passes 4 to the parent.
      return super.onInteract(player, hand, 4);
   }

   @Override
   protected void onRareBonus() {
      this.func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 5), 0.5F);
   }

   @Override
   protected boolean canSleepOn(BlockState inState){
      // Any block except a sweet berry bush is accepted.
      if(inState.func_177230_c() instanceof SweetBerryBushBlock){
         return false;
      }
      return true;
   }

   static {
      TEMPT_ITEMS = EntityHelper.listOf(BlockCategories.japariman);
      // Ties the boolean parameter to this class. This runs at class initialisation, so the
      // parameter exists before func_70088_a registers its default.
      SLEEPING = EntityDataManager.func_187226_a(SleepingMountEntity.class, DataSerializers.field_187198_h);
   }
}
