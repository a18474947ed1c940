// Stand-in for the game: a player on the server (1.16 name). The behaviour is in EntityPlayerMP.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends EntityPlayerMP {
    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(server, world, profile, interactionManager);
    }
}
