/*
 * Defines a plant block with nineteen crop variants, each described by a CropType entry giving its
 * id, name suffix, sound, material and map color. One instance acts as a factory. getItem and
 * getBlock build one FoodCropBlock and one BlockItem per variant on first request. They register
 * both under the instance's path plus the variant suffix and cache them in static tables.
 * getMetadata maps a built item or block back to its variant index by searching those tables, and
 * the sound lookup relies on it. A variant must be built through getItem or getBlock before a
 * metadata lookup can find it.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

public class FoodCropBlock extends BasePlantBlock implements IVariantHolder, IVariantBlocks, ClientRenderable, IPlantVariants
{
    /**
     * Each entry's id equals its position in the declaration, from 0 to 18, so the BY_ID table
     * below holds every entry at its own index with no gaps.
     */
    public static enum CropType
    {
        FLOUR(0, "_flour", SoundType.field_185855_h, Material.field_151578_c, MaterialColor.field_151658_d),
        COOKIE(1, "_cookie", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151676_q),
        MUSCOVADO(2, "_muscovado", SoundType.field_185855_h, Material.field_151578_c, MaterialColor.field_151650_B),
        SUGAR(3, "_sugar", SoundType.field_185855_h, Material.field_151578_c, MaterialColor.field_151677_p),
        DARK_CHOCOLATE(4, "_chocolate_dark", SoundType.field_185852_e, Material.field_151578_c, MaterialColor.field_151650_B),
        WHITE_CHOCOLATE(5, "_chocolate_white", SoundType.field_185852_e, Material.field_151578_c, MaterialColor.field_151677_p),
        CHOCOLATE(6, "_chocolate", SoundType.field_185852_e, Material.field_151578_c, MaterialColor.field_151650_B),
        SPICE_SEEDS(7, "_seeds_spice", SoundType.field_185850_c, Material.field_151578_c, MaterialColor.field_151669_i),
        RICE(8, "_rice", SoundType.field_185850_c, Material.field_151578_c, MaterialColor.field_151658_d),
        ONION(9, "_onion", SoundType.field_185850_c, Material.field_151578_c, MaterialColor.field_151658_d),
        TURMERIC(10, "_turmeric", SoundType.field_185850_c, Material.field_151578_c, MaterialColor.field_151658_d),
        POTATO(11, "_potato", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151658_d),
        CARROT(12, "_carrot", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151676_q),
        REEDS(13, "_reeds", SoundType.field_185850_c, Material.field_151578_c, MaterialColor.field_151669_i),
        APPLE(14, "_apple", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151645_D),
        MANGO(15, "_mango", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151645_D),
        WHEAT(16, "_wheat", SoundType.field_185850_c, Material.field_151578_c, MaterialColor.field_151658_d),
        PALM(17, "_palm", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151675_r),
        BAOBAB(18, "_baobab", SoundType.field_185851_d, Material.field_151578_c, MaterialColor.field_151676_q);

        public final int id;
        public final String suffix;
        public final SoundType sound;
        public final Material material;
        public final MaterialColor color;

        CropType(int id, String suffix, SoundType sound, Material mat, MaterialColor color)
        {
            this.id = id;
            this.suffix = suffix;
            this.sound = sound;
            this.material = mat;
            this.color = color;
        }

        private static final CropType[] BY_ID = new CropType[values().length];

        static
        {
            for (CropType e : values())
            {
                BY_ID[e.id] = e;
            }
        }

        public static CropType byId(int id)
        {
            // Out-of-range ids fall back to FLOUR instead of throwing. This includes the -1
            // returned by a failed getMetadata, so byId(19) and byId(-1) both return FLOUR.
            if (id < 0 || id >= BY_ID.length)
            {
                id = 0;
            }

            return BY_ID[id];
        }
    }

    @SuppressWarnings("deprecation")
    @OnlyIn(Dist.CLIENT)
    @Override
    public void registerRenderLayers()
    {
        // Render layers are set only once the client has started.
        if (FakePlayerManager.clientStarted)
        {
            // getBlock creates and registers any variant not yet built, so this loop builds
            // all of them.
            for (int i = 0; i < getVariants(); i++)
            {
                RenderTypeLookup.setRenderLayer(getBlock(i), RenderType.func_228643_e_());
            }
        }
    }

    @Override
    public AbstractBlock.Properties createProperties(int variant)
    {
        // Material and color come from the crop entry, so an out-of-range variant gets FLOUR's
        // values.
        CropType crop = CropType.byId(variant);
        AbstractBlock.Properties properties = ModBlocks.createProperties(crop.material, crop.color);
        // Every variant needs a pickaxe at harvest level 0 and gets 1.0 for both values passed to
        // func_200948_a.
        properties.harvestLevel(0).harvestTool(ToolType.PICKAXE).func_200948_a(1.0F, 1.0F);
        return properties;
    }

    @Override
    public boolean isPlantable(int variant)
    {
        CropType crop = CropType.byId(variant);

        // Only WHEAT, BAOBAB, REEDS, POTATO and CARROT are plantable. Every other variant returns
        // false, as do out-of-range ids because they map to FLOUR.
        if (crop == CropType.WHEAT)
        {
            return true;
        }

        else if (crop == CropType.BAOBAB)
        {
            return true;
        }

        else if (crop == CropType.REEDS)
        {
            return true;
        }

        else if (crop == CropType.POTATO)
        {
            return true;
        }

        else if (crop == CropType.CARROT)
        {
            return true;
        }

        return false;
    }

    @Override
    public String getModelPrefix()
    {
        return "";
    }

    @Override
    public int getVariants()
    {
        // Nineteen, one per CropType entry; the loops over variants and the sizes of both static
        // tables depend on this count.
        return CropType.values().length;
    }

    /**
     * These tables are static and shared by every instance, indexed by variant and filled lazily
     * by getItem.
     */
    private static Block[] blockVariants = new Block[CropType.values().length];
    private static Item[] itemVariants = new Item[CropType.values().length];

    @Override
    public Item getItem(int variant)
    {
        // The tables are indexed directly here, so unlike byId there is no clamping: a variant
        // outside 0 to 18 throws an index exception. On first use the new block gets that
        // variant's properties, and the block and its item are registered under the same location.
        if (itemVariants[variant] == null)
        {
            ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(variant));
            FoodCropBlock block = new FoodCropBlock(createProperties(variant));
            BlockItem item = ModBlocks.createBlockItem(block);
            EntityHelper.registerEntryAt(item, location);
            EntityHelper.registerEntryAt(block, location);
            itemVariants[variant] = item;
            blockVariants[variant] = block;
        }
    
        return itemVariants[variant];
    }

    @Override
    public Block getBlock(int variant)
    {
        // Calling getItem first guarantees the block slot is filled before it is read.
        getItem(variant);
        return blockVariants[variant];
    }

    @Override
    public int getMetadata(ItemStack stack)
    {
        Item item = stack.func_77973_b();

        // Linear search over the built items. It returns -1 for an item that getItem never
        // created, including one whose variant has not been built yet.
        for (int i = 0; i < getVariants(); i++)
        {
            if (item == itemVariants[i])
            {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getMetadata(Block block)
    {
        // Same search over blocks. The factory instance itself is never stored in blockVariants,
        // so it yields -1.
        for (int i = 0; i < getVariants(); i++)
        {
            if (block == blockVariants[i])
            {
                return i;
            }
        }

        return -1;
    }
    
    @Override
    public String getVariantName(int variant)
    {
        return CropType.byId(variant).suffix;
    }

    /**
     * Uses ModBlocks' default properties rather than any variant's.
     */
    public FoodCropBlock()
    {
        super(ModBlocks.createProperties());
    }

    public FoodCropBlock(AbstractBlock.Properties properties)
    {
        super(properties);
    }

    @Override
    public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, Entity entity)
    {
        // For the factory instance getMetadata gives -1, which byId turns into FLOUR's sound. A
        // built variant finds its own index and gets its own entry's sound.
        return CropType.byId(getMetadata(this)).sound;
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        List<ItemStack> list = new ArrayList<ItemStack>();
        // Drops one stack of this block's own item, so each built variant drops itself. When the
        // lookup returns Items.field_190931_a, the list stays empty.
        Item item = Item.func_150898_a(this);

        if (item != Items.field_190931_a)
        {
            list.add(new ItemStack(item));
        }

        return list;
    }
}
