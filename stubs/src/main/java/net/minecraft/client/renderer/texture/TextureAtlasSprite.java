// Stand-in for the game: a named region of the texture atlas, mapping 0-16 face coordinates to atlas U/V.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final String name;
    private final float minU, maxU, minV, maxV;

    TextureAtlasSprite(String name, float minU, float maxU, float minV, float maxV) {
        this.name = name;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    /** Atlas U for a face coordinate 0-16. */
    public float func_94214_a(double u) {
        return minU + (maxU - minU) * (float) u / 16.0F;
    }

    /** Atlas V for a face coordinate 0-16. */
    public float func_94207_b(double v) {
        return minV + (maxV - minV) * (float) v / 16.0F;
    }

    /** Face coordinate 0-16 of an atlas U. */
    public float func_188537_a(float u) {
        return (u - minU) / (maxU - minU) * 16.0F;
    }

    /** Face coordinate 0-16 of an atlas V. */
    public float func_188536_b(float v) {
        return (v - minV) / (maxV - minV) * 16.0F;
    }

    @Override
    public String toString() {
        return "TextureAtlasSprite{name='" + name + "', u=" + minU + "-" + maxU + ", v=" + minV + "-" + maxV + "}";
    }
}
