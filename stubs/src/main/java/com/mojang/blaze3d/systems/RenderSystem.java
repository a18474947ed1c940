// Stand-in for the game: render system calls, kept as GlStateManager state.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * No call here asserts which thread it runs on.
 */
public class RenderSystem {
    public static void enableTexture() {
        GlStateManager.textureEnabled = true;
    }

    public static void disableTexture() {
        GlStateManager.textureEnabled = false;
    }

    public static void translatef(float x, float y, float z) {
        GlStateManager.MODEL_VIEW.func_227861_a_(x, y, z);
    }

    public static void scalef(float x, float y, float z) {
        GlStateManager.MODEL_VIEW.func_227862_a_(x, y, z);
    }
}
