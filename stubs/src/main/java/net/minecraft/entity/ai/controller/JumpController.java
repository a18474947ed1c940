// Stand-in for the game: makes a mob jump on its next tick when asked to.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
    private final MobEntity mob;
    private boolean isJumping;

    public JumpController(MobEntity mob) {
        this.mob = mob;
    }

    public void func_75660_a() {
        isJumping = true;
    }

    public void func_75661_b() {
        mob.func_70637_d(isJumping);
        isJumping = false;
    }
}
