// Stand-in for the game: a fishing bobber (1.12 name), with the player fishing.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityFishHook extends Entity {
    private final EntityPlayer angler;

    public EntityFishHook(EntityType<? extends EntityFishHook> type, World world, EntityPlayer angler) {
        super(type, world);
        this.angler = angler;
    }

    public EntityPlayer func_190619_l() {
        return angler;
    }
}
