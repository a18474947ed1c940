package soltenex;
import java.util.List;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Mount mob that shares experience with a nearby allied ArmoredMount, applies items to entities
 * through a fake player, and filters nearby entities into attack candidates.
 */
public class ArmoredMount extends Mob {

    private boolean disabled = false;
    private boolean aggressiveMode = false;

    @Override
    public float getBonusDamage(float boost) {
        // A negative argument means "use the base damage"; zero or positive values are kept as
        // given.
        if (boost < 0) {
            boost = (float) baseDamage;
        }

        if (bonusLevel != 0) {
            float damageBoost = (float) func_110148_a(bonusDamageAttribute).func_111126_e();
            // Only a positive attribute value is added; zero or negative leaves the boost
            // unchanged.
            if (damageBoost > 0) {
                boost += damageBoost;
            }
        }
        return boost;
    }

    @Override
    public void setAttackTarget(LivingEntity entitylivingbaseIn) {
        lastAttackTarget = entitylivingbaseIn;
        double b = getAttackStrength(entitylivingbaseIn);

        // A zero or negative strength stops here, but lastAttackTarget has already been updated
        // above.
        if (b <= 0) {
            return;
        }

        ArmoredMount eas = null;
        LivingEntity elb1 = entitylivingbaseIn instanceof MobEntity
                ? EntityHelper.getMobAttackTarget((MobEntity) entitylivingbaseIn)
                : entitylivingbaseIn.func_110144_aD();

        if (elb1 != null && elb1 != this && elb1 instanceof ArmoredMount) {

            eas = (ArmoredMount) elb1;

        }
        // Falls back to the entity's last attacker when its current target is not another mount;
        // this never picks this mount itself.
        if (eas == null) {
            elb1 = entitylivingbaseIn.func_70643_av();
            if (elb1 != null && elb1 != this && elb1 instanceof ArmoredMount) {
                eas = (ArmoredMount) elb1;
            }
        }

        // Wild mounts, and tamed mounts with a bound owner, keep experience, wear the usable stack
        // and fire the criterion. A tamed mount without a bound owner only passes the full amount
        // to the allied mount.
        if (!isTamed() || boundOwner != null) {
            if (eas != null) {
                // The amount is halved before both awards, so with an ally each mount gets half.
                // For example, 10 gives 5 to the ally and 5 to this mount.
                b /= 2;
                eas.awardExperience(b, false);
            }
            awardExperience(b, false);

            ItemStack water = findUsableStack();

            if (!water.func_190926_b()) {
                // Durability loss is the experience value after any halving, truncated to int, so
                // 5.9 costs 5.
                reduceItemDurability(water, (int) b);
            }
            EntityHelper.triggerCriterion(this, CriteriaTriggers.field_192122_b, entitylivingbaseIn);

        } else if (eas != null) {
            // Tamed without a bound owner: only the allied mount gets the experience
            eas.awardExperience(b, false);
        }
    }

    @Override
    public boolean shouldUseItem(ItemStack itemStackIn) {
        // Each call has a 1 in 2 chance of allowing use, and only while the mod is enabled and
        // autonomy is allowed.
        return ModState.isEnabled() && ModState.config.allowAutonomy && RandomHolder.rand.nextInt(2) == 0 && !EntityHelper.isExcludedItem(itemStackIn)
            ;
    }

    @Override
    public boolean useItemOnEntity(ItemStack item, Entity fakePlayerIn) {
        item.func_77973_b();

        FakePlayerManager.FakePlayer fakeplayer = FakePlayerManager.createFakePlayerFrom(this);

        final Entity entity = fakePlayerIn;

        // The hit result reports the target entity's position, block and a horizontal facing
        // instead of the origin passed to the constructor.
        BlockRayTraceResult raytrace = new BlockRayTraceResult(RandomHolder.ORIGIN, null, null, false) {

            @Override
            public Vector3d func_216347_e() {
                return entity.func_213303_ch();
            }

            @Override
            public BlockPos func_216350_a() {
                return entity.func_233580_cy_();
            }

            @Override
            public Direction func_216354_b() {
                return EntityHelper.getHorizontalFacing();
            }

            @Override
            public String toString() {
                return "";
            }
        };

        WorldContext w = FakePlayerManager.getWorldData(this, true, raytrace);

        // The use context repeats the hit result's position and facing, so item code sees the
        // target entity whichever getter it calls.
        ItemUseContext ctx = new ItemUseContext(w, fakeplayer, Hand.MAIN_HAND, item, raytrace) {

            @Override
            public BlockPos func_195995_a() {
                return entity.func_233580_cy_();
            }

            @Override
            public Direction func_196000_l() {
                return EntityHelper.getHorizontalFacing();
            }

            @Override
            public Vector3d func_221532_j() {
                return entity.func_213303_ch();
            }

            @Override
            public String toString() {
                return "";
            }

        };

        boolean b;

        // activeStack is set only for the duration of the use call and is always reset to empty
        // afterwards.
        this.activeStack = item;

        b = EntityHelper.tryUseItem(item, w, fakeplayer, ctx);

        this.activeStack = ModItems.EMPTY;

        return b;
    }

