// Stand-in for the game: one state of a block, i.e. the block with a value for each of its
// properties. States are made once per block and compared by identity.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class BlockState extends AbstractBlock.AbstractBlockState implements IBlockState {
    // Every state made, by id (the game's state id list).
    private static final List<BlockState> BY_ID = new ArrayList<>();

    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;
    private final int id;

    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
        // Ids follow the order states are built in, so they need not match the game's ids.
        synchronized (BY_ID) {
            this.id = BY_ID.size();
            BY_ID.add(this);
        }
    }

    int getId() {
        return id;
    }

    /** The value of each property of the state. */
    public Map<IProperty<?>, Comparable<?>> func_206871_b() {
        return java.util.Collections.unmodifiableMap(values);
    }

    @Override
    public Block func_177230_c() {
        return block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) v;
    }

    @Override
    public <T extends Comparable<T>, V extends T> BlockState func_177226_a(IProperty<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (values.get(property).equals(value)) return this;
        Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        BlockState s = block.func_176194_O().getState(m);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        return s;
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
        return func_177226_a(property, value);
    }

    @Override
    public Material func_185904_a() {
        return block.func_149688_o(this);
    }

    @Override
    public float func_185887_b(IBlockAccess world, BlockPos pos) {
        return block.func_176195_g(this, world, pos);
    }

    @Override
    public AxisAlignedBB func_185900_c(IBlockAccess world, BlockPos pos) {
        return block.func_185496_a(this, world, pos);
    }

    @Override
    public AxisAlignedBB func_185890_d(IBlockAccess world, BlockPos pos) {
        return Block.bounds(block.func_220071_b(this, world instanceof IBlockReader r ? r : null, pos, ISelectionContext.func_216377_a()));
    }

    @Override
    public void func_185908_a(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actualState) {
        block.func_185477_a(this, world, pos, entityBox, boxes, entity, actualState);
    }

    /**
     * This check and the next two all return the opaque-cube test; in the game they ask three
     * separate block methods and need not agree.
     */
    @Override
    public boolean func_185898_k() {
        return block.isOpaqueCube(this);
    }

    @Override
    public boolean func_185913_b() {
        return block.isOpaqueCube(this);
    }

    @Override
    public boolean func_185917_h() {
        return block.func_220053_a(this, null, BlockPos.field_177992_a, ISelectionContext.func_216377_a()) == VoxelShapes.func_197868_b();
    }

    @Override
    public boolean func_185914_p() {
        return block.isOpaqueCube(this);
    }

    @Override
    public boolean func_191058_s() {
        return func_185904_a().func_76218_k() && func_185917_h();
    }

    /** Whether a mob may spawn standing on this state. */
    @Override
    public boolean func_189884_a(Entity entity) {
        return block.blocksMovement() && func_185917_h() && block != Blocks.field_180401_cv && block != Blocks.field_150357_h;
    }

    /** A solid block (it hides its neighbours' faces). */
    public boolean func_200132_m() {
        return block.isOpaqueCube(this);
    }

    /** 1.12: the light the state gives by itself, without asking a world. */
    public int func_185906_d() {
        return block.lightOf(this);
    }

    public int getLightValue(IBlockReader world, BlockPos pos) {
        return block.getLightValue(this, world, pos);
    }

    /** Emissive rendering: no stand-in block glows in the dark. */
    public boolean func_227035_k_(IBlockReader world, BlockPos pos) {
        return false;
    }

    /** Redstone power given to side: no stand-in block gives power. */
    public int func_185893_b(IBlockReader world, BlockPos pos, Direction side) {
        return 0;
    }

    public SoundType getSoundType(IWorldReader world, BlockPos pos, Entity entity) {
        return block.getSoundType(this, world, pos, entity);
    }

    public BlockState getToolModifiedState(World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType tool) {
        return block.getToolModifiedState(this, world, pos, player, stack, tool);
    }

    public FluidState func_204520_s() {
        return block.func_204507_t(this);
    }

    public boolean func_204519_t() {
        return block.func_149653_t(this);
    }

    public void func_196947_b(World world, BlockPos pos, BlockState newState, boolean isMoving) {
        block.func_196243_a(this, world, pos, newState, isMoving);
    }

    /** Diagonal updates only concern redstone wire, which the stand-in does not have. */
    public void func_196948_b(World world, BlockPos pos, int flags) {
    }

    /** Shape updates: each neighbour is told this state changed and may change itself. */
    public void func_241482_a_(World world, BlockPos pos, int flags, int recursionLeft) {
        if (recursionLeft <= 0) return;
        // Directions run in enum order here; the game's pass goes west, east, north, south, down,
        // up, so chained changes can happen in another order.
        for (Direction d : Direction.values()) {
            BlockPos np = pos.func_177972_a(d);
            BlockState ns = world.func_180495_p(np);
            BlockState updated = ns.func_177230_c().func_196271_a(ns, d.func_176734_d(), this, world, np, pos);
            if (updated == ns) continue;
            if (updated.func_177230_c() == Blocks.field_150350_a && (flags & 32) == 0) Block.func_220075_c(ns, world, np);
            world.func_241211_a_(np, updated, flags & ~32, recursionLeft - 1);
        }
    }

    @Override
    public String toString() {
        // The game's string shows the block as Block{name}; here it is the bare registry name.
        StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
        if (!values.isEmpty()) {
            sb.append('[');
            // Values print with toString, so an enum shows its constant name, where the game
            // prints each property's own lowercase name for the value.
            values.forEach((p, v) -> sb.append(p.func_177701_a()).append('=').append(v).append(','));
            sb.setCharAt(sb.length() - 1, ']');
        }
        return sb.toString();
    }
}
