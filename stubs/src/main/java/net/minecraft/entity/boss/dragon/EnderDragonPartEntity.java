// Stand-in for the game: one part of the ender dragon's body; hits go to the dragon.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class EnderDragonPartEntity extends Entity {
    public final EnderDragonEntity field_213852_b;
    public final String field_213853_c;

    public EnderDragonPartEntity(EnderDragonEntity dragon, String name, float width, float height) {
        super(dragon.func_200600_R(), dragon.field_70170_p);
        this.field_213852_b = dragon;
        this.field_213853_c = name;
        this.field_70130_N = width;
        this.field_70131_O = height;
        func_70107_b(dragon.field_70165_t, dragon.field_70163_u, dragon.field_70161_v);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        return !func_180431_b(source) && field_213852_b.func_213403_a(this, source, amount);
    }
}