    @Override
    public void bindEntityOwner(Entity entity) {
        super.bindEntityOwner(entity);

        if (entity instanceof TameableEntity) {
            TameableEntity entity1 = (TameableEntity) entity;
            Entity entity2 = boundOwner != null ? boundOwner : this;
            UUID id = entity1.func_184753_b();
            UUID id1 = null;

            // The tamed entity is given this mount's UUID, or the bound owner's, when it already
            // has an owner or the owner limit count exceeds 1.
            if (id != null || countOf(TameConfig.ownerLimit) > 1) {
                id1 = entity2.func_110124_au();
            }
            if (id1 != null) {
                entity1.func_70903_f(true);
                entity1.func_184754_b(id1);
                EntityHelper.triggerCriterion(this, CriteriaTriggers.field_193136_w, entity1);
            }

        } else if (entity instanceof ProjectileEntity) {
            // Projectiles are credited to projectileOwner when set, otherwise to this mount.
            LivingEntity living = projectileOwner != null ? projectileOwner : this;
            ProjectileEntity proj = (ProjectileEntity) entity;
            proj.func_212361_a(living);
        }
    }

    @Override
    protected double adjustDamage(LivingEntity target, double par3) {

        // PetTargetSelector targets take double damage. A tamed mount without a bound owner then
        // divides by 5, so 10 becomes 20 and then 4.
        if (target instanceof PetTargetSelector) {
            par3 *= 2;
        }

        if (isTamed() && boundOwner == null) {
            par3 /= 5;
        }

        return par3;
    }

    @Override
    public boolean canAttackTarget(LivingEntity toAttack, LivingEntity targets) {
        // An entity is never a valid target of itself.
        if (toAttack == targets) {
            return false;
        }

        // Never attacks another ArmoredMount, so two mounts cannot target each other.
        if (toAttack instanceof ArmoredMount) {
            return false;
        }

        // Above 80% of its own health it leaves tamed TameableEntity targets alone. With
        // healthValue 9 and healthMax 10 the ratio is 0.9, so a tamed pet is spared.
        if (healthValue / healthMax >= 0.8 && toAttack instanceof TameableEntity && ((TameableEntity) toAttack).func_70909_n()) {
            return false;
        }

        // Players are skipped while the second argument is above 70% of its maximum health; a null
        // second argument skips this check.
        if (((toAttack instanceof PlayerEntity) && targets != null && ((targets.func_110143_aJ() / targets.func_110138_aP()) > 0.7f))) {
            return false;
        }

        return true;
    }


