// Stand-in for the game: leaves (1.12 name); shears take them.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;

/**
 * Nothing here makes leaves decay away from logs, as the game's do.
 */
public class BlockLeaves extends Block implements net.minecraftforge.common.IShearable {
    public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");

    public BlockLeaves(Properties properties) {
        super(properties);
    }

    protected boolean field_185686_c;

    /** 1.12: fancy graphics draw the leaves see-through. */
    public void func_150122_b(boolean fancy) {
        this.field_185686_c = fancy;
    }

    public BlockLeaves() {
        this(Properties.func_200945_a(Material.field_151584_j).func_200943_b(0.2F).func_200944_c().func_200947_a(SoundType.field_185850_c).func_226896_b_());
    }
}
