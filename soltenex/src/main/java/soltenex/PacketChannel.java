package soltenex;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The mod's channel: a message goes out through the game's connection of one side and is handled
 * where it arrives (see {@link Packets.EffectMessage}).
 */
public class PacketChannel
{
    public static final PacketChannel INSTANCE = new PacketChannel();
    /**
     * This is the same object as INSTANCE under a second name.
     */
    public static final PacketChannel channel = INSTANCE;

    /** Sends the message from the local player to the server; without a connection nothing goes. */
    public void sendToServer(Packets.EffectMessage message)
    {
        final Minecraft client = Minecraft.func_71410_x();
        // With no client or no connection, the message is dropped and nothing is reported.
        if (client != null && client.func_147114_u() != null)
        {
            client.func_147114_u().func_147297_a(message);
        }
    }

    /** Sends the message from the server to the player. */
    public static void sendTo(Packets.EffectMessage message, EntityPlayerMP player)
    {
        if (player != null && player.field_71135_a != null)
        {
            player.field_71135_a.func_147359_a(message);
        }
    }

    /** Asks the server for its state about the entity. */
    public static void sendEntityId(int id)
    {
        // The entity id travels in id; no values are sent.
        INSTANCE.sendToServer(new Packets.EffectMessage(Packets.Channel.CHANNEL, id));
    }
}
