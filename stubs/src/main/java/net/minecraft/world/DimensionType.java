// Stand-in for the game: a dimension (overworld, nether, end) with its id, name and sky.
package net.minecraft.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class DimensionType {
    public static final RegistryKey<DimensionType> field_242710_a = key("overworld");

    public static DimensionType field_236004_h_ = new DimensionType(0, "overworld", true);
    private static final DimensionType THE_NETHER = new DimensionType(-1, "the_nether", false);
    private static final DimensionType THE_END = new DimensionType(1, "the_end", false);

    private final int id;
    private final String name;
    private final boolean hasSkyLight;

    private DimensionType(int id, String name, boolean hasSkyLight) {
        this.id = id;
        this.name = name;
        this.hasSkyLight = hasSkyLight;
    }

    private static RegistryKey<DimensionType> key(String name) {
        return RegistryKey.func_240903_a_(RegistryKey.func_240904_a_(new ResourceLocation("dimension_type")), new ResourceLocation(name));
    }

    public static DimensionType[] values() {
        return new DimensionType[] {field_236004_h_, THE_NETHER, THE_END};
    }

    public int func_186068_a() {
        return id;
    }

    public String func_186065_b() {
        return name;
    }

    public boolean func_218272_d() {
        return hasSkyLight;
    }
}
