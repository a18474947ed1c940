// Stand-in for the game: a value of the named binary tag format, with its type id, a deep copy, and
// its own write to a stream and read back by type id.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    /** Writes the value, without its type id or name. */
    public abstract void func_74734_a(DataOutput out) throws IOException;

    /** Reads a value of the given type id as its func_74734_a wrote it. */
    static NBTBase read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return ByteNBT.func_229671_a_(in.readByte());
            case 2: return ShortNBT.func_229701_a_(in.readShort());
            case 3: return IntNBT.func_229692_a_(in.readInt());
            case 5: return FloatNBT.func_229689_a_(in.readFloat());
            case 6: return DoubleNBT.func_229684_a_(in.readDouble());
            case 8: return StringNBT.func_229705_a_(in.readUTF());
            case 9: return ListNBT.read(in);
            case 10: return NBTTagCompound.read(in);
            case 11: return IntArrayNBT.read(in);
            // Long, byte-array and long-array ids throw here; the game reads them.
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
