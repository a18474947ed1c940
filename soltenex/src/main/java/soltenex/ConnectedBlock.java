package soltenex;

/**
 * A block whose faces join their neighbours of the same state into one textured surface. Each
 * render pass (the block's metadata) names the tiling it uses; ConnectedBakedModel reads it.
 */
public interface ConnectedBlock
{
	/** Adds the sprites of every pass to the atlas before stitching. */
	void registerSprites();

	/** Rebuilds the connected models once the client's model map has been reloaded. */
	void onModelsReload();

	/** The side length of the frame tiling of this pass; 1 means a single frame texture. */
	int getVariantSize(int pass);

	/**
	 * Read by ConnectedBakedModel for each pass, like the other per-pass queries here.
	 */
	boolean hasCorners(int pass);

	boolean hasDiagonal(int pass);

	/** A pass drawn without its own frame texture. */
	boolean isSpecialVariant(int pass);

	/** The plant this pass takes its corner setup from, or null. */
	Object getPlantBase(int pass);
}
