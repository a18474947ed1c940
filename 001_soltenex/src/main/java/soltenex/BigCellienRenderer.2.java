package soltenex;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class BigCellienRenderer extends EntityModelRenderer<AttributeHolder> {
    /**
     * A single red texture is used for every instance of this renderer.
     */
    public BigCellienRenderer(RenderContext manager) {
        super(manager, (new TexturedModel(0.0F, true)).withTexture(EntityHelper.getResourceLocation("textures/entity/cellien/red/big_cellien.png")));
    }

    @Override
    public void preRenderScale() {
        // The model is halved on every axis before it is drawn.
        GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
    }
}
