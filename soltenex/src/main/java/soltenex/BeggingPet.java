/*
 * Defines a tameable pet mob built on PetBase that registers a fixed set of AI and targeting
 * tasks, never despawns, and shows a held block while begging. A synced boolean data parameter
 * carries the holding state. On the server it is randomly switched on while the pet sits and
 * switched off by movement, a target, recent damage or chance. On the client it is polled every
 * third tick to rebuild heldItem. Both sides ease begProgress toward 0.4 or 0 each update.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public final class BeggingPet extends PetBase
{
   /**
    * Item classes shared by the tempt and leap tasks, so the same items both lure the pet and are
    * checked when it leaps.
    */
   private static final List tameItems = EntityHelper.getClassesOf(ModItems.japariman);
   /**
    * Synced holding-item flag, written on the server by setHoldingItem and read on the client in
    * onLivingUpdate.
    */
   private static final DataParameter<Boolean> begging = EntityDataManager.func_187226_a(BeggingPet.class, DataSerializers.field_187198_h);
   /**
    * Local copy of the holding state; on the client it also records the last polled value so
    * heldItem is only rebuilt when the flag changes.
    */
   private boolean wasHoldingItem = false;
   /**
    * Block shown while holding; stays null until the client sees the flag turn true, and is reset
    * to null when it turns false.
    */
   public ItemStack heldItem = null;
   
   /**
    * Overrides PetBase tuning fields with this pet's fixed values.
    */
   public BeggingPet(World world)
   {
      super(world);
      this.attackCooldown = 10;
      this.healThreshold = 6;
      this.sitRange = 7.0F;
      this.begCooldown = 3;
      this.begDuration = 600;
      this.followDistance = 11.0;
      this.searchRange = 11;
      this.maxLifetime = 1200;
      this.minLookPitch = -20;
      this.minYawOffset = -5;
      this.minSpeedOffset = -5;
      this.minHeightOffset = -6;
      this.minTimer = -50;
      this.maxTimer = 50;
      this.minMoodOffset = -10;
      this.minTameOffset = -10;
      this.maxScale = 1.375F;
      this.teleportDistance = 89.0;
   }

   @Override
   protected void initEntityAI()
   {
      // Kept in fields as well as registered, unlike the other tasks, which are created inline.
      this.lookAtPlayer = new LookAtPlayerAI(this);
      this.followOwner = new FollowOwnerAI(this, 6, 4, 1.4);
      // Several tasks share a priority number; the numbers set their order within aiTasks and
      // aiTargetTasks.
      this.aiTasks.addTask(1, new BlockBreakTask(this, 1.55));
      this.aiTasks.addTask(1, this.lookAtPlayer);
      this.aiTasks.addTask(2, new WanderAI(this, 1.55));
      this.aiTasks.addTask(3, this.followOwner);
      this.aiTasks.addTask(4, new SwimAI(this, 20.0, 60.0));
      this.aiTasks.addTask(4, new AttackAI(this, 1.35, 10.0));
      this.aiTasks.addTask(4, new BegAI(this, false, 10.0, 21.0F, SoundEvents.field_187721_dT, 3));
      this.aiTasks.addTask(5, new SitAI(this, 1.55, 16));
      this.aiTasks.addTask(5, new FollowOwnerTask(this, 1.55, false, false));
      this.aiTasks.addTask(5, new RandomLookAI(this, 1.15));
      this.aiTasks.addTask(6, new WanderAvoidAI(this, 16, 8, 1.4));
      this.aiTasks.addTask(6, new LookIdleAI(this, 1.2F));
      this.aiTasks.addTask(7, new FollowOwnerAI2(this, 1.55, this.teleportDistance, 2.0));
      this.aiTasks.addTask(7, new PanicAI(this));
      this.aiTasks.addTask(8, new AvoidTargetTask(this, 1.55, 0.9));
      this.aiTasks.addTask(9, new AvoidEntityAI(this, BeggingPet.class, 1.55, 8.0, 64.0));
      this.aiTasks.addTask(10, new OwnerHurtAI(this, true));
      this.aiTasks.addTask(11, new WanderAI2(this, 1.0, 60));
      this.aiTasks.addTask(12, new TemptAI(this, 2.0, tameItems));
      this.aiTasks.addTask(13, new LeapAtTargetAI(this, 1.5, false, tameItems, 3.0, this.attackCooldown));
      this.aiTasks.addTask(14, new ZombieAttackAI(this, 1.5, 1.0, this.attackCooldown));
      this.aiTasks.addTask(14, new SwimAI2(this));
      this.aiTasks.addTask(15, new LookAtEntityAI(this, EntityPlayer.class, 6.0F, 1.0F));
      this.aiTasks.addTask(15, new LookAtEntityAI(this, Entity.class, 8.0F));
      this.aiTargetTasks.addTask(1, new HurtByTargetAI(this, true));
      this.aiTargetTasks.addTask(2, new OwnerTargetAI(this));
      this.aiTargetTasks.addTask(3, new AttackPlayerAI(this));
      this.aiTargetTasks.addTask(4, new NearestAttackableTargetAI(this, true));
      this.aiTargetTasks.addTask(4, new NearestAttackableTargetAI(this, TargetClassHolder.class, false));
      this.aiTargetTasks.addTask(5, new NearestAttackableTargetAI(this, EntityShulker.class, false));
   }

   @Override
   public boolean canDespawn()
   {
      return false;
   }
 
   @Override
   protected void func_70088_a()
   {
      super.func_70088_a();
      // Registers the flag with a default of false after the parent entries, so later get and set
      // calls on it find an entry.
      this.field_70180_af.func_187214_a(begging, Boolean.valueOf(false));
   }

   @Override
   protected void applyEntityAttributes()
   {
      super.applyEntityAttributes();
      // Runs after super, so these values replace whatever the parent set.
      this.moveSpeed = EntityHelper.scaleByConstant(6.0);
      this.attackDamage = 8.0;
   }
   
   @Override
   protected void tickLiving()
   {
      super.tickLiving();
      // While hurtTime is positive, each call adds 2 to attackTicks. tickMovement does the same,
      // so a tick that runs both adds 4.
      if(hurtTime > 0)
         attackTicks += 2;
   }
   
   @Override
   protected void tickMovement()
   {
	      super.tickMovement();
	      if(hurtTime > 0)
	         attackTicks += 2;
   }

   @Override
   protected void onLivingUpdate()
   {
      super.onLivingUpdate();
      this.prevBegProgress = this.begProgress;
      // Eases 40% of the remaining gap per update: from 0 while begging, 0 → 0.16 → 0.256.
      if (isBegging())
         this.begProgress += (0.4F - this.begProgress) * 0.4F;     
      else
         this.begProgress += (0.0F - this.begProgress) * 0.4F;
      
      if (!EntityHelper.isRemote(this))
      {
         boolean timerTick = this.field_70173_aa % 40 == 0;
         // Checked only on ticks where the counter is a multiple of 40, with a 1-in-6 roll, so the
         // pet starts holding only while sitting, able to beg, unhurt and without a revenge
         // target.
         if ((timerTick) && (RandomHolder.rand.nextInt(6) == 0) && (this.sitting) && (this.canBeg) && (!this.recentlyHurt) && (!isHoldingItem()) && (getRevengeTarget() == null))
         {
            setHoldingItem(true);
         }
         // Runs after the start check, so on a timer tick a freshly set flag can be cleared at
         // once by the 1-in-8 roll.
         if (((isHoldingItem()) && (!this.sitting)) || (getAttackTarget() != null) || (this.recentlyHurt)|| ((timerTick) && (RandomHolder.rand.nextInt(8) == 0)))
         {
            setHoldingItem(false);
         }
         if (this.field_70173_aa % 20 == 0)
            checkPlayerState(this.moodInterval);
         // Every 200 ticks; with healThreshold 6, healOwner runs once healCounter reaches 7.
         if (((this.field_70173_aa % 200 == 0) && (this.healThreshold > 0)) && 
            (this.healCounter > this.healThreshold))
         {
            healOwner();
         }
      }
      else
      {
         this.prevBegProgress = this.begProgress;
         float begTarget = isBegging() ? 0.4F : 0.0F;
         this.begProgress += (begTarget - this.begProgress) * this.begSmoothing;     
         // Client side: sync the held block display from the data manager
         if (this.field_70173_aa % 3 == 0)
         {
            boolean booleanValue = ((Boolean)this.field_70180_af.func_187225_a(begging)).booleanValue();
            // Only a change in the flag rebuilds heldItem, so no new stack is made on each poll.
            if (booleanValue != this.wasHoldingItem)
            {
               this.wasHoldingItem = booleanValue;
               this.heldItem = (booleanValue ? new ItemStack(Blocks.field_150347_e) : null);
            }
         }
      }
      // Runs on both server and client after the side-specific work.
      updateBegState();
   }
   
   public boolean isHoldingItem()
   {
      // Reads the local field, not the data manager; on the client it can lag the synced flag by
      // up to two ticks.
      return this.wasHoldingItem;
   }

   public void setHoldingItem(boolean holding)
   {
      // Updates both the local copy and the synced flag, so server reads and the client's poll
      // stay consistent.
      this.wasHoldingItem = holding;
      this.field_70180_af.func_187227_b(begging, holding);
   }
   
   @Override
   public boolean processInteract(EntityPlayer player, EnumHand hand, int value)
   {
      // Always forwards 5 to the parent, whatever value was passed in.
      return super.processInteract(player, hand, 5);
   }
   
   @Override
   protected void dropFewItems()
   {
      // Drops one stack of count 1 and metadata 8 at a height offset of 0.5.
      func_70099_a(new ItemStack(ModItems.plasm, 1, 8), 0.5F);
   }
}
