// Stand-in for the game: a shulker box (1.16 name).
package net.minecraft.block;

public class ShulkerBoxBlock extends BlockShulkerBox {
    public ShulkerBoxBlock(Properties properties) {
        super(properties);
    }
}
