/*
 * Defines a tamable mount-like creature whose behaviour is built from prioritized AI and targeting
 * goals, with a synced sleeping flag driven by the server-side tick. On the server, each tick may
 * put it to sleep or wake it and may call becomeWild. On the client, the tick eases a head
 * animation value. Both sides then call updateSizeForState. breedFoods feeds the tempt and eat
 * goals, and goalInterval paces eating and mating.
 */
package soltenex;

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

public final class PlasmForager extends ArmoredMount {

   /**
    * Shared by FoodTemptGoal and EatFoodGoal, so both respond to the same items.
    */
   private static final List breedFoods = EntityHelper.listOf(BlockCategories.japariman);
   /**
    * Boolean entity data key, created in the static block and read and written only through
    * isSleeping and setSleeping.
    */
   private static final DataParameter<Boolean> sleepingFlag;


   public PlasmForager(EntityType<? extends MobEntity> type, World world) {
      super(type, world);
      // canAlwaysRest is passed to updateSleeping every 20 ticks, and maxRestAttempts is the
      // nearby-player limit checked every 200 ticks.
      this.canAlwaysRest = true;
      this.goalInterval = 20;
      this.maxRestAttempts = 10;
      this.stepHeight = 4.0F;
      this.canPickUpLoot = true;
      this.followRange = 12.0D;
      this.widthScale = 0.7F;
      this.heightScale = 1.275F;
      this.searchRadius = 81.0D;
   }

