/*
 * Client-only renderer for the plasm fox. It hands its parent a PlasmFoxModel bound to the fox
 * texture, and the constructor builds one for each renderer.
 */
package soltenex;

import erx.soltenex.PlasmFoxModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final public class PlasmFoxRenderer extends ItemLayersRenderer {
    @SuppressWarnings("unchecked")
    public PlasmFoxRenderer(EntityRendererManager manager) {
        super(manager, new PlasmFoxModel().withTexture(EntityHelper.createLocation("textures/entity/plasmfox/plasmfox.png")));
    }
}
