// Stand-in for the game: a smelting recipe: one ingredient in slot 0 gives the result.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class FurnaceRecipe extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe<?>> implements net.minecraft.item.crafting.IRecipe<net.minecraft.inventory.IInventory> {
    protected final String field_222139_c;
    protected final Ingredient field_222140_d;
    protected final ItemStack field_222141_e;
    protected final float field_222142_f;
    protected final int field_222143_g;

    public FurnaceRecipe(ResourceLocation id, String group, Ingredient ingredient, ItemStack result, float experience, int cookTime) {
        // A null id leaves the recipe unnamed here, whereas the game's recipe keeps its id, and
        // 1.16 recipes are no registry entries.
        if (id != null) {
            setRegistryName(id);
        }
        this.field_222139_c = group;
        this.field_222140_d = ingredient;
        this.field_222141_e = result;
        this.field_222142_f = experience;
        this.field_222143_g = cookTime;
    }

    @Override
    public boolean func_77569_a(IInventory inv, World world) {
        return field_222140_d.test(inv.func_70301_a(0));
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        return field_222141_e.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b() {
        return field_222141_e;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> list = NonNullList.func_191196_a();
        list.add(field_222140_d);
        return list;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222150_b;
    }
}
