// Stand-in for the game: a server player's use of the world: breaking blocks as that player.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
    public ServerWorld field_73092_a;
    public ServerPlayerEntity field_73090_b;

    public PlayerInteractionManager(ServerWorld world) {
        this.field_73092_a = world;
    }

    /**
     * The player breaks the block at pos: BlockEvent.BreakEvent is posted (cancelling keeps the
     * block), the block is removed, and it drops its loot when the player can harvest it.
     */
    public boolean func_180237_b(BlockPos pos) {
        // Unlike the game, the held tool takes no wear, no experience drops and the player's game
        // mode is not checked.
        BlockState state = field_73092_a.func_180495_p(pos);
        if (state.func_177230_c() == net.minecraft.block.Blocks.field_150350_a) return false;
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(field_73092_a, pos, state, field_73090_b);
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) return false;
        TileEntity tile = field_73092_a.func_175625_s(pos);
        Block block = state.func_177230_c();
        ItemStack held = field_73090_b.func_184614_ca();
        boolean canHarvest = block.canHarvestBlock(state, field_73092_a, pos, field_73090_b);
        boolean removed = block.removedByPlayer(state, field_73092_a, pos, field_73090_b, canHarvest, field_73092_a.func_204610_c(pos));
        if (removed) block.func_176206_d(field_73092_a, pos, state);
        if (removed && canHarvest) block.func_180657_a(field_73092_a, field_73090_b, pos, state, tile, held.func_77946_l());
        return removed;
    }
}
