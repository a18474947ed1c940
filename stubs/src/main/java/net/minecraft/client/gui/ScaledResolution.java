// Stand-in for the game: the GUI size after scaling the display by the GUI scale option.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;
    private final int scaledHeight;

    /** The largest scale up to the option (0 = no limit) that keeps the GUI at least 320x240. */
    public ScaledResolution(Minecraft minecraft) {
        int width = minecraft.field_71443_c;
        int height = minecraft.field_71440_d;
        int limit = minecraft.field_71474_y.field_74335_Z == 0 ? 1000 : minecraft.field_71474_y.field_74335_Z;
        int scale = 1;
        while (scale < limit && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        // The game lowers an odd scale for the unicode font; this stub does not.
        this.scaledWidth = (width + scale - 1) / scale;
        this.scaledHeight = (height + scale - 1) / scale;
    }

    public int func_78326_a() {
        return scaledWidth;
    }

    public int func_78328_b() {
        return scaledHeight;
    }
}
