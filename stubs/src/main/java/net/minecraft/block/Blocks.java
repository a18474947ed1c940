// Stand-in for the game: the vanilla blocks the mod names, each registered in
// ForgeRegistries.BLOCKS as minecraft:<name> when this class is first used.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new BlockAir());
    public static final Block field_201941_jj = register("cave_air", new BlockAir());
    public static final Block field_150348_b = register("stone", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196654_e = register("diorite", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196656_g = register("andesite", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final GrassBlock field_196658_i = register("grass_block", new GrassBlock(of(Material.field_151577_b).func_200944_c().func_200948_a(0.6F, 0.6F).func_200947_a(SoundType.field_185850_c)));
    public static final BlockDirt field_150346_d = register("dirt", new BlockDirt(of(Material.field_151578_c).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185849_b)));
    public static final Block field_196660_k = register("coarse_dirt", new Block(of(Material.field_151578_c).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185849_b)));
    public static final Block field_196661_l = register("podzol", new Block(of(Material.field_151578_c).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185849_b)));
    public static final Block field_150347_e = register("cobblestone", new Block(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196662_n = register("oak_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196664_o = register("spruce_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196666_p = register("birch_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196668_q = register("jungle_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196670_r = register("acacia_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_196672_s = register("dark_oak_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_235344_mC_ = register("crimson_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_235345_mD_ = register("warped_planks", new Block(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final BushBlock field_150345_g = register("sapling", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200944_c().func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150357_h = register("bedrock", new Block(of(Material.field_151576_e).func_200948_a(-1.0F, 3600000.0F).func_200947_a(SoundType.field_185851_d)));
    public static final FlowingFluidBlock field_150355_j = register("water", new FlowingFluidBlock(Fluids.field_204546_a, of(Material.field_151586_h).func_200942_a().func_200948_a(100.0F, 100.0F)));
    public static final FlowingFluidBlock field_150353_l = register("lava", new FlowingFluidBlock(Fluids.field_204547_b, of(Material.field_151587_i).func_200942_a().func_200948_a(100.0F, 100.0F).func_235838_a_(s -> 15)));
    public static final BlockSand field_150354_m = register("sand", new BlockSand(of(Material.field_151595_p).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185855_h)));
    public static final BlockGravel field_150351_n = register("gravel", new BlockGravel(of(Material.field_151595_p).func_200948_a(0.6F, 0.6F).func_200947_a(SoundType.field_185849_b)));
    public static final BlockOldLog field_150364_r = register("log", new BlockOldLog(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_196617_K = register("oak_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_196618_L = register("spruce_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_196619_M = register("birch_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_196620_N = register("jungle_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_196621_O = register("acacia_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_196623_P = register("dark_oak_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_235377_mq_ = register("crimson_stem", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final RotatedPillarBlock field_235368_mh_ = register("warped_stem", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_150369_x = register("lapis_ore", new Block(of(Material.field_151576_e).func_200948_a(3.0F, 3.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150322_A = register("sandstone", new Block(of(Material.field_151576_e).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_180395_cM = register("red_sandstone", new Block(of(Material.field_151576_e).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196553_aF = register("cobweb", new Block(of(Material.field_151569_G).func_200942_a().func_200948_a(4.0F, 4.0F)));
    public static final Block field_150321_G = register("web", new Block(of(Material.field_151569_G).func_200942_a().func_200948_a(4.0F, 4.0F)));
    public static final BushBlock field_150349_c = register("grass", new BushBlock(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196554_aH = register("fern", new BushBlock(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196555_aI = register("dead_bush", new BushBlock(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_150329_H = register("tallgrass", new BushBlock(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150325_L = register("wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196556_aL = register("white_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196557_aM = register("orange_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196558_aN = register("magenta_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196559_aO = register("light_blue_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196560_aP = register("yellow_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196561_aQ = register("lime_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196562_aR = register("pink_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196563_aS = register("gray_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196564_aT = register("light_gray_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196565_aU = register("cyan_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196566_aV = register("purple_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196567_aW = register("blue_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196568_aX = register("brown_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196569_aY = register("green_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196570_aZ = register("red_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_196602_ba = register("black_wool", new Block(of(Material.field_151580_n).func_200948_a(0.8F, 0.8F).func_200947_a(SoundType.field_185854_g)));
    public static final BushBlock field_150327_N = register("yellow_flower", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_150328_O = register("red_flower", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196605_bc = register("dandelion", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196606_bd = register("poppy", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196607_be = register("blue_orchid", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196609_bf = register("allium", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196610_bg = register("azure_bluet", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196612_bh = register("red_tulip", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196613_bi = register("orange_tulip", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196614_bj = register("white_tulip", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196615_bk = register("pink_tulip", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_196616_bl = register("oxeye_daisy", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_222388_bz = register("cornflower", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_222387_by = register("wither_rose", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_222383_bA = register("lily_of_the_valley", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_150338_P = register("brown_mushroom", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BushBlock field_150337_Q = register("red_mushroom", new BushBlock(of(Material.field_151585_k).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockSlab field_150333_U = register("stone_slab", new BlockSlab(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150336_V = register("brick_block", new Block(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196584_bK = register("bricks", new Block(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final SlabBlock field_196571_bA = register("brick_slab", new SlabBlock(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150389_bf = register("brick_stairs", new Block(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150341_Y = register("mossy_cobblestone", new Block(of(Material.field_151576_e).func_200948_a(2.0F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final BlockFire field_150480_ab = register("fire", new BlockFire(of(Material.field_151581_o).func_200942_a().func_235838_a_(s -> 15)));
    public static final Block field_150482_ag = register("diamond_ore", new Block(of(Material.field_151576_e).func_200948_a(3.0F, 3.0F).func_200947_a(SoundType.field_185851_d)));
    public static final BlockChest field_150486_ae = register("chest", new BlockChest(of(Material.field_151575_d).func_200948_a(2.5F, 2.5F).func_200947_a(SoundType.field_185848_a)));
    public static final FarmlandBlock field_150458_ak = register("farmland", new FarmlandBlock(of(Material.field_151578_c).func_200944_c().func_200948_a(0.6F, 0.6F).func_200947_a(SoundType.field_185849_b)));
    public static final LadderBlock field_150468_ap = register("ladder", new LadderBlock(of(Material.field_151594_q).func_200948_a(0.4F, 0.4F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final DoorBlock field_180413_ao = register("oak_door", new DoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final Block field_150450_ax = register("redstone_ore", new Block(of(Material.field_151576_e).func_200948_a(3.0F, 3.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150439_ay = register("lit_redstone_ore", new Block(of(Material.field_151576_e).func_200948_a(3.0F, 3.0F).func_235838_a_(s -> 9)));
    public static final Block field_150431_aC = register("snow_layer", new Block(of(Material.field_151597_y).func_200942_a().func_200948_a(0.1F, 0.1F).func_200947_a(SoundType.field_185856_i)));
    public static final Block field_150433_aE = register("snow", new Block(of(Material.field_151597_y).func_200942_a().func_200948_a(0.1F, 0.1F).func_200947_a(SoundType.field_185856_i)));
    public static final Block field_196604_cC = register("snow_block", new Block(of(Material.field_151596_z).func_200948_a(0.2F, 0.2F).func_200947_a(SoundType.field_185856_i)));
    public static final BlockIce field_150432_aD = register("ice", new BlockIce(of(Material.field_151588_w).func_200941_a(0.98F).func_200948_a(0.5F, 0.5F).func_226896_b_().func_200947_a(SoundType.field_185853_f)));
    public static final Block field_150403_cj = register("packed_ice", new Block(of(Material.field_151598_x).func_200941_a(0.98F).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185853_f)));
    public static final CactusBlock field_150434_aF = register("cactus", new CactusBlock(of(Material.field_151570_A).func_200944_c().func_200948_a(0.4F, 0.4F).func_200947_a(SoundType.field_185854_g)));
    public static final Block field_150435_aG = register("clay", new Block(of(Material.field_151571_B).func_200948_a(0.6F, 0.6F).func_200947_a(SoundType.field_185849_b)));
    public static final SugarCaneBlock field_196608_cF = register("sugar_cane", new SugarCaneBlock(of(Material.field_151585_k).func_200942_a().func_200944_c().func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150423_aK = register("pumpkin", new Block(of(Material.field_151572_C).func_200948_a(1.0F, 1.0F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_150440_ba = register("melon", new Block(of(Material.field_151572_C).func_200948_a(1.0F, 1.0F).func_200947_a(SoundType.field_185848_a)));
    public static final NetherrackBlock field_150424_aL = register("netherrack", new NetherrackBlock(of(Material.field_151576_e).func_200948_a(0.4F, 0.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150425_aM = register("soul_sand", new Block(of(Material.field_151595_p).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185855_h)));
    public static final Block field_150426_aN = register("glowstone", new Block(of(Material.field_151592_s).func_200948_a(0.3F, 0.3F).func_235838_a_(s -> 15).func_200947_a(SoundType.field_185853_f)));
    public static final Block field_150427_aO = register("nether_portal", new Block(of(Material.field_151567_E).func_200942_a().func_200948_a(-1.0F, -1.0F).func_235838_a_(s -> 11)));
    public static final Block field_150384_bq = register("end_portal", new Block(of(Material.field_151567_E).func_200942_a().func_200948_a(-1.0F, 3600000.0F).func_235838_a_(s -> 15)));
    public static final Block field_185775_db = register("end_gateway", new Block(of(Material.field_151567_E).func_200942_a().func_200948_a(-1.0F, 3600000.0F).func_235838_a_(s -> 15)));
    public static final TrapDoorBlock field_150415_aT = register("trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_196636_cW = register("oak_trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_196638_cX = register("spruce_trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_196641_cY = register("birch_trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_196644_cZ = register("jungle_trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_196682_da = register("acacia_trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_196684_db = register("dark_oak_trapdoor", new TrapDoorBlock(of(Material.field_151575_d).func_200948_a(3.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final TrapDoorBlock field_180400_cw = register("iron_trapdoor", new TrapDoorBlock(of(Material.field_151573_f).func_200948_a(5.0F, 5.0F).func_226896_b_().func_200947_a(SoundType.field_185852_e)));
    public static final Block field_150420_aW = register("brown_mushroom_block", new Block(of(Material.field_151575_d).func_200948_a(0.2F, 0.2F).func_200947_a(SoundType.field_185848_a)));
    public static final Block field_150419_aX = register("red_mushroom_block", new Block(of(Material.field_151575_d).func_200948_a(0.2F, 0.2F).func_200947_a(SoundType.field_185848_a)));
    public static final VineBlock field_150395_bd = register("vine", new VineBlock(of(Material.field_151582_l).func_200942_a().func_200944_c().func_200948_a(0.2F, 0.2F).func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150391_bh = register("mycelium", new Block(of(Material.field_151577_b).func_200948_a(0.6F, 0.6F).func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150377_bs = register("end_stone", new Block(of(Material.field_151576_e).func_200948_a(3.0F, 9.0F).func_200947_a(SoundType.field_185851_d)));
    public static final CocoaBlock field_150375_by = register("cocoa", new CocoaBlock(of(Material.field_151585_k).func_200944_c().func_200948_a(0.2F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final BlockSlab field_150376_bx = register("wooden_slab", new BlockSlab(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final SlabBlock field_196622_bq = register("oak_slab", new SlabBlock(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a)));
    public static final BlockDoublePlant field_150398_cm = register("double_plant", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockDoublePlant field_196804_gh = register("tall_grass", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockDoublePlant field_196800_gd = register("sunflower", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockDoublePlant field_196801_ge = register("lilac", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockDoublePlant field_196802_gf = register("rose_bush", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockDoublePlant field_196803_gg = register("peony", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final Block field_150405_ch = register("terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.25F, 4.2F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_150406_ce = register("stained_hardened_clay", new Block(of(Material.field_151576_e).func_200948_a(1.25F, 4.2F).func_200947_a(SoundType.field_185851_d)));
    public static final RotatedPillarBlock field_150407_cf = register("hay_block", new RotatedPillarBlock(of(Material.field_151577_b).func_200948_a(0.5F, 0.5F).func_200947_a(SoundType.field_185850_c)));
    public static final Block field_180397_cI = register("prismarine", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196779_gQ = register("prismarine_bricks", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196781_gR = register("dark_prismarine", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_222460_lx = register("prismarine_wall", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final SlabBlock field_203200_bP = register("prismarine_slab", new SlabBlock(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final SlabBlock field_203201_bQ = register("prismarine_brick_slab", new SlabBlock(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_203210_he = register("prismarine_stairs", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_203211_hf = register("prismarine_brick_stairs", new Block(of(Material.field_151576_e).func_200948_a(1.5F, 6.0F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_180401_cv = register("barrier", new Block(of(Material.field_175972_I).func_200948_a(-1.0F, 3600000.0F).func_226896_b_()));
    public static final FenceBlock field_180407_aO = register("oak_fence", new FenceBlock(of(Material.field_151575_d).func_200948_a(2.0F, 3.0F).func_226896_b_().func_200947_a(SoundType.field_185848_a)));
    public static final GrassPathBlock field_185774_da = register("grass_path", new GrassPathBlock(of(Material.field_151578_c).func_200948_a(0.65F, 0.65F).func_200947_a(SoundType.field_185850_c)));
    public static final Block field_196814_hQ = register("magma_block", new Block(of(Material.field_151576_e).func_200948_a(0.5F, 0.5F).func_235838_a_(s -> 3).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_189877_df = register("magma", new Block(of(Material.field_151576_e).func_200948_a(0.5F, 0.5F).func_235838_a_(s -> 3).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192427_dB = register("white_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192428_dC = register("orange_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192429_dD = register("magenta_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192430_dE = register("light_blue_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192431_dF = register("yellow_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192432_dG = register("lime_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192433_dH = register("pink_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192434_dI = register("gray_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_196876_iu = register("light_gray_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192436_dK = register("cyan_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192437_dL = register("purple_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192438_dM = register("blue_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192439_dN = register("brown_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192440_dO = register("green_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192441_dP = register("red_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final Block field_192442_dQ = register("black_glazed_terracotta", new Block(of(Material.field_151576_e).func_200948_a(1.4F, 1.4F).func_200947_a(SoundType.field_185851_d)));
    public static final BushBlock field_203198_aQ = register("seagrass", new BushBlock(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final BlockDoublePlant field_203199_aR = register("tall_seagrass", new BlockDoublePlant(of(Material.field_151582_l).func_200942_a().func_200947_a(SoundType.field_185850_c)));
    public static final Block field_204913_jW = register("sea_pickle", new Block(of(Material.field_151589_v).func_226896_b_().func_235838_a_(s -> 6).func_200947_a(SoundType.field_185854_g)));

    // Logs an axe has taken the bark off, by their log.
    static final Map<Block, Block> STRIPPED = new HashMap<>();

    static {
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"}) {
            Block log = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", wood + "_log"));
            STRIPPED.put(log, register("stripped_" + wood + "_log", new RotatedPillarBlock(of(Material.field_151575_d).func_200948_a(2.0F, 2.0F).func_200947_a(SoundType.field_185848_a))));
        }
    }

    private static AbstractBlock.Properties of(Material material) {
        return AbstractBlock.Properties.func_200945_a(material);
    }

    private static <T extends Block> T register(String name, T block) {
        block.setRegistryName(new ResourceLocation("minecraft", name));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
