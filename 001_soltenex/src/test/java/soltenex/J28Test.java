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

/** J28: the mod's player data is saved on logout and dimension change, read on login, and bound anew on respawn. */
class J28Test
{
    @Test
    void playerDataSurvivesLogoutLoginRespawnAndDimensionChange()
    {
        Boot.boot();
        PlayerList players = Boot.server.func_184103_al();
        ServerPlayerEntity player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Keeper"), new PlayerInteractionManager(Boot.world));
        String key = player.func_110124_au().toString();
        players.func_72377_c(player);
        NbtHelper.PlayerShearData data = NbtHelper.getShearData(player);
        data.level = 4;
        players.func_72367_e(player);
        players.func_72377_c(player);
        NbtHelper.PlayerShearData read = NbtHelper.getShearData(player);
        assertNotSame(data, read);
        assertEquals(4, read.level);

        ServerPlayerEntity respawned = players.func_232644_a_(player, false);
        assertSame(respawned, read.boundPlayer);
        read.level = 5;
        // One world in the stand-in: the game's event for a dimension change is posted here.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(respawned, World.field_234918_g_, World.field_234918_g_));
        assertEquals(5, NbtHelper.nbtStorage.root.func_74775_l("players").func_74775_l(key).func_74762_e("level"));
        players.func_72367_e(respawned);
    }
}
