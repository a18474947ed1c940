/*
 * Builds and registers the mod's items, their models and colours, and a large set of smelting,
 * brewing, grinding and ore-dictionary recipes, and it also edits recipes that are already
 * registered. Item fields register themselves at class load through registerItem, which fills
 * allItems and, when asked, markedItems. registerAll later hands every collected item, plus item
 * forms of a few game blocks, to the Forge item registry, and marked items there land in
 * excludedItems, which removeBlacklistedRecipes uses along with the excluded domains to drop
 * crafting, furnace and brewing recipes. registerRecipes first fills block groups and block
 * variants, then feeds furnace-derived and ore-dictionary recipes to OreRecipeBuilder through the
 * addOreRecipe overloads. loadRecipes fills four parallel entry lists and widens matching
 * ingredients of existing crafting recipes, while PendingDrop queues item drops that
 * spawnQueuedDrops later spawns into a world.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.item.Item;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraft.init.Items;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockGrassPath;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.block.BlockVine;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraftforge.registries.GameData;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.item.crafting.ShapelessRecipes;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;
import net.minecraftforge.registries.ForgeRegistry;
import java.util.Set;
import net.minecraft.block.BlockLeaves;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreIngredient;


@SuppressWarnings({"unused", "WeakerAccess", "Convert2Lambda", "Anonymous2MethodRef"})
public final class ModItems {

    public static final int WILDCARD_VALUE = 32767;
    // Shared marker for "no stack". addOreRecipe and addEntry pass it for unused slots, and
    // addSmeltingRecipe compares a furnace lookup to this exact instance to decide that an input
    // has no result yet.
    public static final ItemStack EMPTY = ItemStack.field_190927_a;

	// Static initializers run in textual order, so allItems and markedItems must stay above the
	// first item field. If they were moved below it, they would still be null when registerItem
	// runs for the early fields. The lists declared after the item fields are safe where they are
	// only because registerItem(boolean, Item) does not touch them.
	public static List<Item> allItems = new ArrayList<>();
  // Holds objects flagged through registerItem(true, ...) and, through registerBlock, items made
  // for flagged blocks. It is typed as Object so blocks can sit in it too, and
  // registerItem(registry, ...) copies marked items from it into excludedItems.
  public static List<Object> markedItems = new ArrayList<Object> ();
    
	public static List<Object> objects = new ArrayList<>();

	// The arguments after the name are harvest level, durability, mining efficiency, attack damage
	// bonus and enchantability. So tungsten tools are level 2 with 450 uses, 6.0 efficiency, 2.5
	// damage and enchantability 10. The other materials follow the same order, ending with
	// sandstarBreakerToolMaterial at level 5 with 10000 uses and no damage bonus.
	private static final Item.ToolMaterial tungstenToolMaterial = EnumHelper.addToolMaterial(
		"", 2, 450, 6.0F, 2.5F, 10);
	
	private static final Item.ToolMaterial steelToolMaterial = EnumHelper.addToolMaterial(
			"", 2, 800, 8.0F, 4.0F, 12);

	private static final Item.ToolMaterial tungstenCarbideToolMaterial = EnumHelper.addToolMaterial(
		"", 3, 950, 10.0F, 5.0F, 14
	);
	
	private static final Item.ToolMaterial tungstenSteelToolMaterial = EnumHelper.addToolMaterial(
			"", 3, 1500, 15.0F, 8.5F, 15
		);
	private static final Item.ToolMaterial cellToolMaterial = EnumHelper.addToolMaterial(
			"", 2, 500, 15.0F, 2.0F, 20
		);
	
	private static final Item.ToolMaterial sandstarToolMaterial = EnumHelper.addToolMaterial(
			"", 3, 2000, 25.0F, 12.0F, 30
		);
	private static final Item.ToolMaterial sandstarPlusToolMaterial = EnumHelper.addToolMaterial(
			"", 4, 3000, 50.0F, 18.0F, 40
		);
	private static final Item.ToolMaterial sandstarBreakerToolMaterial = EnumHelper.addToolMaterial(
			"", 5, 10000, 100.0F, 0.0F, 90
		);
	
	// 全部位の防御値 15、装備音は ModSounds のもの
	private static final ItemArmor.ArmorMaterial plasmArmorMaterial = EnumHelper.addArmorMaterial("plasm", "plasm",
			1000, new int[] { 15, 15, 15, 15 }, 90,
			ModSounds.equipSound, 5.0F);
	
	// Each item field is built, named with setRegistryName and passed through registerItem while
	// the class initializes, so allItems receives the items in declaration order. That is also the
	// order registerAll and registerItemModels use.
	public static final Item tungstenSword = (Item) registerItem(new PlasmTool(tungstenToolMaterial)
		.setRegistryName("tungsten_sword"));
	public static final Item tungstenPickaxe = (Item) registerItem(new TungstenPickaxe(tungstenToolMaterial)
		.setRegistryName("tungsten_pickaxe"));
	public static final Item tungstenAxe = (Item) registerItem(new TungstenAxe(tungstenToolMaterial,
		9.0F, -3.1F).setRegistryName("tungsten_axe"));
	public static final Item tungstenSpade = (Item) registerItem(new TungstenSpade(tungstenToolMaterial)
		.setRegistryName("tungsten_spade"));
	public static final Item tungstenHoe = (Item) registerItem(new TungstenHoe(tungstenToolMaterial)
		.setRegistryName("tungsten_hoe"));
	public static final Item steelSword = (Item) registerItem(new SteelSword(steelToolMaterial)
			.setRegistryName("steel_sword"));
	
	public static final Item steelPickaxe = (Item) registerItem(new ToolItem2(steelToolMaterial)
			.setRegistryName("steel_pickaxe"));
	public static final Item steelAxe = (Item) registerItem(new SteelAxe(steelToolMaterial, 10.0f, -3.0f)
			.setRegistryName("steel_axe"));
	public static final Item steelSpade = (Item) registerItem(
		new SteelSpade(steelToolMaterial).setRegistryName("steel_spade"));
	public static final Item steelHoe = (Item) registerItem(
		new SteelHoe(steelToolMaterial).setRegistryName("steel_hoe"));
	// Fields registered with the leading true also go into markedItems. Once
	// registerItem(registry, ...) handles them in its default-domain branch they join
	// excludedItems, and removeBlacklistedRecipes then drops non-ore crafting recipes that take
	// any of them as an ingredient.
	public static final Item tungstenCarbideSword = (Item) registerItem(true, new TungstenCarbideSword(tungstenCarbideToolMaterial)
		.setRegistryName("tungsten_carbide_sword"));
	
	public static final Item tungstenCarbidePickaxe = (Item) registerItem(true, new TungstenCarbidePickaxe(tungstenCarbideToolMaterial)
		.setRegistryName("tungsten_carbide_pickaxe"));
	public static final Item tungstenCarbideAxe = (Item) registerItem(true, new TungstenCarbideAxe(tungstenCarbideToolMaterial,
			11.0F, -2.9F).setRegistryName("tungsten_carbide_axe"));
	public static final Item tungstenCarbideSpear = (Item) registerItem(true, new TungstenCarbideSpear(tungstenCarbideToolMaterial)
		.setRegistryName("tungsten_carbide_spear"));
	public static final Item tungstenSteelSword = (Item) registerItem(true, new EfficientTool(tungstenSteelToolMaterial)
			.setRegistryName("tungsten_steel_sword"));
	public static final Item tungstenSteelPickaxe = (Item) registerItem(true, new TungstenSteelPickaxe(tungstenSteelToolMaterial)
			.setRegistryName("tungsten_steel_pickaxe"));

	public static final Item tungstenSteelAxe = (Item) registerItem(true, new TungstenSteelAxe(tungstenSteelToolMaterial,
			12.0F, -2.8F).setRegistryName("tungsten_steel_axe"));
	public static final Item tungstenSteelSpear = (Item) registerItem(true, new TungstenSteelSpear(tungstenSteelToolMaterial)
			.setRegistryName("tungsten_steel_spear"));
	public static final Item cellienPiece = (Item) registerItem(true, new CellienPiece()
		.setRegistryName("cellien_piece"));
	public static final Item cellStick = (Item) registerItem(true, new CellStick()
		.setRegistryName("cell_stick"));
	
	public static final Item cellPickaxe = (Item) registerItem(true, new CellPickaxe(cellToolMaterial)
			.setRegistryName("cell_pickaxe"));
	public static final Item cellSword = (Item) registerItem(true, new CellSword(cellToolMaterial)
			.setRegistryName("cell_sword"));
	public static final Item cellAxe = (Item) registerItem(true, new CellAxe(cellToolMaterial, 9.0f, -2.8f)
			.setRegistryName("cell_axe"));
	public static final Item cellSpear = (Item) registerItem(true, new ShearingHoeItem(cellToolMaterial, 1.5F, -3.0F, new Item.Properties())
		.setRegistryName("cell_spear"));
	
	public static final Item sandstarSword = (Item) registerItem(true, new SandstarSword(sandstarToolMaterial)
		.setRegistryName("sandstar_sword"));
	
	public static final Item sandstarPickaxe = (Item) registerItem(true, new UncommonToolItem(sandstarToolMaterial)
			.setRegistryName("sandstar_pickaxe"));
	public static final Item sandstarAxe = (Item) registerItem(true, new SandstarAxe(sandstarToolMaterial,
			19.0F, -2.6F).setRegistryName("sandstar_axe"));
	public static final Item sandstarSwordPlus = (Item) registerItem(true, new SandstarSwordPlus(sandstarPlusToolMaterial)
		.setRegistryName("sandstar_sword_plus"));
	public static final Item sandstarPickaxePlus = (Item) registerItem(true, new SandstarPickaxePlus(sandstarPlusToolMaterial)
			.setRegistryName("sandstar_pickaxe_plus"));
	public static final Item sandstarAxePlus = (Item) registerItem(true, new SandstarAxePlus(sandstarPlusToolMaterial,
			29.0F, -3.0F).setRegistryName("sandstar_axe_plus"));
	
	public static final Item sandstarBreaker = (Item) registerItem(true, new MultiModeShears(
		sandstarBreakerToolMaterial, -1.0F, 96.0F, new Item.Properties()).setRegistryName("sandstar_breaker"));
	
	public static final Item japariman = (Item) registerItem(true, new FoodItem(BlockCategories.defaultProperties()).setRegistryName("japariman"));
	public static final Item chocolate = (Item) registerItem((new Chocolate())
		.setRegistryName("chocolate"));
	public static final Item wheatFlour = (Item) registerItem((new ItemWheatFlour())
		.setRegistryName("wheat_flour"));
	public static final Item cookie = (Item) registerItem((new Cookie())
		.setRegistryName("cookie"));

	public static final Item seedsSpice = (Item) registerItem((new ItemSpiceSeeds())
		.setRegistryName("seeds_spice"));
	public static final Item muscovado = (Item) registerItem((new ItemMuscovado())
		.setRegistryName("muscovado"));
	public static final Item woodAsh = (Item) registerItem((new ItemWoodAsh())
		.setRegistryName("wood_ash"));
	public static final Item fiber = (Item) registerItem((new Fiber())
		.setRegistryName("fiber"));

	public static final Item pulp = (Item) registerItem(new BurnableItem()
		.setRegistryName("pulp"));

	public static final Item whiteRice = (Item) registerItem(new WhiteRice()
		.setRegistryName("white_rice"));
	public static final Item cookedRice = (Item) registerItem(new BasicFoodItem()
		.setRegistryName("white_rice_cooked"));
	
	public static final Item cookedOnion = (Item) registerItem(new CookedOnionItem()
			.setRegistryName("onion_cooked"));
	
	public static final Item curryPowder = registerItem(new CurryPowder()
			.setRegistryName("curry_powder"));
  
  // Cooldown tracker whose overrides hold no per-item data, so nothing it is told about an item
  // changes what it reports later.
  public static class NoCooldownTracker extends CooldownTracker{
    
    /**
     * Keeps only the last tick count passed to func_185145_a; nothing in this class reads it back.
     */
    public int cooldownTicks = 0;
    /**
     * The query overrides return false here and 0 from func_185143_a for any item, and
     * func_185144_a and func_185142_b have empty bodies.
     */
    public boolean func_185141_a(Item item) {
      return false;
    }
    public float func_185143_a(Item item, float partialTicks) {
      return 0;
    }
    public void func_185144_a(){}
    public void func_185145_a(Item item, int resetTicks){
      cooldownTicks = resetTicks;
    }
    public void func_185142_b(Item item){
      
    }
  }
  
  public static final Item curryBlock = registerItem(new CurryBlockItem ().setRegistryName ("curry_block"));
  
  public static final Item curryBox = registerItem(new CurryBoxItem ().setRegistryName ("curry_box"));
  
  public static final Item curryRice = registerItem(new CurryRiceItem ().setRegistryName ("curry_rice"));
  
  public static final Item nikuman = registerItem(new ItemNikuman ().setRegistryName ("nikuman"));
  
  public static final Item nikumanBox = registerItem(new ItemVariantB ().setRegistryName ("nikuman_box"));
  
  // sandstarFragment is the furnace result of SoundChecks.sandstarOre in registerSmeltingRecipes
  // and of BlockRegistry.sandstarBlock in registerRecipes.
  public static final Item sandstarFragment = registerItem (true, new SandstarFragmentItem ().setRegistryName ("sandstar_fragment"));
  
  public static final Item pikapika = registerItem (true, new PikapikaItem ().setRegistryName ("pikapika"));
  
  public static final Item wildCrystal = registerItem (true, new WildCrystalItem ().setRegistryName ("wild_crystal"));
  
  public static final Item wildReleasePotion = registerItem (true, (Item)new WildReleasePotionItem ().setRegistryName ("wild_release_potion"));
  
  public static final Item japariCoin = registerItem (true, (Item)new JapariCoinItem ().setRegistryName ("japari_coin"));
  
  public static final Item icon = registerItem (true, (Item)new IconItem ().setRegistryName ("icon"));
  
  public static final Item dust = registerItem(new ItemDust ().setRegistryName ("dust"));
  
  public static final Item ingot = registerItem(new IngotItem ().setRegistryName ("ingot"));
  
  public static final Item cluster = registerItem(new ClusterItem ().setRegistryName ("cluster"));
  
  public static final Item powder = registerItem(new ItemPowder ().setRegistryName ("powder"));
  
  public static final Item fruit = registerItem(new FruitItem ().setRegistryName ("fruit"));
	// plasm is the only item given the tint handler in registerItemColors, which casts the stack's
	// item to ItemDataRegistry, so this field must stay an ItemDataRegistry.
	public static final Item plasm = registerItem(true, (Item) new ItemDataRegistry().setRegistryName("plasm"));
  
  // plasmArmorMaterial (durability factor 1000, enchantability 90, toughness 5.0) is declared
  // above this field, which matters because it would still be null here if it came later in the
  // class.
  public static final Item plasmEar = registerItem (true, (Item)new KemonoArmorItem (
    ModItems.plasmArmorMaterial, EquipmentSlotType.HEAD, new Item.Properties ()
  ).setRegistryName ("plasm_ear"));
  
  public static final Item plasmTail = registerItem (true, (Item)new PlasmTailItem (
    ModItems.plasmArmorMaterial
  ).setRegistryName ("plasm_tail"));
  
  public static final Item material = registerItem(new ItemMaterial ().setRegistryName ("material"));
  
  // Filled by registerItem(registry, item, isForge) with marked items that passed through the
  // default-domain branch. removeBlacklistedRecipes compares ingredient items against it by
  // identity.
  private static final List<Item> excludedItems = new ArrayList<Item> ();
  
  // recipes and metaValues are parallel lists filled only by addRecipe. Index i of metaValues
  // holds the output count recipe i had when it was added, and registerPendingRecipes restores
  // that count before registering.
  private static final List<IRecipe> recipes = new ArrayList<IRecipe> ();
  
  private static final List<Integer> metaValues = new ArrayList<Integer> ();
  
  // itemCache and blockCache are filled on the first call of getItemList or getBlockList that
  // finds them empty. They are returned directly, so every caller shares the same list object.
  private static List<Item> itemCache = new ArrayList<Item> ();
  
  private static List<Block> blockCache = new ArrayList<Block> ();
  
  // inputStacks, oreNames, extraStacks and excludedStacks are parallel lists written together only
  // by addEntry(in, out, name, otherName). Index k across them describes one entry, which
  // appendReplacementStacks reads.
  private static List<ItemStack> inputStacks = new ArrayList<ItemStack> ();
  
  private static List<String> oreNames = new ArrayList<String> ();
  
  private static List<ItemStack> extraStacks = new ArrayList<ItemStack> ();
  
  private static List<ItemStack> excludedStacks = new ArrayList<ItemStack> ();
  
  // When true, queueDrop treats every call as a merge request, whatever merge argument the caller
  // passed.
  public static boolean forceStacking = false;
  
  // Cache for getEnchantedBookStacks. It is filled only while empty, so a scan that finds nothing
  // is repeated on the next call.
  public static List<ItemStack> creativeStacks = new ArrayList<ItemStack> ();
  
  // A single shared tracker instance, so its cooldownTicks holds the last value set through any
  // caller.
  public static NoCooldownTracker cooldownTracker = new NoCooldownTracker ();
  
  /**
   * Adds an {@linkplain Item} to the item list, names it and sets its creative tab
   */
  public static Item registerItem (Item item) {
    // Passes false, so the item is collected but not added to markedItems, and recipes using it
    // are not filtered through excludedItems.
    return registerItem (false, item);
  }
  // Called from the item field initializers, so it only prepares the item; the registry write
  // happens later in registerAll, which walks allItems in the order items were added here. The
  // location, translation name and creative tab come from EntityHelper.getPath(item), which reads
  // the name set by setRegistryName at the call site.
  public static Item registerItem (boolean needManagement, Item item) {
    allItems.add (item);
    EntityHelper.registerEntryAt (item, EntityHelper.createLocation (true, EntityHelper.getPath (item)));
    item.func_77655_b (EntityHelper.getPath (item));
    item.func_77637_a (ModCommon.creativeTab);
    if (needManagement) {
      markedItems.add (item);
    }
    return item;
  }
  
  // Expects the Forge item registry. By the time it runs, allItems holds every item field, because
  // loading ModItems ran each field's registerItem. Items go in first, then item forms of a
  // handful of game blocks and spawn eggs for three entity ids, all between two
  // EntityHelper.toggleFlag calls.
  public static void registerAll (IForgeRegistry<Item> registry) {
    for (Item item : allItems) {
      registerItem (registry, item);
    }
    EntityHelper.toggleFlag ();
    // Any exception from the block items or egg lookups is swallowed. A failure skips the rest of
    // this block but still reaches the second toggleFlag call, so the two calls stay paired.
    try {
      registerBlock (registry, Blocks.field_150355_j);
      registerBlock (registry, Blocks.field_150353_l);
      registerBlock (registry, Blocks.field_150480_ab);
      registerBlock (registry, Blocks.field_150427_aO);
      
      registerBlock (registry, Blocks.field_150384_bq.func_149663_c ("endPortalFrame"));
      registerBlock (registry, Blocks.field_185775_db.func_149663_c ("endPortalFrame"));
      
      // Each egg is set only when the entity registry has an entry for that id. The two hex values
      // are the egg's primary and secondary colours.
      ResourceLocation golem = new ResourceLocation ("villager_golem");
      EntityEntry golemEntry = ForgeRegistries.ENTITIES.getValue (golem);
      if (golemEntry != null) {
        golemEntry.setEgg (new EntityList.EntityEggInfo (golem, 0xDBCDC2, 0x658932));
      }
      ResourceLocation dragon = new ResourceLocation ("ender_dragon");
      EntityEntry dragonEntry = ForgeRegistries.ENTITIES.getValue (dragon);
      if (dragonEntry != null) {
        dragonEntry.setEgg (new EntityList.EntityEggInfo (dragon, 0x1C1C1C, 0xE079FA));
      }
      ResourceLocation wither = new ResourceLocation ("wither");
      EntityEntry witherEntry = ForgeRegistries.ENTITIES.getValue (wither);
      if (witherEntry != null) {
        witherEntry.setEgg (new EntityList.EntityEggInfo (wither, 0x343434, 0x9EC4F1));
      }
      
    } catch (Exception e) {
    }
    EntityHelper.toggleFlag ();
  }
  public static void registerBlock (IForgeRegistry<Item> registry, Block block) {
    registerBlock (registry, block, false);
  }
  // Prefers the item from createItemForBlock. Only when that returns null, which happens for
  // blocks in RandomHolder.EXCLUDED_DOMAIN, is a plain item built through BlockRegistry; in that
  // case a mark on the block in markedItems carries over to the new item. The result is registered
  // whichever branch made it.
  public static void registerBlock (IForgeRegistry<Item> registry, Block block, boolean isForge) {
    Item createdItem = createItemForBlock (block); 
    if (createdItem == null) {
      createdItem = BlockRegistry.createItemBlock (block);
      if (markedItems.contains (block)) {
        markedItems.add (createdItem);
      }
      ReflectionHelper.checkClass (((Object)block).getClass ());
    }
    registerItem (registry, createdItem, isForge);
  }
  public static void registerItem (IForgeRegistry<Item> registry, Item item) {
    registerItem (registry, item, false);
  }
  // The first step gives an unnamed ItemBlock its block's registry name, so the domain test below
  // has a name to read. Items outside the default domain are registered untouched unless isForge
  // is true.
  public static void registerItem (IForgeRegistry<Item> registry, Item item, boolean isForge) {
    if (item instanceof ItemBlock) {
      if (item.getRegistryName () == null) {
        item.setRegistryName (((ItemBlock)item).func_179223_d ().getRegistryName ());
      }
    }
    if (EntityHelper.getDomain (item).equals (ModCommon.defaultDomain) || isForge) {
      String targetName = EntityHelper.getPath (item);
      ResourceLocation resLoc = EntityHelper.createLocation (true, targetName);
      EntityHelper.registerEntryAt (item, resLoc);
      // Items that EntityHelper.isTargetPermitted rejects get their registry entry reinitialized
      // before registration.
      if (!EntityHelper.isTargetPermitted (item)) {
        EntityHelper.initializeRegistryEntry (item);
      }
      ReflectionHelper.checkClass (((Object)item).getClass ());
      registry.register (item);
      // register can leave the item out without throwing, so membership is checked afterwards. The
      // retry runs at most once, and its outcome is not checked again.
      if (!registry.containsValue (item)) {
        // retry under a temporary random name, then restore the original one
        EntityHelper.registerRegistryNames (resLoc, ModCommon.defaultDomain, EntityHelper.randomString (8));
        registry.register (item);
        EntityHelper.registerRegistryNames  (resLoc, ModCommon.defaultDomain, targetName);
      }
      // Only items handled by this branch can become excluded, so a marked item that goes through
      // the else branch never affects recipe removal.
      if (markedItems.contains (item) && item instanceof IForgeRegistryEntry<?>) {
        excludedItems.add (item);
        ClassRegistry.entries.add (item);
      }
    } else {
      registry.register (item);
    }
  }
  
  // Client only. Walks allItems in registration order and maps each item's model through
  // registerItemModel.
  @SideOnly (Side.CLIENT) public static void registerItemModels () {
    for (Item item : allItems) {
      registerItemModel (item);
      // Items implementing IBlockBreaker also get a mode property added after their model mapping.
      if (item instanceof IBlockBreaker) {
        ((IBlockBreaker)item).addModeProperty (item);
      }
    }
  }
  
  @SideOnly (Side.CLIENT) public static void registerItemModel (Item item) {
    registerItemModel (item, EntityHelper.getPath (item));
  }
  
  /**
   * Items with subtypes whose variant info comes from a VariantHolder (on the item or its block)
   * get one model per metadata 0..getVariants()-1. The model name is prefix + targetName +
   * getVariantName(meta). With 3 variants, metas 0, 1 and 2 are mapped. Those branches return
   * early. Every other item gets a single model at meta 0 named prefix + targetName.
   */
  @SideOnly (Side.CLIENT) public static void registerItemModel (Item item, String targetName) {
    if (item.func_77614_k ()) {
      if (item instanceof ItemBlock &&
          ((ItemBlock)item).func_179223_d () instanceof VariantHolder) {
        VariantHolder holder = (VariantHolder)((ItemBlock)item).func_179223_d ();
        for (int index = 0; index < holder.getVariants (); index++) {
          ModelLoader.setCustomModelResourceLocation (item, index, new ModelResourceLocation (ModCommon.modPrefix + targetName + holder.getVariantName (index), "inventory"));
        }
        return;
      } else if (item instanceof VariantHolder) {
        VariantHolder holder = (VariantHolder)item;
        for (int index = 0; index < holder.getVariants (); index++) {
          ModelLoader.setCustomModelResourceLocation (item, index, new ModelResourceLocation (ModCommon.modPrefix + targetName + holder.getVariantName (index), "inventory"));
        }
        return;
      }
    }
    // Reached by items without subtypes and by items with subtypes that have no VariantHolder on
    // themselves or their block. They get only the meta 0 model, so their other metadata values
    // get no custom model from this method.
    ModelLoader.setCustomModelResourceLocation (item, 0, new ModelResourceLocation (ModCommon.modPrefix + targetName, "inventory"));
  }
    
    /**
     * Furnace recipe helpers
     */
    
    // Adds a smelting recipe unless the input (ItemStack, Item or Block) already has one.
    public static void addSmeltingRecipe( final Object input, final ItemStack output, final float xp )
    {
        // Null or empty outputs are ignored. So are inputs of any type other than ItemStack, Item
        // or Block, because inputStack then stays null.
        if( output == null || output.func_190926_b( ) )
            return;
            
        final FurnaceRecipes furnace = FurnaceRecipes.func_77602_a( );
        
        if( furnace == null )
        {
            return;
        }
        
        ItemStack inputStack = null;
        
        if( input instanceof ItemStack )
            inputStack = ( ItemStack )input;
        else if( input instanceof Item )
        {
            final Item inputItem = ( Item )input;
            inputStack = new ItemStack( inputItem );
        }
        else if( input instanceof Block )
        {
            final Block inputBlock = ( Block )input;
            inputStack = new ItemStack( Item.func_150898_a( inputBlock ) );
        }
        
        // Existing results win: a second call for the same input adds nothing, so the first
        // registration of an input fixes its output. An ItemStack input keeps its own count and
        // metadata, while Item and Block inputs become one-item stacks at metadata 0.
        if( inputStack != null && !inputStack.func_190926_b( ) && furnace.func_151395_a( inputStack ) == EMPTY )
            furnace.func_151394_a( inputStack, output, xp );
            
    }
    
    // Order matters because addSmeltingRecipe keeps only the first result per input. For example,
    // the cane stack gets its result here before addSmeltingRecipesForOreDict("cropReeds") runs,
    // so if that stack is also listed under cropReeds the dictionary entry adds nothing; the
    // metadata 3 cocoa stack likewise comes before cropCocoa.
    public static void registerSmeltingRecipes( )
    {
        final ItemStack rottenFlesh = new ItemStack( Items.field_151078_bh );
        final ItemStack leather = new ItemStack( Items.field_151116_aA );
        addSmeltingRecipe( rottenFlesh, leather, 0.1f );
        
        final ItemStack brownSugar = new ItemStack( muscovado );
        final ItemStack sugarCane = new ItemStack( Items.field_151120_aE );
        addSmeltingRecipe( sugarCane, brownSugar, 1.0f );
        
        addSmeltingRecipesForOreDict( "cropReeds", brownSugar, 1.0f );
        
        final ItemStack chocolateStack = new ItemStack( chocolate );
        final ItemStack cocoaBeans = new ItemStack( Items.field_151100_aR, 1, 3 );
        addSmeltingRecipe( cocoaBeans, chocolateStack, 1.0f );
        
        addSmeltingRecipesForOreDict( "cropCocoa", chocolateStack, 1.0f );
        
        // Metadata 3 of the cluster item also smelts to the chocolate stack.
        addSmeltingRecipe( new ItemStack( cluster, 1, 3 ), chocolateStack, 1.0f );
        
        final ItemStack wheatFlourItemStack = new ItemStack( wheatFlour );
        final ItemStack cookieItemStack = new ItemStack( cookie );
        
        addSmeltingRecipe( wheatFlourItemStack, cookieItemStack, 1.0f );
        
        // SoundChecks.ONION goes through toItem, so a Block or an Item is accepted; any other
        // object becomes toItem's fallback item.
        final ItemStack onionRawStack = new ItemStack( toItem( SoundChecks.ONION ) );
        addSmeltingRecipe( onionRawStack, new ItemStack( cookedOnion ), 1.0f );
        
        addSmeltingRecipe( new ItemStack( curryPowder ), new ItemStack( curryBlock ), 5.0f );
        
        addSmeltingRecipesForOreDict( "treeSapling", new ItemStack( woodAsh ), 0.5f );
        
        addSmeltingRecipe( new ItemStack( fiber ), new ItemStack( pulp ), 0.25f );
        
        addSmeltingRecipe( new ItemStack( whiteRice ), new ItemStack( cookedRice ), 1.0f );
        
        final ItemStack cellRaw = new ItemStack( cellStick );
        final ItemStack blazeRod = new ItemStack( Items.field_151072_bj );
        addSmeltingRecipe( cellRaw, blazeRod, 0.5f );
        
        // Cellien pieces, one recipe per metadata 0..2
        for( int i = 0; i < 3; i++ )
        {
            // Metadata 0 and 2 give the same product and metadata 1 a different one. The default
            // label shares case 2's body, though i stays within 0 to 2.
            final ItemStack cellienRaw = new ItemStack( cellienPiece, 1, i );
            ItemStack cellienCooked;
            switch( i )
            {
            case 0:
            {
                cellienCooked = new ItemStack( Items.field_151123_aH );
                break;
            }
            case 1:
            {
                cellienCooked = new ItemStack( Items.field_151064_bs );
                break;
            }
            default:
            case 2:
            {
                cellienCooked = new ItemStack( Items.field_151123_aH );
                break;
            }
            }
            
            addSmeltingRecipe( cellienRaw, cellienCooked, 0.35F );
        }
        
        // sandstarOre is passed as a raw object; addSmeltingRecipe turns an Item or Block into a
        // one-item stack and ignores anything else.
        addSmeltingRecipe( SoundChecks.sandstarOre, new ItemStack( sandstarFragment ), 9.0f );
        
        addSmeltingRecipe( new ItemStack( pikapika ), new ItemStack( Items.field_151045_i ), 9.0f );
        
        // Ingots
        {
            // Dust metadata maps to ingot metadata with a shift. Dust 0 gives ironIngot; dust 1, 2
            // and 3 give ingot 0, 1 and 2; dust 5 gives ingot 3; dust 6 gives ingot 4; dust 7
            // gives ingot 5; dust 9 gives ingot 6. Dust 4 and 8 get no furnace result here, and
            // registerRecipes uses them for the material and for bricks.
            final ItemStack ironIngot = new ItemStack( Items.field_151042_j );
            
            addSmeltingRecipe( new ItemStack( dust ), ironIngot, 0.50f );
            
            final ItemStack ingotMeta0 = new ItemStack( ingot );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 1 ), ingotMeta0, 0.50f );
            
            final ItemStack ingotMeta1 = new ItemStack( ingot, 1, 1 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 2 ), ingotMeta1, 0.50f );
            
            final ItemStack ingotMeta2 = new ItemStack( ingot, 1, 2 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 3 ), ingotMeta2, 0.50f );
            
            final ItemStack ingotMeta3 = new ItemStack( ingot, 1, 3 );
            
            // Ingot metadata 3 is the result of five inputs: both metadata values of
            // SoundChecks.metalOre, powder 0 and 1, and dust 5. Each input is distinct, so none
            // blocks another.
            addSmeltingRecipe( new ItemStack( SoundChecks.metalOre, 1, 0 ), ingotMeta3, 2.0f );
            addSmeltingRecipe( new ItemStack( SoundChecks.metalOre, 1, 1 ), ingotMeta3, 2.0f );
            
            addSmeltingRecipe( new ItemStack( powder, 1, 0 ), ingotMeta3, 2.0f );
            addSmeltingRecipe( new ItemStack( powder, 1, 1 ), ingotMeta3, 2.0f );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 5 ), ingotMeta3, 0.5f );
            
            final ItemStack ingotMeta4 = new ItemStack( ingot, 1, 4 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 6 ), ingotMeta4, 0.5f );
            
            final ItemStack ingotMeta5 = new ItemStack( ingot, 1, 5 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 7 ), ingotMeta5, 0.5f );
            
            final ItemStack ingotMeta6 = new ItemStack( ingot, 1, 6 );
            
            addSmeltingRecipe( new ItemStack( dust, 1, 9 ), ingotMeta6, 0.5f );
        }
        
        // Charcoal
        final ItemStack charcoal = new ItemStack( Items.field_151044_h, 1, 1 );
        // Metadata 0 and 1 of SoundChecks.log both smelt to the same one-item stack at metadata 1.
        addSmeltingRecipe( new ItemStack( SoundChecks.log ), charcoal, 0.2f );
        addSmeltingRecipe( new ItemStack( SoundChecks.log, 1, 1 ), charcoal, 0.2f );
        
    }
    
    // Adds a smelting recipe for every non-empty stack registered under the given ore dictionary name.
    private static void addSmeltingRecipesForOreDict( final String ore, final ItemStack itemStackOut, final float experienceLevelsReward )
    {
        // An item can appear under several dictionary names. Because addSmeltingRecipe skips
        // inputs that already have a result, the first registration of that stack keeps its
        // output.
        findOres( ore ).forEach( oreStack ->
        {
            if( !oreStack.func_190926_b( ) )
            {
                addSmeltingRecipe( oreStack, itemStackOut, experienceLevelsReward );
            }
        } );
    }
    
    /**
     * Brewing recipes
     */
    public static void registerBrewingRecipes( )
    {
        // createStack with a plain Item gives a one-item stack at metadata 0. The NBT set just
        // after turns it into the water potion used as the base of both brewing recipes.
        final ItemStack waterPotion = createStack( Items.field_151068_bn );
        
        {
            // The Potion string tag is what tells potion variants of the same item apart, so
            // without it this stack would not match as a water potion.
            final NBTTagCompound waterData = new NBTTagCompound( );
            NbtHelper.setString( waterData, "Potion", "minecraft:water" );
            waterPotion.func_77982_d( waterData );
        }
        
        final BrewingRecipe wildReleaseBrewingRecipe = createBrewingRecipe(
                    waterPotion,
                    new ItemStack( SoundChecks.wildReleaseIngredient ),
                    new ItemStack( wildReleasePotion )
                    );
                    
        BrewingRecipeRegistry.addRecipe( wildReleaseBrewingRecipe );
        
        final ItemStack poisonPotion = new ItemStack( Items.field_151068_bn );
        final NBTTagCompound poisonData = new NBTTagCompound( );
        NbtHelper.setString( poisonData, "Potion", "minecraft:poison" );
        poisonPotion.func_77982_d( poisonData );
        
        // Metadata 7 of SoundChecks.PLANT brews the same waterPotion stack into the poison potion
        // stack built above.
        BrewingRecipeRegistry.addRecipe( createBrewingRecipe( waterPotion, new ItemStack( SoundChecks.PLANT, 1, 7 ), poisonPotion ) );
                                         
    }
    
    // Argument order matches the BrewingRecipe constructor: the base input, the ingredient added
    // on top, then the result.
    public static BrewingRecipe createBrewingRecipe( final ItemStack input, final ItemStack ingredient, final ItemStack output )
    {
        return new BrewingRecipe( input, ingredient, output );
    }

    // Must run after items, blocks and the ore dictionary are filled, since it reads ore names and
    // walks BlockRegistry data built by the collect methods and initLists in its first lines.
    // Recipes go to OreRecipeBuilder as GRIND or SMELT entries, either directly or through
    // addOreRecipe, which expands ore dictionary names into one recipe per listed stack.
    public static void registerRecipes() {
        // Resolve the slag by-product for the furnace-derived recipes below
        NonNullList<ItemStack> slagMatches = ModItems.findOres("slag");
        if (slagMatches.isEmpty()) {
            slagMatches = ModItems.findOres("itemSlag");
        }
        ItemStack slagItem;
        if (!slagMatches.isEmpty()) {
            // With several slag entries the last one is used, otherwise the only one: three
            // matches give index 2, one match gives index 0. The count of one is set on
            // func_77946_l's result rather than on the dictionary entry.
            slagItem = slagMatches.get(slagMatches.size() > 1 ? slagMatches.size() - 1 : 0).func_77946_l();
            slagItem.func_190920_e(1);
        } else {
            slagItem = ModItems.EMPTY;
        }
        // These calls fill the door, ladder, ground and soil groups in BlockRegistry, and
        // loadOreStates follows them. initLists then adds the block variants that the loop below
        // reads.
        collectDoorBlocks();
        collectLadderBlocks();
        collectGroundBlocks();
        collectSoilBlocks();
        BlockRegistry.loadOreStates();
        // Load the block variants whose furnace results get doubled below
        initLists();
        // For every variant whose block smelts to something, a SMELT recipe with a doubled output
        // is added. Flagged variants, which initLists makes from ore dictionary names starting
        // with ore, also get the slag by-product.
        if (!BlockRegistry.blockVariants.isEmpty()) {
            for (BlockRegistry.BlockVariant variant : BlockRegistry.blockVariants) {
                Block blockRef = variant.getPrimaryBlock();
                Item itemRef = Item.func_150898_a(blockRef);
                int storedMeta = variant.getMetadata();
                // A negative stored meta is a wildcard, so every sub-item that getSubItems reports
                // for the block's item is tried.
                if (storedMeta < 0) {
                    // Wildcard meta — iterate all sub-items
                    for (ItemStack sub : ModItems.getSubItems(itemRef)) {
                        ItemStack smeltOutput = FurnaceRecipes.func_77602_a().func_151395_a(sub);
                        if (!smeltOutput.func_190926_b()) {
                            // Despite its name, xp becomes the new output count: double the
                            // furnace count, capped at the stack limit, and skipped unless above
                            // 1. A furnace count of 1 doubles to 2 and is added, 32 becomes 64,
                            // and a count of 1 with a stack limit of 1 stays 1 and adds nothing.
                            int xp = smeltOutput.func_190916_E() * 2;
                            if (xp > smeltOutput.func_77976_d()) {
                                xp = smeltOutput.func_77976_d();
                            }
                            if (xp > 1) {
                                ItemStack xpOutput = smeltOutput.func_77946_l();
                                xpOutput.func_190920_e(xp);
                                OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, sub, ModItems.EMPTY, xpOutput, variant.isFlagged() ? slagItem : ModItems.EMPTY);
                            }
                        }
                    }
                } else {
                    // Fixed meta — single sub-item
                    ItemStack fixedStack = new ItemStack(blockRef, 1, storedMeta);
                    // Same doubling as the wildcard branch, applied to the one stack at the stored
                    // metadata.
                    ItemStack smeltOutput = FurnaceRecipes.func_77602_a().func_151395_a(fixedStack);
                    if (!smeltOutput.func_190926_b()) {
                        int xp = smeltOutput.func_190916_E() * 2;
                        if (xp > smeltOutput.func_77976_d()) {
                            xp = smeltOutput.func_77976_d();
                        }
                        if (xp > 1) {
                            ItemStack xpOutput = smeltOutput.func_77946_l();
                            xpOutput.func_190920_e(xp);
                            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, fixedStack, ModItems.EMPTY, xpOutput, variant.isFlagged() ? slagItem : ModItems.EMPTY);
                        }
                    }
                }
            }
        }
        // Add wood/plant grind recipes from ore dictionary
        NonNullList<ItemStack> woodDustList = ModItems.findOres("dustWood");
        // The first dustWood entry, set to a count of four, becomes the result for every logWood
        // stack. With no dustWood entry these grind recipes are not added.
        if (!woodDustList.isEmpty()) {
            ItemStack woodDustRef = woodDustList.get(0).func_77946_l();
            woodDustRef.func_190920_e(4);
            ModItems.addOreRecipe("logWood", OreRecipeBuilder.RecipeType.GRIND, woodDustRef);
        }
        // One shared plantDustRef, left at the dictionary entry's count, is the result for
        // saplings, leaves and tall grass.
        NonNullList<ItemStack> plantDustList = ModItems.findOres("dustPlant");
        if (!plantDustList.isEmpty()) {
            ItemStack plantDustRef = plantDustList.get(0).func_77946_l();
            ModItems.addOreRecipe("treeSapling", OreRecipeBuilder.RecipeType.GRIND, plantDustRef);
            ModItems.addOreRecipe("treeLeaves", OreRecipeBuilder.RecipeType.GRIND, plantDustRef);
            ModItems.addOreRecipe("blockTallgrass", OreRecipeBuilder.RecipeType.GRIND, plantDustRef);
        }
        // Charcoal from smelting wood logs
        ItemStack charcoalTemplate = new ItemStack(Items.field_151044_h, 2, 1);
        // Each logWood stack smelts to charcoalTemplate, two items at metadata 1, and addRecipe
        // receives a copy of each dictionary stack.
        NonNullList<ItemStack> logDustList = ModItems.findOres("logWood");
        if (!logDustList.isEmpty()) {
            for (ItemStack logStack : logDustList) {
                OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, logStack.func_77946_l(), charcoalTemplate);
            }
        }
        // Stone/cobblestone grinding
        ItemStack stoneGrindOutput = new ItemStack(Blocks.field_150347_e);
        // Grinding runs downward in steps. stone entries give stoneGrindOutput, cobblestone
        // entries and two fixed blocks give sandOutput, and sandOutput itself grinds on to another
        // block plus a second output stack.
        ModItems.addOreRecipe("stone", OreRecipeBuilder.RecipeType.GRIND, stoneGrindOutput);
        ItemStack sandOutput = new ItemStack(Blocks.field_150351_n);
        ModItems.addOreRecipe("cobblestone", OreRecipeBuilder.RecipeType.GRIND, sandOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150347_e), sandOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150341_Y), sandOutput);
        // The six-argument form spells out every slot: input, second input (EMPTY), main output,
        // second output, third output (EMPTY) and a trailing string.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, sandOutput, ModItems.EMPTY, new ItemStack(Blocks.field_150354_m), new ItemStack(Items.field_151145_ak), ModItems.EMPTY, "");
        // Grass/mycelium/dirt variant grinding
        ItemStack dirtOutput = new ItemStack(Blocks.field_150346_d);
        // The first block grinds to dirtOutput plus metadata 1 of another block as a second
        // output; the other three inputs give dirtOutput alone.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150349_c), ModItems.EMPTY, dirtOutput, new ItemStack(Blocks.field_150329_H, 1, 1), ModItems.EMPTY, "");
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150391_bh), dirtOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150346_d, 1, 1), dirtOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150346_d, 1, 2), dirtOutput);
        // String recipes
        ItemStack stringOutput = new ItemStack(Items.field_151007_F, 4);
        // One recipe for each metadata 0 to 15 of the same block, all sharing stringOutput with
        // its four items.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 0), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 1), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 2), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 3), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 4), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 5), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 6), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 7), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 8), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 9), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 10), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 11), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 12), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 13), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 14), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150325_L, 1, 15), stringOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150321_G), new ItemStack(Items.field_151007_F, 9));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150336_V), new ItemStack(Items.field_151118_aC, 4));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150333_U, 1, 4), new ItemStack(Items.field_151118_aC, 2));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150389_bf), new ItemStack(Items.field_151118_aC, 6));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_180397_cI), new ItemStack(Items.field_179562_cC, 4));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_180397_cI, 1, 1), new ItemStack(Items.field_179562_cC, 9));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_180397_cI, 1, 2), new ItemStack(Items.field_179562_cC, 8));
        // Glowstone, bone, blaze rod and magma grinding
        ItemStack nuggetOutput = new ItemStack(Items.field_151114_aO, 4);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150426_aN), nuggetOutput);
        ItemStack boneDustOutput = new ItemStack(Items.field_151100_aR, 6, 15);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151103_aS), boneDustOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151072_bj), new ItemStack(Items.field_151065_br, 4));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_189877_df), new ItemStack(Items.field_151065_br));
        // Clay ball grinding from dirt types
        ItemStack clayBallOutput = new ItemStack(Items.field_151119_aD, 2);
        // clayBallOutput is added for every dirt dictionary entry and again for a fixed stack of
        // Blocks.field_150346_d. If that block is also listed under dirt, OreRecipeBuilder
        // receives the same input twice.
        ModItems.addOreRecipe("dirt", OreRecipeBuilder.RecipeType.GRIND, clayBallOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150346_d), clayBallOutput);
        // Terracotta/clay block grinding
        ItemStack terracottaClayOutput = new ItemStack(Items.field_151119_aD, 4);
        // Two fixed blocks, and metadata 0 to 15 of a third block, each grind to four of the same
        // item.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150435_aG), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150405_ch), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 0), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 1), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 2), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 3), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 4), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 5), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 6), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 7), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 8), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 9), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 10), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 11), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 12), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 13), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 14), terracottaClayOutput);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150406_ce, 1, 15), terracottaClayOutput);
        // Generic powder from ink sac
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151100_aR), new ItemStack(ModItems.powder, 2));
        // Powder from crops
        ItemStack potatoPowder = new ItemStack(ModItems.powder, 2, 1);
        // Powder metadata is picked per crop: 1 for potato (two per input) and for two further
        // items (one per input), 2 for carrot, 3 for cocoa, 4 for onion and 5 for turmeric.
        ModItems.addOreRecipe("cropPotato", OreRecipeBuilder.RecipeType.GRIND, potatoPowder);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151174_bG), potatoPowder);
        ItemStack onionPowder = new ItemStack(ModItems.powder, 1, 1);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151168_bH), onionPowder);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151170_bI), onionPowder);
        ItemStack carrotPowder = new ItemStack(ModItems.powder, 2, 2);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151172_bF), carrotPowder);
        ModItems.addOreRecipe("cropCarrot", OreRecipeBuilder.RecipeType.GRIND, carrotPowder);
        ItemStack cocoaPowder = new ItemStack(ModItems.powder, 2, 3);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151100_aR, 1, 3), cocoaPowder);
        ModItems.addOreRecipe("cropCocoa", OreRecipeBuilder.RecipeType.GRIND, cocoaPowder);
        // Ore dictionary powder recipes
        ModItems.addOreRecipe("cropOnion", OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.powder, 2, 4));
        // Cooked onion entries give one powder, where raw onion entries give two, both at metadata
        // 4.
        ModItems.addOreRecipe("cropOnioncooked", OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.powder, 1, 4));
        ModItems.addOreRecipe("cropTurmeric", OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.powder, 2, 5));
        // Sugar recipes
        ItemStack sugarOutput = new ItemStack(Items.field_151102_aT, 4);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151120_aE), sugarOutput);
        ModItems.addOreRecipe("sugarcane", OreRecipeBuilder.RecipeType.GRIND, sugarOutput);
        // Wheat flour recipes
        ItemStack wheatFlourOutput = new ItemStack(ModItems.wheatFlour, 2);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_151015_O), wheatFlourOutput);
        ModItems.addOreRecipe("cropWheat", OreRecipeBuilder.RecipeType.GRIND, wheatFlourOutput);
        // The item of BlockRegistry.WHEAT grinds to four flour, double the two from the plain item
        // above.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.toItem(BlockRegistry.WHEAT)), new ItemStack(ModItems.wheatFlour, 4));
        // White rice recipes
        ItemStack whiteRiceOutput = new ItemStack(ModItems.whiteRice, 4);
        // Rice comes from BlockRegistry.RICE's item and from cropRice entries, four white rice
        // each.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(ModItems.toItem(BlockRegistry.RICE)), whiteRiceOutput);
        ModItems.addOreRecipe("cropRice", OreRecipeBuilder.RecipeType.GRIND, whiteRiceOutput);
        // === Dye/Pigment grinding recipes ===
        ItemStack inkStack = new ItemStack(Items.field_151100_aR, 2, 1);
        // inkStack is shared: the first item gives it plus a second output, and two variants of
        // one block give it alone.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Items.field_185164_cV), ModItems.EMPTY, inkStack, new ItemStack(Items.field_151102_aT), ModItems.EMPTY, "");
        ItemStack dyeGrind1;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O), inkStack);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 4), inkStack);
        // Metadata variants of Blocks.field_150398_cm give four dye items where the single-block
        // flowers give two, and dyeGrind1 is reassigned for each of them.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm, 1, 4), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 1));
        ItemStack dyeGrind2;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150434_aF), dyeGrind2 = new ItemStack(Items.field_151100_aR, 2, 2));
        ItemStack dyeGrind3;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 3), dyeGrind3 = new ItemStack(Items.field_151100_aR, 2, 7));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 6), dyeGrind3);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 8), dyeGrind3);
        ItemStack dyeGrind4;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 7), dyeGrind4 = new ItemStack(Items.field_151100_aR, 2, 9));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm, 1, 5), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 9));
        ItemStack dyeGrind5;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150327_N), dyeGrind5 = new ItemStack(Items.field_151100_aR, 2, 11));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 11));
        ItemStack dyeGrind6;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 1), dyeGrind6 = new ItemStack(Items.field_151100_aR, 2, 12));
        ItemStack dyeGrind7;
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 2), dyeGrind7 = new ItemStack(Items.field_151100_aR, 2, 13));
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150398_cm, 1, 1), dyeGrind1 = new ItemStack(Items.field_151100_aR, 4, 13));
        ItemStack dyeGrind8 = new ItemStack(Items.field_151100_aR, 2, 14);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.GRIND, new ItemStack(Blocks.field_150328_O, 1, 5), dyeGrind8);
        // === Muscovado ===
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151120_aE), new ItemStack(ModItems.muscovado, 2));
        // === Tungsten + coal recipes ===
        // Coal is metadata 0 and charcoal metadata 1 of the same item. Both act as second inputs
        // below.
        ItemStack tungstenIngot = new ItemStack(ModItems.ingot, 1, 4);
        // coalForSmelt is metadata 0 and charcoalForSmelt metadata 1, and each serves as a fixed
        // second input. The dustCoal forms just below instead pair every listed stack with every
        // dustCoal stack.
        ItemStack coalForSmelt = new ItemStack(Items.field_151044_h);
        ItemStack charcoalForSmelt = new ItemStack(Items.field_151044_h, 1, 1);
        ModItems.addOreRecipe("ingotTungsten", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", tungstenIngot);
        ModItems.addOreRecipe("dustTungsten", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", tungstenIngot);
        // Same with coal and charcoal items
        ModItems.addOreRecipe("ingotTungsten", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        ModItems.addOreRecipe("ingotTungsten", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        ModItems.addOreRecipe("dustTungsten", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        ModItems.addOreRecipe("dustTungsten", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, tungstenIngot);
        // === Steel recipes (iron + coal) ===
        ItemStack steelFromSmelt = new ItemStack(ModItems.ingot);
        ModItems.addOreRecipe("dustSteel", OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        // steelFromSmelt, ingot metadata 0, comes from dustSteel alone, or from iron ingot and
        // iron dust entries combined with coal dust, coal or charcoal, following the same pattern
        // as the tungsten block above.
        ModItems.addOreRecipe("ingotIron", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", steelFromSmelt);
        ModItems.addOreRecipe("dustIron", OreRecipeBuilder.RecipeType.SMELT, "dustCoal", steelFromSmelt);
        // Same with coal and charcoal items
        ModItems.addOreRecipe("dustIron", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("ingotIron", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("ingotIron", coalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        ModItems.addOreRecipe("dustIron", charcoalForSmelt, OreRecipeBuilder.RecipeType.SMELT, steelFromSmelt);
        // === Smelting recipes ===
        // Resolve the slag by-product again for the ore smelting below
        slagMatches = ModItems.findOres("slag");
        // Recomputed with the same rule as at the start of the method, so the ore recipes below
        // use the slag stack found at this point.
        if (slagMatches.isEmpty()) {
            slagMatches = ModItems.findOres("itemSlag");
        }
        if (!slagMatches.isEmpty()) {
            slagItem = slagMatches.get(slagMatches.size() > 1 ? slagMatches.size() - 1 : 0).func_77946_l();
            slagItem.func_190920_e(1);
        } else {
            slagItem = ModItems.EMPTY;
        }
        // Ore smelting with slag as by-product
        ItemStack copperOreSmelt = new ItemStack(ModItems.ingot, 2, 1);
        // Ore entries give two ingots plus slag, while dust and raw material entries give one
        // ingot. Trace of this call: it hits the overload taking two stacks and a string, then the
        // seven-argument one, and ends with fixed second input EMPTY, no second ore name, main
        // output copperOreSmelt, second output slagItem, third output EMPTY and trailing string
        // ingotCopper.
        ModItems.addOreRecipe("oreCopper", OreRecipeBuilder.RecipeType.SMELT, copperOreSmelt, slagItem, "ingotCopper");
        ModItems.addOreRecipe("dustCopper", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 1));
        ModItems.addOreRecipe("rawMaterialCopper", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 1));
        ItemStack tinOreSmelt = new ItemStack(ModItems.ingot, 2, 2);
        ModItems.addOreRecipe("oreTin", OreRecipeBuilder.RecipeType.SMELT, tinOreSmelt, slagItem, "ingotTin");
        ModItems.addOreRecipe("dustTin", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 2));
        ModItems.addOreRecipe("rawMaterialTin", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 2));
        ItemStack tungstenOreSmelt = new ItemStack(ModItems.ingot, 2, 3);
        ModItems.addOreRecipe("oreTungsten", OreRecipeBuilder.RecipeType.SMELT, tungstenOreSmelt, slagItem, "ingotTungsten");
        ModItems.addOreRecipe("dustTungsten", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 3));
        ModItems.addOreRecipe("rawMaterialTungsten", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 3));
        // Wolframite → tungsten ingots + dust
        ModItems.addOreRecipe("oreWolframite", OreRecipeBuilder.RecipeType.SMELT, tungstenOreSmelt, new ItemStack(ModItems.dust, 1, 2), slagItem, "ingotTungsten");
        // Scheelite → tungsten ingots + dust
        ModItems.addOreRecipe("oreScheelite", OreRecipeBuilder.RecipeType.SMELT, tungstenOreSmelt, new ItemStack(ModItems.dust, 1, 3), slagItem, "ingotTungsten");
        // Silicon follows the copper pattern, using ingot metadata 6.
        ItemStack siliconOreSmelt = new ItemStack(ModItems.ingot, 2, 6);
        ModItems.addOreRecipe("oreSilicon", OreRecipeBuilder.RecipeType.SMELT, siliconOreSmelt, slagItem, "ingotSilicon");
        ModItems.addOreRecipe("dustSilicon", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 6));
        ModItems.addOreRecipe("rawMaterialSilicon", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 1, 6));
        // Bricks from dust and clay
        ItemStack sandBricks = new ItemStack(BlockRegistry.BRICK, 1, 8);
        // Dust metadata 8 and a fixed block each smelt to one brick at metadata 8. The dirt
        // recipes below give eight bricks at metadata 0 when dirt is combined with a second input.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.dust, 1, 8), sandBricks);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Blocks.field_150435_aG), sandBricks);
        ItemStack dirtOreSmelt = new ItemStack(Blocks.field_150346_d);
        ItemStack clayBricks = new ItemStack(BlockRegistry.BRICK, 8, 0);
        // Dirt mixed with slag or plant matter gives bricks
        if (!slagItem.func_190926_b()) {
            // dirtOreSmelt paired with slag, with two fixed blocks, and with every cropWheat and
            // cropRice stack gives clayBricks. The slag pairing is added only when slagItem is not
            // empty.
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, slagItem, clayBricks, ModItems.EMPTY);
        }
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, new ItemStack(Blocks.field_150395_bd), clayBricks, ModItems.EMPTY);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, new ItemStack(Blocks.field_150329_H, 1, 1), clayBricks, ModItems.EMPTY);
        for (ItemStack wheatOreStack : ModItems.findOres("cropWheat")) {
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, wheatOreStack.func_77946_l(), clayBricks, ModItems.EMPTY);
        }
        for (ItemStack riceOreStack : ModItems.findOres("cropRice")) {
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, dirtOreSmelt, riceOreStack.func_77946_l(), clayBricks, ModItems.EMPTY);
        }
        // Vanilla ore smelting
        ModItems.addOreRecipe("oreIron", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151042_j, 2), slagItem, "ingotIron");
        // Vanilla ores double their product and add slag, with the trailing name slot used as for
        // copper. The coal ore call gives four items and passes no name.
        ModItems.addOreRecipe("oreGold", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151043_k, 2), slagItem, "ingotGold");
        ModItems.addOreRecipe("oreLapis", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151100_aR, 8, 4), slagItem, "gemLapis");
        ModItems.addOreRecipe("oreDiamond", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151045_i, 2), slagItem, "gemDiamond");
        ModItems.addOreRecipe("oreRedstone", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151137_ax, 8), slagItem, "dustRedstone");
        ModItems.addOreRecipe("oreEmerald", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151166_bC, 2), slagItem, "gemEmerald");
        ModItems.addOreRecipe("oreQuartz", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151128_bU, 4), slagItem, "gemQuartz");
        ModItems.addOreRecipe("oreCoal", OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151044_h, 4), slagItem);
        // === Material made from coal, used as second input for ore smelting ===
        ItemStack uiltozatTemplate = new ItemStack(ModItems.material, 1, 0);
        // Four coal dust or coal, or eight charcoal, give one material
        for (ItemStack coalDust : ModItems.findOres("dustCoal")) {
            // Each dustCoal stack is copied with a count of four as the input, so four units make
            // one material.
            ItemStack coalDustCopy = coalDust.func_77946_l();
            coalDustCopy.func_190920_e(4);
            OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, coalDustCopy, uiltozatTemplate);
        }
        // Fixed inputs for the same material: four dust at metadata 4, four of
        // Items.field_151044_h at metadata 0 and eight at metadata 1.
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.dust, 4, 4), uiltozatTemplate);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151044_h, 4, 0), uiltozatTemplate);
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151044_h, 8, 1), uiltozatTemplate);
        // Iron ore + material → iron ingots + slag
        ModItems.addOreRecipe("oreIron", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151042_j, 3), slagItem);
        // Gold ore also gives silver dust when it exists
        NonNullList<ItemStack> silverDoveOres = ModItems.findOres("dustSilver");
        // With a dustSilver entry, gold ore plus material also yields one silver dust in the third
        // output slot; otherwise the recipe gives only gold and slag.
        if (!silverDoveOres.isEmpty()) {
            ItemStack dove = silverDoveOres.get(0).func_77946_l();
            dove.func_190920_e(1);
            ModItems.addOreRecipe("oreGold", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151043_k, 3), slagItem, dove);
        } else {
            ModItems.addOreRecipe("oreGold", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(Items.field_151043_k, 3), slagItem);
        }
        // Using the material as second input raises ore yields to three ingots for copper, tin and
        // tungsten, against two without it.
        ModItems.addOreRecipe("oreCopper", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 3, 1), slagItem);
        ModItems.addOreRecipe("oreTin", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 3, 2), slagItem);
        ModItems.addOreRecipe("oreTungsten", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, new ItemStack(ModItems.ingot, 3, 3), slagItem);
        // Other metals (only if exist in ore dictionary)
        NonNullList<ItemStack> silverIngotList = ModItems.findOres("ingotSilver");
        // Each optional metal is added only when its ingot name has an entry. The first entry is
        // copied, set to three and paired with every ore stack of the matching name.
        if (!silverIngotList.isEmpty()) {
            ItemStack silverIngot = silverIngotList.get(0).func_77946_l();
            silverIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreSilver", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, silverIngot, slagItem);
        }
        NonNullList<ItemStack> iridiumIngotList = ModItems.findOres("ingotIridium");
        if (!iridiumIngotList.isEmpty()) {
            ItemStack iridiumIngot = iridiumIngotList.get(0).func_77946_l();
            iridiumIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreIridium", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, iridiumIngot, slagItem);
        }
        NonNullList<ItemStack> osmiumIngotList = ModItems.findOres("ingotOsmium");
        if (!osmiumIngotList.isEmpty()) {
            ItemStack osmiumIngot = osmiumIngotList.get(0).func_77946_l();
            osmiumIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreOsmium", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, osmiumIngot, slagItem);
        }
        NonNullList<ItemStack> leadIngotList = ModItems.findOres("ingotLead");
        if (!leadIngotList.isEmpty()) {
            ItemStack leadIngot = leadIngotList.get(0).func_77946_l();
            leadIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreLead", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, leadIngot, slagItem);
        }
        NonNullList<ItemStack> bismuthIngotList = ModItems.findOres("ingotBismuth");
        if (!bismuthIngotList.isEmpty()) {
            ItemStack bismuthIngot = bismuthIngotList.get(0).func_77946_l();
            bismuthIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreBismuth", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, bismuthIngot, slagItem);
        }
        NonNullList<ItemStack> nickelIngotList = ModItems.findOres("ingotNickel");
        if (!nickelIngotList.isEmpty()) {
            ItemStack nickelIngot = nickelIngotList.get(0).func_77946_l();
            nickelIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreNickel", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, nickelIngot, slagItem);
        }
        NonNullList<ItemStack> zincIngotList = ModItems.findOres("ingotZinc");
        if (!zincIngotList.isEmpty()) {
            ItemStack zincIngot = zincIngotList.get(0).func_77946_l();
            zincIngot.func_190920_e(3);
            ModItems.addOreRecipe("oreZinc", uiltozatTemplate, OreRecipeBuilder.RecipeType.SMELT, zincIngot, slagItem);
        }
        // Sandstar fragments
        OreRecipeBuilder.addRecipe(OreRecipeBuilder.RecipeType.SMELT, new ItemStack(BlockRegistry.sandstarBlock), new ItemStack(ModItems.sandstarFragment, 2));
    }

	// These overloads only place their arguments into the seven-slot form further down, and
	// parameter names do not describe the slots. The slots are: ore name, type, second ore name,
	// main output, second output, third output and trailing string. Overloads whose ItemStack
	// comes before the type instead supply a fixed second input.
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack second) {
		addOreRecipe(option, psm, "", second, EMPTY, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, String second) {
		addOreRecipe(option, psm, "", first, EMPTY, EMPTY, second);
	}

	// Despite the name third, this stack fills the second-output slot. For example, the oreCoal
	// call passes four items and slagItem, which ends up as fifth in the final method.
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack third) {
		addOreRecipe(option, psm, "", first, third, EMPTY, "");
	}

	// A string in this position is a second ore name, so every stack of option is paired with
	// every stack listed under that name.
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String first, ItemStack second) {
		addOreRecipe(option, psm, first, second, EMPTY, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String first, ItemStack second, ItemStack third) {
		addOreRecipe(option, psm, first, second, third, EMPTY, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String first, ItemStack second, ItemStack third, ItemStack fourth) {
		addOreRecipe(option, psm, first, second, third, fourth, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack second, String third) {
		addOreRecipe(option, psm, "", first, second, EMPTY, third);
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack second, ItemStack third) {
		addOreRecipe(option, psm, "", first, second, third, "");
	}

	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack first, ItemStack second, ItemStack third, String fourth) {
		addOreRecipe(option, psm, "", first, second, third, fourth);
	}

	// The stack given before the type becomes the fixed second input of every recipe. For example,
	// ("ingotTungsten", coalForSmelt, SMELT, tungstenIngot) gives one recipe per ingotTungsten
	// stack, each with the coal stack as second input.
	private static void addOreRecipe(String option, ItemStack first, OreRecipeBuilder.RecipeType psm, ItemStack second) {
		addOreRecipe(option, psm, first, "", second, EMPTY, EMPTY, "");
	}

	private static void addOreRecipe(String option, ItemStack first, OreRecipeBuilder.RecipeType psm, ItemStack second, ItemStack third) {
		addOreRecipe(option, psm, first, "", second, third, EMPTY, "");
	}

	private static void addOreRecipe(String option, ItemStack first, OreRecipeBuilder.RecipeType psm, ItemStack second, ItemStack third, ItemStack fourth) {
		addOreRecipe(option, psm, first, "", second, third, fourth, "");
	}

	// Fills the fixed second-input slot with EMPTY. Here second is the second ore name and third
	// the main output.
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, String second, ItemStack third, ItemStack fourth, ItemStack fifth, String sixth) {
		addOreRecipe(option, psm, EMPTY, second, third, fourth, fifth, sixth);
	}

	// With a second ore name, every pair of ores is used; otherwise the given stack is the second input.
	private static void addOreRecipe(String option, OreRecipeBuilder.RecipeType psm, ItemStack second, String third, ItemStack fourth, ItemStack fifth, ItemStack sixth, String seventh) {
		// Nothing is added when the main output is empty, while empty by-products pass through to
		// OreRecipeBuilder as they are. An option name with no dictionary entries also adds
		// nothing, because the loops have nothing to walk.
		if (fourth.func_190926_b())
			return;
		else {
			// Empty stacks from the second name are skipped, but stacks of option are not checked.
			// So n stacks of option and m of the second name give up to n times m recipes.
			if (third != "") {
				for (ItemStack ore : findOres(option)) {
					for (ItemStack extra : findOres(third)) {
						if (!(extra.func_190926_b())) {
							OreRecipeBuilder.addRecipe(psm, ore, extra, fourth, fifth, sixth, seventh);
						}
					}
				}
			} else {
				// The fixed second stack, EMPTY unless an overload supplied one, is shared by
				// every recipe from this loop.
				for (ItemStack ore : findOres(option)) {
					OreRecipeBuilder.addRecipe(psm, ore, second, fourth, fifth, sixth, seventh);
				}
			}
		}
	}

	// Compares item identity and metadata only, so counts and NBT may differ.
	public static boolean isSameItemAndMeta(ItemStack first, ItemStack second) {
		return first.func_77973_b() == second.func_77973_b() && first.func_77960_j() == second.func_77960_j();
	}

	// Returns OreDictionary's own list for the name. Callers in this class only read it and treat
	// an empty result as a missing name.
	public static NonNullList<ItemStack> findOres(String option) {
		return OreDictionary.getOres(option);
	}

	// Returns null for blocks in RandomHolder.EXCLUDED_DOMAIN, and registerBlock then makes a
	// plain item instead. Two specific blocks get anonymous ItemBlock subclasses whose items act
	// as read-only fluid containers of 1000 units, lava for the first and water for the second;
	// every other block gets BlockRegistry's item.
	public static Item createItemForBlock(Block block) {
		Item id = null;

		if (!EntityHelper.getDomain(block).equals(RandomHolder.EXCLUDED_DOMAIN)) {
			if (block == Blocks.field_150353_l) {
				id = new ItemBlock(block) {
					@Override
					public int getItemBurnTime(ItemStack itemStack) {
						// Burn time of 20000 ticks when this block's item is used as furnace fuel.
						return 20000;
					}

					@Override
					public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
						return new FluidHandlerItemStack(stack, 1000) {
							// fill returns 0 for any input, so the container never takes in fluid.
							@Override
							public int fill(FluidStack staff, boolean morlock) {
								return 0;
							}

							@Override
							public FluidStack drain(FluidStack resource, boolean doDrain) {
								// A typed drain only proceeds for a positive amount of the same
								// fluid, then delegates to the amount-based drain with that
								// amount.
								if (resource == null || resource.amount <= 0 || !resource.isFluidEqual(getFluid())) {
									return null;
								}
								return drain(resource.amount, doDrain);
							}

							// Draining always hands out the full fluid and uses up one item.
							@Override
							public FluidStack drain(int insufficient, boolean posing) {
								// A request of 1 and a request of 5000 both get the 1000-unit
								// stack. With the second argument true the container stack shrinks
								// by one item; with false nothing changes.
								if (insufficient <= 0) {
									return null;
								}

								FluidStack original = getFluid();

								Math.min(original.amount, insufficient);

								if (posing) {
									container.func_190918_g(1);
								}

								return original;
							}

							@Override
							public FluidStack getFluid() {
								// A new stack is built on every call and setFluid ignores writes,
								// so the contents stay at 1000 units however often the item is
								// drained.
								return new FluidStack(FluidRegistry.LAVA, 1000);
							}

							@Override
							protected void setFluid(FluidStack fluid) {}
						};
					}
				};
			} else if (block == Blocks.field_150355_j) {
				// Same container behaviour as the lava-handling item, with water and without the
				// burn-time override.
				id = new ItemBlock(block) {
					@Override
					public ICapabilityProvider initCapabilities(ItemStack stack, NBTTagCompound nbt) {
						return new FluidHandlerItemStack(stack, 1000) {
							@Override
							public int fill(FluidStack stack, boolean doFill) {
								return 0;
							}

							@Override
							public FluidStack drain(FluidStack resources, boolean backup) {
								if (resources == null || resources.amount <= 0 || !resources.isFluidEqual(getFluid())) {
									return null;
								}
								return drain(resources.amount, backup);
							}

							// Draining always hands out the full fluid and uses up one item.
							@Override
							public FluidStack drain(int prefix, boolean commit) {
								if (prefix <= 0)
									return null;

								FluidStack compose = getFluid();

								Math.min(compose.amount, prefix);

								if (commit) {
									container.func_190918_g(1);
								}

								return compose;
							}

							@Override
							public FluidStack getFluid() {
								return new FluidStack(FluidRegistry.WATER, 1000);
							}

							@Override
							protected void setFluid(FluidStack fluid) {}
						};
					}
				};
			} else {
				id = BlockRegistry.createItemBlock(block);
			}

			// All three branches end here, so every non-excluded block's item carries the block's
			// own registry name, which registerItem(registry, ...) later reads for the domain
			// test.
			id.setRegistryName(block.getRegistryName());
		}

		return id;
	}
    
    // Called from registerRecipes, and each run appends to BlockRegistry.blockVariants. A variant
    // covers a stack when its primary block matches and its metadata is -1 or equals the stack's
    // metadata. For example, (block, -1) covers a stack at metadata 2, while (block, 0) does not,
    // so that stack would be added.
    private static void initLists() {
        // The four fixed variants come first, so dictionary entries for these blocks are found to
        // be covered and are not added again. The last two also name a second block with its own
        // metadata.
        BlockRegistry.blockVariants.add(new BlockRegistry.BlockVariant(BlockRegistry.sandstarOreBlock, 0));    //方块变数
        BlockRegistry.blockVariants.add(new BlockRegistry.BlockVariant(Blocks.field_150369_x, -1));    //方块变数
        BlockRegistry.blockVariants.add(new BlockRegistry.BlockVariant(Blocks.field_150450_ax, -1, Blocks.field_150439_ay, -1));    //方块变数
        BlockRegistry.blockVariants.add(new BlockRegistry.BlockVariant(Blocks.field_150439_ay, -1, Blocks.field_150450_ax, -1));    //方块变数
        // Log entries that are block items and not yet covered become wildcard variants, and their
        // blocks also go into fertileBlocks; entries that are not block items are skipped.
        final List<ItemStack> logs = findOres("logWood");    //木材
        for (final ItemStack stack : logs) {
            if (stack.func_77973_b() instanceof ItemBlock) {
                boolean canAdd = true;    //能增加
                final Block primary = Block.func_149634_a(stack.func_77973_b());    //物品对应的方块
                if (EntityHelper.isExcluded(primary)) {    //如果是排除的块
                    continue;    //继续
                }
                final int stackMeta = stack.func_77960_j();    //堆叠元数据
                for (final BlockRegistry.BlockVariant variant : BlockRegistry.blockVariants) {    //方块变数
                    if (primary != variant.getPrimaryBlock() || (variant.getMetadata() != -1 && stackMeta != variant.getMetadata())) {
                        continue;
                    }
                    canAdd = false;    //已存在, 不增加
                    break;
                }
                if (canAdd) {    //如果能增加
                    BlockRegistry.blockVariants.add(new BlockRegistry.BlockVariant(primary, -1));    //方块变数
                    BlockRegistry.fertileBlocks.add(primary);    //可生育的方块
                }
            }
        }
        // Ore entries differ from logs: they keep the stack's own metadata and are flagged, which
        // makes registerRecipes attach slag. Variants added earlier in this same loop count as
        // covering later stacks.
        for (final String oreName : OreDictionary.getOreNames()) {    //矿石名字
            if (oreName.startsWith("ore")) {    //如果以ore开头
                final List<ItemStack> ores = findOres(oreName);    //矿石
                for (final ItemStack stack2 : ores) {    //矿石物品
                    if (stack2.func_77973_b() instanceof ItemBlock) {    //如果是方块物品
                        boolean canAdd = true;    //能增加
                        final Block primary = Block.func_149634_a(stack2.func_77973_b());    //来源块
                        if (EntityHelper.isExcluded(primary)) {    //如果是排除的块
                            continue;    //继续
                        }
                        final int stackMeta = stack2.func_77960_j();    //堆叠元数据
                        for (final BlockRegistry.BlockVariant variant : BlockRegistry.blockVariants) {//方块变数
                            if (primary != variant.getPrimaryBlock() || (variant.getMetadata() != -1 && stackMeta != variant.getMetadata())) {
                                continue;
                            }
                            canAdd = false;    //已存在, 不增加
                            break;
                        }
                        if (!canAdd) {    //如果不能加
                            continue;    //继续
                        }
                        BlockRegistry.blockVariants.add(new BlockRegistry.BlockVariant(primary, stackMeta, true));    //方块变数
                    }
                }
            }
        }
    }
    
    private static void collectDoorBlocks() {
        // GameData.getBlockStateIDMap yields one entry per state, so a block with many states
        // reaches the tryAdd calls once for each state.
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //状态的方块
            // The type checks come first; only blocks of none of the three types go on to the name
            // checks.
            if (block instanceof BlockDoor) {    //如果门
                BlockRegistry.tryAddGroupOne(block);    //试图第一组块增加
            }
            else if (block instanceof BlockTrapDoor) {    //如果是翻板门
                BlockRegistry.tryAddGroupThree(block);    //加入第三组
            }
            else if (block instanceof BlockFenceGate) {    //如果是栅栏门
                BlockRegistry.tryAddGroupTwo(block);    //第二组加
            }
            else {
                // The path test and the class-name test both run, so one block can be offered to
                // group one twice. A path containing both door and gate counts only as door.
                final String path = EntityHelper.getPath(block);    //方块的路径名
                if (path.indexOf("door") != -1) {    //如果门
                    BlockRegistry.tryAddGroupOne(block);    //加第一组块
                }
                else if (path.indexOf("shutter") != -1) {    //如果是百叶窗
                    BlockRegistry.tryAddGroupOne(block);    //加第一组块
                }
                else if (path.indexOf("gate") != -1) {    //如果是大门
                    BlockRegistry.tryAddGroupTwo(block);    //加第二组块
                }
                // Class names are matched against strings that RandomHolder.charsToString builds
                // from character codes. A class name that matches none of them ends this iteration
                // without any call.
                final String className = block.getClass().getName();    //块类的名字
                if (className.indexOf(RandomHolder.charsToString(87, 105, 110, 100, 111, 119, 84, 97, 108, 108)) != -1) {    //按类名匹配
                    BlockRegistry.tryAddGroupOne(block);    //加第一组块
                }
                else if (className.indexOf(RandomHolder.charsToString(83, 104, 111, 117, 106, 105)) != -1) {    //按类名匹配
                    BlockRegistry.tryAddGroupOne(block);    //加第一组块
                }
                else {
                    if (className.indexOf(RandomHolder.charsToString(71, 97, 114, 97, 115, 117, 100, 111)) == -1) {    //按类名匹配
                        continue;    //继续
                    }
                    BlockRegistry.tryAddGroupOne(block);    //加第一组块
                }
            }
        }
    }
    
    // Two fixed blocks are offered first. The scan then offers every block that is a ladder,
    // trapdoor or vine, whose material for that state equals Material.field_151582_l, or whose
    // path contains ladder.
    private static void collectLadderBlocks() {
        BlockRegistry.tryRegister(Blocks.field_150468_ap);
        BlockRegistry.tryRegister(Blocks.field_150415_aT);
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //方块
            final Material material = block.func_149688_o(state);    //材料
            // Material is read per state, so a block whose states differ in material is offered
            // whenever any one of its states matches.
            if (block instanceof BlockLadder || block instanceof BlockTrapDoor || block instanceof BlockVine || material == Material.field_151582_l) {    //如果是梯子类方块
                BlockRegistry.tryRegister(block);    //尝试登记
            }
            else {
                if (EntityHelper.getPath(block).indexOf("ladder") == -1) {    //如果路径不含ladder
                    continue;    //继续
                }
                BlockRegistry.tryRegister(block);    //尝试登记
            }
        }
    }
    
    private static void collectGroundBlocks() {
        // Sixteen fixed blocks are claimed before the dictionary and type scans, so they are
        // offered even when no ore name lists them.
        BlockRegistry.tryClaim(Blocks.field_150348_b);
        BlockRegistry.tryClaim(Blocks.field_150346_d);
        BlockRegistry.tryClaim(Blocks.field_150349_c);
        BlockRegistry.tryClaim(Blocks.field_185774_da);
        BlockRegistry.tryClaim(Blocks.field_150458_ak);
        BlockRegistry.tryClaim(Blocks.field_150351_n);
        BlockRegistry.tryClaim(Blocks.field_150322_A);
        BlockRegistry.tryClaim(Blocks.field_180395_cM);
        BlockRegistry.tryClaim(Blocks.field_150354_m);
        BlockRegistry.tryClaim(Blocks.field_150431_aC);
        BlockRegistry.tryClaim(Blocks.field_150433_aE);
        BlockRegistry.tryClaim(Blocks.field_150432_aD);
        BlockRegistry.tryClaim(Blocks.field_150403_cj);
        BlockRegistry.tryClaim(Blocks.field_150377_bs);
        BlockRegistry.tryClaim(Blocks.field_150424_aL);
        BlockRegistry.tryClaim(Blocks.field_150425_aM);
        for (final ItemStack stack : findOres("stone")) {    //石头
            final Block block = Block.func_149634_a(stack.func_77973_b());    //物品对应的方块
            if (!EntityHelper.isExcluded(block)) {    //如果不是排除的块
                BlockRegistry.tryClaim(block);    //主张块
            }
        }
        for (final ItemStack stack : findOres("dirt")) {    //泥土
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果没排除块
                BlockRegistry.tryClaim(block);    //尝试占有
            }
        }
        for (final ItemStack stack : findOres("grass")) {    //草
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果没排除块
                BlockRegistry.tryClaim(block);    //尝试
            }
        }
        // The final scan claims every BlockDirt, BlockGrass or BlockGrassPath it finds, without
        // the EntityHelper.isExcluded test that the dictionary loops above apply.
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //块
            if (!(block instanceof BlockDirt) && !(block instanceof BlockGrass) && !(block instanceof BlockGrassPath)) {
                continue;    //继续
            }
            BlockRegistry.tryClaim(block);    //抓住
        }
    }
    
    // Uses the same sources as collectGroundBlocks but feeds tryAddSoil: dirt and grass dictionary
    // entries that are not excluded, four fixed blocks, and every dirt, grass or grass-path block
    // found in the state map.
    private static void collectSoilBlocks() {
        for (final ItemStack stack : findOres("dirt")) {    //泥土
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果块不是排除块
                BlockRegistry.tryAddSoil(block);    //尝试增加土壤
            }
        }
        for (final ItemStack stack : findOres("grass")) {    //草
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果没排除块
                BlockRegistry.tryAddSoil(block);    //加土壤
            }
        }
        BlockRegistry.tryAddSoil(Blocks.field_150346_d);    //加土壤
        BlockRegistry.tryAddSoil(Blocks.field_150349_c);    //加土壤
        BlockRegistry.tryAddSoil(Blocks.field_185774_da);    //加土壤
        BlockRegistry.tryAddSoil(Blocks.field_150458_ak);    //加土壤
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //块
            if (!(block instanceof BlockDirt) && !(block instanceof BlockGrass) && !(block instanceof BlockGrassPath)) {
                continue;    //继续
            }
            BlockRegistry.tryAddSoil(block);    //尝试增加土地
        }
    }
    
    public static boolean areStacksEqual(final ItemStack stackA, final ItemStack stackB) {
        return areStacksEqual(stackA, stackB, false);    //不检测NBT
    }
    
    // With checkNBT, the tags must both be null or be equal; a tag on only one side fails. Counts
    // are not compared.
    public static boolean areStacksEqual(final ItemStack stackA, final ItemStack stackB, final boolean checkNBT) {    //堆叠A , 堆叠B , 检测nbt
        if (checkNBT) {    //如果检测nbt
            final NBTTagCompound tagA = stackA.func_77978_p();    //NBT标签A
            final NBTTagCompound tagB = stackB.func_77978_p();    //NBT标签B
            if (tagA != null && !tagA.equals(tagB)) {    //如果标签A不等于标签B
                return false;    //返回 假
            }
            if (tagB != null && !tagB.equals(tagA)) {    //如果标签B不等于标签A
                return false;    //返回 假
            }
        }
        // The func_77981_g test is one-sided: it fails only when stackA has the flag and stackB
        // lacks it, so swapping the arguments can change the result.
        return (!stackA.func_77981_g() || stackB.func_77981_g()) && stackA.func_77960_j() == stackB.func_77960_j() && stackA.func_77973_b() == stackB.func_77973_b() && stackA.func_77952_i() == stackB.func_77952_i();    //子类型、元数据、物品和损伤值都一致
    }
    
    // Stores the recipe and its output count at the time of adding in matching positions of
    // recipes and metaValues, and registerPendingRecipes relies on that pairing.
    public static void addRecipe(final IRecipe recipe) {    //食谱
        recipes.add(recipe);    //食谱 加入食谱
        metaValues.add(EntityHelper.getRecipeOutput(recipe).func_190916_E());    //记录产物数量
    }
	
	// Walks recipes by index so that metaValues.get(i) matches recipe i. Every recipe gets its
	// output count reset and its ingredient counts raised to at least 1, but only recipes not
	// already in CraftingManager.field_193380_a are registered.
	@SuppressWarnings("unused")
	public static void registerPendingRecipes()
	{
		for(int i = 0; i < recipes.size(); ++i)
		{
			IRecipe r = recipes.get(i);
			boolean add = true;
			// skip recipes the crafting manager already holds
			for(Object o : CraftingManager.field_193380_a){
				// Identity comparison, so an equal but separate recipe object does not count as
				// present.
				if(o == r){
					add = false; break;
				}
			}
			
			ItemStack rec = r.func_77571_b();
			int meta = metaValues.get(i);
			
			// A stored count of 0 or below becomes 1, so 4 stays 4 and 0 becomes 1.
			meta = meta > 0 ? meta : 1;
			
			rec.func_190920_e((meta));
			// Matching stacks with a count of 0 or less are set to 1 on the stack objects
			// themselves, which changes what the ingredients report afterwards.
			for(Ingredient i2 : r.func_192400_c()){
				for(ItemStack stack : i2.func_193365_a()){
					if(stack.func_190916_E() <= 0){
						stack.func_190920_e(1);
					}
				}
			}

			if(add == true)
			{
				EntityHelper.registerEntry(r);
				EntityHelper.resetLocation(r);
				// Registration exceptions are swallowed, and flushLocation still runs afterwards,
				// so registerEntry, resetLocation and flushLocation stay together for each added
				// recipe.
				try {
					ForgeRegistries.RECIPES.register(r);
				}
				catch(Exception e){
					
				}
				EntityHelper.flushLocation(r);
			}
		}
	}
	
	// Needs ClassRegistry's reflected field handles for the registry maps; if either is null, or
	// the registry is not a ForgeRegistry, only the furnace and brewing parts run. Both maps get
	// the same filter: a recipe goes when its own domain is excludedDomain, when its output item's
	// domain is excludedItemDomain, or, for non-ore recipes, when any matching stack of any
	// ingredient is an item in excludedItems.
	@SuppressWarnings({ "unchecked", "unused" })
	public static void removeBlacklistedRecipes()
	{
		if(ForgeRegistries.RECIPES instanceof ForgeRegistry)
		{
			ForgeRegistry<IRecipe> reg = (ForgeRegistry<IRecipe>)ForgeRegistries.RECIPES;
			
			if(ClassRegistry.recipeMapField != null && ClassRegistry.recipeNameMapField != null)
			{
				Map<ResourceLocation, IRecipe> map = (Map<ResourceLocation, IRecipe>)ReflectionUtils.getFieldValue(ClassRegistry.recipeMapField, reg);
				Map<ResourceLocation, IRecipe> _map = (Map<ResourceLocation, IRecipe>)ReflectionUtils.getFieldValue(ClassRegistry.recipeNameMapField, reg);
				
				if(map != null && _map != null)
				{
					// Entries are removed through the iterator, which lets the map shrink while it
					// is being walked.
					Iterator<Entry<ResourceLocation, IRecipe>> iterator = _map.entrySet().iterator();
					
					while(iterator.hasNext())
					{
						IRecipe r = iterator.next().getValue();
						if(EntityHelper.getDomain(r).equals(RandomHolder.excludedDomain))
						{
							iterator.remove();
							continue;
						}
						if(EntityHelper.getDomain(r.func_77571_b().func_77973_b()).equals(RandomHolder.excludedItemDomain))
						{
							iterator.remove();
							continue;
						}
						// Ore recipes that pass the two domain checks are kept without looking at
						// their ingredients.
						if(r instanceof ShapedOreRecipe || r instanceof ShapelessOreRecipe)
						{
							continue;
						}
						// drop recipes that use any excluded item as an ingredient
						try
						{
							// skip stops all three loops right after a removal, because a second
							// iterator.remove on the same entry would throw IllegalStateException.
							// Any throwable from an ingredient is swallowed and leaves the recipe
							// in place.
							boolean skip = false;
							for(Ingredient i : r.func_192400_c())
							{
								if(skip)
								{
									break;
								}
								for(ItemStack stack : i.func_193365_a())
								{
									Item item = stack.func_77973_b();
									for(Item excluded : excludedItems)
									{
										if(excluded == item)
										{
											iterator.remove();
											skip = true;
											break;
										}
									}
									if(skip)
									{
										break;
									}
								}
							}
						}
						catch(Throwable t)
						{

						}
					}
					
					
					// The second map gets the same filter, entry by entry.
					iterator = map.entrySet().iterator();
					
					while(iterator.hasNext())
					{
						IRecipe r = iterator.next().getValue();
						if(EntityHelper.getDomain(r).equals(RandomHolder.excludedDomain))
						{
							iterator.remove();
							continue;
						}
						if(EntityHelper.getDomain(r.func_77571_b().func_77973_b()).equals(RandomHolder.excludedItemDomain))
						{
							iterator.remove();
							continue;
						}
						if(r instanceof ShapedOreRecipe || r instanceof ShapelessOreRecipe)
						{
							continue;
						}
						try {
							boolean skip = false;
							for(Ingredient i : r.func_192400_c())
							{
								if(skip)
								{
									break;
								}
								for(ItemStack stack : i.func_193365_a())
								{
									Item item = stack.func_77973_b();
									for(Item excluded : excludedItems)
									{
										if(excluded == item)
										{
											iterator.remove();
											skip = true;
											break;
										}
									}
									if(skip)
									{
										break;
									}
								}
							}
						}
						catch(Throwable t)
						{

						}
					}
				}
			}	
		}
		// Furnace entries are dropped when the input stack's domain or the output item's domain is
		// excludedItemDomain. A throwable for one entry is swallowed, and the loop moves on.
		Iterator<Entry<ItemStack, ItemStack>> it = FurnaceRecipes.func_77602_a().func_77599_b().entrySet().iterator();
		while(it.hasNext()) {
			try {
				Entry<ItemStack, ItemStack> e = it.next();
				if(EntityHelper.getDomain(e.getKey()).equals(RandomHolder.excludedItemDomain)) {
					it.remove(); continue;
				}
				if(EntityHelper.getDomain(e.getValue().func_77973_b()).equals(RandomHolder.excludedItemDomain))
					it.remove();
			} catch(Throwable t) {}
		}
		// The brewing list is read through ClassRegistry.brewingRecipesField with a null target,
		// so the field must be static. Only BrewingRecipe entries are examined.
		List<IBrewingRecipe> list = (List<IBrewingRecipe>)ReflectionUtils.getListField(ClassRegistry.brewingRecipesField, null, IBrewingRecipe.class);
		if(list != null) {
			// Walking from the end means list.remove(i) only shifts entries that were already
			// visited. The checks use excludedDomain on the input's first matching stack, on the
			// output and on the ingredient's first matching stack.
			for(int i = list.size() - 1; i >= 0; --i) {
				IBrewingRecipe r = list.get(i);
				if(r instanceof BrewingRecipe)
				try {
					BrewingRecipe br = (BrewingRecipe)r;
					if(EntityHelper.getDomain(br.getInput().func_193365_a()[0].func_77973_b()).equals(RandomHolder.excludedDomain))
					{
						list.remove(i);
						continue;
					}
					if(EntityHelper.getDomain(br.getOutput().func_77973_b()).equals(RandomHolder.excludedDomain))
					{
						list.remove(i);
						continue;
					}
					// An ingredient without stacks throws; the catch then leaves that recipe in
					// the list.
					if(EntityHelper.getDomain(br.getIngredient().func_193365_a()[0].func_77973_b()).equals(RandomHolder.excludedDomain))
					{
						list.remove(i);
						continue;
					}
				} catch(Throwable t) {}
			}
		}
	}
	
	// An empty registry on the first call leaves the cache empty, so a later call fills it. Once
	// the cache is filled, items registered afterwards are not added.
	public static List<Item> getItemList()
	{
		if(itemCache.isEmpty())
		{
			itemCache.addAll(ForgeRegistries.ITEMS.getValues());
		}
		return itemCache;
	}
	
	public static List<Block> getBlockList()
	{
		if(blockCache.isEmpty())
		{
			blockCache.addAll(ForgeRegistries.BLOCKS.getValues());
		}
		return blockCache;
	}
	
	// A null or empty stack gives a new empty list. Otherwise the stack's metadata and NBT are
	// ignored, and every sub-item of its item is returned.
	public static NonNullList<ItemStack> getSubItems(ItemStack stack)
	{
		if(stack != null && !stack.func_190926_b())
		{
			return getSubItems(stack.func_77973_b());
		}
		return NonNullList.func_191196_a();
	}
	
	public static NonNullList<ItemStack> getSubItems(Item item)
	{
		return getSubItems(item, true);
	}
	
	// Collects sub-items from each creative tab the item reports, falling back to
	// CreativeTabs.field_78032_a when getCreativeTabs returns null; with b false,
	// RandomHolder.hiddenTab is skipped. An item listed in several tabs can add the same sub-items
	// more than once, and a throwable from one tab is swallowed so the other tabs still
	// contribute.
	public static NonNullList<ItemStack> getSubItems(Item item, boolean b)
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		CreativeTabs[] tabs = item.getCreativeTabs();
		
		if(tabs == null)
		{
			tabs = CreativeTabs.field_78032_a;
		}
		
		if(tabs != null)
		{
			for(CreativeTabs tab : tabs)
			{
				if(!b && tab == RandomHolder.hiddenTab)
				{
					continue;
				}
				try 
				{
					item.func_150895_a(tab, list);
				}
				catch(Throwable t)
				{
					
				}
			}
		}
		
		return list;
	}
	
	// A Block gives its item through Item.func_150898_a and an Item is returned as is. Anything
	// else, null included, gives Items.field_190931_a.
	public static Item toItem(Object o)
	{
		if(o instanceof Block)
		{
			return Item.func_150898_a((Block)o);
		}
		if(o instanceof Item)
		{
			return (Item)o;
		}
		return Items.field_190931_a;
	}
	
	// Each call writes one index across the four entry lists. For example, the first line makes
	// ingredients that accept Items.field_151015_O also accept wheatFlour, unless the recipe's
	// output equals the block stack given last.
	private static void addDefaultOreEntries() 
	{
		addEntry(new ItemStack(Items.field_151015_O), new ItemStack(wheatFlour), "wheatFlour", new ItemStack(Blocks.field_150407_cf));
		addEntry(new ItemStack(Items.field_151015_O), new ItemStack(Item.func_150898_a(BlockRegistry.WHEAT)), new ItemStack(Blocks.field_150407_cf));
		addEntry(new ItemStack(Items.field_151014_N), new ItemStack(Item.func_150898_a(BlockRegistry.WHEAT)));
		addEntry(new ItemStack(Items.field_151100_aR), new ItemStack(powder), "dyeBlack");
		addEntry(new ItemStack(Items.field_151102_aT), new ItemStack(muscovado));
		addEntry(new ItemStack(Items.field_151131_as), new ItemStack(Blocks.field_150355_j));
		addEntry(new ItemStack(Items.field_151129_at), new ItemStack(Blocks.field_150353_l));
	}
	
	// These overloads fill unused slots with an empty name or EMPTY. An ItemStack third argument
	// is the excluded output, not an ore name.
	public static void addEntry(ItemStack in, ItemStack out)
	{
		addEntry(in, out, "", EMPTY);
	}
	
	public static void addEntry(ItemStack in, ItemStack out, ItemStack name)
	{
		addEntry(in, out, "", name);
	}
	
	public static void addEntry(ItemStack in, ItemStack out, String name)
	{
		addEntry(in, out, name, EMPTY);
	}
	
	// The four lists must stay the same length, since appendReplacementStacks reads index k from
	// three of them; nothing in this class removes entries.
	public static void addEntry(ItemStack in, ItemStack out, String name, ItemStack otherName)
	{
		inputStacks.add(in);
		oreNames.add(name);
		extraStacks.add(out);
		excludedStacks.add(otherName);
	}
	
	// addDefaultOreEntries runs first, so the entry lists are filled before any recipe is
	// examined. Only the name map from ClassRegistry.recipeNameMapField is walked, and recipes
	// whose key is in excludedDomain, or that are of any other class, are left alone.
	@SuppressWarnings("unchecked")
	public static void loadRecipes()
	{
		addDefaultOreEntries();	
		if(ForgeRegistries.RECIPES instanceof ForgeRegistry)
		{
			ForgeRegistry<IRecipe> reg = (ForgeRegistry<IRecipe>)ForgeRegistries.RECIPES;
			
			if(ClassRegistry.recipeNameMapField != null)
			{
				Map<ResourceLocation, IRecipe> map = (Map<ResourceLocation, IRecipe>)ReflectionUtils.getFieldValue(ClassRegistry.recipeNameMapField, reg);

				if(map != null)
				{
					ResourceLocation rl = null;
					for(Entry<ResourceLocation, IRecipe> en : map.entrySet())
					{
						rl = en.getKey();
						if(EntityHelper.getDomain(rl).equals(RandomHolder.excludedDomain))
						{
							continue;
						}
						
						IRecipe recipe = en.getValue();
						
						if(recipe instanceof ShapedRecipes)
						{
							registerShapedRecipe((ShapedRecipes)recipe);
						}
						else if(recipe instanceof ShapelessRecipes)
						{
							registerShapelessRecipe((ShapelessRecipes)recipe);
						}
						else if(recipe instanceof ShapedOreRecipe)
						{
							registerShapedOreRecipe((ShapedOreRecipe)recipe);
						}
						else if(recipe instanceof ShapelessOreRecipe)
						{
							registerShapelessOreRecipe((ShapelessOreRecipe)recipe);
						}
					}
				}
			}
		}
	}
	// Drops waiting to be spawned, held in one static queue shared by all callers until
	// spawnQueuedDrops empties it.
	public static class PendingDrop
	{
		public static List<PendingDrop> queue = new ArrayList();
		public double posX = 0D;
		public double posY = 0D;
		public double posZ = 0D;
		public ItemStack itemStack = null;
		public PendingDrop(ItemStack stack, double x, double y, double z)
		{
			itemStack = stack;
			posX = x;
			posY = y;
			posZ = z;
		}
		/**
		 * Integer block coordinates are moved to the block centre, so (3, 64, -2) becomes (3.5,
		 * 64.5, -1.5). The int overload that takes a merge flag passes its coordinates on
		 * unchanged.
		 */
		public static void queueDrop(ItemStack stack, int x, int y, int z)
		{
			PendingDrop.queueDrop(stack, false, x + 0.5D, y + 0.5D, z + 0.5D);				
		}
		public static void queueDrop(ItemStack stack, double x, double y, double z)
		{
			PendingDrop.queueDrop(stack, false, x, y, z);				
		}
		public static void queueDrop(ItemStack stack, boolean merge, int x, int y, int z)
		{
			PendingDrop.queueDrop(stack, merge, (double) x, (double) y, (double) z);				
		}
		/**
		 * Null and empty stacks are ignored. The queue stores func_77946_l's result, not the
		 * caller's stack.
		 */
		public static void queueDrop(ItemStack stack, boolean merge, double x, double y, double z)
		{
			boolean isUnique = true;
			if (stack == null || stack.func_190926_b()) return;
			
			ItemStack stack2 = stack.func_77946_l();
			if (forceStacking) merge = true;
			// Merge into a queued drop of the same stack close by instead of adding a new one
			for (int i = queue.size() - 1; i >= 0; i--)
			{
				// Newest drops are checked first. A drop within 1.0 of the new position, holding
				// an equal stack with NBT included, absorbs the new one when
				// EntityHelper.mergeStacks reports success, and the first success stops the
				// search; otherwise the new stack is queued as its own drop.
				PendingDrop drop = queue.get(i);
				
				// mergeStacks is evaluated last, so it runs only for a nearby drop whose stack is
				// equal.
				if (EntityHelper.distance(drop.posX, drop.posY, drop.posZ, x, y, z) <= 1.0D && areStacksEqual(drop.itemStack, stack2, true) && EntityHelper.mergeStacks(drop.itemStack, stack2, merge))
				{
					isUnique = false;					
					break;
				}				
			}
			if (isUnique) queue.add(new PendingDrop(stack2, x, y, z));
		}
		/**
		 * Spawns one item entity for each non-empty queued stack, newest first, then clears the
		 * whole queue, so each queued drop spawns at most once.
		 */
		public static void spawnQueuedDrops(World world)
		{			
			for (int i = queue.size() - 1; i >= 0; i--)
			{
				PendingDrop drop = queue.get(i);
				if (!drop.itemStack.func_190926_b())
				{
					EntitySpawnUtil.spawnEntity(new EntityItem(world, drop.posX, drop.posY, drop.posZ, drop.itemStack));
				}		
			}
			queue.clear();
			return;		
		}
	}
	// The four wrappers differ only in where the ingredient list comes from: a field of the
	// vanilla recipe classes, or func_192400_c for ore recipes. Each passes the output through
	// EntityHelper.getRecipeOutput.
	public static void registerShapedRecipe(ShapedRecipes recipe) { appendReplacementStacks(recipe.field_77574_d, EntityHelper.getRecipeOutput(recipe));	}
	public static void registerShapelessRecipe(ShapelessRecipes recipe) { appendReplacementStacks(recipe.field_77579_b, EntityHelper.getRecipeOutput(recipe)); }		
	public static void registerShapedOreRecipe(ShapedOreRecipe recipe) { appendReplacementStacks(recipe.func_192400_c(), EntityHelper.getRecipeOutput(recipe)); }
	public static void registerShapelessOreRecipe(ShapelessOreRecipe recipe) { appendReplacementStacks(recipe.func_192400_c(), EntityHelper.getRecipeOutput(recipe)); }
	// Adds the registered extra stack to every non-ore ingredient that accepts a registered input stack,
	// unless the recipe output is the excluded stack for that input
	public static void appendReplacementStacks(NonNullList<Ingredient> ingredients, ItemStack output)
	{
		// Null or empty ingredient lists return at once. Any later exception is swallowed and
		// leaves the ingredients as far as they got.
		if (ingredients == null || ingredients.isEmpty()) return;
		try
		{
			ItemStack stack1, stack2, stack3;
			ItemStack[] stacks1 = null;
			ItemStack[] stacks2 = null;
			Ingredient ingredient;
			// Loops run from the end, over ingredients, then over the stacks an ingredient
			// matches, then over registered entries, comparing stacks without NBT.
			for (int i = ingredients.size() - 1; i >= 0; i--)
			{
				ingredient = ingredients.get(i);
				stacks1 = ingredient.func_193365_a();
				for (int j = stacks1.length - 1; j >= 0; j--)
				{
					stack2 = stacks1[j];
					for (int k = inputStacks.size() - 1; k >= 0; k--)
					{
						if (areStacksEqual(inputStacks.get(k), stack2))
						{
							stack3 = excludedStacks.get(k);
							// An entry is skipped when the recipe output equals its excluded
							// stack, so a recipe that makes that stack keeps its ingredients as
							// they were; OreIngredient ingredients are not widened at all.
							if (!areStacksEqual(stack3, output) && !(ingredient instanceof OreIngredient))
							{								
								stack1 = extraStacks.get(k);
								// Both reflected arrays are replaced by arrays one slot longer
								// whose last slot holds the entry's extra stack, so a one-stack
								// array [A] becomes [A, extra]. The slots before the last are
								// filled from stacks1, the array read from the ingredient.
								ItemStack[] stacks3 = ReflectionHelper.getField(ClassRegistry.matchingStacksField, ingredient, ItemStack[].class);
								if (stacks3 != null)
								{
									stacks2 = new ItemStack[stacks3.length + 1];
									for (int l = stacks2.length - 1; l >= 0; l--)
									{
										if (l > stacks1.length - 1) stacks2[l] = stack1;
										else stacks2[l] = stacks1[l];
									}
									ReflectionHelper.setField(ClassRegistry.matchingStacksField, ingredient, stacks2);
								}
								ItemStack[] stacks4 = ReflectionHelper.getField(ClassRegistry.matchingStacksAltField, ingredient, ItemStack[].class);
								if (stacks4 != null)
								{
									stacks2 = new ItemStack[stacks4.length + 1];
									for (int l = stacks2.length - 1; l >= 0; l--)
									{
										if (l > stacks1.length - 1) stacks2[l] = stack1;
										else stacks2[l] = stacks1[l];
									}
									ReflectionHelper.setField(ClassRegistry.matchingStacksAltField, ingredient, stacks2);
									// Only the alternate array's new value is kept in stacks1, so
									// a later matching entry for this ingredient grows from that
									// array.
									stacks1 = stacks2;
								}
							}				
						}
					}
				}				
			}
		}
		catch (Exception ex) { }
	}
	// Client only. Registers a tint handler for the plasm item that asks ItemDataRegistry for each
	// stack's colour; the cast holds because the handler is bound to plasm alone. The leaves block
	// then receives a flag read from the client game settings.
	@SideOnly(Side.CLIENT)
	public static void registerItemColors()
	{
		Minecraft mc = (Minecraft) ClientHolder.mc;		
		mc.getItemColors().func_186730_a(
			new IItemColor()
			{
				public int func_186726_a(ItemStack stack, int tintIndex)
				{
					return ((ItemDataRegistry)stack.func_77973_b()).getColor(stack);												
				}
			}, new Item[] { plasm });
		((BlockLeaves)BlockRegistry.leavesBlock).func_150122_b(mc.field_71474_y.field_74347_j);
		((BlockLeaves)BlockRegistry.leavesBlock).func_150122_b(mc.field_71474_y.field_74347_j);
	}
	// Linear scan over every registry key. Returns the item for the first key whose domain and
	// path both match, or null when none does or the registry field is null.
	public static Item getItem(String domain, String itemName)
	{
		if (Item.field_150901_e == null) return null;	
		for (ResourceLocation itemLocation : (Set<ResourceLocation>) (Set) Item.field_150901_e.func_148742_b())
		{
			if (itemLocation != null && EntityHelper.getDomain(itemLocation).equals(domain) && EntityHelper.getPath(itemLocation).equals(itemName))
				return (Item) Item.field_150901_e.func_82594_a(itemLocation);
		}
		return null;
	}
	// Returns null, not an empty list, when the registry is null or holds no items, so callers
	// must check for null.
	public static List<Item> getAllItems()
	{
		if (Item.field_150901_e == null) return null;
		List<Item> items = new ArrayList();
		for (Item item : Item.field_150901_e) items.add(item);
		return items.isEmpty() ? null : items;
	}
	// Items with subtypes add copies of each non-empty sub-item from getSubItems, and other items
	// add one stack if it is not empty. Null comes back under the same conditions as in
	// getAllItems.
	public static List<ItemStack> getAllItemStacks()
	{
		List<Item> items = getAllItems();
		if (items == null || items.isEmpty()) return null;
		List<ItemStack> itemStacks = new ArrayList();
		ItemStack itemStack = null;
		for (Item item : items)
		{
			itemStack = null;
			if (item.func_77614_k())
			{
				NonNullList<ItemStack> stacks = getSubItems(item);
				for (ItemStack subStack : stacks)
				{
					if (subStack == null || subStack.func_190926_b()) continue;
					else itemStacks.add(subStack.func_77946_l());
				}
			}
			else
			{
				itemStack = new ItemStack(item);
				if (!itemStack.func_190926_b()) itemStacks.add(itemStack);
			}			
		}
		return itemStacks;
	}
	// An ItemStack argument is returned itself, ignoring meta and size. For an Item or Block whose
	// item has subtypes, meta is used unless the VariantHolder on the passed object rejects it, in
	// which case the result is a plain stack of size items; a VariantHolder with 3 variants and
	// meta 5, for example, gives new ItemStack(item, size). Anything else gives EMPTY.
	public static ItemStack createStack(Object object, int meta, int size)
	{
		if (object instanceof ItemStack) return (ItemStack)object;
		else if (object instanceof Item)
		{
			Item item = (Item)object;
			if (item.func_77614_k())
			{				
				if (!(object instanceof VariantHolder)) return new ItemStack(item, size, meta);
				else if (meta >= 0 && meta < ((VariantHolder)object).getVariants()) return new ItemStack(item, size, meta);
			}
			return new ItemStack(item, size);
		}
		else if (object instanceof Block)
		{
			Item item = Item.func_150898_a((Block)object);
			if (item.func_77614_k())
			{				
				if (!(object instanceof VariantHolder)) return new ItemStack(item, size, meta);
				else if (meta >= 0 && meta < ((VariantHolder)object).getVariants()) return new ItemStack(item, size, meta);
			}
			return new ItemStack(item, size);
		}
		return EMPTY;
	}
	public static ItemStack createStack(Object object) { return createStack(object, 0, 1); }
	public static ItemStack createStack(Object object, int meta) { return createStack(object, meta, 1); }
	// Same as createStack but with size and meta in the opposite order; the one-argument form
	// matches createStack(object).
	public static ItemStack createStackSwapped(Object object, int size, int meta) { return ModItems.createStack(object, meta, size); }
	public static ItemStack createStackSwapped(Object object) { return ModItems.createStack(object, 0, 1); }	
	public static ItemStack createStackSwapped(Object object, int size) { return ModItems.createStack(object, 0, size); }
	// Scans getItemList for items outside RandomHolder.modId and the minecraft domain, and keeps
	// copies of their sub-items whose item path contains book. The list is reused while it is
	// non-empty, so items added later are not seen.
	public static List<ItemStack> getEnchantedBookStacks()
	{
		if (creativeStacks.isEmpty())
		{
			for (Item item : getItemList())
			{
				String domain = EntityHelper.getDomain(item);				
				if (!domain.equals(RandomHolder.modId) && !domain.equals("minecraft"))
				{
					for (ItemStack stack : getSubItems(item))
					{
						if (EntityHelper.getPath(stack.func_77973_b()).indexOf("book") != -1) creativeStacks.add(stack.func_77946_l());
					}
				}
			}			
		}		
		return creativeStacks;
	}
	// The index comes from RandomHolder.rand.nextInt(size), so with four stacks any of 0 to 3 can
	// come back; a single stack is returned directly, and an empty cache gives EMPTY. The returned
	// stack is the cached one, so changing it changes later results.
	public static ItemStack getRandomEnchantedBook()
	{
		getEnchantedBookStacks();
		if (!creativeStacks.isEmpty())
		{
			int max = creativeStacks.size() - 1;
			if (max <= 0) return creativeStacks.get(0);
			else return creativeStacks.get(RandomHolder.rand.nextInt(max + 1));
		}
		return ModItems.EMPTY;
	}
}
