// Stand-in for the game: tilled soil (1.16 name).
package net.minecraft.block;

public class FarmlandBlock extends BlockFarmland {
    public FarmlandBlock(Properties properties) {
        super(properties);
    }
}
