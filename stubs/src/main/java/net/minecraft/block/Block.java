// Stand-in for the game: a kind of block. The world calls the callbacks below (ticks, neighbour
// changes, placement, breaking); both generations' names are here, the 1.16 ones calling the 1.12
// ones where a 1.12 subclass may override them.
package net.minecraft.block;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.StateContainer;
import net.minecraft.tags.ITag;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
    // The block registry seen as the game's 1.12 block registry.
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>(new AbstractMap<ResourceLocation, Block>() {
        @Override
        public Set<Map.Entry<ResourceLocation, Block>> entrySet() {
            return ForgeRegistries.BLOCKS.getEntries();
        }
    });

    protected final BlockStateContainer field_176227_L;
    public float field_149765_K;
    private final Properties properties;
    private BlockState defaultState;
    private boolean tickRandomly;
    private String translationKey;
    private ItemGroup creativeTab;

    public Block(Properties properties) {
        this.properties = properties;
        this.field_149765_K = properties.slipperiness;
        this.field_176227_L = func_180661_e();
        this.defaultState = field_176227_L.func_177621_b();
    }

    /** 1.12: a block of a material with that material's colour. */
    public Block(Material material) {
        this(Properties.func_200945_a(material));
    }

    // ---- states ----

    /** 1.16: the block names its properties here. */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    /** 1.12: the block makes its state container here; by default from the 1.16 properties. */
    protected BlockStateContainer func_180661_e() {
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        return new BlockStateContainer(this, builder.getProperties());
    }

    public StateContainer<Block, BlockState> func_176194_O() {
        return field_176227_L;
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    protected final void func_180632_j(IBlockState state) {
        this.defaultState = (BlockState) state;
    }

    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    public int func_176201_c(IBlockState state) {
        // Always 0 in this stub, even for a state with properties, where the game's 1.12 method
        // throws an IllegalArgumentException unless the block overrides it.
        return 0;
    }

    public static int func_176210_f(IBlockState state) {
        return ((BlockState) state).getId();
    }

    public static int func_196246_j(BlockState state) {
        return state.getId();
    }

    /** 1.12: the block with this id (its place in the block registry), else air. */
    public static Block func_149729_e(int id) {
        int i = 0;
        for (Block b : ForgeRegistries.BLOCKS.getValues()) {
            if (i++ == id) return b;
        }
        return Blocks.field_150350_a;
    }

    public static Block func_149634_a(Item item) {
        return item instanceof BlockItem b ? b.func_179223_d() : Blocks.field_150350_a;
    }

    // ---- what the block is ----

    public Material func_149688_o(IBlockState state) {
        return properties.material;
    }

    public float func_176195_g(IBlockState state, IBlockAccess world, BlockPos pos) {
        return properties.hardness;
    }

    public SoundType func_185467_w() {
        return properties.sound;
    }

    public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, Entity entity) {
        return func_185467_w();
    }

    public float func_208618_m() {
        return field_149765_K;
    }

    public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
        return properties.lightLevel.applyAsInt(state);
    }

    /** The light the state gives by its settings alone. */
    int lightOf(BlockState state) {
        return properties.lightLevel.applyAsInt(state);
    }

    boolean blocksMovement() {
        return properties.blocksMovement;
    }

    /** A solid full cube that hides what is behind it. */
    boolean isOpaqueCube(BlockState state) {
        return properties.solid && properties.material.func_76218_k() && func_220053_a(state, null, BlockPos.field_177992_a, ISelectionContext.func_216377_a()) == VoxelShapes.func_197868_b();
    }

    boolean suffocates(BlockState state, IBlockReader world, BlockPos pos) {
        return properties.suffocates.test(state, world, pos);
    }

    /** 1.12: whether an entity can walk through the block. */
    public boolean func_176205_b(IBlockAccess world, BlockPos pos) {
        return !world.func_180495_p(pos).func_185904_a().func_76230_c();
    }

    /** Whether this block, as soil, lets the plant grow on it. */
    public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing facing, IPlantable plant) {
        // Only the bush test is made in this stub, so a plant that is not a BlockBush is never
        // sustained. Forge's default also lets a cactus stand on sand, red sand or cactus, and
        // checks the plant type for other plants.
        return plant instanceof BlockBush bush && bush.func_185514_i(state);
    }

    public Block func_149647_a(ItemGroup tab) {
        this.creativeTab = tab;
        return this;
    }

    public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.func_185904_a() == Material.field_151584_j;
    }

    public boolean func_203417_a(ITag<Block> tag) {
        return tag.func_230235_a_(this);
    }

    public String func_149739_a() {
        // An unregistered block gives null in this stub; the game builds a key ending in
        // unregistered_sadface instead.
        if (translationKey == null && getRegistryName() != null) {
            translationKey = "block." + getRegistryName().getNamespace() + "." + getRegistryName().getPath().replace('/', '.');
        }
        return translationKey;
    }

    public Block func_149663_c(String name) {
        this.translationKey = "tile." + name;
        return this;
    }

    public BlockRenderType func_149645_b(BlockState state) {
        return BlockRenderType.MODEL;
    }

    public boolean func_200122_a(BlockState state, BlockState adjacent, Direction side) {
        return false;
    }

    /** 1.12: whether the face toward side shows: not when an opaque block covers it. */
    public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
        BlockState neighbour = (BlockState) world.func_180495_p(pos.func_177972_a(side));
        return !neighbour.func_185914_p() && !func_200122_a((BlockState) state, neighbour, side.toDirection());
    }

    public boolean func_149740_M(BlockState state) {
        return false;
    }

    public int func_180641_l(BlockState state, World world, BlockPos pos) {
        return 0;
    }

    // ---- shapes ----

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return properties.blocksMovement ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    /** 1.12: the selection box in the block's own space. */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return bounds(func_220053_a((BlockState) state, world instanceof IBlockReader r ? r : null, pos, ISelectionContext.func_216377_a()));
    }

    static AxisAlignedBB bounds(VoxelShape shape) {
        if (shape.func_197766_b()) return null;
        double x1 = 1, y1 = 1, z1 = 1, x2 = 0, y2 = 0, z2 = 0;
        for (AxisAlignedBB b : shape.func_197756_d()) {
            x1 = Math.min(x1, b.field_72340_a);
            y1 = Math.min(y1, b.field_72338_b);
            z1 = Math.min(z1, b.field_72339_c);
            x2 = Math.max(x2, b.field_72336_d);
            y2 = Math.max(y2, b.field_72337_e);
            z2 = Math.max(z2, b.field_72334_f);
        }
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }

    /** 1.12: adds the collision boxes at pos that meet entityBox to the list. */
    public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
        for (AxisAlignedBB b : func_220071_b((BlockState) state, world, pos, ISelectionContext.func_216377_a()).func_197756_d()) {
            AxisAlignedBB w = b.func_186670_a(pos);
            if (w.func_72326_a(entityBox)) boxes.add(w);
        }
    }

    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
        return !isOpaqueCube(state) && state.func_204520_s().func_206888_e();
    }

    // ---- ticks ----

    public boolean func_149653_t(BlockState state) {
        return properties.ticksRandomly || tickRandomly;
    }

    protected Block func_149675_a(boolean tickRandomly) {
        this.tickRandomly = tickRandomly;
        return this;
    }

    /** 1.12: sets how long the block takes to break. */
    protected Block func_149711_c(float hardness) {
        // Only the hardness changes in this stub. The game's 1.12 method also raises the
        // resistance to at least five times the hardness: hardness 2 with resistance 0 leaves
        // resistance 10.
        properties.hardness = hardness;
        return this;
    }

    /** 1.12: sets the blast resistance; the game keeps three times the value given. */
    protected Block func_149752_b(float resistance) {
        properties.resistance = resistance * 3.0F;
        return this;
    }

    /** 1.12: sets the block's sounds. */
    protected Block func_149672_a(SoundType sound) {
        properties.sound = sound;
        return this;
    }

    /** A random tick; by default the same as a scheduled tick. */
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        func_225534_a_(state, world, pos, random);
    }

    /** A scheduled tick; by default the 1.12 update tick. */
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        func_180650_b(world, pos, state, random);
    }

    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
    }

    // ---- neighbours, placing and removing ----

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
    }

    /** The state this block takes after its neighbour on side changed (shape update). */
    public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, World world, BlockPos pos, BlockPos neighbourPos) {
        return state;
    }

    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    /** Called when the state at pos is replaced; a block with a tile entity drops it. */
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        if (hasTileEntity(state) && state.func_177230_c() != newState.func_177230_c()) {
            world.func_175713_t(pos);
        }
    }

    /** 1.12: called when the block at pos is broken. */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (hasTileEntity(state)) world.func_175713_t(pos);
    }

    public void func_176206_d(World world, BlockPos pos, IBlockState state) {
    }

    public boolean func_176196_c(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_185904_a().func_76222_j();
    }

    /** Whether the state can stay at pos. */
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        return true;
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P();
    }

    public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
        return state.func_185904_a().func_76222_j() && (context.func_195996_i().func_190926_b() || context.func_195996_i().func_77973_b() != func_199767_j());
    }

    public boolean func_225541_a_(BlockState state, Fluid fluid) {
        return state.func_185904_a().func_76222_j() || !state.func_185904_a().func_76220_a();
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
    }

    /** 1.12: a player started hitting the block. */
    public void func_176199_a(World world, BlockPos pos, EntityPlayer player) {
    }

    /** 1.12: an entity is inside the block's space. */
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
    }

    /** The state a tool turns this one into (an axe strips a log, a shovel makes a path, a hoe
     * tills), or null when the tool does nothing to it. */
    public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType tool) {
        Block b = state.func_177230_c();
        if (tool == ToolType.AXE) {
            Block stripped = Blocks.STRIPPED.get(b);
            return stripped == null ? null : stripped.func_176223_P().func_177226_a(RotatedPillarBlock.field_176298_M, state.func_177229_b(RotatedPillarBlock.field_176298_M));
        }
        boolean grassOrDirt = b == Blocks.field_196658_i || b == Blocks.field_150346_d || b == Blocks.field_196660_k;
        if (tool == ToolType.get("shovel") && b == Blocks.field_196658_i) return Blocks.field_185774_da.func_176223_P();
        if (tool == ToolType.get("hoe") && grassOrDirt) return Blocks.field_150458_ak.func_176223_P();
        return null;
    }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        // Both removedByPlayer forms only set the new state in this stub, while Forge first calls
        // the block's onBlockHarvested hook with the player.
        return world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), world.field_72995_K ? 11 : 3);
    }

    public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid) {
        return world.func_180501_a(pos, fluid.func_206883_i(), world.field_72995_K ? 11 : 3);
    }

    public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
        // The harvest tool and harvest level set in the properties are ignored in this stub. Forge
        // compares the held tool's level for the block's tool type against the block's harvest
        // level.
        return !properties.requiresTool || player.func_184614_ca().func_77973_b().func_150897_b(state);
    }

    public boolean canEntityDestroy(BlockState state, IBlockReader world, BlockPos pos, Entity entity) {
        // Always true in this stub, while Forge refuses the ender dragon on dragon-immune blocks
        // and the wither on blocks it may not destroy.
        return true;
    }

    public FluidState func_204507_t(BlockState state) {
        return Fluids.field_204541_a.func_207188_f();
    }

    // ---- tile entities ----

    public boolean hasTileEntity(IBlockState state) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return this instanceof ITileEntityProvider p ? p.func_196283_a_(world) : null;
    }

    // ---- items and drops ----

    @Override
    public Item func_199767_j() {
        return Item.func_150898_a(this);
    }

    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        return new ItemStack(this);
    }

    /** 1.12: the stack picked for this state. */
    public ItemStack func_185473_a(IBlockAccess world, BlockPos pos, IBlockState state) {
        return func_185473_a(world instanceof IBlockReader r ? r : null, pos, (BlockState) state);
    }

    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
        return func_185473_a(world, pos, state);
    }

    /** 1.12: the same pick, answered by the 1.16 method. */
    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, IBlockAccess world, BlockPos pos, EntityPlayer player) {
        return getPickBlock((BlockState) state, target, world instanceof IBlockReader r ? r : null, pos, (PlayerEntity) player);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public void func_149666_a(ItemGroup group, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    /** What breaking the state drops: by default the block itself. */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        // The loot context is ignored in this stub, and it may be null when the 1.12 getDrops is
        // called outside a server world. The game instead rolls the block's loot table, which can
        // give nothing, other items or several stacks.
        List<ItemStack> drops = new ArrayList<>();
        ItemStack stack = new ItemStack(this);
        if (!stack.func_190926_b()) drops.add(stack);
        return drops;
    }

    /** 1.12: the drops, asked of the 1.16 method with a loot context of the world. */
    public List<ItemStack> getDrops(World world, BlockPos pos, IBlockState state, int fortune) {
        LootContext.Builder builder = world instanceof ServerWorld sw
                ? new LootContext.Builder(sw).func_216023_a(world.field_73012_v).func_216015_a(LootParameters.field_237457_g_, centre(pos))
                : null;
        return func_220076_a((BlockState) state, builder);
    }

    /** The 1.12 form; every 1.12 player and state is a 1.16 one. */
    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity tile, ItemStack stack) {
        func_180657_a(world, (PlayerEntity) player, pos, (BlockState) state, tile, stack);
    }

    /** Drops the state's loot at pos after a player broke it with stack. */
    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity tile, ItemStack stack) {
        // The player gets no mined-block statistic and no hunger exhaustion in this stub, unlike
        // the game, which adds both before spawning the drops.
        if (!(world instanceof ServerWorld sw)) return;
        LootContext.Builder builder = new LootContext.Builder(sw).func_216023_a(world.field_73012_v)
                .func_216015_a(LootParameters.field_237457_g_, centre(pos)).func_216015_a(LootParameters.field_216289_i, stack);
        for (ItemStack drop : func_220076_a(state, builder)) func_180635_a(world, pos, drop);
    }

    /** Drops what the state drops at pos, as item entities. */
    public static void func_220075_c(BlockState state, World world, BlockPos pos) {
        if (!(world instanceof ServerWorld sw)) return;
        LootContext.Builder builder = new LootContext.Builder(sw).func_216023_a(world.field_73012_v).func_216015_a(LootParameters.field_237457_g_, centre(pos));
        for (ItemStack drop : state.func_177230_c().func_220076_a(state, builder)) func_180635_a(world, pos, drop);
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // The doTileDrops game rule is not checked in this stub, and the item appears at the exact
        // centre of the block. The game skips drops when that rule is off and offsets each item
        // randomly by up to a quarter block on each axis.
        if (world.field_72995_K || stack.func_190926_b()) return;
        Vector3d c = centre(pos);
        ItemEntity item = new ItemEntity(world, c.func_82615_a(), c.func_82617_b(), c.func_82616_c(), stack);
        item.func_174869_p();
        world.func_217376_c(item);
    }

    private static Vector3d centre(BlockPos pos) {
        return new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
