// Stand-in for the game: a list tag whose elements share one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends NBTBase {
    private final List<NBTBase> elements = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return 9;
    }

    // The element type id, the count, then the elements.
    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(func_230528_d__());
        out.writeInt(elements.size());
        for (NBTBase e : elements) e.func_74734_a(out);
    }

    static ListNBT read(DataInput in) throws IOException {
        ListNBT list = new ListNBT();
        byte type = in.readByte();
        for (int i = in.readInt(); i > 0; i--) list.add(NBTBase.read(type, in));
        return list;
    }

    // The element type id, 0 while empty.
    public int func_230528_d__() {
        return elements.isEmpty() ? 0 : elements.get(0).func_74732_a();
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (NBTBase e : elements) {
            copy.elements.add(e.func_74737_b());
        }
        return copy;
    }

    public boolean add(NBTBase value) {
        // In this stub a tag of another type is left out and gives false, while the game's list
        // throws UnsupportedOperationException.
        if (!elements.isEmpty() && value.func_74732_a() != func_230528_d__()) {
            return false;
        }
        elements.add(value instanceof NBTTagCompound ? CompoundNBT.of((NBTTagCompound) value) : value);
        return true;
    }

    public NBTBase get(int i) {
        return elements.get(i);
    }

    public int size() {
        return elements.size();
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public CompoundNBT func_150305_b(int i) {
        NBTBase v = i >= 0 && i < elements.size() ? elements.get(i) : null;
        return v instanceof CompoundNBT ? (CompoundNBT) v : new CompoundNBT();
    }

    public float func_150308_e(int i) {
        NBTBase v = i >= 0 && i < elements.size() ? elements.get(i) : null;
        // Any number tag is converted here, while the game's list gives 0 unless the element is a
        // float tag.
        return v instanceof NumberNBT ? ((NumberNBT) v).value().floatValue() : 0.0F;
    }

    public double func_150309_d(int i) {
        NBTBase v = i >= 0 && i < elements.size() ? elements.get(i) : null;
        // Any number tag is converted here, while the game's list gives 0 unless the element is a
        // double tag.
        return v instanceof NumberNBT ? ((NumberNBT) v).func_150286_g() : 0.0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListNBT && elements.equals(((ListNBT) o).elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
