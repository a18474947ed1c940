// Stand-in for the game: dyes and bone meal (1.12); bone meal makes a growable block grow.
package net.minecraft.item;

import net.minecraft.block.IGrowable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemDye extends Item {
    public ItemDye(Properties properties) {
        super(properties);
    }

    // Used on a block: bone meal on a block that can grow.
    @Override
    protected ActionResultType useOn(ItemUseContext context) {
        return applyBonemeal(context.func_195996_i(), context.func_195991_k(), context.func_195995_a(), context.func_195999_j(), context.func_221531_n().toEnumHand()) ? ActionResultType.SUCCESS : ActionResultType.PASS;
    }

    // True when the block could grow; on the server it may grow and the stack loses one item.
    public static boolean applyBonemeal(ItemStack stack, World world, BlockPos pos, EntityPlayer player, EnumHand hand) {
        // Unlike Forge's version, no bone meal event fires, so handlers cannot cancel or take
        // over.
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() instanceof IGrowable) {
            IGrowable growable = (IGrowable) state.func_177230_c();
            if (growable.func_176473_a(world, pos, state, world.field_72995_K)) {
                if (!world.field_72995_K) {
                    if (growable.func_180670_a(world, world.field_73012_v, pos, state)) {
                        growable.func_176474_b(world, world.field_73012_v, pos, state);
                    }
                    stack.func_190918_g(1);
                }
                return true;
            }
        }
        return false;
    }
}
