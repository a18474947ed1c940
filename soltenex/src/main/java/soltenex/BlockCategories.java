/*
 * Creates the mod's items while the class initializes and queues them in the static items list;
 * the registerItems overloads later pass them to a Forge item registry, together with spawn eggs
 * and block items for a few fixed blocks. Recipe setup happens in separate public steps. register
 * adds furnace recipes to the smelting map it finds in RecipeRegistry.ALL_RECIPES, and
 * registerRecipes sends tag-driven grind and smelt entries to RecipeRegistry. buildIndex widens
 * crafting ingredients using the entries recorded by addEntry. removeDisabledRecipes prunes
 * recipes that use hidden items and trims the brewing list, while GroundItemQueue holds drops
 * until spawnAllInWorld puts them into a server world. Most state is static and shared: the item,
 * block and book caches fill on first use while empty, and every tag lookup reads the tag
 * collections as they are at the moment of the call, so tag-driven steps only see tags that are
 * already loaded.
 */
package soltenex;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.CooldownTracker;
import java.util.ArrayList;
import java.util.Map;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraft.block.BlockState;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.NonNullList;
import java.util.Set;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.Tag;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.GrassBlock;
import net.minecraft.block.GrassPathBlock;
import net.minecraft.block.LadderBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.VineBlock;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.Iterator;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.entity.item.ItemEntity;
import net.minecraftforge.common.brewing.BrewingRecipe;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;


public final class BlockCategories {

   // Cooldown tracker that never reports an active cooldown; it only remembers the last ticks value set.
   public static class ItemCooldownTracker extends CooldownTracker {
      public int cooldownTicks = 0;

      public float func_185143_a(Item p_185143_1_, float p_185143_2_) {
         return 0.0F;
      }

      public boolean func_185141_a(Item itemIn) {
         return false;
      }

      public void func_185145_a(Item itemIn, int ticksIn) {
         this.cooldownTicks = ticksIn;
      }

      /**
       * Ticking and removal do nothing, so cooldownTicks keeps the last value passed to the set
       * method until the next set call replaces it.
       */
      public void func_185144_a() {
      }

      public void func_185142_b(Item itemIn) {
      }
   }

    /**
     * Stats shared by the four cell tools built in the item static block. It is declared above
     * that block, so it is already assigned when the block reads it.
     */
    private static final FuelCategory cellMaterial = new FuelCategory(2, 500, 15F, 2.0F, 20);
   public static final Item cellienPiece;

    public static final IngredientTable ingredientTable =
            new IngredientTable("plasm", 1000, 15, 90, KemonoSounds.plasmSound, 5.0F, 0.0F);

    /**
     * 물품 정보 리스트
     */
    public static List<Item> items = new ArrayList<>();

    /**
     * Shared alias of ItemStack.field_190927_a, used as the no-stack marker throughout.
     * addRecipeEntries, addEntry and registerRecipes test for it with func_190926_b and skip work
     * when they meet it.
     */
    public static final ItemStack EMPTY = ItemStack.field_190927_a;
   public static final int WILDCARD_META = 32767;
   public static final Item cellStick;
   public static final Item cellPickaxe;
   public static final Item cellSword;
   public static final Item cellAxe;
   public static final Item cellSpear;
   public static final Item cookie;
   public static final Item seedsSpice;
   public static final Item muscovado;
   public static final Item woodAsh;
   public static final Item fiber;
   public static final Item pulp;
   public static final Item flowerA;
   public static final Item flowerB;
   public static final Item berries;
   public static final Item berryJuice;
   public static final Item curryBox;
   public static final Item curryRice;
   public static final Item flovores;
   public static final Item ichorGem;
   public static final Item powderIngot;
   public static final Item scylleGem;
   public static final Item ryuuRyuuGem;
   public static final Item meat;
   public static final Item nikuman;
   public static final Item nikumanBox;
   public static final Item compoundIngot;
   public static final Item compressedBlock;
   public static final Item wildCrystal;
   public static final Item wildReleasePotion;
   public static final Item japariCoin;
   public static final Item icon;
   public static final Item dust;
   public static final Item ingot;
   public static final Item cluster;
   public static final Item blackDyeItem;
   public static final Item fruit;

    public static final Item plasm;
   public static final Item plasmEar;
   public static final Item plasmTail;
   public static final Item material;
   /**
    * Parallel to metaList: addRecipe appends a recipe here and the count of its output there, at
    * the same index, so index i of each list describes the same recipe.
    */
   private static final List<IRecipe> recipeList;
   private static final List<Integer> metaList;
   /**
    * Result list of findItemStacks. That method clears and refills this one object on every call,
    * so a caller that keeps the returned list sees it change on the next lookup.
    */
   public static List<ItemStack> craftingList;
   public static List<Item> itemList;
   /**
    * Shared empty list that getStacksByTagName returns when no tag path matches. Every later miss
    * returns this same object, so callers must not add to what they get back from a miss.
    */
   public static List<ItemStack> emptyStackList;
   /**
    * Lazy cache for getAllItems, filled from the Forge item registry only while it is empty.
    */
   private static List<Item> itemCache;
   /**
    * Lazy cache for getAllBlocks, filled only while empty and without blocks that
    * EntityHelper.isExcluded flags.
    */
   private static List<Block> blockCache;
   /**
    * First of four parallel lists that addEntry always grows together. armorList holds the key
    * stack (EMPTY for tag entries), blockList the tag name (empty for stack entries), mobDropList
    * the result and entityList the remainder. matchIngredients and expandIngredients read index k
    * of each list as one entry.
    */
   private static List<ItemStack> armorList;
   private static List<String> blockList;
   private static List<ItemStack> mobDropList;
   private static List<ItemStack> entityList;
	/**
	 * Per-entry cache of getTaggedItems results, indexed like the four entry lists. buildIndex
	 * sizes it to armorList and sets it back to null when it finishes.
	 */
	private static List[] listArray;
   /**
    * Set by registerDefaults once the crafting recipe map has been looked up; after that,
    * registerDefaults returns at once.
    */
   private static boolean initialized;
   /**
    * When true, GroundItemQueue.addDrop treats every drop as if canPlaceOver were set, whatever
    * the caller passed.
    */
   public static boolean enabled;
   /**
    * Cache of book stacks that getBookStacks builds and randomBookStack samples from.
    */
   public static List<ItemStack> creativeItemStacks;
   public static ItemCooldownTracker configHelper;
    static
    {
        // Static initializers run in source order, so this registration happens before the tool
        // categories below are assigned and before any item is created.
        ClassRegistry.register(BlockCategories.class);
    }

    // 도구 재질
    private static final FuelCategory tungstenCategory = new FuelCategory(2, 450, 6.0F, 2.5F, 10);
    /**
     * These categories must stay declared above the static block that builds the tools. Declared
     * below it, they would still be null when the tool constructors receive them.
     */
    private static final FuelCategory steelCategory = new FuelCategory(2, 800, 8.0F, 4.0F, 12);
    private static final FuelCategory tungstenCarbideCategory = new FuelCategory(3, 950, 10F, 5.0F, 14);
    private static final FuelCategory tungstenSteelCategory = new FuelCategory(4, 1500, 15F, 8.5F, 15);
    private static final FuelCategory sandstarCategory = new FuelCategory(3, 2000, 25F, 12F, 30);

    private static final FuelCategory sandstarPlusCategory = new FuelCategory(4, 3000, 50F, 18F, 40);
    private static final FuelCategory sandstarBreakerCategory = new FuelCategory(5, 10000, 100F, 1.0F, 90);

    public static final Item tungstenSword;
    public static final Item tungstenPickaxe;
    public static final Item tungstenAxe;
    public static final Item tungstenSpade;
    public static final Item tungstenHoe;
    public static final Item steelSword;
    public static final Item steelPickaxe;
    public static final Item steelAxe;
    public static final Item steelSpade;
    public static final Item steelHoe;
    public static final Item tungstenCarbideSword;
    public static final Item tungstenCarbidePickaxe;
    public static final Item tungstenCarbideAxe;
    public static final Item tungstenCarbideSpear;
    public static final Item tungstenSteelSword;
    public static final Item tungstenSteelPickaxe;
    public static final Item tungstenSteelAxe;
    public static final Item tungstenSteelSpear;
    public static final Item sandstarSword;
    public static final Item sandstarPickaxe;
    public static final Item sandstarAxe;
    public static final Item sandstarSwordPlus;
    public static final Item sandstarPickaxePlus;
    public static final Item sandstarAxePlus;
    public static final Item sandstarBreaker;
    public static final Item japariman;
    public static final Item chocolate;
    public static final Item wheatFlour;

    static {
        // Always true, so every addItem(ie, ...) call below passes hideTab as true, and those
        // items are hidden from the creative tab when their class implements ItemTabVisibility.
        boolean ie = true;

        // 텅스텐 도구
        tungstenSword = addItem(new TungstenSwordItem(tungstenCategory, 3.0F, -2.4F, defaultProperties()).setItemName("tungsten_sword"));
        // Each addItem call appends to items in this order, and registerItems later registers the
        // queued items in that same order. Every tool gets its own defaultProperties instance.
        tungstenPickaxe = addItem(new ToolItem(tungstenCategory, 1.0F, -2.8F, defaultProperties()).setItemName("tungsten_pickaxe"));
        tungstenAxe = addItem(new TungstenAxeItem(tungstenCategory, 6.0F, -3.1F, defaultProperties()).setItemName("tungsten_axe"));
        tungstenSpade = addItem(new TungstenSpadeItem(tungstenCategory, 1.5F, -3.0F, defaultProperties()).setItemName("tungsten_spade"));
        tungstenHoe = addItem(new TungstenHoeItem(tungstenCategory, 0.0F, -2.0F, defaultProperties()).setItemName("tungsten_hoe"));
        
        // 강철 도구
        steelSword = addItem(new SteelSwordItem(steelCategory, 3.0F, -2.4F, defaultProperties()).setItemName("steel_sword"));
        steelPickaxe = addItem(new SteelPickaxeItem(steelCategory, 1.0F, -2.8F, defaultProperties()).setItemName("steel_pickaxe"));
        steelAxe = addItem(new SteelAxeItem(steelCategory, 6.0F, -3.0F, defaultProperties()).setItemName("steel_axe"));
        steelSpade = addItem(new SteelSpadeItem(steelCategory, 1.5F, -3.0F, defaultProperties()).setItemName("steel_spade"));
        steelHoe = addItem(new SteelHoeItem(steelCategory, 0.0F, -3.0F, defaultProperties()).setItemName("steel_hoe"));
        
        // 텅스텐 카바이드 도구
        tungstenCarbideSword = addItem(ie, new TungstenCarbideSwordItem(tungstenCarbideCategory, 3.0F, -2.4F, defaultProperties()).setItemName("tungsten_carbide_sword"));
        // From the carbide tools on, most calls pass ie and can hide their item. The tungsten and
        // steel tools above, and the food and metal items below, use the one-argument addItem and
        // stay visible.
        tungstenCarbidePickaxe = addItem(ie , new TungstenCarbidePickaxeItem(tungstenCarbideCategory, 1.0F, -2.8F, defaultProperties()).setItemName("tungsten_carbide_pickaxe"));
        tungstenCarbideAxe = addItem(ie , new TungstenCarbideAxeItem(tungstenCarbideCategory, 6.0F, -2.9F, defaultProperties()).setItemName("tungsten_carbide_axe"));
        tungstenCarbideSpear = addItem(ie , new TungstenCarbideSpearItem(tungstenCarbideCategory, 1.5F, -2.0F, defaultProperties()).setItemName("tungsten_carbide_spear"));

        // 텅스텐 합금강 도구

        tungstenSteelSword = addItem(ie, new TungstenSteelSwordItem(tungstenSteelCategory, 3.0F, -2.4F, defaultProperties()).setItemName("tungsten_steel_sword"));
        tungstenSteelPickaxe = addItem(ie , new TungstenSteelPickaxeItem(tungstenSteelCategory, 1.0F, -2.8F, defaultProperties()).setItemName("tungsten_steel_pickaxe"));
        tungstenSteelAxe = addItem(ie , new TungstenSteelAxeItem(tungstenSteelCategory, 3.5F, -2.8F, defaultProperties()).setItemName("tungsten_steel_axe"));
        tungstenSteelSpear = addItem(ie , new TungstenSteelSpearItem(tungstenSteelCategory, 1.5F, -2.0F, defaultProperties()).setItemName("tungsten_steel_spear"));


        // 셀리언 아이템과 도구
        cellienPiece = addItem(ie, new CellienPieceItem(defaultProperties()).setItemName("cellien_piece"));
        cellStick = addItem(ie , new CellStickItem(defaultProperties()).setItemName("cell_stick"));
        cellPickaxe = addItem(ie , new CellPickaxeItem(cellMaterial, 1.0F, -2.8F, defaultProperties()).setItemName("cell_pickaxe"));
        cellSword = addItem(ie , new CellSwordItem(cellMaterial, 3.0F, -2.4F, defaultProperties()).setItemName("cell_sword"));
        cellAxe = addItem(ie , new CellAxeItem(cellMaterial, 5.0F, -2.8F, defaultProperties()).setItemName("cell_axe"));
        cellSpear = addItem(ie, new ShearingHoeItem(cellMaterial, 1.5F, -3.0F, defaultProperties()).setItemName("cell_spear"));

        // 샌드스타 도구
        sandstarSword = addItem(ie , new SandstarSwordItem(sandstarCategory, 3.0F, -2.4F, defaultProperties()).setItemName("sandstar_sword"));
        sandstarPickaxe = addItem(ie , new SickleItem(sandstarCategory, 1.0F, -2.8F, defaultProperties()).setItemName("sandstar_pickaxe"));
        sandstarAxe = addItem(ie , new ScytheItem(sandstarCategory, 7.0F, -2.6F, defaultProperties()).setItemName("sandstar_axe"));

        // 강화된 샌드스타 도구
        sandstarSwordPlus = addItem(ie , new SandstarSwordPlusItem(sandstarPlusCategory, 3.0F, -2.4F, defaultProperties()).setItemName("sandstar_sword_plus"));
        sandstarPickaxePlus = addItem(ie , new RareSwordItem(sandstarPlusCategory, 1.0F, -2.8F, defaultProperties()).setItemName("sandstar_pickaxe_plus"));
        sandstarAxePlus = addItem(ie , new RareTierItem(sandstarPlusCategory, 11.0F, -3.0F, defaultProperties()).setItemName("sandstar_axe_plus"));

        sandstarBreaker = addItem(ie , new MultiModeShears(sandstarBreakerCategory, -1.0F, 96.0F, defaultProperties()).setItemName("sandstar_breaker"));
        japariman = addItem(ie , new MultiFoodItem(defaultProperties()).setItemName("japariman"));

        // 음식과 재료
        chocolate = addItem(new ChocolateItem(defaultProperties()).setItemName("chocolate"));
        wheatFlour = addItem(new WheatFlourItem(defaultProperties()).setItemName("wheat_flour"));
        cookie = addItem(new CookieItem(defaultProperties()).setItemName("cookie"));
        seedsSpice = addItem(new SeedsSpiceItem(defaultProperties()).setItemName("seeds_spice"));
        muscovado = addItem(new MuscovadoItem(defaultProperties()).setItemName("muscovado"));
        woodAsh = addItem(new WoodAshItem(defaultProperties()).setItemName("wood_ash"));
        fiber = addItem(new FiberItem(defaultProperties()).setItemName("fiber"));
        pulp = addItem(new FuelItem(defaultProperties()).setItemName("pulp"));

        // flowerA and flowerB later become the input and output of one furnace recipe in register,
        // and flowerA is also the grinding output for rice in registerRecipes.
        flowerA = addItem(new WhiteRiceItem(defaultProperties()).setItemName("white_rice"));
        flowerB = addItem(new WhiteRiceCookedItem(defaultProperties()).setItemName("white_rice_cooked"));
        // cookedOnion is declared further down, next to the other aliases. Java allows a static
        // final field to be assigned here, before its declaration, as long as it is not read by
        // simple name first.
        cookedOnion = addItem(new OnionCookedItem(defaultProperties()).setItemName("onion_cooked"));
        berries = addItem(new CurryPowderItem(defaultProperties()).setItemName("curry_powder"));
        berryJuice = addItem(new CurryBlockItem(defaultProperties()).setItemName("curry_block"));
        curryBox = addItem(new CurryBoxItem(defaultProperties()).setItemName("curry_box"));
        curryRice = addItem(new CurryRiceItem(defaultProperties()).setItemName("curry_rice"));
        // Each BaseCreativeItem here is an empty anonymous subclass, so each of these five items
        // has its own class.
        flovores = addItem(new BaseCreativeItem(defaultProperties()) {}.setItemName("flovores"));
        ichorGem = addItem(new BaseCreativeItem(defaultProperties()) {}.setItemName("ichor_gem"));
        powderIngot = addItem(new BaseCreativeItem(defaultProperties()) {}.setItemName("powder_ingot"));
        scylleGem = addItem(new BaseCreativeItem(defaultProperties()) {}.setItemName("scylle_gem"));
        ryuuRyuuGem = addItem(new BaseCreativeItem(defaultProperties()) {}.setItemName("ryuu_ryuu_gem"));
        meat = addItem(new MeatItem(defaultProperties()).setItemName("meat"));

        nikuman = addItem(new NikumanItem(defaultProperties()).setItemName("nikuman"));
        nikumanBox = addItem(new NikumanBoxItem(defaultProperties()).setItemName("nikuman_box"));

        compoundIngot = addItem(ie, new SandstarFragmentItem(defaultProperties()).setItemName("sandstar_fragment"));
        compressedBlock = addItem(ie, new TooltipItem(defaultProperties()).setItemName("pikapika")); 
        wildCrystal = addItem(ie, new FoodItem(defaultProperties()).setItemName("wild_crystal"));
        wildReleasePotion = addItem(ie, new WildReleasePotionItem(defaultProperties()).setItemName("wild_release_potion"));

        japariCoin = addItem(ie, new JapariCoinItem(defaultProperties()).setItemName("japari_coin"));

        // 특수 아이템
        icon = addItem(ie, new IconItem(defaultProperties()).setItemName("icon"));

        dust = addItem(new MetalItem(defaultProperties()).setItemName("dust"));
        ingot = addItem(new IngotItem(defaultProperties()).setItemName("ingot"));
        cluster = addItem(new ClusterItem(defaultProperties()).setItemName("cluster"));
        blackDyeItem = addItem(new PowderItem(defaultProperties()).setItemName("powder"));

        fruit = addItem(new FruitItem().setItemName("fruit"));

        //플라즘 아이템
        plasm = addItem(ie, new TintedItem(defaultProperties()).setItemName("plasm"));
        plasmEar = addItem(ie, new PlasmEarItem(defaultProperties()).setItemName("plasm_ear"));
        plasmTail = addItem(ie, new PlasmTailItem(defaultProperties()).setItemName("plasm_tail"));

        material = addItem(new MaterialItem(defaultProperties()).setItemName("material"));

        // 목록과 상태 초기화
        recipeList = new ArrayList<>();
        // The lists are created only after every item above has been built, so nothing run by
        // those item constructors may rely on them. addItem itself uses only the items list, which
        // is initialized at its declaration.
        metaList = new ArrayList<>();
        craftingList = new ArrayList<>();
        itemList = new ArrayList<>();
        emptyStackList = new ArrayList<>();
        itemCache = new ArrayList<>();
        blockCache = new ArrayList<>();
        armorList = new ArrayList<>();
        blockList = new ArrayList<>();
        mobDropList = new ArrayList<>();
        entityList = new ArrayList<>();
        initialized = false;
        enabled = false;
        creativeItemStacks = new ArrayList<>();
        configHelper = new ItemCooldownTracker();
        // Aliases that register and registerRecipes read. Each points at an item created above:
        // cocoa is chocolate, rawCookie and wheatGrindItem are both wheatFlour, caneExtract and
        // caneSmeltItem are both muscovado, and saplingProduct is woodAsh.
        cocoa = chocolate;
        rawCookie = wheatFlour;
        wheatGrindItem = wheatFlour;
        caneExtract = muscovado;
        caneSmeltItem = muscovado;
        saplingProduct = woodAsh;
    }

