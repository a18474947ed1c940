package soltenex;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

/**
 * Mount whose movement is bounded by its target or home, and whose hand attacks run with
 * temporarily swapped swing, rotation and position.
 */
public class ArmoredMount extends Mount {
    /**
     * Stored squared (11 blocks), to compare with squared distances without a square root.
     */
    public double detectionRange = 11.0 * 11;
    public int attackCooldown = 0;

    public boolean isWithinRange(int px, int py, int pz) {
        // Default bound is 24 blocks squared; the 11-block squared bound applies only while tamed
        // and chasing a live target.
        int size = 24 * 24;

        if (isTamed() && target != null && !targetGone) {
            size = (int)detectionRange;
        }

        return isWithinRange(px, py, pz, size);
    }

    @Override
    public boolean isWithinRange(int px, int py, int pz, int range) {
        // Untamed mounts are never bounded, so any position counts as in range.
        if (isTamed()) {
            boolean targeting = target != null && !targetGone;
            int mx = 0, my = 0, mz = 0;

            if (targeting) {
                mx = (int)target.func_226277_ct_();
                my = (int)target.func_226278_cu_();
                mz = (int)target.func_226281_cx_();
            } else {
                BlockPos home = getHomePos();

                mx = home.func_177958_n();
                my = home.func_177956_o();
                mz = home.func_177952_p();
            }


            // The range argument is compared directly, so callers must pass a squared value as the
            // single-argument overload does.
            return EntityHelper.getDistance(px, py, pz, mx, my, mz) < range;
        }

        return true;
    }

    public boolean isEntityInRange(Entity entity) {
        if (entity == null || !EntityHelper.isArmored(this)) {
            return false;
        } else {
            int startingRange = 16;
            int rangePerUpgrade = 20;
            int range = startingRange;

            if (EntityHelper.isSaddled(this)) {
                // Saddled mounts scale by the range effect level, others by the pending count; for
                // example level 2 gives 16 + 40 = 56 blocks.
                range += rangePerUpgrade * getEffectLevel(ModEffects.rangeEffect);
            } else {
                range += rangePerUpgrade * getPendingCount();
            }

            // Squared here because the distance is compared against range*range.
            return EntityHelper.getDistance(entity, posX, posY, posZ) < range*range;
        }
    }

    public boolean canUseTarget() {
        return ModState.session != null && ModState.mount != null && ModState.mount.ready;
    }

    @Override
    protected ItemStack findUsableStack(boolean attacking) {
        ItemStack usableStack = ModItems.EMPTY;
        if (attacking || this.chargeTicks != 0) {
            ItemStack offStack = this.func_184614_ca(); //Hand.MAIN_HAND
            if (EntityHelper.isUsableItem(offStack)) {
                usableStack = offStack;
            }
        }

        return usableStack;
    }

    @Override
    public boolean hasHandToUse() {
        return mainHand.isActive() || offHand.isActive();
    }

    @Override
    public void tickHandItems() {
        FakePlayerHelper.createFakePlayerFrom(this);

        Mount.HandState mainHand = this.mainHand;

        Mount.HandState offHand = this.offHand;

        if (mainHand.isActive())
            mainHand.tick();
        if (offHand.isActive())
            offHand.tick();
    }

    @Override
    protected void performHandAttack(Mount.HandState hand, ItemStack handItem, Item toolItem) {
        Hand target = hand.offHanded ? Hand.OFF_HAND : Hand.MAIN_HAND;
        // Swing, yaw, body yaw and position are saved so the attack can alter them and every one
        // is put back afterwards.
        float originalSwing = this.swingStrength;
        float originalYaw = this.field_70177_z;
        float originalBodyYaw = this.field_70761_aq;
        double originalX = this.posX;
        double originalY = this.posY;
        double originalZ = this.posZ;

        ModEffects.ActiveEffect currentEffect = null;
        if (hand.strongEffectActive) {
            currentEffect = getActiveEffect(ModEffects.strongEffect);
        } else if (hand.weakEffectActive) {
            currentEffect = getActiveEffect(ModEffects.weakEffect);
        }

        float damageMultiplier = 1;

        if (currentEffect != null) {
            damageMultiplier *= currentEffect.getAttributes().multiplier;
        }

        if (upgradeOne > 0) {
            // Each upgrade level adds 1.25% on top of any effect multiplier; for example 4 levels
            // on a 2.0 multiplier gives 2.05.
            damageMultiplier += upgradeOne * 0.0125f;
        }

        this.swingStrength *= 0.85f;

        this.syncRotation();
        // Body and yaw face the head direction so the hit lands where the mount is looking.
        this.field_70177_z = this.field_70759_as;
        this.field_70761_aq = this.field_70759_as;

        EntityHelper.attackWithHand(hand, this.handItem, damageMultiplier, target);

        this.swingStrength = originalSwing;

        this.syncRotation();
        this.field_70177_z = originalYaw;
        this.field_70761_aq = originalBodyYaw;
        this.posX = originalX;
        this.posY = originalY;
        this.posZ = originalZ;

        if (hand.rightClicked) {
            this.switchHand(1, null, handItem);
        } else if (hand.leftClicked){
            this.switchHand(-1, null, handItem);
        }
    }

    @Override
    protected void tickWhileCharging() {
        if (this.chargeTicks != 0)
            super.tickWhileCharging();
    }

    public void decrementCooldown() {
        if (this.attackCooldown > 0)
            this.attackCooldown--;
    }

    public boolean isReadyToAttack() {
        return this.attackCooldown <= 0 && getEffectLevel(ModEffects.restEffect, false) > 0;
    }

    public void resetCooldown() {
        // Five ticks, counted down one per decrementCooldown call.
        this.attackCooldown = 5;
    }
}
