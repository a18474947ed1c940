package soltenex;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.loot.LootTables;
import org.junit.jupiter.api.Test;

/** J11: once the server runs, a loot reload gives the dungeon chest the mod's pools. */
class J11Test
{
    @Test
    void dungeonChestGainsTheModsPools()
    {
        Boot.boot();
        // A data reload loads every vanilla table; the mod adds its pools to the chests it names.
        LootTableManager tables = new LootTableManager();
        tables.reload();
        LootTable dungeon = tables.func_186521_a(LootTables.field_186422_d);
        // The pool is named loot_ followed by the full name of the onion item.
        assertNotNull(dungeon.getPool("loot_" + EntityHelper.getFullName(ModBlocks.getVariantItem(BlockRegistry.ONION, 0))));
        boolean modItem = false;
        // Fixed seeds 0 to 4 keep the rolls repeatable; the loop stops at the first mod item
        // found.
        for (int i = 0; i < 5 && !modItem; i++)
        {
            for (ItemStack stack : dungeon.func_216113_a(new LootContext.Builder(Boot.world).func_216023_a(new Random(i)).build()))
            {
                modItem |= EntityHelper.getDomain(stack.func_77973_b()).equals(SolteNex.MOD_ID);
            }
        }
        assertTrue(modItem);
    }
}
