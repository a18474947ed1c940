// Stand-in for the game: a cactus (1.12 name).
package net.minecraft.block;

public class BlockCactus extends Block implements net.minecraftforge.common.IPlantable {
    public BlockCactus(Properties properties) {
        super(properties);
    }
}
