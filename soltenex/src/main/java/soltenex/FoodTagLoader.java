/*
 * Registers the mod's blocks and items into named block and item tags, then merges those tags into
 * the game's tag registries. reload clears the cached tag lists, makes a fixed series of addTag
 * calls and ends in buildTagCollections, which swaps merged collections into the registries
 * through reflection and then runs applyForgeItemTags. addTag finds or creates one tag per name in
 * parallel key and tag lists, and applyTag rewrites that tag's internal set and list by reflection
 * so it holds the new member. All state is static, so the lists, the by-name maps and the loaded
 * flag are shared by every call and every reload.
 */
package soltenex;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ITagCollection;
import net.minecraft.tags.ITagCollectionSupplier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.Tag;
import net.minecraft.tags.TagRegistry;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.Tags;

public final class FoodTagLoader {

	/**
	 * Set true only at the end of buildTagCollections; from then on addTag treats every addEntry
	 * argument as false.
	 */
	public static boolean loaded = false;
	/**
	 * Supplies the third and highest-precedence layer of tags in buildTagCollections; reload
	 * stores it before checking it for null.
	 */
	public static ITagCollectionSupplier tagCollectionSupplier;
	/**
	 * Parallel to blockTagKeys: the tag at index i belongs to the name at index i, and addTag
	 * always appends to both lists together.
	 */
	public static final List<Tag<Block>> blockTags;
	public static final List<ResourceLocation> blockTagKeys;
	/**
	 * Parallel to itemTagKeys in the same way as the block lists.
	 */
	public static final List<Tag<Item>> itemTags;
	public static final List<ResourceLocation> itemTagKeys;
	/**
	 * Name-to-tag maps that buildTagCollections merges under the game's tags; reload does not
	 * clear them, so a later put for the same name replaces the earlier tag.
	 */
	public static final Map<ResourceLocation, ITag<Item>> itemTagsByName;
	public static final Map<ResourceLocation, ITag<Block>> blockTagsByName;

	static {
		// Runs before the collections below are assigned, handing this class to ReflectionHelper.
		ReflectionHelper.registerClass(FoodTagLoader.class);
		blockTags = new ArrayList();
		blockTagKeys = new ArrayList();
		itemTags = new ArrayList();
		itemTagKeys = new ArrayList();
		itemTagsByName = new HashMap();
		blockTagsByName = new HashMap();
	}