  public static Item addItem(Item item) {
    return addItem(false, item);
  }

  /**
   * The item is queued in items before its location is set, so it stays queued even if the naming
   * calls throw. It returns the same object so the static block can assign each field in one
   * expression.
   */
  public static Item addItem(boolean hideTab, Item item) {
    items.add(item);
    // The location is derived from the item's own registry path. The item must therefore
    // already be named when it is added.
    EntityHelper.registerEntryAt(item, EntityHelper.createLocation(
        true, EntityHelper.getPath(item)));
    // Hiding needs both the flag and the ItemTabVisibility interface; an item without the
    // interface stays visible whatever hideTab says.
    if (hideTab && item instanceof ItemTabVisibility) {
      ((ItemTabVisibility) item).hideFromCreativeTab();
    }
    return item;
  }

  public static Item.Properties defaultProperties() {
    // Returns a new Properties object on every call, tied to RandomHolder.creativeTab through
    // func_200916_a. getSubItems(item, false) later skips that same tab.
    return new Item.Properties().func_200916_a(RandomHolder.creativeTab);
  }

  /**
   * Scans every loaded item tag and keeps those whose path equals the argument in any namespace
   * other than forge. For example, with "wheat", tags a:wheat and b:wheat are both returned but
   * forge:wheat is not. addEntry uses the result to pass tag entries on to FoodTagLoader.
   */
  public static List<ITag<Item>> getItemTagsByPath(String path) {
    List<ITag<Item>> tags = new ArrayList<>();
    for (Map.Entry<ResourceLocation, ITag<Item>> entry :
        ItemTags.func_199903_a().func_241833_a().entrySet()) {
      ResourceLocation location = entry.getKey();
      if (path.equals(EntityHelper.getPath(location))
          && !EntityHelper.getDomain(location).equals("forge")) {
        tags.add(entry.getValue());
      }
    }
    return tags;
  }

  /**
   * Resolves a holder from the value itself, from a BlockItem's block, or from an ItemStack's
   * item, in that order. Any other value, or a holder with no match, gives 0.
   */
  public static int getVariantIndex(Object value) {
    IVariantHolder holder = null;
    if (value instanceof IVariantHolder) {
      holder = (IVariantHolder) value;
    } else if (value instanceof BlockItem
        && ((BlockItem) value).func_179223_d() instanceof IVariantHolder) {
      holder =
          (IVariantHolder) ((BlockItem) value).func_179223_d();
    } else if (value instanceof ItemStack
        && ((ItemStack) value).func_77973_b() instanceof IVariantHolder) {
      holder = (IVariantHolder) ((ItemStack) value).func_77973_b();
    }
    if (holder != null) {
      // Checks indices from getFirstVariantIndex up to getVariants, exclusive, and returns the
      // first index whose item is the holder object itself. For example, with a first index of 1
      // and getVariants of 4, it checks 1, 2 and 3.
      for (int i = holder.getFirstVariantIndex(); i < holder.getVariants(); i++) {
        if (holder.getItem(i) == holder) {
          return i;
        }
      }
    }
    // A miss and a match at index 0 both give 0, so callers cannot tell them apart.
    return 0;
  }

  /**
   * An index outside 0 to getVariants - 1, or a block that is not an IVariantHolder, gives
   * Items.field_190931_a, the item that getAllItems and getItemsByTagName filter out.
   */
  public static Item getVariantItem(Block block, int index) {
    if (block instanceof IVariantHolder) {
      IVariantHolder holder = (IVariantHolder) block;
      if (index >= 0 && index < holder.getVariants()) {
        return holder.getItem(index);
      }
    }
    return Items.field_190931_a;
  }

  /**
   * For a holder, the index comes from the holder's own getMetadata, given the block or a new
   * stack of the item. A value that is not a holder maps to the block's item, or is returned as
   * the item itself.
   */
  public static Item getVariantItem(Object value) {
    if (value instanceof IVariantHolder) {
      IVariantHolder holder = (IVariantHolder) value;
      int metadata = 0;
      if (value instanceof Block) {
        metadata = holder.getMetadata((Block) value);
      } else if (value instanceof Item) {
        metadata = holder.getMetadata(new ItemStack((Item) value));
      }
      // Negative metadata is clamped to 0 so getItem never receives an index below zero.
      if (metadata <= 0) {
        metadata = 0;
      }
      return holder.getItem(metadata);
    }
    if (value instanceof Block) {
      return Item.func_150898_a((Block) value);
    }
    if (value instanceof Item) {
      return (Item) value;
    }
    return Items.field_190931_a;
  }

  /**
   * Unlike the Block overload, an out-of-range index or an item that is not a holder returns the
   * item passed in rather than Items.field_190931_a.
   */
  public static Item getVariantItem(Item item, int index) {
    if (item instanceof IVariantHolder) {
      IVariantHolder holder = (IVariantHolder) item;
      if (index >= 0 && index < holder.getVariants()) {
        return holder.getItem(index);
      }
    }
    return item;
  }

  /**
   * The order is fixed: every queued item, then the configured spawn eggs, then block items for
   * six fixed blocks and three more eggs. The block items and extra eggs sit inside one try, so a
   * failure there also drops the eggs after it.
   */
  public static void registerItems(IForgeRegistry<Item> registry) {
    for (Item item : items) {
      // Items queued through addItem are forced, so they are renamed into the mod's location and
      // set up even outside the mod's namespace.
      registerItems(registry, item, true);
    }
    // The flag is toggled once after the queued items and again at the end, so it is flipped
    // while the eggs and vanilla blocks are added in between.
    EntityHelper.toggleFlag();
    // Suffix appended to an entity's path to form each egg's registry path. The loop below and the
    // three createSpawnEgg calls use the same value.
    final String suffix = RandomHolder.charsToString(95, 115, 112, 97, 119, 110, 95,
        101, 103, 103);
    for (NbtHelper.SpawnEggInfo info : NbtHelper.spawnEggs) {
      // An entry with a negative primary or secondary colour gets no egg at all.
      if (info.primaryColor >= 0 && info.secondaryColor >= 0) {
        SpawnEggItem item = new SpawnEggItem(info.entityType, info.primaryColor,
            info.secondaryColor, new Item.Properties().func_200916_a(ItemGroup.field_78026_f));
        // Each egg is named in RandomHolder.modId from the entity's path plus the suffix, so two
        // entries for the same entity type build the same name.
        EntityHelper.registerEntryAt(item, new ResourceLocation(
            RandomHolder.modId, EntityHelper.getPath(info.entityType) + suffix));
        registry.register(item);
      }
    }
    try {
      // These go through the unforced block path, so only entries in the mod's namespace are
      // renamed and set up. Any exception here stops the remaining entries silently.
      registerItems(registry, Blocks.field_150355_j);
      registerItems(registry, Blocks.field_150353_l);
      registerItems(registry, Blocks.field_150480_ab);
      registerItems(registry, Blocks.field_150427_aO);
      registerItems(registry, Blocks.field_150384_bq);
      registerItems(registry, Blocks.field_185775_db);
      // Each extra egg is registered only when its EntityType field is non-null; the colour pairs
      // are passed through to createSpawnEgg unchanged.
      EntityType<?> type = EntityType.field_200757_aw;
      if (type != null) {
        registry.register(createSpawnEgg(type, 14405058, 6654258, suffix));
      }
      type = EntityType.field_200802_p;
      if (type != null) {
        registry.register(createSpawnEgg(type, 1842204, 14711290, suffix));
      }
      type = EntityType.field_200760_az;
      if (type != null) {
        registry.register(createSpawnEgg(type, 3421236, 10405105, suffix));
      }
    } catch (Exception ignored) {
    }
    EntityHelper.toggleFlag();
  }

  public static void registerItems(IForgeRegistry<Item> registry, Item item) {
    registerItems(registry, item, false);
  }

  /**
   * Variant holders register their variants instead of themselves. Any other item is registered as
   * it is, after an optional rename into the mod's location. force widens the rename to items from
   * any namespace.
   */
  public static void registerItems(IForgeRegistry<Item> registry, Item item, boolean force) {
    // A BlockItem without a name takes its block's registry name first, because the namespace
    // checks below read the item's current domain.
    if (item instanceof BlockItem && item.getRegistryName() == null) {
      item.setRegistryName(((BlockItem) item).func_179223_d().getRegistryName());
    }
    IVariantHolder holder = null;
    if (item instanceof IVariantHolder) {
      holder = (IVariantHolder) item;
    } else if (item instanceof BlockItem
        && ((BlockItem) item).func_179223_d() instanceof IVariantHolder) {
      holder = (IVariantHolder) ((BlockItem) item).func_179223_d();
    }
    if (holder != null) {
      // Every variant from getFirstVariantIndex up to getVariants, exclusive, is registered. The
      // holder item itself is registered only if it is one of those variants, because the method
      // returns after the loop.
      for (int i = holder.getFirstVariantIndex(); i < holder.getVariants(); i++) {
        Item variant = holder.getItem(i);
        // Only variants in the mod's own namespace, or any variant when force is set, are renamed
        // into the mod's location and set up. Every variant is registered either way.
        if (EntityHelper.getDomain(variant).equals(
            RandomHolder.modNamespace) || force) {
          EntityHelper.registerEntryAt(variant, EntityHelper.createLocation(
              true, EntityHelper.getPath(variant)));
          if (!EntityHelper.isTargetPermitted(variant)) {
            EntityHelper.initializeRegistryEntry(variant);
          }
        }
        registry.register(variant);
        // On the client, each variant's inventory model is queued right after registration, using
        // the name the variant has after any rename above.
        if (FakePlayerManager.clientStarted) {
          addInventoryModel(variant);
        }
      }
      return;
    }
    // In this path the model is queued before the rename below, so its location comes from the
    // name the item had on entry.
    if (FakePlayerManager.clientStarted) {
      addInventoryModel(item);
    }
    // An item outside the mod's namespace, without force, is registered under its existing name
    // and gets no location change or setup.
    if (EntityHelper.getDomain(item).equals(RandomHolder.modNamespace) || force) {
      EntityHelper.registerEntryAt(item, EntityHelper.createLocation(
          true, EntityHelper.getPath(item)));
      // initializeRegistryEntry runs only when EntityHelper.isTargetPermitted returns false for
      // the item.
      if (!EntityHelper.isTargetPermitted(item)) {
        EntityHelper.initializeRegistryEntry(item);
      }
    }
    registry.register(item);
  }

  public static void registerItems(IForgeRegistry<Item> registry, Block block) {
    registerItems(registry, block, false);
  }

