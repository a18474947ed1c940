// Stand-in for the game: NearestAttackableTargetGoal.
package net.minecraft.entity.ai.goal;

public class NearestAttackableTargetGoal<T extends net.minecraft.entity.LivingEntity> {
}
