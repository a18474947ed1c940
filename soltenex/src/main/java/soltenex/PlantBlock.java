/*
 * Defines one block type whose variants, indexed by PlantType meta, are each built on demand as a
 * separate PlantBlock with its own item. Static arrays let any instance map an item or block back
 * to its meta by identity. Random ticks drive growth: a plant whose required block is missing
 * drops its items and is removed; otherwise, with a 1 in growChance chance, it becomes its
 * growthMeta variant, first dropping items or spreading to a neighbour as dropType says. Variants
 * 5 to 7 are also food, with hunger, saturation and effects chosen by meta. An instance not stored
 * in the arrays, such as one built with the no-argument constructor, gets meta -1, which fromMeta
 * turns into the first PlantType.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.UseAction;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Every instance shares the static variant arrays, so any instance, including one not stored in
 * them, can build or look up any variant.
 */
public class PlantBlock extends BaseBlock implements IVariantHolder, IVariantBlocks, ClientRenderable, IVariantSet {
    /**
     * Shared by every PlantBlock instance and indexed by variant meta. Slots stay null until
     * getItem fills them, and getMetadata returns -1 for any block or item not stored here.
     */
    private static Block[] blocks = new Block[PlantType.values().length];
    /**
     * Filled together with blocks by getItem, so a non-null item slot means the block slot of the
     * same meta is set as well.
     */
    private static Item[] items = new Item[PlantType.values().length];
    /**
     * Each box is given as minimum x, y, z, then maximum x, y, z, in block units; the first three
     * reach up to the top face at 1.0 and the last three rise from the floor at 0.0.
     */
    public static final VoxelShape SHAPE_BASE = VoxelShapes.func_197873_a(0.1, 0.1, 0.1, 0.9, 1.0, 0.9);
    public static final VoxelShape SHAPE_TALL = VoxelShapes.func_197873_a(0.1, 0.4, 0.1, 0.9, 1.0, 0.9);
    public static final VoxelShape SHAPE_SAPLING = VoxelShapes.func_197873_a(0.1, 0.275, 0.1, 0.9, 1.0, 0.9);
    public static final VoxelShape SHAPE_LOW = VoxelShapes.func_197873_a(0.3125, 0.0, 0.3125, 0.6875, 0.25, 0.6875);
    public static final VoxelShape SHAPE_MEDIUM = VoxelShapes.func_197873_a(0.3125, 0.0, 0.3125, 0.6875, 0.5, 0.6875);
    public static final VoxelShape SHAPE_HIGH = VoxelShapes.func_197873_a(0.375, 0.0, 0.375, 0.625, 0.625, 0.625);
    /**
     * Cached translation key, built on first use by func_149739_a.
     */
    private String unlocalizedName;

    @Override
    @OnlyIn(value = Dist.CLIENT)
    public void registerRenderLayers() {
        // Render layers are only set once the client has started; an earlier call returns without
        // touching anything.
        if (!FakePlayerManager.clientStarted) {
            return;
        }
        // getBlock creates and registers any variant not yet built, so this loop also forces every
        // variant into existence.
        for (int i = 0; i < this.getVariants(); ++i) {
            RenderTypeLookup.setRenderLayer((Block)this.getBlock(i), (RenderType)RenderType.func_228643_e_());
        }
    }

    @Override
    public int getHealAmount(ItemStack itemStack) {
        // Unknown items give -1 and fall through to the default of 1; meta 6 gives 2 and meta 7
        // gives 4.
        int m = this.getMetadata(itemStack);
        switch (m) {
            case 6: {
                return 2;
            }
            case 7: {
                return 4;
            }
        }
        return 1;
    }

    @Override
    public float getSaturation(ItemStack itemStack) {
        return 0.7f;
    }

