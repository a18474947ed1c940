package soltenex;
import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockGravel;
import net.minecraft.block.BlockSand;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.IPlantable;

// Helper methods for entities, blocks, block drops, dimensions and distances.
public final class EntityHelper
{
    // Fills a size x size square around origin and rounds it off with bulges on all four sides.
    public static void fillSquarePattern(WorldContext ctx, byte id, BlockPos origin, int size) {
        // A negative id places nothing.
        if (id < 0) return;
        int ox = origin.func_177958_n(), oy = origin.func_177956_o(), oz = origin.func_177952_p();
        // The offset uses |size|/2, but the loops run only for a positive size, so zero or a
        // negative size places no blocks.
        int fx = ox - Math.abs(size) / 2, fz = oz - Math.abs(size) / 2;
        BlockPos.MutableBlockPos mpb = new BlockPos.MutableBlockPos(0, 0, 0);
        boolean oddSize = (size % 2) != 0;
        for (int x = 0; x < size; ++x)
            for (int z = 0; z < size; ++z)
                ctx.placeBlock(id, mpb.func_181079_c(fx + x, oy, fz + z));
        // Bulge depth per column x grows by remaining/half, with remaining counting down from
        // half. For size 6 (half 3) the sums are 1, 1.67, 2, so the depths are 1, 1, 2.
        int half = size / 2, remaining = half; float avg = half, bulge = 0;
        int last = size - 1;
        for (int x = 0; x < half; ++x) {
            bulge += remaining / avg; remaining--;
            int depth = (int)bulge;
            for (int z = 0; z < depth; ++z) {
                ctx.placeBlock(id, mpb.func_181079_c(fx + x, oy, fz + z - depth));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - x, oy, fz + z - depth));
                ctx.placeBlock(id, mpb.func_181079_c(fx + x, oy, fz + last - z + depth));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - x, oy, fz + last - z + depth));
                // These four lines mirror the two lines above onto the west and east sides, so all
                // four sides get the same bulge.
                ctx.placeBlock(id, mpb.func_181079_c(fx + z - depth, oy, fz + x));
                ctx.placeBlock(id, mpb.func_181079_c(fx + z - depth, oy, fz + last - x));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - z + depth, oy, fz + x));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - z + depth, oy, fz + last - x));
                // An odd size has a middle column that no x mirror reaches, so it is filled
                // separately out to the current depth.
                if (oddSize) {
                    ctx.placeBlock(id, mpb.func_181079_c(fx + half, oy, fz + -depth));
                    ctx.placeBlock(id, mpb.func_181079_c(fx + half, oy, fz + last + depth));
                    ctx.placeBlock(id, mpb.func_181079_c(fx + -depth, oy, fz + half));
                    ctx.placeBlock(id, mpb.func_181079_c(fx + last + depth, oy, fz + half));
                }
            }
        }
    }

    /**
     * Returns true for plants that are neither IPlantable nor SustainingBlock, whatever the soil
     * is.
     */
    public static boolean canPlantSurvive(IBlockState plantingState, IBlockState soilState, IBlockAccess world, BlockPos soilPos) {
        if (plantingState.func_177230_c() instanceof IPlantable) {
            // Let the soil block decide whether it can sustain the plant.
            IPlantable plantable = (IPlantable)(plantingState.func_177230_c());
            return soilState.func_177230_c().canSustainPlant(soilState, world, soilPos, EnumFacing.UP, plantable);
        } else if (plantingState.func_177230_c() instanceof SustainingBlock) {
            // A sustaining block needs another one with metadata 0, or sand, gravel or dirt below it.
            Block soilBlock = soilState.func_177230_c();
            if (soilBlock instanceof SustainingBlock) return soilBlock.func_176201_c(soilState) == 0;
            else return (soilBlock instanceof BlockSand || soilBlock instanceof BlockGravel || soilBlock instanceof BlockDirt);
        }
        return true; // Otherwise accept as it is
    }

    // Public API
    public static void decorateSurface(World world, BlockPos pos, int y, int maxMegaTreeHeight, MegaTreeGenerator megaTreeGen) {
        decorateSurface(new WorldContext(world, pos), pos, y, maxMegaTreeHeight, megaTreeGen);
    }

    public static void decorateSurface(WorldContext ctx, BlockPos pos, int y, int maxMegaTreeHeight, MegaTreeGenerator megaTreeGen) {
        int seaLevel = getSeaLevel(ctx.world);

        // Rounds down to the chunk's corner (multiples of 16). Only x and z offsets 1..13 are
        // tried, which keeps the edge columns free.
        int cX = (pos.func_177958_n() >> 4) << 4, cZ = (pos.func_177952_p() >> 4) << 4;
        // A higher maximum tree height means better odds per column. Height 100 gives (156/1.5) =
        // 104, so 1 in 104; results of 1 or less become 2.
        int odds = (int)((256 - maxMegaTreeHeight) / 1.5f);
        if (odds <= 1) odds = 2;
        for (int x = 1; x < 14; ++x)
            for (int z = 1; z < 14; ++z)
                if (RandomHolder.rand.nextInt(odds) == 0) for (int aY = y; aY >= seaLevel && aY >= 1; --aY)
                    if (BlockRegistry.isMarked(ctx.func_180495_p(RandomHolder.mPos.func_181079_c(cX + x, aY - 1, cZ + z)).func_177230_c()))
                        { megaTreeGen.generate(ctx, new BlockPos(cX + x, aY, cZ + z)); break; }
    }

    public static boolean isSolidAt(Entity entity, BlockPos pos) {
        IBlockAccess land = toBlockAccessOrDefault(entity, entity.field_70170_p);
        return isSolidAt(land, land.func_180495_p(pos), pos);
    }

    public static boolean isSolidAt(Entity entity, IBlockState state, BlockPos pos) {
        return isSolidAt(toBlockAccessOrDefault(entity, entity.field_70170_p), state, pos);
    }

    /**
     * land and pos are not used; the result depends only on the state.
     */
    public static boolean isSolidAt(IBlockAccess land, IBlockState state, BlockPos pos) {
        return (state.func_185917_h() && state.func_191058_s());
    }

    public static boolean isSolidAt(IBlockState state) {
        return state.func_191058_s();
    }

    public static boolean canSpreadTo(Entity entity, BlockPos pos) {
        IBlockAccess land = toBlockAccessOrDefault(entity, entity.field_70170_p);
        return canSpreadTo(land, land.func_180495_p(pos), pos);
    }

    public static boolean canSpreadTo(Entity entity, IBlockState state, BlockPos pos) {
        return canSpreadTo(toBlockAccessOrDefault(entity, entity.field_70170_p), state, pos);
    }

    public static boolean canSpreadTo(IBlockAccess land, IBlockState state, BlockPos pos) {
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();
        // Rejects lava, fire material and fire blocks, and requires the state to be replaceable by
        // ModConfig.spreadable.
        return (material != Material.field_151587_i && material != Material.field_151581_o && !(block instanceof BlockFire) && state.func_189884_a(ModConfig.spreadable));
    }

    // Forwarders for dropBlockLoot
    public static void dropBlockLoot(World world, IBlockState state, BlockPos pos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(null, world, state, pos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(null, world, state, serverPos, clientPos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune, boolean if_silktouch) {
        dropBlockLoot(null, world, state, serverPos, clientPos, tool, harvestersFortune, if_silktouch);
    }

    public static void dropBlockLoot(EntityPlayer player, World world, IBlockState state, BlockPos pos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(player, world, state, pos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(EntityPlayer player, World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(player, world, state, serverPos, clientPos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(EntityPlayer user, World world, IBlockState state, BlockPos serverPos, ItemStack tool, int harvestersFortune, boolean if_silktouch) {
        dropBlockLoot(user, world, state, serverPos, serverPos, tool, harvestersFortune, if_silktouch);
    }

    /**
     * Runs only on a WorldServer; on any other world nothing drops. A null user is replaced by
     * ModConfig.getDefaultPlayer(), so the harvest branch below is skipped only if that also
     * returns null.
     */
    public static void dropBlockLoot(EntityPlayer user, World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune, boolean if_silktouch) {
        if (!(world instanceof WorldServer)) return;
        if (user == null) user = ModConfig.getDefaultPlayer();
        // Drops appear at the centre of clientPos, while block lookups use serverPos.
        double dropX = clientPos.func_177958_n() + 0.5, dropY = clientPos.func_177956_o() + 0.5, dropZ = clientPos.func_177952_p() + 0.5;
        final WorldServer worldServer = (WorldServer)world;
        final Random rand = RandomHolder.rand;

        Block block = state.func_177230_c();
        if (block instanceof BlockContainer) {
            // Containers drop only their own item.
            ItemStack dropStack = block.func_185473_a(world, serverPos, state);
            // With forceStacking set, the container item is only queued; spawning the queue is
            // left to whoever set the flag, as at the end of this method.
            if (PendingDrop.forceStacking) {
                PendingDrop.manager.queueDrop(dropStack, dropX, dropY, dropZ);
            } else {
                EntityItem dropEntity = new EntityItem(world, dropX, dropY, dropZ, dropStack);
                dropEntity.func_174869_p();
                EntitySpawnUtil.spawnEntity(dropEntity);
            }
            return;
        }

        int originalFortuneLevel = harvestersFortune;
        if (!if_silktouch) {
            // Crops and growables get one extra fortune level unless silk touch is on, so fortune
            // 0 becomes 1.
            if (block instanceof BlockCrops || block instanceof IGrowable) {
                originalFortuneLevel = harvestersFortune+1;
                isMature(world, serverPos, state); // result is not used
            }
        }
        // Drop passes: 1 plus a random 0..fortune. With fortune 2 that gives 1 to 3 harvest
        // passes; with fortune 0 or less it is always 1.
        int repeats = 1 + (originalFortuneLevel > 0 ? rand.nextInt(1+originalFortuneLevel) : 0);

        List<ItemStack> dropList = block.getDrops(world, serverPos, state, originalFortuneLevel);
        if (user != null) {
            // Items spawned while harvesting are taken out of the world and queued instead.
            Callbacks.EntityCollector ec = new Callbacks.EntityCollector<Entity>() {
                @Override
                public void collect(Entity entity) {
                    if (entity instanceof EntityItem) {
                        ItemStack es = ((EntityItem)entity).func_92059_d();
                        if (!es.func_190926_b()) {
                            PendingDrop.manager.queueDrop(es, dropX, dropY, dropZ);
                        }
                        EntityHelper.setDead(entity, true);
                    }
                }
            };
            CapturingWorld user_ = ModConfig.createFakePlayer(worldServer);
            user_.entityCollector = ec;
            PlayerCapabilities cap = user.field_71075_bZ;
            // The player's disableDamage flag is held true while harvesting and must go back to
            // its stored value afterwards.
            boolean storeTmp = cap.field_75102_a; // disableDamage
            cap.field_75102_a = true;
            try {
                // Post-decrement: a repeats value of 3 gives exactly three harvests. On the final
                // pass repeats has reached 0, so disableDamage goes back to its stored value
                // before that last harvest.
                while (repeats --> 0) {
                    if (repeats <= 0) cap.field_75102_a = storeTmp;
                    block.func_180657_a(user_, user, clientPos, state, null, tool);
                }
            } catch (Throwable e) {}
            // Detaches the collector so later entities spawned through the fake player are no
            // longer captured into the drop queue.
            user_.entityCollector = Callbacks.EntityCollector.NONE;
        }
        if (dropList != null && !dropList.isEmpty()) {
            for (ItemStack loot : dropList) {
                PendingDrop.manager.queueDrop(loot, dropX, dropY, dropZ);
            }
        }

        // Queued drops are spawned here only when stacking is not forced; otherwise they stay
        // queued.
        if (!PendingDrop.forceStacking) PendingDrop.manager.spawnQueuedDrops(world);
    }

    public static boolean hasTileEntity2(IBlockState state) {
        return state.func_177230_c().hasTileEntity(state);
    }

    public static int getItemDamage(ItemStack stack) {
        return stack.func_77960_j();
    }

    public static void applyHeldItem(EntityLivingBase dropper, ItemStack stack) {
        dropper.func_70669_a(stack);
    }

    public static int getDimensionId(Entity entity) {
        // A null entity or a missing provider gives dimension 0.
        if (entity == null) {
            return 0;
        }
        return getDimensionId(getEntityWorld(entity));
    }

    public static int getDimensionId(World world) {
        if (world == null || world.field_73011_w == null) {
            return 0;
        }
        return world.field_73011_w.getDimension();
    }

    public static String getDimensionName(Entity entity) {
        return getDimensionName(entity.field_70170_p);
    }

    public static String getDimensionName(World world) {
        return getDimensionName(getDimensionId(world));
    }

    public static String getDimensionName(int dimensionId) {
        for (DimensionType type : DimensionType.values()) {
            if (type.func_186068_a() != dimensionId) {
                continue;
            }
            return type.func_186065_b();
        }
        // An id with no matching DimensionType falls back to the number as text, e.g. "7".
        return "" + dimensionId;
    }

    public static String getLocalizedDimensionName(Entity entity) {
        return getLocalizedDimensionName(getDimensionId(entity));
    }

    public static String getLocalizedDimensionName(World world) {
        return getLocalizedDimensionName(getDimensionId(world));
    }

    public static String getLocalizedDimensionName(int dimensionId) {
        for (DimensionType type : DimensionType.values()) {
            if (type.func_186068_a() != dimensionId) {
                continue;
            }
            return ClientHolder.localize(type.func_186065_b());
        }
        return "" + dimensionId;
    }

    public static boolean isFlatWorld(World world) {
        return world.func_175624_G() == WorldType.field_77138_c;
    }

    public static double distanceSq(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = (x1 - x2), dy = (y1 - y2), dz = (z1 - z2);
        return dx * dx + dy * dy + dz * dz;
    }

    public static double distanceSq(int x1, int y1, int z1, int x2, int y2, int z2) {
        return distanceSq((double) x1, (double) y1, (double) z1, (double) x2, (double) y2, (double) z2);
    }

    public static double distanceSq(Entity entity, double x, double y, double z) {
        // Squared distance avoids the sqrt; compare it against a squared range.
        return distanceSq(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, x, y, z);
    }

    public static double distanceSq(Entity entity, BlockPos pos) {
        return distanceSq(entity, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d);
    }

    /**
     * Unlike distanceSq(Entity, BlockPos), this uses the block's corner, not its centre.
     */
    public static double distanceSq(int x, int y, int z, BlockPos pos) {
        return distanceSq((double) x, (double) y, (double) z, (pos.func_177958_n()), (pos.func_177956_o()), (pos.func_177952_p()));
    }

    public static double distanceSq(Entity entity, Entity entity2) {
        return distanceSq(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                          entity2.field_70165_t, entity2.field_70163_u, entity2.field_70161_v);
    }

    public static double distance(double x1, double y1, double z1, double x2, double y2, double z2)
        { return Math.sqrt(distanceSq(x1, y1, z1, x2, y2, z2)); }
}