   @Override
   protected void registerGoals() {
      // These two goals are kept in fields as well as being added below, so other code can reach
      // the same instances.
      this.inventory = new FollowMountGoal(this);
      this.equipment = new RestCache(this, 16, 6, 1.0D);
      this.goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.55D));
      this.goalSelector.addGoal(1, this.inventory);
      this.goalSelector.addGoal(2, new ReturnHomeGoal(this, 1.15D));
      this.goalSelector.addGoal(3, this.equipment);
      this.goalSelector.addGoal(4, new KeepDistanceGoal(this, 20.0D, 60.0D));
      this.goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35D, 10.0D));
      this.goalSelector.addGoal(4, new CallSoundGoal(this, false, 10.0D, 19.0F, SoundEvents.field_187721_dT, 3));
      this.goalSelector.addGoal(5, new CropHarvestGoal(this, 1.55D, 16));
      this.goalSelector.addGoal(5, new MeleeChaseGoal(this, 1.15D, false, false));
      this.goalSelector.addGoal(5, new SeekFoodGoal(this, 1.15D));
      this.goalSelector.addGoal(6, new HoneyHarvestGoal(this, 16, 8, 1.1D));
      this.goalSelector.addGoal(6, new SwimGoal(this, 1.1F));
      this.goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55D, this.searchRadius, 2.0D));
      this.goalSelector.addGoal(7, new FeedTargetGoal(this));
      this.goalSelector.addGoal(8, new StrollGoal(this, 1.15D, 0.9D));
      this.goalSelector.addGoal(9, new OpenDoorsGoal(this, true));
      this.goalSelector.addGoal(10, new RandomWalkGoal(this, 1.0D, 60));
      this.goalSelector.addGoal(11, new FoodTemptGoal(this, 2.0D, breedFoods));
      this.goalSelector.addGoal(12, new EatFoodGoal(this, 1.15D, false, breedFoods, 3.0D, this.goalInterval));
      this.goalSelector.addGoal(14, new MateGoal(this, 1.15D, 1.0D, this.goalInterval));
      this.goalSelector.addGoal(15, new LookRandomGoal(this));
      this.goalSelector.addGoal(16, new WatchEntityGoal(this, PlayerEntity.class, 6.0F, 1.0F));
      this.goalSelector.addGoal(16, new WatchEntityGoal(this, Entity.class, 12.0F));
      this.targetSelector.addGoal(1, new RetaliateGoal(this, true));
      this.targetSelector.addGoal(2, new DefendOwnerGoal(this));
      this.targetSelector.addGoal(3, new AssistOwnerGoal(this));
      this.targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
      this.targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
   }

   @Override
   protected void func_70088_a() {
      super.func_70088_a();
      this.field_70180_af.func_187214_a(sleepingFlag, Boolean.valueOf(false));
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.attackRange = 7.0D;
   }

   @Override
   protected void enterFleeState() {
      super.enterFleeState();
      // Both entering and leaving the flee state add 2 to fallDamageBonus, but only when
      // fallDistance is above zero.
      if(this.fallDistance > 0) {
         this.fallDamageBonus += 2;
      }

   }

   @Override
   protected void exitFleeState() {
      super.exitFleeState();
      if(this.fallDistance > 0) {
         this.fallDamageBonus += 2;
      }

   }

   @Override
   public void func_70071_h_() {
      super.func_70071_h_();
      if(!EntityHelper.isRemote(this)) {
         // Sleep and wake rolls run only on every 40th tick. A 1-in-8 roll means an idle,
         // undisturbed creature falls asleep after about 8 checks, roughly 320 ticks, on average.
         boolean checkTick = this.field_70173_aa % 40 == 0;
         // occasionally fall asleep when idle and undisturbed
         if(checkTick && RandomHolder.rand.nextInt(8) == 0 && !this.isSleeping() && this.canSleep && !this.hasAttackTarget() && !this.isSitting() && !this.isPanicking && this.getNearbyThreat() == null) {
            this.setSleeping(true);
         }

         // Reads as (sleeping and panicking) or a nearby threat or a 1-in-18 roll on a check tick.
         // The roll is separate from the sleep roll above, so a creature put to sleep this tick
         // can be woken straight away.
         if(this.isSleeping() && this.isPanicking || this.getNearbyThreat() != null || checkTick && RandomHolder.rand.nextInt(18) == 0) {
            this.setSleeping(false);
         }

         if(this.field_70173_aa % 20 == 0) {
            this.updateSleeping(this.canAlwaysRest);
         }

         // A maxRestAttempts of 0 turns this off. With the value 10 set here, 11 or more nearby
         // players at tick 400 call becomeWild.
         if(this.field_70173_aa % 200 == 0 && this.maxRestAttempts > 0 && this.nearbyPlayerCount > this.maxRestAttempts) {
            this.becomeWild();
         }
      } else {
         // Keeps the previous value before headAnim moves toward its target.
         this.prevHeadAnim = this.headAnim;
         // ease the head animation towards its target value
         float delta = ((this.isCowering()?0.4F:0.0F) - this.headAnim) * this.animSpeed;
         if(delta > 0.001F || delta < -0.001F) {
            this.headAnim += delta;
         }
      }

      this.updateSizeForState();
   }

   public boolean isSleeping() {
      return ((Boolean)this.field_70180_af.func_187225_a(sleepingFlag)).booleanValue();
   }

   @Override
   protected SoundEvent func_184601_bQ(DamageSource source) {
      // Gives no hurt sound while func_70608_bn is true.
      return this.func_70608_bn()?null:ModSounds.creatureHurt;
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return ModSounds.creatureDeath;
   }

   protected SoundEvent func_184639_G() {
      // The ambient sound is silent while func_70608_bn is true or while getStrength returns 0.
      return !this.func_70608_bn() && this.getStrength() != 0?ModSounds.creatureAmbient:null;
   }

   public void setSleeping(boolean sleeping) {
      this.field_70180_af.func_187227_b(sleepingFlag, Boolean.valueOf(sleeping));
   }

   @Override
   public boolean onInteract(PlayerEntity player, Hand hand, int mode) {
      // Ignores the mode it receives and always passes 4 to the parent.
      return super.onInteract(player, hand, 4);
   }

   @Override
   protected void onRareBonus() {
      // Passes a stack from BlockCategories.plasm, with the arguments 1 and 6, to func_70099_a
      // with an offset of 0.5.
      this.func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 6), 0.5F);
   }

   @Override
   protected boolean canWalkOnBlock(BlockState state) {
      // Sweet berry bushes are the only blocks refused here.
      return !(state.func_177230_c() instanceof SweetBerryBushBlock);
   }

   static {
      sleepingFlag = EntityDataManager.func_187226_a(PlasmForager.class, DataSerializers.field_187198_h);
   }
}