    @Override
    public void applyEffects(ItemStack stack, World world, PlayerEntity player) {
        // Each edible meta applies the same two effect kinds, and only durations in ticks and the
        // amplifier grow: 100 and 100 at meta 5, 100 and 200 at 6, 200 and 200 with amplifier 1 at
        // 7. Other metas apply nothing.
        int m = this.getMetadata(stack);
        switch (m) {
            case 5: {
                player.func_195064_c(EntityHelper.createEffect(Effects.field_76431_k, 100, 0));
                player.func_195064_c(EntityHelper.createEffect(Effects.field_76436_u, 100, 0));
                break;
            }
            case 6: {
                player.func_195064_c(EntityHelper.createEffect(Effects.field_76431_k, 100, 0));
                player.func_195064_c(EntityHelper.createEffect(Effects.field_76436_u, 200, 0));
                break;
            }
            case 7: {
                player.func_195064_c(EntityHelper.createEffect(Effects.field_76431_k, 200, 0));
                player.func_195064_c(EntityHelper.createEffect(Effects.field_76436_u, 200, 1));
                break;
            }
        }
    }

    @Override
    public boolean canEat(ItemStack stack) {
        // Only metas 5 to 7 are edible; the -1 returned for unknown items fails the range.
        int m = this.getMetadata(stack);
        return m >= 5 && m <= 7;
    }

    @Override
    public ItemStack onEaten(ItemStack stack, World world, LivingEntity entity) {
        // Players get food, effects and a use stat. On a ServerPlayerEntity they also get a
        // criterion trigger, a sound and a consumed item, so a player of any other class keeps the
        // stack whole.
        if (entity instanceof PlayerEntity) {
            ServerPlayerEntity spe;
            PlayerEntity player = (PlayerEntity)entity;
            player.func_71024_bL().func_75122_a(this.getHealAmount(stack), this.getSaturation(stack));
            this.applyEffects(stack, world, player);
            player.func_71029_a(Stats.field_75929_E.func_199076_b(stack.func_77973_b()));
            if (player instanceof ServerPlayerEntity) {
                spe = (ServerPlayerEntity)player;
                CriteriaTriggers.field_193138_y.func_193148_a(spe, stack);
                // Pitch is 0.9 plus a draw below 0.1, so it lies in the range 0.9 up to but not
                // including 1.0.
                world.func_184148_a(null, spe.func_226277_ct_(), spe.func_226278_cu_(), spe.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5f, RandomHolder.rand.nextFloat() * 0.1f + 0.9f);
                // One item is consumed unless this flag in the player's abilities is set.
                if (!spe.field_71075_bZ.field_75098_d) {
                    stack.func_190918_g(1);
                }
            }
        } else {
            // Non-player entities always consume one item and get no food or effects.
            stack.func_190918_g(1);
        }
        return stack;
    }

    @Override
    public int getEatDuration(ItemStack stack) {
        return 16;
    }

    @Override
    public UseAction getEatAction(ItemStack stack) {
        return UseAction.EAT;
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The argument passed to func_71043_e is the result of canEat, which is always true once
        // the first check has passed.
        if (this.canEat(stack) && player.func_71043_e(this.canEat(stack))) {
            // Starts using the item in this hand; non-edible stacks, or a player that refuses, get
            // the other result with the stack unchanged.
            player.func_184598_c(hand);
            return ActionResult.func_226249_b_(stack);
        }
        return ActionResult.func_226251_d_(stack);
    }

    @Override
    public AbstractBlock.Properties createProperties(int i) {
        // Material and colour come from the variant; an out-of-range i falls back to meta 0
        // through fromMeta.
        PlantType type = PlantType.fromMeta(i);
        AbstractBlock.Properties p = ModBlocks.createProperties((Material)type.material, (MaterialColor)type.materialColor);
        // The chained settings are the same for every variant: strength values 0.1 and 0.0, and a
        // per-position predicate that always answers false.
        p.func_200942_a().func_200944_c().func_200948_a(0.1f, 0.0f).func_235842_b_((state, block, pos) -> false);
        return p;
    }

    @Override
    public int getVariants() {
        // The variant count equals the PlantType count, which also sizes the static arrays.
        return PlantType.values().length;
    }

