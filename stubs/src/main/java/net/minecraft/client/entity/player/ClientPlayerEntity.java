// Stand-in for the game: the player on this client.
package net.minecraft.client.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class ClientPlayerEntity extends PlayerEntity {
    /** The connection to the server, set when the client joins one. */
    public ClientPlayNetHandler field_71174_a;

    /** Placed at the world origin; move it with the usual position setters. */
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
    }

    /** A chat message for the local player is printed in the client's chat. */
    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(message);
    }
}
