// Stand-in for the game: ActionResult.
package net.minecraft.util;

public class ActionResult<T> {
}
