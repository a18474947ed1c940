// Stand-in for the game: the world's saved settings: time, weather, spawn, difficulty, rules.
package net.minecraft.world.storage;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.GameRules;

/**
 * Keeps every value only in these fields and never reads or writes saved level data, unlike the
 * game's WorldInfo, which loads it from NBT.
 */
public class WorldInfo {
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private boolean thundering;
    private BlockPos spawn = new BlockPos(0, 64, 0);
    private Difficulty difficulty = Difficulty.NORMAL;
    private final GameRules gameRules = new GameRules();
    private final long seed;

    public WorldInfo(long seed) {
        this.seed = seed;
    }

    public long func_76063_b() {
        return seed;
    }

    public long func_82573_f() {
        return gameTime;
    }

    public void func_82572_b(long time) {
        this.gameTime = time;
    }

    public long func_76073_f() {
        return dayTime;
    }

    public void func_76068_b(long time) {
        this.dayTime = time;
    }

    public boolean func_76059_o() {
        return raining;
    }

    public void func_76084_b(boolean raining) {
        this.raining = raining;
    }

    public boolean func_76061_m() {
        return thundering;
    }

    public void func_76069_a(boolean thundering) {
        this.thundering = thundering;
    }

    public BlockPos getSpawn() {
        return spawn;
    }

    public void setSpawn(BlockPos spawn) {
        this.spawn = spawn;
    }

    public Difficulty func_176130_y() {
        return difficulty;
    }

    public void func_176144_a(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public GameRules func_82574_x() {
        return gameRules;
    }
}
