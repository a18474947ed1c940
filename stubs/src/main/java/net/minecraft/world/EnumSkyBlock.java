// Stand-in for the game: EnumSkyBlock.
package net.minecraft.world;

public enum EnumSkyBlock {
    ;
}
