// Stand-in for the game: what a path node stands on or in, with how much mobs like it.
package net.minecraft.pathfinding;

public enum PathNodeType {
    /**
     * The game has many more node types; only these five are here.
     */
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F);

    private final float priority;

    PathNodeType(float priority) {
        this.priority = priority;
    }

    public float func_186289_a() {
        return priority;
    }
}
