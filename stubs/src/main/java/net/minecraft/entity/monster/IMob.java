// Stand-in for the game: IMob.
package net.minecraft.entity.monster;

public interface IMob {
}
