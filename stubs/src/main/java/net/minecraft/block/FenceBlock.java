// Stand-in for the game: a fence (1.16 name): its sides are the 1.12 sides under their 1.16 names.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;

public class FenceBlock extends BlockFence {
    public static final BooleanProperty field_196409_a = BlockFence.field_176526_a;
    public static final BooleanProperty field_196411_b = BlockFence.field_176525_b;
    public static final BooleanProperty field_196413_c = BlockFence.field_176527_M;
    public static final BooleanProperty field_196414_y = BlockFence.field_176528_N;

    public FenceBlock(Properties properties) {
        super(properties);
    }
}
