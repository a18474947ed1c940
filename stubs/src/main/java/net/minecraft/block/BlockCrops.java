// Stand-in for the game: a crop on farmland (1.12 name). It grows one age step now and then on
// random ticks when lit, faster on wet farmland; bone meal adds 2 to 5 steps. Ripe, it drops its
// crop and seeds, else its seeds.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlockCrops extends BushBlock implements IGrowable {
    public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);

    public BlockCrops(Properties properties) {
        super(properties);
    }

    public BlockCrops() {
        this(Properties.func_200945_a(Material.field_151585_k).func_200942_a().func_200944_c().func_200947_a(SoundType.field_185850_c));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(func_185524_e());
    }

    protected PropertyInteger func_185524_e() {
        return field_176488_a;
    }

    public int func_185526_g() {
        return 7;
    }

    protected int func_185527_x(IBlockState state) {
        return state.func_177229_b(func_185524_e());
    }

    public BlockState func_185528_e(int age) {
        return func_176223_P().func_177226_a(func_185524_e(), age);
    }

    public boolean func_185525_y(IBlockState state) {
        return func_185527_x(state) >= func_185526_g();
    }

    protected Item func_149866_i() {
        return Items.field_151014_N;
    }

    protected Item func_149865_P() {
        return Items.field_151015_O;
    }

    @Override
    protected boolean func_185514_i(IBlockState soil) {
        return soil.func_177230_c() instanceof BlockFarmland;
    }

    @Override
    public boolean func_149653_t(BlockState state) {
        return !func_185525_y(state);
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (func_185525_y(state) || world.func_201696_r(pos.func_177984_a()) < 9) return;
        BlockState soil = world.func_180495_p(pos.func_177977_b());
        boolean wet = soil.func_177230_c() instanceof BlockFarmland && soil.func_177229_b(BlockFarmland.field_176531_a) > 0;
        // The game's chance comes from how wet the farmland around is and from matching crops in
        // rows; here it is a flat 1 in 3 on wet soil, else 1 in 7.
        if (random.nextInt(wet ? 3 : 7) == 0) world.func_180501_a(pos, func_185528_e(func_185527_x(state) + 1), 2);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) {
        return !func_185525_y(state);
    }

    @Override
    public boolean func_180670_a(World world, Random random, BlockPos pos, IBlockState state) {
        return true;
    }

    @Override
    public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
        int age = Math.min(func_185527_x(state) + 2 + random.nextInt(4), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        Random random = builder == null ? new Random() : builder.func_216018_a().field_73012_v;
        if (func_185525_y(state)) {
            drops.add(new ItemStack(func_149865_P()));
            // Seeds here are 1 to 3 and ignore the tool; the game's loot rolls extra seeds and
            // adds a fortune bonus.
            drops.add(new ItemStack(func_149866_i(), 1 + random.nextInt(3)));
        } else {
            drops.add(new ItemStack(func_149866_i()));
        }
        return drops;
    }
}
