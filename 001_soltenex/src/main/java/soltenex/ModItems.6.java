package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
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
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.GameData;

public final class ModItems {
    /**
     * Field initializers run in textual order, so recipes and metaValues are still null while this
     * line runs; anything reached from here must not touch them.
     */
    public static final Item material = registerItem(new ItemMaterial().setRegistryName("material"));    //材料物品
    /**
     * Kept parallel to metaValues: the entry at index i in metaValues is the output count of the
     * recipe at index i here.
     */
    private static final List<IRecipe> recipes;    //食谱
    private static final List<Integer> metaValues;    //食谱产物数量
    
    static {
        recipes = new ArrayList<>();    //食谱
        metaValues = new ArrayList<>();    //食谱产物数量
    }
    
    /**
     * Seeds the base variants first, so later log and ore entries that match them are skipped
     * rather than duplicated.
     */
    private static void initLists() {
        BlockLists.blockVariants.add(new BlockLists.BlockVariant(BlockLists.baseBlock, 0));    //方块变数
        BlockLists.blockVariants.add(new BlockLists.BlockVariant(Blocks.field_150369_x, -1));    //方块变数
        BlockLists.blockVariants.add(new BlockLists.BlockVariant(Blocks.field_150450_ax, -1, Blocks.field_150439_ay, -1));    //方块变数
        BlockLists.blockVariants.add(new BlockLists.BlockVariant(Blocks.field_150439_ay, -1, Blocks.field_150450_ax, -1));    //方块变数
        final List<ItemStack> logs = findOres("logWood");    //木材
        for (final ItemStack stack : logs) {
            if (stack.func_77973_b() instanceof ItemBlock) {
                boolean canAdd = true;    //能增加
                final Block primary = Block.func_149634_a(stack.func_77973_b());    //物品对应的方块
                if (EntityHelper.isExcluded(primary)) {    //如果是排除的块
                    continue;    //继续
                }
                final int stackMeta = stack.func_77960_j();    //堆叠元数据
                for (final BlockLists.BlockVariant variant : BlockLists.blockVariants) {    //方块变数
                    // A variant with metadata -1 matches every metadata of its block. A variant
                    // with a concrete value matches only a stack with that same metadata.
                    if (primary != variant.getPrimaryBlock() || (variant.getMetadata() != -1 && stackMeta != variant.getMetadata())) {
                        continue;
                    }
                    // Any match is enough to drop the stack, so a block already covered by a -1
                    // variant never gets a second entry.
                    canAdd = false;    //已存在, 不增加
                    break;
                }
                if (canAdd) {    //如果能增加
                    // Registered with -1, so one entry covers every metadata of this log block.
                    // The block is also recorded as fertile.
                    BlockLists.blockVariants.add(new BlockLists.BlockVariant(primary, -1));    //方块变数
                    BlockLists.fertileBlocks.add(primary);    //可生育的方块
                }
            }
        }
        // Every ore dictionary name starting with "ore" is scanned, so blocks registered under
        // several such names reach the duplicate check once per name.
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
                        for (final BlockLists.BlockVariant variant : BlockLists.blockVariants) {//方块变数
                            if (primary != variant.getPrimaryBlock() || (variant.getMetadata() != -1 && stackMeta != variant.getMetadata())) {
                                continue;
                            }
                            canAdd = false;    //已存在, 不增加
                            break;
                        }
                        if (!canAdd) {    //如果不能加
                            continue;    //继续
                        }
                        // Unlike logs, ores keep their exact stack metadata and pass true as the
                        // third argument, so each metadata becomes its own variant.
                        BlockLists.blockVariants.add(new BlockLists.BlockVariant(primary, stackMeta, true));    //方块变数
                    }
                }
            }
        }
    }
    
    private static void collectDoorBlocks() {
        // The state ID map can hold null slots, so each pass over it checks for null first.
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //状态的方块
            // The instanceof checks come first. Only blocks of none of these three types fall
            // through to the name-based checks.
            if (block instanceof BlockDoor) {    //如果门
                BlockLists.tryAddGroupOne(block);    //试图第一组块增加
            }
            else if (block instanceof BlockTrapDoor) {    //如果是翻板门
                BlockLists.tryAddGroupThree(block);    //加入第三组
            }
            else if (block instanceof BlockFenceGate) {    //如果是栅栏门
                BlockLists.tryAddGroupTwo(block);    //第二组加
            }
            else {
                final String path = EntityHelper.getPath(block);    //方块的路径名
                // The path checks form one chain, but the class name checks below run
                // independently. A block whose path contains "door" and whose class name also
                // matches is passed to tryAddGroupOne twice.
                if (path.indexOf("door") != -1) {    //如果门
                    BlockLists.tryAddGroupOne(block);    //加第一组块
                }
                else if (path.indexOf("shutter") != -1) {    //如果是百叶窗
                    BlockLists.tryAddGroupOne(block);    //加第一组块
                }
                else if (path.indexOf("gate") != -1) {    //如果是大门
                    BlockLists.tryAddGroupTwo(block);    //加第二组块
                }
                final String className = block.getClass().getName();    //块类的名字
                // The match is on the fully qualified class name as a substring, so a package name
                // containing the text also counts.
                if (className.indexOf(TextHelper.charsToString(87, 105, 110, 100, 111, 119, 84, 97, 108, 108)) != -1) {    //按类名匹配
                    BlockLists.tryAddGroupOne(block);    //加第一组块
                }
                else if (className.indexOf(TextHelper.charsToString(83, 104, 111, 117, 106, 105)) != -1) {    //按类名匹配
                    BlockLists.tryAddGroupOne(block);    //加第一组块
                }
                else {
                    if (className.indexOf(TextHelper.charsToString(71, 97, 114, 97, 115, 117, 100, 111)) == -1) {    //按类名匹配
                        // A block whose class name matches none of the three strings is skipped.
                        continue;    //继续
                    }
                    BlockLists.tryAddGroupOne(block);    //加第一组块
                }
            }
        }
    }
    
    private static void collectLadderBlocks() {
        // These two are registered before the scan, so they are tried even if the state map has no
        // state for them.
        BlockLists.tryRegister(Blocks.field_150468_ap);
        BlockLists.tryRegister(Blocks.field_150415_aT);
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //方块
            final Material material = block.func_149688_o(state);    //材料
            // Trapdoors land here as well as in group three of the door scan. Any block whose
            // state has this material counts, whatever its class.
            if (block instanceof BlockLadder || block instanceof BlockTrapDoor || block instanceof BlockVine || material == Material.field_151582_l) {    //如果是梯子类方块
                BlockLists.tryRegister(block);    //尝试登记
            }
            else {
                // Blocks outside these types count only if their registry path contains "ladder".
                if (EntityHelper.getPath(block).indexOf("ladder") == -1) {    //如果路径不含ladder
                    continue;    //继续
                }
                BlockLists.tryRegister(block);    //尝试登记
            }
        }
    }
    
    private static void collectGroundBlocks() {
        // Fixed vanilla blocks are claimed before the ore dictionary entries and before the type
        // scan.
        BlockLists.tryClaim(Blocks.field_150348_b);
        BlockLists.tryClaim(Blocks.field_150346_d);
        BlockLists.tryClaim(Blocks.field_150349_c);
        BlockLists.tryClaim(Blocks.field_185774_da);
        BlockLists.tryClaim(Blocks.field_150458_ak);
        BlockLists.tryClaim(Blocks.field_150351_n);
        BlockLists.tryClaim(Blocks.field_150322_A);
        BlockLists.tryClaim(Blocks.field_180395_cM);
        BlockLists.tryClaim(Blocks.field_150354_m);
        BlockLists.tryClaim(Blocks.field_150431_aC);
        BlockLists.tryClaim(Blocks.field_150433_aE);
        BlockLists.tryClaim(Blocks.field_150432_aD);
        BlockLists.tryClaim(Blocks.field_150403_cj);
        BlockLists.tryClaim(Blocks.field_150377_bs);
        BlockLists.tryClaim(Blocks.field_150424_aL);
        BlockLists.tryClaim(Blocks.field_150425_aM);
        for (final ItemStack stack : findOres("stone")) {    //石头
            // Every stack under these ore names is assumed to map to a block. Non-block items are
            // not filtered out here, unlike in initLists.
            final Block block = Block.func_149634_a(stack.func_77973_b());    //物品对应的方块
            if (!EntityHelper.isExcluded(block)) {    //如果不是排除的块
                BlockLists.tryClaim(block);    //主张块
            }
        }
        for (final ItemStack stack : findOres("dirt")) {    //泥土
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果没排除块
                BlockLists.tryClaim(block);    //尝试占有
            }
        }
        for (final ItemStack stack : findOres("grass")) {    //草
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果没排除块
                BlockLists.tryClaim(block);    //尝试
            }
        }
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //块
            // The instanceof checks also take in subclasses, so modded dirt, grass and path blocks
            // are claimed without being in the ore dictionary.
            if (!(block instanceof BlockDirt) && !(block instanceof BlockGrass) && !(block instanceof BlockGrassPath)) {
                continue;    //继续
            }
            BlockLists.tryClaim(block);    //抓住
        }
    }
    
    /**
     * Same sources as collectGroundBlocks but limited to soils, with the ore dictionary entries
     * tried before the fixed vanilla blocks.
     */
    private static void collectSoilBlocks() {
        for (final ItemStack stack : findOres("dirt")) {    //泥土
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果块不是排除块
                BlockLists.tryAddSoil(block);    //尝试增加土壤
            }
        }
        for (final ItemStack stack : findOres("grass")) {    //草
            final Block block = Block.func_149634_a(stack.func_77973_b());    //块
            if (!EntityHelper.isExcluded(block)) {    //如果没排除块
                BlockLists.tryAddSoil(block);    //加土壤
            }
        }
        BlockLists.tryAddSoil(Blocks.field_150346_d);    //加土壤
        BlockLists.tryAddSoil(Blocks.field_150349_c);    //加土壤
        BlockLists.tryAddSoil(Blocks.field_185774_da);    //加土壤
        BlockLists.tryAddSoil(Blocks.field_150458_ak);    //加土壤
        for (final IBlockState state : GameData.getBlockStateIDMap()) {    //所有方块状态
            if (state == null) {    //如果状态为空
                continue;    //继续
            }
            final Block block = state.func_177230_c();    //块
            if (!(block instanceof BlockDirt) && !(block instanceof BlockGrass) && !(block instanceof BlockGrassPath)) {
                continue;    //继续
            }
            BlockLists.tryAddSoil(block);    //尝试增加土地
        }
    }
    
    public static boolean areStacksEqual(final ItemStack stackA, final ItemStack stackB) {
        // NBT is ignored, so two stacks that differ only in tags compare equal.
        return areStacksEqual(stackA, stackB, false);    //不检测NBT
    }
    
    public static boolean areStacksEqual(final ItemStack stackA, final ItemStack stackB, final boolean checkNBT) {    //堆叠A , 堆叠B , 检测nbt
        if (checkNBT) {    //如果检测nbt
            final NBTTagCompound tagA = stackA.func_77978_p();    //NBT标签A
            final NBTTagCompound tagB = stackB.func_77978_p();    //NBT标签B
            // Together with the next check, this makes NBT comparison symmetric. Both tags null
            // passes, and exactly one null fails.
            if (tagA != null && !tagA.equals(tagB)) {    //如果标签A不等于标签B
                return false;    //返回 假
            }
            if (tagB != null && !tagB.equals(tagA)) {    //如果标签B不等于标签A
                return false;    //返回 假
            }
        }
        // The subtype test is one-sided. If A has subtypes B must too, but if A has none B's flag
        // is not checked. Metadata and damage are both compared. Stack size is never compared, so
        // 1 and 64 of the same item are equal.
        return (!stackA.func_77981_g() || stackB.func_77981_g()) && stackA.func_77960_j() == stackB.func_77960_j() && stackA.func_77973_b() == stackB.func_77973_b() && stackA.func_77952_i() == stackB.func_77952_i();    //子类型、元数据、物品和损伤值都一致
    }
    
    public static void addRecipe(final IRecipe recipe) {    //食谱
        recipes.add(recipe);    //食谱 加入食谱
        // The output count is read once, when the recipe is added, and stored at the same index as
        // the recipe.
        metaValues.add(EntityHelper.getRecipeOutput(recipe).func_190916_E());    //记录产物数量
    }
}
