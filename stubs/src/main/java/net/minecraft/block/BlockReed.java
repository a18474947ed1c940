// Stand-in for the game: sugar cane (1.12 name).
package net.minecraft.block;

public class BlockReed extends Block implements net.minecraftforge.common.IPlantable {
    public BlockReed(Properties properties) {
        super(properties);
    }
}
