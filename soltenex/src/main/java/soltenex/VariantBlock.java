package soltenex;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A block that stands for a fixed set of variants: one block and one item per variant, each built
 * on first request and registered under this block's name plus the variant's suffix. A subclass
 * passes its suffixes, caches shared by all its instances and a factory that builds a block of its
 * own class.
 */
public abstract class VariantBlock extends Block implements IVariantHolder
{
    /**
     * The suffix of each variant, indexed by variant key.
     */
    private final String[] suffixes;

    /**
     * The variant blocks built so far, indexed by variant key; the same array for every instance
     * of a subclass.
     */
    private final Block[] blocks;

    /**
     * The variant items built so far, indexed by variant key; the same array for every instance
     * of a subclass, so getMetadata works on any of them.
     */
    private final Item[] items;

    /**
     * Builds a variant block with the subclass's own settings.
     */
    private final Supplier<Block> factory;

    /**
     * The arrays are kept as given, not copied. blocks and items must be at least as long as
     * suffixes, and the subclass owns and shares them.
     */
    protected VariantBlock(AbstractBlock.Properties properties, String[] suffixes, Block[] blocks, Item[] items, Supplier<Block> factory)
    {
        super(properties);
        this.suffixes = suffixes;
        this.blocks = blocks;
        this.items = items;
        this.factory = factory;
    }

    @Override
    public int getVariants()
    {
        return suffixes.length;
    }

    @Override
    public Item getItem(int key)
    {
        // The first request for a variant builds its block and item and registers both under this
        // block's name plus the variant's suffix; later requests return the kept pair.
        if (items[key] == null)
        {
            // A key outside the arrays has already thrown ArrayIndexOutOfBoundsException at the
            // null check; only getVariantName falls back.
            ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(key));
            Block block = factory.get();
            BlockItem item = ModBlocks.createBlockItem(block);
            // The item and the block are registered at the same location.
            EntityHelper.registerEntryAt(item, location);
            EntityHelper.registerEntryAt(block, location);
            // Both slots are filled together, so a non-null item always means its block is set as
            // well.
            items[key] = item;
            blocks[key] = block;
        }

        return items[key];
    }

    @Override
    public Block getBlock(int key)
    {
        // Builds the pair first if needed, so blocks[key] is filled before it is read.
        getItem(key);
        return blocks[key];
    }

    @Override
    public int getMetadata(ItemStack stack)
    {
        // Only variants built so far can match; the result is -1 when none does.
        Item item = stack.func_77973_b();
        for (int i = 0; i < getVariants(); i++)
        {
            if (item == items[i])
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Out-of-range keys fall back to the first variant.
     */
    @Override
    public String getVariantName(int key)
    {
        if (key < 0 || key >= suffixes.length)
        {
            key = 0;
        }

        return suffixes[key];
    }
}
