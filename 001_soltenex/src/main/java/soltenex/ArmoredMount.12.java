package soltenex;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SCombatPacket;
import net.minecraft.stats.IStatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.util.CombatTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.GameRules;

public class ArmoredMount extends Mob {
    private int attackCooldown2 = 0;
    private byte attackCount = 0;

    @Override
    public boolean attackWithItem(Entity target, int id, boolean isPhysical, float blockingBoost) {
        attackingEntity = target;
        boolean useBlade = isPhysical;
        if (useBlade) {
            if (FakePlayerManager.hasSlashBlade) {
                ItemStack blade = findUsableStack();
                if (!blade.func_190926_b()) {
                    int enemies = countNearby(AlertType.HELP);
                    if (enemies > 0) {
                        swingTimer = 5;
                        boolean isArmored = target instanceof MobEntity;
                        boolean isGood;
                        if (isArmored) {
                            // The roll succeeds with chance 1 in 5·n·(n+1) for n nearby helpers.
                            // One helper gives 1 in 10, two give 1 in 30, so the blade is used up
                            // less often as the group grows. Non-mob targets never use it up.
                            isGood = RandomHolder.rand.nextInt(enemies * (enemies + 1) * 5) == 0;
                        } else {
                            isGood = false;
                        }
                        applyHitEffect(blockingBoost);
                        if (hasPlayerControl())
                            useStackOn(blade, target);
                        else {
                            swingStack(blade, getActiveHand(), 20);
                            func_184185_a(SoundEvents.field_187730_dW, 1.0F, 1.0F);
                        }
                        // The blade is used up after the swing, so the swing always uses the stack
                        // before it shrinks.
                        if (isGood)
                            consumeStack(1, this, blade);
                        // attackingEntity is cleared on every return path, so it never outlives
                        // this call.
                        attackingEntity = null;
                        return true;
                    }
                }
            }
            // The main hand swings only when the blade path did not handle the attack.
            func_184609_a(Hand.MAIN_HAND);
        }

        boolean rv = performAttack(target, id, blockingBoost);
        attackingEntity = null;
        return rv;
    }

