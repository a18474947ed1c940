// Stand-in for the game: posted when a loot table is loaded, so listeners can add pools to it.
package net.minecraftforge.event;

import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;

@net.minecraftforge.eventbus.api.Cancelable
public class LootTableLoadEvent extends net.minecraftforge.eventbus.api.Event {
    private final ResourceLocation name;
    private final LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table) {
        this.name = name;
        this.table = table;
    }

    public ResourceLocation getName() {
        return name;
    }

    /**
     * Forge also has setTable; this stub has none.
     */
    public LootTable getTable() {
        return table;
    }
}
