/*
 * An ore whose variants are the constants of Variant. SUFFIXES, BLOCKS and ITEMS are static arrays
 * of equal length, indexed by a variant's key and shared by every instance. They are handed to
 * VariantBlock along with a constructor reference for making further blocks.
 */
package soltenex;

import java.util.stream.Stream;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.Item;
import net.minecraftforge.common.ToolType;

/**
 * An ore that comes in variants: one block and one item per variant, each built and registered on
 * first request.
 */
public class OreVariantBlock extends VariantBlock
{
    public static enum Variant
    {
        PRIMARY("_primary"),
        SECONDARY("_secondary");

        /**
         * The variant's key: its place in this list.
         */
        public final int key;
        public final String suffix;

        Variant(String suffix)
        {
            // key equals the ordinal, so reordering the constants changes which array slots each
            // variant uses.
            this.key = ordinal();
            this.suffix = suffix;
        }
    }

    /**
     * Built in declaration order: index 0 is _primary and index 1 is _secondary.
     */
    private static final String[] SUFFIXES = Stream.of(Variant.values()).map(variant -> variant.suffix).toArray(String[]::new);
    /**
     * These start with every slot null and have one slot per suffix.
     */
    private static final Block[] BLOCKS = new Block[SUFFIXES.length];
    private static final Item[] ITEMS = new Item[SUFFIXES.length];

    public OreVariantBlock()
    {
        this(ModBlocks.createProperties(Material.field_151576_e, MaterialColor.field_151670_w).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200948_a(3.0F, 3.0F).func_200947_a(SoundType.field_185851_d));
    }

    public OreVariantBlock(AbstractBlock.Properties properties)
    {
        super(properties, SUFFIXES, BLOCKS, ITEMS, OreVariantBlock::new);
    }
}
