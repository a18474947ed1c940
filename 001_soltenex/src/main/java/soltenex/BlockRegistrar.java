package soltenex;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ResourceLocation;

/**
 * The mod's corals: one block and one item per coral type, each built and registered on first
 * request. Every coral can stand in water.
 */
public class BlockRegistrar extends Block implements IVariantHolder
{
    public static enum CoralType
    {
        CORAL(0, "_coral"),
        CORAL_ALT(1, "_coral_alt"),
        CORAL_FAN(2, "_coral_fan"),
        CORAL_BLOCK(3, "_coral_block");

        public final int registryKey;
        public final String suffix;

        CoralType(int registryKey, String suffix)
        {
            this.registryKey = registryKey;
            this.suffix = suffix;
        }

        private static final CoralType[] BY_KEY = new CoralType[values().length];

        static
        {
            for (CoralType e : values())
            {
                BY_KEY[e.registryKey] = e;
            }
        }

        // Out-of-range keys fall back to the first type.
        public static CoralType byKey(int key)
        {
            if (key < 0 || key >= BY_KEY.length)
            {
                key = 0;
            }

            return BY_KEY[key];
        }
    }

    private static Block[] blocks = new Block[CoralType.values().length];
    private static Item[] items = new Item[CoralType.values().length];

    public BlockRegistrar()
    {
        this(ModBlocks.createProperties(Material.field_151576_e, MaterialColor.field_151676_q).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d));
    }

    public BlockRegistrar(AbstractBlock.Properties properties)
    {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(BlockStateProperties.field_208198_y, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        builder.func_206894_a(BlockStateProperties.field_208198_y);
    }

    @Override
    public int getVariants()
    {
        return CoralType.values().length;
    }

    @Override
    public Item getItem(int key)
    {
        // The first request for a coral builds its block and item and registers both under this
        // block's name plus the coral's suffix; later requests return the kept pair.
        if (items[key] == null)
        {
            ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(key));
            BlockRegistrar block = new BlockRegistrar();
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
        return CoralType.byKey(key).suffix;
    }
}
