// Stand-in for the game: GL state calls are recorded as state (blend, lighting, colour, matrix stack), not sent to GL.
package com.mojang.blaze3d.platform;

import com.mojang.blaze3d.matrix.MatrixStack;

public class GlStateManager {
    /** The fixed-function model-view matrix stack. */
    public static final MatrixStack MODEL_VIEW = new MatrixStack();
    public static boolean blendEnabled;
    public static boolean lightingEnabled;
    public static boolean textureEnabled = true;
    public static int blendSrc = SourceFactor.ONE.field_225655_p_;
    public static int blendDst = DestFactor.ZERO.field_225654_o_;
    public static final float[] COLOR = {1.0F, 1.0F, 1.0F, 1.0F};

    /**
     * Only two of the game's many source factors exist here.
     */
    public enum SourceFactor {
        ONE(1), SRC_ALPHA(770);

        public final int field_225655_p_;

        SourceFactor(int param) {
            this.field_225655_p_ = param;
        }
    }

    public enum DestFactor {
        ZERO(0), ONE(1), ONE_MINUS_SRC_ALPHA(771);

        public final int field_225654_o_;

        DestFactor(int param) {
            this.field_225654_o_ = param;
        }
    }

    public static void func_227740_m_() {
        blendEnabled = true;
    }

    public static void func_227737_l_() {
        blendEnabled = false;
    }

    public static void func_227676_b_(int src, int dst) {
        blendSrc = src;
        blendDst = dst;
    }

    public static void func_227722_g_() {
        lightingEnabled = false;
    }

    public static void func_227702_d_(float red, float green, float blue, float alpha) {
        COLOR[0] = red;
        COLOR[1] = green;
        COLOR[2] = blue;
        COLOR[3] = alpha;
    }

    public static void func_227626_N_() {
        MODEL_VIEW.func_227860_a_();
    }

    /**
     * Popping with nothing pushed throws here; GL instead sets a stack underflow error.
     */
    public static void func_227627_O_() {
        MODEL_VIEW.func_227865_b_();
    }
}
