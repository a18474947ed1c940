// Stand-in for the game: the players on a server. Logging in and out and respawning post Forge's
// player events.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private final List<ITextComponent> messages = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public int func_72395_o() {
        return players.size();
    }

    public ServerPlayerEntity func_177451_a(UUID uuid) {
        for (ServerPlayerEntity p : players) {
            if (p.func_110124_au().equals(uuid)) return p;
        }
        return null;
    }

    /** A player joins: it is added to its world and PlayerLoggedInEvent is posted. */
    public void func_72377_c(ServerPlayerEntity player) {
        players.add(player);
        player.func_71121_q().func_217376_c(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A player leaves: PlayerLoggedOutEvent is posted, then it is removed from its world. */
    public void func_72367_e(ServerPlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.func_71121_q().func_72847_b(player);
        players.remove(player);
    }

    /**
     * Respawns a player as a new player object in the same world: PlayerEvent.Clone (from the old
     * one; wasDeath unless it came back from the end) then PlayerRespawnEvent are posted.
     */
    public ServerPlayerEntity func_232644_a_(ServerPlayerEntity old, boolean fromEnd) {
        ServerWorld world = old.func_71121_q();
        // The new player stays in the old one's world; the game moves it to its respawn point,
        // which may be another world.
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, old.func_146103_bH(), new PlayerInteractionManager(world));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !fromEnd));
        world.func_72847_b(old);
        players.remove(old);
        players.add(player);
        world.func_217376_c(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, fromEnd));
        return player;
    }

    /** A message to everyone (the game shows it in chat); kept in the order sent. */
    public void func_177452_b(PlayerEntity sender, ITextComponent message) {
        messages.add(message);
    }

    public List<ITextComponent> getMessages() {
        return messages;
    }
}
