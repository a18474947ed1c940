package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/**
 * The mod's blocks of the newer kind: the settings they are built from and the items that carry
 * them.
 */
public final class ModBlocks {

	/** Settings of a block that only stands for its variants and is never placed itself. */
	public static AbstractBlock.Properties createProperties() {
		// Only the material is set, so everything else keeps the Properties defaults.
		return AbstractBlock.Properties.func_200945_a(Material.field_151576_e);
	}

	public static AbstractBlock.Properties createProperties(Material material, MaterialColor color) {
		// Like the form above, but with an explicit map colour.
		return AbstractBlock.Properties.func_200949_a(material, color);
	}

	/**
	 * The item of a block, on the mod's tab. A block that can be eaten from the hand, that sets
	 * its item's rarity and enchanting, or that burns gets an item that asks the block.
	 */
	public static BlockItem createBlockItem(Block block) {
		Item.Properties properties = new Item.Properties().func_200916_a(RandomHolder.creativeTab);
		// The interfaces are checked in this order and only the first match counts. A block that
		// is an IVariantSet and also an EnchantableBlock or IFuelBlock gets the variant item only,
		// without the other behaviour.
		if (block instanceof IVariantSet) {
			return new BlockItem(block, properties) {
				// Each override casts func_179223_d() back to the interface, which holds because
				// this item is only made for blocks that passed the instanceof check.
				@Override
				public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
					return ((IVariantSet) func_179223_d()).onItemRightClick(world, player, hand);
				}

				@Override
				public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
					// Only a LivingEntity eater reaches onEaten. Any other entity gets the stack
					// back unchanged.
					if (entity instanceof LivingEntity) {
						return ((IVariantSet) func_179223_d()).onEaten(stack, world, (LivingEntity) entity);
					}
					return stack;
				}

				@Override
				public int func_77626_a(ItemStack stack) {
					return ((IVariantSet) func_179223_d()).getEatDuration(stack);
				}

				@Override
				public EnumAction func_77661_b(ItemStack stack) {
					return ((IVariantSet) func_179223_d()).getEatAction(stack);
				}
			};
		}
		if (block instanceof EnchantableBlock) {
			return new BlockItem(block, properties) {
				@Override
				public boolean func_77616_k(ItemStack stack) {
					return ((EnchantableBlock) func_179223_d()).canEnchant(stack);
				}

				@Override
				public EnumRarity func_77613_e(ItemStack stack) {
					return ((EnchantableBlock) func_179223_d()).getItemRarity(stack);
				}
			};
		}
		if (block instanceof IFuelBlock) {
			return new BlockItem(block, properties) {
				@Override
				public int getBurnTime(ItemStack stack) {
					return ((IFuelBlock) func_179223_d()).getBurnTime(stack);
				}
			};
		}
		// A block of none of the three kinds gets a plain item on the mod's tab.
		return new BlockItem(block, properties);
	}

	/**
	 * The first entry of each array is what the pickers return when random is false, so reordering
	 * an array changes those results.
	 */
	private static final Block[] foliageBlocks = {net.minecraft.block.Blocks.field_196642_W, net.minecraft.block.Blocks.field_196647_Y, net.minecraft.block.Blocks.field_196648_Z, net.minecraft.block.Blocks.field_196572_aa, net.minecraft.block.Blocks.field_196574_ab};
	private static final Block[] surfaceBlocks = {net.minecraft.block.Blocks.field_196658_i, net.minecraft.block.Blocks.field_150346_d, net.minecraft.block.Blocks.field_196660_k, net.minecraft.block.Blocks.field_196661_l};
	private static final Block[] flowerBlocks = {net.minecraft.block.Blocks.field_196605_bc, net.minecraft.block.Blocks.field_196606_bd, net.minecraft.block.Blocks.field_196607_be, net.minecraft.block.Blocks.field_196609_bf, net.minecraft.block.Blocks.field_196610_bg, net.minecraft.block.Blocks.field_196612_bh, net.minecraft.block.Blocks.field_196616_bl, net.minecraft.block.Blocks.field_222388_bz};
	private static final Block[] rubbleBlocks = {net.minecraft.block.Blocks.field_150347_e, net.minecraft.block.Blocks.field_150341_Y, net.minecraft.block.Blocks.field_150351_n};

	/** The state of a kind of leaves; with random false, always the first kind. */
	public static net.minecraft.block.BlockState randomBlockState(boolean random) {
		return pickState(foliageBlocks, random);
	}

	/** The state of a random ground block: grass, dirt, coarse dirt or podzol. */
	public static net.minecraft.block.BlockState randomSurfaceState() {
		return pickState(surfaceBlocks, true);
	}

	/** The state of a flower; with random false, always the first one. */
	public static net.minecraft.block.BlockState randomFlowerState(boolean random) {
		return pickState(flowerBlocks, random);
	}

	/** The state of a rubble block: cobblestone, mossy cobblestone or gravel; with random false, the first. */
	public static net.minecraft.block.BlockState randomRubbleState(boolean random) {
		return pickState(rubbleBlocks, random);
	}

	private static net.minecraft.block.BlockState pickState(Block[] blocks, boolean random) {
		// With random true, nextInt(length) gives each entry an equal chance. An empty array would
		// throw in either case.
		return blocks[random ? RandomHolder.rand.nextInt(blocks.length) : 0].func_176223_P();
	}

	/**
	 * The holder of the fruit tree saplings, one variant per fruit; it also judges a tree's ground.
	 * Made before the fruit leaves, whose fruit types read their sapling items from it.
	 */
	public static final Block FRUIT_TREE = new TreePlacer().setRegistryName("fruit_tree");

	/**
	 * The holder of the fruit-bearing leaves, one variant per kind of tree. Its drops read
	 * FRUIT_TREE, so it is made after it, and before PlantBlock.PlantType reads it.
	 */
	public static final Block fruitLeaves = new FruitLeavesBlock().setRegistryName("fruit_leaves");

	/** The holder of the corals, one variant per coral type. */
	public static final Block registrar = new BlockRegistrar().setRegistryName("coral");

	/** The holder of the food crops, one variant per crop. */
	public static final Block cropSupplier = new FoodCropBlock().setRegistryName("food_crop");

	/**
	 * This is an instance of its own, separate from cropSupplier, under its own registry name.
	 */
	public static final Block ORIGIN_BERRIES = new FoodCropBlock().setRegistryName("origin_berries");

	/** The ore of the deep layers. */
	public static final Block SIMPLE_ORE = BlockRegistry.sandstarOreBlock;

	/** The holder of the two ores above the deep layers. */
	public static final Block VARIANT_ORE = new OreVariantBlock().setRegistryName("variant_ore");

	/**
	 * The item of variant i of a block: a variant holder's own item for that variant, else the
	 * block's item.
	 */
	public static Item getVariantItem(Block block, int i) {
		if (block instanceof IVariantHolder) {
			IVariantHolder holder = (IVariantHolder) block;
			// An out-of-range index, negative included, falls back to the block's own item rather
			// than throwing.
			if (i >= 0 && i < holder.getVariants()) {
				return holder.getItem(i);
			}
		}
		return Item.func_150898_a(block);
	}

	/**
	 * The blocks whose smelting result is doubled, each with the metadata it counts for (-1 for
	 * any).
	 */
	public static final List<BlockEntry> blockEntries = new ArrayList<BlockEntry>();

	/**
	 * One entry of blockEntries: a block and the metadata it counts for. A reusable entry also
	 * yields slag when smelted.
	 */
	public static class BlockEntry extends BlockRegistry.BlockVariant {

		public BlockEntry(Block block, int metadata) {
			super(block, metadata);
		}

		public Block getBlock() {
			// The block and the reusable flag come from the BlockVariant base, and these methods
			// only rename them.
			return getPrimaryBlock();
		}

		public boolean isReusable() {
			return isFlagged();
		}
	}

	/** Doors: mobs open them and path through them. */
	public static boolean addDoor(Block block) {
		// Each add method passes the BlockRegistry result back unchanged.
		return BlockRegistry.tryAddGroupOne(block);
	}

	/** Fence gates: mobs open them and path through them. */
	public static boolean addFenceGate(Block block) {
		return BlockRegistry.tryAddGroupTwo(block);
	}

	/**
	 * Trapdoors go into the third group, next to doors and fence gates.
	 */
	public static boolean addTrapDoor(Block block) {
		return BlockRegistry.tryAddGroupThree(block);
	}

	/** Ladders, vines and other blocks that can be climbed. */
	public static boolean addClimbable(Block block) {
		return BlockRegistry.tryRegister(block);
	}

	/** Natural ground: stone, dirt, sand and the like. */
	public static boolean addTerrain(Block block) {
		return BlockRegistry.tryClaim(block);
	}

	/** Ground plants grow on. */
	public static boolean addSoil(Block block) {
		return BlockRegistry.tryMark(block);
	}

	/**
	 * Sorts the ore blocks of the ore dictionary into the ore state lists; runs during recipe
	 * setup, when every ore name is known.
	 */
	public static void registerBlocks() {
		// ModItems.registerRecipes also calls BlockRegistry.loadOreStates, so the ore states are
		// loaded again there.
		BlockRegistry.loadOreStates();
	}

	/** Gathers the place sounds of every block state; runs at each server start. */
	public static void initBlocks() {
		BlockRegistry.collectSoundEvents();
	}

	/** Probes every block with the fake player for the ones that hurt to stand on or touch. */
	public static void initFakePlayerBlocks() {
		BlockRegistry.scanUnsafeBlocks();
	}
}
