// Stand-in for the game: the outcome of using an item or interacting (1.12 name of ActionResultType).
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL;

    public ActionResultType toActionResultType() {
        return this == SUCCESS ? ActionResultType.SUCCESS : this == PASS ? ActionResultType.PASS : ActionResultType.FAIL;
    }
}
