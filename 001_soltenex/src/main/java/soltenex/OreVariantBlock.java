package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;

/**
 * An ore that comes in variants: one block and one item per variant, each built and registered on
 * first request.
 */
public class OreVariantBlock extends Block implements IVariantHolder
{
    public static enum Variant
    {
        PRIMARY(0, "_primary"),
        SECONDARY(1, "_secondary");

        public final int key;
        public final String suffix;

        Variant(int key, String suffix)
        {
            this.key = key;
            this.suffix = suffix;
        }

        private static final Variant[] BY_KEY = new Variant[values().length];

        static
        {
            for (Variant e : values())
            {
                BY_KEY[e.key] = e;
            }
        }

        // Out-of-range keys fall back to the first variant.
        public static Variant byKey(int key)
        {
            if (key < 0 || key >= BY_KEY.length)
            {
                key = 0;
            }

            return BY_KEY[key];
        }
    }

    private static Block[] blocks = new Block[Variant.values().length];
    private static Item[] items = new Item[Variant.values().length];

    public OreVariantBlock()
    {
        this(ModBlocks.createProperties(Material.field_151576_e, MaterialColor.field_151670_w).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200948_a(3.0F, 3.0F).func_200947_a(SoundType.field_185851_d));
    }

    public OreVariantBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    @Override
    public int getVariants()
    {
        return Variant.values().length;
    }

    @Override
    public Item getItem(int key)
    {
        // The first request for a variant builds its block and item and registers both under this
        // block's name plus the variant's suffix; later requests return the kept pair.
        if (items[key] == null)
        {
            ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(key));
            OreVariantBlock block = new OreVariantBlock();
            BlockItem item = ModBlocks.createBlockItem(block);
            EntityHelper.registerEntryAt(item, location);
            EntityHelper.registerEntryAt(block, location);
            items[key] = item;
            blocks[key] = block;
        }

        return items[key];
    }

    @Override
    public Block getBlock(int key)
    {
        getItem(key);
        return blocks[key];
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

        return -1;
    }

    @Override
    public String getVariantName(int key)
    {
        return Variant.byKey(key).suffix;
    }
}
