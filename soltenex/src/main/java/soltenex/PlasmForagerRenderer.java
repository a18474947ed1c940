/*
 * Client-only renderer for the plasm forager. It hands its parent a CatModel bound to the forager
 * texture under the mod's namespace.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
final public class PlasmForagerRenderer extends ItemLayersRenderer {
    @SuppressWarnings("unchecked")
    public PlasmForagerRenderer(EntityRendererManager manager) {
        super(manager, new CatModel().withTexture(EntityHelper.createLocation("textures/entity/plasmforager/plasmforager.png")));
    }
}
