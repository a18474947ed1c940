// Stand-in for the game: the 1.12 name of IForgeShearable. Its calls are answered by the 1.16
// methods, so implementors override those and serve both generations.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IShearable extends IForgeShearable {
    /**
     * Forge 1.12 leaves both methods abstract; here they forward.
     */
    default boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
        return !(world instanceof World) || isShearable(item, (World) world, pos);
    }

    /** A view that is not a world cannot drop anything: it gives no drops. */
    default List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
        return world instanceof World ? onSheared(null, item, (World) world, pos, fortune) : Collections.emptyList();
    }
}
