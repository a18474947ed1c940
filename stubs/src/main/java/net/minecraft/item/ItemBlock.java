// Stand-in for the game: the item of a block (1.12 name); using it places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    protected final Block field_150939_a;

    public ItemBlock(Block block) {
        this(block, new Properties());
    }

    protected ItemBlock(Block block, Properties properties) {
        super(properties);
        this.field_150939_a = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block func_179223_d() {
        return field_150939_a;
    }

    @Override
    protected ActionResultType useOn(ItemUseContext context) {
        return func_195942_a(new BlockItemUseContext(context));
    }

    // Places the block where the context says, with the state the block picks for placement, if it
    // can stay there.
    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b()) {
            return ActionResultType.FAIL;
        }
        BlockState state = field_150939_a.func_196258_a(context);
        if (state == null) {
            return ActionResultType.FAIL;
        }
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        // A block that could not stay there (a plant off its soil) is not placed.
        if (!field_150939_a.func_196260_a(state, world, pos)) {
            return ActionResultType.FAIL;
        }
        if (!world.func_180501_a(pos, state, 11)) {
            return ActionResultType.FAIL;
        }
        PlayerEntity player = context.func_195999_j();
        ItemStack stack = context.func_195996_i();
        // Unlike the game, no place sound plays and the stack's block entity data is not applied.
        field_150939_a.func_180633_a(world, pos, world.func_180495_p(pos), player, stack);
        if (player == null || !player.field_71075_bZ.field_75098_d) {
            stack.func_190918_g(1);
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }
}
