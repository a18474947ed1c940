/*
 * Defines a sapling block with four variants (apple, mango, palm, baobab), held in one "type"
 * property and stored as metadata 0 to 3. Growth starts from func_180650_b or func_176474_b. Both
 * go through tryGrowTree into growTree. growTree needs a 1-in-7 roll, enough light and suitable
 * ground from checkTreeSpace. It then picks log, leaf and optional mimic states for the variant
 * and passes them to MegaTreeGenerator. SaplingType maps metadata to variants in both directions,
 * and any out-of-range number falls back to APPLE. Growth rolls use the shared RandomHolder.rand
 * rather than the Random arguments.
 */
package soltenex;

import java.util.Random;

import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class TreeSapling extends SaplingBase implements VariantHolder, IFruitFood, IGrowable
{
    /**
     * Holds the variant. It is the only property in the state container from func_180661_e, and
     * its meta number is what func_176201_c stores.
     */
    public static final PropertyEnum<TreeSapling.SaplingType> TYPE = PropertyEnum.func_177709_a("type", TreeSapling.SaplingType.class);

    /**
     * Spans 0.125 to 0.875 on x and z, centred and three quarters of a block wide, and rises 0.8
     * of a block.
     */
    protected static final AxisAlignedBB boundingBox = new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.80D, 0.875D);

    public TreeSapling()
    {
        func_149675_a(true);
        func_149711_c(0.0f);//instant drop
        func_149752_b(0.0f);
        func_149672_a(SoundType.field_185850_c);
        // The default state is APPLE, which matches the fallback byMetadata uses for unknown
        // metadata.
        func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(TYPE, TreeSapling.SaplingType.APPLE));
    }

    public AxisAlignedBB func_185496_a(IBlockState stateIn, IBlockAccess source, BlockPos pos) { return boundingBox; }


    @Override
    public int getVariants() { return TreeSapling.SaplingType.values().length; }

    @Override
    public String getVariantName(int meta) { return TreeSapling.SaplingType.byMetadata(meta).suffix; }

    @Override
    public String getVariantUnlocalizedName(int meta) { return this.func_149739_a() + getVariantName(meta); }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
    {
        // Growth runs only on the server. The same check is repeated after super and again inside
        // tryGrowTree.
        if (EntityHelper.isRemote(worldIn)) return;
        super.func_180650_b(worldIn, pos, state, rand);
        if (EntityHelper.isRemote(worldIn)) return;
        // tryGrowTree is reached only when func_175697_a(pos, 1) holds for this world.
        if (worldIn.func_175697_a(pos, 1)) { tryGrowTree(worldIn, pos, state); }
    }

    protected boolean func_185514_i(IBlockState state)
    {
        // Ground test used by checkTreeSpace: a block passes only if BlockRegistry marks it.
        return BlockRegistry.isMarked(state.func_177230_c());
    }


    public void growTree(World worldIn, BlockPos pos, IBlockState state)
    {
        // Only a roll of 0 out of 7 goes on, so each call proceeds with chance 1/7.
        if (RandomHolder.rand.nextInt(7) != 0) return;
        // The block above the sapling must have a light value of at least 8.
        if (EntityHelper.getLightValue(worldIn, pos.func_177984_a()) < 8) return;
        int meta = state.func_177229_b(TYPE).meta;
        int radius = 1;
        // Only baobab (meta 3) widens the footprint to 2. The case falls into default's break, and
        // every other variant keeps 1.
        switch (meta) { case 3: radius = 2; default: break; }
        if (!hasTreeSpace(worldIn, pos, radius)) return;

        final IBlockState logState;
        final IBlockState leafState;
        // Stays null for apple and mango. Palm and baobab pass a plant block state to the
        // generator.
        IBlockState mimicBlock = null;
        final boolean caveIn = false;
        int minHeight = 4;
        int maxHeight = 8;
        switch (meta) {
            case 1: /*MANGO*/
                logState = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
                leafState = ((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.MANGO.id).func_176223_P();
                break;
            case 2: /*PALM*/
                logState = BlockRegistry.logBlock.func_176223_P();
                leafState = ((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.PALM.id).func_176223_P();
                mimicBlock = ((PlantBlock) BlockRegistry.PLANT).getBlock(PlantBlock.PlantType.PALM.metaId).func_176223_P();
                break;
            case 3: /*BAOBAB*/
                // Moves the origin by 0 or -1 on x and on z separately, after the space check. The
                // generator can therefore start at any of four spots at or beside the sapling.
                pos = pos.func_177982_a(-RandomHolder.rand.nextInt(2), 0, -RandomHolder.rand.nextInt(2));
                radius = 2;
                minHeight = 2;
                maxHeight = 16;
                logState= BlockRegistry.logBlock.func_176223_P().func_177226_a(FlowerPlant.VARIANT, FlowerPlant.FlowerType.BAOBAB);
                leafState=((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.BAOBAB.id).func_176223_P();
                mimicBlock=((PlantBlock) BlockRegistry.PLANT).getBlock(PlantBlock.PlantType.BAOBAB_0.metaId).func_176223_P();
                break;
            case 0: /*APPLE*/
            default:
                logState = Blocks.field_150364_r.func_176223_P().func_177226_a(BlockOldLog.field_176301_b, BlockPlanks.EnumType.JUNGLE);
                leafState = ((FruitLeavesBlock) ModBlocks.fruitLeaves).getBlock(FruitLeavesBlock.FruitType.APPLE.id).func_176223_P();
                break;
        }

        // meta and radius are passed through as well as the block states; caveIn is always false
        // on this path.
        MegaTreeGenerator gen = new MegaTreeGenerator(minHeight, maxHeight, logState, leafState, caveIn, mimicBlock, meta, radius);
        gen.generate(worldIn, pos);
    }


    public boolean hasTreeSpace(World worldIn, BlockPos pos, int radius)
    {
        // The context covers radius+6 around pos. If its chunkCache is not kFull, the check fails
        // before any block is read.
        WorldContext w = new WorldContext(worldIn, pos, radius+6, false);
        return w.chunkCache.kFull && checkTreeSpace(w, pos, radius);
    }

    public boolean checkTreeSpace(WorldContext w, BlockPos pos, int radius)
    {
        // y is one below the sapling, so only the ground under and around it is tested.
        int x = pos.func_177958_n(), y = pos.func_177956_o() - 1, z = pos.func_177952_p();
        if (radius > 1)
        {
            // After the decrement, radius 2 becomes 1 with end 2, so dx and dz run from -1 to 1.
            // That tests a 3x3 patch centred under the sapling, and any unmarked block fails the
            // check.
            radius--;
            for (int dx = -radius, dz = -radius, end = radius*2; dx < end; ++dx)
                for (dz = -radius; dz < end; ++dz){
                    // The shared RandomHolder.mPos is reused and set to new coordinates for each
                    // lookup.
                    if (!func_185514_i(w.func_180495_p(RandomHolder.mPos.func_181079_c(x + dx, y, z + dz))))
                        return false;
                }
        }
        else {
            // A radius of 1 or less checks only the block directly below.
            if (!func_185514_i(w.func_180495_p(RandomHolder.mPos.func_181079_c(x, y, z))))
                return false;
        }
        return true;
    }



    @Override
    public int func_180651_a(IBlockState state)
    {
        // Returns the same variant meta number as func_176201_c.
        return (state.func_177229_b(TYPE)).meta;
    }

    public void tryGrowTree(World worldIn, BlockPos pos, IBlockState state)
    {
        if (EntityHelper.isRemote(worldIn)) return;
        growTree(worldIn, pos, state);
    }

    @Override
    public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) { return true; }

    public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
        // Gives a 50% chance from the shared RandomHolder.rand; the rand argument is not used.
        return (double)RandomHolder.rand.nextFloat() < 0.5D;
    }

    @Override
    public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state)
    {
        // Goes through the same server, 1/7, light and ground gates as the tick path.
        tryGrowTree(worldIn, pos, state);
    }

    @Override
    public IBlockState func_176203_a(int meta){ return this.func_176223_P().func_177226_a(TYPE, TreeSapling.SaplingType.byMetadata(meta)); }

    @Override
    public int func_176201_c(IBlockState state){ return (state.func_177229_b(TYPE)).meta; }

    protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {TYPE});  }


    public enum SaplingType implements IStringSerializable
    {
        APPLE(0, "apple", "_apple", true),
        MANGO(1, "mango", "_mango", true),
        PALM(2, "palm", "_palm", false),
        BAOBAB(3, "baobab", "_baobab", false);

        /**
         * Indexed by meta and filled in the static block. This works because each constant's meta
         * is a distinct value from 0 to 3.
         */
        private static final TreeSapling.SaplingType[] byMeta = new TreeSapling.SaplingType[values().length];
        public final int meta;
        public final String name;
        public final String suffix;
        /**
         * true for apple and mango, false for palm and baobab; read through isFruiting.
         */
        public final boolean fruiting;

        private SaplingType(int metaIn, String nameIn, String suffixIn, boolean fruitingIn)
        {
            this.meta = metaIn;
            this.name = nameIn;
            this.suffix = suffixIn;
            this.fruiting = fruitingIn;
        }

        public boolean isFruiting() { return fruiting; }

        public static TreeSapling.SaplingType byMetadata(int meta) {
            // Negative or too-large values become 0, so byMetadata(7) returns APPLE.
            if (meta < 0 || meta >= byMeta.length) meta = 0;
            return byMeta[meta];
        }

        /**
         * Serialized value for the "type" property, such as "baobab", which differs from the
         * underscore-prefixed suffix.
         */
        public String func_176610_l() { return this.name; }

        static {
            for (TreeSapling.SaplingType type : values()) {
                byMeta[type.meta] = type;
            }
        }
    }
}
