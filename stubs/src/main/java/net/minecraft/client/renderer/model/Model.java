// Stand-in for the game: a model with a texture size and a render type per texture.
package net.minecraft.client.renderer.model;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderType;
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public Model(Function<ResourceLocation, RenderType> renderType) {
        this.renderType = renderType;
    }

    public final RenderType func_228282_a_(ResourceLocation texture) {
        return renderType.apply(texture);
    }

    public abstract void func_225598_a_(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha);
}
