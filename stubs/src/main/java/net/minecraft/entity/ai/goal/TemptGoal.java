// Stand-in for the game: TemptGoal.
package net.minecraft.entity.ai.goal;

public class TemptGoal {
}
