// Stand-in for the game: the game's own items that the mod names, registered as minecraft:<name>,
// and the block items of the game's blocks (those the game gives an item).
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers the named game items under minecraft names in Forge's item registry while the class
 * loads, then gives every other game block a block item; fields and the static block run in
 * textual order.
 */
public class Items {
    // The game's blocks exist (and are registered) before their items.
    private static final Block AIR_BLOCK = Blocks.field_150350_a;
    /**
     * Most items here are a plain Item with only a stack size or food set, unlike the game, where
     * the arrow, potion, buckets, name tag, enchanted book and seeds have their own item classes
     * and items carry creative tabs.
     */
    public static final Item field_190931_a = register("air", new Item(new Item.Properties()));
    public static final Item field_151007_F = register("string", new Item(new Item.Properties()));
    public static final Item field_151014_N = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item field_151015_O = register("wheat", new Item(new Item.Properties()));
    public static final Item field_151032_g = register("arrow", new Item(new Item.Properties()));
    public static final Item field_151034_e = register("apple", new Item(food(4, 0.3F, false)));
    public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_151044_h = register("coal", new Item(new Item.Properties()));
    public static final Item field_196155_l = register("charcoal", new Item(new Item.Properties()));
    public static final Item field_151045_i = register("diamond", new Item(new Item.Properties()));
    public static final Item field_151057_cb = register("name_tag", new Item(new Item.Properties()));
    public static final Item field_151064_bs = register("magma_cream", new Item(new Item.Properties()));
    public static final Item field_151065_br = register("blaze_powder", new Item(new Item.Properties()));
    public static final Item field_151068_bn = register("potion", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151072_bj = register("blaze_rod", new Item(new Item.Properties()));
    public static final Item field_151076_bf = register("chicken", new Item(food(2, 0.3F, true)));
    public static final Item field_151077_bg = register("cooked_chicken", new Item(food(6, 0.6F, true)));
    public static final Item field_151078_bh = register("rotten_flesh", new Item(food(4, 0.1F, true)));
    public static final Item field_151082_bd = register("beef", new Item(food(3, 0.3F, true)));
    public static final Item field_151083_be = register("cooked_beef", new Item(food(8, 0.8F, true)));
    public static final Item field_151147_al = register("porkchop", new Item(food(3, 0.3F, true)));
    public static final Item field_151157_am = register("cooked_porkchop", new Item(food(8, 0.8F, true)));
    public static final Item field_179561_bm = register("mutton", new Item(food(2, 0.3F, true)));
    public static final Item field_179557_bn = register("cooked_mutton", new Item(food(6, 0.8F, true)));
    public static final Item field_179558_bo = register("rabbit", new Item(food(3, 0.3F, true)));
    public static final Item field_179559_bp = register("cooked_rabbit", new Item(food(5, 0.6F, true)));
    public static final Item field_179560_bq = register("rabbit_stew", new Item(food(10, 0.6F, false).func_200917_a(1)));
    public static final Item field_151100_aR = register("dye", new Item(new Item.Properties()));
    public static final Item field_151102_aT = register("sugar", new Item(new Item.Properties()));
    public static final Item field_151103_aS = register("bone", new Item(new Item.Properties()));
    public static final Item field_151114_aO = register("glowstone_dust", new Item(new Item.Properties()));
    public static final Item field_151116_aA = register("leather", new Item(new Item.Properties()));
    public static final Item field_151118_aC = register("brick", new Item(new Item.Properties()));
    public static final Item field_151119_aD = register("clay_ball", new Item(new Item.Properties()));
    public static final Item field_151123_aH = register("slime_ball", new Item(new Item.Properties()));
    public static final Item field_151128_bU = register("quartz", new Item(new Item.Properties()));
    public static final Item field_151129_at = register("lava_bucket", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151131_as = register("water_bucket", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151134_bR = register("enchanted_book", new Item(new Item.Properties().func_200917_a(1)));
    public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
    public static final Item field_151145_ak = register("flint", new Item(new Item.Properties()));
    public static final Item field_151166_bC = register("emerald", new Item(new Item.Properties()));
    public static final Item field_151168_bH = register("baked_potato", new Item(food(5, 0.6F, false)));
    public static final Item field_151170_bI = register("poisonous_potato", new Item(food(2, 0.3F, false)));
    public static final Item field_151172_bF = register("carrot", new Item(food(3, 0.6F, false)));
    public static final Item field_151174_bG = register("potato", new Item(food(1, 0.3F, false)));
    public static final Item field_185164_cV = register("beetroot", new Item(food(1, 0.6F, false)));
    public static final Item field_179562_cC = register("prismarine_shard", new Item(new Item.Properties()));
    public static final Item field_196106_bc = register("bone_meal", new ItemDye(new Item.Properties()));
    public static final Item field_196108_bd = register("orange_dye", new Item(new Item.Properties()));
    public static final Item field_196110_be = register("magenta_dye", new Item(new Item.Properties()));
    public static final Item field_196116_bh = register("lime_dye", new Item(new Item.Properties()));
    public static final Item field_196118_bi = register("pink_dye", new Item(new Item.Properties()));
    public static final Item field_196122_bk = register("light_gray_dye", new Item(new Item.Properties()));
    public static final Item field_196124_bl = register("cyan_dye", new Item(new Item.Properties()));
    public static final Item field_196128_bn = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item field_196130_bo = register("cocoa_beans", new Item(new Item.Properties()));
    public static final Item field_196136_br = register("ink_sac", new Item(new Item.Properties()));
    public static final Item field_222069_lA = register("white_dye", new Item(new Item.Properties()));
    public static final Item field_222078_li = register("red_dye", new Item(new Item.Properties()));
    public static final Item field_222079_lj = register("green_dye", new Item(new Item.Properties()));
    public static final Item field_222081_ls = register("yellow_dye", new Item(new Item.Properties()));
    public static final Item field_222083_lx = register("blue_dye", new Item(new Item.Properties()));
    public static final Item field_222085_ly = register("brown_dye", new Item(new Item.Properties()));
    public static final Item field_222086_lz = register("black_dye", new Item(new Item.Properties()));
    public static final Item field_226635_pU_ = register("honeycomb", new Item(new Item.Properties()));
    public static final Item field_151025_P = register("bread", new Item(food(5, 0.6F, false)));
    public static final Item field_221652_an = blockItem("lapis_ore");
    public static final Item field_221762_cq = blockItem("redstone_ore");
    public static final Item field_221776_cx = blockItem("clay");
    public static final Item field_222065_kN = blockItem("sugar_cane");
    public static final Item field_226639_pY_ = blockItem("honey_block");
    public static final Item field_234718_bB_ = blockItem("weeping_vines");
    public static final Item field_234719_bC_ = blockItem("twisting_vines");
    // The 1.12 name of the sugar cane item.
    public static final Item field_151120_aE = field_222065_kN;

    // Blocks of the game that have no item of their own (or whose item has another name).
    private static final Set<String> NO_ITEM = new HashSet<>(Arrays.asList("air", "cave_air", "void_air", "water", "lava",
            "fire", "soul_fire", "nether_portal", "end_portal", "end_gateway", "moving_piston", "piston_head", "bubble_column",
            "frosted_ice", "redstone_wire", "tripwire", "cocoa", "carrots", "potatoes", "beetroots", "wheat", "sweet_berry_bush",
            "melon_stem", "pumpkin_stem", "kelp_plant", "tall_seagrass", "bamboo_sapling", "weeping_vines_plant",
            "twisting_vines_plant"));

    static {
        Item.BLOCK_TO_ITEM.put(AIR_BLOCK, field_190931_a);
        // Instead of one declaration per block item as in the game, each remaining minecraft block
        // outside the exclusions that has no item yet gets a plain BlockItem, in registry order.
        List<Block> blocks = new ArrayList<>(ForgeRegistries.BLOCKS.getValues());
        for (Block block : blocks) {
            ResourceLocation name = block.getRegistryName();
            String path = name.func_110623_a();
            if (name.func_110624_b().equals("minecraft") && !Item.BLOCK_TO_ITEM.containsKey(block) && !NO_ITEM.contains(path)
                    && !path.startsWith("potted_") && !path.startsWith("attached_") && !path.contains("wall_")
                    && !ForgeRegistries.ITEMS.containsKey(name)) {
                register(path, new BlockItem(block, new Item.Properties()));
            }
        }
    }

    /**
     * Food made here has no status effects, unlike the game's raw chicken, rotten flesh and
     * poisonous potato, which can cause hunger or poison.
     */
    private static Item.Properties food(int hunger, float saturation, boolean meat) {
        return new Item.Properties().func_221540_a(new Food(hunger, saturation, meat, false, false));
    }

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    // The block item of the game's block of this name, or a plain item where the block does not exist here.
    private static Item blockItem(String name) {
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", name));
        // A block missing from the block registry still yields an item of that name here, a plain
        // one, while the game always has each of these blocks.
        return register(name, block == null ? new Item(new Item.Properties()) : new BlockItem(block, new Item.Properties()));
    }
}
