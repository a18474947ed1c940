package soltenex;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;

public class ArmoredMount extends Mob {
   private static final DataParameter<Boolean> sleepingKey;
   private static final DataParameter<Boolean> cowerKey;
   private static final DataParameter<Byte> bondLevel;
   private static final DataParameter<Byte> affectionParam;
   private static final DataParameter<Byte> bedKey;
   private static final DataParameter<Byte> moodKey;
   public RestPosition inventory;
   protected RestCache equipment;
   private byte bondLevel2;
   private byte affection;
   private byte moodLevel;
   private boolean cowering;
   private boolean isFrozen;
   private byte onBed;
   protected byte colorVariant;
   private int idleTicks;
   private int searchCooldown = 20 + RandomHolder.rand.nextInt(10);

   static {
      sleepingKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
      cowerKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187198_h);
      bondLevel = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
      affectionParam = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
      bedKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
      moodKey = EntityDataManager.func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
   }

   @Override
   public void callForHelp(final Mob e, final LivingEntity entity) {
      // Only 2 of 10 rolls (0 or 1) continue, and only while not under attack and with no cooldown
      // running.
      if (RandomHolder.rand.nextInt(10) > 1 || this.attacker != null || this.cooldown > 0) {
         return;
      }
      this.alertNearby(entity);
   }

   @Override
   protected final void resetMoodIfNoPlayers() {
      // The client never tracks mood, so its timers are always held at zero.
      if (this.clientSide) {
         this.field_70708_bq = 0;
         this.moodTimer = 0;
         return;
      }
      // Runs every 180 ticks on the server. Mood resets while a player is the target or any player
      // is within a box grown by 64 blocks.
      if (this.field_70173_aa % 180 == 0 && ((this.canTargetPlayers() && this.target instanceof PlayerEntity) || !EntityHelper.getNearbyEntities(PlayerEntity.class, this.world, this.func_174813_aQ().func_186662_g(64.0), null).isEmpty())) {
         this.field_70708_bq = 0;
         this.moodTimer = 0;
      }
   }

   public void resetSearch() {
      // A distant target keeps the current timer running, so the search countdown only restarts
      // when there is no target or the target is within 5 blocks.
      if (this.target != null && !EntityHelper.isInRange(this, this.target, 5.0f)) {
         return;
      }
      this.searchCooldown = 10 + RandomHolder.rand.nextInt(20);
      this.idleTicks = 0;
   }

   public boolean isReadyToSearch() {
      return this.target != null && this.attacker == null && this.idleTicks > this.searchCooldown;
   }

   protected void updateSearchTimer() {
      // Without a visible target, or while resting, idleTicks counts down and can go negative,
      // which delays isReadyToSearch.
      if (this.target != null && !this.isResting && this.canSeeTarget()) {
         boolean flag = false;
         final double distance = EntityHelper.distanceTo(this, this.target);
         if (this.avoidsTarget) {
            // A mob that avoids its target restarts the search once it is beyond view distance.
            // Any other mob restarts it once within 5 blocks.
            flag = (distance > this.getViewDistance());
         } else {
            flag = (distance < 5.0);
         }
         if (flag) {
            this.resetSearch();
         } else {
            ++this.idleTicks;
         }
      } else {
         --this.idleTicks;
      }
   }

   @Override
   public void func_174812_G() {
      if (RandomHolder.rollChance()) {
         this.func_70097_a(DamageSource.field_76380_i, this.func_110138_aP() * 0.75f);
      }
   }

   @Override
   protected void updateWakeState() {
      if (EntityHelper.isDisabled(this) || !this.isMarkedInvisible()) {
         super.updateWakeState();
         return;
      }
      this.setInvisible(false);
      NbtHelper.applyRest(this);
   }

   protected boolean tryAlarmNearby() {
      if (EntityHelper.isDisabled(this) || !FakePlayerManager.hasSecondaryModFlag) {
         return false;
      }
      if (EntityHelper.isValidTarget(this.getAttacker())) {
         this.resetSearch();
         return true;
      }
      this.findNearbyTargets();
      // The list is walked in reverse. The first valid mob owned by or last hit by an ArmoredMount
      // triggers the alarm.
      for (int i = this.nearbyEntities.size() - 1; i >= 0; --i) {
         final Entity entity = this.nearbyEntities.get(i);
         if (EntityHelper.isValidTarget(entity)) {
            // The cast relies on isValidTarget accepting only MobEntity instances.
            final MobEntity entity2 = (MobEntity)entity;
            if (EntityHelper.getOwner(entity2) instanceof ArmoredMount || entity2.func_70643_av() instanceof ArmoredMount) {
               this.resetSearch();
               return true;
            }
         }
      }
      return false;
   }

   @Override
   protected SoundEvent func_184601_bQ(final DamageSource p_184601_1_) {
      if (this.func_70608_bn()) {
         return null;
      }
      return SoundHandle.hurtSound;
   }

   @Override
   protected SoundEvent func_184615_bR() {
      return SoundHandle.deathSound;
   }

   protected boolean isDispleased() {
      if (this.target == null) {
         return false;
      }
      // Integer division happens before the float conversion, so any moodLevel below 50 gives 0,
      // 50 to 99 gives 1, and the clamp only has to catch negatives and values of 100 or more.
      float maxAttack = this.moodLevel / 50;
      if (maxAttack > 1.0f) {
         maxAttack = 1.0f;
      }
      else if (maxAttack <= 0.0f) {
         maxAttack = 0.0f;
      }
      // The result is 0 or 1, so the threshold is either 0 or 7. With a mood of 50 or more, any
      // energy up to 7 counts as displeased. Otherwise only an energy of exactly 0 does.
      return this.bondLevel2 <= maxAttack * 7.0f;
   }

   protected boolean isDark() {
      return this.getHealthRatio() < 0.6f;
   }

   public void setAtRestPos(final boolean restState) {
      if (this.inventory != null) {
         this.inventory.setPos(this, restState);
      }
   }

   public boolean hasRestPosition() {
      return this.inventory != null && this.inventory.hasPos();
   }

   public boolean isFreeToRest() {
      return !this.hasRestPosition() || this.isResting;
   }

   protected final void updateSleeping(final boolean isDay) {
      // Below 60% health the mount may doze at random, 1 in 12 per call, regardless of time of day
      // or bond.
      if (this.isDark()) {
         if (RandomHolder.rand.nextInt(12) == 0) {
            this.setSleeping(true);
         }
         return;
      }
      // With isDay set, the mount sleeps during the day. Otherwise it sleeps at night.
      final boolean wantMatch = isDay ? this.world.func_72935_r() : !this.world.func_72935_r();
      final boolean isGoingToSleep = RandomHolder.rand.nextInt(8) == 0;
      if (!this.func_70608_bn()) {
         if (isGoingToSleep && wantMatch && !SpawnConfig.noBedSpawn && this.getAttacker() == null && this.isWild && !this.isDispleased() && this.isFreeToRest()) {
            this.setSleeping(true);
            this.setSleepTicks(0);
            this.clearRestCache();
         }
      }
      // wake up when disturbed, hurt, displeased or when the time of day no longer fits
      else if ((!this.isWild && this.getSleepState().isSleepy()) || this.getAttacker() != null || this.field_70737_aN != 0 || this.isDispleased() || (!wantMatch && isGoingToSleep)) {
         this.setSleeping(false);
         this.setSleepTicks(0);
      }
   }

   private void clearRestCache() {
      if (this.equipment != null) {
         this.equipment.clear();
      }
   }

   public boolean func_70608_bn() {
      return this.isFrozen;
   }

   public boolean isSleepingAtLeast(final int idleTicks) {
      // Reports not sleeping once the pending count reaches the given threshold, even while still
      // frozen.
      if (this.isFrozen && this.getPendingCount() >= idleTicks) {
         return false;
      }
      return this.isFrozen;
   }

   public void setSleeping(boolean sleep) {
      // A non-positive value from func_70086_ai forces the mount awake.
      if (this.func_70086_ai() <= 0) {
         sleep = false;
      }
      // The tracked value is only pushed when it changes, which avoids redundant sync. The local
      // field is always updated.
      if (this.isFrozen != sleep) {
         this.field_70180_af.func_187227_b(ArmoredMount.sleepingKey, sleep);
      }
      this.isFrozen = sleep;
   }

   public byte getOnBed() {
      return this.onBed;
   }

   public void setSleepTicks(final int angle) {
      // The int is truncated to a byte, so values outside -128..127 wrap.
      this.field_70180_af.func_187227_b(ArmoredMount.bedKey, (byte)(this.onBed = (byte)angle));
   }

   public byte getVariant() {
      return this.colorVariant;
   }

   public void setVariant(final byte sound) {
      this.field_70180_af.func_187227_b(ArmoredMount.moodKey, (byte)(this.colorVariant = sound));
   }

   public boolean isCowering() {
      // Tamed mounts never report cowering, whatever the stored flag.
      return !this.isTamed() && this.cowering;
   }

   public void setCowering(final boolean angry) {
      if (this.cowering != angry) {
         this.field_70180_af.func_187227_b(ArmoredMount.cowerKey, this.cowering = angry);
      }
   }

   public byte getEnergy() {
      return this.bondLevel2;
   }

   public void setEnergy(final byte energy) {
      this.field_70180_af.func_187227_b(ArmoredMount.bondLevel, this.bondLevel2 = energy);
   }

   public void reduceEnergy(final int val) {
      int value = this.bondLevel2 - val;
      if (value < 0) {
         value = 0;
      }
      // The value is clamped to 0 but not to the maximum, so it always fits in the byte when the
      // current value is in range.
      this.field_70180_af.func_187227_b(ArmoredMount.bondLevel, (byte)(this.bondLevel2 = (byte)value));
   }

   public void addEnergy(final int val) {
      int value = this.bondLevel2 + val;
      final int limit = this.getMaxEnergy();
      if (value > limit) {
         value = limit;
      }
      // Only the upper limit is clamped. A negative val can take the value below 0, and a limit
      // above 127 would wrap when cast to byte.
      this.field_70180_af.func_187227_b(ArmoredMount.bondLevel, (byte)(this.bondLevel2 = (byte)value));
   }

   public int getMaxEnergy() {
      // Integer division truncates first, so an upgrade value of 45 adds 2 * 10 = 20, giving 50.
      // It takes 140 or more to reach the cap of 100.
      int ca = 30 + this.getUpgradeThree() / 20 * 10;
      if (ca > 100) {
         ca = 100;
      }
      return ca;
   }

   public byte getFatigue() {
      return this.affection;
   }

   public void setFatigue(final byte exhausted) {
      this.field_70180_af.func_187227_b(ArmoredMount.affectionParam, (byte)(this.affection = exhausted));
   }
}
