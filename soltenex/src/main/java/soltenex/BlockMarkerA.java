package soltenex;

/**
 * The sandstar block, a block that glows.
 */
public class BlockMarkerA extends GlowingBlock
{
}
