// Stand-in for the game: BatEntity.
package net.minecraft.entity.passive;

public class BatEntity extends net.minecraft.entity.MobEntity {
}
