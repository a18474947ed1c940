package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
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

public final class ModItems {
  
  /**
   * Declared before the item fields on purpose: static initializers run top to bottom, and each
   * item field below calls registerItem, which adds to this list. Moving this declaration below
   * them would leave it null at that point.
   */
  public static List<Item> allItems = new ArrayList<Item> ();
  
  /**
   * Holds Items and may also hold Blocks, since registerBlock checks for a block here. Must be
   * declared above the item fields for the same reason as allItems.
   */
  public static List<Object> markedItems = new ArrayList<Object> ();
  
  /**
   * Cooldown tracker that never reports an item as cooling down (always false, progress always 0).
   * It keeps only the last tick count passed to the set method, whichever item it was for.
   */
  public static class NoCooldownTracker extends CooldownTracker{
    
    public int cooldownTicks = 0;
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
  
  public static final Item plasm = registerItem (true, (Item)new ArmorVariants ().setRegistryName ("plasm"));
  
  public static final Item plasmEar = registerItem (true, (Item)new KemonoArmor (
    ModItems.plasmArmorMaterial
  ).setRegistryName ("plasm_ear"));
  
  public static final Item plasmTail = registerItem (true, (Item)new PlasmTailItem (
    ModItems.plasmArmorMaterial
  ).setRegistryName ("plasm_tail"));
  
  public static final Item material = registerItem(new ItemMaterial ().setRegistryName ("material"));
  
  private static final List<Item> excludedItems = new ArrayList<Item> ();
  
  private static final List<IRecipe> recipes = new ArrayList<IRecipe> ();
  
  private static final List<Integer> metaValues = new ArrayList<Integer> ();
  
  private static List<Item> itemCache = new ArrayList<Item> ();
  
  private static List<Block> blockCache = new ArrayList<Block> ();
  
  private static List<ItemStack> inputStacks = new ArrayList<ItemStack> ();
  
  private static List<String> oreNames = new ArrayList<String> ();
  
  private static List<ItemStack> extraStacks = new ArrayList<ItemStack> ();
  
  private static List<ItemStack> excludedStacks = new ArrayList<ItemStack> ();
  
  public static boolean forceStacking = false;
  
  public static List<ItemStack> creativeStacks = new ArrayList<ItemStack> ();
  
  public static NoCooldownTracker cooldownTracker = new NoCooldownTracker ();
  
  /**
   * Adds an {@linkplain Item} to the item list, names it and sets its creative tab
   */
  public static Item registerItem (Item item) {
    // Same as the two-argument form with no management mark.
    return registerItem (false, item);
  }
  /**
   * Runs during static init of the item fields, so it may use only state declared above them.
   * Items flagged needManagement are also added to markedItems. That later routes them into
   * excludedItems when registered with a Forge registry.
   */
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
  
