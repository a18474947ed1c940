// Stand-in for the game: GenerationStage.
package net.minecraft.world.gen;

public class GenerationStage {
    public enum Decoration {
    }
}
