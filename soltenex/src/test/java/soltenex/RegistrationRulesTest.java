package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** How the mod puts its items into a registry (the path its block items take). */
class RegistrationRulesTest
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @Test
    void aRefusedItemIsRetriedUnderATemporaryNameThenGetsItsNameBack()
    {
        // An array, so the anonymous registry below can count the calls.
        int[] calls = {0};
        // A registry that drops the first entry it is given.
        ForgeRegistry<Item> registry = new ForgeRegistry<Item>(Item.class)
        {
            @Override
            public void register(Item value)
            {
                // The first call is dropped. Every later call goes through.
                if (calls[0]++ > 0) super.register(value);
            }
        };
        ResourceLocation name = new ResourceLocation(SolteNex.MOD_ID, "refused_item");
        Item item = new Item(new Item.Properties()).setRegistryName(name);
        ModItems.registerItem(registry, item);
        // Two calls: the refused one, then the retry. The item ends up in the registry under its
        // own name again.
        assertEquals(2, calls[0]);
        assertTrue(registry.containsValue(item));
        assertEquals(name, item.getRegistryName());
        assertTrue(registry.getEntries().stream().anyMatch(e -> e.getValue() == item && e.getKey().equals(name)));

        // An item of another namespace goes in once, as it is.
        Item other = new Item(new Item.Properties()).setRegistryName(new ResourceLocation("othermod", "thing"));
        ModItems.registerItem(registry, other);
        // The item of another namespace takes a single call, bringing the count to 3.
        assertEquals(3, calls[0]);
        assertSame(other, registry.getValue(new ResourceLocation("othermod", "thing")));
    }
}
