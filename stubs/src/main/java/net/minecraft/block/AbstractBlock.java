// Stand-in for the game: AbstractBlock.
package net.minecraft.block;

public abstract class AbstractBlock extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.block.Block> {
    public static abstract class AbstractBlockState {
    }
    public static class Properties {
    }
}
