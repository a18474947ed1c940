// Stand-in for the game: posted when a living entity lands; listeners may change the fall
// distance and damage multiplier, or cancel the fall damage.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingFallEvent extends LivingEvent {
    private float distance;
    private float damageMultiplier;

    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        super(entity);
        this.distance = distance;
        this.damageMultiplier = damageMultiplier;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * No setter here, unlike Forge's setDamageMultiplier.
     */
    public float getDamageMultiplier() {
        return damageMultiplier;
    }
}
