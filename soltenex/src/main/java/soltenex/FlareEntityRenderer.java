/*
 * Client-only renderer for the flare mob: it gives its base class an AirshipModel with the flare
 * texture and 0.8, and its addLayers adds no layers but sets colorScale to 1, 0.5, 0.5.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final public class FlareEntityRenderer extends AbstractBeastRenderer<Mob, KemonoModelBase<Mob>> {
    @SuppressWarnings("unchecked")
    public FlareEntityRenderer(EntityRendererManager manager) {
        super(manager, new AirshipModel().withTexture(EntityHelper.createLocation("textures/entity/flare/flare.png")), 0.8F);
    }

    @Override
    public void addLayers() {
        colorScale = new float[]{1f, 1f / 2, 1f / 2};
    }
}
