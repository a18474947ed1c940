// Stand-in for the game: a door (1.12 name).
package net.minecraft.block;

/**
 * No halves or open state, unlike the game's door.
 */
public class BlockDoor extends Block {
    public BlockDoor(Properties properties) {
        super(properties);
    }
}
