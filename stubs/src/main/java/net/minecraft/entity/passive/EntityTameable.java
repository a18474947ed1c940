// Stand-in for the game: a tameable animal (1.12 name; TameableEntity extends it): tamed flag,
// sitting flag and the owner's UUID, all kept in the synchronised data and saved.
package net.minecraft.entity.passive;

import java.util.Optional;
import java.util.UUID;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public abstract class EntityTameable extends AnimalEntity implements IEntityOwnable {
    private static final DataParameter<Byte> field_184755_bv = EntityDataManager.func_187226_a(EntityTameable.class, DataSerializers.field_187191_a);
    private static final DataParameter<Optional<UUID>> field_184756_bw = EntityDataManager.func_187226_a(EntityTameable.class, DataSerializers.field_187203_m);
    // Bits of field_184755_bv.
    private static final int SITTING = 1, IS_TAMED = 4;

    protected EntityTameable(EntityType<? extends EntityTameable> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(field_184755_bv, (byte) 0);
        field_70180_af.func_187214_a(field_184756_bw, Optional.empty());
    }

    private boolean flag(int bit) {
        return (field_70180_af.func_187225_a(field_184755_bv) & bit) != 0;
    }

    private void setFlag(int bit, boolean value) {
        byte b = field_70180_af.func_187225_a(field_184755_bv);
        field_70180_af.func_187227_b(field_184755_bv, (byte) (value ? b | bit : b & ~bit));
    }

    public boolean func_70909_n() {
        return flag(IS_TAMED);
    }

    public void func_70903_f(boolean tamed) {
        setFlag(IS_TAMED, tamed);
    }

    public boolean func_233684_eK_() {
        return flag(SITTING);
    }

    public void func_233686_v_(boolean sitting) {
        setFlag(SITTING, sitting);
    }

    @Override
    public UUID func_184753_b() {
        return field_70180_af.func_187225_a(field_184756_bw).orElse(null);
    }

    public void func_184754_b(UUID owner) {
        field_70180_af.func_187227_b(field_184756_bw, Optional.ofNullable(owner));
    }

    /** The owner if it is a player in this world. */
    @Override
    public LivingEntity func_70902_q() {
        UUID owner = func_184753_b();
        return owner == null || field_70170_p == null ? null : field_70170_p.func_217371_b(owner);
    }

    /** Tamed by the player, who becomes the owner (a server player's tame trigger fires). */
    public void func_193101_c(PlayerEntity player) {
        func_70903_f(true);
        func_184754_b(player.func_110124_au());
        if (player instanceof EntityPlayerMP serverPlayer) {
            CriteriaTriggers.field_193136_w.func_193178_a(serverPlayer, this);
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        UUID owner = func_184753_b();
        if (owner != null) {
            nbt.func_186854_a("Owner", owner);
        }
        nbt.func_74757_a("Sitting", func_233684_eK_());
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        // Only a UUID owner tag is read here, while the game also converts an owner saved as a
        // player name.
        if (nbt.func_186855_b("Owner")) {
            func_184754_b(nbt.func_186857_a("Owner"));
            func_70903_f(true);
        }
        func_233686_v_(nbt.func_74767_n("Sitting"));
    }
}
