// Stand-in for the game: sky or block light (1.16 name).
package net.minecraft.world;

public enum LightType {
    SKY(15), BLOCK(0);

    public final int field_77198_c;

    LightType(int defaultValue) {
        this.field_77198_c = defaultValue;
    }
}
