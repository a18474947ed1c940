/*
 * Defines a leaves block with one separately registered block and item per FruitType, created
 * lazily in getItem and stored in static arrays that all instances share. getMetadata reverses
 * that lookup by identity and returns -1 for anything it did not create. On each func_225542_b_
 * call, leaves whose distance property is below 7 sometimes grow or shake a fruit plant beneath;
 * other leaves drop fruit through dropAndClear and become air. Tool-based drops in func_220076_a
 * depend on two enchantment levels and resolve through getDropItem to either the variant's fruit
 * or the leaves item.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class FruitLeavesBlock extends BaseLeavesBlock implements IVariantHolder, ClientRenderable {

    /**
     * Indexed by variant id and filled only by getItem, so entries are null until that variant is
     * first requested.
     */
    private static Block[] blocks = new Block[FruitType.values().length];

    /**
     * Parallel to blocks: the same index holds the item registered under the same location as that
     * block.
     */
    private static Item[] items = new Item[FruitType.values().length];

    @Override
    @OnlyIn(Dist.CLIENT)
    public void registerRenderLayers() {
        // getBlock builds and registers any variant not yet created, so this loop also forces
        // creation of every variant.
        if (!FakePlayerManager.clientStarted) {
            return;
        }
        for (int i = 0; i < getVariants(); i++) {
            RenderTypeLookup.setRenderLayer(getBlock(i), RenderType.func_228645_f_());
        }
    }

    public enum FruitType {
        /**
         * Each item is read from ModBlocks.FRUIT_TREE cast to TreePlacer while the enum
         * initializes, so that field must already hold a TreePlacer when FruitType is first used.
         */
        APPLE(0, "_apple", true, ((TreePlacer) ModBlocks.FRUIT_TREE).getItem(TreePlacer.FruitType.APPLE.id)),
        MANGO(1, "_mango", true, ((TreePlacer) ModBlocks.FRUIT_TREE).getItem(TreePlacer.FruitType.MANGO.id)),
        PALM(2, "_palm", false, ((TreePlacer) ModBlocks.FRUIT_TREE).getItem(TreePlacer.FruitType.PALM.id)),
        BAOBAB(3, "_baobab", false, ((TreePlacer) ModBlocks.FRUIT_TREE).getItem(TreePlacer.FruitType.BAOBAB.id));

        public final int id;
        /**
         * Suffix appended to the block's path in getItem to form each variant's registry name.
         */
        public final String name;
        /**
         * Only edible types grow or shake plants in func_225542_b_.
         */
        public final boolean edible;
        public final Item item;

        private FruitType(int id, String name, boolean edible, Item item) {
            this.id = id;
            this.name = name;
            this.edible = edible;
            this.item = item;
        }

        private static final FruitType[] BY_ID = new FruitType[values().length];
        static {
            // Ids must be distinct and lie in 0..3, or this throws or leaves gaps in BY_ID.
            for (FruitType w : values()) {
                FruitType.BY_ID[w.id] = w;
            }
        }

        // Out-of-range ids fall back to the first type
        static public FruitType byId(int i) {
            if (i < 0 || i >= BY_ID.length) {
                i = 0;
            }

            return BY_ID[i];
        }
    }

    @Override
    public int getVariants() {
        return FruitType.values().length;
    }

    @Override
    public Item getItem(int i) {
        // No bounds check here: i must be 0 to 3. For i = 1 the location is this block's path plus
        // "_mango".
        if(items[i] == null) {

            ResourceLocation loc = EntityHelper.createLocation(EntityHelper.getPath(this) + getVariantName(i));


            // A fresh instance, not this one, becomes the variant block; the item and block are
            // registered under the same location.
            FruitLeavesBlock hm = new FruitLeavesBlock();
            BlockItem item = ModBlocks.createBlockItem(hm);

            EntityHelper.registerEntryAt(item, loc);

            EntityHelper.registerEntryAt(hm, loc);


            items[i] = item;
            blocks[i] = hm;
        }

        return items[i];
    }

    @Override
    public Block getBlock(int i) {
        // Called only for its side effect of making sure blocks[i] is filled.
        getItem(i);
        return blocks[i];
    }

    @Override
    public int getMetadata(ItemStack stack) {
        Item item = stack.func_77973_b();
        for(int i = 0; i < getVariants(); i++) {
            if(item == items[i]) {
                return i;
            }
        }

        // A -1 result makes getDropItem return null, and byId maps it to APPLE.
        return -1;
    }

    @Override
    public int getMetadata(Block block) {
        for(int i = 0; i < getVariants(); i++) {
            if(block == blocks[i]) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public String getVariantName(int i) {
        // Because byId clamps, an out-of-range index yields "_apple".
        return FruitType.byId(i).name;
    }

    public FruitLeavesBlock() {
        // The last property is given a predicate that returns false for every state and position.
        super(ModBlocks.createProperties(Material.field_151584_j, MaterialColor.field_151669_i).func_200943_b(0.2F).func_200944_c().func_200947_a(SoundType.field_185850_c).func_226896_b_().func_235842_b_((state, reader, pos) -> false));
    }

    public FruitLeavesBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    public boolean func_149653_t(BlockState state) {
        // True only when the boolean field_208495_b is false; func_196258_a places blocks with it
        // set to true.
        return !(Boolean) state.func_177229_b(LeavesBlock.field_208495_b);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // The parent call may change or remove the block, so the state is read again below.
        super.func_225534_a_(state, world, pos, rand);
        BlockState state0 = world.func_180495_p(pos);
        Block block0 = state0.func_177230_c();
        // Stops here if the position no longer holds fruit leaves.
        if(!(block0 instanceof FruitLeavesBlock)) {
            return;
        }
        // Leaves still within reach of a log may grow or ripen a fruit plant below; others drop and vanish
        if((Integer) state0.func_177229_b(LeavesBlock.field_208494_a) < 7) {
            // One chance in 24 per call.
            if(rand.nextInt(24) == 0) {
                // An unregistered block gives -1 here, which byId turns into APPLE.
                FruitType w = FruitType.byId(getMetadata(block0));
                if (w.edible) {
                    // Works on the block directly below: air becomes a matching fruit plant, and
                    // an existing fruit plant drops its fruit only with a player within 40 blocks.
                    BlockPos pos2 = pos.func_177977_b();
                    BlockState state2 = world.func_180495_p(pos2);
                    Block block = state2.func_177230_c();
                    if (EntityHelper.isAir(block)) {
                        if (w == FruitType.APPLE) {
                            world.func_180501_a(pos2, ((PlantBlock) BlockRegistry.PLANT).getBlock(PlantBlock.PlantType.APPLE.metaId).func_176223_P(), 2);
                        } else if (w == FruitType.MANGO) {
                            world.func_180501_a(pos2, ((PlantBlock) BlockRegistry.PLANT).getBlock(PlantBlock.PlantType.MANGO.metaId).func_176223_P(), 2);
                        }
                    } else if (block instanceof PlantBlock) {
                        PlayerEntity e = (PlayerEntity) EntityHelper.getNearestSurvivalPlayer(world, pos, 40.0);
                        if(e != null) {
                            ((PlantBlock) block).dropItems(world, pos2, state2, 0);
                        }
                    }
                }
            }
        } else {
            // Passing 0 means dropAndClear makes a single roll.
            dropAndClear(world, pos, state0, 0);
        }
    }

    /**
     * Makes 1 + nextInt(fortune) rolls when fortune is positive, otherwise one roll; for example,
     * fortune 3 gives 1 to 3 rolls.
     */
    private void dropAndClear(World worldIn, BlockPos pos, BlockState state, int fortune) {
        // Passing 0 selects the variant's fruit rather than the leaves item.
        Item item = getDropItem(state, 0);
        if (item != null) {
            int i = 1;
            if (fortune > 0) {
                i += RandomHolder.rand.nextInt(fortune);
            }
            // Spawns at the centre of the block.
            double x = pos.func_177958_n() + 0.5;
            double y = pos.func_177956_o() + 0.5;
            double z = pos.func_177952_p() + 0.5;

            // Each roll has a 1 in 24 chance to drop the fruit
            for (; i > 0; i--) {
                if (RandomHolder.rand.nextInt(24) == 0) {
                    ItemStack stack = new ItemStack(item);


                    worldIn.func_217376_c(new ItemEntity(worldIn, x, y, z, stack));
                }
            }
        }
        // Runs even when no drop item exists, so the leaves are always replaced.
        worldIn.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
    }

    /**
     * A negative fortune returns this block's own item; any other value returns the variant's
     * fruit, or null for a block not found in blocks.
     */
    public Item getDropItem(BlockState state, int fortune) {
        if (fortune < 0) {
            return Item.func_150898_a(this);
        }

        int i = getMetadata(state.func_177230_c());
        if (i < 0) {
            return null;
        }

        return FruitType.byId(i).item;
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> list = new ArrayList<>();
        // Without a tool parameter, nothing drops and the list stays empty.
        ItemStack tool = builder.func_216019_b(LootParameters.field_216289_i);
        if (tool != null) {
            // The first enchantment's level sets extra rolls; without it the second makes j = -1
            // so no roll count is added, and the single roll gives the leaves themselves through
            // getDropItem's negative branch.
            int j = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
            if (j <= 0) {
                j = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool) > 0 ? -1 : 0;
            }

            // For example, a first-enchantment level of 2 gives i = 1 + nextInt(2), so one or two
            // fruit stacks.
            int i = 1;
            if (j > 0) {
                i += RandomHolder.rand.nextInt(j);
            }

            for (; i > 0; --i) {
                // The loop counter doubles as the fortune argument, so each entry is the variant's
                // fruit unless j is negative.
                Item item = getDropItem(state, j < 0 ? j : i);
                if (item != null) {
                        // One single-item stack per roll.
                        ItemStack stack = new ItemStack(item);


                        list.add(stack);
                    
                }
            }
        }

        return list;
    }

    public List<ItemStack> onSheared(PlayerEntity player, ItemStack item, World world, BlockPos pos, int fortune) {
        return new ArrayList<ItemStack>() {{
            // The arguments are ignored; the stack uses this block's own index, which is -1 unless
            // this instance is one of the registered variants.
            add(BlockCategories.toStack(FruitLeavesBlock.this, getMetadata(FruitLeavesBlock.this), 1));
        }};
    }

    @Override
    public boolean func_203417_a(ITag<Block> tag) {
        // Membership in BlockTags.field_206952_E is reported regardless of the tag's contents;
        // other tags defer to the parent.
        if(tag == BlockTags.field_206952_E) {
            return true;
        }

        return super.func_203417_a(tag);
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // Sets field_208495_b to true on placement, so func_149653_t returns false for placed
        // leaves.
        return (BlockState) func_176223_P().func_206870_a(LeavesBlock.field_208495_b, true);
    }
}
