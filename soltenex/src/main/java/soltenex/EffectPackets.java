package soltenex;

/**
 * The messages of Packets, under the name some of the code uses.
 */
public class EffectPackets extends Packets
{
}
