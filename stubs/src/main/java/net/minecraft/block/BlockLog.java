// Stand-in for the game: a log with its 1.12 axis (X, Y, Z or bark all round).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IStringSerializable;

public class BlockLog extends RotatedPillarBlock {
    public static final PropertyEnum<EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", EnumAxis.class);

    public BlockLog(Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_177226_a(field_176299_a, EnumAxis.Y));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(field_176299_a);
    }

    public enum EnumAxis implements IStringSerializable {
        X, Y, Z, NONE;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }
}
