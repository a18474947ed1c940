// Stand-in for the game: the 1.12 fluid names; they are the 1.16 fluids.
package net.minecraftforge.fluids;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidRegistry {
    public static final Fluid WATER = Fluids.field_204546_a;
    public static final Fluid LAVA = Fluids.field_204547_b;
}
