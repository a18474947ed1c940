package soltenex;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Static block helpers.
 *
 * <p>The placement methods ({@link #placeOctagon}, {@link #placeRandomOctagon}) take a {@link World}
 * and a separate {@code IBlockAccess}; when the access is a {@link WorldContext} the blocks are set
 * through it, otherwise they are set in the world.</p>
 */
public final class EntityHelper {
    /** Returns {@code true} when any blocking block exists in the box scanned around {@code pos}. */
    public static boolean hasObstructionNear(World world, IBlockAccess reader, BlockPos pos, float radiusX,
            float radiusY) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // Radii are rounded up, so any fraction widens the scan by a whole block; for example, a
        // radiusX of 2.3 gives xr = 3.
        final int xr = MathHelper.func_76123_f(radiusX);
        final int yr = MathHelper.func_76123_f(radiusY);
        final int minX = x - xr;
        final int minY = y - yr;
        final int minZ = z - xr;
        final int maxX = x + xr;
        final int maxY = y + yr;
        final int maxZ = z + xr;
        final int xl = x - xr;
        final int zl = z - yr;

        final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();

        // Each axis counts down from its radius to 0, so offsets 0..xr and 0..yr are visited and
        // higher layers are checked before lower ones.
        for (int iy = yr; iy >= 0; iy--) {
            for (int ix = xr; ix >= 0; ix--) {
                for (int iz = xr; iz >= 0; iz--) {
                    // One mutable position is reused for every lookup, so no new BlockPos is
                    // created per block.
                    mpos.func_181079_c(xl + ix, y + iy, zl + iz);

                    final IBlockState state = reader.func_180495_p(mpos);

                    if (isBlockingPlacement(reader, state, mpos))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns {@code true} if the given {@code state} is protected, a {@link SpecialBlock}, replaceable,
     * of leaf or vine material, or a sapling.
     */
    public static boolean isObstructingState(IBlockState state) {
        final Block block = state.func_177230_c();

        // Protection and SpecialBlock are checked before the material is read, so these blocks
        // count whatever their material is.
        if (isProtected(block))
            return true;

        if (block instanceof SpecialBlock)
            return true;

        final Material mat = state.func_185904_a();

        return mat.func_76222_j() || mat == Material.field_151584_j || mat == Material.field_151582_l
                || block == Blocks.field_150345_g;
    }

    /** Returns {@code true} if the given {@code state} at {@code pos} is protected, leaves or of vine material. */
    public static boolean isObstructingAt(IBlockAccess reader, BlockPos pos, IBlockState state) {
        final Block block = state.func_177230_c();

        // Leaves are tested through the block's own isLeaves with the reader and position, so the
        // answer can depend on where the block is, not only on its state.
        return isProtected(state) || block.isLeaves(state, reader, pos) || state.func_185904_a() == Material.field_151582_l;
    }

    /** Returns {@code true} if the block is a {@link BlockLeaves} or its material is {@link Material#field_151584_j}. */
    public static boolean isLeafMaterial(IBlockState state) {
        // The class check comes first, so leaf blocks count even when their material is not the
        // leaf material.
        if(state.func_177230_c()instanceof BlockLeaves) {
            return true;
        }

        return state.func_185904_a() == Material.field_151584_j;
    }

    /** Places an octagonal pattern of {@code state} blocks with the given {@code size} at {@code pos}. */
    public static void placeOctagon(World world, BlockPos pos, IBlockState state, int size) {
        placeOctagon(world, world, pos, state, size, 0);
    }

    /**
     * Places an octagonal pattern of {@code state} blocks with the given {@code size} at {@code pos},
     * through {@code reader} when it is a {@link WorldContext}.
     */
    public static void placeOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size) {
        placeOctagon(world, reader, pos, state, size, 0);
    }

    /**
     * First fills a size by size square centred on pos, then adds stepped rows outside each of the
     * four edges to round the corners into an octagon. A size of 0 or less places nothing. A size
     * of 1 places only the centre block.
     */
    public static void placeOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size, int flags) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // Half the size, rounded down, is the offset to the square's low corner; for size 5, xl =
        // x - 2 and the square covers x-2..x+2.
        final int xl = x - (Math.abs(size) / 2);
        final int zl = z - (Math.abs(size) / 2);

        final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);

        final boolean unEven = size % 2 != 0;

        // With a WorldContext every block goes through setBlockStateQuiet with the extra flags
        // value; otherwise the world is set directly. Both branches place the same positions.
        if(reader instanceof WorldContext wctx) {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + ix, y, zl + iz), state, 2, flags);
                }
            }
        } else {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    world.func_180501_a(mpos.func_181079_c(xl + ix, y, zl + iz), state, 2);
                }
            }
        }

        // extra is the number of stepped rows added on each side. colAdd stays fixed while
        // revExtra shrinks, so each row adds less to col than the one before.
        int extra = size / 2;
        int revExtra = extra;
        float colAdd = extra;
        float col = 0;

        // maxSize is the index of the square's far edge, used to mirror every step onto the
        // opposite side.
        final int maxSize = size - 1;

        // When size is 0, colAdd is 0 but extra is also 0, so the loop never divides.
        if(reader instanceof WorldContext wctx) {
            for(int fill = 0; fill < extra; fill++) {
                // revExtra is an int and colAdd a float, so this is a float division. For size 5:
                // fill 0 adds 2/2 = 1 (diff 1), and fill 1 adds 1/2, giving col 1.5 (diff 1
                // again).
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                // Each step places diff blocks just past an edge of the square, at offsets
                // -diff..-1 before the low edge and maxSize+1..maxSize+diff past the high edge.
                // The eight calls mirror this on all four sides.
                for(int a = 0; a < diff; a++) {
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + a - diff), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), state, 2, flags);

                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + fill), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), state, 2, flags);

                    // For odd sizes there is a middle row and column. These four calls extend them
                    // by one block at distance diff, and repeat that same block for every a.
                    if(unEven) {
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + -diff), state, 2, flags);
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), state, 2, flags);
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + -diff, y, zl + extra), state, 2, flags);
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), state, 2, flags);
                    }
                }
            }

        } else {
            for(int fill = 0; fill < extra; fill++) {
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                for(int a = 0; a < diff; a++) {
                    world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + a - diff), state, 2);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), state, 2);
                    world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), state, 2);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), state, 2);

                    world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + fill), state, 2);
                    world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), state, 2);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), state, 2);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), state, 2);

                    if(unEven) {
                        world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + -diff), state, 2);
                        world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), state, 2);
                        world.func_180501_a(mpos.func_181079_c(xl + -diff, y, zl + extra), state, 2);
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), state, 2);
                    }
                }
            }
        }
    }

    /** Places an octagonal pattern at {@code pos} where each block is {@code altState} with a chance of one in {@code alti}. */
    public static void placeRandomOctagon(World world, BlockPos pos, IBlockState state, int size, IBlockState altState, int alti) {
        placeRandomOctagon(world, world, pos, state, size, altState, alti, 0);
    }

    /**
     * {@link #placeRandomOctagon}, placing through {@code reader} when it is a {@link WorldContext}.
     */
    public static void placeRandomOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size, IBlockState altState, int alti) {
        placeRandomOctagon(world, reader, pos, state, size, altState, alti, 0);
    }

    /**
     * {@link #placeRandomOctagon} with an extra value forwarded to
     * {@link WorldContext#setBlockStateQuiet}.
     */
    public static void placeRandomOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size, IBlockState altState, int alti, int flags) {
        // Has the same shape as placeOctagon, but chooses the state for each block separately.
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        final int xl = x - Math.abs(size) / 2;
        final int zl = z - Math.abs(size) / 2;

        final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);

        final boolean unEven = size % 2 != 0;

        if(reader instanceof WorldContext wctx) {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    // nextInt(alti) returns 0 with a chance of 1 in alti, and then altState is
                    // used. An alti of 1 always gives altState. An alti of 0 or less makes nextInt
                    // throw.
                    final IBlockState ast = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    // A null chosen state leaves that position untouched, so a null altState makes
                    // holes at random.
                    if(ast != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + ix, y, zl + iz), ast, 2, flags);
                }
            }
        } else {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    final IBlockState ast = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(ast != null)
                        world.func_180501_a(mpos.func_181079_c(xl + ix, y, zl + iz), ast, 2);
                }
            }
        }

        int extra = size / 2;
        int revExtra = extra;
        float colAdd = extra;
        float col = 0;

        final int maxSize = size - 1;

        // Every placement draws its own random number, even where the odd-size centre-line blocks
        // repeat the same position. A later draw can replace an earlier one.
        if(reader instanceof WorldContext wctx) {
            for(int fill = 0; fill < extra; fill++) {
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                for(int a = 0; a < diff; a++) {
                    // The draw comes before each placement. Changing the order or number of the
                    // calls changes which blocks get altState for the same random sequence.
                    final IBlockState st0 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st0 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + a - diff), st0, 2, flags);

                    final IBlockState st1 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st1 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), st1, 2, flags);

                    final IBlockState st2 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st2 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), st2, 2, flags);

                    final IBlockState st3 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st3 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), st3, 2, flags);

                    final IBlockState st4 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st4 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + fill), st4, 2, flags);

                    final IBlockState st5 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st5 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), st5, 2, flags);

                    final IBlockState st6 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st6 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), st6, 2, flags);

                    final IBlockState st7 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st7 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), st7, 2, flags);

                    if(unEven) {
                        final IBlockState st8 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st8 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + -diff), st8, 2, flags);

                        final IBlockState st9 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st9 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), st9, 2, flags);

                        final IBlockState st10 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st10 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + -diff, y, zl + extra), st10, 2, flags);

                        final IBlockState st11 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st11 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), st11, 2, flags);
                    }
                }
            }

        } else {
            for(int fill = 0; fill < extra; fill++) {
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                for(int a = 0; a < diff; a++) {
                    final IBlockState st0 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st0 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + a - diff), st0, 2);

                    final IBlockState st1 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st1 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), st1, 2);

                    final IBlockState st2 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st2 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), st2, 2);

                    final IBlockState st3 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st3 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), st3, 2);

                    final IBlockState st4 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st4 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + fill), st4, 2);

                    final IBlockState st5 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st5 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), st5, 2);

                    final IBlockState st6 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st6 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), st6, 2);

                    final IBlockState st7 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st7 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), st7, 2);

                    if(unEven) {
                        final IBlockState st8 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st8 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + -diff), st8, 2);

                        final IBlockState st9 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st9 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), st9, 2);

                        final IBlockState st10 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st10 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + -diff, y, zl + extra), st10, 2);

                        final IBlockState st11 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st11 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), st11, 2);
                    }
                }
            }
        }
    }

}
