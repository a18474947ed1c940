/*
 * Hands recipe additions to RecipeRegistry, turning each RecipeType into the RecipeKind it holds.
 * Every overload passes its stacks on in the same order and keeps no recipes itself.
 */
package soltenex;

import net.minecraft.item.ItemStack;

/**
 * The grinder and smelter recipes under the older names; they are kept by RecipeRegistry.
 */
public final class OreRecipeBuilder
{
	public enum RecipeType
	{
		GRIND(RecipeRegistry.RecipeKind.GRIND), SMELT(RecipeRegistry.RecipeKind.SMELT);

		public final RecipeRegistry.RecipeKind kind;

		RecipeType(RecipeRegistry.RecipeKind kind)
		{
			this.kind = kind;
		}
	}

	/**
	 * Only static methods, so no instance is ever made.
	 */
	private OreRecipeBuilder()
	{
	}

	public static void addRecipe(RecipeType type, ItemStack input, ItemStack output)
	{
		RecipeRegistry.addRecipe(type.kind, input, output);
	}

	public static void addRecipe(RecipeType type, ItemStack input, ItemStack input2, ItemStack output, ItemStack byproduct)
	{
		RecipeRegistry.addRecipe(type.kind, input, input2, output, byproduct);
	}

	/**
	 * The group string is passed on as given.
	 */
	public static void addRecipe(RecipeType type, ItemStack input, ItemStack input2, ItemStack output, ItemStack output2,
			ItemStack byproduct, String group)
	{
		RecipeRegistry.addRecipe(type.kind, input, input2, output, output2, byproduct, group);
	}
}
