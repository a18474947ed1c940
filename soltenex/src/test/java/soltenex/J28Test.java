package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

/**
 * J28: the mod's player data is saved on logout and dimension change, read on login, bound anew on
 * respawn, and kept in the world's folder when the server stops.
 */
class J28Test
{
    @Test
    void playerDataSurvivesLogoutLoginRespawnDimensionChangeAndRestart()
    {
        Boot.boot();
        PlayerList players = Boot.server.func_184103_al();
        ServerPlayerEntity player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Keeper"), new PlayerInteractionManager(Boot.world));
        // The storage keys player data by this UUID string.
        String key = player.func_110124_au().toString();
        players.func_72377_c(player);
        NbtHelper.PlayerShearData data = NbtHelper.getShearData(player);
        // Set before logout, so only the logout save can carry it to the next login.
        data.level = 4;
        players.func_72367_e(player);
        players.func_72377_c(player);
        NbtHelper.PlayerShearData read = NbtHelper.getShearData(player);
        // Login reads the data into a new object, so the value must have come from the save.
        assertNotSame(data, read);
        assertEquals(4, read.level);

        // Respawn returns a new player entity, and the data must be bound to that one.
        ServerPlayerEntity respawned = players.func_232644_a_(player, false);
        assertSame(respawned, read.boundPlayer);
        read.level = 5;
        // One world in the stand-in: the game's event for a dimension change is posted here.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(respawned, World.field_234918_g_, World.field_234918_g_));
        // The event writes at once to the store under players, then this key, then level.
        assertEquals(5, NbtHelper.nbtStorage.root.func_74775_l("players").func_74775_l(key).func_74762_e("level"));

        // The server stops with the player on; the next one, on the same world folder, has their data.
        read.onShear(8000, 64, 8000);
        Boot.restart();
        // Same profile, so the same UUID, as the player who logged in before the restart.
        ServerPlayerEntity back = new ServerPlayerEntity(Boot.server, Boot.world, player.func_146103_bH(), new PlayerInteractionManager(Boot.world));
        Boot.server.func_184103_al().func_72377_c(back);
        assertEquals(1, NbtHelper.getShearData(back).shearCount);
        assertEquals(5, NbtHelper.getShearData(back).level);
        Boot.server.func_184103_al().func_72367_e(back);
    }
}
