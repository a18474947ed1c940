// Stand-in for the game: a player on the server (1.12 name; ServerPlayerEntity extends it): its
// server, world, connection, statistics and the chat messages it was sent.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraft.world.server.ServerWorld;

public class EntityPlayerMP extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c;
    public ServerPlayNetHandler field_71135_a;
    public PlayerAdvancements field_192042_bX;
    private final StatisticsManagerServer stats = new StatisticsManagerServer();
    private final List<ITextComponent> messages = new ArrayList<>();

    /** Made at the world's spawn point. */
    public EntityPlayerMP(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, ((ServerWorld) world).func_241135_u_(), 0.0F, profile);
        this.field_71133_b = server;
        this.field_71134_c = interactionManager;
        if (interactionManager != null) {
            interactionManager.field_73090_b = (ServerPlayerEntity) this;
        }
    }

    public MinecraftServer func_184102_h() {
        return field_71133_b;
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }

    public StatisticsManagerServer func_147099_x() {
        return stats;
    }

    @Override
    public void func_71064_a(Stat<?> stat, int amount) {
        stats.func_150871_b(this, stat, amount);
    }

    @Override
    public void func_175145_a(Stat<?> stat) {
        stats.func_150873_a(this, stat, 0);
    }

    /** A chat message for the player; kept in the order received. */
    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        messages.add(message);
    }

    /** A message for the player's action bar (or chat); kept with the chat messages. */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        messages.add(message);
    }

    public List<ITextComponent> getMessages() {
        return messages;
    }

    /** Closes the open container, as the close-window packet does: it hears of it, and the player's own is open again. */
    public void func_71053_j() {
        // The game also sends the client a close-window packet here; this stub only closes the
        // container on the server.
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }
}
