package soltenex;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.GrassBlock;
import net.minecraft.block.GrassPathBlock;
import net.minecraft.block.LadderBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.VineBlock;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Sorts registered blocks into the categories held by ModBlocks, using class checks, registry ids,
 * class names and item tags.
 */
public final class BlockCategories {
    private static List<Item> itemCache;
    private static List<Block> blockCache;

    private static void registerDoorBlocks() {
        for (Item item : BlockCategories.getAllItems()) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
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
                // Id matching runs only when none of the class checks above matched. A match here
                // does not skip the class-name checks below, so one block can reach addDoor more
                // than once.
                String id = EntityHelper.getBlockId(block);
                // "door" is tested before "gate", so an id containing both goes to doors. Ids
                // containing "trapdoor" also match here and are added as doors.
                if (id.indexOf("door") != -1) {
                    ModBlocks.addDoor(block);
                } else if (id.indexOf("shutter") != -1) {
                    ModBlocks.addDoor(block);
                } else if (id.indexOf("gate") != -1) {
                    ModBlocks.addFenceGate(block);
                }
                // Blocks recognised by the name of their class
                String className = block.getClass().getName();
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
        // Tag-listed blocks are filtered by isIgnoredBlock, while the registry scan above adds
        // blocks without that check.
        for (Item item : BlockCategories.getItemsByTagName("doors")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addDoor(block);
                }
            }
        }
        // Blocks tagged as trapdoors are added through addDoor, not addTrapDoor.
        for (Item item : BlockCategories.getItemsByTagName("trapdoors")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addDoor(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("fence_gates")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addFenceGate(block);
                }
            }
        }
    }
    
    private static void registerLadderBlocks() {
        // Blocks tagged as ladders are added through addDoor; the climbable set is filled
        // separately below.
        for (Item item : BlockCategories.getItemsByTagName("ladders")) {
            if (item instanceof BlockItem) {
                int i = 1;
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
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
                // Trapdoors count as climbable alongside ladders and vines.
                if ((block instanceof LadderBlock) || (block instanceof TrapDoorBlock) ||
                        (block instanceof VineBlock)) {
                    ModBlocks.addClimbable(block);
                }
            }
        }
    }

    /**
     * The fixed blocks are always added; the tag loops then add any non-ignored blocks from those
     * tags.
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
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("dirt")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("grass")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addTerrain(block);
                }
            }
        }
        // Grass and path subclasses are added whether or not they carry a tag.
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
     * Each fixed block here goes into both the terrain and the soil sets, so a block listed in
     * only one of the two lists would be categorised differently.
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
                if (!EntityHelper.isIgnoredBlock(block)) {
                    ModBlocks.addSoil(block);
                }
            }
        }
        for (Item item : BlockCategories.getItemsByTagName("grass")) {
            if (item instanceof BlockItem) {
                Block block = ((BlockItem) item).func_179223_d();
                if (!EntityHelper.isIgnoredBlock(block)) {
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
    public static List<Item> getAllItems() {
        // The cache is filled lazily, on the first call that finds it empty. If every entry is
        // filtered out, it stays empty and the registry is scanned again on the next call.
        if (BlockCategories.itemCache.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) ForgeRegistries.ITEMS.getEntries()) {
                Item item = (Item) entry.getValue();
                // Null entries and the excluded item are left out, so callers never see them in
                // the list.
                if ((item != null) && (item != Items.field_190931_a)) {
                    BlockCategories.itemCache.add(item);
                }
            }
        }
        // The shared cached list is returned, so a caller that changes it changes what every later
        // caller sees.
        return BlockCategories.itemCache;
    }

    public static List<Block> getAllBlocks() {
        if (BlockCategories.blockCache.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) (Set) ForgeRegistries.BLOCKS.getEntries()) {
                Block block = (Block) entry.getValue();
                // Ignored blocks are dropped when the cache is built, so changes to isIgnoredBlock
                // after the first call do not affect this list.
                if ((block != null) && !EntityHelper.isIgnoredBlock(block)) {
                    BlockCategories.blockCache.add(block);
                }
            }
        }
        return BlockCategories.blockCache;
    }

    public static NonNullList<ItemStack> getSubItems(ItemStack itemStack) {
        // A null or empty stack yields a new empty list rather than a lookup.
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
     * Collects the stacks the item lists for every creative group. If includeAllGroups is false,
     * RandomHolder.creativeTab is skipped. An item that lists itself in several groups contributes
     * stacks once per group.
     */
    public static NonNullList<ItemStack> getSubItems(Item item, boolean includeAllGroups) {
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        ItemGroup[] groups = ItemGroup.field_78032_a;
        if (groups != null) {
            for (ItemGroup group : groups) {
                if (includeAllGroups || group != RandomHolder.creativeTab) {
                    // Each call appends to the same list, so the result keeps group order.
                    item.func_150895_a(group, stacks);
                }
            }
        }
        return stacks;
    }
}
