// Stand-in for the game: something shears can be used on (sheep, leaves, vines). Implementors
// override these to say when shearing works and what it drops; by default it works and drops
// nothing.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IForgeShearable {
    default boolean isShearable(ItemStack item, World world, BlockPos pos) {
        return true;
    }

    /** Shears the thing and returns its drops; player may be null. */
    default List<ItemStack> onSheared(PlayerEntity player, ItemStack item, World world, BlockPos pos, int fortune) {
        return Collections.emptyList();
    }
}
