/*
 * A tameable pet mob that runs a long list of prioritised AI tasks and now and then hides, keeping
 * that state in a synced boolean data parameter. initEntityAI reads fields that the constructor
 * sets. updateBehavior drives hiding and alerting on the server and eases a begging animation on
 * the client. The sound, drop and interaction overrides tune the behaviour inherited from PetBase.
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
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public final class BigCellien extends PetBase
{
    /**
     * Items that lure this mob; both TemptAI and LeapAtTargetAI use this list.
     */
    private static final List temptItems = EntityHelper.getClassesOf(ModItems.japariman);
    /**
     * Boolean flag read by isHidden and written by setHidden; func_70088_a registers it with false
     * as its default.
     */
    private static final DataParameter<Boolean> hidden =
          EntityDataManager.<Boolean>func_187226_a(BigCellien.class, DataSerializers.field_187198_h);
    
    public BigCellien(World par1World)
    {
        super(par1World);
        alertFlag = true;
        attackCooldown = 20;
        hideThreshold = 10;
        attackDamage = 4.0F;
        followRange = 12D;
        widthScale = 0.7F;
        heightScale = 1.275F;
        // Nine squared, so 81; FollowOwnerAI2 receives this value.
        followDistance = (double) (9F * 9F);
        
    }
    
    @Override
    protected void initEntityAI()
    {
        lookAtPlayer = new LookAtPlayerAI(this);
        followOwner = new FollowOwnerAI(this, 16, 6, 1.0D);
        tasks.addTask(1, new BlockBreakTask(this, 1.55D));
        tasks.addTask(1, lookAtPlayer);
        tasks.addTask(2, new WanderAI(this, 1.15D));
        tasks.addTask(3, followOwner);
        tasks.addTask(4, new SwimAI(this, 20D, 60D));
        tasks.addTask(4, new AttackAI(this, 1.35D, 10D));
        tasks.addTask(4, new BegAI(this, false, 10D, 19F, SoundEvents.field_187721_dT, 3));
        tasks.addTask(5, new SitAI(this, 1.55D, 16));
        tasks.addTask(5, new FollowOwnerTask(this, 1.15D, false, false));
        tasks.addTask(5, new RandomLookAI(this, 1.15D));
        tasks.addTask(6, new WanderAvoidAI(this, 16, 8, 1.1D));
        tasks.addTask(6, new LookIdleAI(this, 1.1F));
        tasks.addTask(7, new FollowOwnerAI2(this, 1.55D, followDistance, 2.0D));
        tasks.addTask(7, new PanicAI(this));
        tasks.addTask(8, new AvoidTargetTask(this, 1.15D, 0.9D));
        tasks.addTask(9, new OwnerHurtAI(this, true));
        tasks.addTask(10, new WanderAI2(this, 1.0D, 60));
        tasks.addTask(11, new TemptAI(this, 2.0D, temptItems));
        tasks.addTask(12, new LeapAtTargetAI(this, 1.15D, false, temptItems, 3.0D, attackCooldown));
        tasks.addTask(14, new ZombieAttackAI(this, 1.15D, 1.0D, attackCooldown));
        tasks.addTask(15, new SwimAI2(this));
        tasks.addTask(16, new LookAtEntityAI(this, EntityPlayer.class, 6F, 1.0F));
        tasks.addTask(16, new LookAtEntityAI(this, Entity.class, 12F));
        targetTasks.addTask(1, new HurtByTargetAI(this, true));
        targetTasks.addTask(2, new OwnerTargetAI(this));
        targetTasks.addTask(3, new AttackPlayerAI(this));
        targetTasks.addTask(4, new NearestAttackableTargetAI(this, true));
        targetTasks.addTask(4, new NearestAttackableTargetAI(this, TargetClassHolder.class, false));
        targetTasks.addTask(5, new NearestAttackableTargetAI(this, EntityShulker.class, false));
    }
    
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // The key has to be registered here before isHidden or setHidden can read or write it.
        field_70180_af.func_187214_a(BigCellien.hidden, Boolean.valueOf(false));
    }
    
    @Override
    protected void applyAttributes()
    {
        super.applyAttributes();
        baseAttackRange = 7.0D;
    }
    
    @Override
    protected void updateAttackRecovery()
    {
        super.updateAttackRecovery();
        // While hurtTimer is above zero the recovery grows by 2 extra ticks on top of whatever the
        // superclass adds.
        if (hurtTimer > 0)
            recoveryTicks += 2;
    }
    
    @Override
    protected void onHurtRecovery()
    {
        super.onHurtRecovery();
        if (hurtTimer > 0)
            recoveryTicks += 2;
    }
    
    @Override
    protected void updateBehavior()
    {
        super.updateBehavior();
        if (!EntityHelper.isRemote(this)) {
            // True on every 40th tick; the hide roll and one of the unhide rolls happen only on
            // these ticks.
            boolean doSneak = field_70173_aa % 40 == 0;
            // Each 40-tick check has a 1-in-8 (12.5%) chance to hide, and only when the mob can
            // sit, is not riding, is not charmed, is not forced and has no target.
            if (doSneak && ModRandom.rand.nextInt(8) == 0 && !isHidden() && canSit 
                  && !func_184218_aH() && !isCharmed() && !forceHide
                  && getAttackTarget() == null) {
                setHidden(true);
            }
            // Because && binds tighter than ||, this unhides when the mob is hidden and forced, or
            // has a target, or a 1-in-18 roll wins on a 40-tick check, which can undo a hide made
            // on the same tick.
            if (isHidden() && forceHide || getAttackTarget() != null || doSneak && ModRandom.rand.nextInt(18) == 0)
                setHidden(false);
            if (field_70173_aa % 20 == 0)
                setAlertState(alertFlag);
            // Checked every 200 ticks, and only once idleTicks is above hideThreshold, which is
            // 10.
            if (field_70173_aa % 200 == 0 && hideThreshold > 0 && idleTicks > hideThreshold)
                performSpecialAction();
        } else {
            prevBeginAnim = beginAnim;
            float f = isBegging() ? 0.4F : 0.0F;
            // Each tick closes the gap toward the target by the fraction animSpeed; with animSpeed
            // 0.5 and a target of 0.4, the value goes 0 to 0.2, then 0.3.
            beginAnim += (f-beginAnim) * animSpeed;
        }
        updateBeginAnim();
    }

    public boolean isHidden() {
        return ((Boolean)field_70180_af.func_187225_a(hidden)).booleanValue();
    }
    
    @Override
    protected SoundEvent func_184601_bQ(DamageSource par1DamageSource)
    {
        if (isSilent())
            return null;
        else
            return ModSounds.hurtSound;
    }

    @Override
    protected SoundEvent func_184615_bR()
    {
        return ModSounds.deathSound;
    }

    protected SoundEvent func_184639_G()
    {
        // A hide value of 0 turns off ambient sounds as well as silence does.
        if (isSilent() || getHideValue() == 0)
            return null;
        else
            return ModSounds.ambientSound;
    }
    
    public void setHidden(boolean par1)
    {
        field_70180_af.func_187227_b(hidden, Boolean.valueOf(par1));
    }
    
    @Override
    public boolean interactWithPlayer(EntityPlayer player, EnumHand hand, int attackRange)
    {
        // The range passed in is ignored and 4 is always used.
        return super.interactWithPlayer(player, hand, 4);
    }    
    
    @Override
    protected void dropPlasm()
    {
        // Drops a single plasm item with damage value 6.
        func_70099_a(new ItemStack(ModItems.plasm, 1, 6), 0.5F);
    }
}