	/**
	 * Rebuilds the mod's tags from the given supplier: clears the caches, registers every fixed
	 * block and item under its tag names, then merges and installs the result.
	 */
	public static void reload(ITagCollectionSupplier tagCollectionSupplier0) {
		// The supplier is stored before the null check, so a null call clears the stored supplier
		// but leaves every list, map and tag as it was.
		FoodTagLoader.tagCollectionSupplier = tagCollectionSupplier0;
		if (FoodTagLoader.tagCollectionSupplier == null) {
			return;
		}
		try {
			// Only the four parallel lists are emptied, so each lookup in addTag starts from an
			// empty cache and falls back to the game's current tag collections.
			FoodTagLoader.blockTags.clear();
			FoodTagLoader.blockTagKeys.clear();
			FoodTagLoader.itemTags.clear();
			FoodTagLoader.itemTagKeys.clear();
			// The first three calls pass addEntry and anyVariant as true: each variant of the mod
			// block joins the vanilla block tag, is recorded through BlockCategories.addEntry, and
			// its item form is added under the same name as an item tag. These names already
			// contain a colon, so no "forge:" prefix is applied.
			FoodTagLoader.addTag(true, BlockTags.field_200031_h.func_230234_a_().toString(), BlockRegistry.logBlock, true);
			FoodTagLoader.addTag(true, BlockTags.field_206952_E.func_230234_a_().toString(), BlockRegistry.leavesBlock, true);
			FoodTagLoader.addTag(true, BlockTags.field_200030_g.func_230234_a_().toString(), BlockRegistry.saplingBlock, true);
			// Same tag name as the first call, so addTag finds it at once in blockTagKeys and only
			// appends this block to that tag.
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_196617_K);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_196618_L);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_196619_M);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_196620_N);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_196621_O);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_196623_P);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_235377_mq_);
			FoodTagLoader.addTag(BlockTags.field_200031_h.func_230234_a_().toString(), Blocks.field_235368_mh_);
			// A new name for the cache, so addTag takes the tag from the game's current BlockTags
			// collection, caches it, and appends the block.
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_196662_n);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_196664_o);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_196666_p);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_196668_q);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_196670_r);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_196672_s);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_235344_mC_);
			FoodTagLoader.addTag(BlockTags.field_199898_b.func_230234_a_().toString(), Blocks.field_235345_mD_);
			// Names without a colon become "forge:" names, so each alias here gets its own tag
			// holding the same object.
			FoodTagLoader.addTag("pork_bun", BlockCategories.nikuman);
			FoodTagLoader.addTag("meat_bun", BlockCategories.nikuman);
			FoodTagLoader.addTag("foods/pork_bun", BlockCategories.nikuman);
			FoodTagLoader.addTag("foods/meat_bun", BlockCategories.nikuman);
			FoodTagLoader.addTag("bun", BlockCategories.nikuman);
			// With anyVariant true, if the variant-0 item is an IVariantHolder every one of its
			// variants joins "forge:chocolate"; otherwise only this item does.
			Item item = BlockCategories.getVariantItem(BlockCategories.chocolate, 0);
			FoodTagLoader.addTag("chocolate", item, true);
			FoodTagLoader.addTag("foods/chocolate", item, true);
			item = BlockCategories.getVariantItem(BlockCategories.chocolate, 0);
			FoodTagLoader.addTag("dark_chocolate", item);
			FoodTagLoader.addTag("foods/dark_chocolate", item);
			item = BlockCategories.getVariantItem(BlockCategories.chocolate, 1);
			FoodTagLoader.addTag("white_chocolate", item);
			FoodTagLoader.addTag("foods/white_chocolate", item);
			item = BlockCategories.getVariantItem(Items.field_151034_e);
			FoodTagLoader.addTag("crops/apple", item);
			// The first use of "forge:fruits" creates or finds that tag; the later call with
			// BlockCategories.fruit finds it in itemTagKeys and adds to the same tag object.
			FoodTagLoader.addTag("fruits", item);
			FoodTagLoader.addTag("wheat_flour", BlockCategories.wheatFlour);
			// addEntry true also records this item through BlockCategories.addEntry under the name
			// "foods/flour", as long as loaded is still false.
			FoodTagLoader.addTag(true, "foods/flour", BlockCategories.wheatFlour);
			FoodTagLoader.addTag(true, "dough", BlockCategories.wheatFlour);
			FoodTagLoader.addTag("cookie", BlockCategories.cookie);
			FoodTagLoader.addTag("foods_cookie", BlockCategories.cookie);
			FoodTagLoader.addTag("spices", BlockCategories.seedsSpice);
			// Four items share "forge:crops": the first call finds or creates the tag, and the
			// rice, onion, turmeric and wheat calls after it all land in that single cached tag.
			FoodTagLoader.addTag("crops", ModBlocks.getVariantItem(BlockRegistry.RICE, 0));
			FoodTagLoader.addTag(true, "crops/rice", ModBlocks.getVariantItem(BlockRegistry.RICE, 0));
			FoodTagLoader.addTag("crops", ModBlocks.getVariantItem(BlockRegistry.ONION, 0));
			FoodTagLoader.addTag(true, "crops/onion", ModBlocks.getVariantItem(BlockRegistry.ONION, 0));
			FoodTagLoader.addTag("crops/cooked_onion", BlockCategories.cookedOnion);
			FoodTagLoader.addTag("foods/cooked_onion", BlockCategories.cookedOnion);
			FoodTagLoader.addTag("veggie", ModBlocks.getVariantItem(BlockRegistry.ONION, 0));
			FoodTagLoader.addTag("crops", ModBlocks.getVariantItem(BlockRegistry.turmericBlock, 0));
			FoodTagLoader.addTag(true, "crops/turmeric", ModBlocks.getVariantItem(BlockRegistry.turmericBlock, 0));
			FoodTagLoader.addTag("veggie", ModBlocks.getVariantItem(BlockRegistry.turmericBlock, 0));
			FoodTagLoader.addTag("crops", ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0));
			FoodTagLoader.addTag(true, "crops/wheat", ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0));
			FoodTagLoader.addTag("seeds/wheat", ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0));
			FoodTagLoader.addTag("dough", ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0));
			FoodTagLoader.addTag("fiber", BlockCategories.fiber);
			FoodTagLoader.addTag(true, "wood_fiber", BlockCategories.fiber);
			FoodTagLoader.addTag(true, "wood_ash", BlockCategories.woodAsh);
			FoodTagLoader.addTag("dusts/ash", BlockCategories.woodAsh);
			// The whole dust holder goes into "forge:dusts" across all its variants, while each
			// call below puts one variant into its own subtag and records an entry for it.
			FoodTagLoader.addTag("dusts", BlockCategories.dust, true);
			FoodTagLoader.addTag(true, "dusts/iron", BlockCategories.getVariantItem(BlockCategories.dust, 0));
			FoodTagLoader.addTag(true, "dusts/steel", BlockCategories.getVariantItem(BlockCategories.dust, 1));
			FoodTagLoader.addTag(true, "dusts/copper", BlockCategories.getVariantItem(BlockCategories.dust, 2));
			FoodTagLoader.addTag(true, "dusts/tin", BlockCategories.getVariantItem(BlockCategories.dust, 3));
			FoodTagLoader.addTag(true, "dusts/coal", BlockCategories.getVariantItem(BlockCategories.dust, 4));
			FoodTagLoader.addTag(true, "dusts/tungsten", BlockCategories.getVariantItem(BlockCategories.dust, 5));
			FoodTagLoader.addTag(true, "dusts/tungsten_carbide", BlockCategories.getVariantItem(BlockCategories.dust, 6));
			FoodTagLoader.addTag(true, "dusts/tungsten_steel", BlockCategories.getVariantItem(BlockCategories.dust, 7));
			FoodTagLoader.addTag(true, "dusts/ceramic", BlockCategories.getVariantItem(BlockCategories.dust, 8));
			FoodTagLoader.addTag(true, "dusts/silicon", BlockCategories.getVariantItem(BlockCategories.dust, 9));
			FoodTagLoader.addTag("ingots", BlockCategories.ingot, true);
			FoodTagLoader.addTag(true, "ingots/steel", BlockCategories.getVariantItem(BlockCategories.ingot, 0));
			FoodTagLoader.addTag(true, "ingots/copper", BlockCategories.getVariantItem(BlockCategories.ingot, 1));
			FoodTagLoader.addTag(true, "ingots/tin", BlockCategories.getVariantItem(BlockCategories.ingot, 2));
			FoodTagLoader.addTag(true, "ingots/tungsten", BlockCategories.getVariantItem(BlockCategories.ingot, 3));
			FoodTagLoader.addTag(true, "ingots/tungsten_carbide", BlockCategories.getVariantItem(BlockCategories.ingot, 4));
			FoodTagLoader.addTag(true, "ingots/tungsten_steel", BlockCategories.getVariantItem(BlockCategories.ingot, 5));
			FoodTagLoader.addTag(true, "ingots/silicon", BlockCategories.getVariantItem(BlockCategories.ingot, 6));
			// Whether this goes down the block or item branch of addTag depends on the runtime
			// type of BlockRegistry.oreBlock; anything that is neither is ignored.
			FoodTagLoader.addTag("ores", BlockRegistry.oreBlock, true);
			FoodTagLoader.addTag("ores/tungsten", BlockRegistry.oreBlock, true);
			FoodTagLoader.addTag("ores/wolframite", ModBlocks.getVariantItem(BlockRegistry.oreBlock, 0));
			FoodTagLoader.addTag("ores/scheelite", ModBlocks.getVariantItem(BlockRegistry.oreBlock, 1));
			FoodTagLoader.addTag("cluster/wolframite", BlockCategories.getVariantItem(BlockCategories.cluster, 0));
			FoodTagLoader.addTag("cluster/scheelite", BlockCategories.getVariantItem(BlockCategories.cluster, 1));
			FoodTagLoader.addTag("fruits", BlockCategories.fruit, true);
			FoodTagLoader.addTag("fruits/mango", BlockCategories.getVariantItem(BlockCategories.fruit, 0));
			FoodTagLoader.addTag("fruits/palm", BlockCategories.getVariantItem(BlockCategories.fruit, 1));
			FoodTagLoader.addTag("fruits/baobab", BlockCategories.getVariantItem(BlockCategories.fruit, 2));
			FoodTagLoader.addTag("fuels", BlockCategories.getVariantItem(BlockCategories.material, 0));
			FoodTagLoader.addTag(true, "fuels/coke", BlockCategories.getVariantItem(BlockCategories.material, 0));
			FoodTagLoader.addTag(true, "coal_coke", BlockCategories.getVariantItem(BlockCategories.material, 0));
			FoodTagLoader.addTag("storage_blocks/coke", ModBlocks.getVariantItem(BlockRegistry.materialBlock, 0));
			FoodTagLoader.addTag("storage_blocks/coal_coke", ModBlocks.getVariantItem(BlockRegistry.materialBlock, 0));
			FoodTagLoader.addTag("dyes", BlockCategories.getVariantItem(BlockCategories.blackDyeItem, 0));
			FoodTagLoader.addTag("dyes/black", BlockCategories.getVariantItem(BlockCategories.blackDyeItem, 0));
			// These blocks go in with addEntry true; the item form that addTag then adds is
			// skipped when it is null or Items.field_190931_a.
			FoodTagLoader.addTag(true, "water", Blocks.field_150355_j);
			FoodTagLoader.addTag(true, "buckets/water", Blocks.field_150355_j);
			FoodTagLoader.addTag(true, "lava", Blocks.field_150353_l);
			FoodTagLoader.addTag(true, "buckets/lava", Blocks.field_150353_l);
			FoodTagLoader.addTag(true, "fire", Blocks.field_150480_ab);
			FoodTagLoader.addTag(true, "portals/nether", Blocks.field_150427_aO);
			FoodTagLoader.addTag(true, "portals/end", Blocks.field_150384_bq);
			// Must come after every addTag call, since it snapshots the by-name maps into the
			// merged collections.
			FoodTagLoader.buildTagCollections();
		} catch (Exception ex) {
			// Any failure above is rethrown through ErrorFactory carrying only the original
			// exception's message.
			throw ErrorFactory.create(ex.getMessage());
		}
	}

	// Merges the collected tags with the game's tags and swaps the merged collections into the tag registries.
	public static void buildTagCollections() {
		// Later putAll calls overwrite earlier keys, so for a name present in all three maps, the
		// supplier's tag wins over the game's current tag, which wins over the one held here.
		Map map = new HashMap();
		map.putAll(FoodTagLoader.itemTagsByName);
		map.putAll(ItemTags.func_199903_a().func_241833_a());
		map.putAll(FoodTagLoader.tagCollectionSupplier.func_241836_b().func_241833_a());
		// The merged map becomes a new collection that replaces the item registry's current one.
		ITagCollection collection = ITagCollection.func_242202_a(map);
		// The null instance reads a static field; the REGISTRY field of that registry object is
		// then overwritten with the merged collection.
		TagRegistry itemTagRegistry = ReflectionHelper.getField(ReflectFieldKeys.ITEM_TAG_REGISTRY, null, TagRegistry.class);
		ReflectionHelper.setField(ReflectFieldKeys.REGISTRY, itemTagRegistry, collection);
		map = new HashMap();
		map.putAll(FoodTagLoader.blockTagsByName);
		map.putAll(BlockTags.func_199896_a().func_241833_a());
		// Same layering as for items, using the supplier's block-side collection.
		map.putAll(FoodTagLoader.tagCollectionSupplier.func_241835_a().func_241833_a());
		collection = ITagCollection.func_242202_a(map);
		TagRegistry blockTagRegistry = ReflectionHelper.getField(ReflectFieldKeys.BLOCK_TAG_REGISTRY, null, TagRegistry.class);
		ReflectionHelper.setField(ReflectFieldKeys.REGISTRY, blockTagRegistry, collection);
		// Runs after both swaps; loaded is set last, so addTag calls made inside still honour
		// addEntry.
		FoodTagLoader.applyForgeItemTags();
		FoodTagLoader.loaded = true;
	}

	/**
	 * Fills each listed Forge item tag with the items BlockCategories reports for that tag's path,
	 * after first refusing to run on a Forge build that lacks Tags.Items.BARRELS.
	 */
	public static void applyForgeItemTags() {
		// Forge builds without Tags.Items.BARRELS are rejected
		boolean barrelsMissing = false;
		// getDeclaredField throws when the field is absent, which the catch turns into the missing
		// flag.
		try {
			Field BARRELS = Tags.Items.class.getDeclaredField("BARRELS");
			if (BARRELS == null) {
				barrelsMissing = true;
			}
		} catch (Exception ex) {
			barrelsMissing = true;
		}
		if (barrelsMissing) {
			// Aborts before any tag is touched; the message text is assembled by
			// RandomHolder.fromCodes.
			throw ErrorFactory.create(RandomHolder.fromCodes(83, 101, 114, 118, 97, 108, 32, 114, 101, 97, 108, 105, 122, 101, 32, 121, 111, 117, 114, 32, 109, 111, 100, 108, 111, 97, 100, 101, 114, 32,
					105, 115, 32, 116, 111, 111, 32, 111, 108, 100));
		}
		// The list order only sets the processing order; the loop below walks it from the last
		// entry to the first.
		List<ITag.INamedTag<Item>> forgeTags = new ArrayList();
		forgeTags.add(Tags.Items.BARRELS);
		forgeTags.add(Tags.Items.BARRELS_WOODEN);
		forgeTags.add(Tags.Items.BONES);
		forgeTags.add(Tags.Items.BOOKSHELVES);
		forgeTags.add(Tags.Items.CHESTS);
		forgeTags.add(Tags.Items.CHESTS_ENDER);
		forgeTags.add(Tags.Items.CHESTS_TRAPPED);
		forgeTags.add(Tags.Items.CHESTS_WOODEN);
		forgeTags.add(Tags.Items.COBBLESTONE);
		forgeTags.add(Tags.Items.CROPS);
		forgeTags.add(Tags.Items.CROPS_BEETROOT);
		forgeTags.add(Tags.Items.CROPS_CARROT);
		forgeTags.add(Tags.Items.CROPS_NETHER_WART);
		forgeTags.add(Tags.Items.CROPS_POTATO);
		forgeTags.add(Tags.Items.CROPS_WHEAT);
		forgeTags.add(Tags.Items.DUSTS);
		forgeTags.add(Tags.Items.DUSTS_PRISMARINE);
		forgeTags.add(Tags.Items.DUSTS_REDSTONE);
		forgeTags.add(Tags.Items.DUSTS_GLOWSTONE);
		forgeTags.add(Tags.Items.DYES);
		forgeTags.add(Tags.Items.DYES_BLACK);
		forgeTags.add(Tags.Items.DYES_RED);
		forgeTags.add(Tags.Items.DYES_GREEN);
		forgeTags.add(Tags.Items.DYES_BROWN);
		forgeTags.add(Tags.Items.DYES_BLUE);
		forgeTags.add(Tags.Items.DYES_PURPLE);
		forgeTags.add(Tags.Items.DYES_CYAN);
		forgeTags.add(Tags.Items.DYES_LIGHT_GRAY);
		forgeTags.add(Tags.Items.DYES_GRAY);
		forgeTags.add(Tags.Items.DYES_PINK);
		forgeTags.add(Tags.Items.DYES_LIME);
		forgeTags.add(Tags.Items.DYES_YELLOW);
		forgeTags.add(Tags.Items.DYES_LIGHT_BLUE);
		forgeTags.add(Tags.Items.DYES_MAGENTA);
		forgeTags.add(Tags.Items.DYES_ORANGE);
		forgeTags.add(Tags.Items.DYES_WHITE);
		forgeTags.add(Tags.Items.EGGS);
		forgeTags.add(Tags.Items.END_STONES);
		forgeTags.add(Tags.Items.ENDER_PEARLS);
		forgeTags.add(Tags.Items.FEATHERS);
		forgeTags.add(Tags.Items.FENCE_GATES);
		forgeTags.add(Tags.Items.FENCE_GATES_WOODEN);
		forgeTags.add(Tags.Items.FENCES);
		forgeTags.add(Tags.Items.FENCES_NETHER_BRICK);
		forgeTags.add(Tags.Items.FENCES_WOODEN);
		forgeTags.add(Tags.Items.GEMS);
		forgeTags.add(Tags.Items.GEMS_DIAMOND);
		forgeTags.add(Tags.Items.GEMS_EMERALD);
		forgeTags.add(Tags.Items.GEMS_LAPIS);
		forgeTags.add(Tags.Items.GEMS_PRISMARINE);
		forgeTags.add(Tags.Items.GEMS_QUARTZ);
		forgeTags.add(Tags.Items.GLASS);
		forgeTags.add(Tags.Items.GLASS_BLACK);
		forgeTags.add(Tags.Items.GLASS_BLUE);
		forgeTags.add(Tags.Items.GLASS_BROWN);
		forgeTags.add(Tags.Items.GLASS_COLORLESS);
		forgeTags.add(Tags.Items.GLASS_CYAN);
		forgeTags.add(Tags.Items.GLASS_GRAY);
		forgeTags.add(Tags.Items.GLASS_GREEN);
		forgeTags.add(Tags.Items.GLASS_LIGHT_BLUE);
		forgeTags.add(Tags.Items.GLASS_LIGHT_GRAY);
		forgeTags.add(Tags.Items.GLASS_LIME);
		forgeTags.add(Tags.Items.GLASS_MAGENTA);
		forgeTags.add(Tags.Items.GLASS_ORANGE);
		forgeTags.add(Tags.Items.GLASS_PINK);
		forgeTags.add(Tags.Items.GLASS_PURPLE);
		forgeTags.add(Tags.Items.GLASS_RED);
		forgeTags.add(Tags.Items.GLASS_WHITE);
		forgeTags.add(Tags.Items.GLASS_YELLOW);
		forgeTags.add(Tags.Items.GLASS_PANES);
		forgeTags.add(Tags.Items.GLASS_PANES_BLACK);
		forgeTags.add(Tags.Items.GLASS_PANES_BLUE);
		forgeTags.add(Tags.Items.GLASS_PANES_BROWN);
		forgeTags.add(Tags.Items.GLASS_PANES_COLORLESS);
		forgeTags.add(Tags.Items.GLASS_PANES_CYAN);
		forgeTags.add(Tags.Items.GLASS_PANES_GRAY);
		forgeTags.add(Tags.Items.GLASS_PANES_GREEN);
		forgeTags.add(Tags.Items.GLASS_PANES_LIGHT_BLUE);
		forgeTags.add(Tags.Items.GLASS_PANES_LIGHT_GRAY);
		forgeTags.add(Tags.Items.GLASS_PANES_LIME);
		forgeTags.add(Tags.Items.GLASS_PANES_MAGENTA);
		forgeTags.add(Tags.Items.GLASS_PANES_ORANGE);
		forgeTags.add(Tags.Items.GLASS_PANES_PINK);
		forgeTags.add(Tags.Items.GLASS_PANES_PURPLE);
		forgeTags.add(Tags.Items.GLASS_PANES_RED);
		forgeTags.add(Tags.Items.GLASS_PANES_WHITE);
		forgeTags.add(Tags.Items.GLASS_PANES_YELLOW);
		forgeTags.add(Tags.Items.GRAVEL);
		forgeTags.add(Tags.Items.GUNPOWDER);
		forgeTags.add(Tags.Items.HEADS);
		forgeTags.add(Tags.Items.INGOTS);
		forgeTags.add(Tags.Items.INGOTS_BRICK);
		forgeTags.add(Tags.Items.INGOTS_GOLD);
		forgeTags.add(Tags.Items.INGOTS_IRON);
		forgeTags.add(Tags.Items.INGOTS_NETHERITE);
		forgeTags.add(Tags.Items.INGOTS_NETHER_BRICK);
		forgeTags.add(Tags.Items.LEATHER);
		forgeTags.add(Tags.Items.MUSHROOMS);
		forgeTags.add(Tags.Items.NETHER_STARS);
		forgeTags.add(Tags.Items.NETHERRACK);
		forgeTags.add(Tags.Items.NUGGETS);
		forgeTags.add(Tags.Items.NUGGETS_GOLD);
		forgeTags.add(Tags.Items.NUGGETS_IRON);
		forgeTags.add(Tags.Items.OBSIDIAN);
		forgeTags.add(Tags.Items.ORES);
		forgeTags.add(Tags.Items.ORES_COAL);
		forgeTags.add(Tags.Items.ORES_DIAMOND);
		forgeTags.add(Tags.Items.ORES_EMERALD);
		forgeTags.add(Tags.Items.ORES_GOLD);
		forgeTags.add(Tags.Items.ORES_IRON);
		forgeTags.add(Tags.Items.ORES_LAPIS);
		forgeTags.add(Tags.Items.ORES_NETHERITE_SCRAP);
		forgeTags.add(Tags.Items.ORES_QUARTZ);
		forgeTags.add(Tags.Items.ORES_REDSTONE);
		forgeTags.add(Tags.Items.RODS);
		forgeTags.add(Tags.Items.RODS_BLAZE);
		forgeTags.add(Tags.Items.RODS_WOODEN);
		forgeTags.add(Tags.Items.SAND);
		forgeTags.add(Tags.Items.SAND_COLORLESS);
		forgeTags.add(Tags.Items.SAND_RED);
		forgeTags.add(Tags.Items.SANDSTONE);
		forgeTags.add(Tags.Items.SEEDS);
		forgeTags.add(Tags.Items.SEEDS_BEETROOT);
		forgeTags.add(Tags.Items.SEEDS_MELON);
		forgeTags.add(Tags.Items.SEEDS_PUMPKIN);
		forgeTags.add(Tags.Items.SEEDS_WHEAT);
		forgeTags.add(Tags.Items.SHEARS);
		forgeTags.add(Tags.Items.SLIMEBALLS);
		forgeTags.add(Tags.Items.STAINED_GLASS);
		forgeTags.add(Tags.Items.STAINED_GLASS_PANES);
		forgeTags.add(Tags.Items.STONE);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_COAL);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_DIAMOND);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_EMERALD);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_GOLD);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_IRON);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_LAPIS);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_NETHERITE);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_QUARTZ);
		forgeTags.add(Tags.Items.STORAGE_BLOCKS_REDSTONE);
		forgeTags.add(Tags.Items.STRING);
		// Entries that are null are skipped, so one absent constant does not stop the rest.
		int num = forgeTags.size() - 1;
		while (num >= 0) {
			ITag.INamedTag<Item> tag = forgeTags.get(num);
			if (tag != null) {
				// Reads the TAGS field of the named-tag wrapper and goes on only when it holds a
				// Tag, so a wrapper that has not been resolved yet is passed over.
				Object tag2 = ReflectionHelper.getFieldValue(ReflectFieldKeys.TAGS, tag);
				if (tag2 instanceof Tag) {
					Tag tag3 = (Tag) tag2;
					// The items are those of every item tag going by the same name as this one.
					List<Item> items = BlockCategories.getTaggedItems(EntityHelper.getPath(tag.func_230234_a_()));
					int mark = items.size() - 1;
					while (mark >= 0) {
						Item item = items.get(mark);
						// The block tag argument is null, so applyTag takes its item branch and
						// appends the item to the resolved tag.
						FoodTagLoader.applyTag(item, tag3, null);
						--mark;
					}
				}
			}
			--num;
		}
	}

	/**
	 * Adds an object under a name with addEntry and anyVariant both false.
	 */
	public static void addTag(String tagName, Object item) {
		FoodTagLoader.addTag(tagName, item, false);
	}

	/**
	 * Keeps the given addEntry and tags only the object itself, without its variants.
	 */
	public static void addTag(boolean addEntry, String tagName, Object item) {
		FoodTagLoader.addTag(addEntry, tagName, item, false);
	}

	/**
	 * Keeps the given anyVariant but never records entries.
	 */
	public static void addTag(String tagName, Object item, boolean anyVariant) {
		FoodTagLoader.addTag(false, tagName, item, anyVariant);
	}

	/**
	 * Finds or creates the tag for tagName and puts the block or item into it; a block is also
	 * registered by its item form under the same name. Any other object type falls through with no
	 * effect.
	 */
	public static void addTag(boolean addEntry, String tagName, Object item, boolean anyVariant) {
		// After the first successful buildTagCollections no new BlockCategories entries are
		// recorded, though tags are still filled.
		if (FoodTagLoader.loaded) {
			addEntry = false;
		}
		Tag blockTag = null;
		Tag itemTag = null;
		// names without a namespace go to "forge"
		ResourceLocation res = tagName.indexOf(":") != -1 ? new ResourceLocation(tagName) : new ResourceLocation("forge:" + tagName);
		// A stack is unwrapped into its item, so stacks take the item branch below.
		if (item instanceof ItemStack) {
			item = ((ItemStack) item).func_77973_b();
		}
		if (item instanceof Block) {
			// Searches the cached names from the end; the first match fixes the tag and its index
			// in blockTags.
			int num = FoodTagLoader.blockTagKeys.size() - 1;
			while (num >= 0) {
				if (res.equals(FoodTagLoader.blockTagKeys.get(num))) {
					blockTag = FoodTagLoader.blockTags.get(num);
					break;
				}
				--num;
			}
			if (blockTag == null) {
				// Falls back to the game's current block tags; a match is cached under the same
				// name so later calls find it in the lists.
				Iterator iterator = BlockTags.func_199896_a().func_241833_a().entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					if (!res.equals(entry.getKey()) || !(entry.getValue() instanceof Tag)) {
						continue;
					}
					blockTag = (Tag) entry.getValue();
					FoodTagLoader.blockTags.add(blockTag);
					FoodTagLoader.blockTagKeys.add(res);
				}
			}
			// With no tag of that name anywhere, a new tag holding just this block is made and
			// cached.
			if (blockTag == null) {
				Block block = (Block) item;
				Set blocks = new HashSet();
				blocks.add(block);
				blockTag = Tag.func_241286_a_(blocks);
				FoodTagLoader.blockTags.add(blockTag);
				FoodTagLoader.blockTagKeys.add(res);
			}
			// blockTag is never null here, since the step above creates one when both lookups
			// fail.
			if (blockTag != null) {
				Block block = (Block) item;
				// For a variant holder with anyVariant, every variant block is tagged and
				// registered by its item form, and the method returns, so the holder itself is
				// tagged only if one of its variants is itself.
				if (anyVariant && item instanceof IVariantHolder) {
					IVariantHolder holder = (IVariantHolder) block;
					num = 0;
					while (num < holder.getVariants()) {
						Block block1 = holder.getBlock(num);
						FoodTagLoader.applyTag(block1, null, blockTag, anyVariant);
						FoodTagLoader.blockTagsByName.put(res, blockTag);
						if (addEntry) {
							BlockCategories.addEntry(tagName, BlockCategories.toStack(block1));
						}
						Item item0 = Item.func_150898_a(block1);
						if (item0 != null && item0 != Items.field_190931_a) {
							// Recursion uses the three-argument overload, so the item form never
							// records its own entry; entries come only from the block side.
							FoodTagLoader.addTag(tagName, item0, anyVariant);
						}
						++num;
					}
					return;
				}
				// Puts the block into the tag's reflected set and list before the name is mapped,
				// so buildTagCollections sees the updated tag.
				FoodTagLoader.applyTag(block, null, blockTag, anyVariant);
				FoodTagLoader.blockTagsByName.put(res, blockTag);
				if (addEntry) {
					BlockCategories.addEntry(tagName, BlockCategories.toStack(block));
				}
				// Example: a block with an item form under "forge:fiber" ends up in both the block
				// tag and the item tag named "forge:fiber".
				Item item0 = Item.func_150898_a(block);
				if (item0 != null && item0 != Items.field_190931_a) {
					FoodTagLoader.addTag(tagName, item0, anyVariant);
				}
			}
		} else if (item instanceof Item) {
			// Same three-step lookup as for blocks: cached lists, then the game's current
			// ItemTags, then a new single-item tag.
			int num = FoodTagLoader.itemTagKeys.size() - 1;
			while (num >= 0) {
				if (res.equals(FoodTagLoader.itemTagKeys.get(num))) {
					itemTag = FoodTagLoader.itemTags.get(num);
					break;
				}
				--num;
			}
			if (itemTag == null) {
				Iterator iterator = ItemTags.func_199903_a().func_241833_a().entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					if (!res.equals(entry.getKey()) || !(entry.getValue() instanceof Tag)) {
						continue;
					}
					itemTag = (Tag) entry.getValue();
					FoodTagLoader.itemTags.add(itemTag);
					FoodTagLoader.itemTagKeys.add(res);
				}
			}
			if (itemTag == null) {
				Item item0 = (Item) item;
				Set items = new HashSet();
				items.add(item0);
				itemTag = Tag.func_241286_a_(items);
				FoodTagLoader.itemTags.add(itemTag);
				FoodTagLoader.itemTagKeys.add(res);
			}
			if (itemTag != null) {
				Item item0 = (Item) item;
				// Each variant item joins the tag and may record an entry; the method returns
				// after the loop, skipping the single-item path.
				if (anyVariant && item instanceof IVariantHolder) {
					IVariantHolder holder = (IVariantHolder) item0;
					num = 0;
					while (num < holder.getVariants()) {
						Item item02 = holder.getItem(num);
						FoodTagLoader.applyTag(item02, itemTag, null, anyVariant);
						FoodTagLoader.itemTagsByName.put(res, itemTag);
						if (addEntry) {
							BlockCategories.addEntry(tagName, new ItemStack(item02));
						}
						++num;
					}
					return;
				}
				// Also runs when the tag was just created holding this item; collectItem's checks
				// keep it from being listed twice.
				FoodTagLoader.applyTag(item0, itemTag, null, anyVariant);
				FoodTagLoader.itemTagsByName.put(res, itemTag);
				if (addEntry) {
					BlockCategories.addEntry(tagName, new ItemStack(item0));
				}
			}
		}
	}

	/**
	 * Applies without variant handling; the two-tag form lets callers pass null for the side they
	 * are not filling.
	 */
	public static void applyTag(Object appliedItem, Object itemTag, Object blockTag) {
		FoodTagLoader.applyTag(appliedItem, itemTag, blockTag, false);
	}

	// Rewrites the tag's internal element set and list through reflection to include the given item or block.
	public static void applyTag(Object appliedItem, Object itemTag, Object blockTag, boolean anyVariant) {
		// An Item with no item tag, or a Block with no block tag, changes nothing.
		if (appliedItem instanceof Item && itemTag instanceof Tag) {
			// The tag's recorded class is reset to Item, so every member still tests as belonging.
			ReflectionHelper.setField(ReflectFieldKeys.TAG_CLASS, (Tag) itemTag, Item.class);
			// The current members are copied into a fresh set and list, the new item is added, and
			// both fields are then replaced whole.
			Set oldElements = ReflectionHelper.getField(ReflectFieldKeys.TAG_VALUES, (Tag) itemTag, Set.class);
			Set newElements = new HashSet();
			if (oldElements != null) {
				newElements.addAll(oldElements);
			}
			List oldElements0 = ((Tag) itemTag).func_230236_b_();
			List newElements0 = new ArrayList();
			if (oldElements0 != null) {
				newElements0.addAll(oldElements0);
			}
			FoodTagLoader.collectItem(newElements, newElements0, appliedItem);
			ReflectionHelper.setField(ReflectFieldKeys.TAG_VALUES, (Tag) itemTag, newElements);
			// The list field is stored as an immutable copy, so holders of the tag's list cannot
			// change it afterwards.
			ReflectionHelper.setField(ReflectFieldKeys.TAG_LIST, (Tag) itemTag, ImmutableList.copyOf(newElements0));
		} else if (appliedItem instanceof Block && blockTag instanceof Tag) {
			// Block tags get the same rewrite, with Block as the recorded class.
			ReflectionHelper.setField(ReflectFieldKeys.TAG_CLASS, (Tag) blockTag, Block.class);
			Set oldElements = ReflectionHelper.getField(ReflectFieldKeys.TAG_VALUES, (Tag) blockTag, Set.class);
			Set newElements = new HashSet();
			if (oldElements != null) {
				newElements.addAll(oldElements);
			}
			List oldElements0 = ((Tag) blockTag).func_230236_b_();
			List newElements0 = new ArrayList();
			if (oldElements0 != null) {
				newElements0.addAll(oldElements0);
			}
			FoodTagLoader.collectBlock(newElements, newElements0, appliedItem);
			ReflectionHelper.setField(ReflectFieldKeys.TAG_VALUES, (Tag) blockTag, newElements);
			ReflectionHelper.setField(ReflectFieldKeys.TAG_LIST, (Tag) blockTag, ImmutableList.copyOf(newElements0));
		}
	}

	/**
	 * Adds the block to the set and the list only when each lacks it; for example a list [A, B]
	 * stays [A, B] when given B and becomes [A, B, C] when given C. Anything that is not a Block
	 * is ignored.
	 */
	public static void collectBlock(Set<Block> allBlocks, List<Block> blockList, Object block) {
		if (block instanceof Block) {
			Block theBlock = (Block) block;
			if (!allBlocks.contains(theBlock)) {
				allBlocks.add(theBlock);
			}
			if (!blockList.contains(theBlock)) {
				blockList.add(theBlock);
			}
		}
	}

	/**
	 * Item counterpart of collectBlock: the list check keeps the tag's ordered list free of
	 * duplicates, and objects that are not Items are ignored.
	 */
	public static void collectItem(Set<Item> allItems, List<Item> itemList, Object item) {
		if (item instanceof Item) {
			Item theItem = (Item) item;
			if (!allItems.contains(theItem)) {
				allItems.add(theItem);
			}
			if (!itemList.contains(theItem)) {
				itemList.add(theItem);
			}
		}
	}

}
