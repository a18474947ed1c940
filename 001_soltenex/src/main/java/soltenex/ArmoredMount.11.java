package soltenex;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;

public class ArmoredMount
  extends Animal
{
  private static final DataParameter<Byte> attackMode = EntityDataManager.<Byte>func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
  private static final DataParameter<Byte> colorIndexKey = EntityDataManager.<Byte>func_187226_a(ArmoredMount.class, DataSerializers.field_187191_a);
  private byte moodLevel = 0;
  private byte attackCount = 0;
  protected byte colorIndex = 0;
  protected byte moodThreshold = 0;
  private boolean canAttackPlayers = true;
  private boolean disabled = false;
  private byte stressValue = 0;
  private int idleTicks = 0;
  
  
  // Turns on the nearest mob that is itself targeting this entity instead of the attacker.
  @Override
  protected boolean tryCallAllies(LivingEntity attacker) {
    if (!getNearbyMobs().isEmpty()) {
      boolean untouchable;
      if (!(attacker instanceof PlayerEntity)) {
        untouchable = false;
      } else {
        untouchable = ((PlayerEntity)attacker).field_71075_bZ.field_75098_d || ((PlayerEntity)attacker).func_175149_v();
      }
      // Redirection is only tried against an attacker that cannot be hurt, when health is below
      // 60%, after more than three attacks, or on a coin flip.
      if (untouchable || getHealthRatio() < 0.6F
          || RandomHolder.rand.nextInt(2) == 0 || attackCount > 3) {
        Entity closest = null;
        double attackerDist = EntityHelper.getDistance(this, attacker);
        double closestDist = Double.MAX_VALUE;
        // The scan runs over nearbyEntities while the guard above checks getNearbyMobs(), so both
        // must describe the same surroundings for the check to mean anything.
        for (int k = nearbyEntities.size() - 1; k >= 0; k--) {
          Entity other = nearbyEntities.get(k);
          if (attacker != other && other instanceof MobEntity
              && EntityHelper.getMobTarget((MobEntity)other) == this) {
            double dist = EntityHelper.getDistance(this, other);
            if (dist < closestDist) {
              closestDist = dist;
              closest = other;
            }
          }
        }
        if (closest != null) {
          if (untouchable) {
            startAttacking(closest);
            alertTicks = 0;
            return true;
          }
          // The farther the mob is compared to the attacker, the less likely the switch.
          int chance = (int)(EntityHelper.getDistance(this, closest) / attackerDist * 5.0D);
          if (chance < 0) {
            chance = 0;
          } else if (chance > 200) {
            chance = 200;
          }
          // A chance of 2 or less means the mob is under about 0.6 times the attacker's distance,
          // and the switch is then certain; otherwise the odds are 1 in (chance + 1), at worst 1
          // in 201.
          if (chance <= 2 || RandomHolder.rand.nextInt(1 + chance) == 0) {
            startAttacking(closest);
            alertTicks = 0;
            return true;
          }
        }
      }
    }
    return false;
  }
  
  
  public void becomeWild() {
	  if (getCurrentTarget() == null) {
		  Random rand = RandomHolder.rand;
		  if (owner instanceof PlayerEntity) {
			  ((PlayerEntity)owner).func_71029_a(ModStats.LOST_MOUNT);
		  }
		  attach(false);
		  setTamed(false);
		  wild = true;
		  setOwnerUuid(null);
		  broadcastEffect(func_145782_y(), 1);
		  // The mood penalty i starts at 1..4 and grows with damage: at or below half health it is
		  // multiplied by 1..3, and at or below a quarter by a further 1..7, so it reaches at most
		  // 84 and still fits a byte when negated.
		  int i = rand.nextInt(4) + 1;
		  float f = getHealthRatio();
		  if (f <= 0.5F) {
			  i *= rand.nextInt(3) + 1;
		  }
		  if (f <= 0.25F) {
			  i *= rand.nextInt(7) + 1;
		  }
		  colorIndex = 0;
		  field_70180_af.func_187227_b(colorIndexKey, Byte.valueOf(colorIndex));
		  wild = true;
		  // Health is restored to the maximum after the health ratio above has already been read,
		  // so the penalty reflects the damage taken before going wild.
		  func_70606_j(func_110138_aP());
		  moodLevel = (byte)-i;
		  field_70180_af.func_187227_b(attackMode, Byte.valueOf(moodLevel));
		  resetTarget(null);
		  memory.clear();
	  } 
  }
  
  
  @Override
  protected float reduceDamage(DamageSource source, float hurtAmount) {
    // The 20-point cap is applied before dividing by 3, so a disabled mount hit by a known target
    // takes at most about 6.67 here.
    if (disabled && getTargetId(source.func_76346_g()) > 0) {
      if (hurtAmount > 20.0F) {
        hurtAmount = 20.0F;
      }
      hurtAmount /= 3.0F;
    } 
    // No single hit may exceed 1.2 times the base maximum health, whatever armor does afterwards.
    float precap = (float)baseMaxHealth * 1.2F;
    if (hurtAmount > precap) {
    	hurtAmount = precap;
    }
    float defplus = 100.0F;
    float d = armorValue;
    if (d > defplus) {
      d = defplus;
    } else if (d < 1.0F) {
      d = 1.0F;
    } 
    // Armor is clamped to 1..100, so this factor runs from 0.995 down to 0.5. Worked example:
    // armor 40 gives 1 - 0.4 / 2 = 0.8, and upgradeOne 20 lowers it by a further 0.1 to 0.7.
    float hurtReduce = 1.0F - d / defplus / 2.0F;
    if (upgradeOne > 0) {
      hurtReduce -= upgradeOne / defplus * 0.5F;
    }
    if (hurtReduce > 0.0F) {
    	hurtAmount *= hurtReduce;
    } else {
      // Once upgrades push the factor to zero or below, every hit deals exactly 1, not zero.
      hurtAmount = 1.0F;
    } 
    return hurtAmount;
  }
  
  @Override
  public boolean func_70097_a(DamageSource source, float damage) {
	boolean shouldHurt = false;
	if (EntityHelper.isInvulnerable(this)) {
    	return false;
	}
    if (source == null) {
    	return false;
    }
    if (damage <= 0.1F) {
       return false;
    }
    Entity source_entity = source.func_76346_g();
    // While this check is false, every hit is refused; the owner's hit is only used as an
    // empty-handed sneak toggle.
    if (!UpdateChecker.isUpdateAvailable()) {
      // Only the owner's empty-handed sneak hit is handled here; no damage is taken.
      if (owner != null && source_entity == owner) {
        idleTicks = 0;
        if (owner.func_184586_b(Hand.MAIN_HAND).func_190926_b() && owner.func_225608_bj_()) {
          setInvisible(!crouching);
          attemptAttach(crouching);
          resetAttack();
        } 
      } 
      return false;
    } 
    if (source_entity instanceof FakePlayerManager.ProxyPlayer) {
      return false;
    }
    if (source_entity instanceof ArmoredMount) {
    	return false;
    }
    if (isSheltered()) {
    	return false;
    }
    if (EntityHelper.isProtectedFromTarget(this)) {
    	return false;
    }
    // A repeat hit from the last attacker is ignored entirely, which also skips the stress gain
    // further below.
    if (lastHurtBy != null && source_entity == lastHurtBy) {
    	return false;
    }
    if (getCurrentHealth() <= 0.0F) {
    	return false;
    }
    if (tryAlarmNearby()) {
      resetMoodCounters();
      return false;
    }
    NbtHelper.PlayerShearData shearData = null;
    if (source_entity instanceof TameableEntity) {
      LivingEntity tameOwner = ((TameableEntity)source_entity).func_70902_q();
      if (tameOwner == owner) {
        return false;
      }
      shearData = NbtHelper.getShearData(tameOwner);
    } else if (owner == null) {
      shearData = NbtHelper.getShearData(source_entity);
    } 
    if (shearData != null && 
      shearData.isProtected()) {
      alarmed = true;
      resetMoodCounters();
      return false;
    } 
    // These counters are cleared only after every early refusal above, so refused hits do not
    // reset them.
    field_70708_bq = 0;
    alertTicks = 0;
    if (shouldIgnoreHit(source_entity, damage)) {
    	return false;
    }
    // The name is lowercased, so the equals checks against "inWall" and "inFire" only match
    // through equalsIgnoreCase.
    String src_name = source.field_76373_n.toLowerCase();
    boolean isLavaDamage = false;
    if (src_name.equalsIgnoreCase("inFire") || src_name.equalsIgnoreCase("inWall") || src_name.equals("lava") || src_name.equals("drown") || src_name.equals("cactus")) {
      alarmed = true;
      shouldHurt = shouldHurtFromSource(source, damage);
      isLavaDamage = true;
    } else if (hotFloorHurts && src_name.equalsIgnoreCase("hotFloor")) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (specialAHurts && EntityHelper.isSpecialDamageA(src_name)) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (specialBHurts && EntityHelper.isSpecialDamageB(src_name)) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (specialCHurts && EntityHelper.isSpecialDamageC(src_name)) {
      shouldHurt = false;
      isLavaDamage = true;
    } else if (bushHurts && source.field_76373_n.indexOf("Bush") != -1) {
      shouldHurt = false;
      isLavaDamage = true;
    } 
    if (!isLavaDamage) {
      resetTargetTimer();
      if (source_entity instanceof LivingEntity) {
        LivingEntity l = (LivingEntity)source_entity;
        MobEntity mob = null;
        if (EntityHelper.isFriendly(l)) {
          resetMoodCounters();
          return shouldHurt;
        } 
        if (!EntityHelper.isPassive(l) && l instanceof MobEntity && !(l instanceof ArmoredMount)) {
          mob = (MobEntity)l;
          LivingEntity le = EntityHelper.getMobTarget(mob);
          if (le != null && !(le instanceof ArmoredMount)) {
            l = le;
          }
        } 
        if (l instanceof PlayerEntity) {
          PlayerEntity target_player = (PlayerEntity)l;
          if (!canAttackPlayers) {
            shouldHurt = false;
            // Setting isLavaDamage here also skips the stress gain and shouldHurtFromSource below,
            // so a mount that cannot attack players takes no damage from them.
            isLavaDamage = true;
            if (l == owner) {
              idleTicks = 0;
              if (l.func_184586_b(Hand.MAIN_HAND).func_190926_b() && l.func_225608_bj_()) {
                setInvisible(!crouching);
                attemptAttach(crouching);
                alarmed = false;
                resetAttack();
              } 
            } 
          } else if (isStressed() && (
            l != owner || moodLevel < moodThreshold)) {
            if (!tryCallAllies(l)) {
              if (RandomHolder.rand.nextInt(2) == 0 || getCurrentTarget() == null) {
                startAttacking(l);
              }
              if (func_70643_av() != l) {
                setAggro(l);
              }
            } else if ((target_player == null || 
              !target_player.field_71075_bZ.field_75098_d) && !target_player.func_175149_v()) {
              if (func_70643_av() != l) {
                setAggro(l);
              }
            } else {
              setAggro(null);
            } 
          } 
        } else if ((!(l instanceof ArmoredMount) && isStressed()) || canAttackTarget(l, owner)) {
          if (!tryCallAllies(l)) {
            if (RandomHolder.rand.nextInt(2) == 0 || getCurrentTarget() == null) {
              startAttacking(l);
            }
          }
          if (func_70643_av() != l) {
            setAggro(l);
          }
        } 
      } 
    }
    if (!isLavaDamage) {
      // Stress grows by damage / 3, but never by less than 1. Worked example: 9 damage adds 3,
      // while 2 damage adds 1. The byte wraps around after 127.
      byte d = (byte)(int)(damage / 3.0F);
      if (d <= 1) {
        stressValue = (byte)(stressValue + 1);
      } else {
        stressValue = (byte)(stressValue + d);
      } 
      shouldHurt = shouldHurtFromSource(source, damage);
    } 
    if (shouldHurt) {
      // retaliateTicks and the advancement only apply when the hit actually hurts.
      retaliateTicks = 10;
      resetMoodCounters();
      if (source_entity instanceof MobEntity) {
    	  EntityHelper.triggerAdvancement(this, CriteriaTriggers.field_192128_h, source);
      }
    } 
    return shouldHurt;
  }
}