    @Override
    public Item getItem(int i) {
        // Builds the variant on first request: a new PlantBlock with this meta's properties and
        // its BlockItem, both registered under one location made from this instance's path plus
        // the variant suffix, such as "_mango" for meta 1. Later calls from any instance return
        // the stored item. i must lie from 0 to getVariants() minus 1, or the array access throws.
        if (PlantBlock.items[i] == null) {
            ResourceLocation rl = EntityHelper.createLocation(EntityHelper.getPath(this) + this.getVariantName(i));
            PlantBlock b = new PlantBlock(this.createProperties(i));
            BlockItem item = ModBlocks.createBlockItem(b);
            EntityHelper.registerEntryAt(item, rl);
            EntityHelper.registerEntryAt(b, rl);
            PlantBlock.items[i] = item;
            PlantBlock.blocks[i] = b;
        }
        return PlantBlock.items[i];
    }

    @Override
    public Block getBlock(int i) {
        // Called for its side effect, so the block slot is filled before it is read.
        this.getItem(i);
        return PlantBlock.blocks[i];
    }

    @Override
    public int getMetadata(ItemStack stack) {
        Item item = stack.func_77973_b();
        // Identity match against the static array; gives -1 when the item is not one of the built
        // variants, which includes any variant before getItem has run for it.
        for (int i = 0; i < this.getVariants(); ++i) {
            if (item != PlantBlock.items[i]) continue;
            return i;
        }
        return -1;
    }

    @Override
    public int getMetadata(Block block) {
        // A variant block finds its own meta here, because each variant is a separate PlantBlock
        // instance stored in blocks.
        for (int i = 0; i < this.getVariants(); ++i) {
            if (block != PlantBlock.blocks[i]) continue;
            return i;
        }
        return -1;
    }

    @Override
    public String getVariantName(int i) {
        // Out-of-range metas get the first type's suffix.
        PlantType type = PlantType.fromMeta(i);
        return type.variantSuffix;
    }

    /**
     * Builds with default properties and without initialize(); such an instance is not stored in
     * the static arrays, so its own meta lookups return -1.
     */
    public PlantBlock() {
        super(ModBlocks.createProperties());
    }

