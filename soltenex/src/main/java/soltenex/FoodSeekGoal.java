/*
 * Walks an ArmoredMount to the closest ItemEntity that wants accepts and picks it up.
 * shouldExecute first spends the cooldown, then refuses in the listed states and stores the
 * nearest candidate in item. updateTask repaths only when the navigator is done, and within reach
 * calls tryPickupItem, whose success sets delay to cooldown.
 */
package soltenex;

import java.util.List;

import net.minecraft.entity.item.ItemEntity;

/**
 * The mount goes for an item lying within range blocks and picks it up: one of the given items,
 * or any when none are given. With tamedOnly a wild mount leaves items alone; after each pickup
 * it waits cooldown ticks.
 */
public class FoodSeekGoal extends Goal {
    protected final ArmoredMount friends;
    private final double speed;
    private final boolean tamedOnly;
    private final List<?> items;
    private final double range;
    private final int cooldown;
    private ItemEntity item;
    private int delay;

    public FoodSeekGoal(ArmoredMount friends, double speed, boolean tamedOnly, List<?> items, double range, int cooldown) {
        this.friends = friends;
        this.speed = speed;
        this.tamedOnly = tamedOnly;
        this.items = items;
        this.range = range;
        this.cooldown = cooldown;
        setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        // Each call while delay is positive takes one off it and refuses, so a cooldown of 20
        // blocks twenty calls.
        if (delay > 0) {
            delay--;
            return false;
        }
        if ((tamedOnly && !friends.isTamed()) || friends.isSitting() || friends.func_70608_bn() || friends.getAttackTarget() != null) {
            return false;
        }
        item = null;
        double best = range * range;
        // The box spans range on all three axes, but best keeps only items within range in
        // straight-line distance.
        for (ItemEntity candidate : friends.field_70170_p.func_175647_a(ItemEntity.class, friends.func_174813_aQ().func_72314_b(range, range, range), e -> wants(e))) {
            double distSq = EntityHelper.distanceSq(friends, candidate);
            if (distSq <= best) {
                best = distSq;
                item = candidate;
            }
        }
        return item != null;
    }

    @Override
    public boolean shouldContinueExecuting() {
        // range squared times 4 is twice range, squared: with range 8 the goal continues until the
        // item is 16 blocks off.
        return EntityHelper.isValidTarget(item) && !friends.isSitting() && EntityHelper.distanceSq(friends, item) <= range * range * 4.0D;
    }

    @Override
    public void resetTask() {
        item = null;
        friends.getNavigator().stop();
    }

    @Override
    public void updateTask() {
        // 2.0 is a squared distance, so the pickup reach is about 1.41 blocks.
        if (EntityHelper.distanceSq(friends, item) > 2.0D) {
            if (friends.getNavigator().isDone()) {
                friends.getNavigator().moveTo(item, speed);
            }
        } else if (friends.tryPickupItem(item)) {
            delay = cooldown;
        }
    }

    protected boolean wants(ItemEntity entity) {
        // A null list accepts any item; otherwise the stack's item must be in the list.
        return EntityHelper.isValidTarget(entity) && (items == null || items.contains(entity.func_92059_d().func_77973_b()));
    }
}
