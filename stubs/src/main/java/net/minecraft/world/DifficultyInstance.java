// Stand-in for the game: how hard the game is at a place: the world difficulty, growing a little
// with the age of the world.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty difficulty;
    private final float additional;

    public DifficultyInstance(Difficulty difficulty, long worldTime) {
        this.difficulty = difficulty;
        // Age counts from tick 0 here; the game also adds chunk inhabited time and moon phase.
        float age = Math.min(worldTime / 1440000.0F, 1.0F) * 0.25F;
        this.additional = difficulty.func_151525_a() * (0.75F + age);
    }

    public Difficulty func_230285_a_() {
        return difficulty;
    }

    public float func_180168_b() {
        return additional;
    }
}
