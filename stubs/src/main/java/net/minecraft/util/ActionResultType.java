// Stand-in for the game: the outcome of using an item or interacting (1.16 name of EnumActionResult).
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS, FAIL;

    /** Success on the client (it swings the arm), consume on the server. */
    public static ActionResultType func_233537_a_(boolean isClient) {
        return isClient ? SUCCESS : CONSUME;
    }

    /** True for SUCCESS and CONSUME. */
    public boolean func_226246_a_() {
        return this == SUCCESS || this == CONSUME;
    }

    public EnumActionResult toEnumActionResult() {
        return this == FAIL ? EnumActionResult.FAIL : this == PASS ? EnumActionResult.PASS : EnumActionResult.SUCCESS;
    }
}
