// Stand-in for the game: the vanilla statistic families and custom statistics.
package net.minecraft.stats;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Stats {
    public static final StatType<Item> field_75929_E = new StatType<>("minecraft:used");
    public static final StatType<EntityType<?>> field_199090_h = new StatType<>("minecraft:killed");
    public static final StatType<ResourceLocation> field_199092_j = new StatType<>("minecraft:custom");
    /**
     * The game registers these custom names with their formatters, such as time for
     * time_since_death; here they are bare names.
     */
    public static final ResourceLocation field_188069_A = new ResourceLocation("minecraft", "deaths");
    public static final ResourceLocation field_188098_h = new ResourceLocation("minecraft", "time_since_death");
    public static final ResourceLocation field_188070_B = new ResourceLocation("minecraft", "mob_kills");
    public static final ResourceLocation field_75932_A = new ResourceLocation("minecraft", "player_kills");
    public static final ResourceLocation field_188111_y = new ResourceLocation("minecraft", "damage_dealt");
    public static final ResourceLocation field_188112_z = new ResourceLocation("minecraft", "damage_taken");
}
