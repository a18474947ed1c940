// Stand-in for the game: the bees inside a hive, each kept as its saved entity data.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class BeehiveTileEntity extends TileEntity {
    private final List<CompoundNBT> bees = new ArrayList<>();

    public boolean func_226969_f_() {
        return bees.isEmpty();
    }

    public ListNBT func_226974_m_() {
        ListNBT list = new ListNBT();
        for (CompoundNBT bee : bees) {
            CompoundNBT entry = new CompoundNBT();
            // The game adds TicksInHive and MinOccupationTicks.
            entry.func_218657_a("EntityData", bee.func_74737_b());
            list.add(entry);
        }
        return list;
    }
}
