// Stand-in for the game: SetCount.
package net.minecraft.loot.functions;

public class SetCount {
}
