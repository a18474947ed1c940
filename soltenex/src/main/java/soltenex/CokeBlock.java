/*
 * Defines a block whose variants come from CokeVariant, and makes one block and one item per
 * variant on first request. getItem builds and registers the pair for a variant; getBlock,
 * getMetadata and getBurnTime rely on the shared static arrays it fills. CokeVariant maps numeric
 * ids to a name suffix, material and colour, and falls back to id 0 for ids out of range.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ToolType;

public class CokeBlock extends BaseBlock implements IVariantHolder, IItemMetadata, IBlockMetadata {
    /**
     * Indexed by variant id and shared by every CokeBlock instance; a slot stays null until
     * getItem has run for that id.
     */
    private static Block[] blocks = new Block[CokeVariant.values().length];
    private static Item[] items = new Item[CokeVariant.values().length];

    @Override
    public AbstractBlock.Properties createProperties(int metadata) {
        // fromId clamps, so an out-of-range metadata such as 7 gets the properties of variant 0.
        CokeVariant cokeVariant = CokeVariant.fromId(metadata);
        AbstractBlock.Properties propeties = ModBlocks.createProperties(cokeVariant.material, cokeVariant.color);
        propeties.harvestLevel(0).harvestTool(ToolType.PICKAXE).func_200948_a(14.0F, 5.0F);
        return propeties;
    }

    @Override
    public int getVariants() {
        return CokeVariant.values().length;
    }

    @Override
    public Item getItem(int metadata) {
        // Lazily creates and registers the block and its item for this variant
        if (items[metadata] == null) {
            // The registry path is this block's own path plus the variant suffix, so each variant
            // gets its own location.
            ResourceLocation location = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(metadata));
            // A new CokeBlock is made for each variant, so the registered block is a different
            // instance from this.
            CokeBlock cokeBlock = new CokeBlock(createProperties(metadata));
            BlockItem blockItem = ModBlocks.createBlockItem(cokeBlock);
            // The item and the block are registered at the same location, item first.
            EntityHelper.registerEntryAt(blockItem, location);
            EntityHelper.registerEntryAt(cokeBlock, location);
            items[metadata] = blockItem;
            blocks[metadata] = cokeBlock;
        }
        // metadata indexes the arrays directly, so it must lie in 0 to getVariants() - 1.
        return items[metadata];
    }

    @Override
    public Block getBlock(int metadata) {
        // Called only to make sure blocks[metadata] has been filled before it is read.
        this.getItem(metadata);
        return blocks[metadata];
    }

    @Override
    public int getMetadata(ItemStack itemStack) {
        Item getItem = itemStack.func_77973_b();
        // Matches by identity against the created items; a stack whose item was never created
        // here, or is from elsewhere, gives -1.
        for (int i = 0; i < this.getVariants(); i++)
            if (getItem == items[i])
                return i;
        return -1;
    }

    @Override
    public int getMetadata(Block block) {
        for (int i = 0; i < this.getVariants(); i++)
            if (block == blocks[i])
                return i;
        return -1;
    }

    @Override
    public String getVariantName(int metadata) {
        return CokeVariant.fromId(metadata).nameSuffix;
    }

    public CokeBlock() {
        super(ModBlocks.createProperties());
    }
    public CokeBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    /**
     * Only variant 0 burns, for 80000; any other result of getMetadata, including -1, gives -1.
     */
    @Override
    public int getBurnTime(ItemStack stack) {
        switch (this.getMetadata(stack)) {
            case 0:
                return 80000;
            default:
                return -1;
        }
    }

    public List<ItemStack> func_220076_a(BlockState p_220076_1_, LootContext.Builder p_220076_2_) {
        List<ItemStack> list = new ArrayList<>();
        // Returns a single stack of this block's item, or an empty list when the lookup yields
        // Items.field_190931_a.
        Item item = Item.func_150898_a(this);
        if (item != Items.field_190931_a) {
            list.add(new ItemStack(item));
        }
        return list;
    }

    public static enum CokeVariant {
        COKE(0, "_coke", Material.field_151576_e, MaterialColor.field_151670_w);

        public final int id;
        public final String nameSuffix;
        public final Material material;
        public final MaterialColor color;

        private CokeVariant(int idIn, String nameSuffixIn, Material material_, MaterialColor color_) {
            this.id = idIn;
            this.nameSuffix = nameSuffixIn;
            this.material = material_;
            this.color = color_;
        }

        /**
         * Sized by the number of constants, so each id must be unique and below that count or the
         * static block fails.
         */
        private static final CokeVariant[] BY_ID = new CokeVariant[CokeVariant.values().length];

        static {
            for (CokeVariant cokeVariant : CokeVariant.values()) {
                BY_ID[cokeVariant.id] = cokeVariant;
            }
        }

        public static CokeVariant fromId(int id) {
            // Out-of-range ids become 0, so fromId(-1) and fromId(5) both return COKE.
            if (id < 0 || id >= BY_ID.length) {
                id = 0;
            }
            return BY_ID[id];
        }
    }
}
