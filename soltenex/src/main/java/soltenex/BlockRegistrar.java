/*
 * Defines the four coral kinds and builds the coral block. The block hands the kinds' suffix list
 * and the two shared block and item arrays to VariantBlock. Every state of the block carries one
 * extra boolean property, which starts false.
 */
package soltenex;

import java.util.stream.Stream;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.Item;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/**
 * The mod's corals: one block and one item per coral type, each built and registered on first
 * request. Every coral can stand in water.
 */
public class BlockRegistrar extends VariantBlock
{
    public static enum CoralType
    {
        CORAL("_coral"),
        CORAL_ALT("_coral_alt"),
        CORAL_FAN("_coral_fan"),
        CORAL_BLOCK("_coral_block");

        /**
         * The type's variant key: its place in this list.
         */
        public final int registryKey;
        public final String suffix;

        CoralType(String suffix)
        {
            // ordinal() is already set inside an enum constructor, so CORAL gets key 0 and
            // CORAL_BLOCK gets key 3. Reordering the constants changes every key.
            this.registryKey = ordinal();
            this.suffix = suffix;
        }
    }

    /**
     * The suffixes are in declaration order, so index i is the suffix of the type whose
     * registryKey is i.
     */
    private static final String[] SUFFIXES = Stream.of(CoralType.values()).map(type -> type.suffix).toArray(String[]::new);
    /**
     * Each array has one slot per suffix (four here) and is shared by every instance rather than
     * held per block.
     */
    private static final Block[] BLOCKS = new Block[SUFFIXES.length];
    private static final Item[] ITEMS = new Item[SUFFIXES.length];

    public BlockRegistrar()
    {
        this(ModBlocks.createProperties(Material.field_151576_e, MaterialColor.field_151676_q).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d));
    }

    public BlockRegistrar(AbstractBlock.Properties properties)
    {
        // BlockRegistrar::new is passed as a factory that takes properties, the same constructor
        // used here.
        super(properties, SUFFIXES, BLOCKS, ITEMS, BlockRegistrar::new);
        // The property set here must be the one declared in func_206840_a below, or the state
        // container would not have it.
        func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(BlockStateProperties.field_208198_y);
    }
}
