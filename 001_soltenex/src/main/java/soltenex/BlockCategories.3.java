package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.entity.EntityType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.registries.IForgeRegistry;

public final class BlockCategories {

  /**
   * This list must be assigned before addItem or registerItems runs. Both read it directly, and
   * nothing here creates it.
   */
  public static List<Item> items;

  public static Item addItem(Item item) {
    return addItem(false, item);
  }

  public static Item addItem(boolean hideTab, Item item) {
    items.add(item);
    // The model location is derived from the item's own registry path. The item must therefore
    // already be named when it is added.
    EntityHelper.setModelLocation(item, EntityHelper.createModelPath(
        true, EntityHelper.getRegistryPath(item)));
    // Hiding applies only to items implementing ItemTabVisibility. For any other item the flag has
    // no effect.
    if (hideTab && item instanceof ItemTabVisibility) {
      ((ItemTabVisibility) item).hideFromTabs();
    }
    return item;
  }

  public static Item.Properties defaultProperties() {
    return new Item.Properties().func_200916_a(RandomHolder.creativeTab);
  }

  public static List<ITag<Item>> getItemTagsByPath(String path) {
    List<ITag<Item>> tags = new ArrayList<>();
    for (Map.Entry<ResourceLocation, ITag<Item>> entry :
        ItemTags.func_199903_a().func_241833_a().entrySet()) {
      ResourceLocation location = entry.getKey();
      // Every tag whose path matches is collected, across all namespaces except "forge". The
      // result can be empty or hold several tags.
      if (path.equals(EntityHelper.getRegistryPath(location))
          && !EntityHelper.getNamespace(location).equals("forge")) {
        tags.add(entry.getValue());
      }
    }
    return tags;
  }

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
      for (int i = holder.getFirstVariantIndex(); i < holder.getVariants(); i++) {
        // A variant counts as "this one" only when the holder returns itself for that index. When
        // nothing matches, or the value holds no variants, the result falls back to 0.
        if (holder.getVariant(i) == holder) {
          return i;
        }
      }
    }
    return 0;
  }

  public static Item getVariantItem(Block block, int index) {
    if (block instanceof IVariantHolder) {
      IVariantHolder holder = (IVariantHolder) block;
      // An out-of-range index, including a negative one, returns the fallback item instead of
      // throwing.
      if (index >= 0 && index < holder.getVariants()) {
        return holder.getVariant(index);
      }
    }
    return Items.field_190931_a;
  }

  public static Item getVariantItem(Object value) {
    if (value instanceof IVariantHolder) {
      IVariantHolder holder = (IVariantHolder) value;
      int metadata = 0;
      if (value instanceof Block) {
        metadata = holder.getMetadata((Block) value);
      } else if (value instanceof Item) {
        metadata = holder.getMetadata((Item) value);
      }
      // Negative metadata is clamped to 0 so getVariant never receives an index below zero.
      if (metadata <= 0) {
        metadata = 0;
      }
      return holder.getVariant(metadata);
    }
    if (value instanceof Block) {
      return Item.func_150898_a((Block) value);
    }
    if (value instanceof Item) {
      return (Item) value;
    }
    return Items.field_190931_a;
  }

  public static Item getVariantItem(Item item, int index) {
    if (item instanceof IVariantHolder) {
      IVariantHolder holder = (IVariantHolder) item;
      // For a plain item or a bad index, the item itself is returned unchanged.
      if (index >= 0 && index < holder.getVariants()) {
        return holder.getVariant(index);
      }
    }
    return item;
  }

  public static void registerItems(IForgeRegistry<Item> registry) {
    for (Item item : items) {
      // Items queued through addItem are forced, so they get a model path and creative tab even
      // outside the mod's namespace.
      registerItems(registry, item, true);
    }
    // The tabs are refreshed once after the queued items and again at the end, so the eggs and
    // vanilla blocks added in between also appear.
    EntityHelper.refreshTabs();
    final String suffix = RandomHolder.charsToString(95, 115, 112, 97, 119, 110, 95,
        101, 103, 103);
    for (NbtHelper.SpawnEggInfo info : NbtHelper.spawnEggs) {
      // An egg is created only when both colours are non-negative. Entries with a negative colour
      // are skipped without registering anything.
      if (info.primaryColor >= 0 && info.secondaryColor >= 0) {
        SpawnEggItem item = new SpawnEggItem(info.entityType, info.primaryColor,
            info.secondaryColor, new Item.Properties().func_200916_a(ItemGroup.field_78026_f));
        EntityHelper.setModelLocation(item, new ResourceLocation(
            RandomHolder.modId, EntityHelper.getRegistryPath(info.entityType) + suffix));
        registry.register(item);
      }
    }
    try {
      // These go through the unforced block path, so only entries in the mod's namespace get a
      // model path and a tab. Any exception here stops the remaining entries silently.
      registerItems(registry, Blocks.field_150355_j);
      registerItems(registry, Blocks.field_150353_l);
      registerItems(registry, Blocks.field_150480_ab);
      registerItems(registry, Blocks.field_150427_aO);
      registerItems(registry, Blocks.field_150384_bq);
      registerItems(registry, Blocks.field_185775_db);
      EntityType<?> type = EntityType.field_200757_aw;
      // Null checks let a missing entity type skip its egg instead of failing registration.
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
    EntityHelper.refreshTabs();
  }

  public static void registerItems(IForgeRegistry<Item> registry, Item item) {
    registerItems(registry, item, false);
  }

  public static void registerItems(IForgeRegistry<Item> registry, Item item, boolean force) {
    // A BlockItem without a registry name takes its block's name, because the registry cannot
    // accept an unnamed entry.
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
      for (int i = holder.getFirstVariantIndex(); i < holder.getVariants(); i++) {
        Item variant = holder.getVariant(i);
        // Only variants in the mod's own namespace, or any variant when force is set, get a model
        // path and a creative tab. Every variant is registered either way.
        if (EntityHelper.getNamespace(variant).equals(
            RandomHolder.modNamespace) || force) {
          EntityHelper.setModelLocation(variant, EntityHelper.createModelPath(
              true, EntityHelper.getRegistryPath(variant)));
          if (!EntityHelper.hasCreativeTab(variant)) {
            EntityHelper.setCreativeTab(variant);
          }
        }
        registry.register(variant);
        if (FakePlayerManager.clientStarted) {
          addInventoryModel(variant);
        }
      }
      return;
    }
    if (FakePlayerManager.clientStarted) {
      addInventoryModel(item);
    }
    if (EntityHelper.getNamespace(item).equals(RandomHolder.modNamespace) || force) {
      EntityHelper.setModelLocation(item, EntityHelper.createModelPath(
          true, EntityHelper.getRegistryPath(item)));
      if (!EntityHelper.hasCreativeTab(item)) {
        EntityHelper.setCreativeTab(item);
      }
    }
    registry.register(item);
  }

  public static void registerItems(IForgeRegistry<Item> registry, Block block) {
    registerItems(registry, block, false);
  }

  public static void registerItems(IForgeRegistry<Item> registry, Block block, boolean force) {
    Object value = createBlockItem(block);
    // A null from createBlockItem means the block supplies its own items through variants, or
    // needs one built by ModBlocks.
    if (value == null) {
      if (block instanceof IVariantHolder) {
        IVariantHolder holder = (IVariantHolder) block;
        // This loop starts at 0 and calls prepareVariant for every index, whereas the item path
        // starts at getFirstVariantIndex.
        for (int i = 0; i < holder.getVariants(); i++) {
          value = holder.getVariant(i);
          holder.prepareVariant(i);
          if (EntityHelper.getNamespace(value).equals(
              RandomHolder.modNamespace) || force) {
            EntityHelper.setModelLocation(value, EntityHelper.createModelPath(
                true, EntityHelper.getRegistryPath(value)));
            if (!EntityHelper.hasCreativeTab(value)) {
              EntityHelper.setCreativeTab(value);
            }
          }
          registry.register((Item) value);
          if (FakePlayerManager.clientStarted) {
            addInventoryModel(value);
          }
        }
        // After the loop, value is the last variant registered, so only that variant's class is
        // tracked.
        if (!BlockItem.class.equals(value.getClass())) {
          ReflectionHelper.trackClass(value.getClass());
        }
        ReflectionHelper.trackClass(block.getClass());
        return;
      }
      // Non-variant blocks get a built item whose class, if not plain BlockItem, is tracked along
      // with the block class.
      value = ModBlocks.buildBlockItem(block);
      if (!BlockItem.class.equals(value.getClass())) {
        ReflectionHelper.trackClass(value.getClass());
      }
      ReflectionHelper.trackClass(block.getClass());
    }
    registerItems(registry, (Item) value, force);
    if (FakePlayerManager.clientStarted) {
      addInventoryModel(value);
    }
  }

  public static Item createSpawnEgg(EntityType<?> entityType, int primaryColor,
      int secondaryColor, String suffix) {
    SpawnEggItem item = new SpawnEggItem(entityType, primaryColor, secondaryColor,
        new Item.Properties().func_200916_a(ItemGroup.field_78026_f)) {

      // The egg takes its translation key from the entity type instead of from its own registry
      // name.
      @Override
      protected String func_195935_o() {
        return entityType.func_210760_d();
      }
    };
    // The name is the entity's registry path plus the shared suffix, so each egg name is unique
    // per entity type.
    item.setRegistryName(EntityHelper.getRegistryPath(entityType) + suffix);
    return item;
  }

  // Client-side hook; currently does nothing.
  @OnlyIn(Dist.CLIENT)
  public static void clientSetup() {
  }

  @OnlyIn(Dist.CLIENT)
  public static void addInventoryModel(Object value) {
    ResourceLocation location = null;
    if (value instanceof Item) {
      location = EntityHelper.getRegistryLocation(value);
    } else if (value instanceof Block
        && ModBlocks.itemModelBlocks.contains(value)) {
      location = EntityHelper.getRegistryLocation(value);
    }
    // Only Items, or Blocks listed in itemModelBlocks, get an inventory model. Anything else is
    // ignored.
    if (location != null) {
      ModelLoader.addSpecialModel(new ModelResourceLocation(location, "inventory"));
    }
  }
}
