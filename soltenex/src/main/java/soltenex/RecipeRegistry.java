package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;

/**
 * The recipes the mod works with: the game's loaded recipes (all of them by type, the smelting and
 * the crafting ones by id) and the mod's own grinder and smelter recipes.
 */
public final class RecipeRegistry
{
	/** What a grinder or smelter recipe is made for. */
	public enum RecipeKind
	{
		GRIND, SMELT
	}

	/**
	 * One grinder or smelter recipe: the input and an optional second input, the output, an
	 * optional second output and a byproduct, and a group name (empty for none).
	 */
	public static final class Recipe
	{
		public final RecipeKind kind;
		public final ItemStack input;
		public final ItemStack input2;
		public final ItemStack output;
		public final ItemStack output2;
		public final ItemStack byproduct;
		public final String group;

		/**
		 * Stores what it is given as is. Only addRecipe copies the stacks.
		 */
		public Recipe(RecipeKind kind, ItemStack input, ItemStack input2, ItemStack output, ItemStack output2,
				ItemStack byproduct, String group)
		{
			this.kind = kind;
			this.input = input;
			this.input2 = input2;
			this.output = output;
			this.output2 = output2;
			this.byproduct = byproduct;
			this.group = group;
		}
	}

	/** The recipe manager of the loaded data, set when the recipes are (re)loaded. */
	public static RecipeManager recipeManager;

	/** Every loaded recipe, by type and id; null until built from the recipe manager. */
	public static Map<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> ALL_RECIPES;

	/** The smelting recipes of ALL_RECIPES, by id. */
	public static Map<ResourceLocation, IRecipe<?>> smeltingRecipes;

	/** The crafting recipes of ALL_RECIPES, by id. */
	public static Map<ResourceLocation, IRecipe<?>> recipeMap;

	/** The grinder and smelter recipes, in the order they were added. */
	public static final List<Recipe> recipes = new ArrayList<>();

	/**
	 * The class holds only static state and has no instances.
	 */
	private RecipeRegistry()
	{
	}

	/**
	 * Takes the recipe manager of freshly loaded data; the maps and lists built from the previous
	 * one are dropped and rebuilt from this one.
	 */
	public static void initSounds(RecipeManager manager)
	{
		// The order matters. ALL_RECIPES must be rebuilt before the two maps are read from it.
		// Grinder and smelter recipes and block entries start over empty.
		recipeManager = manager;
		smeltingRecipes = null;
		recipes.clear();
		ModBlocks.blockEntries.clear();
		initRecipes();
		recipeMap = ALL_RECIPES.get(IRecipeType.field_222149_a);
		// A type absent from ALL_RECIPES leaves its map null.
		smeltingRecipes = ALL_RECIPES.get(IRecipeType.field_222150_b);
	}

	/** Builds ALL_RECIPES from the recipe manager. */
	public static void initRecipes()
	{
		// Replaces the previous map wholesale rather than merging into it.
		ALL_RECIPES = EntityHelper.buildAllRecipes();
	}

	public static void addRecipe(RecipeKind kind, ItemStack input, ItemStack output)
	{
		// Unused slots get ItemStack.field_190927_a, and the group is the empty string.
		addRecipe(kind, input, ItemStack.field_190927_a, output, ItemStack.field_190927_a, ItemStack.field_190927_a, "");
	}

	public static void addRecipe(RecipeKind kind, ItemStack input, ItemStack input2, ItemStack output, ItemStack byproduct)
	{
		addRecipe(kind, input, input2, output, ItemStack.field_190927_a, byproduct, "");
	}

	/**
	 * Copies of the stacks are kept, so the callers' stacks (often shared between several recipes)
	 * can change afterwards.
	 */
	public static void addRecipe(RecipeKind kind, ItemStack input, ItemStack input2, ItemStack output, ItemStack output2,
			ItemStack byproduct, String group)
	{
		// No duplicate check is made, so adding the same recipe twice keeps both. Every stack must
		// be non-null, or the copy call throws NullPointerException.
		recipes.add(new Recipe(kind, input.func_77946_l(), input2.func_77946_l(), output.func_77946_l(),
				output2.func_77946_l(), byproduct.func_77946_l(), group));
	}
}
