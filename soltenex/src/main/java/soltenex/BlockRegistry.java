/*
 * Builds the mod's blocks while the class loads and records them in static lists, which later
 * calls walk to register blocks, item blocks, tile entities, sprite names and state mappers.
 * Several other lists record group, claim, mark, fertility and unsafe status, each with an
 * add-if-absent helper. loadOreStates gathers ore block states from the ore dictionary, and the
 * random getters hand them out. findBlockPositions scans a box of positions into one shared list.
 * On the client, ConnectedBakedModel swaps a state's simple baked model for an overlay that picks
 * each face's quads from the neighbouring states and caches them, and refreshBakedModels puts
 * those overlays back into the game's model map after a reload.
 */
package soltenex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockCommandBlock;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockStructure;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.SimpleBakedModel;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumAction;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistry;

public final class BlockRegistry {

	/**
	 * Java runs static initialisers in textual order, and the registerBlock calls in the block
	 * fields below add to these lists. Every list must therefore stay declared above the first
	 * block field, or it would still be null when those calls run. allBlocks holds every block
	 * passed through registerBlock, in declaration order.
	 */
	public static List<Block> allBlocks = new ArrayList<Block>();
	/**
	 * Holds only the blocks registered with hasItemBlock true; registerItems gives each of them an
	 * item.
	 */
	public static List<Block> itemBlocks = new ArrayList<Block>();
	/**
	 * Holds the air placeholders made by createFluidBlock; they are not in allBlocks, and
	 * registerTextures turns their paths into sprite names.
	 */
	public static List<Block> fluidBlocks = new ArrayList<Block>();

	/**
	 * findBlockVariant searches this list in insertion order and returns the first match, so
	 * earlier entries shadow later ones.
	 */
	public static final List<BlockVariant> blockVariants = new ArrayList<BlockVariant>();
	/**
	 * fertileBlocks, claimedBlocks and markedBlocks are filled through contains-based helpers,
	 * which compare with equals; registeredBlocks and the three group lists use identity loops.
	 * Each helper adds a block only when it is absent, so none of these lists gains a duplicate
	 * through them.
	 */
	public static final List<Block> fertileBlocks = new ArrayList<Block>();
	public static final List<Block> groupOneBlocks = new ArrayList<Block>();
	public static final List<Block> groupTwoBlocks = new ArrayList<Block>();
	public static final List<Block> groupThreeBlocks = new ArrayList<Block>();
	public static final List<Block> registeredBlocks = new ArrayList<Block>();
	public static final List<Block> claimedBlocks = new ArrayList<Block>();
	public static final List<Block> markedBlocks = new ArrayList<Block>();
	/**
	 * Rebuilt from scratch by scanUnsafeBlocks; until that runs it is empty and isSafe returns
	 * true for every block.
	 */
	public static final List<Block> unsafeBlocks = new ArrayList<Block>();

	/**
	 * These per-metal lists stay empty until loadOreStates runs, and the random getters return
	 * null while a list is empty.
	 */
	public static final List<IBlockState> ironOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> goldOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> silverOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> copperOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> tinOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> leadOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> zincOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> nickelOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> tungstenOreStates = new ArrayList<IBlockState>();

	/**
	 * Filled by concatenating the per-metal lists in a fixed order, so a state found under two ore
	 * names appears twice and is picked twice as often by randomOreState.
	 */
	public static final List<IBlockState> allOreStates = new ArrayList<IBlockState>();
	/**
	 * Holds states for every ore-dictionary name that passes the filter in loadOreStates,
	 * including the metals above.
	 */
	public static final List<IBlockState> oreDictOreStates = new ArrayList<IBlockState>();
	public static final List<IBlockState> oreStateCache = new ArrayList<IBlockState>();

	/**
	 * A true first argument also adds the block to ModItems.markedItems; every field of this kind
	 * runs registerBlock during class initialisation, so merely loading this class fills allBlocks
	 * and itemBlocks.
	 */
	public static final Block cellienBlock = registerBlock(true,
			(Block) new CellienBlock().setRegistryName("cellien_block"));
	public static final Block sandstarOreBlock = registerBlock(true,
			(Block) new BlockMarkerB().setRegistryName("sandstar_ore"));
	public static final Block sandstarBlock = registerBlock(true,
			(Block) new BlockMarkerA().setRegistryName("sandstar_block"));

	public static final Block RICE = registerBlock((Block) new RiceBlock()
			.setRegistryName("rice"));
	public static final Block ONION = registerBlock((Block) new OnionBlock()
			.setRegistryName("onion"));
	public static final Block turmericBlock = registerBlock((Block) new CropBlock()
			.setRegistryName("turmeric"));

	public static final Block WHEAT = registerBlock((Block) new WheatBlock()
			.setRegistryName("wheat"));
	/**
	 * A false last argument keeps the wild crops out of itemBlocks, so registerItems gives them no
	 * item.
	 */
	public static final Block wildWheatBlock = registerBlock((Block) new WildWheatBlock()
			.setRegistryName("wild_wheat"), false);
	public static final Block wildOnionBlock = registerBlock((Block) new WildOnionBlock()
			.setRegistryName("wild_onion"), false);
	public static final Block wildTurmericBlock = registerBlock(
			(Block) new WildTurmericBlock().setRegistryName("wild_turmeric"), false);

	public static final Block sandstarCrystalA = registerBlock(true,
			(Block) new SandstarCrystalA().setRegistryName("sandstar_crystal_a"));
	public static final Block sandstarCrystalB = registerBlock(true,
			(Block) new SandstarCrystalB().setRegistryName("sandstar_crystal_b"));
	public static final Block sandstarCrystalC = registerBlock(true,
			(Block) new SandstarCrystalC().setRegistryName("sandstar_crystal_c"));

	public static final Block wildBlock = registerBlock(true,
			(Block) new WildBlock().setRegistryName("wild_block"));
	public static final Block deviceBlock = registerBlock(true,
			(Block) new KemonoBlock().setRegistryName("device"));
	public static final Block foodBlock = registerBlock((Block) new FoodCropBlock()
			.setRegistryName("food_block"));
	public static final Block foobBlock = registerBlock((Block) new FoobBlock()
			.setRegistryName("foob_block"));

	public static final Block genericBlock = registerBlock((Block) new GenericBlock()
			.setRegistryName("block"));
	public static final Block oreBlock = registerBlock((Block) new OreBlock()
			.setRegistryName("ore"));
	public static final Block saplingBlock = registerBlock((Block) new TreeSapling()
			.setRegistryName("sapling"));
	public static final Block logBlock = registerBlock((Block) new FlowerPlant()
			.setRegistryName("log"));
	public static final Block leavesBlock = registerBlock((Block) new SpecialBlock()
			.setRegistryName("leaves"));
	public static final Block PLANT = registerBlock((Block) new PlantBlock()
			.setRegistryName("plant"));
	public static final Block seaPlantBlock = registerBlock((Block) new SustainingBlock()
			.setRegistryName("sea_plant"));
	public static final Block materialBlock = registerBlock((Block) new CokeBlock()
			.setRegistryName("material_block"));
	public static final Block BRICK = registerBlock((Block) new BrickBlock()
			.setRegistryName("blocb"));
	public static final Block mobSpawnerBlock = registerBlock(
			(Block) new MobSpawnerBlock().setRegistryName("mob_spawner"));
	/**
	 * These come from createFluidBlock rather than registerBlock, so registerBlocks never
	 * registers them; they only receive a name and a sprite.
	 */
	public static final Block waterBlock = createFluidBlock("water");
	public static final Block waterFlowBlock = createFluidBlock("water_flow");

	/**
	 * Built from character codes. It is prepended to every sprite path in addSpriteName and
	 * ConnectedBakedModel. These strings are initialised after the block fields above, so code
	 * that runs during those constructors would read them as null.
	 */
	public static String resourcePrefix = RandomHolder.fromCharCodes(98,
			108, 111, 99, 107, 115, 47);
	public static String nameSuffix = RandomHolder.fromCharCodes(95,
			98, 108, 111, 99, 107);
	public static String namePrefix = RandomHolder.fromCharCodes(98,
			108, 111, 99, 107, 95);
	public static String secondNamePrefix = RandomHolder.fromCharCodes(102,
			111, 111, 100, 95);

	/**
	 * Set only by reloadBakedModels and refreshBakedModels, from whether the model map could be
	 * read; canUseCustomModels also needs a loaded world.
	 */
	public static boolean modelsReady = false;
	/**
	 * Raw map read by reflection from BlockModelShapes, with block states as keys and models as
	 * values; refreshBakedModels rewrites its entries in place.
	 */
	public static Map bakedModelMap;
	
	/**
	 * Every findBlockPositions call clears and refills this same list, so a list a caller holds
	 * changes on the next call unless it is copied first.
	 */
	private static final List<BlockPos> searchResult = new ArrayList<BlockPos>();

	/**
	 * Filled by collectSoundEvents without duplicates; containsSoundEvent checks it by identity.
	 */
	public static final List<SoundEvent> soundEvents = new ArrayList<SoundEvent>();

	/**
	 * Defaults: not marked, with an item block.
	 */
	public static Block registerBlock(Block block) {
		return registerBlock(false, block, true);
	}

