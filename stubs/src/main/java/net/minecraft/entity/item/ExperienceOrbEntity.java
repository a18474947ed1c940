// Stand-in for the game: an orb of experience points; a player touching it (after its pickup
// delay) gets the points. It falls and vanishes after 6000 ticks.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;
    public int field_70532_c;
    public int field_70531_b;

    public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World world) {
        super(type, world);
    }

    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, world);
        func_70107_b(x, y, z);
        field_70177_z = rand.nextFloat() * 360.0F;
        field_70530_e = value;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70532_c > 0) {
            field_70532_c--;
        }
        if (!func_189652_ae()) {
            field_70181_x -= 0.03D;
        }
        // Orbs here never drift toward a player, unlike the game, which steers them to the nearest
        // player within 8 blocks.
        func_213315_a(MoverType.SELF, new Vector3d(field_70159_w, field_70181_x, field_70179_y));
        float friction = field_70122_E ? 0.6F * 0.98F : 0.98F;
        field_70159_w *= friction;
        field_70181_x *= 0.98D;
        field_70179_y *= friction;
        if (++field_70531_b >= 6000) {
            func_70106_y();
        }
    }

    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p != null && !field_70170_p.field_72995_K && field_70532_c == 0 && !field_70128_L) {
            // This stub has no player pickup cooldown, no Mending repair and no Forge pickup
            // event, unlike the game.
            player.func_195068_e(field_70530_e);
            func_70106_y();
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74777_a("Age", (short) field_70531_b);
        nbt.func_74777_a("Value", (short) field_70530_e);
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        field_70531_b = nbt.func_74765_d("Age");
        field_70530_e = nbt.func_74765_d("Value");
    }
}
