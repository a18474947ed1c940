// Stand-in for the game: a tile entity the world ticks every game tick.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
