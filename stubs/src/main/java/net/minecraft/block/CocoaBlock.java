// Stand-in for the game: a cocoa pod (1.16 name).
package net.minecraft.block;

public class CocoaBlock extends BlockCocoa {
    public CocoaBlock(Properties properties) {
        super(properties);
    }
}
