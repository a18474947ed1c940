// Stand-in for the game: netherrack.
package net.minecraft.block;

/**
 * Not IGrowable here, unlike the game's.
 */
public class NetherrackBlock extends Block {
    public NetherrackBlock(Properties properties) {
        super(properties);
    }
}
