// Stand-in for the game: the extra data and behaviour of one block in the world (a furnace's
// contents, a chest's items). The world keeps it by position and ticks it when it is tickable.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class TileEntity implements net.minecraftforge.common.capabilities.ICapabilityProvider {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    /** 1.12: a tile entity without a type object. */
    public TileEntity() {
        this(null);
    }

    public TileEntityType<?> func_200662_C() {
        return type;
    }

    public World func_145831_w() {
        return field_145850_b;
    }


    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void func_70296_d() {
        // The game also updates nearby comparators.
        if (field_145850_b != null) field_145850_b.func_175646_b(field_174879_c, this);
    }

    /** Writes the type id and position; subclasses add their own data. */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // A type with no registry id is skipped here; the game throws RuntimeException.
        ResourceLocation id = type == null ? null : ForgeRegistries.TILE_ENTITIES.getKey(type);
        if (id != null) nbt.func_74778_a("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    /** 1.12: the same write. */
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        return func_189515_b(CompoundNBT.of(nbt));
    }

    /** Reads the position; subclasses read their own data. */
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        this.field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
    }
}
