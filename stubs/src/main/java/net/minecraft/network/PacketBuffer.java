// Stand-in for the game: a growable byte buffer with separate read and write positions, and the
// game's encodings (variable-length ints).
package net.minecraft.network;

import java.util.Arrays;

public class PacketBuffer {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public PacketBuffer writeByte(int value) {
        if (writerIndex == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[writerIndex++] = (byte) value;
        return this;
    }

    /** How many written bytes are still to be read. */
    public int readableBytes() {
        return writerIndex - readerIndex;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("Reading past the " + writerIndex + " bytes written");
        }
        return data[readerIndex++];
    }

    /** Writes an int in 1 to 5 bytes, 7 bits each, low bits first. */
    public PacketBuffer func_150787_b(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int func_150792_a() {
        int value = 0;
        for (int i = 0; ; i++) {
            if (i >= 5) {
                throw new RuntimeException("VarInt too big");
            }
            byte b = readByte();
            value |= (b & 0x7F) << (7 * i);
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }
}
