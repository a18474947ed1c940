/*
 * Client-only renderer that draws the big cellien with a textured cellien model at half size. Two
 * constructors take different manager types, models and texture paths. Both scale hooks apply the
 * same uniform scale.
 */
package soltenex;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;


@SideOnly(Side.CLIENT)
public class BigCellienRenderer extends MobRenderer<AttributeHolder>
{
    public BigCellienRenderer(ModRenderManager par1RenderManager)
    {
        super(par1RenderManager,
        (new ModelCellien(0F, true)).withTexture(EntityHelper.
            createLocation("textures/entity/cellien/big_cellien.png")));
    }
    
    @Override
    public void preRenderCallback()
    {
        // Halves all three axes, so a model 2 units tall is drawn 1 unit tall.
        float f = 0.5F;
        GlStateManager.func_179152_a(f, f, f);
    }
    public BigCellienRenderer(RenderContext manager) {
        super(manager, (new TexturedModel(0.0F, true)).withTexture(EntityHelper.getResourceLocation("textures/entity/cellien/red/big_cellien.png")));
    }

    @Override
    public void preRenderScale() {
        GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
    }
}
