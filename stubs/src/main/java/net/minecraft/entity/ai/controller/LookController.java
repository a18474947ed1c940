// Stand-in for the game: turns a mob's head toward a point (1.16 name; the behaviour is in
// EntityLookHelper).
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.EntityLookHelper;

public class LookController extends EntityLookHelper {
    public LookController(MobEntity mob) {
        super(mob);
    }
}