  /**
   * Registers every collected item, then item forms of several vanilla blocks, then spawn eggs for
   * three vanilla entities. The vanilla part is wrapped by two toggleFlag calls so the flag ends
   * where it started. Any Exception inside the try is swallowed, so the second toggle still runs
   * even when a block or egg step fails.
   */
  public static void registerAll (IForgeRegistry<Item> registry) {
    for (Item item : allItems) {
      registerItem (registry, item);
    }
    EntityHelper.toggleFlag ();
    try {
      registerBlock (registry, Blocks.field_150355_j);
      registerBlock (registry, Blocks.field_150353_l);
      registerBlock (registry, Blocks.field_150480_ab);
      registerBlock (registry, Blocks.field_150427_aO);
      
      // Both blocks are given the same translation key before their items are built.
      registerBlock (registry, Blocks.field_150384_bq.func_149663_c ("endPortalFrame"));
      registerBlock (registry, Blocks.field_185775_db.func_149663_c ("endPortalFrame"));
      
      ResourceLocation golem = new ResourceLocation ("villager_golem");
      EntityEntry golemEntry = ForgeRegistries.ENTITIES.getValue (golem);
      // Entities missing from the registry are skipped rather than failing the whole step.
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
  /**
   * Uses createItemForBlock when it yields an item, otherwise falls back to a generic ItemBlock.
   * The fallback inherits the block's management mark.
   */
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
  /**
   * Items outside the default domain go straight to the registry unless isForge forces the
   * handling below.
   */
  public static void registerItem (IForgeRegistry<Item> registry, Item item, boolean isForge) {
    if (item instanceof ItemBlock) {
      // An ItemBlock without its own name takes the name of its block, so the domain check below
      // sees the block's domain.
      if (item.getRegistryName () == null) {
        item.setRegistryName (((ItemBlock)item).func_179223_d ().getRegistryName ());
      }
    }
    if (EntityHelper.getDomain (item).equals (ModCommon.defaultDomain) || isForge) {
      String targetName = EntityHelper.getPath (item);
      ResourceLocation resLoc = EntityHelper.createLocation (true, targetName);
      EntityHelper.registerEntryAt (item, resLoc);
      if (!EntityHelper.isTargetPermitted (item)) {
        EntityHelper.initializeRegistryEntry (item);
      }
      ReflectionHelper.checkClass (((Object)item).getClass ());
      registry.register (item);
      // Reached when the first register call did not store the item.
      if (!registry.containsValue (item)) {
        // retry under a temporary random name, then restore the original one
        EntityHelper.registerRegistryNames (resLoc, ModCommon.defaultDomain, EntityHelper.randomString (8));
        registry.register (item);
        EntityHelper.registerRegistryNames  (resLoc, ModCommon.defaultDomain, targetName);
      }
      // Only managed items that are registry entries are tracked here, after they have been
      // registered.
      if (markedItems.contains (item) && item instanceof IForgeRegistryEntry<?>) {
        excludedItems.add (item);
        ClassRegistry.entries.add (item);
      }
    } else {
      registry.register (item);
    }
  }
  
  /**
   * Client only; must run after the items are named, because model paths come from each item's
   * registry path.
   */
  @SideOnly (Side.CLIENT) public static void registerItemModels () {
    for (Item item : allItems) {
      registerItemModel (item);
      if (item instanceof IBlockBreaker) {
        ((IBlockBreaker)item).initModel (item);
      }
    }
  }
  
  @SideOnly (Side.CLIENT) public static void registerItemModel (Item item) {
    registerItemModel (item, EntityHelper.getPath (item));
  }
  
  /**
   * Items with subtypes whose variant info comes from a VariantHolder (on the item or its block)
   * get one model per metadata 0..getVariants()-1. The model name is prefix + targetName +
   * getNameByMeta(meta). With 3 variants, metas 0, 1 and 2 are mapped. Those branches return
   * early. Every other item gets a single model at meta 0 named prefix + targetName.
   */
  @SideOnly (Side.CLIENT) public static void registerItemModel (Item item, String targetName) {
    if (item.func_77614_k ()) {
      if (item instanceof ItemBlock &&
          ((ItemBlock)item).func_179223_d () instanceof VariantHolder) {
        VariantHolder holder = (VariantHolder)((ItemBlock)item).func_179223_d ();
        for (int index = 0; index < holder.getVariants (); index++) {
          ModelLoader.setCustomModelResourceLocation (item, index, new ModelResourceLocation (ModCommon.modPrefix + targetName + holder.getNameByMeta (index), "inventory"));
        }
        return;
      } else if (item instanceof VariantHolder) {
        VariantHolder holder = (VariantHolder)item;
        for (int index = 0; index < holder.getVariants (); index++) {
          ModelLoader.setCustomModelResourceLocation (item, index, new ModelResourceLocation (ModCommon.modPrefix + targetName + holder.getNameByMeta (index), "inventory"));
        }
        return;
      }
    }
    ModelLoader.setCustomModelResourceLocation (item, 0, new ModelResourceLocation (ModCommon.modPrefix + targetName, "inventory"));
  }
}
