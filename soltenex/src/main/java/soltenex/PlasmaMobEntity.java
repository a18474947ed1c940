/*
 * Defines a tier-1 mount creature that follows, guards and breeds with its owner, and can randomly
 * hide. The constructor tunes inherited fields, registerGoals wires movement and targeting goals,
 * and func_70088_a registers the synced HIDING flag before isHiding and setHiding read or write
 * it. On the non-remote side, func_70071_h_ uses the counter field_70173_aa to toggle hiding,
 * update sleeping and sometimes call becomeWild; it updates size on every call on both sides.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public final class PlasmaMobEntity extends ArmoredMount {
  /**
   * Items that both TemptGoal and BreedGoal react to.
   */
  private static final List breedingItems = EntityHelper.listOf(BlockCategories.japariman);
  /**
   * Synced boolean, so the hiding state set on the non-remote side is also readable on the remote
   * side.
   */
  private static final DataParameter<Boolean> HIDING = EntityDataManager.func_187226_a(PlasmaMobEntity.class, DataSerializers.field_187198_h);


  public PlasmaMobEntity(EntityType<? extends MobEntity> type, World world) {
    super(type, world);
    canHide = true;
    breedDelay = 15;
    hideChance = 1;
    sizeScale = 4.0F;
    canPanic = true;
    canSwim = true;
    canBeLeashed = true;
    tier = 1;
    // Scales are multiplied, not replaced, so they compound whatever the superclass set: a base of
    // 1.0 gives 0.7 speed and 1.5 health.
    movementSpeedScale *= 0.7F;
    healthScale *= 1.5F;
    thresholdA = 50;
    thresholdB = 2;
    thresholdC = 8;
    thresholdD = 5;
    thresholdE = 70;
    thresholdF = 70;
    thresholdG = 3;
    followSpeed = 1.35F;
    detectionRange = 121.0;
  }

  @Override
  protected void registerGoals() {
    // Both goals are kept in inherited fields as well as added to the selector below.
    inventory = new FollowMountGoal(this);
    equipment = new RestCache(this, 16, 6, 0.9);

    // In the goal selector, lower numbers have higher priority, so following the owner can take
    // over from anything registered at 2 or above.
    goalSelector.addGoal(1, new FollowOwnerGoal(this, 1.55));
    goalSelector.addGoal(1, inventory);
    goalSelector.addGoal(2, new WanderGoal(this, 0.9));
    goalSelector.addGoal(3, equipment);
    goalSelector.addGoal(4, new RandomSitGoal(this, 20.0, 60.0));
    goalSelector.addGoal(4, new FollowTamedGoal(this, 1.35, 10.0));
    goalSelector.addGoal(4, new PlaySoundGoal(this, false, 10.0, 17.0F, SoundEvents.field_187730_dW, 2));
    goalSelector.addGoal(5, new CropHarvestGoal(this, 1.55, 16));
    goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.15, false, false));
    goalSelector.addGoal(5, new ApproachGoal(this, 1.15));
    goalSelector.addGoal(6, new HoneyHarvestGoal(this, 16, 8, 1.1));
    goalSelector.addGoal(6, new ChaseGoal(this, 1.1F));
    goalSelector.addGoal(7, new RangedApproachGoal(this, 1.55, detectionRange, 2.0));
    goalSelector.addGoal(7, new FeedTargetGoal(this, 6));
    goalSelector.addGoal(8, new RandomWalkGoal(this, 0.9, 0.9));
    goalSelector.addGoal(9, new NearestTargetGoal(this, KemonoEntity.class, 1.35, 3.1, 64.0));
    goalSelector.addGoal(9, new OpenDoorsGoal(this, true));
    goalSelector.addGoal(10, new LookAroundGoal(this, 1.0, 48));
    goalSelector.addGoal(11, new TemptGoal(this, 2.0, breedingItems));
    goalSelector.addGoal(12, new BreedGoal(this, 1.15, false, breedingItems, 3.0D, breedDelay));
    goalSelector.addGoal(14, new FollowParentGoal(this, 1.15, 1.0, breedDelay));
    goalSelector.addGoal(13, new LookAtGoal(this, KemonoEntity.class, 6.0F, 1.0F));
    goalSelector.addGoal(15, new FloatGoal(this));
    goalSelector.addGoal(17, new LookAtGoal(this, PlayerEntity.class, 6.0F, 1.0F));
    goalSelector.addGoal(17, new LookAtGoal(this, Entity.class, 8.0F));

    targetSelector.addGoal(1, new HurtByTargetGoal(this, true));
    targetSelector.addGoal(2, new DefendOwnerGoal(this));
    targetSelector.addGoal(3, new OwnerHurtGoal(this));
    targetSelector.addGoal(4, new NearestTargetGoal2(this, true));
    targetSelector.addGoal(4, new NearestTargetGoal2(this, PetTargetSelector.class, false));
  }

  @Override
  protected void func_70088_a() {
    super.func_70088_a();
    // Registered with false here; isHiding would fail on a parameter that was never registered.
    field_70180_af.func_187214_a(HIDING, Boolean.valueOf(false));
  }

  @Override
  protected void initAttributes() {
    super.initAttributes();
    followRangeAttr = EntityHelper.scaleByConstant(7.0D);
  }

  @Override
  protected void enterFleeState() {
    super.enterFleeState();
    // Variants above zero end up 2 higher than the flee state the superclass leaves.
    if (colorVariant > 0)
      fleeState += 2;
  }

  @Override
  protected void exitFleeState() {
    super.exitFleeState();
    if (colorVariant > 0)
      fleeState += 2;
  }

  @Override
  public void func_70071_h_() {
    super.func_70071_h_();

    if (!EntityHelper.isRemote(this)) {

      // every 2 seconds: randomly start or stop hiding
      if (this.field_70173_aa % 40 == 0) {
        // Starts hiding only one time in five, and only for a random sitter that is not sitting,
        // disturbed, forced out or already hiding.
        if (RandomHolder.rand.nextInt(5) == 0 && isRandomSitter && !isSitting() && !forceNotHiding && !isHiding() && !isDisturbed())
          setHiding(true);
        // Checked after the line above, so a one-in-eight roll can clear hiding in the same pass
        // that set it.
        if ((isHiding() && forceNotHiding) || RandomHolder.rand.nextInt(8) == 0)
          setHiding(false);
      }

      if (field_70173_aa % 20 == 0) {
        updateSleeping(canHide);
      }

      // With hideChance 1, a colorIndex of 2 or more triggers becomeWild each time the counter is
      // a multiple of 200.
      if (field_70173_aa % 200 == 0 && hideChance > 0 && colorIndex > hideChance) {
        becomeWild();
      }
    }

    // Runs outside the remote check, so size follows the synced state on both sides.
    updateSizeForState();
  }

  public boolean isHiding() {
    return ((Boolean)field_70180_af.func_187225_a(HIDING)).booleanValue();
  }
  public void setHiding(boolean hiding) {
    field_70180_af.func_187227_b(HIDING, Boolean.valueOf(hiding));
  }

  @Override
  public boolean onInteract(PlayerEntity player, Hand hand, int heal) { return super.onInteract(player, hand, 6); }

  @Override
  protected void onRareBonus() {
    func_70099_a(BlockCategories.toStackSwapped(BlockCategories.plasm, 1, 2), 0.5F);
  }
}
