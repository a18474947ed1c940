// Stand-in for the game: sky or block light (1.12 name).
package net.minecraft.world;

public enum EnumSkyBlock {
    SKY(15), BLOCK(0);

    public final int field_77198_c;

    EnumSkyBlock(int defaultValue) {
        this.field_77198_c = defaultValue;
    }
}
