/*
 * Defines a three-variant block whose variants are each their own block instance, created and
 * registered on demand under the name of this block plus the variant's suffix, with the instances
 * and their items kept in static arrays. An instance finds its own variant by looking itself up in
 * those arrays, and that variant picks its shape, sound, light and harvest rules. Per-position
 * data lives in a KemonoTileEntity: placement copies the held stack's name and NBT into it, and
 * breaking, picking or loot build a stack from it again. Stack building only runs on the server.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

public class KemonoBlock extends BaseBlock implements
		IVariantHolder, ClientRenderable, TileEntityBlockType, ITileEntityProvider {

	/**
	 * Each constant's id must equal its index in BY_ID, because the static block stores constants
	 * by id; a duplicate id would leave a slot null.
	 */
	public static enum BlockVariant implements IStringSerializable {

		STONE_MILL(0, "_stone_mill", "stone_mill", SoundType.field_185851_d, Material.field_151576_e, MaterialColor.field_151670_w),
		TUNGSTEN_FURNACE(1, "_tungsten_furnace", "tungsten_furnace", SoundType.field_185852_e, Material.field_151573_f, MaterialColor.field_151668_h),
		BUN_BASKET(2, "_bun_basket", "bun_basket", SoundType.field_185854_g, Material.field_151578_c, MaterialColor.field_151658_d);

		/**
		 * Any id outside 0..length-1 falls back to slot 0, so byId(-1), which is what a failed
		 * getMetadata lookup gives, yields STONE_MILL.
		 */
		public static BlockVariant byId(int i) {
			if (i < 0 || i >= BY_ID.length)
				i = 0;
			return BY_ID[i];
		}

		public final int id;
		public final String suffix;
		public final String name;
		public final SoundType sound;
		public final Material material;
		public final MaterialColor color;

		private static final BlockVariant[] BY_ID;

		static {
			BY_ID = new BlockVariant[values().length];
			for (BlockVariant w : values()) {
				BY_ID[w.id] = w;
			}
		}

		BlockVariant(int id, String suffix, String name, SoundType sound, Material m, MaterialColor mc) {
			this.id = id;
			this.suffix = suffix;
			this.name = name;
			this.sound = sound;
			this.material = m;
			this.color = mc;
		}

		@Override
		public String toString() {
			return name;
		}

		/**
		 * Returns the same name as toString, used as the serialized name.
		 */
		@Override
		public String func_176610_l() {
			return name;
		}

	}

	public static final String TYPE_KEY = "type";

	public static TileEntityType<KemonoTileEntity> tileEntityType;

	/**
	 * Every variant is created through getItem first so the blocks array handed to the builder has
	 * no null slots; the type is built once and then reused.
	 */
	@Override
	public TileEntityType<KemonoTileEntity> getTileEntityType() {
		for (int i = 0; i < getVariants(); i++) {
			getItem(i);
		}
		if (tileEntityType == null) {
			tileEntityType = TileEntityType.Builder.func_223042_a(new Supplier<KemonoTileEntity>() {

				@Override
				public KemonoTileEntity get() {
					return new KemonoTileEntity();
				}
			}, blocks).func_206865_a(null);
		}
		return tileEntityType;
	}

	/**
	 * Does nothing until FakePlayerManager.clientStarted is set, so a call made before then
	 * registers nothing.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public void registerRenderLayers() {
		if (FakePlayerManager.clientStarted) {
			for (int i = 0; i < getVariants(); i++) {
				RenderTypeLookup.setRenderLayer(getBlock(i), RenderType.func_228643_e_());
				// Only the bun basket item gets the "type" model property.
				if (BlockVariant.byId(i) == BlockVariant.BUN_BASKET) {
					ItemModelsProperties.func_239418_a_(getItem(i),
							EntityHelper.createLocation(TYPE_KEY), new IItemPropertyGetter() {

								@Override
								public float call(ItemStack stack,
										ClientWorld world,
										LivingEntity entity) {
									// The property is the stack's integer "type" tag divided by 3,
									// so a tag of 3 gives 1.0 and 1 gives about 0.333; a stack
									// without NBT gives 0.
									CompoundNBT nbt = stack.func_77978_p();
									if (nbt != null) {
										return NbtHelper.getInt(nbt, TYPE_KEY) / 3f;
									}
									return 0f;
								}
							});
				}
			}
		}
	}

	/**
	 * Hardness is 5 for every variant except id 2, the bun basket, which gets 1; blast resistance
	 * is 10 in all cases, with pickaxe level 1 as the harvest tool.
	 */
	public AbstractBlock.Properties createProperties(int j) {
		BlockVariant w = BlockVariant.byId(j);
		AbstractBlock.Properties properties = ModBlocks.createProperties(w.material, w.color);
		float hardness = 5.0F;
		switch (j) {
		case 2:
			hardness = 1.0F;
			break;
		}
		// The three-argument predicate always returns false, whatever state or position is passed.
		properties.harvestLevel(1).harvestTool(ToolType.PICKAXE).func_200948_a(hardness, 10.0F).func_235842_b_((a, b, c) -> {
			return false;
		});
		return properties;
	}

	//----------------------------------------------------------------------------

	private static Block[] blocks = new Block[BlockVariant.values().length];
	/**
	 * Shared by every KemonoBlock instance; slot j stays null until getItem(j) runs.
	 */
	private static Item[] items = new Item[BlockVariant.values().length];

	@Override
	public int getVariants() {
		return BlockVariant.values().length;
	}

	/**
	 * Lazily builds variant j: a new KemonoBlock with that variant's properties plus its block
	 * item, both registered under the same name. An out-of-range j throws, since items is indexed
	 * directly.
	 */
	@Override
	public Item getItem(int j) {
		if (items[j] == null) {
			ResourceLocation registerName = EntityHelper.createLocation(
					EntityHelper.getPath(this) + getVariantName(j));
			KemonoBlock v = new KemonoBlock(createProperties(j));
			BlockItem item = ModBlocks.createBlockItem(v);
			EntityHelper.registerEntryAt(item, registerName);
			EntityHelper.registerEntryAt(v, registerName);
			items[j] = item;
			blocks[j] = v;
		}
		return items[j];
	}

	@Override
	public Block getBlock(int j) {
		// Ensures variant j exists before its block is read.
		getItem(j);
		return blocks[j];
	}

	/**
	 * Matches by identity against already-created items; gives -1 for a foreign item or one whose
	 * variant has not been created yet.
	 */
	@Override
	public int getMetadata(ItemStack stack) {
		Item item = stack.func_77973_b();
		for (int i = 0; i < getVariants(); i++) {
			if (item == items[i])
				return i;
		}
		return -1;
	}

	/**
	 * Gives -1 for any block not in the array, such as an instance made with the no-argument
	 * constructor, which byId then treats as STONE_MILL.
	 */
	@Override
	public int getMetadata(Block block) {
		for (int i = 0; i < getVariants(); i++) {
			if (block == blocks[i])
				return i;
		}
		return -1;
	}

	@Override
	public String getVariantName(int j) {
		return BlockVariant.byId(j).suffix;
	}

	//----------------------------------------------------------------------------

	public KemonoBlock() {
		// Unlike the properties constructor, this one does not call initialize().
		super(ModBlocks.createProperties());
	}

	public KemonoBlock(Properties properties) {
		super(properties);
		initialize();
	}

	/**
	 * The bun basket can be harvested by any player with any tool; other variants use the
	 * inherited pickaxe check.
	 */
	@Override
	public boolean canHarvestBlock(BlockState state, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return BlockVariant.byId(getMetadata(this)) == BlockVariant.BUN_BASKET ?
				true : super.canHarvestBlock(state, world, pos, player);
	}

	@Override
	public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity te, ItemStack stack) {
		// Runs the normal harvest first, then spawns a stack rebuilt from the tile entity.
		super.func_180657_a(world, player, pos, state, te, stack);
		dropContents(world, pos, te);
	}

	@Override
	public SoundType getSoundType(BlockState state, IWorldReader world, BlockPos pos, Entity entity) {
		return BlockVariant.byId(getMetadata(this)).sound;
	}

	//----------------------------------------------------------------------------

	private static final VoxelShape SHAPE_DEFAULT = VoxelShapes.func_197873_a(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.625D, 0.9375D);
	/**
	 * Coordinates are fractions of a block: all three shapes are inset 1/16 on each horizontal
	 * side, and this one rises to 0.9 instead of the default 0.625.
	 */
	private static final VoxelShape SHAPE_TALL = VoxelShapes.func_197873_a(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.9D, 0.9375D);
	/**
	 * Floats from 1/16 up to 0.3125 instead of starting at the floor.
	 */
	private static final VoxelShape SHAPE_SHORT = VoxelShapes.func_197873_a(0.0625D, 0.0625D, 0.0625D, 0.9375D, 0.3125D, 0.9375D);

	/**
	 * Selection uses the same shape as collision, so the outline always matches the variant.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		return func_220071_b(state, world, pos, context);
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		BlockVariant w = BlockVariant.byId(getMetadata(this));
		if (w == BlockVariant.TUNGSTEN_FURNACE)
			return SHAPE_TALL;
		else if (w == BlockVariant.BUN_BASKET)
			return SHAPE_SHORT;
		else
			return SHAPE_DEFAULT;
	}

	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext ctx) {
		return false;
	}

	@Override
	public boolean func_225541_a_(BlockState state, Fluid fluid) {
		return false;
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
	}

	/**
	 * No entity can destroy any variant.
	 */
	@Override
	public boolean canEntityDestroy(BlockState state, IBlockReader world, BlockPos pos, Entity entity) {
		return false;
	}

	/**
	 * Only a tungsten furnace whose tile entity reports isLit gives light, at full level 15;
	 * everything else is 0.
	 */
	@Override
	public int getLightValue(BlockState state, IBlockReader world, BlockPos pos) {
		if (BlockVariant.byId(getMetadata(this)) == BlockVariant.TUNGSTEN_FURNACE) {
			TileEntity te = world.func_175625_s(pos);
			if (te instanceof KemonoTileEntity) {
				if (((KemonoTileEntity)te).isLit())
					return 15;
			}
		}
		return 0;
	}

	/**
	 * Passes the clicked face to the tile entity, and reports success even when no tile entity is
	 * present.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult trace) {
		if (trace != null && trace.func_216354_b() != null) {
			TileEntity te = world.func_175625_s(pos);
			if (te instanceof KemonoTileEntity) {
				((KemonoTileEntity)te).onFaceClicked(world, player, trace.func_216354_b(), pos);
			}
		}
		return ActionResultType.SUCCESS;
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity player, ItemStack stack) {
		TileEntity te = world.func_175625_s(pos);
		if (te instanceof KemonoTileEntity) {
			KemonoTileEntity mte = (KemonoTileEntity)te;
			// Facing is stored as the index of the direction opposite the placer's horizontal
			// facing, so a player looking north gives south.
			mte.setFacing(player.func_174811_aO().func_176734_d().func_176745_a());
			mte.setType(BlockVariant.byId(getMetadata(this)).id);
			if (stack.func_82837_s()) {
				mte.setCustomName(stack.func_200301_q());
			}
			// The stack's whole NBT is read back only when the tile entity can store NBT.
			if (stack.func_77942_o() && mte instanceof NbtStorable) {
				((NbtStorable)mte).readNbt(stack.func_77978_p());
			}
		}
	}

	@Override
	public ItemStack func_185473_a(IBlockReader blockAccess, BlockPos pos, BlockState state) {
		// Without a full World there is no tile entity to read, so the result is an empty stack.
		if (blockAccess instanceof World) {
			return createPickStack((World) blockAccess, pos);
		}
		return ItemStack.field_190927_a;
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader blockAccess, BlockPos pos, PlayerEntity player) {
		// The player's world is preferred over blockAccess when both are available.
		World world = null;
		if (blockAccess instanceof World) {
			world = (World) blockAccess;
		}
		if (player != null && player.field_70170_p != null) {
			world = player.field_70170_p;
		}
		if (world instanceof World) {
			return createPickStack((World) world, pos);
		}
		return ItemStack.field_190927_a;
	}

	/**
	 * Returns an empty stack on the client or when the tile entity is missing. The item comes from
	 * the tile entity's stored variant, not this block's, and NBT is written only when the tile
	 * entity is not empty, then applyStack adds its final details.
	 */
	private ItemStack createPickStack(World world, BlockPos pos) {
		ItemStack ret = ItemStack.field_190927_a;
		if (!EntityHelper.isRemote(world)) {
			TileEntity te = world.func_175625_s(pos);
			if (te instanceof KemonoTileEntity) {
				KemonoTileEntity mte = (KemonoTileEntity)te;
				ret = new ItemStack(getItem(BlockVariant.byId(mte.getVariant()).id));
				if (!mte.func_191420_l()) {
					if (!ret.func_77942_o())
						ret.func_77982_d(new CompoundNBT());
					if (mte instanceof NbtStorable) {
						((NbtStorable)mte).writeNbt(ret.func_77978_p());
					}
				}
				mte.applyStack(ret);
			}
		}
		return ret;
	}

	/**
	 * Builds the same stack as createPickStack and spawns it only when it is not empty.
	 */
	private void dropContents(World world, BlockPos pos, TileEntity te) {
		ItemStack ret = ItemStack.field_190927_a;
		if (!EntityHelper.isRemote(world)) {
			if (te instanceof KemonoTileEntity) {
				KemonoTileEntity mte = (KemonoTileEntity)te;
				ret = new ItemStack(getItem(BlockVariant.byId(mte.getVariant()).id));
				if (!mte.func_191420_l()) {
					if (!ret.func_77942_o())
						ret.func_77982_d(new CompoundNBT());
					if (mte instanceof NbtStorable) {
						((NbtStorable)mte).writeNbt(ret.func_77978_p());
					}
				}
				mte.applyStack(ret);
			}

			if (!ret.func_190926_b()) {
				float f = 0.3F;
				// Each offset is rand*0.3 + 0.35, so the item appears between 0.35 and 0.65 of the
				// way across the block on every axis.
				double dx = RandomHolder.rand.nextFloat() * f + (1.0F - f) * 0.5D;
				double dy = RandomHolder.rand.nextFloat() * f + (1.0F - f) * 0.5D;
				double dz = RandomHolder.rand.nextFloat() * f + (1.0F - f) * 0.5D;
				world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz, ret));
			}
		}
	}

	@Override
	public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
		List<ItemStack> ret = new ArrayList<>();
		// The loot origin is turned into a block position through the shared mutable
		// RandomHolder.mPos, which later calls overwrite.
		Vector3d ori = (Vector3d)builder.func_216019_b(LootParameters.field_237457_g_);
		ServerWorld world = builder.func_216018_a();
		// Without an origin or a server world the drop list stays empty.
		if (ori != null && world != null) {
			ret.add(createPickStack(world, RandomHolder.mPos.func_189532_c(ori.field_72450_a, ori.field_72448_b, ori.field_72449_c)));
		}
		return ret;
	}

	/**
	 * Enables a comparator signal, computed below from the tile entity's contents through
	 * Container.
	 */
	@Override
	public boolean func_149740_M(BlockState state) {
		return true;
	}

	@Override
	public TileEntity func_196283_a_(IBlockReader world) {
		return new KemonoTileEntity();
	}

	@Override
	public int func_180641_l(BlockState state, World world, BlockPos pos) {
		return Container.func_178144_a(world.func_175625_s(pos));
	}

	/**
	 * The block is drawn by its tile entity renderer rather than a baked block model.
	 */
	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

}
