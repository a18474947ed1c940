package soltenex;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A block or item with client-side setup (render layers, item model properties), run once the
 * client has started.
 */
public interface ClientRenderable
{
	/**
	 * Removed on a dedicated server, so only client code may call this.
	 */
	@OnlyIn(Dist.CLIENT)
	void registerRenderLayers();
}