  /**
   * The local createBlockItem gives null only when the block's full name equals
   * RandomHolder.UNKNOWN_KEY. In that case the block's own variants are used if it is a holder,
   * otherwise the item from ModBlocks.createBlockItem.
   */
  public static void registerItems(IForgeRegistry<Item> registry, Block block, boolean force) {
    Object value = createBlockItem(block);
    if (value == null) {
      if (block instanceof IVariantHolder) {
        IVariantHolder holder = (IVariantHolder) block;
        // Unlike the item path, this loop starts at 0 rather than getFirstVariantIndex, and it
        // calls prepareVariant before each variant is checked and registered.
        for (int i = 0; i < holder.getVariants(); i++) {
          value = holder.getItem(i);
          holder.prepareVariant(i);
          if (EntityHelper.getDomain(value).equals(
              RandomHolder.modNamespace) || force) {
            EntityHelper.registerEntryAt((Item) value, EntityHelper.createLocation(
                true, EntityHelper.getPath(value)));
            if (!EntityHelper.isTargetPermitted(value)) {
              EntityHelper.initializeRegistryEntry(value);
            }
          }
          registry.register((Item) value);
          if (FakePlayerManager.clientStarted) {
            addInventoryModel(value);
          }
        }
        // After the loop, value holds the last variant, so only that variant's class is tracked,
        // and only when that class is not exactly BlockItem. The block's class is tracked in every
        // case.
        if (!BlockItem.class.equals(value.getClass())) {
          ReflectionHelper.trackClass(value.getClass());
        }
        ReflectionHelper.trackClass(block.getClass());
        return;
      }
      // The fallback item is tracked the same way and then registered below, like any other block
      // item.
      value = ModBlocks.createBlockItem(block);
      if (!BlockItem.class.equals(value.getClass())) {
        ReflectionHelper.trackClass(value.getClass());
      }
      ReflectionHelper.trackClass(block.getClass());
    }
    // Every path that does not return above ends here. The item follows the forced or unforced
    // rules of registerItems(registry, item, force), and on the client addInventoryModel is called
    // again for the same object.
    registerItems(registry, (Item) value, force);
    if (FakePlayerManager.clientStarted) {
      addInventoryModel(value);
    }
  }

  /**
   * Builds an egg whose overridden func_195935_o returns the entity type's func_210760_d value
   * instead of the egg's own.
   */
  public static Item createSpawnEgg(EntityType<?> entityType, int primaryColor,
      int secondaryColor, String suffix) {
    SpawnEggItem item = new SpawnEggItem(entityType, primaryColor, secondaryColor,
        new Item.Properties().func_200916_a(ItemGroup.field_78026_f)) {

      @Override
      protected String func_195935_o() {
        return entityType.func_210760_d();
      }
    };
    // The name is set from a plain string of the path plus the suffix, whereas the loop in
    // registerItems(registry) builds a ResourceLocation in RandomHolder.modId.
    item.setRegistryName(EntityHelper.getPath(entityType) + suffix);
    return item;
  }

  // Client-side hook; currently does nothing.
  @OnlyIn(Dist.CLIENT)
  public static void clientSetup() {
  }

