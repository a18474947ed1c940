// Stand-in for the game: a compound tag of named values (the 1.12 name; CompoundNBT is the 1.16 one).
// Compounds handed out are always CompoundNBT, so code of either generation can take them; a plain
// NBTTagCompound stored anywhere is wrapped in a CompoundNBT that shares its entries.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    // The entries; the name is the game's, since code reaches the map by reflection.
    protected Map<String, NBTBase> field_74784_a;

    public NBTTagCompound() {
        // Entries keep insertion order here; the game's compound uses a HashMap, so its key order
        // is not kept.
        this(new LinkedHashMap<>());
    }

    NBTTagCompound(Map<String, NBTBase> entries) {
        this.field_74784_a = entries;
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    // Each entry as its type id, name and value; a type id of 0 ends the compound.
    @Override
    public void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    static CompoundNBT read(DataInput in) throws IOException {
        CompoundNBT tag = new CompoundNBT();
        // No nesting depth or size limit applies while reading here; the game's reader throws past
        // 512 levels.
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            tag.func_218657_a(key, NBTBase.read(type, in));
        }
        return tag;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            copy.field_74784_a.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    public NBTBase func_218657_a(String key, NBTBase value) {
        if (value instanceof NBTTagCompound) {
            value = CompoundNBT.of((NBTTagCompound) value);
        }
        return field_74784_a.put(key, value);
    }

    public NBTBase func_74781_a(String key) {
        return field_74784_a.get(key);
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    public NBTBase func_82580_o(String key) {
        return field_74784_a.remove(key);
    }

    public boolean func_82582_d() {
        return field_74784_a.isEmpty();
    }

    public java.util.Set<String> func_150296_c() {
        return field_74784_a.keySet();
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, IntNBT.func_229692_a_(value));
    }

    public int func_74762_e(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof NumberNBT ? ((NumberNBT) v).func_150287_d() : 0;
    }

    public void func_74778_a(String key, String value) {
        field_74784_a.put(key, StringNBT.func_229705_a_(value));
    }

    public String func_74779_i(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof StringNBT ? ((StringNBT) v).func_150285_a_() : "";
    }

    // Missing or of another type: a new empty compound that is not stored.
    public CompoundNBT func_74775_l(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof NBTTagCompound ? CompoundNBT.of((NBTTagCompound) v) : new CompoundNBT();
    }

    // Missing, or not a list of the given element type: a new empty list that is not stored.
    public ListNBT func_150295_c(String key, int type) {
        NBTBase v = field_74784_a.get(key);
        if (v instanceof ListNBT) {
            ListNBT list = (ListNBT) v;
            if (list.isEmpty() || list.func_230528_d__() == type) {
                return list;
            }
        }
        return new ListNBT();
    }

    public void func_74774_a(String key, byte value) {
        field_74784_a.put(key, ByteNBT.func_229671_a_(value));
    }

    public byte func_74771_c(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof NumberNBT ? ((NumberNBT) v).value().byteValue() : 0;
    }

    public void func_74777_a(String key, short value) {
        field_74784_a.put(key, ShortNBT.func_229701_a_(value));
    }

    public short func_74765_d(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof NumberNBT ? ((NumberNBT) v).value().shortValue() : 0;
    }

    public void func_74776_a(String key, float value) {
        field_74784_a.put(key, FloatNBT.func_229689_a_(value));
    }

    public float func_74760_g(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof NumberNBT ? ((NumberNBT) v).value().floatValue() : 0.0F;
    }

    public void func_74780_a(String key, double value) {
        field_74784_a.put(key, DoubleNBT.func_229684_a_(value));
    }

    public double func_74769_h(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof NumberNBT ? ((NumberNBT) v).value().doubleValue() : 0.0D;
    }

    // Booleans are byte tags 1 and 0.
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    // A UUID is an int array of four: the high and low longs, each high half first.
    public void func_186854_a(String key, java.util.UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        field_74784_a.put(key, new IntArrayNBT(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    public java.util.UUID func_186857_a(String key) {
        int[] a = ((IntArrayNBT) field_74784_a.get(key)).func_150302_c();
        return new java.util.UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public boolean func_186855_b(String key) {
        NBTBase v = field_74784_a.get(key);
        return v instanceof IntArrayNBT && ((IntArrayNBT) v).func_150302_c().length == 4;
    }

    // Type 99 matches any number tag.
    public boolean func_150297_b(String key, int type) {
        NBTBase v = field_74784_a.get(key);
        if (v == null) {
            return false;
        }
        return v.func_74732_a() == type || type == 99 && v instanceof NumberNBT;
    }

    // Copies the other's entries in; compounds present in both are merged, not replaced.
    public CompoundNBT func_197643_a(NBTTagCompound other) {
        for (Map.Entry<String, NBTBase> e : other.field_74784_a.entrySet()) {
            NBTBase mine = field_74784_a.get(e.getKey());
            if (e.getValue() instanceof NBTTagCompound && mine instanceof NBTTagCompound) {
                ((NBTTagCompound) mine).func_197643_a((NBTTagCompound) e.getValue());
            } else {
                func_218657_a(e.getKey(), e.getValue().func_74737_b());
            }
        }
        return CompoundNBT.of(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && field_74784_a.equals(((NBTTagCompound) o).field_74784_a);
    }

    @Override
    public int hashCode() {
        return field_74784_a.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : field_74784_a.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Numbers print bare here; the game's SNBT adds type suffixes such as 1b or 2.0d and
            // quotes keys when needed.
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
