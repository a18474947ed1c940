// Stand-in for the game: AvoidEntityGoal.
package net.minecraft.entity.ai.goal;

public class AvoidEntityGoal<T extends net.minecraft.entity.LivingEntity> {
}
