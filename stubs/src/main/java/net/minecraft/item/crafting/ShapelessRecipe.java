// Stand-in for the game: a shapeless crafting recipe: each ingredient matched by one non-empty slot, in any order.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ShapelessRecipe extends net.minecraftforge.registries.IForgeRegistryEntry.Impl<IRecipe<?>> implements ICraftingRecipe {
    public final String field_194138_c;
    public final ItemStack field_77580_a;
    public final NonNullList<Ingredient> field_77579_b;

    public ShapelessRecipe(ResourceLocation id, String group, ItemStack output, NonNullList<Ingredient> items) {
        if (id != null) {
            setRegistryName(id);
        }
        this.field_194138_c = group;
        this.field_77580_a = output;
        this.field_77579_b = items;
    }

    @Override
    public boolean func_77569_a(IInventory inv, World world) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack s = inv.func_70301_a(i);
            if (!s.func_190926_b()) {
                stacks.add(s);
            }
        }
        return stacks.size() == field_77579_b.size() && assign(stacks, 0, new boolean[stacks.size()]);
    }

    // Tries to give ingredient i and the ones after it each a distinct stack.
    private boolean assign(List<ItemStack> stacks, int i, boolean[] used) {
        if (i == field_77579_b.size()) {
            return true;
        }
        for (int j = 0; j < stacks.size(); j++) {
            if (!used[j] && field_77579_b.get(i).test(stacks.get(j))) {
                used[j] = true;
                if (assign(stacks, i + 1, used)) {
                    return true;
                }
                used[j] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack func_77572_b(IInventory inv) {
        return field_77580_a.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b() {
        return field_77580_a;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c() {
        return field_77579_b;
    }
}
