// Stand-in for the game: the player on this client.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public class ClientPlayerEntity extends PlayerEntity {
    /** The connection to the server, set when the client joins one. */
    public ClientPlayNetHandler field_71174_a;

    /** Placed at the world origin; move it with the usual position setters. */
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
    }
}