    public PlantBlock(AbstractBlock.Properties properties) {
        // Used by getItem for each variant; initialize() runs after the base constructor.
        super(properties);
        this.initialize();
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
        // The shape depends on which variant this block is: metas 5, 6 and 7 use growing floor
        // boxes, 8 and 9 reach down from the top face, and all others, -1 included, use
        // SHAPE_BASE. For meta 6 the box is 0.375 wide and 0.5 tall.
        int meta = this.getMetadata(this);
        switch (meta) {
            case 5: {
                return SHAPE_LOW;
            }
            case 6: {
                return SHAPE_MEDIUM;
            }
            case 7: {
                return SHAPE_HIGH;
            }
            case 8: {
                return SHAPE_TALL;
            }
            case 9: {
                return SHAPE_SAPLING;
            }
        }
        return SHAPE_BASE;
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
        // Returns the empty shape for every variant and position.
        return VoxelShapes.func_197880_a();
    }

    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public SoundType getSoundType(BlockState state, IWorldReader reader, BlockPos pos, Entity e) {
        // An instance with meta -1 gets the first type's sound through fromMeta.
        return PlantType.fromMeta(this.getMetadata(this)).soundType;
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Only stored variants grow; an instance with meta -1 returns here.
        int meta = this.getMetadata(this);
        if (meta < 0) {
            return;
        }
        PlantType type = PlantType.fromMeta(meta);
        // checkRequiredBlock has already dropped the items and removed a plant whose required
        // block is missing, so nothing else happens.
        if (!this.checkRequiredBlock(world, pos, state, type)) {
            return;
        }
        // Returns only when both conditions hold; in the shown table every type has a growthMeta
        // of at least 0 and a growChance above 0, so this never stops growth.
        if (!type.canGrow() && type.growChance <= 0) {
            return;
        }
        // Proceeds only when the draw is 0, so PALM, with a growChance of 16, grows on 1 in 16
        // random ticks.
        if (random.nextInt(type.growChance) != 0) {
            return;
        }
        // getBlock builds the target variant if needed; the table cycles 2 to 3 to 4 to 2, 5 to 6
        // to 7 to 5, and 8 to 9 to 10 to 8.
        Block block = this.getBlock(type.growthMeta);
        if (block == null) {
            return;
        }
        // Default state of the target variant; it is written at pos after the drop or spread step.
        BlockState state1 = block.func_176223_P();
        // dropType 0 only grows, 1 drops items first and 2 spreads a copy of the new state; in the
        // table PALM_2 and BAOBAB_2 use 1 and AGARIC_2 uses 2.
        switch (type.dropType) {
            case 0: {
                break;
            }
            case 1: {
                // Fortune 24 gives 1 to 24 items unless the drop is a BlockItem; dropItems also
                // sets air here, which the final write then replaces with the grown state.
                this.dropItems(world, pos, state, 24);
                break;
            }
            case 2: {
                // spread the grown plant to a random free neighbour that stands on the required block
                ChunkCache world1 = new ChunkCache(world, pos, 4, false);
                ArrayList<BlockPos> list = new ArrayList<BlockPos>();
                int x = pos.func_177958_n();
                int y = pos.func_177956_o();
                int z = pos.func_177952_p();
                BlockPos.Mutable mpos = new BlockPos.Mutable(0, 0, 0);
                // Checks the 8 horizontal neighbours at the same height and skips the centre.
                for (int i = -1; i < 2; ++i) {
                    for (int j = -1; j < 2; ++j) {
                        if (i == 0 && j == 0) continue;
                        mpos.func_181079_c(x + i, y, z + j);
                        BlockState st = world1.func_180495_p((BlockPos)mpos);
                        if (!EntityHelper.isReplaceableState(st)) continue;
                        // The support is read at the same kPosY offset that checkRequiredBlock
                        // uses, such as one block below for the agaric types, whose kPosY is -1.
                        mpos.func_181079_c(x + i, y + type.kPosY, z + j);
                        st = world1.func_180495_p((BlockPos)mpos);
                        if (st.func_177230_c() != type.requiredBlock) continue;
                        list.add(new BlockPos(x + i, y, z + j));
                    }
                }
                if (list.isEmpty()) break;
                // Picks one candidate uniformly with the shared random, not the tick's random;
                // with no candidate only pos grows.
                world1.setBlockState((BlockPos)list.get(RandomHolder.rand.nextInt(list.size())), state1, 2);
                break;
            }
        }
        // Writes the grown state at pos in every case that gets this far, including after
        // dropItems has cleared it.
        world.func_180501_a(pos, state1, 2);
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block b, BlockPos pos3, boolean isMoving) {
        // Only the non-remote side reacts to neighbour changes.
        if (EntityHelper.isRemote(world)) {
            return;
        }
        PlantType type = PlantType.fromMeta(this.getMetadata(this));
        // Rechecks the required block, so a plant that loses its support drops its items and is
        // removed; the result is ignored. For meta -1 the first type's kPosY of 0 makes this a
        // no-op.
        this.checkRequiredBlock(world, pos, state, type);
    }

    protected boolean checkRequiredBlock(World world, BlockPos pos, BlockState state, PlantType type) {
        // A kPosY of 0 turns the check off; otherwise the block kPosY up from pos must be
        // requiredBlock, so PALM, with a kPosY of 1, needs its FruitLeavesBlock variant directly
        // above.
        if (type.kPosY != 0 && world.func_180495_p(pos.func_177981_b(type.kPosY)).func_177230_c() != type.requiredBlock) {
            this.dropItems(world, pos, state, 0);
            return false;
        }
        return true;
    }

