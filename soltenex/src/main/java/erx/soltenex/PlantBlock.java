/*
 * Implements one plant block whose metadata selects one of eleven PlantType rows, covering
 * variants hanging under leaves and variants standing on a block below. Every per-variant value
 * (successor meta, growth chance, drops, support block, selection box, sound and material) is read
 * from the row that byMetadata returns for the state's meta. Random ticks first confirm the
 * support block, then may advance the variant to its nextMeta, sometimes dropping items or
 * spreading to a neighbour first. Neighbour changes run the same support check, and the item-stack
 * methods reuse metas 5 to 7 for food effects and flammability.
 */
package erx.soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PlantBlock extends PlantBlockBase implements VariantHolder, IFruitFood, IMetaSubtypes
{
	/**
	 * Sole state property; its row's metadata is the block meta, so func_176201_c and
	 * func_176203_a convert between state and meta through PlantType.byMetadata.
	 */
	public static final PropertyEnum<PlantType> TYPE = PropertyEnum.func_177709_a("type", PlantType.class);
	
	/**
	 * Boxes whose bottom is above 0 reach up to y 1.0, touching the block above; the 1/16-based
	 * boxes start at y 0 for variants that stand on the block beneath.
	 */
	public static final AxisAlignedBB SHAPE_DEFAULT = new AxisAlignedBB(0.1, 0.1, 0.1, 0.9, 1.0, 0.9);
	public static final AxisAlignedBB SHAPE_TALL = new AxisAlignedBB(0.1, 0.4, 0.1, 0.9, 1.0, 0.9);
	public static final AxisAlignedBB SHAPE_MEDIUM = new AxisAlignedBB(0.1, 0.275, 0.1, 0.9, 1.0, 0.9);
	public static final AxisAlignedBB SHAPE_SAPLING_SMALL = new AxisAlignedBB(5.0/16.0, 0.0, 5.0/16.0, 11.0/16.0, 4.0/16.0, 11.0/16.0);
	public static final AxisAlignedBB SHAPE_SAPLING_LARGE = new AxisAlignedBB(5.0/16.0, 0.0, 5.0/16.0, 11.0/16.0, 8.0/16.0, 11.0/16.0);
	public static final AxisAlignedBB SHAPE_FRUIT = new AxisAlignedBB(6.0/16.0, 0.0, 6.0/16.0, 10.0/16.0, 10.0/16.0, 10.0/16.0);
	
	public PlantBlock()
	{
		super(Material.field_151585_k);
		initBlock();
		// Enables random ticks, which drive func_180650_b; without them no variant would ever
		// grow, spread or drop.
		this.field_149789_z = true;
		
		this.func_149752_b(0.0f);
		this.func_149711_c(0.1f);
		this.func_149672_a(SoundType.field_185850_c);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(TYPE, PlantType.APPLE));
	}

	@Override
	public int getVariants() { return PlantType.values().length; }

	@Override
	public String getVariantName(int meta) { return PlantType.byMetadata(meta).nameSuffix; }
	
	@Override
	public String getVariantUnlocalizedName(int meta) { return this.func_149739_a() + this.getVariantName(meta); }
	
	@Override
	public int getFlammability(ItemStack stack)
	{
		// Stack damage is read as the plant meta: 6 gives 2, 7 gives 4, and every other meta,
		// including 5, gives 1.
		switch(stack.func_77960_j())
		{
			case 6: return (int)(0.2f * 10.0f);
			case 7: return (int)(0.4f * 10.0f);
			default: return (int)(0.1f * 10.0f);
		}
	}

	@Override
	public float getFoodChance(ItemStack stack) { return 0.7f; }
	
	@Override
	public void applyFruitEffect(ItemStack stack, World world, EntityPlayer entityhit)
	{
		// Only metas 5 to 7 add effects, two each; meta 6 doubles the second effect to 200 ticks,
		// meta 7 uses 200 ticks for both and amplifier 1 on the second, and any other meta adds
		// nothing.
		switch(stack.func_77960_j())
		{
			case 5: {
				entityhit.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76431_k, 100, 0));
				entityhit.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76436_u, 100, 0));
			} break;
			
			case 6: {
				entityhit.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76431_k, 100, 0));
				entityhit.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76436_u, 200, 0));
			} break;
			
			case 7: {
				entityhit.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76431_k, 200, 0));
				entityhit.func_70690_d(EntityHelper.createPotionEffect(MobEffects.field_76436_u, 200, 1));
			} break;
		}
	}
	
	@Override
	public boolean isAgaric(ItemStack stack)
	{
		int meta = stack.func_77960_j();
		// The inclusive range 5 to 7 matches AGARIC_0 to AGARIC_2, whose dropMeta values equal
		// their own metas.
		return (meta >= 5 && meta <= 7);
	}
	
	@Override
	public int getMaxStackSize(ItemStack stack) { return 16; }
	
	@Override
	public int func_180651_a(IBlockState state) { return this.func_176201_c(state); }
	@Override
	public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(TYPE, PlantType.byMetadata(meta)); }
	@Override
	public int func_176201_c(IBlockState state) { return ((PlantType)state.func_177229_b(TYPE)).metadata; }
	
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE); }

	/**
	 * Placement is never refused; support is checked only later, on neighbour changes and random
	 * ticks.
	 */
	public boolean func_176196_c(World world, BlockPos pos) { return true; }
	
	@Override
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand)
	{
		if(EntityHelper.isRemote(world) || !EntityHelper.isInActiveChunk(world, pos)) return;
		
		PlantType type = PlantType.byMetadata(this.func_176201_c(state));
		// An unsupported plant is removed inside checkPlantSpace, so growth must stop here.
		if(!this.checkPlantSpace(world, pos, state, type)) return;
		// APPLE and MANGO have nextMeta -1 and growChance 0, so they stop here and never change,
		// which also keeps nextInt below from being called with 0 for them.
		if(!type.hasSeed() && type.growChance <= 0) return;
		// Passes one time in growChance; PALM with 16 advances on about one random tick in
		// sixteen.
		if(rand.nextInt(type.growChance) != 0) return;
		
		// The successor state is built once and used both for a spread target and for replacing
		// this block.
		IBlockState state1 = this.func_176203_a(type.nextMeta);
		switch(type.growthType)
		{
			case 1: {
				// Fortune 24 reaches getDrops, so PALM_2 or BAOBAB_MID_2 drops RANDOM.nextInt(25),
				// i.e. 0 to 24 fruit items, before reverting to the first stage of its cycle.
				func_176226_b(world, pos, state, 3*8);
			} break;
			
			case 2: { // spread to a free neighbour that stands on the required block
				WorldContext w = new WorldContext(world, pos, 4, false);
				List<BlockPos> list = new ArrayList<BlockPos>();
				
				int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
				BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0, 0, 0);
				IBlockState state2;
				Block block;
				// Visits the eight horizontal neighbours at the plant's own height, skipping its
				// own position.
				for(int i = -1; i < 2; ++i) for(int i1 = -1; i1 < 2; ++i1)
				{
					if(i == 0 && i1 == 0) continue;
					pos1.func_181079_c(x + i, y, z + i1);
					if(EntityHelper.isReplaceableBlock(w.func_180495_p(pos1)))
					{
						// Support is tested at the candidate's requiredYOffset, e.g. the block
						// beneath for AGARIC_2 with offset -1.
						pos1.func_181079_c(x + i, y + type.requiredYOffset, z + i1);
						state2 = w.func_180495_p(pos1);
						block = state2.func_177230_c();
						
						if(block == type.requiredBlock && type.requiredMeta == block.func_180651_a(state2))
							list.add(new BlockPos(x + i, y, z + i1));
					}
				}
				
				// One qualifying position is chosen uniformly and gets state1, so AGARIC_2 places
				// a new AGARIC_0 (meta 5); with no candidate nothing spreads, yet the plant still
				// resets below.
				if(!list.isEmpty())
					w.setBlockState(list.get(RandomHolder.rand.nextInt(list.size())), state1, 2); 
			} break;
			
		}
		
		// Every branch, growthType 0 included, ends by replacing this block with its successor
		// using flag 2, which sends the change to clients without notifying neighbours.
		world.func_180501_a(pos, state1, 2);
		
	}

	@Override
	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos pos2)
	{
		// Also skips when the stored state belongs to another block.
		if(EntityHelper.isRemote(world) || state.func_177230_c() != this) return;
		this.checkPlantSpace(world, pos, state, PlantType.byMetadata(this.func_176201_c(state)));
	}
	
	/**
	 * Removes the plant and returns false when the block at requiredYOffset (1 above for hanging
	 * rows, -1 below for agarics) is not requiredBlock reporting requiredMeta; an offset of 0
	 * would skip the test.
	 */
	protected boolean checkPlantSpace(World world, BlockPos pos, IBlockState state, PlantType type)
	{
		if(type.requiredYOffset != 0)
		{
			IBlockState state1 = world.func_180495_p(pos.func_177981_b(type.requiredYOffset));
			Block block = state1.func_177230_c();
			if(block != type.requiredBlock || type.requiredMeta != block.func_180651_a(state1))
			{
				this.destroyPlant(world, pos, state);
				return false;
			}
		}
		return true;
	}
	
	public void destroyPlant(World world, BlockPos pos, IBlockState state) 
	{
		// Drops with fortune 0 first, so getDrops gives exactly one item for rows that have one
		// (an agaric yields itself, APPLE its dropItem, PALM nothing), then clears the position.
		func_176226_b(world, pos, state, 0);
		world.func_175698_g(pos);
	}
	
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		PlantType type = PlantType.byMetadata(this.func_176201_c(state));
		
		Item item;
		// Precedence is an explicit dropItem, then the block's own item for dropsSelf rows,
		// otherwise the sentinel that adds nothing.
		if(type.dropItem != null) item = type.dropItem;
		else if(type.dropsSelf)
		{
			item = ModItems.toItem(this);
			fortune = 0;
		} else item = Items.field_190931_a;
		
		if(item != Items.field_190931_a)
			drops.add(new ItemStack(item, fortune > 0 ? RANDOM.nextInt(fortune + 1) : 1, type.dropMeta));
	}
	
	/**
	 * Same item choice as getDrops, but always one item, and an empty stack for rows with neither
	 * dropItem nor dropsSelf.
	 */
	protected ItemStack func_180643_i(IBlockState state)
	{
		PlantType type = PlantType.byMetadata(this.func_176201_c(state));
		
		Item item;
		if(type.dropItem != null) item = type.dropItem;
		else if(type.dropsSelf) item = ModItems.toItem(this);
		else return ItemStack.field_190927_a;

		return new ItemStack(item, 1, type.dropMeta);
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Metas 5 and 6 get the two sapling boxes, 7 the fruit box, 8 and 9 boxes starting higher
		// than the default, and every other meta (0 to 4, 10) the default box.
		switch(this.func_176201_c(state))
		{
			case 5: return SHAPE_SAPLING_SMALL;
			case 6: return SHAPE_SAPLING_LARGE;
			case 7: return SHAPE_FRUIT;
			case 8: return SHAPE_TALL;
			case 9: return SHAPE_MEDIUM;
			default: return SHAPE_DEFAULT;
		}
	}
	
	/**
	 * Returns Block's shared empty box, so the plant has no collision.
	 */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return Block.field_185506_k; }
	
	public boolean func_149662_c(IBlockState state) { return false; }
	
	public boolean func_149686_d(IBlockState state) { return false; }
	
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return false; }
	
	public BlockFaceShape func_193383_a(IBlockAccess p_193383_1_, IBlockState p_193383_2_, BlockPos p_193383_3_, EnumFacing p_193383_4_)
	{ return BlockFaceShape.UNDEFINED; }

	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{ return true; }
	
	public boolean rotateBlock(World world, BlockPos pos, EnumFacing axis) { return false; }
	
	/**
	 * Sound and material are per row, though every row currently supplies the same pair.
	 */
	@Override
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity)
	{ return ((PlantType)state.func_177229_b(TYPE)).soundType; }
	
	@Override
	public Material func_149688_o(IBlockState state)
	{ return ((PlantType)state.func_177229_b(TYPE)).material; }
	
	public static enum PlantType implements IStringSerializable
	{
		/**
		 * Growth cycles follow nextMeta: palm 2 to 3 to 4 to 2, agaric 5 to 6 to 7 to 5, baobab 8
		 * to 9 to 10 to 8, and the last stage of each cycle has growthType 1 or 2.
		 */
		APPLE        (0, "apple"   , "_apple"   , -1  , 0  , 0, Items.field_151034_e, false, 0, BlockRegistry.leavesBlock, TreeSapling.SaplingType.APPLE.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		MANGO        (1, "mango"   , "_mango"   , -1  , 0  , 0, ModItems.fruit     , false, 0, BlockRegistry.leavesBlock, TreeSapling.SaplingType.MANGO.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		PALM         (2, "palm_0"  , "_palm_0"  , 3   , 16 , 0, null              , false, 0, BlockRegistry.leavesBlock, TreeSapling.SaplingType.PALM.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		PALM_1       (3, "palm_1"  , "_palm_1"  , 4   , 16 , 0, null              , false, 0, BlockRegistry.leavesBlock, TreeSapling.SaplingType.PALM.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		PALM_2       (4, "palm_2"  , "_palm_2"  , 2   , 16 , 1, ModItems.fruit    , false, 1, BlockRegistry.leavesBlock, TreeSapling.SaplingType.PALM.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		AGARIC_0     (5, "agaric_0", "_agaric_0", 6   , 8  , 0, null              , true , 5, Blocks.field_150391_bh   ,                                0, -1, SoundType.field_185850_c, Material.field_151585_k),
		AGARIC_1     (6, "agaric_1", "_agaric_1", 7   , 8  , 0, null              , true , 6, Blocks.field_150391_bh   ,                                0, -1, SoundType.field_185850_c, Material.field_151585_k),
		AGARIC_2     (7, "agaric_2", "_agaric_2", 5   , 8  , 2, null              , true , 7, Blocks.field_150391_bh   ,                                0, -1, SoundType.field_185850_c, Material.field_151585_k),
		BAOBAB       (8, "baobab_0", "_baobab_0", 9   , 32 , 0, null              , false, 0, BlockRegistry.leavesBlock, TreeSapling.SaplingType.BAOBAB.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		BAOBAB_MID   (9, "baobab_1", "_baobab_1", 10  , 8  , 0, null              , false, 0, BlockRegistry.leavesBlock, TreeSapling.SaplingType.BAOBAB.metadata, 1, SoundType.field_185850_c, Material.field_151585_k),
		BAOBAB_MID_2(10, "baobab_2", "_baobab_2", 8   , 16 , 1, ModItems.fruit    , false, 2, BlockRegistry.leavesBlock, TreeSapling.SaplingType.BAOBAB.metadata, 1, SoundType.field_185850_c, Material.field_151585_k);
	
		public final int metadata;
		public final String unlocalizedName;
		public final String nameSuffix;
		public final int nextMeta, growChance;
		public final int growthType; // 0: none, 1: drop items, 2: spread to a neighbour
		public final Item dropItem;
		public final boolean dropsSelf;
		public final int dropMeta;
		public final Block requiredBlock;
		public final int requiredMeta, requiredYOffset;
		public final SoundType soundType;
		public final Material material;

		/**
		 * Indexed by metadata, so row metas must be unique and cover 0 to length-1, otherwise
		 * entries stay null or are overwritten.
		 */
		private static final PlantType[] BY_META = new PlantType[values().length];

		static
		{
			for(PlantType type: values())
			{ PlantType.BY_META[type.metadata] = type; }
		}

		PlantType(int m, String n, String nameSuffix, int nextMeta, int growChance, int growthType, Item drop, boolean dropsSelf, int dropeta, Block requiredBlock, int requiredMeta, int requiredYOffset, SoundType sound, Material mat)
		{
			this.metadata = m;
			this.unlocalizedName = n;
			this.nameSuffix = nameSuffix;
			this.nextMeta = nextMeta;
			this.growChance = growChance;
			this.growthType = growthType;
			this.dropItem = drop;
			this.dropsSelf = dropsSelf;
			this.dropMeta = dropeta;
			this.requiredBlock = requiredBlock;
			this.requiredMeta = requiredMeta;
			this.requiredYOffset = requiredYOffset;
			this.soundType = sound;
			this.material = mat;
		}

		public String func_176610_l() { return this.unlocalizedName; }
		/**
		 * False only for nextMeta -1, i.e. APPLE and MANGO.
		 */
		public boolean hasSeed() { return this.nextMeta >= 0; }

		public static PlantType byMetadata(int meta)
		{
			// Out-of-range metas fall back to APPLE; meta 12 or -1 both resolve to row 0.
			if(meta < 0 || meta >= PlantType.BY_META.length)
				meta = 0;

			return PlantType.BY_META[meta];
		}
	}
}
