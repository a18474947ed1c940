// Stand-in for the game: planks, with the 1.12 wood types.
package net.minecraft.block;

import net.minecraft.util.IStringSerializable;

public class BlockPlanks extends Block {
    public BlockPlanks(Properties properties) {
        super(properties);
    }

    public enum EnumType implements IStringSerializable {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        @Override
        public String func_176610_l() {
            return name().toLowerCase();
        }
    }
}
