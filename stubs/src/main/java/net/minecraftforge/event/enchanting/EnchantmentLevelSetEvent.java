// Stand-in for the game: posted when an enchanting table sets the level of one of its rows for an
// item; listeners may change the level.
package net.minecraftforge.event.enchanting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class EnchantmentLevelSetEvent extends Event {
    private final World world;
    private final BlockPos pos;
    private final int enchantRow;
    private final int power;
    private final ItemStack itemStack;
    private final int originalLevel;
    private int level;

    public EnchantmentLevelSetEvent(World world, BlockPos pos, int enchantRow, int power, ItemStack itemStack, int level) {
        this.world = world;
        this.pos = pos;
        this.enchantRow = enchantRow;
        this.power = power;
        this.itemStack = itemStack;
        this.originalLevel = level;
        this.level = level;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public int getEnchantRow() {
        return enchantRow;
    }

    /** The number of bookshelves around the table. */
    public int getPower() {
        return power;
    }

    public ItemStack getItem() {
        return itemStack;
    }

    public int getOriginalLevel() {
        return originalLevel;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
