// Stand-in for the game: dirt, with its 1.12 variants.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IStringSerializable;

public class BlockDirt extends Block {
    public static final PropertyEnum<DirtType> field_176386_a = PropertyEnum.func_177709_a("variant", DirtType.class);

    public BlockDirt(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176386_a);
    }

    public enum DirtType implements IStringSerializable {
        DIRT, COARSE_DIRT, PODZOL;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }
}
