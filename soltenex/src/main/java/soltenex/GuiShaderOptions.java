package soltenex;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;

/**
 * Client drawing options that depend on a shader loader being installed.
 */
@OnlyIn(Dist.CLIENT)
public final class GuiShaderOptions
{
	/** True when the Iris shader loader (Oculus on Forge) is loaded; parts then keep their own render kinds. */
	public static boolean hasIris = ModList.get().isLoaded("oculus");
}
