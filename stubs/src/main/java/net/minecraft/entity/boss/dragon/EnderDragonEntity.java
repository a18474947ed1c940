// Stand-in for the game: the ender dragon; it is hit through its parts, and a hit on any part but
// the head does a quarter of the damage (plus up to 1).
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EnderDragonEntity extends MobEntity implements IMob {
    private final EnderDragonPartEntity head;
    private final EnderDragonPartEntity[] parts;

    public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world) {
        super(type, world);
        func_110148_a(Attributes.field_233818_a_).func_111128_a(200.0D);
        func_70606_j(func_110138_aP());
        head = new EnderDragonPartEntity(this, "head", 1.0F, 1.0F);
        parts = new EnderDragonPartEntity[] {head, new EnderDragonPartEntity(this, "neck", 3.0F, 3.0F),
                new EnderDragonPartEntity(this, "body", 5.0F, 3.0F), new EnderDragonPartEntity(this, "tail", 2.0F, 2.0F),
                new EnderDragonPartEntity(this, "tail", 2.0F, 2.0F), new EnderDragonPartEntity(this, "tail", 2.0F, 2.0F),
                new EnderDragonPartEntity(this, "wing", 4.0F, 2.0F), new EnderDragonPartEntity(this, "wing", 4.0F, 2.0F)};
    }

    public EnderDragonPartEntity[] func_213404_dT() {
        return parts;
    }

    public boolean func_213403_a(EnderDragonPartEntity part, DamageSource source, float damage) {
        if (part != head) {
            damage = damage / 4.0F + Math.min(damage, 1.0F);
        }
        return damage >= 0.01F && super.func_70097_a(source, damage);
    }

    /** A hit on the dragon itself counts as a hit on its body. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The game ignores direct hits on the dragon except thorns, which it passes to the body.
        return func_213403_a(parts[2], source, amount);
    }
}
