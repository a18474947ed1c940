/*
 * Builds a tree out of block states inside a ChunkCache at a base position, picking one of several
 * fixed shapes by the variant number. A caller builds an instance with height, jitter, trunk,
 * leaves and decoration states, then calls place, which first asks ModBlocks.FRUIT_TREE (as a
 * TreePlacer) whether the site fits, or placeExisting, which skips that check and the cache load.
 * Both store the cache in the reader field and hand off to placeTree. placeTree fixes the final
 * height from RandomHolder.rand, may scan the column for room, then lays down trunk, branches,
 * leaves, decoration blocks, vines and cocoa. Most writes go through setIfReplaceable, so they
 * only cover blocks that isReplaceable accepts.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import soltenex.PathHelper.Vector3;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CocoaBlock;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.VineBlock;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.properties.SlabType;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.Direction;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * One instance keeps the last cache it was given in reader, and readerProvided changes how later
 * calls behave, so each place call acts on whatever state the previous calls left.
 */
public final class TreeGenerator
{
    /**
     * Cache used for every read and write in placeTree and its helpers; it is null until place or
     * placeExisting assigns it, so placeTree must not be called first.
     */
    public ChunkCache reader;
    public final int treeH;
    /**
     * Only used when greater than 1, and then adds a random 0 to jitter-1 blocks to the height; 0
     * and 1 both mean no jitter.
     */
    public final int heightJitter;
    public boolean generateVines;
    public final BlockState trunkState;
    public final BlockState leavesState;
    public final BlockState decorState;
    /**
     * Values 2, 3, 97, 98 and 99 select special shapes in placeTree; any other value, including
     * the 0 the shorter constructors pass, gives the default canopy.
     */
    public final int variant;
    /**
     * Trunk footprint width: variants 3 and 97 fill a treeW by treeW block of trunk, and the
     * clearance scan uses treeW / 2 around the base.
     */
    public final int treeW;
    /**
     * When true, isReplaceable also accepts blocks that carry BlockTags.field_200031_h and whose
     * domain equals RandomHolder.modId.
     */
    public boolean checkTags;
    /**
     * Set by placeExisting to skip the cache load and the clearance scan; nothing sets it back to
     * false, so later place calls on the same instance skip them too.
     */
    public boolean readerProvided;
    /**
     * When true, variant 97 records twig end points and hangs fence chains under well spaced ones.
     */
    public boolean trackBranches;

    /**
     * Uses variant 0 (default canopy) and a trunk width of 1.
     */
    public TreeGenerator(int height, int jitter, BlockState log, BlockState leaves, boolean vines, BlockState decorBlock)
    {
        this(height, jitter, log, leaves, vines, decorBlock, 0);
    }

    /**
     * Keeps the given variant and uses a trunk width of 1.
     */
    public TreeGenerator(int height, int jitter, BlockState log, BlockState leaves, boolean vines, BlockState decorBlock, int variant)
    {
        this(height, jitter, log, leaves, vines, decorBlock, variant, 1);
    }

    public TreeGenerator(int height, int jitter, BlockState log, BlockState leaves, boolean vines, BlockState decorBlock, int variant, int trunkSize)
    {
        this.checkTags = false;
        this.readerProvided = false;
        this.trackBranches = false;
        // For a LeavesBlock leaves state, LeavesBlock.field_208494_a is forced to 1 before it is
        // stored, so every leaf this generator places carries that value; other or null leaves
        // states are stored as given.
        if (leaves != null && leaves.func_177230_c() instanceof LeavesBlock)
        {
            leaves = (BlockState)leaves.func_206870_a(LeavesBlock.field_208494_a, Integer.valueOf(1));
        }
        this.treeH = height;
        this.heightJitter = jitter;
        this.trunkState = log;
        this.leavesState = leaves;
        this.generateVines = vines;
        this.decorState = decorBlock;
        this.variant = variant;
        this.treeW = trunkSize;
    }

    /**
     * A fresh ChunkCache is built around pos on each call and then goes through the same site
     * check as the cache overload.
     */
    public boolean place(final World world, final BlockPos pos)
    {
        final ChunkCache reader = new ChunkCache(world, pos, false);
        return this.place(reader, pos);
    }

    public boolean place(final ChunkCache reader, final BlockPos pos)
    {
        // The cast throws if ModBlocks.FRUIT_TREE is not a TreePlacer; reader is assigned only
        // when canPlaceAt accepts the site, so a refused site leaves the old cache in place.
        final TreePlacer placer = (TreePlacer) ModBlocks.FRUIT_TREE;
        if (placer.canPlaceAt(reader, pos, this.treeW)) {
            this.reader = reader;
            return this.placeTree(pos);
        }
        return false;
    }

    /**
     * No site check runs here; the caller's cache is used as is, and readerProvided stops
     * placeTree from reloading it or scanning for room.
     */
    public boolean placeExisting(final ChunkCache reader, final BlockPos pos)
    {
        this.reader = reader;
        this.readerProvided = true;
        return this.placeTree(pos);
    }

