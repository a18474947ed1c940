// Stand-in for the game: the 1.16 base of blocks, with the settings a block is built from.
package net.minecraft.block;

import java.util.function.ToIntFunction;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

public abstract class AbstractBlock extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<Block> {
    public static abstract class AbstractBlockState {
    }

    /** A test on a block at a position (suffocation, emissive rendering). */
    public interface IPositionPredicate {
        boolean test(BlockState state, IBlockReader reader, BlockPos pos);
    }

    public static class Properties {
        Material material;
        MaterialColor color;
        float hardness;
        float resistance;
        SoundType sound = SoundType.field_185851_d;
        boolean blocksMovement = true;
        boolean ticksRandomly;
        boolean solid = true;
        float slipperiness = 0.6F;
        ToIntFunction<BlockState> lightLevel = state -> 0;
        IPositionPredicate suffocates;
        int harvestLevel = -1;
        ToolType harvestTool;
        boolean requiresTool;

        protected Properties(Material material, MaterialColor color) {
            this.material = material;
            this.color = color;
            this.suffocates = (state, reader, pos) -> material.func_76230_c() && state.func_185917_h();
        }

        public static Properties func_200945_a(Material material) {
            return new Properties(material, material.func_151565_r());
        }

        public static Properties func_200949_a(Material material, MaterialColor color) {
            return new Properties(material, color);
        }

        public Properties func_200942_a() {
            blocksMovement = false;
            solid = false;
            return this;
        }

        public Properties func_226896_b_() {
            solid = false;
            return this;
        }

        public Properties func_200944_c() {
            ticksRandomly = true;
            return this;
        }

        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public Properties func_200943_b(float hardnessAndResistance) {
            return func_200948_a(hardnessAndResistance, hardnessAndResistance);
        }

        public Properties func_200947_a(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties func_200941_a(float slipperiness) {
            this.slipperiness = slipperiness;
            return this;
        }

        public Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties func_235842_b_(IPositionPredicate suffocates) {
            this.suffocates = suffocates;
            return this;
        }

        public Properties harvestLevel(int level) {
            this.harvestLevel = level;
            return this;
        }

        public Properties harvestTool(ToolType tool) {
            this.harvestTool = tool;
            return this;
        }

        /** Drops only when broken with a tool that can harvest it. */
        public Properties func_235861_h_() {
            requiresTool = true;
            return this;
        }
    }
}
