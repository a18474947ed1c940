package soltenex;

/**
 * A block that burns and drops by its own rules: how readily it catches fire, whether fire takes
 * it, whether light passes, and the short name it drops under.
 */
public interface LootDroppingBlock
{
	/**
	 * Asked per face, so a block may burn more readily on some sides.
	 */
	int getFlammability(int face);

	boolean canCatchFireAt(int fire);

	boolean isTransparent();

	String getShortName();
}
