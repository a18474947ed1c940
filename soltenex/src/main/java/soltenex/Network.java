package soltenex;

/**
 * The channel of PacketChannel, under the name some of the code uses.
 */
public class Network extends PacketChannel
{
}
