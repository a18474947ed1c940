// Stand-in for the game: a player's hunger (food level 0-20) and saturation.
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class FoodStats {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private int foodTimer;

    /** Adds food points and saturation (food * modifier * 2), neither above the food level cap. */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0F, foodLevel);
    }

    /** A well-fed player (18+) heals every 80 ticks; a starving one is hurt every 80 ticks. */
    public void func_75118_a(PlayerEntity player) {
        // Exhaustion, the natural-regeneration rule, fast healing from saturation and difficulty
        // are not modelled; starvation always stops at 10 health here, as on easy, while normal
        // goes to 1 and hard kills.
        if (foodLevel >= 18 && player.func_110143_aJ() < player.func_110138_aP()) {
            if (++foodTimer >= 80) {
                player.func_70691_i(1.0F);
                foodTimer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++foodTimer >= 80) {
                if (player.func_110143_aJ() > 10.0F) {
                    player.func_70097_a(DamageSource.field_76366_f, 1.0F);
                }
                foodTimer = 0;
            }
        } else {
            foodTimer = 0;
        }
    }

    public int func_75116_a() {
        return foodLevel;
    }

    public float func_75115_e() {
        return saturationLevel;
    }

    public boolean func_75121_c() {
        return foodLevel < 20;
    }

    public void func_75112_a(CompoundNBT nbt) {
        if (nbt.func_150297_b("foodLevel", 99)) {
            foodLevel = nbt.func_74762_e("foodLevel");
            foodTimer = nbt.func_74762_e("foodTickTimer");
            saturationLevel = nbt.func_74760_g("foodSaturationLevel");
        }
    }

    public void func_75117_b(CompoundNBT nbt) {
        nbt.func_74768_a("foodLevel", foodLevel);
        nbt.func_74768_a("foodTickTimer", foodTimer);
        nbt.func_74776_a("foodSaturationLevel", saturationLevel);
    }
}
