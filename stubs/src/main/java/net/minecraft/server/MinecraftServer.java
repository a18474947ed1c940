// Stand-in for the game: the integrated server. It owns its worlds (an overworld over the
// registered biomes, its data kept in the world folder's data folder) and its player list, and
// each tick() ticks every world and counts the tick. A test makes a server with
// new MinecraftServer(folder), takes func_241755_D_() as the overworld and joins a player with
// func_184103_al().func_72377_c(player); func_71263_m stops it.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.resources.DataPackRegistries;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final DataPackRegistries dataPackRegistries = new DataPackRegistries(new RecipeManager());
    private int tickCounter;

    /** A server on a new world in a new temporary folder, as new MinecraftServer(folder). */
    public MinecraftServer() {
        this(0L, newFolder());
    }

    /** A server on the world in the folder, whose overworld (seed 0) lays out all biomes registered so far. */
    public MinecraftServer(File folder) {
        this(0L, folder);
    }

    public MinecraftServer(long seed, File folder) {
        dataPackRegistries.updateTags();
        dataPackRegistries.func_240967_e_().func_223389_a(vanillaRecipes());
        BiomeProvider biomes = new BiomeProvider(new ArrayList<>(ForgeRegistries.BIOMES.getValues()));
        WorldInfo info = new WorldInfo(seed);
        ServerWorld overworld = new ServerWorld(this, info, World.field_234918_g_, DimensionType.field_236004_h_, biomes, new File(folder, "data"));
        worlds.put(World.field_234918_g_, overworld);
        // The spawn is on the ground at x 0, z 0.
        BlockPos.Mutable p = new BlockPos.Mutable(0, 255, 0);
        while (p.func_177956_o() > 0 && overworld.func_175623_d(p)) p.func_181079_c(0, p.func_177956_o() - 1, 0);
        info.setSpawn(new BlockPos(0, p.func_177956_o() + 1, 0));
    }

    private static File newFolder() {
        try {
            return Files.createTempDirectory("world").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A few recipes of the game's own data pack: bread and hay from wheat, cooked beef, lapis from its ore. */
    private static List<IRecipe<?>> vanillaRecipes() {
        List<IRecipe<?>> recipes = new ArrayList<>();
        recipes.add(new ShapedRecipe(new ResourceLocation("bread"), "", 3, 1, wheat(3), new ItemStack(Items.field_151025_P)));
        recipes.add(new ShapedRecipe(new ResourceLocation("hay_block"), "", 3, 3, wheat(9), new ItemStack(Blocks.field_150407_cf)));
        recipes.add(new FurnaceRecipe(new ResourceLocation("cooked_beef"), "", Ingredient.func_193369_a(new ItemStack(Items.field_151082_bd)), new ItemStack(Items.field_151083_be), 0.35F, 200));
        recipes.add(new FurnaceRecipe(new ResourceLocation("lapis_lazuli_from_smelting"), "", Ingredient.func_193369_a(new ItemStack(Items.field_221652_an)), new ItemStack(Items.field_196128_bn), 0.2F, 200));
        return recipes;
    }

    // One wheat ingredient per slot, as the game reads each slot of a recipe on its own.
    private static NonNullList<Ingredient> wheat(int slots) {
        NonNullList<Ingredient> list = NonNullList.func_191196_a();
        for (int i = 0; i < slots; i++) list.add(Ingredient.func_193369_a(new ItemStack(Items.field_151015_O)));
        return list;
    }

    /** The recipes and tags the server loaded from its data packs. */
    public DataPackRegistries getDataPackRegistries() {
        return dataPackRegistries;
    }

    public RecipeManager func_199529_aN() {
        return dataPackRegistries.func_240967_e_();
    }

    public void tick() {
        tickCounter++;
        for (ServerWorld world : worlds.values()) world.func_72835_b(() -> true);
    }

    /** Runs a task on the server's thread: with no thread of its own here, it runs at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Stops the server: with no run loop here, the stopping event is posted at once. */
    public void func_71263_m(boolean waitForServer) {
        // waitForServer is ignored here; the game, given true, also waits for its server thread to
        // end.
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent(this));
    }

    public int func_71259_af() {
        return tickCounter;
    }

    public ServerWorld func_241755_D_() {
        return worlds.get(World.field_234918_g_);
    }

    public ServerWorld func_71218_a(RegistryKey<World> key) {
        return worlds.get(key);
    }

    public Iterable<ServerWorld> func_212370_w() {
        return worlds.values();
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    /** How far from spawn only operators may build. */
    public int func_82357_ak() {
        return 16;
    }
}
