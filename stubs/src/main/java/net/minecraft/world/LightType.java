// Stand-in for the game: LightType.
package net.minecraft.world;

public enum LightType {
    ;
}
