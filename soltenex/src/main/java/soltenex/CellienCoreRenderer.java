/*
 * Draws a mob with a head model wearing the red cellien core texture and adds a core layer on top.
 * It also sets colorScale and turns the model over before each render.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class CellienCoreRenderer extends BaseLivingRenderer<Mob, KemonoModelBase<Mob>>
{
	public CellienCoreRenderer(final EntityRendererManager renderManager)
	{
		super(renderManager, new HeadModel().withTexture(EntityHelper.createLocation("textures/entity/cellien/red/cellien_core.png")), 0.8F);
		this.addLayer(new CellienCoreLayer(this));
		this.colorScale = new float[] { 0F, 1F, 0.7F };
	}

	@Override
	public void preRenderCallback(MatrixStack stack)
	{
		// flips the model upside down
		stack.func_227862_a_(-1F, -1F, 1F);
	}
}
