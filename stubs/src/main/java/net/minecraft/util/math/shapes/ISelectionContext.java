// Stand-in for the game: who asks for a block's shape (an entity or nobody).
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
    static ISelectionContext func_216377_a() {
        // A new object on each call; the game returns one shared instance.
        return new ISelectionContext() {
        };
    }
}
