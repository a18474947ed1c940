package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BushBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

/**
 * The saplings of the mod's fruit trees, one block and one item per fruit, each built and
 * registered on first request. Also decides whether the ground under a tree can hold it.
 */
public class TreePlacer extends BushBlock implements IVariantHolder
{
    /**
     * Ids double as array indexes in BY_ID, so they must be unique and run from 0 to
     * values().length-1 with no gaps.
     */
    public static enum FruitType
    {
        APPLE(0, "_apple"),
        MANGO(1, "_mango"),
        PALM(2, "_palm"),
        BAOBAB(3, "_baobab");

        public final int id;
        public final String suffix;

        FruitType(int id, String suffix)
        {
            this.id = id;
            this.suffix = suffix;
        }

        private static final FruitType[] BY_ID = new FruitType[values().length];

        static
        {
            for (FruitType e : values())
            {
                BY_ID[e.id] = e;
            }
        }

        // Out-of-range ids fall back to the first fruit.
        public static FruitType byId(int id)
        {
            if (id < 0 || id >= BY_ID.length)
            {
                id = 0;
            }

            return BY_ID[id];
        }
    }

    /**
     * Shared by every TreePlacer and filled lazily by getItem, one slot per fruit id. A null slot
     * means that fruit has not been built yet.
     */
    private static Block[] blocks = new Block[FruitType.values().length];
    private static Item[] items = new Item[FruitType.values().length];

    public TreePlacer()
    {
        this(ModBlocks.createProperties(Material.field_151585_k, MaterialColor.field_151669_i).func_200942_a().func_200944_c().func_200943_b(0.0F).func_200947_a(SoundType.field_185850_c));
    }

    public TreePlacer(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    /**
     * Whether the ground under a trunk of the given width at pos holds a tree: the block below
     * the trunk, or for a wider trunk every block of the square around it, must be soil.
     */
    public boolean canPlaceAt(ChunkCache reader, BlockPos pos, int width)
    {
        // y is one below pos, the layer the trunk stands on.
        int x = pos.func_177958_n(), y = pos.func_177956_o() - 1, z = pos.func_177952_p();
        // One mutable position is reused for every lookup instead of allocating one per block.
        BlockPos.Mutable soilPos = new BlockPos.Mutable(0, 0, 0);
        if (width > 1)
        {
            // With width 2 the square runs from -1 to 1 around pos, covering every 2x2 trunk that
            // touches pos.
            int radius = width - 1;
            for (int dx = -radius; dx < radius * 2; ++dx)
            {
                for (int dz = -radius; dz < radius * 2; ++dz)
                {
                    if (!func_185514_i(reader.func_180495_p(soilPos.func_181079_c(x + dx, y, z + dz))))
                    {
                        return false;
                    }
                }
            }
            return true;
        }
        // A width of 1 or less, including 0 or negative, checks only the block directly below.
        return func_185514_i(reader.func_180495_p(soilPos.func_181079_c(x, y, z)));
    }

    @Override
    public int getVariants()
    {
        return FruitType.values().length;
    }

    @Override
    public Item getItem(int id)
    {
        // The first request for a fruit builds its sapling and item and registers both under this
        // block's name plus the fruit's suffix; later requests return the kept pair.
        if (items[id] == null)
        {
            // For id 1 the name is this block's path followed by "_mango". id must lie in 0..3,
            // since the arrays are indexed directly, unlike getVariantName, which clamps.
            ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(id));
            // Each fruit gets its own TreePlacer with the default sapling properties, separate
            // from this instance.
            TreePlacer block = new TreePlacer();
            BlockItem item = ModBlocks.createBlockItem(block);
            EntityHelper.registerEntryAt(item, location);
            EntityHelper.registerEntryAt(block, location);
            items[id] = item;
            blocks[id] = block;
        }

        return items[id];
    }

    @Override
    public Block getBlock(int id)
    {
        // Called for its side effect: it builds and registers the pair if needed, so blocks[id] is
        // set by the time it is read.
        getItem(id);
        return blocks[id];
    }

    @Override
    public int getMetadata(ItemStack stack)
    {
        Item item = stack.func_77973_b();
        for (int i = 0; i < getVariants(); i++)
        {
            if (item == items[i])
            {
                return i;
            }
        }

        // -1 when the stack's item is none of the built fruit items, including fruits not
        // requested yet.
        return -1;
    }

    @Override
    public String getVariantName(int id)
    {
        return FruitType.byId(id).suffix;
    }
}
