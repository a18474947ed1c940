// Stand-in for the game: holds the loaded loot tables; loading posts Forge's LootTableLoadEvent for each.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootTableManager {
    private Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * Loads every vanilla table (their vanilla pools are not modelled, so each starts empty), posts
     * a LootTableLoadEvent for it so listeners may add pools, then freezes it. A
     * cancelled event leaves the empty table.
     */
    public void reload() {
        Map<ResourceLocation, LootTable> loaded = new HashMap<>();
        for (ResourceLocation name : LootTables.func_215796_a()) {
            LootTableLoadEvent event = new LootTableLoadEvent(name, new LootTable());
            LootTable table = MinecraftForge.EVENT_BUS.post(event) ? LootTable.field_186464_a : event.getTable();
            table.freeze();
            loaded.put(name, table);
        }
        tables = loaded;
    }

    /** The table of that name, or the empty table. */
    public LootTable func_186521_a(ResourceLocation name) {
        return tables.getOrDefault(name, LootTable.field_186464_a);
    }
}