    /**
     * Returns false only from the height and clearance checks near the top, before any block is
     * written; once building starts every path returns true, even if setIfReplaceable refused some
     * or all blocks.
     */
    public boolean placeTree(final BlockPos pos)
    {
        // The cache is loaded around pos with a margin of treeW + 6 blocks unless the caller
        // supplied a loaded cache.
        if (!this.readerProvided)
        {
            //考虑树的最大尺寸
            this.reader.load(false, pos, this.treeW + 6);
        }
        final BlockPos.Mutable tmpPos = new BlockPos.Mutable(0, 0, 0);
        // br is the integer half width for the clearance scan and fr the exact half width passed
        // to traceBlockPath; for treeW 1, br is 0 and only the base column is scanned, for treeW
        // 2, br is 1 and a 3x3 area centred on pos is scanned.
        final int br = this.treeW / 2;
        final float fr = this.treeW / 2.0F;
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // leavesY is the canopy top and h the trunk height, both raised by the same jitter; for
        // example treeH 5, jitter 3 and a roll of 2 give h 7 and leavesY = y + 7.
        int leavesY = pos.func_177956_o() + this.treeH;
        int hh = 0;
        int h = this.treeH;
        if (this.heightJitter > 1)
        {
            hh = RandomHolder.rand.nextInt(this.heightJitter);
            leavesY += hh;
            h += hh;
        }
        // Trees whose base is at height 0 or below, or whose top would reach 252, are refused
        // before anything is read.
        if (y <= 0 || leavesY >= 252) {
            return false;
        }
        // Every block from one above the base up to leavesY + 1 in the square around pos must be
        // replaceable, else nothing is placed; with treeH 5, no jitter and br 0 that is the six
        // blocks y+1 to y+6, and the base block itself is never checked.
        if (!this.readerProvided && this.treeH > 0)
        {
            for (int iy = y + 1; iy < leavesY + 2; ++iy)
            {
                for (int ix = x - br; ix <= x + br; ++ix)
                {
                    for (int iz = z - br; iz <= z + br; ++iz)
                    {
                        // Because the scan goes up to leavesY + 1, this also refuses any tree
                        // whose top leavesY is 249 or higher, which the earlier check alone would
                        // let through.
                        if (iy <= 0 || iy >= 250) {
                            return false;
                        }
                        if (!this.isReplaceable(this.reader.func_180495_p(tmpPos.func_181079_c(ix, iy, iz)))) {
                            return false;
                        }
                    }
                }
            }
        }
        // origin sits h blocks above the base, one above the last shared trunk block, and anchors
        // the crowns of variants 2, 3 and 99.
        final BlockPos origin = pos.func_177981_b(h);
        // logyState is built with a null axis and the other two with the X and Z axes; the X and Z
        // states are used for the horizontal arm pieces of variant 3.
        final BlockState logyState = (BlockState) EntityHelper.withPillarAxis(this.trunkState, null);
        final BlockState logxState = (BlockState) EntityHelper.withPillarAxis(this.trunkState, EnumFacing.Axis.X);
        final BlockState logzState = (BlockState) EntityHelper.withPillarAxis(this.trunkState, EnumFacing.Axis.Z);
        // Variant 3 fills a treeW by treeW trunk h blocks tall, adds a logyState layer treeH above
        // the base, then grows four arms from the top and returns before the shared trunk and vine
        // code, so generateVines has no effect here.
        if (this.variant == 3)
        {
            for (int ix = 0; ix < this.treeW; ++ix)
            {
                for (int iz = 0; iz < this.treeW; ++iz)
                {
                    for (int iy = 0; iy < h; ++iy)
                    {
                        this.setIfReplaceable(pos.func_177982_a(ix, iy, iz), this.trunkState);
                    }
                    this.setIfReplaceable(pos.func_177982_a(ix, this.treeH, iz), logyState);
                }
            }
            final BlockPos pos2 = origin;
            // The four anchors pos2, pos3, pos4 and pos5 are the corners (0,0), (1,1), (1,0) and
            // (0,1) of a 2x2 top, so each arm grows from its own corner, toward -X, +X, -Z and +Z;
            // trees with treeH above 6 get long arms, shorter ones get stubs.
            if (this.treeH > 6)
            {
                // Each long arm is a stub at origin level, a block one up and one out, two
                // horizontal logs further out, and a two block upright log rising from the second
                // block.
                this.setIfReplaceable(pos2.func_177982_a(-1, 0, 0), logyState);
                this.setIfReplaceable(pos2.func_177982_a(-2, 1, 0), logyState);
                this.setIfReplaceable(pos2.func_177982_a(-3, 1, 0), logxState);
                this.setIfReplaceable(pos2.func_177982_a(-4, 1, 0), logxState);
                this.setIfReplaceable(pos2.func_177982_a(-2, 2, 0), this.trunkState);
                this.setIfReplaceable(pos2.func_177982_a(-2, 3, 0), this.trunkState);
                // 3x3 leaf pad one level up, centred four blocks out under the arm tip; here it
                // spans x -5 to -3, and the three single leaves after it push the pad one further
                // in each outward direction.
                for (int ix = -1; ix <= 1; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos2.func_177982_a(ix - 4, 1, iz), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos2.func_177982_a(-6, 1, 0), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-4, 1, -2), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-4, 1, 2), this.leavesState);
                // A 2x3 pad at level 3 around the upright log at x -2 (x -3 and -2), topped by
                // single leaves at each end and one at level 4 above the log.
                for (int ix = -1; ix <= 0; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos2.func_177982_a(ix - 2, 3, iz), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos2.func_177982_a(-4, 3, 0), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-1, 3, 0), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-2, 4, 0), this.leavesState);
                final BlockPos pos3 = pos2.func_177982_a(1, 0, 1);
                this.setIfReplaceable(pos3.func_177982_a(1, 0, 0), logyState);
                this.setIfReplaceable(pos3.func_177982_a(2, 1, 0), logyState);
                this.setIfReplaceable(pos3.func_177982_a(3, 1, 0), logxState);
                this.setIfReplaceable(pos3.func_177982_a(4, 1, 0), logxState);
                this.setIfReplaceable(pos3.func_177982_a(2, 2, 0), this.trunkState);
                this.setIfReplaceable(pos3.func_177982_a(2, 3, 0), this.trunkState);
                for (int ix = -1; ix <= 1; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos3.func_177982_a(ix + 4, 1, iz), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos3.func_177982_a(6, 1, 0), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(4, 1, -2), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(4, 1, 2), this.leavesState);
                for (int ix = -1; ix <= 0; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos3.func_177982_a(ix + 3, 3, iz), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos3.func_177982_a(4, 3, 0), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(1, 3, 0), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(2, 4, 0), this.leavesState);
                final BlockPos pos4 = pos2.func_177982_a(1, 0, 0);
                this.setIfReplaceable(pos4.func_177982_a(0, 0, -1), logyState);
                this.setIfReplaceable(pos4.func_177982_a(0, 1, -2), logyState);
                this.setIfReplaceable(pos4.func_177982_a(0, 1, -3), logzState);
                this.setIfReplaceable(pos4.func_177982_a(0, 1, -4), logzState);
                this.setIfReplaceable(pos4.func_177982_a(0, 2, -2), this.trunkState);
                this.setIfReplaceable(pos4.func_177982_a(0, 3, -2), this.trunkState);
                for (int ix = -1; ix <= 1; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        // For the Z arms the loop variables swap roles, ix driving z and iz
                        // driving x, so the same pad pattern is rotated onto the Z axis.
                        this.setIfReplaceable(pos4.func_177982_a(iz, 1, ix - 4), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos4.func_177982_a(0, 1, -6), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(-2, 1, -4), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(2, 1, -4), this.leavesState);
                for (int ix = -1; ix <= 0; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos4.func_177982_a(iz, 3, ix - 2), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos4.func_177982_a(0, 3, -4), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(0, 3, -1), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(0, 4, -2), this.leavesState);
                final BlockPos pos5 = pos2.func_177982_a(0, 0, 1);
                this.setIfReplaceable(pos5.func_177982_a(0, 0, 1), logyState);
                this.setIfReplaceable(pos5.func_177982_a(0, 1, 2), logyState);
                this.setIfReplaceable(pos5.func_177982_a(0, 1, 3), logzState);
                this.setIfReplaceable(pos5.func_177982_a(0, 1, 4), logzState);
                this.setIfReplaceable(pos5.func_177982_a(0, 2, 2), this.trunkState);
                this.setIfReplaceable(pos5.func_177982_a(0, 3, 2), this.trunkState);
                for (int ix = -1; ix <= 1; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos5.func_177982_a(iz, 1, ix + 4), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos5.func_177982_a(0, 1, 6), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(-2, 1, 4), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(2, 1, 4), this.leavesState);
                for (int ix = -1; ix <= 0; ++ix) {
                    for (int iz = -1; iz <= 1; ++iz) {
                        this.setIfReplaceable(pos5.func_177982_a(iz, 3, ix + 3), this.leavesState);
                    }
                }
                this.setIfReplaceable(pos5.func_177982_a(0, 3, 4), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(0, 3, 1), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(0, 4, 2), this.leavesState);
                // Three decoration blocks per arm sit at origin level, directly under the edges of
                // that arm's leaf pad, for example (-4,0,1), (-5,0,0) and (-4,0,-1) under the pad
                // centred at (-4,1,0).
                if (this.decorState != null) {
                    this.setIfReplaceable(pos2.func_177982_a(-4, 0, 1), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(-5, 0, 0), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(-4, 0, -1), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(5, 0, 0), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(6, 0, 1), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(5, 0, 2), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(-1, 0, 5), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(0, 0, 6), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(1, 0, 5), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(0, 0, -4), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(1, 0, -5), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(2, 0, -4), this.decorState);
                }
            }
            else
            {
                // Short arms: a stub and one block above it at each corner, with four leaves in a
                // plus around the upper block and one leaf on top.
                this.setIfReplaceable(pos2.func_177982_a(-1, 0, 0), logyState);
                this.setIfReplaceable(pos2.func_177982_a(-1, 1, 0), this.trunkState);
                this.setIfReplaceable(pos2.func_177982_a(-2, 1, 0), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-1, 1, -1), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-1, 1, 1), this.leavesState);
                this.setIfReplaceable(pos2.func_177982_a(-1, 2, 0), this.leavesState);
                final BlockPos pos3 = pos2.func_177982_a(1, 0, 1);
                this.setIfReplaceable(pos3.func_177982_a(1, 0, 0), logyState);
                this.setIfReplaceable(pos3.func_177982_a(1, 1, 0), logyState);
                this.setIfReplaceable(pos3.func_177982_a(2, 1, 0), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(1, 1, -1), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(1, 1, 1), this.leavesState);
                this.setIfReplaceable(pos3.func_177982_a(1, 2, 0), this.leavesState);
                final BlockPos pos4 = pos2.func_177982_a(1, 0, 0);
                this.setIfReplaceable(pos4.func_177982_a(0, 0, -1), logyState);
                this.setIfReplaceable(pos4.func_177982_a(0, 1, -1), logyState);
                this.setIfReplaceable(pos4.func_177982_a(0, 1, -2), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(-1, 1, -1), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(1, 1, -1), this.leavesState);
                this.setIfReplaceable(pos4.func_177982_a(0, 2, -1), this.leavesState);
                final BlockPos pos5 = pos2.func_177982_a(0, 0, 1);
                this.setIfReplaceable(pos5.func_177982_a(0, 0, 1), logyState);
                this.setIfReplaceable(pos5.func_177982_a(0, 1, 1), logyState);
                this.setIfReplaceable(pos5.func_177982_a(0, 1, 2), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(-1, 1, 1), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(1, 1, 1), this.leavesState);
                this.setIfReplaceable(pos5.func_177982_a(0, 2, 1), this.leavesState);
                // One decoration block per short arm, at origin level beside its stub.
                if (this.decorState != null) {
                    this.setIfReplaceable(pos2.func_177982_a(-1, 0, 1), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(2, 0, 0), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(1, 0, 2), this.decorState);
                    this.setIfReplaceable(pos2.func_177982_a(0, 0, -1), this.decorState);
                }
            }
            return true;
        }
        // Variant 2 only places a leaf crown around origin; its trunk comes from the shared trunk
        // loop after this chain, which ends just under origin.
        if (this.variant == 2)
        {
            // Main 5x5 leaf layer at origin height; the additions below put single leaves above,
            // below and just past its edges.
            for (int ix = -2; ix <= 2; ++ix) {
                for (int iz = -2; iz <= 2; ++iz) {
                    this.setIfReplaceable(origin.func_177982_a(ix, 0, iz), this.leavesState);
                }
            }
            this.setIfReplaceable(origin.func_177982_a(1, 1, 1), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(1, 1, -1), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-1, 1, 1), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-1, 1, -1), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(2, -1, 2), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(2, -1, -2), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-2, -1, 2), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-2, -1, -2), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, 1, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, 2, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(3, 0, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-3, 0, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, 0, 3), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, 0, -3), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(2, 1, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-2, 1, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(2, -1, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(-2, -1, 0), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, 1, 2), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, 1, -2), this.leavesState);
            this.setIfReplaceable(origin.func_177982_a(0, -1, 2), this.leavesState);
            // Decoration blocks go one level under origin, next to the centre column.
            if (this.decorState != null) {
                this.setIfReplaceable(origin.func_177982_a(1, -1, 0), this.decorState);
                this.setIfReplaceable(origin.func_177982_a(-1, -1, 0), this.decorState);
                this.setIfReplaceable(origin.func_177982_a(0, -1, 1), this.decorState);
                this.setIfReplaceable(origin.func_177982_a(0, -1, -1), this.decorState);
            }
        }
        else
        {
            if (this.variant == 99) {
                // Crown at the top: leaf blobs two below origin, one below and at origin, with
                // radii 5, 4 and 3, so it narrows upward.
                this.placeLeafLayers(origin, 2);
                // Tiers start 2 to 5 blocks under the top and step down by 2 to 5 blocks each
                // time. They stop once they reach half the tree height above the base.
                int lasty = leavesY - 2 - RandomHolder.rand.nextInt(4);
                // For example y 64 and leavesY 84 give a cut-off at 74, so tiers start between 78
                // and 81 and continue while lasty is above 74.
                while (lasty > y + (leavesY - y) / 2) {
                    // Each tier points its branch in a random direction from 0 up to a full turn.
                    final float angle = RandomHolder.rand.nextFloat() * 6.2831855f;
                    int ix = x + (int)(0.5f + MathHelper.func_76134_b(angle) * 4.0f);
                    int iz = z + (int)(0.5f + MathHelper.func_76126_a(angle) * 4.0f);
                    for (int l = 0; l < 5; ++l) {
                        // The branch is five blocks stepping out along the angle and rising from
                        // lasty - 3 to lasty - 1; at angle 0 it runs from x+1 to x+5 at z+1, and
                        // the last point becomes the centre of the tier's leaves.
                        ix = x + (int)(1.5f + MathHelper.func_76134_b(angle) * l);
                        iz = z + (int)(1.5f + MathHelper.func_76126_a(angle) * l);
                        this.setIfReplaceable(tmpPos.func_181079_c(ix, lasty - 3 + l / 2, iz), this.trunkState);
                    }
                    // Leaf circles run from one or two blocks under lasty up to lasty with radius
                    // 1 - (k1 - lasty): radius 1 at lasty, 2 one below, 3 two below.
                    int i1 = 1 + RandomHolder.rand.nextInt(2);
                    final int j1 = lasty;
                    for (int k1 = lasty - i1; k1 <= j1; ++k1) {
                        final int l2 = k1 - j1;
                        this.placeLeafCircle(tmpPos.func_181079_c(ix, k1, iz), 1 - l2);
                    }
                    lasty -= 2 + RandomHolder.rand.nextInt(4);
                }
                // 2x2 trunk
                for (int ix2 = leavesY - y - 1; ix2 >= -2; --ix2) {
                    final BlockPos blockpos3 = pos.func_177981_b(ix2);
                    if (this.isReplaceable(blockpos3)) {
                        this.setIfReplaceable(blockpos3, this.trunkState);
                        if (this.generateVines && ix2 > 0) {
                            this.placeVineRandomly(RandomHolder.rand, blockpos3.func_177976_e(), VineBlock.field_176278_M);
                            this.placeVineRandomly(RandomHolder.rand, blockpos3.func_177978_c(), VineBlock.field_176279_N);
                        }
                    }
                    final BlockPos blockpos4 = blockpos3.func_177974_f();
                    if (this.isReplaceable(blockpos4)) {
                        this.setIfReplaceable(blockpos4, this.trunkState);
                        if (this.generateVines && ix2 > 0) {
                            this.placeVineRandomly(RandomHolder.rand, blockpos4.func_177974_f(), VineBlock.field_176280_O);
                            this.placeVineRandomly(RandomHolder.rand, blockpos4.func_177978_c(), VineBlock.field_176279_N);
                        }
                    }
                    final BlockPos blockpos5 = blockpos3.func_177968_d().func_177974_f();
                    if (this.isReplaceable(blockpos5)) {
                        this.setIfReplaceable(blockpos5, this.trunkState);
                        if (this.generateVines && ix2 > 0) {
                            this.placeVineRandomly(RandomHolder.rand, blockpos5.func_177974_f(), VineBlock.field_176280_O);
                            this.placeVineRandomly(RandomHolder.rand, blockpos5.func_177968_d(), VineBlock.field_176273_b);
                        }
                    }
                    final BlockPos blockpos6 = blockpos3.func_177968_d();
                    if (this.isReplaceable(blockpos6)) {
                        this.setIfReplaceable(blockpos6, this.trunkState);
                        if (this.generateVines && ix2 > 0) {
                            this.placeVineRandomly(RandomHolder.rand, blockpos6.func_177976_e(), VineBlock.field_176278_M);
                            this.placeVineRandomly(RandomHolder.rand, blockpos6.func_177968_d(), VineBlock.field_176273_b);
                        }
                    }
                }
                // Returns before the shared single trunk and vine code, so variant 99 uses only
                // the vines placed above.
                return true;
            }
            // Variant 98 leans the trunk: from l3 (1 to 4 blocks below the top) it shifts one
            // block sideways per level for i3 steps (1 to 3). For example h 8, l3 6 and i3 2 put
            // the top two blocks one and two blocks off.
            if (this.variant == 98) {
                final Direction direction = Direction.Plane.HORIZONTAL.func_179518_a(RandomHolder.rand);
                int l3 = h - RandomHolder.rand.nextInt(4) - 1;
                int i3 = 3 - RandomHolder.rand.nextInt(3);
                int j3 = x;
                int k2 = z;
                int i4 = 0;
                for (int j4 = 0; j4 < h; ++j4) {
                    final int k3 = y + j4;
                    if (j4 >= l3 && i3 > 0) {
                        j3 += direction.func_82601_c();
                        k2 += direction.func_82599_e();
                        --i3;
                    }
                    final BlockPos blockpos4 = new BlockPos(j3, k3, k2);
                    this.reader.func_180495_p(blockpos4);
                    if (this.isReplaceable(blockpos4)) {
                        this.setIfReplaceable(blockpos4, this.trunkState);
                        // i4 keeps the height of the last trunk block placed; if none was placed
                        // it stays 0 and the canopy below is centred at height 0.
                        i4 = k3;
                    }
                }
                final BlockPos blockpos5 = new BlockPos(j3, i4, k2);
                // Canopy is a 7x7 layer without its four corners at the trunk top, then a 3x3
                // layer above with one extra leaf two blocks out on each side.
                for (int l4 = -3; l4 <= 3; ++l4) {
                    for (int k3 = -3; k3 <= 3; ++k3) {
                        if (Math.abs(l4) != 3 || Math.abs(k3) != 3) {
                            this.setIfReplaceable(blockpos5.func_177982_a(l4, 0, k3), this.leavesState);
                        }
                    }
                }
                final BlockPos blockpos6 = blockpos5.func_177984_a();
                for (int l5 = -1; l5 <= 1; ++l5) {
                    for (int i5 = -1; i5 <= 1; ++i5) {
                        this.setIfReplaceable(blockpos6.func_177982_a(l5, 0, i5), this.leavesState);
                    }
                }
                this.setIfReplaceable(blockpos6.func_177965_g(2), this.leavesState);
                this.setIfReplaceable(blockpos6.func_177985_f(2), this.leavesState);
                this.setIfReplaceable(blockpos6.func_177970_e(2), this.leavesState);
                this.setIfReplaceable(blockpos6.func_177964_d(2), this.leavesState);
                int j5 = x;
                int k5 = z;
                // A second branch grows only if a second random direction differs from the first;
                // it starts over the base column at one or two levels under l3 and runs 1 to 3
                // steps, where steps with k7 below 1 use up length without placing anything.
                final Direction direction2 = Direction.Plane.HORIZONTAL.func_179518_a(RandomHolder.rand);
                if (direction2 != direction) {
                    final int j6 = l3 - RandomHolder.rand.nextInt(2) - 1;
                    int k6 = 1 + RandomHolder.rand.nextInt(3);
                    i4 = 0;
                    for (int k7 = j6; k7 < h && k6 > 0; --k6, ++k7) {
                        if (k7 >= 1) {
                            final int l7 = y + k7;
                            j5 += direction2.func_82601_c();
                            k5 += direction2.func_82599_e();
                            final BlockPos blockpos7 = new BlockPos(j5, l7, k5);
                            this.reader.func_180495_p(blockpos7);
                            if (this.isReplaceable(blockpos7)) {
                                this.setIfReplaceable(blockpos7, this.trunkState);
                                i4 = l7;
                            }
                        }
                    }
                    // The branch gets a 5x5 layer without corners and a 3x3 layer above it only if
                    // at least one branch block was placed.
                    if (i4 > 0) {
                        final BlockPos blockpos8 = new BlockPos(j5, i4, k5);
                        for (int l7 = -2; l7 <= 2; ++l7) {
                            for (int i6 = -2; i6 <= 2; ++i6) {
                                if (Math.abs(l7) != 2 || Math.abs(i6) != 2) {
                                    this.setIfReplaceable(blockpos8.func_177982_a(l7, 0, i6), this.leavesState);
                                }
                            }
                        }
                        final BlockPos blockpos9 = blockpos8.func_177984_a();
                        for (int i7 = -1; i7 <= 1; ++i7) {
                            for (int j7 = -1; j7 <= 1; ++j7) {
                                this.setIfReplaceable(blockpos9.func_177982_a(i7, 0, j7), this.leavesState);
                            }
                        }
                    }
                }
                return true;
            }
            // Variant 97 builds a large tree from many paths traced by EntityHelper.traceBlockPath
            // through spot, a WorldContext over the same cache; each call returns a Vector3 whose
            // coordinates serve as a branch end for leaves or chains.
            if (this.variant == 97) {
                List<Vector3> branches = null;
                final WorldContext spot = new WorldContext(this.reader);
                if (this.trackBranches) {
                    branches = new ArrayList<>();
                }
                // The chain blocks are a top slab state and the default fence state, used for both
                // the posts and the crossbar.
                final BlockState slab1State = (BlockState)Blocks.field_196622_bq.func_176223_P().func_206870_a(SlabBlock.field_196505_a, SlabType.TOP);
                final BlockState fenceState = Blocks.field_180407_aO.func_176223_P();
                final BlockState postState = fenceState;
                final boolean hasCanopy = this.leavesState != null && !EntityHelper.isAir(this.leavesState);
                // leafBaseRadius is treeW / 4 and trunkHeight grows by 0.4 times it only when
                // treeW exceeds 4; for treeW 8 that gives radius 2, trunkHeight 1.8 and bDis 144.
                final float leafBaseRadius = this.treeW / 4.0f;
                final float baseRadius = leafBaseRadius / 2.0f;
                float trunkHeight = 1.0f;
                if (leafBaseRadius > 1.0f) {
                    trunkHeight += leafBaseRadius * 0.4f;
                }
                final float branchHeight = h * 0.7f;
                // The trunk fills treeW by treeW columns up to 70% of h, and a logyState cap goes
                // one block above that; for h 20, rows 0 to 13 are filled and the cap lands at y +
                // 15.
                for (int i7 = 0; i7 < this.treeW; ++i7) {
                    for (int j7 = 0; j7 < this.treeW; ++j7) {
                        for (int i8 = 0; i8 < branchHeight; ++i8) {
                            this.setIfReplaceable(tmpPos.func_181079_c(x + i7, y + i8, z + j7), this.trunkState);
                        }
                        this.setIfReplaceable(tmpPos.func_189532_c((double)(x + i7), y + branchHeight + 1.0f, (double)(z + j7)), logyState);
                    }
                }
                final double bTreeX = x + this.treeW / 2.0;
                final double bTreeZ = z + this.treeW / 2.0;
                final float bDis = this.treeW * 10.0f * trunkHeight;
                final float bVarH = this.treeW * 3.0f;
                final float bMinH = h * 0.25f;
                final float bTscatter = h * 0.1f;
                // Nine passes of large branches: nscale falls from 0.6 to 0, so nscale2 rises from
                // 0.264 to 0.66 and later passes reach further with bDis * nscale2; each pass
                // starts at 40% of treeH plus nscale above the base.
                for (int i7 = 8; i7 >= 0; --i7) {
                    final float nscale = i7 / 8.0f * 0.6f;
                    final float nscale2 = 0.66f * (1.0f - nscale);
                    final float nscale3 = 1.0f - nscale;
                    final float brr = 0.0f;
                    final double by = y + (this.treeH * 0.4f + nscale);
                    final double bx = bTreeX;
                    final double bz = bTreeZ;
                    // (int)(trunkHeight * 6) + 1 branches per pass; with trunkHeight 1.8 that is
                    // 11, and with a canopy each gets 8 twigs, so 9 * 11 * 8 = 792 twigs in all.
                    for (int i8 = (int)(trunkHeight * 6.0f); i8 >= 0; --i8) {
                        Vector3 bn = EntityHelper.traceBlockPath(spot, logyState, null, 2, bx, (double)(by + RandomHolder.rand.nextInt(4)), bz, nscale2 * 0.5f, nscale2 * 1.5f, bDis * nscale2, 0.15f, 0.25f, bMinH / nscale2, fr, brr, leafBaseRadius);
                        if (hasCanopy) {
                            for (int k8 = 7; k8 >= 0; --k8) {
                                final Vector3 bn2 = EntityHelper.traceBlockPath(spot, logyState, null, 2, bn.x, bn.y, bn.z, 0.7f, 1.3f, bVarH, 0.1f, 0.15f, bTscatter, 0.0f, 0.0f, 0.0f);
                                // Each twig end gets three stacked leaf balls whose size starts at
                                // 3, 5 or 7 and shrinks by 0.8 each level, for example 7, 5, 4.
                                int bleaf = 3 + RandomHolder.rand.nextInt(3) * 2;
                                for (int k9 = 0; k9 < 3; ++k9) {
                                    tmpPos.func_189532_c(bn2.x, bn2.y + k9, bn2.z);
                                    EntityHelper.placeLeafBall(this.reader.world, this.reader, tmpPos, this.leavesState, bleaf);
                                    bleaf = (int)(bleaf * 0.8f);
                                }
                                // Twig ends are only collected when trackBranches is true;
                                // branches stays null otherwise.
                                if (this.trackBranches) {
                                    branches.add(bn2);
                                }
                            }
                        }
                    }
                }
                final float tscatter = 0.0f;
                final double by = y + this.treeH * 0.3f;
                final double bx = bTreeX;
                final double bz = bTreeZ;
                final float bVarH2 = this.treeW * 2.0f;
                // Lower, shorter branches start 30% of treeH above the base plus 0 to 8 blocks;
                // each gets two leaf balls of size 2 or 4, the second scaled by 0.66 (4 then 2).
                for (int i8 = (int)(trunkHeight * 16.0f); i8 >= 0; --i8) {
                    final Vector3 bn3 = EntityHelper.traceBlockPath(spot, logyState, null, 2, bx, (double)(by + RandomHolder.rand.nextInt(9)), bz, 0.9f, 1.1f, bVarH2, 0.3f, 0.6f, bMinH, fr, tscatter, baseRadius);
                    if (hasCanopy) {
                        int bleaf2 = 2 + RandomHolder.rand.nextInt(2) * 2;
                        for (int k10 = 0; k10 < 2; ++k10) {
                            tmpPos.func_189532_c(bn3.x, bn3.y + k10, bn3.z);
                            EntityHelper.placeLeafBall(this.reader.world, this.reader, tmpPos, this.leavesState, bleaf2);
                            bleaf2 = (int)(bleaf2 * 0.66f);
                        }
                    }
                }
                final double by2 = y + this.treeH * 0.5f;
                final double bx2 = bTreeX;
                final double bz2 = bTreeZ;
                final float bVarH3 = bVarH2 * 0.7f;
                final float bMinH2 = h * 0.7f;
                // 33 more paths are traced with mode 1 and negated parameters from half of treeH
                // above the base; their end points are not used and get no leaves.
                for (int i8 = 32; i8 >= 0; --i8) {
                    EntityHelper.traceBlockPath(spot, logyState, null, 1, bx2, (double)(by2 + RandomHolder.rand.nextInt(3)), bz2, 0.45f, 0.25f, bVarH3, -0.35f, -0.2f, -bMinH2, fr, tscatter, leafBaseRadius);
                }
                // fence chains hanging below selected branch ends
                if (this.trackBranches && branches != null && !branches.isEmpty()) {
                    for (int i8 = branches.size() - 1; i8 >= 0; --i8) {
                        final Vector3 bn4 = branches.get(i8);
                    }
                    int chainstep = 16;
                    int ynum = 5;
                    int minwidth = 100;
                    int chainwidth = chainstep;
                    // Ends whose spot four blocks below fails EntityHelper.checkSpawnClearance
                    // with height 5 and width 16 are dropped.
                    for (int i8 = branches.size() - 1; i8 >= 0; --i8) {
                        final Vector3 bn = branches.get(i8);
                        tmpPos.func_189532_c(bn.x, bn.y - 4.0, bn.z);
                        final boolean ok = EntityHelper.checkSpawnClearance(this.reader, this.reader.world, tmpPos, ynum, chainwidth, false);
                        if (!ok) {
                            branches.remove(i8);
                        }
                    }
                    // Surviving ends are thinned so that none lies within 10 blocks horizontally
                    // of another (squared distance under 100); the end met first in this reverse
                    // scan keeps its place and marks the closer ones with y -999, which the next
                    // loop removes.
                    for (int i8 = branches.size() - 1; i8 >= 0; --i8) {
                        final Vector3 bn = branches.get(i8);
                        if (bn.y != -999.0) {
                            for (int i9 = branches.size() - 1; i9 >= 0; --i9) {
                                final Vector3 bn2 = branches.get(i9);
                                if (bn2.y != -999.0 && bn != bn2) {
                                    final double dist = EntityHelper.distanceSq(bn.x, 0.0, bn.z, bn2.x, 0.0, bn2.z);
                                    if (dist < minwidth) {
                                        bn2.y = -999.0;
                                    }
                                }
                            }
                        }
                    }
                    for (int i8 = branches.size() - 1; i8 >= 0; --i8) {
                        if (branches.get(i8).y == -999.0) {
                            branches.remove(i8);
                        }
                    }
                    // Chain length is the depth to ground below the end plus 2; one time in four
                    // it is cut by 1 to 5, and a negative result skips the posts and puts the
                    // slabs above cy.
                    for (int i8 = branches.size() - 1; i8 >= 0; --i8) {
                        final Vector3 bn = branches.get(i8);
                        tmpPos.func_189532_c(bn.x, bn.y - 4.0, bn.z);
                        int maxchain = EntityHelper.getDepthToGround(spot, tmpPos);
                        maxchain += 2;
                        if (RandomHolder.rand.nextInt(4) == 0) {
                            maxchain -= 1 + RandomHolder.rand.nextInt(5);
                        }
                        final int cx = (int)bn.x;
                        final int cy = (int)bn.y - 1;
                        final int cz = (int)bn.z;
                        int bx3 = cx;
                        int bx4 = cx;
                        int bz3 = cz;
                        int bz4 = cz;
                        BlockState cState = null;
                        // A coin flip sets the chain along X or Z; the two post columns sit one
                        // block either side of the centre, and the centre block, when filled, gets
                        // the two fence connection properties for that axis.
                        if (RandomHolder.rand.nextInt(2) == 0) {
                            bx3 = cx - 1;
                            bx4 = cx + 1;
                            cState = (BlockState)((BlockState)fenceState.func_206870_a(FenceBlock.field_196411_b, true)).func_206870_a(FenceBlock.field_196414_y, true);
                        }
                        else {
                            bz3 = cz - 1;
                            bz4 = cz + 1;
                            cState = (BlockState)((BlockState)fenceState.func_206870_a(FenceBlock.field_196409_a, true)).func_206870_a(FenceBlock.field_196413_c, true);
                        }
                        // These writes go straight to the cache without the replaceable check,
                        // filling both post columns from cy - maxchain up to cy and the centre
                        // with the crossbar state at one level in six on average.
                        int l11 = maxchain;
                        while (l11 >= 0) {
                            tmpPos.func_181079_c(bx3, cy - l11, bz3);
                            this.reader.setBlockState(tmpPos, postState, 2);
                            tmpPos.func_181079_c(bx4, cy - l11, bz4);
                            this.reader.setBlockState(tmpPos, postState, 2);
                            if (RandomHolder.rand.nextInt(6) == 0) {
                                tmpPos.func_181079_c(cx, cy - l11, cz);
                                this.reader.setBlockState(tmpPos, cState, 2);
                            }
                            --l11;
                        }
                        // Three top slabs cap the bottom level of the chain, replacing the two
                        // lowest posts and the centre block.
                        tmpPos.func_181079_c(bx3, cy - maxchain, bz3);
                        this.reader.setBlockState(tmpPos, slab1State, 2);
                        tmpPos.func_181079_c(bx4, cy - maxchain, bz4);
                        this.reader.setBlockState(tmpPos, slab1State, 2);
                        tmpPos.func_181079_c(cx, cy - maxchain, cz);
                        this.reader.setBlockState(tmpPos, slab1State, 2);
                    }
                }
                return true;
            }
            // default canopy
            for (int ix = leavesY - 3; ix <= leavesY; ++ix) {
                final int i2 = ix - leavesY;
                final int j2 = 1 - i2 / 2;
                for (int k3 = x - j2; k3 <= x + j2; ++k3) {
                    final int l5 = Math.abs(k3 - x);
                    for (int i3 = z - j2; i3 <= z + j2; ++i3) {
                        final int j3 = Math.abs(i3 - z);
                        // Corner blocks of each layer are kept only on a coin flip and never in
                        // the top layer (i2 0), which rounds the canopy.
                        if (l5 != j2 || j3 != j2 || (RandomHolder.rand.nextInt(2) != 0 && i2 != 0)) {
                            final BlockPos blockpos2 = new BlockPos(k3, ix, i3);
                            if (this.setIfReplaceable(blockpos2, this.leavesState)) {
                                this.reader.setBlockState(blockpos2, this.leavesState, 2);
                                // Under a new leaf, a decoration block goes in the block below one
                                // time in four, if that block and the one below it are both air
                                // and the leaf sits above height 2.
                                if (this.decorState != null) {
                                    final BlockPos blockpos3 = new BlockPos(k3, ix - 1, i3);
                                    final BlockPos blockpos4 = new BlockPos(k3, ix - 2, i3);
                                    if (EntityHelper.isAir(this.reader, blockpos3) && EntityHelper.isAir(this.reader, blockpos4) && ix > 2 && RandomHolder.rand.nextInt(4) == 0) {
                                        this.reader.setBlockState(blockpos3, this.decorState, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared trunk for variant 2 and the default canopy: h - 1 down to 0 above the base, one
        // column; vines are tried on four sides at each level above the base where the trunk was
        // placed, each with a 2 in 3 chance if the side is air.
        for (int ix = leavesY - y - 1; ix >= 0; --ix) {
            if (this.setIfReplaceable(pos.func_177981_b(ix), this.trunkState) && this.generateVines && ix > 0) {
                if (RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(this.reader, pos.func_177982_a(-1, ix, 0))) {
                    this.placeVine(pos.func_177982_a(-1, ix, 0), VineBlock.field_176278_M);
                }
                if (RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(this.reader, pos.func_177982_a(1, ix, 0))) {
                    this.placeVine(pos.func_177982_a(1, ix, 0), VineBlock.field_176280_O);
                }
                if (RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(this.reader, pos.func_177982_a(0, ix, -1))) {
                    this.placeVine(pos.func_177982_a(0, ix, -1), VineBlock.field_176279_N);
                }
                if (RandomHolder.rand.nextInt(3) > 0 && EntityHelper.isAir(this.reader, pos.func_177982_a(0, ix, 1))) {
                    this.placeVine(pos.func_177982_a(0, ix, 1), VineBlock.field_176273_b);
                }
            }
        }
        if (this.generateVines) {
            for (int ix = leavesY - 3; ix <= leavesY; ++ix) {
                final int i2 = ix - leavesY;
                // Vine search layers are one block wider than the default canopy, half widths 3,
                // 3, 2 and 2, and only blocks carrying BlockTags.field_206952_E get vines on their
                // air sides, each side with a 1 in 4 chance.
                final int j2 = 2 - i2 / 2;
                for (int k3 = x - j2; k3 <= x + j2; ++k3) {
                    for (int i3 = z - j2; i3 <= z + j2; ++i3) {
                        tmpPos.func_181079_c(k3, ix, i3);
                        if (this.reader.func_180495_p(tmpPos).func_177230_c().func_203417_a((ITag)BlockTags.field_206952_E)) {
                            BlockPos blockpos3 = tmpPos.func_177976_e();
                            BlockPos blockpos4 = tmpPos.func_177974_f();
                            BlockPos blockpos5 = tmpPos.func_177978_c();
                            BlockPos blockpos6 = tmpPos.func_177968_d();
                            if (RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(this.reader, blockpos3)) {
                                this.placeVineColumn(blockpos3, VineBlock.field_176278_M);
                            }
                            if (RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(this.reader, blockpos4)) {
                                this.placeVineColumn(blockpos4, VineBlock.field_176280_O);
                            }
                            if (RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(this.reader, blockpos5)) {
                                this.placeVineColumn(blockpos5, VineBlock.field_176279_N);
                            }
                            if (RandomHolder.rand.nextInt(4) == 0 && EntityHelper.isAir(this.reader, blockpos6)) {
                                this.placeVineColumn(blockpos6, VineBlock.field_176273_b);
                            }
                        }
                    }
                }
            }
            // leavesY - treeH equals the base height plus the jitter, so cocoa is tried one time
            // in five when that sum exceeds 3.
            if (RandomHolder.rand.nextInt(5) == 0 && leavesY - this.treeH > 3) {
                for (int i4 = 0; i4 < 2; ++i4) {
                    for (final Direction direction3 : Direction.Plane.HORIZONTAL) {
                        if (RandomHolder.rand.nextInt(3) == 0) {
                            final Direction direction4 = direction3.func_176734_d();
                            // Two levels, h - 5 and h - 4 above the base; for each horizontal
                            // direction, a 1 in 3 chance puts a cocoa of age 0 to 2 at the trunk
                            // neighbour given by that direction's func_176734_d, with the
                            // direction itself as its side property.
                            this.placeCocoa(RandomHolder.rand.nextInt(3), pos.func_177982_a(direction4.func_82601_c(), leavesY - y - 5 + i4, direction4.func_82599_e()), direction3);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Writes directly into the cache without a replaceable check, setting
     * CocoaBlock.field_176501_a to age and HorizontalBlock.field_185512_D to side.
     */
    private void placeCocoa(final int age, final BlockPos pos, final Direction side) {
        this.reader.setBlockState(pos, (BlockState)((BlockState)Blocks.field_150375_by.func_176223_P().func_206870_a(CocoaBlock.field_176501_a, age)).func_206870_a(HorizontalBlock.field_185512_D, side), 2);
    }

    /**
     * Writes the default vine state with the given face property set to true, replacing whatever
     * is at pos; callers check for air first.
     */
    private void placeVine(final BlockPos pos, final BooleanProperty property) {
        this.reader.setBlockState(pos, (BlockState)Blocks.field_150395_bd.func_176223_P().func_206870_a(property, true), 2);
    }

    /**
     * Places at most five vines: one at pos, then up to four more below while the blocks stay air.
     */
    private void placeVineColumn(BlockPos pos, final BooleanProperty property) {
        this.placeVine(pos, property);
        int l = 4;
        for (BlockPos pos2 = pos.func_177977_b(); EntityHelper.isAir(this.reader, pos2) && l > 0; pos2 = pos2.func_177977_b(), --l) {
            this.placeVine(pos2, property);
        }
    }

    /**
     * Places a vine one time out of three on average in a 2 in 3 roll, and only into air.
     */
    private void placeVineRandomly(final Random rand, final BlockPos pos, final BooleanProperty property) {
        if (rand.nextInt(3) > 0 && EntityHelper.isAir(this.reader, pos)) {
            this.placeVine(pos, property);
        }
    }

    /**
     * The return value means a block was written; the shared trunk loop and the default canopy use
     * it to decide whether to add vines or decoration there. A null state writes nothing.
     */
    private boolean setIfReplaceable(final BlockPos pos, final BlockState state) {
        if (state == null) {
            return false;
        }
        if (this.isReplaceable(this.reader.func_180495_p(pos))) {
            this.reader.setBlockState(pos, state, 2);
            return true;
        }
        return false;
    }

    /**
     * With checkTags set, blocks with BlockTags.field_200031_h from this mod's domain count as
     * replaceable before falling back to EntityHelper.isReplaceableState.
     */
    private boolean isReplaceable(final BlockState state)
    {
        final Block block = state.func_177230_c();
        if (this.checkTags && block.func_203417_a((ITag)BlockTags.field_200031_h) && EntityHelper.getDomain(block).equals(RandomHolder.modId)) {
            return true;
        }
        return EntityHelper.isReplaceableState(state);
    }

    private boolean isReplaceable(final BlockPos pos)
    {
        final BlockState state = this.reader.func_180495_p(pos);
        return this.isReplaceable(state);
    }

    /**
     * Covers the union of four discs of the given radius centred on (0,0), (1,0), (0,1) and (1,1),
     * a round patch around a 2x2 centre; radius 1 gives 12 blocks, the 2x2 plus two neighbours on
     * each side.
     */
    protected void placeLeafBlob(final BlockPos pos, final int radius) {
        final int rr = radius * radius;
        for (int x = -radius; x <= radius + 1; ++x) {
            for (int z = -radius; z <= radius + 1; ++z) {
                final int x2 = x - 1;
                final int z2 = z - 1;
                if (x * x + z * z <= rr || x2 * x2 + z2 * z2 <= rr || x * x + z2 * z2 <= rr || x2 * x2 + z * z <= rr) {
                    this.setIfReplaceable(pos.func_177982_a(x, 0, z), this.leavesState);
                }
            }
        }
    }

    /**
     * A filled disc of leaves in one layer: radius 0 gives one block, radius 1 a plus of five, and
     * a negative radius places nothing.
     */
    protected void placeLeafCircle(final BlockPos pos, final int radius) {
        final int rr = radius * radius;
        for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
                if (x * x + z * z <= rr) {
                    this.setIfReplaceable(pos.func_177982_a(x, 0, z), this.leavesState);
                }
            }
        }
    }

    /**
     * Stacks three blobs from two below pos up to pos with radii radius + 3, radius + 2 and radius
     * + 1, so the layers narrow upward.
     */
    private void placeLeafLayers(final BlockPos pos, final int radius) {
        for (int z = -2; z <= 0; ++z) {
            this.placeLeafBlob(pos.func_177981_b(z), radius + 1 - z);
        }
    }
}
