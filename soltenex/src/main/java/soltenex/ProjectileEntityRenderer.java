/*
 * Each frame, the render method saves the pose stack, lifts the origin and turns it, then writes
 * one quad of four corner vertices into a buffer of the render type made for the renderer's
 * texture. It then restores the stack before the parent renders. The texture is fixed per
 * instance, and func_110775_a returns it.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Draws a small entity as one textured square, half a block wide, standing at its middle height
 * and turned to its yaw.
 */
@OnlyIn(Dist.CLIENT)
public class ProjectileEntityRenderer<T extends Entity> extends EntityRenderer<T> {

    /**
     * Used by every renderer built through the one-argument constructor.
     */
    private static final ResourceLocation TEXTURE = EntityHelper.createLocation("textures/entity/projectile/projectile.png");

    private final ResourceLocation texture;

    public ProjectileEntityRenderer(EntityRendererManager manager) {
        this(manager, TEXTURE);
    }

    /**
     * Lets a subclass draw the same quad with a different texture.
     */
    protected ProjectileEntityRenderer(EntityRendererManager manager, ResourceLocation texture) {
        super(manager);
        this.texture = texture;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack,
            IRenderTypeBuffer buffer, int packedLight) {
        matrixStack.func_227860_a_();
        // Raises the quad by half of field_70131_O, so an entity 0.5 high has the quad centred
        // 0.25 above its base.
        matrixStack.func_227861_a_(0.0D, entity.field_70131_O / 2.0F, 0.0D);
        // Turns by 180 minus the yaw, so a yaw of 30 gives a turn of 150 degrees.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entityYaw));
        IVertexBuilder builder = buffer.getBuffer(RenderType.func_228640_c_(func_110775_a(entity)));
        Matrix4f matrix = matrixStack.func_227866_c_().func_227870_a_();
        // Each row is x, y, u, v. Since x and y run from -0.25 to 0.25, the quad is half a block
        // on a side, and v 0 lands on the top corners so the texture shows upright.
        float[][] corners = { { -0.25F, -0.25F, 0.0F, 1.0F }, { 0.25F, -0.25F, 1.0F, 1.0F }, { 0.25F, 0.25F, 1.0F, 0.0F },
                { -0.25F, 0.25F, 0.0F, 0.0F } };
        for (float[] corner : corners) {
            // Every corner gets z 0, so all four points lie in one plane of the transformed space.
            float[] p = matrix.transformPoint(corner[0], corner[1], 0.0F);
            builder.func_225588_a_(p[0], p[1], p[2], 1.0F, 1.0F, 1.0F, 1.0F, corner[2], corner[3], 655360, packedLight,
                    0.0F, 0.0F, 1.0F);
        }
        // Pops what func_227860_a_ pushed. Without it, the parent and any later renderers would
        // inherit the lift and the turn.
        matrixStack.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return texture;
    }
}
