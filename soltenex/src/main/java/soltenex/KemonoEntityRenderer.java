/*
 * Renders this mob with a CatEarTailModel and the kemono texture, taking its held-item, head-item
 * and armour layers and its hurt tint from ItemLayersRenderer.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final public class KemonoEntityRenderer extends ItemLayersRenderer {
    @SuppressWarnings("unchecked")
    public KemonoEntityRenderer(EntityRendererManager manager) {
        super(manager, new CatEarTailModel().withTexture(EntityHelper.createLocation("textures/entity/kemono/kemono.png")));
    }
}
