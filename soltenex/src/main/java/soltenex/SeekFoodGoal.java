package soltenex;

import net.minecraft.entity.item.ItemEntity;

/**
 * The mount goes for food it eats lying within eight blocks and takes it.
 */
public class SeekFoodGoal extends FoodSeekGoal {
    public SeekFoodGoal(ArmoredMount friends, double speed) {
        super(friends, speed, false, null, 8.0D, 20);
    }

    @Override
    protected boolean wants(ItemEntity entity) {
        // An item must pass the parent's test first. canUseItem only narrows it further.
        return super.wants(entity) && friends.canUseItem(entity.func_92059_d());
    }
}