    public void dropItems(World world, BlockPos pos, BlockState state, int fortune) {
        PlantType type = PlantType.fromMeta(this.getMetadata(this));
        // The item can be null, as for PALM and PALM_1, in which case nothing drops but the block
        // is still cleared.
        Item item = this.getDropItem(state);
        if (item != null) {
            int n = 1;
            // Block items always drop once; other items drop 1 plus a draw below fortune, so
            // fortune 3 gives 1 to 3.
            if (!(item instanceof BlockItem) && fortune > 0) {
                n += RandomHolder.rand.nextInt(fortune);
            }
            double x = (double)pos.func_177958_n() + 0.5;
            double y = (double)pos.func_177956_o() + 0.5;
            double z = (double)pos.func_177952_p() + 0.5;
            while (n > 0) {
                // Each stack holds one item, so n stacks are spawned at the block centre; only the
                // type's seedItem carries seedMeta.
                ItemStack stack = new ItemStack(item, 1, item == type.seedItem ? type.seedMeta : 0);
                world.func_217376_c((Entity)new ItemEntity(world, x, y, z, stack));
                --n;
            }
        }
        // The block is always replaced with air, whether or not anything dropped.
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
    }

    public Item getDropItem(BlockState state) {
        // An instance with meta -1 drops nothing.
        int meta = this.getMetadata(this);
        if (meta < 0) {
            return null;
        }
        PlantType type = PlantType.fromMeta(meta);
        Item item = null;
        // An explicit seedItem wins. Otherwise hasSeedDrop with a non-negative seedMeta gives that
        // variant's item, and for the agaric types this is the plant's own meta.
        if (type.seedItem != null) {
            item = type.seedItem;
        } else if (type.hasSeedDrop && type.seedMeta >= 0) {
            item = this.getItem(type.seedMeta);
        }
        return item;
    }

    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        PlantType type = PlantType.fromMeta(this.getMetadata(this));
        // The tool from the loot context; without one, the list stays empty.
        ItemStack stack = (ItemStack)builder.func_216019_b(LootParameters.field_216289_i);
        if (stack != null) {
            // Level of Enchantments.field_185308_t. When that is absent, having
            // Enchantments.field_185306_r sets the level to -1, which gives a single drop just as
            // 0 does.
            int level = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
            if (level <= 0) {
                level = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0 ? -1 : 0;
            }
            int num = 1;
            if (level > 0) {
                num += RandomHolder.rand.nextInt(level);
            }
            // getDropItem returns the same item on every pass, and a null item adds nothing, so
            // num counts attempts rather than stacks.
            while (num > 0) {
                Item item = this.getDropItem(state);
                if (item != null) {
                    drops.add(new ItemStack(item, 1, item == type.seedItem ? type.seedMeta : 0));
                }
                --num;
            }
        }
        return drops;
    }

    @Override
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity tileEntity, ItemStack stack) {
        // Drops go through dropItems with the tool's level of the same enchantment that
        // func_220076_a reads, and dropItems also sets the block to air.
        this.dropItems(world, pos, state, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack));
    }

    @Override
    public String func_149739_a() {
        // Built once per instance, such as "block.soltenex.plant_palm" for any palm stage; an
        // instance with meta -1 gets the first type's key.
        if (this.unlocalizedName == null) {
            this.unlocalizedName = "block." + "soltenex" + "." + PlantType.fromMeta(this.getMetadata(this)).translationKey;
        }
        return this.unlocalizedName;
    }

    /**
     * Per-variant data table looked up by metaId. The constants read ModBlocks.fruitLeaves and
     * BlockCategories, so those must be set before PlantType is first initialized, which loading
     * PlantBlock also triggers through its array sizes.
     */
    public static enum PlantType {
        APPLE(0, "_apple", "plant_apple", -1, 0, 0, Items.field_151034_e, false, 0, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.APPLE.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        MANGO(1, "_mango", "plant_mango", -1, 0, 0, BlockCategories.getVariantItem(BlockCategories.fruit, FruitItem.FruitType.MANGO.meta), false, 0, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.MANGO.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        PALM(2, "_palm_0", "plant_palm", 3, 16, 0, null, false, 0, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        PALM_1(3, "_palm_1", "plant_palm", 4, 16, 0, null, false, 0, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        PALM_2(4, "_palm_2", "plant_palm", 2, 16, 1, BlockCategories.getVariantItem(BlockCategories.fruit, FruitItem.FruitType.PALM.meta), false, 1, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        AGARIC_0(5, "_agaric_0", "plant_agaric", 6, 8, 0, null, true, 5, Blocks.field_150391_bh, -1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        AGARIC_1(6, "_agaric_1", "plant_agaric", 7, 8, 0, null, true, 6, Blocks.field_150391_bh, -1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        AGARIC_2(7, "_agaric_2", "plant_agaric", 5, 8, 2, null, true, 7, Blocks.field_150391_bh, -1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        BAOBAB_0(8, "_baobab_0", "plant_baobab", 9, 32, 0, null, false, 0, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        BAOBAB_1(9, "_baobab_1", "plant_baobab", 10, 8, 0, null, false, 0, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t),
        BAOBAB_2(10, "_baobab_2", "plant_baobab", 8, 16, 1, BlockCategories.getVariantItem(BlockCategories.fruit, FruitItem.FruitType.BAOBAB.meta), false, 2, ((FruitLeavesBlock)ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id), 1, SoundType.field_185850_c, Material.field_151585_k, MaterialColor.field_151673_t);

        public final int metaId;
        public final String variantSuffix;
        public final String translationKey;
        /**
         * Meta this type turns into on a successful growth tick.
         */
        public final int growthMeta;
        /**
         * Growth happens with a chance of 1 in growChance on each random tick that reaches the
         * draw.
         */
        public final int growChance;
        /**
         * 0 only grows, 1 drops items and then grows, 2 spreads and then grows.
         */
        public final int dropType;
        public final Item seedItem;
        public final boolean hasSeedDrop;
        /**
         * Meta given to dropped seedItem stacks, or the variant whose item drops when seedItem is
         * null and hasSeedDrop is set.
         */
        public final int seedMeta;
        /**
         * Block that must sit kPosY blocks above the plant; a negative kPosY looks below and 0
         * skips the check.
         */
        public final Block requiredBlock;
        public final int kPosY;
        public final SoundType soundType;
        public final Material material;
        public final MaterialColor materialColor;
        private static final PlantType[] VALUES;

        PlantType(int metaId, String variantSuffix, String translationKey, int growthMeta, int growChance, int dropType, Item seedItem, boolean hasSeedDrop, int seedMeta, Block requiredBlock, int kPosY, SoundType soundType, Material material, MaterialColor materialColor) {
            this.metaId = metaId;
            this.variantSuffix = variantSuffix;
            this.translationKey = translationKey;
            this.growthMeta = growthMeta;
            this.growChance = growChance;
            this.dropType = dropType;
            this.seedItem = seedItem;
            this.hasSeedDrop = hasSeedDrop;
            this.seedMeta = seedMeta;
            this.requiredBlock = requiredBlock;
            this.kPosY = kPosY;
            this.soundType = soundType;
            this.material = material;
            this.materialColor = materialColor;
        }

        public boolean canGrow() {
            return this.growthMeta >= 0;
        }

        public static PlantType fromMeta(int i) {
            // Out-of-range input, including the -1 from an unknown block, maps to index 0.
            if (i < 0 || i >= VALUES.length) {
                i = 0;
            }
            return VALUES[i];
        }

        static {
            // Fills the lookup by metaId, so metaIds must be distinct and lie from 0 to the count
            // minus 1; a gap would leave a null slot, and an id out of range throws during class
            // initialization.
            VALUES = new PlantType[PlantType.values().length];
            for (PlantType type : PlantType.values()) {
                VALUES[type.metaId] = type;
            }
        }
    }
}
