// Stand-in for the game: a slab (1.12 name), in the top or bottom half of its block.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IStringSerializable;

public class BlockSlab extends Block {
    public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);

    public BlockSlab(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_176554_a, EnumBlockHalf.BOTTOM));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176554_a);
    }

    public enum EnumBlockHalf implements IStringSerializable {
        TOP, BOTTOM;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }
}