	public static Block registerBlock(boolean itemFlag, Block block) {
		return registerBlock(itemFlag, block, true);
	}

	/**
	 * Used for blocks that need no item, such as the wild crops.
	 */
	public static Block registerBlock(Block block, boolean hasItemBlock) {
		return registerBlock(false, block, hasItemBlock);
	}

	/**
	 * Appends to allBlocks before anything else, so a block is listed even if a later step throws.
	 * The block is then given its path from EntityHelper.getPath and RandomHolder.creativeTab.
	 * itemFlag and hasItemBlock are independent: a block can be marked without having an item, or
	 * the reverse.
	 */
	public static Block registerBlock(boolean itemFlag, Block block, boolean hasItemBlock) {
		allBlocks.add(block);
		block.func_149663_c(EntityHelper.getPath(block));
		block.func_149647_a(RandomHolder.creativeTab);
		if (hasItemBlock) {
			itemBlocks.add(block);
		}
		if (itemFlag) {
			ModItems.markedItems.add(block);
		}
		return block;
	}

	/**
	 * Each call creates a distinct anonymous BlockAir instance named at the given path. Two calls
	 * with the same path still yield two separate objects in fluidBlocks.
	 */
	public static Block createFluidBlock(String path) {
		BlockAir block = new BlockAir() { };
		EntityHelper.registerEntryAt(block,
				EntityHelper.createLocation(path));
		fluidBlocks.add(block);
		return block;
	}

	/**
	 * Must run after the ore dictionary is filled. None of the lists is cleared first, so a second
	 * call appends every state again.
	 */
	public static void loadOreStates() {
		addOreStates(ironOreStates, "oreIron");
		addOreStates(goldOreStates, "oreGold");
		addOreStates(silverOreStates, "oreSilver");
		addOreStates(copperOreStates, "oreCopper");
		addOreStates(tinOreStates, "oreTin");
		addOreStates(leadOreStates, "oreLead");
		addOreStates(zincOreStates, "oreZinc");
		addOreStates(nickelOreStates, "oreNickel");
		addOreStates(tungstenOreStates, "oreTungsten");
		allOreStates.addAll(ironOreStates);
		allOreStates.addAll(goldOreStates);
		allOreStates.addAll(silverOreStates);
		allOreStates.addAll(copperOreStates);
		allOreStates.addAll(tinOreStates);
		allOreStates.addAll(leadOreStates);
		allOreStates.addAll(zincOreStates);
		allOreStates.addAll(nickelOreStates);
		allOreStates.addAll(tungstenOreStates);
		// Takes names starting with "ore" that contain none of "Gypsum", "Lime" or "Apatite". For
		// example, "oreIron" passes, so iron states also land in oreDictOreStates, while a name
		// containing "Lime" is skipped.
		for (String oreName : OreDictionary.getOreNames()) {
			if (oreName.startsWith("ore") && oreName.indexOf("Gypsum") == -1 && oreName.indexOf("Lime") == -1 && oreName.indexOf("Apatite") == -1) {
				addOreStates(oreDictOreStates, oreName);
			}
		}
	}

	/**
	 * With flag false this returns the first iron state, a fixed choice; with flag true it picks
	 * uniformly from the list. For example, with three states and flag true, nextInt(3) picks
	 * index 0, 1 or 2.
	 */
	public static IBlockState randomIronOreState(boolean flag) {
		if (ironOreStates.isEmpty()) {
			return null;
		}
		int index = 0;
		if (flag) {
			index = RandomHolder.rand.nextInt(ironOreStates.size());
		}
		return ironOreStates.get(index);
	}

	/**
	 * Same rule as randomIronOreState, applied to the copper list.
	 */
	public static IBlockState randomCopperOreState(boolean flag) {
		if (copperOreStates.isEmpty()) {
			return null;
		}
		int index = 0;
		if (flag) {
			index = RandomHolder.rand.nextInt(copperOreStates.size());
		}
		return copperOreStates.get(index);
	}

	/**
	 * Same rule as randomIronOreState, applied to the tin list.
	 */
	public static IBlockState randomTinOreState(boolean flag) {
		if (tinOreStates.isEmpty()) {
			return null;
		}
		int index = 0;
		if (flag) {
			index = RandomHolder.rand.nextInt(tinOreStates.size());
		}
		return tinOreStates.get(index);
	}

	/**
	 * Uniform over the concatenated list, so metals with more registered states, or states listed
	 * twice, come up more often.
	 */
	public static IBlockState randomOreState() {
		if (allOreStates.isEmpty()) {
			return null;
		}
		return allOreStates.get(RandomHolder.rand.nextInt(allOreStates.size()));
	}

	public static IBlockState randomOreDictOreState() {
		if (oreDictOreStates.isEmpty()) {
			return null;
		}
		return oreDictOreStates.get(RandomHolder.rand.nextInt(oreDictOreStates.size()));
	}

	/**
	 * Takes each stack ModItems.findOres returns for the name, keeps those whose item is an
	 * ItemBlock with a non-excluded block, and asks that block for the state matching the stack.
	 * An exception from that lookup is swallowed and skips only that stack. A null list argument
	 * makes the call a no-op.
	 */
	private static void addOreStates(List<IBlockState> statesArray, String oreName) {
		if (statesArray == null) {
			return;
		}
		List<ItemStack> stacks = ModItems.findOres(oreName);
		for (ItemStack stack : stacks) {
			if (stack.func_77973_b() instanceof ItemBlock) {
				Block block = ((ItemBlock) stack.func_77973_b()).func_179223_d();
				if (block != null && !EntityHelper.isExcluded(block)) {
					try {
						IBlockState state = block.func_176203_a(stack.func_77960_j());
						if (state != null) {
							statesArray.add(state);
						}
					}
					catch (Exception ex) { }
				}
			}
		}
	}

	/**
	 * For each block, sets its name from a location built from its path, prepares the entry when
	 * EntityHelper.isTargetPermitted refuses it, records its class with ReflectionHelper, and then
	 * registers it.
	 */
	public static void registerBlocks(IForgeRegistry<Block> registry) {
		for (Block block : allBlocks) {
			String path = EntityHelper.getPath(block);
			ResourceLocation location = EntityHelper.createLocation(
					true, path);
			EntityHelper.registerEntryAt(block, location);
			if (!EntityHelper.isTargetPermitted(block)) {
				EntityHelper.initializeRegistryEntry(block);
			}
			ReflectionHelper.addKnownClass(block.getClass());
			registry.register(block);
			// When the block is still absent after the first register, the name mapping is
			// switched to an 8-character random string, registration is retried, and the mapping
			// is set back to the block's path.
			if (!registry.containsValue(block)) {
				EntityHelper.registerRegistryNames(location, RandomHolder.modId, EntityHelper.randomString(8));
				registry.register(block);
				EntityHelper.registerRegistryNames(location, RandomHolder.modId, path);
			}
		}
	}

	/**
	 * Walks itemBlocks in order, so items register in the same order as their blocks were
	 * declared.
	 */
	public static void registerItems(IForgeRegistry<Item> registry) {
		for (Block block : itemBlocks) {
			ModItems.registerBlock(registry, block);
		}
	}

