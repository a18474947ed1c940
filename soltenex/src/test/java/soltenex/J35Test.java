/*
 * Joins a client and a server NetworkManager. A new server handler is built for Boot.player, and a
 * client handler for the viewer's player. Two messages sent to the server must set the held
 * shears' mode to 2 and range to 3. Two messages sent to the player must add one chat line and ten
 * particles. Every check runs right after its send, so each message has been handled before its
 * send call returns. The finally empties the hand and puts back the player's saved connection
 * field.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

/**
 * J35: the mod's messages from the client change the held shears' mode and range on the server,
 * and its messages to a player show on the client (a notice in the chat, a puff of particles).
 */
class J35Test
{
    @Test
    void messagesReachTheirHandlersOnEitherSide()
    {
        Boot.boot();
        Minecraft mc = Minecraft.func_71410_x();
        NetworkManager clientEnd = new NetworkManager(PacketDirection.CLIENTBOUND), serverEnd = new NetworkManager(PacketDirection.SERVERBOUND);
        NetworkManager.connect(clientEnd, serverEnd);
        ServerPlayNetHandler connection = Boot.player.field_71135_a;
        ItemStack held = new ItemStack(J3Test.SHEARS);
        // The viewer is closed by try-with-resources; its position is the point the puff message
        // names.
        try (Viewer viewer = new Viewer(11020.5, 100, 11000.5))
        {
            // The new handler is not kept in a variable; the finally restores the connection field
            // saved before it.
            new ServerPlayNetHandler(Boot.server, serverEnd, Boot.player);
            viewer.player.field_71174_a = new ClientPlayNetHandler(clientEnd);
            Boot.player.func_184611_a(Hand.MAIN_HAND, held);
            int id = viewer.player.func_145782_y();
            // The viewer player's entity id is carried in both messages, with the new value 2 or
            // 3.
            PacketChannel.channel.sendToServer(new Packets.EffectMessage(Packets.EffectType.MODE, id, 2));
            PacketChannel.channel.sendToServer(new Packets.EffectMessage(Packets.EffectType.RANGE, id, 3));
            assertEquals(2, MultiModeShears.getMode(held));
            assertEquals(3, MultiModeShears.getRange(held));

            int lines = mc.field_71456_v.func_146158_b().getChatLines().size();
            PacketChannel.sendTo(new Packets.EffectMessage(Packets.Kind.NOTICE, "notice"), Boot.player);
            assertEquals(lines + 1, mc.field_71456_v.func_146158_b().getChatLines().size());
            // The particle count is kept as text, so it is parsed to compare it with the count
            // after the puff.
            int particles = Integer.parseInt(mc.field_71452_i.func_78869_b());
            PacketChannel.sendTo(new Packets.EffectMessage(Packets.EffectType.PUFF, 0, 11020.5F, 100.0F, 11000.5F), Boot.player);
            assertEquals(particles + 10, Integer.parseInt(mc.field_71452_i.func_78869_b()));
        }
        finally
        {
            Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
            Boot.player.field_71135_a = connection;
        }
    }
}
