package soltenex;

/**
 * The location a tile entity of the mod is registered under.
 */
public class TileEntityEntry extends ModResourceLocation
{
	public TileEntityEntry(String domain, String path)
	{
		super(domain, path);
	}

	public static TileEntityEntry create(String path)
	{
		// Always uses RandomHolder.modId as the domain, so only the path varies.
		return new TileEntityEntry(RandomHolder.modId, path);
	}
}