	/**
	 * Picks an ItemBlock class from three marker interfaces. The combined cases are tested before
	 * the single ones and the first match wins, so a block with all three interfaces falls into
	 * the fuel-and-rarity branch and gets none of the IMetaSubtypes hooks. VariantHolder blocks
	 * get ItemBlockBase with func_77627_a(true); all others get a plain ItemBlock without that
	 * call.
	 */
	public static ItemBlock createItemBlock(Block block) {
		ItemBlock itemBlock = null;
		boolean fuelFlag = block instanceof IFuelBlock;
		boolean rarityFlag = block instanceof IRarityBlock;
		boolean metaSubtypeFlag = block instanceof IMetaSubtypes;
		if (block instanceof VariantHolder) {
			// Fuel and rarity: burn time, glow and rarity all defer to the block.
			if (fuelFlag && rarityFlag) {
				itemBlock = new ItemBlockBase(block) {
					@Override
					public int getItemBurnTime(ItemStack fuel) {
						return ((IFuelBlock) field_150939_a).getBurnTime(fuel);
					}
					@Override
					public boolean func_77636_d(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).isGlowing(stack);
					}
					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).getRarityFor(stack);
					}
				};
				itemBlock.func_77627_a(true);
			}
			else if (fuelFlag && metaSubtypeFlag) {
				itemBlock = new ItemBlockBase(block) {
					@Override
					public int getItemBurnTime(ItemStack fuel) {
						return ((IFuelBlock) field_150939_a).getBurnTime(fuel);
					}
					@Override
					public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) {
						return ((IMetaSubtypes) field_150939_a).onFinishUsing(stack, world, living);
					}
					@Override
					public int func_77626_a(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getMaxStackSize(stack);
					}
					@Override
					public EnumAction func_77661_b(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getUseAction(stack);
					}
					@Override
					public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
						return ((IMetaSubtypes) field_150939_a).onItemRightClick(world, player, hand);
					}
				};
				itemBlock.func_77627_a(true);
			}
			else if (rarityFlag && metaSubtypeFlag) {
				itemBlock = new ItemBlockBase(block) {
					@Override
					public boolean func_77636_d(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).isGlowing(stack);
					}
					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).getRarityFor(stack);
					}
					@Override
					public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) {
						return ((IMetaSubtypes) field_150939_a).onFinishUsing(stack, world, living);
					}
					@Override
					public int func_77626_a(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getMaxStackSize(stack);
					}
					@Override
					public EnumAction func_77661_b(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getUseAction(stack);
					}
					@Override
					public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
						return ((IMetaSubtypes) field_150939_a).onItemRightClick(world, player, hand);
					}
				};
				itemBlock.func_77627_a(true);
			}
			else if (fuelFlag) {
				itemBlock = new ItemBlockBase(block) {
					@Override
					public int getItemBurnTime(ItemStack fuel) {
						return ((IFuelBlock) field_150939_a).getBurnTime(fuel);
					}
				};
				itemBlock.func_77627_a(true);
			}
			else if (rarityFlag) {
				itemBlock = new ItemBlockBase(block) {
					@Override
					public boolean func_77636_d(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).isGlowing(stack);
					}
					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).getRarityFor(stack);
					}
				};
				itemBlock.func_77627_a(true);
			}
			else if (metaSubtypeFlag) {
				itemBlock = new ItemBlockBase(block) {
					@Override
					public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) {
						return ((IMetaSubtypes) field_150939_a).onFinishUsing(stack, world, living);
					}
					@Override
					public int func_77626_a(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getMaxStackSize(stack);
					}
					@Override
					public EnumAction func_77661_b(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getUseAction(stack);
					}
					@Override
					public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
						return ((IMetaSubtypes) field_150939_a).onItemRightClick(world, player, hand);
					}
				};
				itemBlock.func_77627_a(true);
			}
			else {
				itemBlock = new ItemBlockBase(block);
				itemBlock.func_77627_a(true);
			}
		}
		else {
			// Same branch order as above, built on plain ItemBlock.
			if (fuelFlag && rarityFlag) {
				itemBlock = new ItemBlock(block) {
					@Override
					public int getItemBurnTime(ItemStack fuel) {
						return ((IFuelBlock) field_150939_a).getBurnTime(fuel);
					}
					@Override
					public boolean func_77636_d(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).isGlowing(stack);
					}
					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).getRarityFor(stack);
					}
				};
			}
			else if (fuelFlag && metaSubtypeFlag) {
				itemBlock = new ItemBlock(block) {
					@Override
					public int getItemBurnTime(ItemStack fuel) {
						return ((IFuelBlock) field_150939_a).getBurnTime(fuel);
					}
					@Override
					public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) {
						return ((IMetaSubtypes) field_150939_a).onFinishUsing(stack, world, living);
					}
					@Override
					public int func_77626_a(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getMaxStackSize(stack);
					}
					@Override
					public EnumAction func_77661_b(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getUseAction(stack);
					}
					@Override
					public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
						return ((IMetaSubtypes) field_150939_a).onItemRightClick(world, player, hand);
					}
				};
			}
			else if (rarityFlag && metaSubtypeFlag) {
				itemBlock = new ItemBlock(block) {
					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).getRarityFor(stack);
					}
					@Override
					public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) {
						return ((IMetaSubtypes) field_150939_a).onFinishUsing(stack, world, living);
					}
					@Override
					public int func_77626_a(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getMaxStackSize(stack);
					}
					@Override
					public EnumAction func_77661_b(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getUseAction(stack);
					}
					@Override
					public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
						return ((IMetaSubtypes) field_150939_a).onItemRightClick(world, player, hand);
					}
				};
			}
			else if (fuelFlag) {
				itemBlock = new ItemBlock(block) {
					@Override
					public int getItemBurnTime(ItemStack fuel) {
						return ((IFuelBlock) field_150939_a).getBurnTime(fuel);
					}
				};
			}
			else if (rarityFlag) {
				itemBlock = new ItemBlock(block) {
					@Override
					public EnumRarity func_77613_e(ItemStack stack) {
						return ((IRarityBlock) field_150939_a).getRarityFor(stack);
					}
				};
			}
			else if (metaSubtypeFlag) {
				itemBlock = new ItemBlock(block) {
					@Override
					public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase living) {
						return ((IMetaSubtypes) field_150939_a).onFinishUsing(stack, world, living);
					}
					@Override
					public int func_77626_a(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getMaxStackSize(stack);
					}
					@Override
					public EnumAction func_77661_b(ItemStack stack) {
						return ((IMetaSubtypes) field_150939_a).getUseAction(stack);
					}
					@Override
					public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
						return ((IMetaSubtypes) field_150939_a).onItemRightClick(world, player, hand);
					}
				};
			}
			else {
				itemBlock = new ItemBlock(block);
			}
		}
		// Blocks implementing IBlockBreaker receive the item just built, whichever branch created
		// it.
		if (block instanceof IBlockBreaker) {
			((IBlockBreaker) block).setItemBlock(itemBlock);
		}
		return itemBlock;
	}

	/**
	 * Requests the sprite names needed before the atlas is built: one per fluid path, the missing
	 * sprite, and whatever each ConnectedBlock registers for itself. registerStateMappers calls
	 * this as its last step.
	 */
	public static void registerTextures() {
		for (Block block : fluidBlocks) {
			addSpriteName(EntityHelper.getPath(block).toString());
		}
		addSpriteName(RandomHolder.missingSprite.kPath);
		for (Block block : allBlocks) {
			if (block instanceof ConnectedBlock) {
				ConnectedBlock connected = (ConnectedBlock) block;
				connected.registerSprites();
			}
		}
	}

	/**
	 * Reads a Set from the static field ClassRegistry.registryField by reflection and adds
	 * resourcePrefix plus path to it. The call does nothing when the field is null, and any
	 * Throwable is swallowed, so a failed add leaves no trace.
	 */
	public static void addSpriteName(String path) {
		try {
			if (ClassRegistry.registryField != null) {
				Set registry = (Set) ReflectionHelper.getValue(ClassRegistry.registryField, null);
				registry.add(EntityHelper.createLocation(resourcePrefix + path));
			}
		}
		catch (Throwable ex) { }
	}

	/**
	 * Custom quads are served only while a world is loaded and the model map has been read.
	 */
	public static boolean canUseCustomModels() {
		return ClientHolder.world != null && modelsReady;
	}

	/**
	 * Re-reads the model map from the game's model shapes. When it is readable, every
	 * ConnectedBlock gets onModelsReload before refreshBakedModels runs, so the refresh sees
	 * ConnectedBakedModel.instances as those hooks leave it. A failure leaves modelsReady as the
	 * last successful read set it.
	 */
	public static void reloadBakedModels() {
		try {
			BlockModelShapes shapes = ((Minecraft) ClientHolder.mc).func_175602_ab().func_175023_a();
			bakedModelMap = (Map) ReflectionHelper.getValue(ClassRegistry.blockModelMapField, shapes);
			modelsReady = bakedModelMap != null;
			if (modelsReady) {
				for (Block block : allBlocks) {
					if (block instanceof ConnectedBlock) {
						ConnectedBlock connected = (ConnectedBlock) block;
						connected.onModelsReload();
					}
				}
				refreshBakedModels();
			}
		}
		catch (Exception ex) { }
	}

	public static void refreshBakedModels() {
		// Puts the replaced connected models back into the model map.
		try {
			// Returns before touching the map when custom models are off. The map is then read
			// again, because a reload can swap in a new one.
			if (!ModConfig.useCustomModels || !modelsReady) {
				return;
			}
			BlockModelShapes shapes = ((Minecraft) ClientHolder.mc).func_175602_ab().func_175023_a();
			bakedModelMap = (Map) ReflectionHelper.getValue(ClassRegistry.blockModelMapField, shapes);
			modelsReady = bakedModelMap != null;
			Map map = bakedModelMap;
			int variant;
			SimpleBakedModel freshModel;
			IBlockState state;
			Block block;
			List instances = ConnectedBakedModel.instances;
			// For each overlay instance this walks the whole map, so the cost is instances times
			// map entries.
			for (Object nModel : instances) {
				if (nModel instanceof ConnectedBakedModel) {
					ConnectedBakedModel connected = (ConnectedBakedModel) nModel;
					Object base = connected.bakedModel;
					if (base instanceof SimpleBakedModel) {
						freshModel = (SimpleBakedModel) base;
						state = connected.state;
						block = state.func_177230_c();
						// variant is the number the block gives for the overlay's own state; map
						// keys with the same block and the same number are treated as the same
						// model slot.
						variant = block.func_176201_c(state);
						// Searching for the original key.
						Iterator iterator = map.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry entry = (Map.Entry) iterator.next();
							state = (IBlockState) entry.getKey();
							if (state.func_177230_c() == block) {
								// Entries already pointing at the overlay are skipped, so a second
								// refresh leaves them in place and keeps looking.
								if (entry.getValue() == freshModel) {
									continue;
								}
								if (variant == block.func_176201_c(state)) {
									// The entry is removed through the iterator and the key is put
									// back with the overlay. The loop breaks at once, because
									// going on with the iterator after put could throw
									// ConcurrentModificationException.
									iterator.remove();
									map.put(state, freshModel);
									break;
								}
							}
						}
					}
				}
			}
		}
		catch (Throwable ex) { }
	}

	/**
	 * Acts only on a BlockModelShapes. Every mod block is sent through setStateMapper, which also
	 * registers its item model. Only seaPlantBlock, and only when custom models are on, gets a
	 * StateMap built from the one BlockLiquid property; every other block passes null. Six blocks
	 * from Blocks follow with null mappers, and sprite names are registered last.
	 */
	public static void registerStateMappers(Object dispatcher) {
		if (!(dispatcher instanceof BlockModelShapes)) {
			return;
		}
		BlockModelShapes shapes = (BlockModelShapes) dispatcher;
		for (Block block : allBlocks) {
			StateMap stateMapper = null;
			if (ModConfig.useCustomModels) {
				if (block == seaPlantBlock) {
					stateMapper = new StateMap.Builder().func_178442_a(
							new IProperty[] { BlockLiquid.field_176367_b }
							).func_178441_a();
				}
			}
			setStateMapper(shapes, block, stateMapper);
		}
		setStateMapper(shapes, Blocks.field_150355_j);
		setStateMapper(shapes, Blocks.field_150353_l);
		setStateMapper(shapes, Blocks.field_150480_ab);
		setStateMapper(shapes, Blocks.field_150427_aO);
		setStateMapper(shapes, Blocks.field_150384_bq);
		setStateMapper(shapes, Blocks.field_185775_db);
		registerTextures();
	}

	/**
	 * Overloads that default to no mapper and to registering the item model.
	 */
	public static void setStateMapper(Object dispatcher, Block block) {
		setStateMapper(dispatcher, block, null, true);
	}

	public static void setStateMapper(Object dispatcher, Block block, Object stateMapper) {
		setStateMapper(dispatcher, block, stateMapper, true);
	}

	/**
	 * Any object that is not an IStateMapper, null included, is passed on as a null mapper. Unlike
	 * registerStateMappers, this casts the dispatcher without checking, so any other type throws
	 * ClassCastException.
	 */
	public static void setStateMapper(Object dispatcher, Block block, Object stateMapper, boolean modelFlag) {
		BlockModelShapes shapes = (BlockModelShapes) dispatcher;
		IStateMapper mapper = null;
		if (stateMapper instanceof IStateMapper) {
			mapper = (IStateMapper) stateMapper;
		}
		shapes.func_178121_a(block, mapper);
		if (modelFlag) {
			ModItems.registerItemModel(Item.func_150898_a(block));
		}
	}

	/**
	 * Registers the single tile entity class under the path "device".
	 */
	public static void registerTileEntities() {
		registerTileEntity(KemonoTileEntity.class, "device");
	}

	/**
	 * Builds a TileEntityEntry for the path and prepares it through EntityHelper before handing
	 * the class and entry to GameRegistry.
	 */
	private static void registerTileEntity(Class<? extends TileEntity> clazz, String path) {
		TileEntityEntry tile = TileEntityEntry.create(path);
		EntityHelper.initializeRegistryEntry(tile);
		GameRegistry.registerTileEntity(clazz, tile);
	}

	/**
	 * The first variant with the same primary block (by identity) wins, and a stored metadata of
	 * -1 matches any metadata. For example, a (B, -1) entry listed before (B, 3) also answers
	 * findBlockVariant(B, 3), so the later entry is never reached.
	 */
	public static BlockVariant findBlockVariant(Block block, int metadata) {
		if (!blockVariants.isEmpty()) {
			for (BlockVariant variant : blockVariants) {
				if (block == variant.getPrimaryBlock()) {
					if (variant.getMetadata() == -1 || metadata == variant.getMetadata()) {
						return variant;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Short overloads default to no whitelist, flag false, no player and no target, so occluding
	 * blocks and containers are skipped.
	 */
	public static List<BlockPos> findBlockPositions(World world, BlockPos midPos, int depth, int height) {
		return BlockRegistry.findBlockPositions(world, null, midPos, depth, height, false, false, null, null, null, 0);
	}

	public static List<BlockPos> findBlockPositions(World world, IBlockAccess access, BlockPos midPos, int depth, int height) {
		return BlockRegistry.findBlockPositions(world, access, midPos, depth, height,
				false, false, null, null, null, 0);
	}

	public static List<BlockPos> findBlockPositions(World world, BlockPos midPos, int depth, int height, EntityPlayer player) {
		return BlockRegistry.findBlockPositions(world, midPos, depth, height, false, false, player, null, null, 0);
	}

	public static List<BlockPos> findBlockPositions(World world, BlockPos midPos, int depth, int height,
			boolean isWhiteList, boolean flag, EntityPlayer player) {
		return BlockRegistry.findBlockPositions(world, midPos, depth, height, isWhiteList, flag, player, null, null, 0);
	}

	public static List<BlockPos> findBlockPositions(World world, BlockPos midPos, int depth, int height,
			boolean isWhiteList, boolean flag, EntityPlayer player,
			IBlockState targetState, Block originBlock, int originMetadata) {
		return BlockRegistry.findBlockPositions(world, null, midPos, depth, height, isWhiteList, flag, player, targetState, originBlock, originMetadata);
	}

	/**
	 * Scans a box centred on midPos and returns the shared searchResult list. Positions at or
	 * below EntityHelper.getZero() are skipped, and so are excluded, air and, unless flag is set,
	 * occluding blocks. With a targetState, only blocks matching originBlock and originMetadata
	 * are kept. Whitelist mode then adds every block, except command and structure blocks, which
	 * need the player's check to pass. Otherwise it adds non-container blocks whose func_185887_b
	 * value is at least zero. A Throwable ends the scan and returns what was gathered so far.
	 */
	public static List<BlockPos> findBlockPositions(World world, IBlockAccess access, BlockPos midPos, int depth, int height,
			boolean isWhitelist, boolean flag, EntityPlayer player,
			IBlockState targetState, Block originBlock, int originMetadata) {
		List<BlockPos> positions = searchResult;
		positions.clear();
		// A depth or height of zero or less returns the cleared list without reading any blocks.
		if (depth <= 0 || height <= 0) {
			return positions;
		}
		// The ranges below are inclusive, so the box spans 2*depth+1 positions on x and z and
		// 2*height+1 on y. For example, midPos (10,64,10) with depth 1 and height 2 covers x
		// 9..11, z 9..11 and y 62..66, which is 45 positions.
		int startX = midPos.func_177958_n() - depth;
		int startY = midPos.func_177956_o() - height;
		int startZ = midPos.func_177952_p() - depth;
		int range = depth * 2;
		int range2 = height * 2;
		int defaultY = EntityHelper.getZero();
		// Without a supplied access, a WorldContext spanning exactly the scanned box is built over
		// world.
		if (access == null) {
			access = new WorldContext(world, startX, startY, startZ, startX + range,
					startY + range2, startZ + range, 0, false);
		}
		try {
			BlockLiquid liquid = null;
			// The liquid kind is resolved only when a target is given and the origin block is a
			// liquid. It lets any liquid block of the same kind match even when the block or
			// metadata differs.
			if (targetState != null) {
				if (originBlock instanceof BlockLiquid) {
					liquid = BlockLiquid.func_176363_b(targetState.func_185904_a());
				}
			}
			Block block;
			IBlockState blockState;
			boolean contentFlag;
			BlockPos.MutableBlockPos mPos = new BlockPos.MutableBlockPos();
			for (int x = 0; x <= range; ++x) {
				for (int z = 0; z <= range; ++z) {
					for (int y = 0; y <= range2; ++y) {
						// Compares the absolute y, so a box reaching below EntityHelper.getZero()
						// just loses those layers.
						if (startY + y <= defaultY) {
							continue;
						}
						blockState = access.func_180495_p(mPos.func_181079_c(
								startX + x, startY + y, startZ + z));
						block = blockState.func_177230_c();
						if (EntityHelper.isExcluded(block) || EntityHelper.isAir(block)) {
							continue;
						}
						if (!flag && EntityHelper.isOccluding(blockState)) {
							continue;
						}
						if (targetState != null) {
							contentFlag = block == originBlock &&
									(block.func_180651_a(blockState) == originMetadata);
							// The two redstone ore blocks from Blocks are accepted for each other
							// in either direction.
							if (!contentFlag) {
								// Lit and unlit redstone ore count as the same block.
								if ((block == Blocks.field_150439_ay && originBlock == Blocks.field_150450_ax) ||
										(block == Blocks.field_150450_ax && originBlock == Blocks.field_150439_ay)) {
									contentFlag = true;
								}
								else if (liquid != null && block instanceof BlockLiquid) {
									if (BlockLiquid.func_176363_b(blockState.func_185904_a()) != liquid) {
										contentFlag = false;
									}
									else {
										contentFlag = true;
									}
								}
								else contentFlag = false;
							}
							if (!contentFlag) {
								continue;
							}
						}
						if (isWhitelist) {
							if (player == null) {
								// The mutable position is reused for every step, so each stored
								// result is copied into a new BlockPos.
								positions.add(new BlockPos(mPos));
							}
							else if (block instanceof BlockCommandBlock ||
									block instanceof BlockStructure) {
								if (player.func_70003_b(2, "")) {
									positions.add(new BlockPos(mPos));
								}
							}
							else {
								positions.add(new BlockPos(mPos));
							}
						}
						else if (!(block instanceof BlockContainer)) {
							// This check reads through world rather than access, so it needs a
							// usable world even when an access is supplied.
							if (blockState.func_185887_b(world, mPos) >= 0) {
								positions.add(new BlockPos(mPos));
							}
						}
					}
				}
			}
		}
		catch (Throwable ex) { }
		return positions;
	}

	/**
	 * Compares by identity and scans the whole list.
	 */
	public static boolean isRegistered(Block block) {
		if (!registeredBlocks.isEmpty()) {
			for (Block test : registeredBlocks) {
				if (test == block) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns true only when the block was absent and has now been added; a false result means it
	 * was already present.
	 */
	public static boolean tryRegister(Block block) {
		if (!registeredBlocks.isEmpty()) {
			for (Block test : registeredBlocks) {
				if (test == block) {
					return false;
				}
			}
		}
		registeredBlocks.add(block);
		return true;
	}

	/**
	 * Checks the three groups in order and returns on the first hit; each loop runs from the end
	 * of its list.
	 */
	public static boolean isInAnyGroup(Block block) {
		for (int i = groupOneBlocks.size() - 1; i >= 0; --i) {
			if (groupOneBlocks.get(i) == block) {
				return true;
			}
		}
		for (int i = groupTwoBlocks.size() - 1; i >= 0; --i) {
			if (groupTwoBlocks.get(i) == block) {
				return true;
			}
		}
		for (int i = groupThreeBlocks.size() - 1; i >= 0; --i) {
			if (groupThreeBlocks.get(i) == block) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same as isInAnyGroup but ignores group three.
	 */
	public static boolean isInFirstTwoGroups(Block block) {
		for (int i = groupOneBlocks.size() - 1; i >= 0; --i) {
			if (groupOneBlocks.get(i) == block) {
				return true;
			}
		}
		for (int i = groupTwoBlocks.size() - 1; i >= 0; --i) {
			if (groupTwoBlocks.get(i) == block) {
				return true;
			}
		}
		return false;
	}

	public static boolean isInGroupThree(Block block) {
		for (int i = groupThreeBlocks.size() - 1; i >= 0; --i) {
			if (groupThreeBlocks.get(i) == block) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The three tryAddGroup methods return true only when they added the block, so a repeat call
	 * for the same block returns false.
	 */
	public static boolean tryAddGroupOne(Block block) {
		if (!groupOneBlocks.isEmpty()) {
			for (Block test : groupOneBlocks) {
				if (test == block) {
					return false;
				}
			}
		}
		groupOneBlocks.add(block);
		return true;
	}

	public static boolean tryAddGroupTwo(Block block) {
		if (!groupTwoBlocks.isEmpty()) {
			for (Block test : groupTwoBlocks) {
				if (test == block) {
					return false;
				}
			}
		}
		groupTwoBlocks.add(block);
		return true;
	}

	public static boolean tryAddGroupThree(Block block) {
		if (!groupThreeBlocks.isEmpty()) {
			for (Block test : groupThreeBlocks) {
				if (test == block) {
					return false;
				}
			}
		}
		groupThreeBlocks.add(block);
		return true;
	}

	public static boolean isClaimed(Block block) {
		return claimedBlocks.contains(block);
	}

	/**
	 * Returns true only when the block was added; a block that is already claimed leaves the list
	 * unchanged.
	 */
	public static boolean tryClaim(Block block) {
		if (!claimedBlocks.contains(block)) {
			claimedBlocks.add(block);
			return true;
		}
		return false;
	}

	public static boolean isFertile(Block agriculture) {
		return fertileBlocks.contains(agriculture);
	}

	/**
	 * Adds to fertileBlocks if absent and reports whether it did.
	 */
	public static boolean tryAddSoil(Block agriculture) {
		if (!fertileBlocks.contains(agriculture)) {
			fertileBlocks.add(agriculture);
			return true;
		}
		return false;
	}

	public static boolean isMarked(Block block) {
		return markedBlocks.contains(block);
	}

	/**
	 * Adds to markedBlocks if absent and reports whether it did.
	 */
	public static boolean tryMark(Block block) {
		if (!markedBlocks.contains(block)) {
			markedBlocks.add(block);
			return true;
		}
		return false;
	}

	/**
	 * Clears the list and seeds it with two blocks from Blocks. Each block from
	 * ModItems.getBlockList is then tested by calling two of its hooks at (0, 64, 0) with
	 * FakePlayerManager's fake player and reading FakePlayerManager.lastFakeDamage afterwards. A
	 * hook that throws skips the block, which leaves it off the list, so isSafe returns true for
	 * it.
	 */
	public static void scanUnsafeBlocks() {
		unsafeBlocks.clear();
		unsafeBlocks.add(Blocks.field_150353_l);
		unsafeBlocks.add(Blocks.field_150480_ab);
		for (Block block : ModItems.getBlockList()) {
			try {
				// Reset before each hook so damage recorded for the previous block or hook cannot
				// mark this one.
				FakePlayerManager.lastFakeDamage = 0F;
				block.func_176199_a(
						FakePlayerManager.currentWorld, RandomHolder.mPos.func_181079_c(0, 64, 0), FakePlayerManager.fakePlayer);
				// Any recorded damage above 0.1 marks the block, and continue skips the second
				// hook so the block is added only once.
				if (FakePlayerManager.lastFakeDamage > 0.1F) {
					unsafeBlocks.add(block);
					continue;
				}
				FakePlayerManager.lastFakeDamage = 0F;
				block.func_180634_a(FakePlayerManager.currentWorld,
						RandomHolder.mPos.func_181079_c(0, 64, 0), block.func_176223_P(), FakePlayerManager.fakePlayer);
				if (FakePlayerManager.lastFakeDamage > 0.1F) {
					unsafeBlocks.add(block);
				}
			}
			catch (Exception ex) { }
		}
	}

	/**
	 * Uses equals through contains, so it returns true for every block until scanUnsafeBlocks has
	 * run.
	 */
	public static boolean isSafe(Block target) {
		return !unsafeBlocks.contains(target);
	}

	/**
	 * Walks every state in GameData's state ID map and adds the SoundEvent from each block's
	 * SoundType once. Null states, blocks, sound types and events are skipped. The contains check
	 * makes each add a linear scan, and events already collected by an earlier call are not added
	 * again.
	 */
	public static void collectSoundEvents() {
		IBlockState state;
		Block block;
		SoundType sound;
		SoundEvent event;
		Iterator iterator = GameData.getBlockStateIDMap().iterator();
		while (iterator.hasNext()) {
			state = (IBlockState) iterator.next();
			if (state == null) {
				continue;
			}
			block = state.func_177230_c();
			if (block != null) {
				sound = block.func_185467_w();
				if (sound != null) {
					event = sound.func_185841_e();
					if (event != null && !soundEvents.contains(event)) {
						soundEvents.add(event);
					}
				}
			}
		}
	}

	/**
	 * Compares by identity from the end of the list, unlike the contains check used when
	 * collecting.
	 */
	public static boolean containsSoundEvent(SoundEvent target) {
		for (int i = soundEvents.size() - 1; i >= 0; --i) {
			if (soundEvents.get(i) == target) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only Block and ItemBlock inputs, bare or in a stack, resolve to a state. Metadata is used only when the item has
	 * subtypes, and otherwise the default state is returned. Any other input gives air.
	 */
	public static IBlockState toBlockState(Object input, int metadata) {
		Block block = null;
		Item item = null;
		if (input instanceof ItemStack) {
			item = ((ItemStack) input).func_77973_b();
			if (item instanceof ItemBlock) {
				block = ((ItemBlock) item).func_179223_d();
			}
		}
		else if (input instanceof ItemBlock) {
			item = (Item) input;
			block = ((ItemBlock) input).func_179223_d();
		}
		else if (input instanceof Block) {
			block = (Block) input;
			item = Item.func_150898_a(block);
		}
		if (block != null && item != null) {
			if (item.func_77614_k()) {
				return block.func_176203_a(metadata);
			}
			return block.func_176223_P();
		}
		return Blocks.field_150350_a.func_176223_P();
	}

	/**
	 * Uses metadata 0, which only matters for items with subtypes.
	 */
	public static IBlockState toBlockState(Object input) {
		return toBlockState(input, 0);
	}

	/**
	 * An immutable record of a primary block and metadata, with an optional secondary block,
	 * secondary metadata and a flag. findBlockVariant reads a primary metadata of -1 as "any". The
	 * shorter constructors leave the secondary block null, its metadata 0 and the flag false.
	 */
	public static class BlockVariant {

		private final Block primaryBlock;
		private final Block secondaryBlock;
		private final int meta;
		private final int meta2;
		private final boolean flagged;

		public BlockVariant(Block block, int par1) {
			this(block, par1, null, 0);
		}

		public BlockVariant(Block block, int par1, boolean flag) {
			this(block, par1, null, 0, flag);
		}

		public BlockVariant(
				Block firstBlock, int par1, Block secondBlock, int par2) {
			this(firstBlock, par1, secondBlock, par2, false);
		}

		public BlockVariant(
				Block firstBlock, int par1, Block secondBlock, int par2, boolean flag) {
			this.primaryBlock = firstBlock;
			this.secondaryBlock = secondBlock;
			this.meta = par1;
			this.meta2 = par2;
			this.flagged = flag;
		}

		public Block getPrimaryBlock() {
			return this.primaryBlock;
		}

		public Block getSecondaryBlock() {
			return this.secondaryBlock;
		}

		public int getMetadata() {
			return this.meta;
		}

		public int getSecondaryMetadata() {
			return this.meta2;
		}

		public boolean isFlagged() {
			return this.flagged;
		}
	}

	/**
	 * Wraps one block state's model for connected rendering. The constructor stores the original
	 * model, loads the frame and corner sprites, copies each face's first quad as a template, and
	 * then swaps the original model object for an overlay whose faces come from getBakedQuads.
	 * Each instance stays in the static instances list so refreshBakedModels can put its overlay
	 * back into the model map.
	 */
	public static class ConnectedBakedModel {

		/**
		 * Indexed by the facing's func_176745_a value; each facing maps to the CardinalDirection
		 * of the same name, whose four offsets give that face's in-plane neighbours.
		 */
		public static PathHelper.CardinalDirection[] faceCornerTypes;

		/**
		 * The constructor appends every new instance, and nothing in this class removes one.
		 */
		public static List instances;
		/**
		 * One shared empty list, returned whenever no custom quads apply; callers must not add to
		 * it.
		 */
		public static List noQuads;

		public IBlockState state;
		public Object bakedModel;
		public FaceModel[] faceData;

		/**
		 * variantSize is the side length of the frame texture grid, and variantTotal its square,
		 * which is the number of frame sprites.
		 */
		public int variantSize = 1;
		public int variantTotal = 1;
		public boolean hasCorners = true;
		public boolean hasDiagonalQuads = true;
		public boolean flagRotated = false;

		public Object fallbackTexture;
		public Object[] frameTextures;
		/**
		 * One row per facing index, five sprites per row. Only the four PathHelper.CORNER_* rows
		 * are filled, and getBakedQuads indexes a row with its corner counters.
		 */
		public Object[][] cornerTextures = new Object[EnumFacing.values().length][5];

		static {
			// Built in a local array and published only once it is full.
			PathHelper.CardinalDirection[] faceCornerTypes = new PathHelper.CardinalDirection[EnumFacing.values().length];
			for (EnumFacing face : EnumFacing.values()) {
				if (face == EnumFacing.UP) {
					faceCornerTypes[face.func_176745_a()] = PathHelper.CardinalDirection.UP;
				}
				else if (face == EnumFacing.DOWN) {
					faceCornerTypes[face.func_176745_a()] = PathHelper.CardinalDirection.DOWN;
				}
				else if (face == EnumFacing.SOUTH) {
					faceCornerTypes[face.func_176745_a()] = PathHelper.CardinalDirection.SOUTH;
				}
				else if (face == EnumFacing.WEST) {
					faceCornerTypes[face.func_176745_a()] = PathHelper.CardinalDirection.WEST;
				}
				else if (face == EnumFacing.EAST) {
					faceCornerTypes[face.func_176745_a()] = PathHelper.CardinalDirection.EAST;
				}
				else if (face == EnumFacing.NORTH) {
					faceCornerTypes[face.func_176745_a()] = PathHelper.CardinalDirection.NORTH;
				}
			}
			ConnectedBakedModel.faceCornerTypes = faceCornerTypes;

			ConnectedBakedModel.noQuads = new ArrayList();
			ConnectedBakedModel.instances = new ArrayList();
		}

		public ConnectedBakedModel(IBlockState state, String tileName) {
			// Every instance is tracked so the model map can be refreshed later.
			ConnectedBakedModel.instances.add(this);
			// Sprite names are formed as this prefix, then the tile name, then a suffix such as
			// "_f2" or "_7".
			String path = RandomHolder.domainPrefix + BlockRegistry.resourcePrefix;
			this.state = state;
			this.bakedModel = EntityHelper.getBakedModel(state);
			this.fallbackTexture = EntityHelper.getBlockSprite(state);
			Block block = state.func_177230_c();
			int metadata = block.func_176201_c(state);
			// Only ConnectedBlocks supply a per-metadata grid size and corner flags; other blocks
			// keep the defaults of 1, true and true.
			if (block instanceof ConnectedBlock) {
				ConnectedBlock connected = ((ConnectedBlock) block);
				this.variantSize = connected.getVariantSize(metadata);
				this.hasCorners = connected.hasCorners(metadata);
				this.hasDiagonalQuads = connected.hasDiagonal(metadata);
			}
			// With variantSize 2 this loads "_f1" to "_f4" into indices 0 to 3. With size 1 it
			// loads the single "_f" sprite and uses the state's own sprite when the result is the
			// missing model.
			this.frameTextures = new Object[this.variantSize * this.variantSize];
			if (this.variantSize > 1) {
				for (int i = this.variantSize * this.variantSize - 1; i >= 0; --i) {
					this.frameTextures[i] = EntityHelper.getBlockSprite(
							path + tileName + "_f" + (i + 1));
				}
			}
			else {
				Object texture = EntityHelper.getBlockSprite(
						path + tileName + "_f");
				if (texture == ClientHolder.missingModel) {
					texture = this.fallbackTexture;
				}
				this.frameTextures[0] = texture;
			}
			this.variantTotal = this.variantSize * this.variantSize;
			// Corner pieces.
			if (this.hasCorners) {
				// Each corner row holds, in order, its outer piece (_1 to _4), two edge pieces (_5
				// to _8) and two diagonal pieces (_9 to _12). Each edge and diagonal sprite is
				// shared with the neighbouring corner; _6, for example, sits in both A and B.
				this.cornerTextures[PathHelper.CORNER_A] = new Object[] {
						EntityHelper.getBlockSprite(path + tileName + "_1"),
						EntityHelper.getBlockSprite(path + tileName + "_5"),
						EntityHelper.getBlockSprite(path + tileName + "_6"),
						EntityHelper.getBlockSprite(path + tileName + "_9"),
						EntityHelper.getBlockSprite(path + tileName + "_10")
						};
				this.cornerTextures[PathHelper.CORNER_B] = new Object[] {
						EntityHelper.getBlockSprite(path + tileName + "_2"),
						EntityHelper.getBlockSprite(path + tileName + "_6"),
						EntityHelper.getBlockSprite(path + tileName + "_7"),
						EntityHelper.getBlockSprite(path + tileName + "_10"),
						EntityHelper.getBlockSprite(path + tileName + "_11")
						};
				this.cornerTextures[PathHelper.CORNER_C] = new Object[] {
						EntityHelper.getBlockSprite(path + tileName + "_3"),
						EntityHelper.getBlockSprite(path + tileName + "_8"),
						EntityHelper.getBlockSprite(path + tileName + "_7"),
						EntityHelper.getBlockSprite(path + tileName + "_12"),
						EntityHelper.getBlockSprite(path + tileName + "_11")
						};
				this.cornerTextures[PathHelper.CORNER_D] = new Object[] {
						EntityHelper.getBlockSprite(path + tileName + "_4"),
						EntityHelper.getBlockSprite(path + tileName + "_8"),
						EntityHelper.getBlockSprite(path + tileName + "_5"),
						EntityHelper.getBlockSprite(path + tileName + "_12"),
						EntityHelper.getBlockSprite(path + tileName + "_9")
						};
			}
			// Plant-based blocks take their corner setup from the plant's first model.
			if (block instanceof ConnectedBlock) {
				Object plantBase = ((ConnectedBlock) block).getPlantBase(metadata);
				if (plantBase instanceof PlantBlockBase) {
					PlantBlockBase plant = (PlantBlockBase) plantBase;
					if (plant.variantModels != null) {
						if (plant.variantModels[0] != null) {
							ConnectedBakedModel template = plant.variantModels[0];
							this.hasCorners = template.hasCorners;
							this.hasDiagonalQuads = template.hasDiagonalQuads;
							if (this.hasCorners) {
								this.cornerTextures[PathHelper.CORNER_A] = template.cornerTextures[PathHelper.CORNER_A];
								this.cornerTextures[PathHelper.CORNER_C] = template.cornerTextures[PathHelper.CORNER_C];
								this.cornerTextures[PathHelper.CORNER_B] = template.cornerTextures[PathHelper.CORNER_B];
								this.cornerTextures[PathHelper.CORNER_D] = template.cornerTextures[PathHelper.CORNER_D];
							}
						}
					}
				}
			}
			// faceData and the overlay exist only when the original is a SimpleBakedModel; for any
			// other model faceData stays null and copyFaceQuads or getFaceModel would fail.
			if (this.bakedModel instanceof SimpleBakedModel) {
				SimpleBakedModel model = (SimpleBakedModel) this.bakedModel;
				EnumFacing[] facings = new EnumFacing[] {
						EnumFacing.UP,
						EnumFacing.DOWN,
						EnumFacing.NORTH,
						EnumFacing.SOUTH,
						EnumFacing.WEST,
						EnumFacing.EAST
				};
				this.faceData = new FaceModel[facings.length];
				for (EnumFacing face : facings) {
					FaceModel faceModel = new FaceModel(this, face);
					this.faceData[face.func_176745_a()] = faceModel;
					// Each face must yield at least one quad, since get(0) throws on an empty
					// list. The first quad's vertex data is copied so it stays intact as a
					// template.
					faceModel.bakedQuads = model.func_188616_a(null, face, 0L);
					faceModel.baseQuad = faceModel.bakedQuads.get(0);
					int[] faceData = ((BakedQuad) faceModel.baseQuad).func_178209_a();
					faceModel.vertexData = new int[faceData.length];
					for (int i = faceModel.vertexData.length - 1; i >= 0; --i){
						faceModel.vertexData[i] = faceData[i];
					}
				}
				// Replacing the model.
				List quads = new ArrayList();
				Map quadsMap = new HashMap();
				// The overlay is built with empty quad lists. For a null side, or a state that is
				// not an ExtendedState, it defers to those empty lists; otherwise it computes the
				// face from the extended state's access, state, position and sprite.
				SimpleBakedModel overlay = new SimpleBakedModel(
						quads, quadsMap, false, false, null, null, null) {
					@Override
					public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long metadata) {
						if (side == null || !(state instanceof ExtendedState)) {
							return super.func_188616_a(state, side, metadata);
						}
						ExtendedState extended = (ExtendedState) state;
						return getBakedQuads(side,
								extended.blockAccess,
								extended.blockState,
								extended.blockPos,
								extended.sprite);
					}
				};
				// ReflectionHelper swaps the original model object for the overlay, so existing
				// references to it pick up the overlay's behaviour; the field then points to the
				// overlay too.
				ReflectionHelper.replaceInstance(this.bakedModel, overlay, SimpleBakedModel.class);
				this.bakedModel = overlay;
			}
		}

		/**
		 * Copies the template vertex data into a fresh array and sets it on a copy of the base
		 * quad. remapSprite edits quad data in place, so it must only be given such a copy.
		 */
		public Object copyFaceQuads(EnumFacing face) {
			FaceModel faceModel = this.faceData[face.func_176745_a()];
			int[] faceData = new int[faceModel.vertexData.length];
			for (int i = faceModel.vertexData.length - 1; i >= 0; --i) {
				faceData[i] = faceModel.vertexData[i];
			}
			Object quads = EntityHelper.copyQuad(faceModel.baseQuad);
			EntityHelper.setQuadData(quads, faceData);
			return quads;
		}

		public FaceModel getFaceModel(EnumFacing face) {
			return this.faceData[face.func_176745_a()];
		}

		/**
		 * Requests the sprite names the constructor will later look up. With variantSize 3 that is
		 * "_f9" down to "_f1". A special variant of size 1 skips "_f". Blocks with a plant base
		 * request no corner sprites, and "_9" to "_12" are requested only when diagonals are on.
		 */
		public static void registerTextureNames(ConnectedBlock block, int pass, String tileName) {
			int variantSize = block.getVariantSize(pass);
			if (variantSize > 1) {
				for (int i = variantSize * variantSize; i > 0; --i) {
					BlockRegistry.addSpriteName(tileName + "_f" + i);
				}
			}
			else if (!block.isSpecialVariant(pass)) {
				BlockRegistry.addSpriteName(tileName + "_f");
			}
			if (block.getPlantBase(pass) == null) {
				if (block.hasCorners(pass)) {
					BlockRegistry.addSpriteName(tileName + "_1");
					BlockRegistry.addSpriteName(tileName + "_2");
					BlockRegistry.addSpriteName(tileName + "_3");
					BlockRegistry.addSpriteName(tileName + "_4");
					BlockRegistry.addSpriteName(tileName + "_5");
					BlockRegistry.addSpriteName(tileName + "_6");
					BlockRegistry.addSpriteName(tileName + "_7");
					BlockRegistry.addSpriteName(tileName + "_8");
					if (block.hasDiagonal(pass)) {
						BlockRegistry.addSpriteName(tileName + "_9");
						BlockRegistry.addSpriteName(tileName + "_10");
						BlockRegistry.addSpriteName(tileName + "_11");
						BlockRegistry.addSpriteName(tileName + "_12");
					}
				}
			}
		}

		/**
		 * One fresh quad per call, retextured and appended, so the same face can be layered with
		 * several sprites.
		 */
		public void addRemappedQuad(List quadsList, EnumFacing face, Object icon) {
			Object quad = this.copyFaceQuads(face);
			this.remapSprite(quad, icon);
			quadsList.add(quad);
		}

		/**
		 * Each of the four vertices spans unitSize ints, and its two coordinates sit at uvOffset
		 * and uvOffset+1. Each coordinate is read from its float bits, passed through the old
		 * sprite's method and then the new sprite's, and written back as raw bits, in place. The
		 * quad is then tagged with the new sprite.
		 */
		public void remapSprite(Object inQuad, Object outIcon) {
			BakedQuad quad = (BakedQuad) inQuad;
			TextureAtlasSprite newIcon = (TextureAtlasSprite) outIcon;
			TextureAtlasSprite oldIcon = quad.func_187508_a();
			VertexFormat format = quad.getFormat();
			int unitSize = format.func_181719_f();
			int uvOffset = format.func_177344_b(0) / 4;
			int i1;
			int[] face = quad.func_178209_a();
			for (int i = 0; i < 4; ++i) {
				i1 = unitSize * i + uvOffset;
				face[i1] = Float.floatToRawIntBits(newIcon.func_94214_a(
						oldIcon.func_188537_a(Float.intBitsToFloat(face[i1]))));
				face[i1 + 1] = Float.floatToRawIntBits(newIcon.func_94207_b(
						oldIcon.func_188536_b(Float.intBitsToFloat(face[i1 + 1]))));
			}
			EntityHelper.setQuadTag(inQuad, outIcon);
		}

		/**
		 * Appends under a lock on the face's list. Two threads that both miss can add entries with
		 * the same key; lookups scan from the end and return the newest.
		 */
		public void cacheQuads(List cacheOutput, EnumFacing face, long stateKey) {
			QuadCacheEntry result = new QuadCacheEntry(cacheOutput, stateKey);
			List<QuadCacheEntry> quadCache = this.faceData[face.func_176745_a()].quadCache;
			synchronized (quadCache) {
				quadCache.add(result);
			}
		}

		/**
		 * Reads without the lock and returns null on any Throwable, so a failed lookup only causes
		 * the quads to be rebuilt and cached again.
		 */
		public List findCachedQuads(EnumFacing face, long stateKey) {
			FaceModel faceModel = this.faceData[face.func_176745_a()];
			try {
				for (int i = faceModel.quadCache.size() - 1; i >= 0; --i) {
					QuadCacheEntry entry = faceModel.quadCache.get(i);
					if (entry.stateKey == stateKey) {
						return entry.quads;
					}
				}
			}
			catch (Throwable ex) { }
			return null;
		}

		/**
		 * Places each argument at its own power of ten: key = r0 + 10*r1 + 100*r2 and so on up to
		 * 10^10*r10. For example, variant 5 with r1 = 1 and every other value 0 gives 15. The
		 * multiplier is a long, so 10^10 does not overflow.
		 */
		public static long encodeStateKey(int result,
				int result1, int result2,
				int result3, int result4,
				int result5, int result6,
				int result7, int result8,
				int result9, int result10) {
			long stateKey = 0L;
			long i2 = 1;
			int multiplier = 10;
			stateKey += result;
			stateKey += (i2 *= multiplier) * result1;
			stateKey += (i2 *= multiplier) * result2;
			stateKey += (i2 *= multiplier) * result3;
			stateKey += (i2 *= multiplier) * result4;
			stateKey += (i2 *= multiplier) * result5;
			stateKey += (i2 *= multiplier) * result6;
			stateKey += (i2 *= multiplier) * result7;
			stateKey += (i2 *= multiplier) * result8;
			stateKey += (i2 *= multiplier) * result9;
			stateKey += (i2 *= multiplier) * result10;
			return stateKey;
		}

		/**
		 * Picks a frame sprite from the two coordinates that lie in the face's plane. For example,
		 * with variantSize 2 on UP at x=5, z=3: 5%2=1, (3%2)*2=2, and (1+2)%4 = 3. A negative x of
		 * -3 gives -1, and abs makes it 1. With variantSize 1 the index is always 0.
		 */
		public static int computeVariantIndex(ConnectedBakedModel model, EnumFacing face,
				int origin, int origin2, int origin3) {
			int result = 0;
			if (model.variantSize > 1) {
				if (face == EnumFacing.UP || face == EnumFacing.DOWN) {
					origin %= model.variantSize;
					origin3 = (origin3 % model.variantSize) * model.variantSize;
					result = (Math.abs(origin) + Math.abs(origin3)) % model.variantTotal;
				}
				else if (face == EnumFacing.NORTH || face == EnumFacing.SOUTH) {
					origin %= model.variantSize;
					origin2 = (origin2 % model.variantSize) * model.variantSize;
					result = (Math.abs(origin) + Math.abs(origin2)) % model.variantTotal;
				}
				else {
					origin3 %= model.variantSize;
					origin2 = (origin2 % model.variantSize) * model.variantSize;
					result = (Math.abs(origin3) + Math.abs(origin2)) % model.variantTotal;
				}
			}
			return result;
		}

		/**
		 * Serves custom quads only for PlantBlockBase states that have a connected model;
		 * everything else, and every call made while canUseCustomModels is false, gets noQuads. A
		 * supplied sprite gives one retextured quad. Otherwise the face is built from the four
		 * in-plane neighbours, plus the four diagonals when corners are on. Results are cached per
		 * face under a numeric key.
		 */
		public static List getBakedQuads(EnumFacing face, IBlockAccess world, IBlockState state, BlockPos pos, Object sprite) {
			if (!BlockRegistry.canUseCustomModels()) {
				return ConnectedBakedModel.noQuads;
			}
			Block block = state.func_177230_c();
			if ((block instanceof PlantBlockBase)) {
				PlantBlockBase plant = (PlantBlockBase) block;
				ConnectedBakedModel model = plant.getConnectedModel(state);
				if (model == null) {
					return ConnectedBakedModel.noQuads;
				}
				BlockPos.MutableBlockPos dPos;
				PathHelper.CardinalDirection fType;
				PathHelper.Vector3 dirA, dirB, dirC, dirD;
				IBlockState cond1, cond2, cond3, cond4;
				IBlockState cond5, cond6, cond7, cond8;
				boolean searchFlag = false;
				int result = -1, result2 = -1, result3 = -1, result4 = -1;
				int result5 = -1, result6 = -1, result7 = -1, result8 = -1;
				int result9 = -1, result10 = -1;
				dPos = new BlockPos.MutableBlockPos(0, 0, 0);
				int x2 = pos.func_177958_n(),
						y2 = pos.func_177956_o(),
						z2 = pos.func_177952_p();
				// When the plant's func_176225_a check fails for this face, the face gets no quads
				// at all.
				if (!plant.func_176225_a(state, world, pos, face)) {
					return ConnectedBakedModel.noQuads;
				}
				// The key here is the sprite's hashCode, so two sprites with the same hash share
				// one cached entry.
				if (sprite != null) { // --- Custom icon.
					ArrayList quads = new ArrayList();
					int stateKey = sprite.hashCode();
					List cachedQuads = model.findCachedQuads(face, stateKey);
					if (cachedQuads != null) {
						return cachedQuads;
					}
					model.addRemappedQuad(quads, face, sprite);
					model.cacheQuads(quads, face, stateKey);
					return quads;
				}
				// dirA to dirD are the face's four in-plane neighbour offsets; cond5 to cond8
				// below are the diagonals between each pair of neighbours taken in order.
				fType = ConnectedBakedModel.faceCornerTypes[face.func_176745_a()];
				dirA = fType.getOffset0();
				dirB = fType.getOffset1();
				dirC = fType.getOffset2();
				dirD = fType.getOffset3();
				int variant = computeVariantIndex(
						model, face, x2, y2, z2);
				if (model.hasCorners) {
					cond1 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirA.x, y2 + dirA.y, z2 + dirA.z));
					cond2 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirB.x, y2 + dirB.y, z2 + dirB.z));
					cond3 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirC.x, y2 + dirC.y, z2 + dirC.z));
					cond4 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirD.x, y2 + dirD.y, z2 + dirD.z));
					cond5 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirA.x + dirB.x, y2 + dirA.y + dirB.y, z2 + dirA.z + dirB.z));
					cond6 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirB.x + dirC.x, y2 + dirB.y + dirC.y, z2 + dirB.z + dirC.z));
					cond7 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirC.x + dirD.x, y2 + dirC.y + dirD.y, z2 + dirC.z + dirD.z));
					cond8 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirD.x + dirA.x, y2 + dirD.y + dirA.y, z2 + dirD.z + dirA.z));
					// Mark which direct neighbours share this state.
					if (state == cond1) {
						searchFlag = true;
						result++;
					}
					if (state == cond2) {
						searchFlag = true;
						result4++;
					}
					if (state == cond3) {
						searchFlag = true;
						result6++;
					}
					if (state == cond4) {
						searchFlag = true;
						result9++;
					}
					// result and result6 choose sprites for corners A and C, while result4 and
					// result9 only record whether B and D match. For example, if only A matches
					// and diagonals are off, result drops back to -1, result10 and result5 become
					// 0, and result6 becomes 0. The face gets the frame sprite plus the outer
					// pieces C[0], D[0] and B[0].
					if (searchFlag) {
						if (result >= 0) {
							result = -1;
							// When both A and D match, the edge piece A[1] is added only if the
							// diagonal between them differs; a missing D instead adds D's outer
							// piece.
							if (result9 >= 0) {
								if (state != cond8) {
									result2 = 1;
								}
							}
							else {
								result10 = 0;
							}
							if (result4 >= 0) {
								if (state != cond5) {
									result3 = 2;
								}
							}
							else {
								result5 = 0;
							}
						}
						else {
							result++;
							// With diagonals on, an open side also adds A's diagonal piece, index
							// 3 or 4, next to the outer pieces.
							if (model.hasDiagonalQuads) {
								if (result9 < 0) {
									result2 = 3;
									result10 = 0;
								}
								if (result4 < 0) {
									result3 = 4;
									result5 = 0;
								}
							}
							else {
								if (result9 < 0) {
									result10 = 0;
								}
								if (result4 < 0) {
									result5 = 0;
								}
							}
						}
						// Corner C repeats the same logic with cond7 and cond6 as its diagonals.
						if (result6 >= 0) {
							result6 = -1;
							if (result9 >= 0) {
								if (state != cond7) {
									result7 = 1;
								}
							}
							else {
								result10 = 0;
							}
							if (result4 >= 0) {
								if (state != cond6) {
									result8 = 2;
								}
							}
							else {
								result5 = 0;
							}
						}
						else {
							result6++;
							if (model.hasDiagonalQuads) {
								if (result9 < 0) {
									result7 = 3;
									result10 = 0;
								}
								if (result4 < 0) {
									result8 = 4;
									result5 = 0;
								}
							}
							else {
								if (result9 < 0) {
									result10 = 0;
								}
								if (result4 < 0) {
									result5 = 0;
								}
							}
						}
						// All eleven values enter the key, so the same neighbour layout with a
						// different frame variant is cached separately.
						long stateKey = ConnectedBakedModel.encodeStateKey(variant, result,
								result2, result3, result4, result5, result6, result7, result8, result9, result10);
						List cachedQuads = model.findCachedQuads(face, stateKey);
						if (cachedQuads != null) {
							return cachedQuads;
						}
						ArrayList quads = new ArrayList();
						// The frame sprite goes first, and the corner pieces are layered over it
						// in a fixed order.
						model.addRemappedQuad(quads, face, model.frameTextures[variant]);
						if (result >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_A][result]);
						}
						if (result6 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_C][result6]);
						}
						if (result10 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_D][result10]);
						}
						if (result5 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_B][result5]);
						}
						if (result2 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_A][result2]);
						}
						if (result3 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_A][result3]);
						}
						if (result7 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_C][result7]);
						}
						if (result8 >= 0) {
							model.addRemappedQuad(quads, face, model.cornerTextures[PathHelper.CORNER_C][result8]);
						}
						model.cacheQuads(quads, face, stateKey);
						return quads;
					}
					// When no neighbour shares this state, the original face quads are returned
					// unchanged and nothing is cached.
					return model.faceData[face.func_176745_a()].bakedQuads;
				}
				else { // --- Simple Culling
					cond1 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirA.x, y2 + dirA.y, z2 + dirA.z));
					cond2 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirB.x, y2 + dirB.y, z2 + dirB.z));
					cond3 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirC.x, y2 + dirC.y, z2 + dirC.z));
					cond4 = world.func_180495_p(dPos.func_189532_c(
							x2 + dirD.x, y2 + dirD.y, z2 + dirD.z));
					// Without corners, any one matching neighbour switches the face to its frame
					// sprite, cached under the bare variant index.
					if ((state == cond1) || (state == cond2)
							|| (state == cond3) || (state == cond4)) {
						long stateKey = variant;
						List cachedQuads = model.findCachedQuads(face, stateKey);
						if (cachedQuads != null) {
							return cachedQuads;
						}
						ArrayList quads = new ArrayList();
						model.addRemappedQuad(quads, face, model.frameTextures[variant]);
						model.cacheQuads(quads, face, stateKey);
						return quads;
					}
					else {
						return model.faceData[face.func_176745_a()].bakedQuads;
					}
				}
			}
			return ConnectedBakedModel.noQuads;
		}

		/**
		 * Pairs a state key with the quad list built for it; entries stay in their face's cache
		 * list once added.
		 */
		public static class QuadCacheEntry {

			public long stateKey;
			public List quads;

			private QuadCacheEntry(List quads, long stateKey) {
				this.stateKey = stateKey;
				this.quads = quads;
			}
		}

		/**
		 * Per-face data: the template quad and its vertex copy, the original quads, and the
		 * growing quad cache.
		 */
		public static class FaceModel {

			public ConnectedBakedModel owner;
			public Object baseQuad;
			public List bakedQuads;
			public List<QuadCacheEntry> quadCache = new ArrayList<QuadCacheEntry>();
			public int[] vertexData;
			public EnumFacing face;

			private FaceModel(ConnectedBakedModel owner, EnumFacing face) {
				this.owner = owner;
				this.face = face;
			}
		}
	}
}
