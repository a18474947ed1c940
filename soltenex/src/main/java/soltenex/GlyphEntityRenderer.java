/*
 * Client-only renderer for GlyphEntity that adds nothing to ProjectileEntityRenderer but the glyph
 * texture, whose location is built once as a static constant.
 */
package soltenex;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class GlyphEntityRenderer extends ProjectileEntityRenderer<GlyphEntity> {

    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/glyph/glyph.png");

    public GlyphEntityRenderer(EntityRendererManager manager) {
        super(manager, TEXTURE);
    }
}
