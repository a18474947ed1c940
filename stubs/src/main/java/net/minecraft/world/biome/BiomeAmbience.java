// Stand-in for the game: a biome's colours (fog, water, water fog, sky, foliage, grass).
package net.minecraft.world.biome;

import java.util.Optional;

public class BiomeAmbience {
    public final int fogColor;
    public final int waterColor;
    public final int waterFogColor;
    public final int skyColor;
    public final Optional<Integer> foliageColor;
    public final Optional<Integer> grassColor;

    BiomeAmbience(int fogColor, int waterColor, int waterFogColor, int skyColor, Optional<Integer> foliageColor,
            Optional<Integer> grassColor) {
        this.fogColor = fogColor;
        this.waterColor = waterColor;
        this.waterFogColor = waterFogColor;
        this.skyColor = skyColor;
        this.foliageColor = foliageColor;
        this.grassColor = grassColor;
    }

    public static class Builder {
        private int fogColor;
        private int waterColor;
        private int waterFogColor;
        private int skyColor;
        private Optional<Integer> foliageColor = Optional.empty();
        private Optional<Integer> grassColor = Optional.empty();

        public Builder func_235239_a_(int color) {
            this.fogColor = color;
            return this;
        }

        public Builder func_235246_b_(int color) {
            this.waterColor = color;
            return this;
        }

        public Builder func_235248_c_(int color) {
            this.waterFogColor = color;
            return this;
        }

        public Builder func_242539_d(int color) {
            this.skyColor = color;
            return this;
        }

        public Builder func_242540_e(int color) {
            this.foliageColor = Optional.of(color);
            return this;
        }

        public Builder func_242541_f(int color) {
            this.grassColor = Optional.of(color);
            return this;
        }

        /**
         * Colours never set stay 0 here, whereas Minecraft's builder throws IllegalStateException
         * when the fog, water, water fog or sky colour is missing.
         */
        public BiomeAmbience func_235238_a_() {
            return new BiomeAmbience(fogColor, waterColor, waterFogColor, skyColor, foliageColor, grassColor);
        }
    }
}