    @Override
    protected boolean resolveAttack(Entity target, int eid, float blockingBoost, boolean ignoreProcess) {
        Random rand = RandomHolder.rand;
        float maxHealth = 0, health = 0, initialHealth = 0;
        LivingEntity target2 = null;
        LivingEntity attacker = originalOwner;

        if (target instanceof LivingEntity) {
            target2 = (LivingEntity) target;
            // These timers are zeroed so that this hit is not absorbed by a leftover cooldown on
            // the target.
            target2.field_70737_aN = 0;
            target2.field_70738_aO = 0;
            target2.field_70172_ad = 0;
            AmbientSoundManager.clearSharedSound();
        }
        if (target2 != null) {
            maxHealth = target2.func_110138_aP();
            health = EntityHelper.getHealthOf(target2);
            initialHealth = health;
        }
        // The dodge check runs before any player, blocking or fatal handling, and it reports
        // success.
        if (shouldDodge(target2, blockingBoost > maxHealth))
            return true;
        boolean fatal = blockingBoost > maxHealth;
        LivingEntity controller = getControllingPlayer();
        PlayerEntity controllingPlayer = target instanceof PlayerEntity ? (PlayerEntity) target : null;
        boolean playerAttack = getTargetId(controllingPlayer) > 0;
        boolean bypassBlocking = EntityHelper.isImmune(target2);
        if (playerAttack) {
            fatal = true;
            // A player target loses flight before the damage is applied.
            ReflectionHelper.setField(ReflectFieldKeys.FLYING, controllingPlayer, false);
            controllingPlayer.field_71075_bZ.field_75102_a = false;
        } else if (!bypassBlocking) {
            int realDamageFreq = (95 - affection) / 2;
            // The check for a value of 1 or less comes first, so nextInt is never called with a
            // bound below 2. Integer division makes affection 15 give (95-15)/2 = 40, a 1 in 40
            // chance of a fatal hit. Affection 92 or more makes every hit fatal.
            if (realDamageFreq <= 1 || rand.nextInt(realDamageFreq) == 0) {
                fatal = true;
                if (EntityHelper.canStrike(target))
                    EntityHelper.strikeEntity(target);
            }
        }
        float dmg = getBonusDamage(blockingBoost);
        LivingEntity mock;
        // With more than one alerted ally and a target farther than 1.5 away, a fake player built
        // from this entity becomes the attacker. The target's revenge and mob targeting point at
        // it.
        if (countNearbyWith(AlertType.ALERT, false) > 1 &&  !EntityHelper.isInRange(this, target2, 1.5F)) {
            if (controller == null)
                controller = this;
            mock = FakePlayerManager.createFakePlayerFrom(this);
            EntityHelper.setRevengeTarget(target, mock);
            if (target instanceof MobEntity)
                EntityHelper.setMobTarget((MobEntity) target, mock);
        } else
            mock = this;
        KemoDamageSource ds = KemoDamageSource.fromKemoAttack(eid, mock, target);
        ds.trueAttacker = controller;
        // While the mod state is active and a controller exists, the value is raised to at least
        // 1.
        if (controller != null && ModState.isActive()) {
            if (ModState.state.value <= 0)
                ModState.state.value = 1;
        }
        if (!(target instanceof LivingEntity)) {
            return EntityHelper.applyFinalDamage(ds, dmg, target);
        }
        // Outside the range -20 to 400, the target only receives final damage and skips all the
        // bookkeeping below.
        if (target2.field_70725_aQ < -20 || target2.field_70725_aQ > 400)
            return EntityHelper.applyFinalDamage(ds, dmg, target);

        recordLastAttacker(target2, ds);
        if (playerAttack || bypassBlocking || fatal)
            EntityHelper.knockback(target2, 0.3, posX - target2.func_226277_ct_(), posZ - target2.func_226281_cx_());
        // Knockback is applied before any damage for player, immune or fatal hits.
        if (bypassBlocking) {
            // An immune target gets one chance to counter. If that fails, the damage is cut to a
            // flat 1.
            if (EntityHelper.tryCounterAttack(this, target2, ds, dmg, 8, false)) {
                awardExperience(Canopy.fromAffection(affection), false);
                return true;
            }
            dmg = 1.0f;
        }
        boolean attackSuccess = false;
        boolean parse1 = false;

        if (playerAttack) {
            boolean inflict = false;
            boolean evade = false;
            if (health <= 0)
                inflict = true;
            else {
                target2.field_70737_aN = 10;
                // One hit in 16 multiplies the damage by 100. It skips both the blocking check and
                // armour.
                if (rand.nextInt(16) == 0) {
                    dmg *= 100f;
                } else {
                    if (EntityHelper.isBlockingItem(target2.func_184607_cu())) {
                        dmg = 2.0f;
                    } else {
                        float ac = (float) EntityHelper.getAttributeValue(target2, Attributes.field_233826_i_);
                        if (ac > 0.0f) {
                            // In the player branch armour is capped at 20, so it removes at most
                            // 80% of the damage. The result is never below 2. For example, armour
                            // 10 and damage 10 give 10 - 0.4·10 = 6.
                            if (ac > 20.0f) {
                                ac = 20.0f;
                            }
                            dmg -= (ac / 25.0f) * dmg;
                            if (dmg < 2.0f) {
                                dmg = 2.0f;
                            }
                        }
                    }
                }
                health -= dmg;
                if (health <= 0) {
                    inflict = true;
                    evade = true;
                }
                EntityHelper.setHealthOf(target2, health);
            }
            if (inflict) {
                ServerPlayerEntity player = (ServerPlayerEntity) target;
                EntityHelper.knockbackFrom(this, target2, 0.7);
                EntityHelper.clearInventory(player, player.field_71071_by);
                if (evade) {
                    player.func_71029_a(Stats.field_199092_j.func_199076_b(Stats.field_188069_A));
                    player.func_175145_a(Stats.field_199092_j.func_199077_a(Stats.field_188098_h, IStatFormatter.field_223221_e_));
                    player.func_110142_aN().func_94547_a(ds, health, dmg);
                    boolean shouldTell = serverHolder.func_82736_K().func_223586_b(GameRules.field_223609_l);
                    if (player.field_71135_a != null) {
                        player.field_71135_a.func_147359_a(new SCombatPacket(player.func_110142_aN(), SCombatPacket.Event.ENTITY_DIED));
                    }
                    if (shouldTell) {
                        String msg = "death.attack.kemo.player." + (1 + rand.nextInt(3));
                        serverHolder.func_73046_m().func_184103_al().func_177452_b(player, deathMessage(msg, player));
                    }
                }
            }
            // The player branch always returns false and never reaches the shared damage,
            // bookkeeping and advancement code below.
            return false;
        } else if (target2 != null) {
            if (health > 0 && fatal && (!(target instanceof PlayerEntity) || (!((PlayerEntity) target).field_71075_bZ.field_75098_d && !((PlayerEntity) target).func_175149_v()))) {
                float ac = (float) EntityHelper.getAttributeValue(target2, Attributes.field_233826_i_);
                if (ac > 0.0f) {
                    // In this branch the cap is 23, so it removes up to 92% of the damage. There
                    // is no lower floor here.
                    if (ac > 23.0f)
                        ac = 23.0f;
                    dmg -= (ac / 25.0f) * dmg;
                }
                health -= dmg;
                if (target instanceof PlayerEntity) {
                    // A player who is holding a blocking item is left at 0.01 health instead of
                    // dropping below zero.
                    if (health < 0 && EntityHelper.isBlockingItem(target2.func_184607_cu()))
                        health = 0.01f;
                } else
                    attackSuccess = parse1 = true;
                if (!(target2 instanceof PlayerEntity))
                    target2.field_70737_aN = 10;
            }
            if (fatal && health <= 0 && canDealFinalBlow()) {
                target.func_70097_a(ds, 1);
                // A finishing blow stuns the target in 1 of 5 cases and knocks it down otherwise.
                if (rand.nextInt(5) == 0) {
                    stunTarget(target2, ds);
                } else {
                    knockDown(target2, ds);
                }
            }
        }

        // the dragon is hit through one of its parts, preferring the body
        boolean parse2 = target instanceof EnderDragonEntity && attacker != null;
        if (parse2) {
            EnderDragonPartEntity[] parts = ((EnderDragonEntity) target).func_213404_dT();
            EnderDragonPartEntity part = null;
            String Bodypartname = "body";
            if (parts != null && parts.length > 1) {
                // The parts are scanned from the last to the first. The first part whose name
                // contains "body" is taken. If none matches, a random part is used. A dragon with
                // one part or fewer is not damaged here.
                for (int i = parts.length - 1; i >= 0; --i) {
                    EnderDragonPartEntity part1 = parts[i];
                    if (part1.field_213853_c != null) {
                        if (part1.field_213853_c.indexOf(Bodypartname) != -1) {
                            part = part1;
                            break;
                        }
                    }
                }
                if (part == null) part = parts[rand.nextInt(parts.length)];
                attackSuccess = ((EnderDragonEntity) target).func_213403_a(part,
                        DamageSource.func_76365_a((PlayerEntity) attacker), dmg);
            }
        } else if (EntityHelper.isFakePlayer(target) && attacker != null) {
            parse2 = true;
            attackSuccess = target.func_70097_a(DamageSource.func_76365_a((PlayerEntity) attacker), dmg);
        } else
            attackSuccess = target.func_70097_a(ds, dmg);
        if (target2 != null) {
            recordLastAttacker(target2, ds);
            // On a fatal hit, the health computed above overwrites whatever the damage call left
            // behind. Otherwise the real health is read back after a successful hit.
            if (fatal)
                EntityHelper.setHealthOf(target2, health);
            else if (attackSuccess)
                health = EntityHelper.getHealthOf(target2);
            if (parse2)
                EntityHelper.notifyAttack(this, attacker, target2, attacker != null);
            else if (fatal || attackSuccess)
                if (controller != null) {
                    EntityHelper.notifyAttack(this, controller, target2, attacker != null);
                } else
                    EntityHelper.notifyAttack(this, attacker, target2, attacker != null);
            if (health <= 0) {
                // Only a target that was alive before this hit is recorded as killed and becomes
                // the attack target.
                if (initialHealth > 0) {
                    if (!(target2 instanceof PlayerEntity)) {
                        CombatTracker combatTracker = target2.func_110142_aN();
                        if (combatTracker != null) combatTracker.func_94547_a(ds, health, dmg);
                        // The death sequence is only forced for non-player targets that were dealt
                        // damage in the fatal branch and are not invulnerable.
                        if (parse1 && !EntityHelper.isInvulnerable(target2)) {
                            target2.func_70645_a(ds);
                            EntityHelper.setHealthOf(target2, 0.0f);
                            EntityHelper.tickDeath(target2);
                        }
                    }
                    setAttackTarget(target2);
                }
            } else if (EntityHelper.isHurt(target2)) {
                // Any hit that leaves the target hurt but alive resets the consecutive attack
                // count.
                attackCount = 0;
                if (attacker != null && attacker != target) {
                    awardExperience(1.0f, false);
                    if (attackCooldown2 <= 0) {
                        // This sets a cooldown of 3 to 15. Affection drops by 0 to 2 at most once
                        // per cooldown.
                        attackCooldown2 = 3 + rand.nextInt(13);
                        decreaseAffection(rand.nextInt(3));
                    }
                }
            }
        }
        if (attackSuccess) {
            if (specialCounter != 0)
                triggerSpecial(1, target, ignoreProcess);
            func_174815_a(this, target);
            idleTicks = 0;
        }
        if (target2 != null) {
            EntityHelper.triggerAdvancement(this, CriteriaTriggers.field_192127_g, target2);
        }
        return attackSuccess;
    }
}
