// Stand-in for the game: a crop on farmland (1.16 name).
package net.minecraft.block;

public class CropsBlock extends BlockCrops {
    public CropsBlock(Properties properties) {
        super(properties);
    }
}
