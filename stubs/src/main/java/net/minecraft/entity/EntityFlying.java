// Stand-in for the game: the 1.12 base of flying mobs that keep no ground contact.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Unlike the game's, this base keeps gravity and fall damage.
 */
public abstract class EntityFlying extends MobEntity {
    protected EntityFlying(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
    }
}