  /**
   * Items always get an inventory model. A Block gets one only when it is listed in
   * BlockRegistry.itemBlocks, and any other object leaves location null, so nothing is added.
   */
  @OnlyIn(Dist.CLIENT)
  public static void addInventoryModel(Object value) {
    ResourceLocation location = null;
    if (value instanceof Item) {
      location = EntityHelper.getRegistryLocation(value);
    } else if (value instanceof Block
        && BlockRegistry.itemBlocks.contains(value)) {
      location = EntityHelper.getRegistryLocation(value);
    }
    if (location != null) {
      // The special model uses the inventory variant of the object's own registry location.
      ModelLoader.addSpecialModel(new ModelResourceLocation(location, "inventory"));
    }
  }
    /**
     * Colour handlers are set up only when plasm is an IVariantHolder, and then every variant gets
     * its own handler. The fixed-colour handler below is set up either way.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerItemColors() {
        ItemColors itemColors = ((Minecraft) ClientHolder.mc).getItemColors();

        if (plasm instanceof IVariantHolder) {
            IVariantHolder plasm = (IVariantHolder) BlockCategories.plasm;
            // Variants run from getFirstVariantIndex up to getVariants, exclusive, so getVariants is an
            // upper bound, not a count.
            for (int i = plasm.getFirstVariantIndex(); i < plasm.getVariants(); i++) {
                Item item = plasm.getItem(i);
                // The handler reads the stack it is asked about rather than the loop's item. A
                // TintedItem stack returns getTintColor, and anything else returns 0, whatever the
                // tint index.
                itemColors.func_199877_a(new IItemColor() {
                    @Override
                    public int getColor(ItemStack stack, int i) {
                        Item item = stack.func_77973_b();
                        if (item instanceof TintedItem)
                            return ((TintedItem) item).getTintColor(stack);
                        else
                            return 0;
                    }
                }, new IItemProvider[]{item});
            }
        }
        // A single fixed colour for the item of Blocks.field_150355_j, whatever the stack or tint
        // index.
        itemColors.func_199877_a(new IItemColor() {
            @Override
            public int getColor(ItemStack stack, int i) {
                return 0x406CE0;
            }
        }, new IItemProvider[]{Item.func_150898_a(Blocks.field_150355_j)});
    }

    /**
     * Returns a BlockItem named after the block. Only a block whose full name equals
     * RandomHolder.UNKNOWN_KEY gets null.
     */
    public static Item createBlockItem(Block block) {
        BlockItem item = null;
        if (!EntityHelper.getFullName(block).equals(RandomHolder.UNKNOWN_KEY))
            if (block == Blocks.field_150353_l) {
                item = new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)) {
                    @Override
                    public ActionResultType func_195942_a(BlockItemUseContext context) {
                        // Placement is taken over only at a non-null world and position that
                        // already hold this item's own FlowingFluidBlock. Everything else goes
                        // through normal BlockItem placement.
                        World world = context.func_195991_k();
                        BlockPos pos = context.func_195995_a();
                        if (world != null && pos != null) {
                            BlockState state = world.func_180495_p(pos);
                            Block block = state.func_177230_c();
                            // When the existing state has a FlowingFluidBlock.field_176367_b value
                            // above 0, that value is set to 0 instead of a new block being placed;
                            // a value of 0 falls through to normal placement.
                            if ((Object) block instanceof FlowingFluidBlock && block == func_179223_d())
                                if (state.func_177229_b(FlowingFluidBlock.field_176367_b) > 0) {
                                    PlayerEntity entity = context.func_195999_j();
                                    // The client side only plays the place sound, at (volume + 1)
                                    // / 2 and 0.8 times the pitch. A volume of 1.0 stays 1.0, and
                                    // a pitch of 1.0 becomes 0.8. The server side changes the
                                    // block.
                                    if (EntityHelper.isRemote(world)) {
                                        SoundType soundType = state.getSoundType(world, pos, entity);
                                        world.func_184133_a(entity, pos, getPlaceSound(state, world, pos, entity), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
                                    } else {
                                        // One item is used up when there is no player or the
                                        // player lacks the field_75098_d ability flag; the stack
                                        // check guards against a missing or empty stack.
                                        if (entity == null || !entity.field_71075_bZ.field_75098_d) {
                                            ItemStack stack = context.func_195996_i();
                                            if (stack != null && !stack.func_190926_b())
                                                stack.func_190918_g(1);
                                        }
                                        world.func_180501_a(pos, state.func_206870_a(FlowingFluidBlock.field_176367_b, 0), 2);
                                    }
                                    return ActionResultType.func_233537_a_(EntityHelper.isRemote(world));
                                }
                        }
                        return super.func_195942_a(context);
                    }

                    @Override
                    public int getBurnTime(ItemStack stack) {
                        // Only this first special item has a fuel value here; the second keeps the
                        // BlockItem default.
                        return 20000;
                    }

                    @Override
                    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
                        // The capacity is 1000, but the contents never change: getFluid always
                        // builds a new 1000-unit stack of Fluids.field_204547_b, and setFluid
                        // ignores every write.
                        return new FluidHandlerItemStack(stack, 1000) {
                            @Override
                            public FluidStack drain(FluidStack stack, IFluidHandler.FluidAction action) {
                                // Draining by stack needs a non-null stack with a positive amount
                                // of the same fluid; it then goes through the amount-based drain
                                // below. Anything else returns null.
                                return stack != null && stack.getAmount() > 0 && stack.isFluidEqual(getFluid())
                                    ? drain(stack.getAmount(), action)
                                    : null;
                            }

                            @Override
                            public FluidStack drain(int i, IFluidHandler.FluidAction action) {
                                // Any positive amount returns the full 1000-unit stack. For
                                // example, drain(250, EXECUTE) returns 1000 units and shrinks the
                                // container stack by one, while SIMULATE leaves the count alone.
                                // Zero or less returns null.
                                if (i <= 0)
                                    return null;
                                else {
                                    FluidStack fluid = getFluid();
                                    if (action.execute())
                                        container.func_190918_g(1);
                                    return fluid;
                                }
                            }

                            @Override
                            public FluidStack getFluid() {
                                return new FluidStack(Fluids.field_204547_b, 1000);
                            }

                            // Contents are fixed; writes are ignored.
                            @Override
                            protected void setFluid(FluidStack stack) {
                            }
                        };
                    }
                };
            } else if (block == Blocks.field_150355_j)
                item = new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)) {
                    // Same placement logic as the first special item, checked against this item's
                    // own block.
                    @Override
                    public ActionResultType func_195942_a(BlockItemUseContext context) {
                        World world = context.func_195991_k();
                        BlockPos pos = context.func_195995_a();
                        if (world != null && pos != null) {
                            BlockState state = world.func_180495_p(pos);
                            Block block = state.func_177230_c();
                            if ((Object) block instanceof FlowingFluidBlock && block == func_179223_d())
                                if (state.func_177229_b(FlowingFluidBlock.field_176367_b) > 0) {
                                    PlayerEntity entity = context.func_195999_j();
                                    if (EntityHelper.isRemote(world)) {
                                        SoundType soundType = state.getSoundType(world, pos, entity);
                                        world.func_184133_a(entity, pos, getPlaceSound(state, world, pos, entity), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
                                    } else {
                                        if (entity == null || !entity.field_71075_bZ.field_75098_d) {
                                            ItemStack stack = context.func_195996_i();
                                            if (stack != null && !stack.func_190926_b())
                                                stack.func_190918_g(1);
                                        }
                                        world.func_180501_a(pos, state.func_206870_a(FlowingFluidBlock.field_176367_b, 0), 2);
                                    }
                                    return ActionResultType.func_233537_a_(EntityHelper.isRemote(world));
                                }
                        }
                        return super.func_195942_a(context);
                    }

                    @Override
                    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) {
                        // Same fixed handler as the first special item apart from the fluid, which
                        // here is always 1000 units of Fluids.field_204546_a.
                        return new FluidHandlerItemStack(stack, 1000) {
                            @Override
                            public FluidStack drain(FluidStack stack, IFluidHandler.FluidAction action) {
                                return stack != null && stack.getAmount() > 0 && stack.isFluidEqual(getFluid())
                                    ? drain(stack.getAmount(), action)
                                    : null;
                            }

                            @Override
                            public FluidStack drain(int i, IFluidHandler.FluidAction action) {
                                if (i <= 0)
                                    return null;
                                else {
                                    FluidStack fluid = getFluid();
                                    if (action.execute())
                                        container.func_190918_g(1);
                                    return fluid;
                                }
                            }

                            @Override
                            public FluidStack getFluid() {
                                return new FluidStack(Fluids.field_204546_a, 1000);
                            }

                            // Contents are fixed; writes are ignored.
                            @Override
                            protected void setFluid(FluidStack stack) {
                            }
                        };
                    }
                };
            else
                item = new BlockItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78026_f));

        // The block's registry name is copied so that the item and block share an ID;
        // registerItems later reads this name to decide whether to rename.
        if (item != null)
            item.setRegistryName(block.getRegistryName());
        return item;
    }

    public static void addSmeltingRecipe(ItemStack stack, ItemStack stack1, float f) {
        // The key is k_ plus the input item's path, with a cook time of 200. Two calls with the
        // same input item pass the same string to createLocation, and when that gives equal
        // locations the later put replaces the earlier recipe. The sugar cane tag calls in
        // register can reach one item twice this way.
        addSmeltingRecipe(EntityHelper.createLocation("k_" + EntityHelper.getPath(stack.func_77973_b())), stack, stack1, f, 200);
    }

    public static void addSmeltingRecipe(ResourceLocation location, ItemStack stack, ItemStack stack1, float f, int i) {
        Ingredient ingredient = Ingredient.func_193369_a(stack);
        // The ingredient matches the given stack, the group is empty, and the float becomes the
        // recipe's experience value.
        FurnaceRecipe recipe = new FurnaceRecipe(location, "", ingredient, stack1, f, i);
        ((Map) RecipeRegistry.smeltingRecipes).put(location, recipe);
    }
	/**
	 * Aliases assigned at the end of the item static block, so they hold the same objects as the
	 * fields they were copied from.
	 */
	public static final Item cocoa;
	public static final Item rawCookie;
	public static final Item caneExtract;
	public static final Item saplingProduct;
	public static final Item cookedOnion;
	
	// Registers the furnace recipes once the smelting recipe map is available.
	public static void register()
	{
		// Without a recipe manager nothing is looked up or added, and a later call can try again.
		if (EntityHelper.getRecipeManager() == null) return;
		
		Map<?, ?> allRecipes = RecipeRegistry.ALL_RECIPES;
		
		for (Map.Entry<?, ?> E : allRecipes.entrySet())
		{
			// Takes the map stored under IRecipeType.field_222150_b and keeps it in
			// RecipeRegistry.smeltingRecipes, the map addSmeltingRecipe writes into. If none is
			// found, the method returns before adding anything.
			if (E.getKey() == IRecipeType.field_222150_b)
			{
				RecipeRegistry.smeltingRecipes = (Map) E.getValue();
				break;
			}
		}
		
		if (RecipeRegistry.smeltingRecipes == null) return;
		
		addSmeltingRecipe (new ItemStack (Items.field_151078_bh), new ItemStack (Items.field_151116_aA), 0.1F);
		
		ItemStack stack = toStack (caneExtract);
		addSmeltingRecipe (new ItemStack (Items.field_222065_kN), stack, 1.0F);
		// addTagChance passes its float on as the experience value, so 1.0F here is experience per
		// recipe, not a probability.
		addTagChance ("crops/sugar_canes", stack, 1.0F);
		addTagChance ("sugar_canes", stack, 1.0F);
		
		ItemStack stack1 = toStack (cocoa);
		addSmeltingRecipe (new ItemStack (Items.field_196130_bo), stack1, 1.0F);
		addTagChance ("crops/cocoa", stack1, 1.0F);
		addSmeltingRecipe (toStack (blackDyeItem, 3), stack1, 1.0F);
		
		addSmeltingRecipe (toStack (rawCookie), toStack (cookie), 1.0F);
		addSmeltingRecipe (toStack (BlockRegistry.ONION), toStack (cookedOnion), 1.0F);
		addSmeltingRecipe (toStack (berries), toStack (berryJuice), 5.0F);
		
		addTagChance ("saplings", toStack (saplingProduct), 0.5F);
		
		addSmeltingRecipe (toStack (fiber), toStack (pulp), 0.25F);
		addSmeltingRecipe (toStack (flowerA), toStack (flowerB), 1.0F);
		addSmeltingRecipe (toStack (cellStick), new ItemStack (Items.field_151072_bj), 0.5F);
		
		// toStack returns distinct variant items only when cellienPiece is an IVariantHolder.
		// Otherwise all three calls use the same input item, and the later key replaces the
		// earlier recipe.
		addSmeltingRecipe (toStack (cellienPiece, 0), new ItemStack (Items.field_151123_aH), 0.35F);
		addSmeltingRecipe (toStack (cellienPiece, 1), new ItemStack (Items.field_151064_bs), 0.35F);
		addSmeltingRecipe (toStack (cellienPiece, 2), new ItemStack (Items.field_151123_aH), 0.35F);
		
		addSmeltingRecipe (toStack (BlockRegistry.sandstarOreBlock), toStack (compoundIngot), 9.0F);
		addSmeltingRecipe (toStack (compressedBlock), new ItemStack (Items.field_151045_i), 9.0F);
		
		ItemStack stack2 = new ItemStack (Items.field_151042_j);
		addSmeltingRecipe (toStack (dust), stack2, 0.5F);
		
		ItemStack stack3 = toStack (ingot);
		addSmeltingRecipe (toStack (dust, 1), stack3, 0.5F);
		
		ItemStack stack4 = toStack (ingot, 1);
		addSmeltingRecipe (toStack (dust, 2), stack4, 0.5F);
		
		ItemStack stack5 = toStack (ingot, 2);
		addSmeltingRecipe (toStack (dust, 3), stack5, 0.5F);
		
		// stack6, variant 3 of ingot, is the output of five recipes: both oreBlock variants, both
		// cluster variants and dust variant 5.
		ItemStack stack6 = toStack (ingot, 3);
		addSmeltingRecipe (toStack (BlockRegistry.oreBlock, 0), stack6, 2.0F);
		addSmeltingRecipe (toStack (BlockRegistry.oreBlock, 1), stack6, 2.0F);
		
		addSmeltingRecipe (toStack (cluster, 0), stack6, 2.0F);
		addSmeltingRecipe (toStack (cluster, 1), stack6, 2.0F);
		addSmeltingRecipe (toStack (dust, 5), stack6, 0.5F);
		
		ItemStack stack7 = toStack (ingot, 4);
		addSmeltingRecipe (toStack (dust, 6), stack7, 0.5F);
		
		ItemStack stack8 = toStack (ingot, 5);
		addSmeltingRecipe (toStack (dust, 7), stack8, 0.5F);
		
		ItemStack stack9 = toStack (ingot, 6);
		addSmeltingRecipe (toStack (dust, 9), stack9, 0.5F);
		
		// Both logBlock variants smelt into the same stack10 object.
		ItemStack stack10 = new ItemStack (Items.field_196155_l);
		addSmeltingRecipe (toStack (BlockRegistry.logBlock), stack10, 0.2F);
		addSmeltingRecipe (toStack (BlockRegistry.logBlock, 1), stack10, 0.2F);
	}
	
	/**
	 * Adds a furnace recipe from every non-empty stack under the tag path, in any namespace, to
	 * the same output. An unknown tag returns the shared empty list, and nothing is added.
	 */
	public static void addTagChance (String tag, ItemStack item, float chance)
	{
		List<ItemStack> list = getStacksByTagName (tag);
		
		for (ItemStack stack : list)
			if (!stack.func_190926_b()) addSmeltingRecipe (stack, item, chance);
	}
	
	public static void addRecipe (IRecipe<?> recipe)
	{
		// The count of the recipe's output is stored at the same index as the recipe, keeping the
		// two lists aligned.
		recipeList.add (recipe);
		metaList.add (EntityHelper.getRecipeOutput(recipe).func_190916_E());
	}
	
	public static boolean isSameItemAndDamage (ItemStack stack, ItemStack stack2)
	{
		// Compares only item identity and damage. Count and NBT are ignored, so a stack of 1 and a
		// stack of 64 with equal damage match.
		return (stack.func_77973_b() == stack2.func_77973_b() && stack.func_77952_i() == stack2.func_77952_i());
	}
	
	public static List<ItemStack> findItemStacks (String name)
	{
		// Matches the path only, in any namespace: the name "coal" matches both a:coal and b:coal,
		// and each match adds a new one-item stack to the shared craftingList.
		craftingList.clear();
		
		List<Item> allItems = null;
		allItems = getAllItems();
		
		for (Item item : allItems)
		{
			String name2 = EntityHelper.getPath(item);
			if (name2.equals (name))
			{
				ItemStack stack = new ItemStack (item);
				craftingList.add (stack);
			}
		}
		
		return craftingList;
	}
	
	public static Item getItem (String space, String name)
	{
		// Both namespace and path must match exactly. With no match, the result is
		// Items.field_190931_a rather than null.
		List<Item> allItems = getAllItems();
		
		for (Item item : allItems)
		{
			ResourceLocation key = EntityHelper.getRegistryLocation(item);
			
			String space2 = EntityHelper.getDomain(key);
			String name2 = EntityHelper.getPath(key);
			
			if (space2.equals (space) && name2.equals (name)) { return item; }
		}
		
		return Items.field_190931_a;
	}
	
	public static List<Item> findAllItems()
	{
		// Gives null instead of an empty list when the item cache is empty.
		List<Item> allItems = getAllItems();
		
		if (!allItems.isEmpty()) return allItems;
		
		return null;
	}
	
	public static List<ItemStack> collectAllStacks()
	{
		// Collects every non-empty stack that each item adds for any creative group, and stores
		// copies, so the returned stacks are separate objects from those getSubItems produced.
		List<Item> allItems = findAllItems();
		
		if (!allItems.isEmpty())
		{
			List<ItemStack> allStacks = new ArrayList<>();
			
			for (Item item : allItems)
			{
				NonNullList<ItemStack> list = null;
				
				list = getSubItems (item);
				
				for (ItemStack stack : list)
				{
					if (stack == null) continue;
					
					if (!stack.func_190926_b()) allStacks.add (stack.func_77946_l());
				}
			}
			
			return allStacks;
		}
		
		return null;
	}

    public static final Item wheatGrindItem;
    public static final Item caneSmeltItem;

    /**
     * Order matters: the slag lookup and block setup come first, ModBlocks.registerBlocks runs
     * next, and its entries drive the doubled smelting recipes before the fixed grind and smelt
     * recipes are added. Slag is looked up a second time before the ore recipes.
     */
    public static void registerRecipes() {
        //炉渣：取列表中最后一个
        List<ItemStack> definedStacks = getStacksByTagName("slag");
        // Falls back to the slags tag only when slag has no stacks. The last stack found is copied
        // and cut to one item; with three slag stacks, index 2 is used, and with one stack, index
        // 0.
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("slags"); }
        final ItemStack slag;
        if (!definedStacks.isEmpty()) {
            final int size = definedStacks.size();
            slag = definedStacks.get(size > 1 ? size - 1 : 0).func_77946_l();
            slag.func_190920_e(1);
        } else {
            // With no slag item, every recipe below that is given slag gets EMPTY in that slot
            // instead.
            slag = EMPTY;
        }

        // These setup steps run before ModBlocks.registerBlocks(), and the loop below reads
        // ModBlocks.blockEntries only after it. Moving the loop above these calls would see an
        // incomplete entry list.
        initDefaultEntries();
        registerDoorBlocks();
        registerLadderBlocks();
        registerTerrainBlocks();
        registerSoilBlocks();

        ModBlocks.registerBlocks();

        //方块熔炼：产物数量翻倍（不超过堆叠上限）
        if (!ModBlocks.blockEntries.isEmpty()) {
            for (final ModBlocks.BlockEntry entry : ModBlocks.blockEntries) {
                final Block block = entry.getBlock();
                final ItemStack blockStack = new ItemStack(block);
                final ItemStack itemStack = EntityHelper.getSmeltingResult(blockStack);
                if (!itemStack.func_190926_b()) {
                    // The count is doubled and capped at the item's max stack size. A recipe is
                    // added only when the result is above 1: a result of 1 gives 2, 40 with a max
                    // of 64 gives 64, and an item with a max stack size of 1 is capped back to 1
                    // and skipped.
                    int size = itemStack.func_190916_E() * 2;
                    if (size > itemStack.func_77976_d()) { size = itemStack.func_77976_d(); }
                    if (size > 1) {
                        final ItemStack resultStack = itemStack.func_77946_l();
                        resultStack.func_190920_e(size);
                        // Reusable entries get the slag stack in the last slot; all others get
                        // EMPTY.
                        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, blockStack, EMPTY, resultStack, entry.isReusable() ? slag : EMPTY);
                    }
                }
            }
        }

        definedStacks = getStacksByTagName("dusts/wood");
        if (!definedStacks.isEmpty()) {
            // Only the first stack of the wood dust tag is used, copied and set to 4, as the
            // output for every log.
            final ItemStack dustWood = definedStacks.get(0).func_77946_l();
            dustWood.func_190920_e(4);
            addRecipeEntries("logs", RecipeRegistry.RecipeKind.GRIND, dustWood);
        }

        definedStacks = getStacksByTagName("dusts/plant");
        if (!definedStacks.isEmpty()) {
            // Only the first plant dust stack is used; saplings, leaves and tallgrass share that
            // one copy as their output.
            final ItemStack dustPlant = definedStacks.get(0).func_77946_l();
            addRecipeEntries("saplings", RecipeRegistry.RecipeKind.GRIND, dustPlant);
            addRecipeEntries("leaves", RecipeRegistry.RecipeKind.GRIND, dustPlant);
            addRecipeEntries("tallgrass", RecipeRegistry.RecipeKind.GRIND, dustPlant);
        }

        final ItemStack charcoal = new ItemStack(Items.field_196155_l, 2);
        definedStacks = getStacksByTagName("logs");
        if (!definedStacks.isEmpty()) {
            for (final ItemStack logStack : definedStacks) {
                final String itemName = EntityHelper.getPath(logStack.func_77973_b());
                // Logs whose item path contains "wood" are skipped. Each remaining log gets a copy
                // of itself as the input and the shared two-item stack as the output.
                if (itemName.indexOf("wood") == -1) {
                    RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, logStack.func_77946_l(), charcoal);
                }
            }
        }

        final ItemStack stone = new ItemStack(Blocks.field_150347_e);
        // Each stack under the stone tag goes through addRecipeEntries, which places the stone
        // stack in the third slot of the seven-argument addRecipe, after EMPTY.
        addRecipeEntries("stone", RecipeRegistry.RecipeKind.GRIND, stone);

        final ItemStack cobblestone = new ItemStack(Blocks.field_150351_n);
        addRecipeEntries("cobblestone", RecipeRegistry.RecipeKind.GRIND, cobblestone);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150347_e), cobblestone);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150341_Y), cobblestone);


        // This seven-argument form puts EMPTY in the second slot, followed by two stacks, EMPTY
        // and an empty group, the same layout that addRecipeEntries produces.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, cobblestone, EMPTY,
                new ItemStack(Blocks.field_150354_m), new ItemStack(Items.field_151145_ak), EMPTY, "");

        final ItemStack dirt = new ItemStack(Blocks.field_150346_d);

        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196658_i), EMPTY, dirt, new ItemStack(Blocks.field_150349_c), EMPTY, "");
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150391_bh), dirt);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196660_k), dirt);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196661_l), dirt);


        // One shared wool stack object is passed for all sixteen blocks below; none of them gets
        // its own copy here.
        final ItemStack wool = new ItemStack(Items.field_151007_F, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196556_aL), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196557_aM), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196558_aN), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196559_aO), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196560_aP), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196561_aQ), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196562_aR), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196563_aS), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196564_aT), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196565_aU), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196566_aV), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196567_aW), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196568_aX), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196569_aY), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196570_aZ), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196602_ba), wool);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196553_aF), new ItemStack(Items.field_151007_F, 9));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196584_bK), new ItemStack(Items.field_151118_aC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196571_bA), new ItemStack(Items.field_151118_aC, 2));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150389_bf), new ItemStack(Items.field_151118_aC, 6));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_180397_cI), new ItemStack(Items.field_179562_cC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196779_gQ), new ItemStack(Items.field_179562_cC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196781_gR), new ItemStack(Items.field_179562_cC, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222460_lx), new ItemStack(Items.field_179562_cC));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203200_bP), new ItemStack(Items.field_179562_cC, 2));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203201_bQ), new ItemStack(Items.field_179562_cC, 2));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203210_he), new ItemStack(Items.field_179562_cC, 6));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_203211_hf), new ItemStack(Items.field_179562_cC, 6));


        final ItemStack paper = new ItemStack(Items.field_151114_aO, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150426_aN), paper);

        final ItemStack stick = new ItemStack(Items.field_196106_bc, 6);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151103_aS), stick);

        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151072_bj), new ItemStack(Items.field_151065_br, 4));
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196814_hQ), new ItemStack(Items.field_151065_br));


        final ItemStack clay = new ItemStack(Items.field_151119_aD, 2);
        // Every dirt-tag stack grinds to two of Items.field_151119_aD. Blocks.field_150346_d is
        // also added directly, so if that block is in the dirt tag it gets two recipes.
        addRecipeEntries("dirt", RecipeRegistry.RecipeKind.GRIND, clay);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150346_d), clay);

        // One shared stack of four is used for the seventeen blocks below.
        final ItemStack droppings = new ItemStack(Items.field_151119_aD, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150435_aG), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192427_dB), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192428_dC), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192429_dD), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192430_dE), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192431_dF), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192432_dG), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192433_dH), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192434_dI), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196876_iu), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192436_dK), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192437_dL), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192438_dM), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192439_dN), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192440_dO), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192441_dP), droppings);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_192442_dQ), droppings);
        // toStackSwapped takes the count before the variant, so this is two of variant 0.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_196136_br), toStackSwapped(blackDyeItem, 2));
        //potato
        final ItemStack potatoDust = toStackSwapped(blackDyeItem, 2, 1);
        // potatoDust is two of variant 1; this one object serves all three potato tags and the
        // direct potato recipe.
        addRecipeEntries("potato", RecipeRegistry.RecipeKind.GRIND, potatoDust);
        addRecipeEntries("crops/potato", RecipeRegistry.RecipeKind.GRIND, potatoDust);
        addRecipeEntries("cropPotato", RecipeRegistry.RecipeKind.GRIND, potatoDust);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151174_bG), potatoDust);
        // The two related potato items give half as much: one of the same variant 1.
        final ItemStack potatoDust_2 = toStackSwapped(blackDyeItem, 1, 1);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151168_bH), potatoDust_2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151170_bI), potatoDust_2);
        //carrot
        final ItemStack carrotDust = toStackSwapped(blackDyeItem, 2, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151172_bF), carrotDust);
        addRecipeEntries("carrot", RecipeRegistry.RecipeKind.GRIND, carrotDust);
        addRecipeEntries("crops/carrot", RecipeRegistry.RecipeKind.GRIND, carrotDust);
        addRecipeEntries("cropCarrot", RecipeRegistry.RecipeKind.GRIND, carrotDust);
        //cocoa
        final ItemStack cocoaDust = toStackSwapped(blackDyeItem, 2, 3);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_196130_bo), cocoaDust);
        addRecipeEntries("cocoa", RecipeRegistry.RecipeKind.GRIND, cocoaDust);
        addRecipeEntries("crops/cocoa", RecipeRegistry.RecipeKind.GRIND, cocoaDust);
        addRecipeEntries("cropCocoa", RecipeRegistry.RecipeKind.GRIND, cocoaDust);
        //onion
        addRecipeEntries("onion", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 4));
        // Onion and turmeric build a fresh stack for each call, unlike the shared potatoDust,
        // carrotDust and cocoaDust objects above.
        addRecipeEntries("crops/onion", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 4));
        addRecipeEntries("cropOnion", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 4));
        addRecipeEntries("onionCooked", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 1, 4));
        addRecipeEntries("crops/onion/cooked", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 1, 4));
        //turmeric
        addRecipeEntries("turmeric", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 5));
        addRecipeEntries("crops/turmeric", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 5));
        addRecipeEntries("cropTurmeric", RecipeRegistry.RecipeKind.GRIND, toStackSwapped(blackDyeItem, 2, 5));
        //reed糖
        final ItemStack sugar = new ItemStack(Items.field_151102_aT, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_222065_kN), sugar);
        addRecipeEntries("reeds", RecipeRegistry.RecipeKind.GRIND, sugar);
        addRecipeEntries("sugar_cane", RecipeRegistry.RecipeKind.GRIND, sugar);
        //wheat
        final ItemStack wheatSeed = new ItemStack(wheatGrindItem, 2);
        // wheatGrindItem is the wheatFlour alias. Plain wheat and the three wheat tags give two,
        // and the BlockRegistry.WHEAT stack gives four.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_151015_O), wheatSeed);
        addRecipeEntries("wheat", RecipeRegistry.RecipeKind.GRIND, wheatSeed);
        addRecipeEntries("crops/wheat", RecipeRegistry.RecipeKind.GRIND, wheatSeed);
        addRecipeEntries("cropWheat", RecipeRegistry.RecipeKind.GRIND, wheatSeed);
        // toStackSwapped with one argument converts through toItem first, so a block argument
        // becomes its item before the stack is made.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, toStackSwapped(BlockRegistry.WHEAT), toStackSwapped(wheatGrindItem, 4));
        //rice
        final ItemStack riceBubble = new ItemStack(flowerA, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, toStackSwapped(BlockRegistry.RICE), riceBubble);
        addRecipeEntries("rice", RecipeRegistry.RecipeKind.GRIND, riceBubble);
        addRecipeEntries("crops/rice", RecipeRegistry.RecipeKind.GRIND, riceBubble);
        addRecipeEntries("cropRice", RecipeRegistry.RecipeKind.GRIND, riceBubble);
        final ItemStack flour = new ItemStack(Items.field_222078_li);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_234718_bB_),
                EMPTY, flour, new ItemStack(Items.field_222085_ly), EMPTY, "");
        final ItemStack sandy = new ItemStack(Items.field_222078_li, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_185164_cV),
                EMPTY, sandy, new ItemStack(Items.field_151102_aT), EMPTY, "");
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196606_bd), sandy);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196612_bh), sandy);
        final ItemStack snow = new ItemStack(Items.field_222078_li, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196802_gf), snow);
        final ItemStack eatenLeaves = new ItemStack(Items.field_222079_lj, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_150434_aF), eatenLeaves);
        final ItemStack ironDust = new ItemStack(Items.field_196122_bk, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196610_bg), ironDust);
        final ItemStack lever = new ItemStack(Items.field_222069_lA, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196614_bj), lever);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196616_bl), lever);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222383_bA), lever);
        final ItemStack ironBar = new ItemStack(Items.field_196118_bi, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196615_bk), ironBar);
        final ItemStack ironBar_2 = new ItemStack(Items.field_196118_bi, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196803_gg), ironBar_2);
        final ItemStack ironSheet = new ItemStack(Items.field_222081_ls, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196605_bc), ironSheet);
        final ItemStack ironSheet_2 = new ItemStack(Items.field_222081_ls, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196800_gd), ironSheet_2);
        final ItemStack gunpowder = new ItemStack(Items.field_196116_bh, 3);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_204913_jW), gunpowder);
        final ItemStack plank = new ItemStack(Items.field_222083_lx, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222387_by), plank);
        final ItemStack glass = new ItemStack(Items.field_196124_bl, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196607_be), glass);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Items.field_234719_bC_), glass);
        final ItemStack metalIngot = new ItemStack(Items.field_196110_be, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196609_bf), metalIngot);
        final ItemStack metalIngot_2 = new ItemStack(Items.field_196110_be, 4);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196801_ge), metalIngot_2);
        final ItemStack copperMetal = new ItemStack(Items.field_196108_bd, 2);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_196613_bi), copperMetal);
        final ItemStack andiumIngot = new ItemStack(Items.field_222086_lz, 3);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.GRIND, new ItemStack(Blocks.field_222388_bz), andiumIngot);
        // caneSmeltItem is the muscovado alias, so this gives two muscovado.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_222065_kN), toStackSwapped(caneSmeltItem, 2));
        //钨烧
        final ItemStack tungstenIngot = toStackSwapped(ingot, 1, 4);
        // tungstenIngot is one of ingot variant 4, the same variant that register smelts from dust
        // variant 6.
        final ItemStack rawIron = new ItemStack(Items.field_151044_h);
        final ItemStack ironOre = new ItemStack(Items.field_196155_l);
        // The string after the kind is a second tag, so the recipes pair every stack of both tags:
        // two tungsten ingot stacks and three coal dust stacks give six recipes.
        addRecipeEntries("ingots/tungsten", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", tungstenIngot);
        addRecipeEntries("dusts/tungsten", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", tungstenIngot);
        // This overload takes a fixed stack before the kind: each ingots/tungsten stack is paired
        // with rawIron as its second input, and the output is tungstenIngot.
        addRecipeEntries("ingots/tungsten", rawIron, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        addRecipeEntries("ingots/tungsten", ironOre, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        addRecipeEntries("dusts/tungsten", rawIron, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        addRecipeEntries("dusts/tungsten", ironOre, RecipeRegistry.RecipeKind.SMELT, tungstenIngot);
        final ItemStack ironIngot = toStack(ingot, 0);
        addRecipeEntries("dusts/steel", RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("ingots/iron", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", ironIngot);
        addRecipeEntries("dusts/iron", RecipeRegistry.RecipeKind.SMELT, "dusts/coal", ironIngot);
        addRecipeEntries("dusts/iron", rawIron, RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("ingots/iron", ironOre, RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("ingots/iron", rawIron, RecipeRegistry.RecipeKind.SMELT, ironIngot);
        addRecipeEntries("dusts/iron", ironOre, RecipeRegistry.RecipeKind.SMELT, ironIngot);

        // slag_2 is chosen by the same rule as slag above: the last stack of slag, or of slags,
        // cut to one item, or EMPTY.
        definedStacks = getStacksByTagName("slag");
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("slags"); }
        final ItemStack slag_2;
        if (!definedStacks.isEmpty()) {
            final int size = definedStacks.size();
            slag_2 = definedStacks.get(size > 1 ? size - 1 : 0).func_77946_l();
            slag_2.func_190920_e(1);
        } else {
            slag_2 = EMPTY;
        }
        final ItemStack copperIngots = toStackSwapped(ingot, 2, 1);

        //铜熔炼
        addRecipeEntries("ores/copper", RecipeRegistry.RecipeKind.SMELT, copperIngots, slag_2, "ingots/copper");
        addRecipeEntries("dusts/copper", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 1));
        addRecipeEntries("raw_materials/copper", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 1));
        //锡熔炼
        final ItemStack tinIngots = toStackSwapped(ingot, 2, 2);
        // The string at the end of these ore calls is the recipe group, not a second tag, so
        // ores/tin stacks are not paired with ingots/tin stacks.
        addRecipeEntries("ores/tin", RecipeRegistry.RecipeKind.SMELT, tinIngots, slag_2, "ingots/tin");
        addRecipeEntries("dusts/tin", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 2));
        addRecipeEntries("raw_materials/tin", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 2));
        //钨熔炼
        final ItemStack tungstenIngots = toStackSwapped(ingot, 2, 3);
        addRecipeEntries("ores/tungsten", RecipeRegistry.RecipeKind.SMELT, tungstenIngots, slag_2, "ingots/tungsten");
        addRecipeEntries("dusts/tungsten", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 3));
        addRecipeEntries("raw_materials/tungsten", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 3));
        //黑钨矿白钨矿熔炼
        addRecipeEntries("ores/wolframite", RecipeRegistry.RecipeKind.SMELT, tungstenIngots, toStackSwapped(dust, 1, 2), slag_2, "ingots/tungsten");
        // Scheelite, like wolframite above, adds a dust variant stack after the ingots and before
        // slag_2, so the ore fills one more slot.
        addRecipeEntries("ores/scheelite", RecipeRegistry.RecipeKind.SMELT, tungstenIngots, toStackSwapped(dust, 1, 3), slag_2, "ingots/tungsten");
        //硅熔炼
        final ItemStack siliconIngots = toStackSwapped(ingot, 2, 6);
        addRecipeEntries("ores/silicon", RecipeRegistry.RecipeKind.SMELT, siliconIngots, slag_2, "ingots/silicon");
        addRecipeEntries("dusts/silicon", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 6));
        addRecipeEntries("raw_materials/silicon", RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 1, 6));
        // One of BRICK variant 8, the output for both dust variant 8 and Items.field_221776_cx.
        final ItemStack paletteDust = toStackSwapped(BlockRegistry.BRICK, 1, 8);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, toStackSwapped(dust, 1, 8), paletteDust);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_221776_cx), paletteDust);
        final ItemStack dirt_2 = toStackSwapped(Blocks.field_150346_d);
        // brick_8 is eight of BRICK variant 0, the output for every dirt pairing below.
        final ItemStack brick_8 = toStackSwapped(BlockRegistry.BRICK, 8, 0);
        // The dirt and slag pairing is added only when a slag item exists; with EMPTY slag it is
        // skipped.
        if (!slag_2.func_190926_b()) {
            RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, slag_2, brick_8, EMPTY);
        }
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, toStackSwapped(Blocks.field_150395_bd), brick_8, EMPTY);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, toStackSwapped(Blocks.field_150349_c), brick_8, EMPTY);
        //小麦
        definedStacks = getStacksByTagName("wheat");
        // Each fallback tag is tried only while every earlier lookup is empty, so the first tag
        // with stacks decides which wheat inputs are used; rice below follows the same rule.
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("crops/wheat"); }
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("cropWheat"); }
        if (!definedStacks.isEmpty()) {
            for (final ItemStack wheatStack : definedStacks) {
                RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, wheatStack.func_77946_l(), brick_8, EMPTY);
            }
        }
        //米
        definedStacks = getStacksByTagName("rice");
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("crops/rice"); }
        if (definedStacks.isEmpty()) { definedStacks = getStacksByTagName("cropRice"); }
        if (!definedStacks.isEmpty()) {
            for (final ItemStack riceStack : definedStacks) {
                RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, dirt_2, riceStack.func_77946_l(), brick_8, EMPTY);
            }
        }
        //铁矿熔炼
        addRecipeEntries("ores/iron", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151042_j, 2), slag_2, "ingots/iron");
        //金矿熔炼
        addRecipeEntries("ores/gold", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151043_k, 2), slag_2, "ingots/gold");
        //青金石熔炼
        final ItemStack lapis = new ItemStack(Items.field_196128_bn, 8);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_221652_an), ItemStack.field_190927_a, lapis, slag_2);
        addRecipeEntries("ores/lapis", RecipeRegistry.RecipeKind.SMELT, lapis, slag_2, "gems/lapis");
        //钻石熔炼
        addRecipeEntries("ores/diamond", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151045_i, 2), slag_2, "gems/diamond");
        //红石熔炼
        final ItemStack redstone = new ItemStack(Items.field_151137_ax, 8);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_221762_cq), ItemStack.field_190927_a, redstone, slag_2);
        addRecipeEntries("ores/redstone", RecipeRegistry.RecipeKind.SMELT, redstone, slag_2, "dusts/redstone");
        //绿宝石熔炼
        addRecipeEntries("ores/emerald", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151166_bC, 2), slag_2, "gems/emerald");
        //石英熔炼
        addRecipeEntries("ores/quartz", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151128_bU, 4), slag_2, "gems/quartz");
        //煤矿熔炼
        addRecipeEntries("ores/coal", RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151044_h, 4), slag_2);
        // alloy, one of material variant 0, is the output of the coal recipes below and then the
        // fixed second input of the ore recipes.
        final ItemStack alloy = toStackSwapped(material, 1, 0);
        for (final ItemStack coalDust : getStacksByTagName("dusts/coal")) {
            final ItemStack tempCoal = coalDust.func_77946_l();
            // Each coal dust stack is copied and set to four items, so every coal dust item needs
            // four per alloy.
            tempCoal.func_190920_e(4);
            RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, tempCoal, alloy);
        }
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, toStackSwapped(dust, 4, 4), alloy);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151044_h, 4), alloy);
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_196155_l, 8), alloy);
        // With alloy as the second input, iron ore gives three ingots instead of the two from the
        // plain ores/iron recipe above.
        addRecipeEntries("ores/iron", alloy, RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151042_j, 3), slag_2);
        //金矿熔炼
        definedStacks = getStacksByTagName("dustSilver");
        if (!definedStacks.isEmpty()) {
            // When a dustSilver tag has stacks, its first one, cut to one item, becomes an extra
            // slot after slag_2; otherwise the gold recipe ends at slag_2.
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(1);
            addRecipeEntries("ores/gold", alloy, RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151043_k, 3), slag_2, station);
        } else {
            addRecipeEntries("ores/gold", alloy, RecipeRegistry.RecipeKind.SMELT, new ItemStack(Items.field_151043_k, 3), slag_2);
        }
        //铜矿
        addRecipeEntries("ores/copper", alloy, RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 3, 1), slag_2);
        //锡矿
        addRecipeEntries("ores/tin", alloy, RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 3, 2), slag_2);
        //钨矿
        addRecipeEntries("ores/tungsten", alloy, RecipeRegistry.RecipeKind.SMELT, toStackSwapped(ingot, 3, 3), slag_2);
        //银矿熔炼
        definedStacks = getStacksByTagName("ingots/silver");
        // Each of the seven metals below gets an alloy recipe only when its ingot tag has stacks;
        // the first stack is copied and set to three.
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/silver", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //铱矿熔炼
        definedStacks = getStacksByTagName("ingots/iridium");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/iridium", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //锇矿
        definedStacks = getStacksByTagName("ingots/osmium");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/osmium", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //铅矿
        definedStacks = getStacksByTagName("ingots/lead");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/lead", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //铋矿
        definedStacks = getStacksByTagName("ingots/bismuth");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/bismuth", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //镍矿
        definedStacks = getStacksByTagName("ingots/nickel");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/nickel", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        //锌矿
        definedStacks = getStacksByTagName("ingots/zinc");
        if (!definedStacks.isEmpty()) {
            final ItemStack station = definedStacks.get(0).func_77946_l();
            station.func_190920_e(3);
            addRecipeEntries("ores/zinc", alloy, RecipeRegistry.RecipeKind.SMELT, station, slag_2);
        }
        // Two compoundIngot items per BlockRegistry.sandstarBlock, since compoundIngot is the
        // sandstar_fragment item.
        RecipeRegistry.addRecipe(RecipeRegistry.RecipeKind.SMELT, toStackSwapped(BlockRegistry.sandstarBlock), toStackSwapped(compoundIngot, 2));

    }
	// Shared placeholders returned when no tag matches; replaced by a fresh list on the first match.
	public static List<Item> emptyItemList = new ArrayList<>();

	/**
	 * An ItemStack is reduced to its item first, so its count, damage and tag are dropped. For a
	 * holder, the variant at itemVariant is used when 0 <= itemVariant < getVariants; any other
	 * index falls back to the object itself. For example, a holder with 3 variants and itemVariant
	 * 5 gives a stack of the holder item. Objects that are neither an Item nor a Block give EMPTY.
	 */
	public static ItemStack toStack(Object objItem, int itemVariant, int count) {
		if (objItem instanceof ItemStack) {
			objItem = ((ItemStack) objItem).func_77973_b();
		}
		if (objItem instanceof Item) {
			Item eti = (Item) objItem;
			if (objItem instanceof IVariantHolder) {
				IVariantHolder ivh = (IVariantHolder) objItem;
				for (int i = 0; i < ivh.getVariants(); ++i) {
					if (i == itemVariant) {
						return new ItemStack(ivh.getItem(i), count);
					}
				}
			}
			return new ItemStack(eti, count);
		} else if (objItem instanceof Block) {
			// A Block holder uses its own getItem(i); any other block maps through
			// Item.func_150898_a.
			Block etb = (Block) objItem;
			if (objItem instanceof IVariantHolder) {
				IVariantHolder ivh = (IVariantHolder) objItem;
				for (int i = 0; i < ivh.getVariants(); ++i) {
					if (i == itemVariant) {
						return new ItemStack(ivh.getItem(i), count);
					}
				}
			}
			return new ItemStack(Item.func_150898_a(etb), count);
		}
		return EMPTY;
	}

	/**
	 * The object goes through toItem before the lookup, so a Block becomes its item and only that
	 * item's variants can be chosen, always variant 0 here.
	 */
	public static ItemStack toStack(Object objItem) {
		return toStack(toItem(objItem), 0, 1);
	}

	public static ItemStack toStack(Object objItem, int itemVariant) {
		return toStack(objItem, itemVariant, 1);
	}

	/**
	 * Same as toStack with count and variant swapped in the parameter list: toStackSwapped(x, 2,
	 * 4) equals toStack(x, 4, 2).
	 */
	public static ItemStack toStackSwapped(Object objItem, int count, int itemVariant) {
		return toStack(objItem, itemVariant, count);
	}

	public static ItemStack toStackSwapped(Object objItem) {
		return toStack(toItem(objItem), 0, 1);
	}

	/**
	 * Sets the count only; the variant is always 0.
	 */
	public static ItemStack toStackSwapped(Object objItem, int count) {
		return toStack(objItem, 0, count);
	}

	/**
	 * Anything other than a Block or an Item, an ItemStack included, becomes Items.field_190931_a.
	 */
	public static Item toItem(Object o) {
		if (o instanceof Block) {
			return Item.func_150898_a((Block) o);
		}
		if (o instanceof Item) {
			return (Item) o;
		}
		return Items.field_190931_a;
	}

	/**
	 * Every overload ends in the eight-argument form, and the stacks shift position on the way.
	 * For example, addRecipeEntries("stone", GRIND, stone) arrives there as result EMPTY, tag2 "",
	 * arg stone, arg2 EMPTY and arg3 EMPTY, so each stone-tag stack is added with EMPTY second and
	 * stone third.
	 */
	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result) {
		addRecipeEntries(tag, key, "", result, EMPTY, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, String group) {
		addRecipeEntries(tag, key, "", result, EMPTY, EMPTY, group);
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg) {
		addRecipeEntries(tag, key, "", result, arg, EMPTY, "");
	}

	/**
	 * The string after the kind is a second tag. It is passed down as tag3 and becomes tag2 in the
	 * final form.
	 */
	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, String tag2, ItemStack result) {
		addRecipeEntries(tag, key, tag2, result, EMPTY, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, String tag2, ItemStack result,
			ItemStack arg) {
		addRecipeEntries(tag, key, tag2, result, arg, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, String tag2, ItemStack result,
			ItemStack arg, ItemStack arg2) {
		addRecipeEntries(tag, key, tag2, result, arg, arg2, "");
	}

	/**
	 * The trailing string is a recipe group, not a tag.
	 */
	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg,
			String group) {
		addRecipeEntries(tag, key, "", result, arg, EMPTY, group);
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg,
			ItemStack arg2) {
		addRecipeEntries(tag, key, "", result, arg, arg2, "");
	}

	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key, ItemStack result, ItemStack arg,
			ItemStack arg2, String group) {
		addRecipeEntries(tag, key, "", result, arg, arg2, group);
	}

	/**
	 * With the stack placed before the kind, that stack becomes the fixed second input of every
	 * recipe. For example, addRecipeEntries("ingots/iron", rawIron, SMELT, ironIngot) adds each
	 * ingots/iron stack with rawIron beside it and ironIngot after.
	 */
	private static void addRecipeEntries(String tag, ItemStack result, RecipeRegistry.RecipeKind key,
			ItemStack arg) {
		addRecipeEntries(tag, key, result, "", arg, EMPTY, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, ItemStack result, RecipeRegistry.RecipeKind key,
			ItemStack arg, ItemStack arg2) {
		addRecipeEntries(tag, key, result, "", arg, arg2, EMPTY, "");
	}

	private static void addRecipeEntries(String tag, ItemStack result, RecipeRegistry.RecipeKind key,
			ItemStack arg, ItemStack arg2, ItemStack arg3) {
		addRecipeEntries(tag, key, result, "", arg, arg2, arg3, "");
	}

	/**
	 * EMPTY fills the result slot, so without a second tag every tag stack gets EMPTY in the
	 * second position.
	 */
	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key,
			String tag3, ItemStack result, ItemStack arg, ItemStack arg2, String group) {
		addRecipeEntries(tag, key, EMPTY, tag3, result, arg, arg2, group);
	}

	// With a second tag, every stack of the first tag is combined with every stack of the second one.
	private static void addRecipeEntries(String tag, RecipeRegistry.RecipeKind key,
			ItemStack result, String tag2, ItemStack arg, ItemStack arg2, ItemStack arg3, String group) {
		// arg is the first stack after the inputs; when it is EMPTY nothing is added, for example
		// when toStack could not resolve its object.
		if (arg.func_190926_b())
			return;
		// With a second tag, result is not used; the side stack takes its place.
		if (tag2 != "") {
			for (ItemStack main : getStacksByTagName(tag)) {
				if (!main.func_190926_b()) {
					for (ItemStack side : getStacksByTagName(tag2)) {
						if (!side.func_190926_b()) {
							RecipeRegistry.addRecipe(key, main, side, arg, arg2, arg3, group);
						}
					}
				}
			}
		} else {
			for (ItemStack stack : getStacksByTagName(tag)) {
				if (!stack.func_190926_b()) {
					RecipeRegistry.addRecipe(key, stack, result, arg, arg2, arg3, group);
				}
			}
		}
	}

	/**
	 * Matches tag paths in any namespace, item tags first and then block tags, and reads each
	 * tag's contents set through KemonoReflection. An item present in both an item tag and a block
	 * tag with that path is added twice. Items.field_190931_a is skipped, including blocks that
	 * map to it, and tags that are not of type Tag are ignored.
	 */
	public static List<Item> getItemsByTagName(String tag) {
		List<Item> list = emptyItemList;
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (key != null) {
				if (key.func_110623_a().equals(tag)) {
					ITag<Item> value = entry.getValue();
					if (value instanceof Tag<?>) {
						Tag<Item> tif = (Tag<Item>) value;
						Object orig = KemonoReflection.getFieldValue(
								ReflectFieldKeys.TAG_CONTENTS_SET,
								tif, Set.class);
						if (orig instanceof Set<?>) {
							@SuppressWarnings("unchecked")
							Set<Item> set = (Set<Item>) orig;
							if (list == emptyItemList) {
								list = new ArrayList<Item>();
							}
							for (Item item : set) {
								if (item != Items.field_190931_a) {
									list.add(item);
								}
							}
						}
					}
				}
			}
		}
		for (Map.Entry<ResourceLocation, ITag<Block>> entry : BlockTags.func_199896_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (key != null) {
				if (key.func_110623_a().equals(tag)) {
					ITag<Block> value = entry.getValue();
					if (value instanceof Tag<?>) {
						Tag<Block> tbl = (Tag<Block>) value;
						Object orig = KemonoReflection.getFieldValue(
								ReflectFieldKeys.TAG_CONTENTS_SET,
								tbl, Set.class);
						if (orig instanceof Set<?>) {
							@SuppressWarnings("unchecked")
							Set<Block> blocks = (Set<Block>) orig;
							if (list == emptyItemList) {
								list = new ArrayList<Item>();
							}
							for (Block block : blocks) {
								Item item = Item.func_150898_a(block);
								if (item != Items.field_190931_a) {
									list.add(item);
								}
							}
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * The same scan over item tags only, but paths need only start with tagPrefix, and
	 * Items.field_190931_a is not filtered. For example, the prefix "ores" matches ores, ores/iron
	 * and oresmith alike.
	 */
	public static List<Item> getItemsByTagPrefix(String tagPrefix) {
		List<Item> list = emptyItemList;
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (key != null) {
				if (key.func_110623_a().startsWith(tagPrefix)) {
					ITag<Item> value = entry.getValue();
					if (value instanceof Tag<?>) {
						Tag<Item> tif = (Tag<Item>) value;
						Object orig = KemonoReflection.getFieldValue(
								ReflectFieldKeys.TAG_CONTENTS_SET,
								tif, Set.class);
						if (orig instanceof Set<?>) {
							@SuppressWarnings("unchecked")
							Set<Item> set = (Set<Item>) orig;
							if (list == emptyItemList) {
								list = new ArrayList<Item>();
							}
							for (Item item : set) {
								list.add(item);
							}
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * Builds one-item stacks from every item tag and block tag whose path equals tag, in any
	 * namespace, reading contents through func_230236_b_. Item tags drop Items.field_190931_a,
	 * while block tags drop blocks that EntityHelper.isExcluded flags. Duplicates are kept: a log
	 * in item tag a:logs and block tag b:logs gives two stacks.
	 */
	public static List<ItemStack> getStacksByTagName(String tag) {
		List<ItemStack> list = emptyStackList;
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (EntityHelper.getPath(key).equals(tag)) {
				ITag<Item> value = entry.getValue();
				if (value instanceof Tag<?>) {
					Tag<Item> tif = (Tag<Item>) value;
					if (list == emptyStackList) {
						list = new ArrayList<ItemStack>();
					}
					for (Item item : tif.func_230236_b_()) {
						if (item != Items.field_190931_a) {
							list.add(new ItemStack(item));
						}
					}
				}
			}
		}
		for (Map.Entry<ResourceLocation, ITag<Block>> entry : BlockTags.func_199896_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (EntityHelper.getPath(key).equals(tag)) {
				ITag<Block> value = entry.getValue();
				if (value instanceof Tag<?>) {
					Tag<Block> tbl = (Tag<Block>) value;
					if (list == emptyStackList) {
						list = new ArrayList<ItemStack>();
					}
					for (Block block : tbl.func_230236_b_()) {
						if (!EntityHelper.isExcluded(block)) {
							Item item = Item.func_150898_a(block);
							list.add(new ItemStack(item));
						}
					}
				}
			}
		}
		return list;
	}

	/**
	 * Always a new list, built from item tags only and unfiltered. matchIngredients and
	 * expandIngredients cache it per entry in listArray.
	 */
	public static List<Item> getTaggedItems(String tag) {
		List<Item> list = new ArrayList<Item>();
		for (Map.Entry<ResourceLocation, ITag<Item>> entry : ItemTags.func_199903_a().func_241833_a().entrySet()) {
			ResourceLocation key = entry.getKey();
			if (EntityHelper.getPath(key).equals(tag)) {
				ITag<Item> value = entry.getValue();
				if (value instanceof Tag<?>) {
					Tag<Item> tif = (Tag<Item>) value;
					list.addAll(tif.func_230236_b_());
				}
			}
		}
		return list;
	}

	/**
	 * Seeds ModBlocks.blockEntries before ModBlocks.registerBlocks runs. The three fixed entries
	 * are added without a duplicate check.
	 */
	private static void initDefaultEntries() {
		ModBlocks.blockEntries.add(
				new ModBlocks.BlockEntry(BlockRegistry.sandstarBlock, 0));

		ModBlocks.blockEntries.add(
				new ModBlocks.BlockEntry(Blocks.field_150369_x, -1));
		ModBlocks.blockEntries.add(
				new ModBlocks.BlockEntry(Blocks.field_150450_ax, -1));

		// Log and ore blocks are added only when not excluded and not already present, compared by
		// identity with every current entry, so a block found in both tags is added once.
		for (Item item : getItemsByTagName("logs")) {
			if (item instanceof BlockItem) {
				boolean canAdd = true;
				Block block = ((BlockItem) item).func_179223_d();
				if (!EntityHelper.isExcluded(block)) {
					for (ModBlocks.BlockEntry be : ModBlocks.blockEntries) {
						if (block == be.getBlock()) {
							canAdd = false;
							break;
						}
					}
					if (canAdd) {
						ModBlocks.blockEntries.add(
								new ModBlocks.BlockEntry(block, -1));
					}
				}
			}
		}
		for (Item item : getItemsByTagName("ores")) {
			if (item instanceof BlockItem) {
				boolean canAdd = true;
				Block block = ((BlockItem) item).func_179223_d();
				if (!EntityHelper.isExcluded(block)) {
					for (ModBlocks.BlockEntry be : ModBlocks.blockEntries) {
						if (block == be.getBlock()) {
							canAdd = false;
							break;
						}
					}
					if (canAdd) {
						ModBlocks.blockEntries.add(
								new ModBlocks.BlockEntry(block, -1));
					}
				}
			}
		}
	}

    /**
     * Sorts blocks into doors, trapdoors and fence gates: first by class over every registered
     * item, then by full name, then by class-name substrings, and finally from the doors,
     * trapdoors and fence_gates tags.
     */
    private static void registerDoorBlocks() {
        for (Item item : BlockCategories.getAllItems()) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                // A class match sends the block to its group and moves on to the next item.
                if (block instanceof DoorBlock) {
                    ModBlocks.addDoor(block);
                    continue;
                }
                if (block instanceof TrapDoorBlock) {
                    ModBlocks.addTrapDoor(block);
                    continue;
                }
                if (block instanceof FenceGateBlock) {
                    ModBlocks.addFenceGate(block);
                    continue;
                }
                // Name checks run in the order door, shutter, gate, so a name containing both
                // "door" and "gate" is added as a door. These checks do not skip the class-name
                // checks below, so one block can reach ModBlocks.addDoor twice.
                String id = EntityHelper.getFullName(block);
                if (id.indexOf("door") != -1) {
                    ModBlocks.addDoor(block);
                } else if (id.indexOf("shutter") != -1) {
                    ModBlocks.addDoor(block);
                } else if (id.indexOf("gate") != -1) {
                    ModBlocks.addFenceGate(block);
                }
                // Blocks recognised by the name of their class
                String className = block.getClass().getName();
                // indexOf is case-sensitive and runs against the full class name, package
                // included.
                if (className.indexOf(RandomHolder.fromCharCodes(87, 105, 110, 100,
                        111, 119, 84, 97, 108, 108)) > -1) {
                    ModBlocks.addDoor(block);
                    continue;
                }
                if (className.indexOf(RandomHolder.fromCharCodes(83, 104, 111, 117,
                        106, 105)) > -1) {
                    ModBlocks.addDoor(block);
                    continue;
                }
                if (className.indexOf(RandomHolder.fromCharCodes(71, 97, 114, 97, 115,
                        117, 100, 111)) > -1) {
                    ModBlocks.addDoor(block);
                }
            }
        }
        // Tag-listed blocks are filtered by isExcluded, while the registry scan above adds
        // blocks without that check.
        for (Item item : BlockCategories.getItemsByTagName("doors")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addDoor(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("trapdoors")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addTrapDoor(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("fence_gates")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addFenceGate(block);
                }
            }
        }
    }
    
    private static void registerLadderBlocks() {
        // Blocks from the ladders tag go to ModBlocks.addDoor. The climbable set is filled
        // separately below, from fixed blocks and a scan of the registry by class.
        for (Item item : BlockCategories.getItemsByTagName("ladders")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addDoor(block);
                }
            }
        }
        ModBlocks.addClimbable(Blocks.field_150468_ap);
        ModBlocks.addClimbable(Blocks.field_196636_cW);
        ModBlocks.addClimbable(Blocks.field_196638_cX);
        ModBlocks.addClimbable(Blocks.field_196641_cY);
        ModBlocks.addClimbable(Blocks.field_196644_cZ);
        ModBlocks.addClimbable(Blocks.field_196682_da);
        ModBlocks.addClimbable(Blocks.field_196684_db);
        ModBlocks.addClimbable(Blocks.field_180400_cw);
        for (Item item : BlockCategories.getAllItems()) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                // A TrapDoorBlock reaches both ModBlocks.addTrapDoor, through registerDoorBlocks,
                // and addClimbable here.
                if ((block instanceof LadderBlock) || (block instanceof TrapDoorBlock) ||
                        (block instanceof VineBlock)) {
                    ModBlocks.addClimbable(block);
                }
            }
        }
    }

    /**
     * Feeds ModBlocks.addTerrain from sixteen fixed blocks, from the stone, dirt and grass tags
     * with excluded blocks skipped, and from every registered GrassBlock or GrassPathBlock.
     */
    private static void registerTerrainBlocks() {
        ModBlocks.addTerrain(Blocks.field_150348_b);
        ModBlocks.addTerrain(Blocks.field_150346_d);
        ModBlocks.addTerrain(Blocks.field_150349_c);
        ModBlocks.addTerrain(Blocks.field_185774_da);
        ModBlocks.addTerrain(Blocks.field_150458_ak);
        ModBlocks.addTerrain(Blocks.field_150351_n);
        ModBlocks.addTerrain(Blocks.field_150322_A);
        ModBlocks.addTerrain(Blocks.field_180395_cM);
        ModBlocks.addTerrain(Blocks.field_150354_m);
        ModBlocks.addTerrain(Blocks.field_196604_cC);
        ModBlocks.addTerrain(Blocks.field_150433_aE);
        ModBlocks.addTerrain(Blocks.field_150432_aD);
        ModBlocks.addTerrain(Blocks.field_150403_cj);
        ModBlocks.addTerrain(Blocks.field_150377_bs);
        ModBlocks.addTerrain(Blocks.field_150424_aL);
        ModBlocks.addTerrain(Blocks.field_150425_aM);
        for (Item item : BlockCategories.getItemsByTagName("stone")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("dirt")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("grass")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
        for (Item item : BlockCategories.getAllItems()) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if ((block instanceof GrassBlock) || (block instanceof GrassPathBlock)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
    }

    /**
     * Six fixed blocks go to both addTerrain and addSoil. Blocks.field_150346_d, field_185774_da
     * and field_150458_ak have already been passed to addTerrain by registerTerrainBlocks, which
     * runs first.
     */
    private static void registerSoilBlocks() {
        ModBlocks.addTerrain(Blocks.field_150346_d);
        ModBlocks.addTerrain(Blocks.field_196658_i);
        ModBlocks.addTerrain(Blocks.field_185774_da);
        ModBlocks.addTerrain(Blocks.field_150458_ak);
        ModBlocks.addTerrain(Blocks.field_196660_k);
        ModBlocks.addTerrain(Blocks.field_196661_l);

        ModBlocks.addSoil(Blocks.field_150346_d);
        ModBlocks.addSoil(Blocks.field_196658_i);
        ModBlocks.addSoil(Blocks.field_185774_da);
        ModBlocks.addSoil(Blocks.field_150458_ak);
        ModBlocks.addSoil(Blocks.field_196660_k);
        ModBlocks.addSoil(Blocks.field_196661_l);

        for (Item item : BlockCategories.getItemsByTagName("dirt")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addSoil(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("grass")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isExcluded(block)) {
                    ModBlocks.addSoil(block);
                }
            }
        }
        for (Item item : BlockCategories.getAllItems()) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if ((block != null) && ((block instanceof GrassBlock) ||
                        (block instanceof GrassPathBlock))) {
                    ModBlocks.addSoil(block);
                }
            }
        }
    }
    /**
     * Fills the cache from ForgeRegistries.ITEMS on the first call while it is empty and returns
     * that same list. Items registered later are not picked up, and any change a caller makes to
     * the list is seen by every later caller.
     */
    public static List<Item> getAllItems() {
        if (BlockCategories.itemCache.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) ForgeRegistries.ITEMS.getEntries()) {
                Item item = (Item) entry.getValue();
                if ((item != null) && (item != Items.field_190931_a)) {
                    BlockCategories.itemCache.add(item);
                }
            }
        }
        return BlockCategories.itemCache;
    }

    public static List<Block> getAllBlocks() {
        if (BlockCategories.blockCache.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) ForgeRegistries.BLOCKS.getEntries()) {
                Block block = (Block) entry.getValue();
                // Excluded blocks are dropped when the cache is built, so changes to isExcluded
                // after the first call do not affect this list.
                if ((block != null) && !EntityHelper.isExcluded(block)) {
                    BlockCategories.blockCache.add(block);
                }
            }
        }
        return BlockCategories.blockCache;
    }

    /**
     * A null or empty stack gives a new empty list rather than null.
     */
    public static NonNullList<ItemStack> getSubItems(ItemStack itemStack) {
        if ((itemStack != null) && !itemStack.func_190926_b()) {
            Item item = itemStack.func_77973_b();
            return BlockCategories.getSubItems(item);
        } else {
            NonNullList empty = NonNullList.func_191196_a();
            return empty;
        }
    }

    public static NonNullList<ItemStack> getSubItems(Item item) {
        return BlockCategories.getSubItems(item, true);
    }

    /**
     * Lets the item add its stacks for each group in ItemGroup.field_78032_a. With
     * includeAllGroups false, RandomHolder.creativeTab is skipped; a null group array gives an
     * empty list.
     */
    public static NonNullList<ItemStack> getSubItems(Item item, boolean includeAllGroups) {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        ItemGroup[] groups = ItemGroup.field_78032_a;
        if (groups != null) {
            for (ItemGroup group : groups) {
                if (includeAllGroups || group != RandomHolder.creativeTab) {
                    item.func_150895_a(group, stacks);
                }
            }
        }
        return stacks;
    }

	/**
	 * Records the built-in substitution entries, then finds the crafting map under
	 * IRecipeType.field_222149_a in RecipeRegistry.ALL_RECIPES if RecipeRegistry.recipeMap is not
	 * set yet.
	 */
	private static void registerDefaults() {
		if (initialized) {
			return;
		} else {
			addEntry(new ItemStack(Items.field_151015_O), toStack(wheatFlour),
					new ItemStack(Blocks.field_150407_cf));
			addEntry("crops/wheat", toStack(wheatFlour), new ItemStack(Blocks.field_150407_cf));
			addEntry("crops/wheat", toStack(BlockRegistry.WHEAT), new ItemStack(Blocks.field_150407_cf));
			addEntry(new ItemStack(Items.field_151015_O), toStack(BlockRegistry.WHEAT),
					new ItemStack(Blocks.field_150407_cf));
			addEntry(new ItemStack(Items.field_151014_N), toStack(BlockRegistry.WHEAT));
			addEntry(new ItemStack(Items.field_222086_lz), toStack(blackDyeItem));
			addEntry("dyes/black", toStack(blackDyeItem));
			addEntry(new ItemStack(Items.field_151102_aT), toStack(muscovado));
			addEntry(new ItemStack(Items.field_151131_as), new ItemStack(Blocks.field_150355_j));
			addEntry(new ItemStack(Items.field_151129_at), new ItemStack(Blocks.field_150353_l));
			// initialized is set only on the path where a recipe manager exists, after the map
			// lookup.
			if (EntityHelper.getRecipeManager() == null) {
				return;
			} else {
				if (RecipeRegistry.recipeMap == null) {
					// pick the crafting recipes out of all loaded recipe types
					Iterator iterator = RecipeRegistry.ALL_RECIPES.entrySet().iterator();

					while (iterator.hasNext()) {
						Map.Entry<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> entry = (Map.Entry) iterator.next();
						if (entry.getKey() == IRecipeType.field_222149_a) {
							RecipeRegistry.recipeMap = (Map) entry.getValue();
							break;
						}
					}
				}

				initialized = true;
			}
		}
	}

	public static void addEntry(ItemStack key, ItemStack result) {
		addEntry(key, result, "", EMPTY);
	}

	public static void addEntry(ItemStack key, ItemStack result, ItemStack remainder) {
		addEntry(key, result, "", remainder);
	}

	public static void addEntry(String tagName, ItemStack result) {
		addEntry(EMPTY, result, tagName, EMPTY);
	}

	public static void addEntry(String tagName, ItemStack result, ItemStack remainder) {
		addEntry(EMPTY, result, tagName, remainder);
	}

	/**
	 * An EMPTY result adds nothing. A non-empty tagName adds a tag entry with an EMPTY key and
	 * passes the result to FoodTagLoader for each named item tag with that path. Otherwise the key
	 * must be non-empty and not already contained in armorList.
	 */
	public static void addEntry(ItemStack key, ItemStack result, String tagName, ItemStack remainder) {
		if (result.func_190926_b()) {
			return;
		} else {
			if (!tagName.isEmpty()) {
				// tag-based entry: the key is matched through the tag's items instead of a stack
				armorList.add(EMPTY);
				blockList.add(tagName);
				mobDropList.add(result);
				entityList.add(remainder);
				Iterator iterator = getItemTagsByPath(tagName).iterator();

				while (iterator.hasNext()) {
					ITag<Item> tag = (ITag) iterator.next();
					if (tag instanceof ITag.INamedTag) {
						FoodTagLoader.addTag(EntityHelper.getFullName(((ITag.INamedTag) tag).func_230234_a_()), result);
					}
				}
			} else if (!key.func_190926_b() && !armorList.contains(key)) {
				armorList.add(key);
				blockList.add(tagName);
				mobDropList.add(result);
				entityList.add(remainder);
			}

		}
	}

	/**
	 * Needs the crafting map: without RecipeRegistry.recipeMap it returns after registerDefaults
	 * and indexes nothing.
	 */
	public static void buildIndex() {
		registerDefaults();
		if (RecipeRegistry.recipeMap == null) {
			return;
		} else {
			// listArray is sized to the entry count before indexing. The match and expand methods
			// fill its slots on demand, and the whole cache is dropped when the loop ends.
			listArray = new List[armorList.size()];
			Iterator iterator = RecipeRegistry.recipeMap.entrySet().iterator();

			while (true) {
				Map.Entry entry;
				// Recipes whose ID path equals RandomHolder.NO_TAG are passed over. Only
				// ShapedRecipe and ShapelessRecipe are indexed; other recipe types are left as
				// they are.
				do {
					if (!iterator.hasNext()) {
						listArray = null;
						return;
					}

					entry = (Map.Entry) iterator.next();
				} while (EntityHelper.getPath(((ResourceLocation) entry.getKey()))
						.equals(RandomHolder.NO_TAG));

				IRecipe<?> value = (IRecipe) entry.getValue();
				if (value instanceof ShapedRecipe) {
					indexShapedRecipe((ShapedRecipe) value);
				} else if (value instanceof ShapelessRecipe) {
					indexShapelessRecipe((ShapelessRecipe) value);
				}
			}
		}
	}

	public static void indexShapedRecipe(ShapedRecipe recipe) {
		matchIngredients(recipe.func_192400_c(),
				EntityHelper
						.getRecipeOutput(recipe));
	}

	public static void indexShapelessRecipe(ShapelessRecipe recipe) {
		matchIngredients(recipe.func_192400_c(),
				EntityHelper
						.getRecipeOutput(recipe));
	}

	// Checks whether any ingredient matches a registered entry and, if so, expands the ingredients.
	public static void matchIngredients(NonNullList<Ingredient> ingredients, ItemStack target) {
		// Walks the ingredients from the last one. An entry is skipped when its remainder equals
		// the recipe output by item and damage. As soon as one stack matches an entry,
		// expandIngredients handles every ingredient and this method returns, so at most one
		// expansion runs per recipe.
		if (ingredients != null && !ingredients.isEmpty()) {
			try {
				for (int i = ingredients.size() - 1; i >= 0; --i) {
					Ingredient ingredient = (Ingredient) ingredients.get(i);
					Object itemLists = ReflectionHelper.getReflected(ReflectFieldKeys.INGREDIENT_LISTS, ingredient,
							Ingredient.IItemList[].class);
					// An ingredient whose item lists cannot be read ends the whole method, so
					// lower-index ingredients are not checked.
					if (!(itemLists instanceof Ingredient.IItemList[])) {
						return;
					}

					ItemStack[] stacks = ReflectionHelper.getReflected(ReflectFieldKeys.INGREDIENT_STACKS,
							ingredient, ItemStack[].class);
					// When the ingredient already holds resolved stacks, they are checked
					// directly. A stack entry counts only if its result is not yet among those
					// stacks, so a later buildIndex does not widen the same ingredient again.
					if (stacks != null) {
						for (int j = stacks.length - 1; j >= 0; --j) {
							ItemStack stack = stacks[j];
							Item item = stack.func_77973_b();
							for (int k = armorList.size() - 1; k >= 0; --k) {
								if (!stacksMatch(entityList.get(k), target)) {
									String tagName = blockList.get(k);
									ItemStack result = mobDropList.get(k);
									if (!tagName.isEmpty()) {
										List taggedItems = listArray[k];
										if (taggedItems == null) {
											taggedItems = getTaggedItems(tagName);
											listArray[k] = taggedItems;
										}

										for (int m = taggedItems.size() - 1; m >= 0; --m) {
											if (taggedItems.get(m) == item) {
												expandIngredients(ingredients, target);
												return;
											}
										}
									} else if (stacksMatch(armorList.get(k), stack)) {
										boolean missing = true;

										for (int m = stacks.length - 1; m >= 0; --m) {
											if (stacksMatch(stacks[m], result)) {
												missing = false;
												break;
											}
										}

										if (missing) {
											expandIngredients(ingredients, target);
											return;
										}
									}
								}
							}
						}
					} else {
						// Without resolved stacks, only the SingleItemList lists are read; other
						// list types are not looked at. Here a key match triggers expansion
						// without checking whether the result is already present.
						Ingredient.IItemList[] lists = (Ingredient.IItemList[]) itemLists;

						for (int j = lists.length - 1; j >= 0; --j) {
							if (lists[j] instanceof Ingredient.SingleItemList) {
								ItemStack stack = ReflectionHelper.getReflected(
										ReflectFieldKeys.SINGLE_ITEM_STACK, lists[j], ItemStack.class);
								if (stack != null) {
									int k = armorList.size() - 1;

									// The labelled loop just counts k down from the last entry to
									// 0.
									entryLoop: while (true) {
										if (k < 0) {
											break;
										}

										if (!stacksMatch(entityList.get(k), target)) {
											String tagName = blockList.get(k);
											if (tagName.isEmpty()) {
												if (stacksMatch(armorList.get(k), stack)) {
													expandIngredients(ingredients, target);
													return;
												}
											} else {
												List taggedItems = listArray[k];
												if (taggedItems == null) {
													taggedItems = getTaggedItems(tagName);
													listArray[k] = taggedItems;
												}

												Item item = stack.func_77973_b();

												for (int m = taggedItems.size() - 1; m >= 0; --m) {
													if (taggedItems.get(m) == item) {
														expandIngredients(ingredients, target);
														return;
													}
												}
											}
										}

										--k;
										continue entryLoop;
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				return;
			}

		} else {
			return;
		}
	}

	// Appends the registered result stack to every ingredient whose stacks match an entry.
	public static void expandIngredients(NonNullList<Ingredient> ingredients, ItemStack target) {
		if (ingredients != null && !ingredients.isEmpty()) {
			try {
				for (int i = ingredients.size() - 1; i >= 0; --i) {
					Ingredient ingredient = (Ingredient) ingredients.get(i);
					// func_193365_a gives the ingredient's stacks. After a widening, they are
					// written back through ReflectionHelper and the local array is replaced. For
					// example, stacks [A] with an entry of key A and result B become [A, B], and a
					// later entry that would add B again finds it present and skips it.
					ItemStack[] stacks = ingredient.func_193365_a();
					if (stacks != null) {
						for (int j = stacks.length - 1; j >= 0; --j) {
							ItemStack stack = stacks[j];
							Item item = stack.func_77973_b();

							for (int k = armorList.size() - 1; k >= 0; --k) {
								if (!stacksMatch(entityList.get(k), target)) {
									String tagName = blockList.get(k);
									ItemStack result = mobDropList.get(k);
									// A tag entry needs its result to be missing and the stack's
									// item to be one of the tag's items.
									if (!tagName.isEmpty()) {
										boolean missing = true;

										for (int m = stacks.length - 1; m >= 0; --m) {
											if (stacksMatch(stacks[m], result)) {
												missing = false;
												break;
											}
										}

										if (missing) {
											List taggedItems = listArray[k];
											if (taggedItems == null) {
												taggedItems = getTaggedItems(tagName);
												listArray[k] = taggedItems;
											}

											for (int m = taggedItems.size() - 1; m >= 0; --m) {
												if (taggedItems.get(m) == item) {
													ItemStack[] expanded = new ItemStack[stacks.length + 1];
													expanded[expanded.length - 1] = result;

													for (int n = stacks.length - 1; n >= 0; --n) {
														expanded[n] = stacks[n];
													}

													ReflectionHelper.setReflected(ReflectFieldKeys.INGREDIENT_STACKS,
															ingredient, expanded);
													stacks = expanded;
													// Leaves the tag loop once the ingredient has been
													// widened. The local stacks array now holds the
													// widened contents, so later entries are compared
													// against the stacks as they are after the append.
													break;
												}
											}
										}
									} else if (stacksMatch(armorList.get(k), stack)) {
										boolean missing = true;

										for (int m = stacks.length - 1; m >= 0; --m) {
											if (stacksMatch(stacks[m], result)) {
												missing = false;
												break;
											}
										}

										if (missing) {
											ItemStack[] expanded = new ItemStack[stacks.length + 1];
											expanded[expanded.length - 1] = result;

											for (int m = stacks.length - 1; m >= 0; --m) {
												expanded[m] = stacks[m];
											}

											ReflectionHelper.setReflected(ReflectFieldKeys.INGREDIENT_STACKS, ingredient,
													expanded);
											stacks = expanded;
											// A stack entry that widens ends the entry loop for
											// this stack; the next stack starts again from the
											// last entry.
											break;
										}
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Compares only item identity and damage; it is used for keys, results and remainders alike.
	 */
	public static boolean stacksMatch(ItemStack index, ItemStack target) {
		return index.func_77973_b() == target.func_77973_b() && index.func_77952_i() == target.func_77952_i();
	}
	
	/**
	 * When olds is true the NBT tags must be equal as well as the item; when false only the item
	 * decides.
	 */
	public static boolean stacksMatch(ItemStack a, ItemStack b, boolean olds)
	{
		// For example, if a has no tag and b has one, the first check is skipped and the second
		// compares b's tag with null and fails, so the result is false.
		if (olds)
		{
			CompoundNBT tag1 = a.func_77978_p();
			CompoundNBT tag2 = b.func_77978_p();
			if (tag1 != null) { if (!tag1.equals(tag2)) return false; }
			if (tag2 != null) { if (!tag2.equals(tag1)) return false; }
		}
		return ItemStack.func_179545_c(a, b);
	}
	
	/**
	 * Removes recipes from other mods whose output or ingredients are hidden items, and brewing 
	 * recipes that produce or use items of this mod.
	 */
	public static void removeDisabledRecipes()
	{
		// Builds ALL_RECIPES through EntityHelper when it is missing. If it is still null, only
		// the brewing part runs.
		if (RecipeRegistry.ALL_RECIPES == null) RecipeRegistry.ALL_RECIPES = EntityHelper.buildAllRecipes();
		if (RecipeRegistry.ALL_RECIPES != null) for (Map.Entry list : RecipeRegistry.ALL_RECIPES.entrySet())
		{
			Iterator it = ((Map)list.getValue()).entrySet().iterator();
			while (it.hasNext())
			{
				IRecipe<?> value = (IRecipe<?>)((Map.Entry)it.next()).getValue();
				// Recipes whose ID namespace is RandomHolder.MOD_ID are left untouched. Others are
				// removed through the iterator, which lets entries be removed during the walk.
				if (value != null && !EntityHelper.getDomain(value.func_199560_c()).equals(
				RandomHolder.MOD_ID))
				{
					try
					{
						boolean b = false;
						ItemStack stack = value.func_77571_b();
						if (stack != null)
						{
							ItemTabVisibility tabVisibility = null;
							Item item = stack.func_77973_b();
							if (item instanceof ItemTabVisibility) tabVisibility = (ItemTabVisibility)item;
							else if (item instanceof BlockItem && ((BlockItem)item).func_179223_d() 
							instanceof ItemTabVisibility) tabVisibility = (ItemTabVisibility)((BlockItem)item).func_179223_d();
							// The output counts as hidden when its item, or a BlockItem's block,
							// implements ItemTabVisibility and isHidden returns true.
							if (tabVisibility != null && tabVisibility.isHidden())
							{
								it.remove();
								b = true;
							}
						}
						if (!b)
						{
							List<Ingredient> ingredients = value.func_192400_c();
							// Ingredients are checked only when the output did not already cause
							// removal. The labelled break stops at the first hidden SingleItemList
							// item, so it.remove runs at most once per recipe.
							for_:
							for (Ingredient i : ingredients)
							{
								if (i instanceof Ingredient)
								{
									Ingredient ingredient = (Ingredient)i;
									Object ilist = ReflectionHelper.readField(
									ReflectFieldKeys.INGREDIENT_LISTS, ingredient, 
									Ingredient.IItemList[].class);
									if (ilist instanceof Ingredient.IItemList[])
									{
										Ingredient.IItemList[] iitemList = (Ingredient.IItemList[])ilist;
										for (int j = iitemList.length - 1; j >= 0; --j)
										{
											if (iitemList[j] instanceof Ingredient.SingleItemList)
											{
												stack = (ItemStack)ReflectionHelper.readField(
												ReflectFieldKeys.SINGLE_ITEM_STACK, iitemList[j], 
												ItemStack.class);
												if (stack != null)
												{
													ItemTabVisibility vis = null;
													Item item = stack.func_77973_b();
													if (item instanceof ItemTabVisibility)
													{
														vis = (ItemTabVisibility)item;
													}
													else if (item instanceof BlockItem && ((BlockItem)item)
													.func_179223_d() instanceof ItemTabVisibility)
													{
														vis = (ItemTabVisibility)((BlockItem)item)
														.func_179223_d();
													}
													if (vis != null && vis.isHidden())
													{
														it.remove();
														b = true;
														break for_;
													}
												}
											}
										}
									}
								}
							}
						}
					}
					catch (Exception e) {}
				}
			}
		}
		
		List<? extends IBrewingRecipe> brewingList = 
		(List<IBrewingRecipe>)ReflectionHelper.readListField(ReflectFieldKeys.BREWING_RECIPES, 
		null, IBrewingRecipe.class);
		if (brewingList != null)
		{
			// The index runs backwards, so remove(i) never shifts an entry that is still to be
			// checked.
			for (int i = brewingList.size() - 1; i >= 0; --i)
			{
				IBrewingRecipe b = brewingList.get(i);
				if (b instanceof BrewingRecipe)
				{
					try
					{
						BrewingRecipe recipe = (BrewingRecipe)b;
						// A recipe whose output comes from another namespace is removed when any
						// input or ingredient stack belongs to RandomHolder.MOD_ID. A recipe whose
						// output belongs to RandomHolder.MOD_ID is removed outright, and any
						// Throwable leaves that recipe as it is.
						if (!EntityHelper.getDomain(recipe.getOutput().func_77973_b())
						.equals(RandomHolder.MOD_ID))
						{
							boolean remove = false;
							
							ItemStack[] ins = recipe.getInput().func_193365_a();
							for (ItemStack item : ins)
							{
								if (EntityHelper.getDomain(item.func_77973_b())
								.equals(RandomHolder.MOD_ID))
								{
									brewingList.remove(i);
									remove = true;
									break;
								}
							}
							
							if (!remove)
							{
								ins = recipe.getIngredient().func_193365_a();
								for (ItemStack item : ins)
								{
									if (EntityHelper.getDomain(item.func_77973_b())
									.equals(RandomHolder.MOD_ID))
									{
										brewingList.remove(i);
										break;
									}
								}
							}
						}
						else brewingList.remove(i);
					}
					catch (Throwable t) {}
				}
			}
		}
	}
	
	/**
	 * Both recipes take input2, an Items.field_151068_bn stack whose Potion tag is
	 * minecraft:water. The first turns variant 0 of BlockRegistry.wildBlock into
	 * wildReleasePotion.
	 */
	public static void registerPotionRecipes()
	{
		ItemStack input = toStack(Items.field_151068_bn);
		CompoundNBT tag = new CompoundNBT();
		NbtHelper.putString(tag, "Potion", "minecraft:water");
		input.func_77982_d(tag);
		Ingredient input2 = Ingredient.func_193369_a(input);
		
		BrewingRecipeRegistry.addRecipe(createBrewingRecipe(input2, 
		Ingredient.func_199804_a(ModBlocks.getVariantItem(BlockRegistry.wildBlock, 0)), new ItemStack(wildReleasePotion)));
		// input3 is the output of the second recipe, an Items.field_151068_bn stack tagged
		// minecraft:poison, made from variant 7 of BlockRegistry.PLANT.
		ItemStack input3 = new ItemStack(Items.field_151068_bn);
		CompoundNBT tag3 = new CompoundNBT();
		NbtHelper.putString(tag3, "Potion", "minecraft:poison");
		input3.func_77982_d(tag3);
		BrewingRecipeRegistry.addRecipe(createBrewingRecipe(input2, 
		Ingredient.func_199804_a(getVariantItem(BlockRegistry.PLANT, 7)), input3));
	}
	
	/**
	 * isInput is overridden to test the stack against each stack of the input ingredient with both
	 * ItemStack.func_179545_c and ItemStack.func_77970_a; both checks must pass against the same
	 * stack.
	 */
	public static BrewingRecipe createBrewingRecipe(Ingredient input, Ingredient ingredient, 
	ItemStack output)
	{
		return new BrewingRecipe(input, ingredient, output)
		{
			public boolean isInput(ItemStack stack)
			{
				for (ItemStack match : this.getInput().func_193365_a())
				{
					if (ItemStack.func_179545_c(stack, match) && ItemStack.func_77970_a(stack, match))
					{
						return true;
					}
				}
				return false;
			}
		};
	}
	
	/**
	 * Items from other mods (not this mod, not vanilla) whose registry path contains "book". Once 
	 * the list is generated, it is retained.
	 */
	public static List<ItemStack> getBookStacks()
	{
		// Scans only while the cache is empty, so when no item matches, every call scans again.
		// The path test is a case-sensitive substring match: notebook and bookshelf both match.
		if (creativeItemStacks.isEmpty()) for (Item item : getAllItems())
		{
			String modId = EntityHelper.getDomain(item);
			if (!modId.equals(RandomHolder.MOD_ID) && !modId.equals("minecraft") && 
			EntityHelper.getPath(item).indexOf("book") != -1)
			{
				ItemStack stack = new ItemStack(item);
				creativeItemStacks.add(stack);
			}
		}
		return creativeItemStacks;
	}
	
	/**
	 * Random book from the set found by getBookStacks(), or EMPTY if there is none.
	 */
	public static ItemStack randomBookStack()
	{
		getBookStacks();
		if (!creativeItemStacks.isEmpty())
		{
			// size is the last index, so nextInt(size + 1) can return every book, the last one too.
			int size = creativeItemStacks.size() - 1;
			if (size <= 0) return creativeItemStacks.get(0);
			return creativeItemStacks.get(RandomHolder.rand.nextInt(size + 1));
		}
		return EMPTY;
	}
	
	/**
	 * Queues up drops that will spawn in the world later. A drop that matches a queued one 
	 * close by is not queued again.
	 */
	public static class GroundItemQueue
	{
		/**
		 * One queue shared by all callers; entries leave it only through spawnAllInWorld.
		 */
		public static List<GroundItemQueue> pending = new ArrayList<GroundItemQueue>();
		
		public ItemStack stack;
		
		public double posX;
		public double posY;
		public double posZ;
		
		public GroundItemQueue(ItemStack stack, double x, double y, double z)
		{
			this.stack = stack;
			this.posX = x;
			this.posY = y;
			this.posZ = z;
		}
		
		/**
		 * Queues the drop at the center of the given block position.
		 */
		public static void addDrop(ItemStack stack, int x, int y, int z)
		{
			// Block coordinates are centred by adding 0.5 on each axis, so (10, 64, -3) becomes
			// (10.5, 64.5, -2.5).
			addDrop(stack, false, x + 0.5, y + 0.5, z + 0.5);
		}
		
		public static void addDrop(ItemStack stack, double x, double y, double z)
		{
			addDrop(stack, false, x, y, z);
		}
		
		public static void addDrop(ItemStack stack, boolean canPlaceOver, int x, int y, int z)
		{
			// Unlike the centred overload, these int coordinates are widened to double with no 0.5
			// offset.
			addDrop(stack, canPlaceOver, (double)x, (double)y, (double)z);
		}
		
		/**
		 * Queues a copy of the stack, merged into a matching queued drop within one block where it
		 * fits.
		 */
		public static void addDrop(ItemStack stack, boolean canPlaceOver, double x, double y, 
		double z)
		{
			if (stack == null || stack.func_190926_b()) { return; }
			// A copy is queued, so the caller's own stack object is never the one held in the
			// queue.
			stack = stack.func_77946_l();
			
			// The shared enabled flag overrides the argument: while it is true, every drop merges
			// with canPlaceOver set.
			canPlaceOver = enabled ? true : canPlaceOver;
			boolean b = true;
			
			// Searches from the newest entry back and stops at the first one that accepts the
			// merge.
			for (int i = pending.size() - 1; i >= 0; --i)
			{
				GroundItemQueue item = pending.get(i);
				// A drop merges into a queued one within 1.0 blocks with equal item and tag; a
				// remainder that does not fit is queued as a new entry.
				if (EntityHelper.distance(item.posX, item.posY, item.posZ, x, y, z) <= 1.0 && 
				stacksMatch(item.stack, stack, true) && EntityHelper.mergeStacks(item.stack, 
				stack, canPlaceOver))
				{
					b = false;
					break;
				}
			}
			if (b) pending.add(new GroundItemQueue(stack, x, y, z));
		}
		
		public static void spawnAllInWorld(World world)
		{
			// On the client the queue is left as it is, neither spawned nor cleared.
			if (EntityHelper.isRemote(world)) return;
			
			for (int i = pending.size() - 1; i >= 0; --i)
			{
				GroundItemQueue item = pending.get(i);
				// Empty stacks are dropped without spawning. Every server call clears the queue
				// after the loop, whether or not anything spawned.
				if (!item.stack.func_190926_b()) 
				EntitySpawnUtil.spawnEntity(new ItemEntity(world, 
				item.posX, item.posY, 
				item.posZ, item.stack));
			}
			pending.clear();
		}
	}
}
