// Stand-in for the game: a compound tag written to and read from a file (its type id, an empty
// name, then the compound).
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressedStreamTools {
    /** The compound kept in the file, or null when there is no such file. */
    public static CompoundNBT func_74797_a(File file) throws IOException {
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte type = in.readByte();
            in.readUTF();
            NBTBase tag = NBTBase.read(type, in);
            if (!(tag instanceof CompoundNBT)) throw new IOException("Root tag must be a named compound tag");
            return (CompoundNBT) tag;
        }
    }

    public static void func_74795_b(CompoundNBT tag, File file) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeByte(tag.func_74732_a());
            out.writeUTF("");
            tag.func_74734_a(out);
        }
    }
}
