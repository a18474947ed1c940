// Stand-in for the game: what a recipe slot accepts: a set of item stacks, matched by item and metadata.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

public class Ingredient implements Predicate<ItemStack> {
    /** Metadata of a pattern stack that accepts every metadata of its item. */
    public static final int WILDCARD = 32767;
    public static final Ingredient field_193370_a = new Ingredient(new IItemList[0]);

    private final IItemList[] field_199807_b;
    // Computed on first use; callers may swap in a longer array by reflection to accept more stacks.
    private ItemStack[] field_193371_b;

    protected Ingredient(IItemList[] lists) {
        this.field_199807_b = lists;
    }

    /** Accepts exactly these stacks' items and metadata. */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        List<IItemList> lists = new ArrayList<>();
        for (ItemStack s : stacks) {
            if (!s.func_190926_b()) {
                lists.add(new SingleItemList(s));
            }
        }
        return lists.isEmpty() ? field_193370_a : new Ingredient(lists.toArray(new IItemList[0]));
    }

    /** Accepts these items with any metadata. */
    public static Ingredient func_199804_a(IItemProvider... items) {
        ItemStack[] stacks = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            stacks[i] = new ItemStack(items[i].func_199767_j(), 1, WILDCARD);
        }
        return func_193369_a(stacks);
    }

    public ItemStack[] func_193365_a() {
        if (field_193371_b == null) {
            List<ItemStack> all = new ArrayList<>();
            for (IItemList list : field_199807_b) {
                all.addAll(list.func_199799_a());
            }
            field_193371_b = all.toArray(new ItemStack[0]);
        }
        return field_193371_b;
    }

    /** An empty ingredient accepts only an empty stack; otherwise one matching stack must have the same item and metadata (or the wildcard). */
    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        ItemStack[] stacks = func_193365_a();
        if (stacks.length == 0) {
            return stack.func_190926_b();
        }
        for (ItemStack s : stacks) {
            if (s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == WILDCARD || s.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }

    public interface IItemList {
        Collection<ItemStack> func_199799_a();
    }

    public static class SingleItemList implements net.minecraft.item.crafting.Ingredient.IItemList {
        private final ItemStack field_199801_a;

        public SingleItemList(ItemStack stack) {
            this.field_199801_a = stack;
        }

        @Override
        public Collection<ItemStack> func_199799_a() {
            return Collections.singleton(field_199801_a);
        }
    }
}
