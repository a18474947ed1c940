package soltenex;

import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * Part helpers under the name some models use.
 */
public final class ModelPartUtil
{
	/**
	 * Passes the part and all three angles on to RenderHelper.setRotation unchanged.
	 */
	public static void setRotation(ModelRenderer part, float x, float y, float z)
	{
		RenderHelper.setRotation(part, x, y, z);
	}
}
