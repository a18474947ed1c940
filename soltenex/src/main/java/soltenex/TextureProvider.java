/*
 * Lets a client-side renderer get a vertex builder for its own render type. Implementers supply
 * the texture and render type, and bindTexture asks the buffer for getRenderType.
 */
package soltenex;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public interface TextureProvider {
    public default IVertexBuilder bindTexture(IRenderTypeBuffer buffer) {
        return buffer.getBuffer(this.getRenderType());
    }

    public ResourceLocation getTexture();

    public RenderType getRenderType();
}
