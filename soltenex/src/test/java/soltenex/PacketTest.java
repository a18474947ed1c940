/*
 * Tests that the mod's messages travel both ways over an in-memory link between a client and the
 * server. Before each test, the player's connection, the client world and the client player are
 * saved. They are then replaced by two linked network managers, with a handler built on each end.
 * After each test, the saved values are restored and the option flag is cleared. One test sends a
 * break-block action to the server and checks the block is gone. The other sends a set-value
 * payload to the player, checks the option flag, then repeats the send with no connection.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's messages cross the connection between a client and the server and reach their handlers. */
class PacketTest
{
    private final Minecraft mc = Minecraft.func_71410_x();
    private ServerPlayNetHandler oldConnection;
    private ClientWorld oldWorld;
    private ClientPlayerEntity oldPlayer;

    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @BeforeEach
    void connect()
    {
        // These three values are shared with other tests, so they are kept here and put back in
        // disconnect.
        oldConnection = Boot.player.field_71135_a;
        oldWorld = mc.field_71441_e;
        oldPlayer = mc.field_71439_g;
        NetworkManager clientEnd = new NetworkManager(PacketDirection.CLIENTBOUND);
        NetworkManager serverEnd = new NetworkManager(PacketDirection.SERVERBOUND);
        NetworkManager.connect(clientEnd, serverEnd);
        new ServerPlayNetHandler(Boot.server, serverEnd, Boot.player);
        mc.field_71441_e = new ClientWorld();
        mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e, new GameProfile(UUID.randomUUID(), "Client"));
        mc.field_71439_g.field_71174_a = new ClientPlayNetHandler(clientEnd);
    }

    @AfterEach
    void disconnect()
    {
        Boot.player.field_71135_a = oldConnection;
        mc.field_71441_e = oldWorld;
        mc.field_71439_g = oldPlayer;
        // serverMessageReachesTheClient sets this flag, and it would leak into later tests without
        // this reset.
        ModConfig.optionEnabled = false;
    }

    @Test
    void clientMessageBreaksTheBlockOnTheServer()
    {
        // The block the player mines, two blocks in front of it.
        BlockPos pos = Boot.player.func_233580_cy_().func_177982_a(2, 0, 0);
        // A block has to be placed first so that the break action has something to remove.
        Boot.world.func_180501_a(pos, Blocks.field_150348_b.func_176223_P(), 2);
        PacketHandler.channel.sendToServer(new ModPacket.ActionMessage(ModPacket.Action.BREAK_BLOCK, Boot.player.func_145782_y(),
                pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
        // The check follows the send directly, with no tick in between, so the test expects the
        // message to be handled before sendToServer returns.
        assertTrue(EntityHelper.isAir(Boot.world.func_180495_p(pos)));
        // Breaking the block leaves item drops nearby; these are removed so they don't stay in the
        // shared world.
        for (ItemEntity drop : Boot.world.func_175647_a(ItemEntity.class, new AxisAlignedBB(-2, -2, -2, 3, 3, 3).func_186670_a(pos), null))
        {
            EntityHelper.removeEntity(drop);
        }
    }

    @Test
    void serverMessageReachesTheClient()
    {
        PacketChannel.sendTo(new ModeMessage.Payload(ModeMessage.Kind.SET_VALUE, 0, 1), Boot.player);
        assertTrue(ModConfig.optionEnabled);
        // Without a connection nothing goes.
        ModConfig.optionEnabled = false;
        // With the connection field null, the second send must not reach the client, so the
        // cleared flag stays false.
        Boot.player.field_71135_a = null;
        PacketChannel.sendTo(new ModeMessage.Payload(ModeMessage.Kind.SET_VALUE, 0, 1), Boot.player);
        assertFalse(ModConfig.optionEnabled);
    }
}
