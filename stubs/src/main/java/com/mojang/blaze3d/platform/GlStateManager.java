// Stand-in for the game: GlStateManager.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor {
    }
    public enum DestFactor {
    }
}
