// Stand-in for the game: using a block item on a block: the block goes into the clicked position
// when that block is replaceable, else into the neighbour on the clicked face.
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos placePos;
    private final boolean replaceClicked;

    public BlockItemUseContext(ItemUseContext context) {
        super(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(),
                new BlockRayTraceResult(context.func_221532_j(), context.func_196000_l(), context.func_195995_a(), false));
        BlockPos clicked = context.func_195995_a();
        this.replaceClicked = replaceable(clicked);
        this.placePos = replaceClicked ? clicked : clicked.func_177972_a(context.func_196000_l());
    }

    /**
     * Material only; the game asks the block state with this context.
     */
    private boolean replaceable(BlockPos pos) {
        return func_195991_k().func_180495_p(pos).func_185904_a().func_76222_j();
    }

    @Override
    public BlockPos func_195995_a() {
        return placePos;
    }

    public boolean func_196011_b() {
        return replaceClicked || replaceable(placePos);
    }
}
