// Stand-in for the game: ActionResultType.
package net.minecraft.util;

public enum ActionResultType {
    ;
}
