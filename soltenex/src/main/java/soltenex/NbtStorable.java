package soltenex;

import net.minecraft.nbt.CompoundNBT;

/**
 * Something whose contents can be written into a compound and read back, so they survive being
 * carried in an item stack.
 */
public interface NbtStorable
{
	/**
	 * Reads back the values that writeNbt stored in the same compound.
	 */
	void readNbt(CompoundNBT nbt);

	void writeNbt(CompoundNBT nbt);
}