    @Override
    protected void findNearbyTargets() {
        List<Entity> foundTargets;

        // Note that getTargets() is cleared but the loop adds to targetCandidates.
        getTargets().clear();

        double distance;

        distance = baseDamage * 4.0;

        LivingEntity owner = getOwner();
        boolean hasOwner = owner != null;

        Entity rider = getControllingEntity();
        LivingEntity target = func_70643_av();

        boolean alerted = isAlerted();

        boolean agro = canActAutonomously();
        boolean aggro = !disabled && this.aggressiveMode;
        boolean tamed = isTamed();

        boolean assistant = canAssistAllies();

        double radius = searchRadius;

        // When alerted, the search radius is at least 24 blocks, and the vertical extent is half
        // the horizontal.
        if (alerted && radius < 24) {
            radius = 24;
        }

        foundTargets = EntityHelper.getNearbyEntities(this, Entity.class, targetPredicate, func_174813_aQ().func_72314_b(radius, radius / 2, radius), null);

        for (int i = foundTargets.size() - 1; i >= 0; --i) {
            Entity look = foundTargets.get(i);

            if (look instanceof PlayerEntity) {
                PlayerEntity p = (PlayerEntity) look;

                // Players count only if they ride the mount, are its last attacker, or are not the
                // owner and have a positive target id.
                if ((p == rider) || (p == target) || (p != owner && getTargetId(p) > 0)) {
                    targetCandidates.add(p);
                }

            } else if (!(look instanceof ArmoredMount)) {

                boolean targeted = false;

                if (hasOwner) {
                    if (EntityHelper.getAttackerOf(look) == owner) {
                        targeted = true;
                    }
                }

                if (!targeted) {

                    boolean flag = tamed && EntityHelper.isThreatToPet(look);

                    boolean isFriend = false;
                    boolean isFriendly = false;

                    if (agro) {
                        if (isAlly(look)) {
                            isFriendly = true;
                            isFriend = true;
                        } else {
                            ClanRegistry.ClanInfo info = ModState.config.getClanInfo(look);

                            if (info != null) {
                                // Clan status 2 marks a friendly entity; any other registered
                                // status marks it as a foe to target.
                                isFriendly = info.status == 2;
                                isFriend = !isFriendly;
                            }
                        }

                    }

                    targeted = flag || isFriend;

                    if (targeted || EntityHelper.isAggressiveTo(look)) {

                        targeted = false;

                        boolean teamTargeted = false;

                        if (look instanceof MobEntity) {
                            MobEntity mob = (MobEntity) look;
                            LivingEntity m1 = EntityHelper.getMobAttackTarget(mob);
                            LivingEntity m2 = mob.func_70643_av();

                            if (m1 instanceof ArmoredMount || m2 instanceof ArmoredMount) {
                                targeted = true;
                                teamTargeted = true;

                            } else {
                                // Aggressive mode defends the owner from mobs targeting it, unless
                                // the mob is friendly.
                                if (aggro && !isFriendly && hasOwner && (m1 == owner || m2 == owner)) {
                                    targeted = true;
                                }

                                if (!targeted && !isFriendly && tamed && alerted) {
                                    if (m1 instanceof TameableEntity) {
                                        Entity o = EntityHelper.getOwnerOf((TameableEntity) m1);

                                        if (o == owner) {
                                            targeted = true;
                                        }
                                    }

                                    if (!targeted && m2 instanceof TameableEntity) {
                                        Entity o = EntityHelper.getOwnerOf((TameableEntity) m2);

                                        if (o == owner) {
                                            targeted = true;
                                        }
                                    }
                                }
                            }
                            // Only non-Mob mobs that are not targeted get an ally alert.
                            if (assistant && !targeted && look != owner && !(look instanceof Mob) && canAlertAlly((LivingEntity) look)) {
                                alertAlly((LivingEntity) look);
                            }
                        }

                        if (!targeted) {
                            if (flag || isFriend) {
                                targeted = true;
                            } else if (!agro || !isFriendly) {

                                if (look instanceof LivingEntity && EntityHelper.getThreatDistance((LivingEntity) look) < distance) {

                                    if (tamed) {
                                        // A tamed mount picks unprovoked targets only in
                                        // aggressive mode, or with a 1 in 64 chance each scan
                                        // while it has an aggro target.
                                        if ((aggroTarget != null && RandomHolder.rand.nextInt(64) == 0) || aggro) {
                                            if ((look instanceof PetTargetSelector) || (look instanceof IMob) || (look instanceof MonsterEntity)
                                                || EntityHelper.isProtected(look)) {
                                                targeted = true;
                                            } else if (canAggroWild && EntityHelper.isValidTarget(look)) {
                                                targeted = true;
                                            }
                                        }
                                    } else if (canAggroWild && EntityHelper.isValidTarget(look)) {
                                        targeted = true;
                                    }

                                }

                            }
                        }

                        if (targeted) {
                            // Tamed TameableEntity candidates are dropped unless they are
                            // targeting a mount.
                            if (teamTargeted || !(look instanceof TameableEntity) || !((TameableEntity) look).func_70909_n()) {
                                targetCandidates.add(look);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing happens with an empty offhand. Otherwise one item is consumed, and energy is added
     * only for positive healing.
     */
    private void useLife(int healing) {
        ItemStack toUse = getOffhandStack();

        if (!toUse.func_190926_b()) {
            this.broadcastItemBreak(this, toUse);
            this.consumeItem(toUse, 1);
            this.updateArmorDisplay();

            if (healing > 0) {
                this.addEnergy(healing);
            }
        }
    }
}
