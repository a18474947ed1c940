// Stand-in for the game: the humanoid model with head, headwear, body, arms and legs.
package net.minecraft.client.renderer.entity.model;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_178720_f;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;

    public BipedModel(float modelSize) {
        this(RenderType::func_228640_c_, modelSize, 0.0F, 64, 32);
    }

    protected BipedModel(Function<ResourceLocation, RenderType> renderType, float modelSize, float yOffset,
            int textureWidth, int textureHeight) {
        super(renderType);
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_78116_c = part(0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize, 0.0F, yOffset, 0.0F, false);
        field_178720_f = part(32, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, modelSize + 0.5F, 0.0F, yOffset, 0.0F, false);
        field_78115_e = part(16, 16, -4.0F, 0.0F, -2.0F, 8, 12, 4, modelSize, 0.0F, yOffset, 0.0F, false);
        field_178723_h = part(40, 16, -3.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, -5.0F, 2.0F + yOffset, 0.0F, false);
        field_178724_i = part(40, 16, -1.0F, -2.0F, -2.0F, 4, 12, 4, modelSize, 5.0F, 2.0F + yOffset, 0.0F, true);
        field_178721_j = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, -1.9F, 12.0F + yOffset, 0.0F, false);
        field_178722_k = part(0, 16, -2.0F, 0.0F, -2.0F, 4, 12, 4, modelSize, 1.9F, 12.0F + yOffset, 0.0F, true);
    }

    private ModelRenderer part(int u, int v, float x, float y, float z, int w, int h, int d, float delta,
            float px, float py, float pz, boolean mirror) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.field_78809_i = mirror;
        part.func_228301_a_(x, y, z, w, h, d, delta);
        part.func_78793_a(px, py, pz);
        return part;
    }

    /** Head follows the look angles; arms and legs swing in opposite phase with the walk. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch) {
        // The entity and ageInTicks are ignored here, unlike the game, whose biped also poses for
        // riding, sneaking, swimming, arm poses and the attack swing and adds an idle arm sway
        // from ageInTicks.
        float toRad = (float) (Math.PI / 180.0);
        field_78116_c.field_78796_g = netHeadYaw * toRad;
        field_78116_c.field_78795_f = headPitch * toRad;
        field_178720_f.field_78796_g = field_78116_c.field_78796_g;
        field_178720_f.field_78795_f = field_78116_c.field_78795_f;
        float swing = (float) Math.cos(limbSwing * 0.6662F);
        field_178723_h.field_78795_f = -swing * limbSwingAmount;
        field_178724_i.field_78795_f = swing * limbSwingAmount;
        field_178721_j.field_78795_f = swing * 1.4F * limbSwingAmount;
        field_178722_k.field_78795_f = -swing * 1.4F * limbSwingAmount;
    }

    /**
     * All seven parts are drawn at full size, unlike the game, where the ageable model shrinks a
     * child's head and body.
     */
    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        for (ModelRenderer part : new ModelRenderer[] {field_78116_c, field_178720_f, field_78115_e, field_178723_h,
                field_178724_i, field_178721_j, field_178722_k}) {
            part.func_228309_a_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }
}
