// Stand-in for the game: a trapdoor (1.16 name).
package net.minecraft.block;

public class TrapDoorBlock extends BlockTrapDoor {
    public TrapDoorBlock(Properties properties) {
        super(properties);
    }
}
