// Stand-in for the game: marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {
}
