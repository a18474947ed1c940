// Stand-in for the game: reads and writes the enchantments of a stack (its "Enchantments" tag list,
// or "StoredEnchantments" for an enchanted book).
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    private static String listKey(ItemStack stack) {
        return stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "Enchantments";
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b() || stack.func_77978_p() == null) {
            return 0;
        }
        ResourceLocation id = enchantment.getRegistryName();
        ListNBT list = stack.func_77978_p().func_150295_c("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.func_150305_b(i);
            // Ids are compared as text, so an entry without a namespace never matches here, unlike
            // the game, which parses the id first.
            if (id != null && id.toString().equals(entry.func_74779_i("id"))) {
                return entry.func_74762_e("lvl");
            }
        }
        return 0;
    }

    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.func_77978_p() == null) {
            return map;
        }
        ListNBT list = stack.func_77978_p().func_150295_c(listKey(stack), 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT entry = list.func_150305_b(i);
            // An id that is not a valid resource location throws here, unlike the game, which
            // skips that entry.
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.func_74779_i("id")));
            if (enchantment != null) {
                map.put(enchantment, entry.func_74762_e("lvl"));
            }
        }
        return map;
    }

    // Replaces the stack's enchantments with the given ones (levels of 0 or less are left out).
    public static void func_82782_a(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListNBT list = new ListNBT();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            if (e.getKey() != null && e.getValue() > 0) {
                CompoundNBT entry = new CompoundNBT();
                entry.func_74778_a("id", String.valueOf(e.getKey().getRegistryName()));
                entry.func_74768_a("lvl", e.getValue());
                list.add(entry);
            }
        }
        String key = listKey(stack);
        if (list.isEmpty()) {
            if (stack.func_77978_p() != null) {
                stack.func_77978_p().func_82580_o(key);
            }
        } else {
            stack.func_196082_o().func_218657_a(key, list);
        }
    }
}
