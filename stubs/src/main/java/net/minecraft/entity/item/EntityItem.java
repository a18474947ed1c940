// Stand-in for the game: an item stack lying in the world (1.12 name; ItemEntity extends it). It
// falls and slides, can be picked up by a player after its pickup delay, and vanishes after 6000
// ticks.
package net.minecraft.entity.item;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityItem.class, DataSerializers.field_187196_f);

    private int age;
    private int pickupDelay;
    private UUID throwerId;
    private String throwerName;

    public EntityItem(EntityType<? extends EntityItem> type, World world) {
        super(type, world);
        field_70177_z = rand.nextFloat() * 360.0F;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        func_70107_b(x, y, z);
        func_92058_a(stack);
        field_70159_w = rand.nextDouble() * 0.2D - 0.1D;
        field_70181_x = 0.2D;
        field_70179_y = rand.nextDouble() * 0.2D - 0.1D;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(ITEM, ItemStack.field_190927_a);
    }

    public ItemStack func_92059_d() {
        return field_70180_af.func_187225_a(ITEM);
    }

    public void func_92058_a(ItemStack stack) {
        field_70180_af.func_187227_b(ITEM, stack);
    }

    public void func_174868_q() {
        pickupDelay = 10;
    }

    public void func_174869_p() {
        pickupDelay = 0;
    }

    public void func_174867_a(int ticks) {
        pickupDelay = ticks;
    }

    public void func_200216_c(UUID thrower) {
        throwerId = thrower;
    }

    /** The thrower's name (1.12). */
    public String func_145800_j() {
        return throwerName;
    }

    public void func_145799_b(String thrower) {
        throwerName = thrower;
    }

    @Override
    public void func_70071_h_() {
        if (func_92059_d().func_190926_b()) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (pickupDelay > 0 && pickupDelay != 32767) {
            pickupDelay--;
        }
        if (!func_189652_ae()) {
            field_70181_x -= 0.04D;
        }
        func_213315_a(MoverType.SELF, new Vector3d(field_70159_w, field_70181_x, field_70179_y));
        // Ground friction here is always 0.6 × 0.98, while the game uses the slipperiness of the
        // block below; in this stub water doesn't lift the item and nearby stacks never merge.
        float friction = field_70122_E ? 0.6F * 0.98F : 0.98F;
        field_70159_w *= friction;
        field_70181_x *= 0.98D;
        field_70179_y *= friction;
        if (field_70122_E) {
            field_70181_x *= -0.5D;
        }
        // In this stub age always counts up and the limit is a fixed 6000, unlike the game, where
        // an age of -32768 never despawns and Forge takes the limit from the stack's lifespan.
        if (++age >= 6000 && field_70170_p != null && !field_70170_p.field_72995_K) {
            func_70106_y();
        }
    }

    /** A player touches the item: once the delay is over it goes into the player's inventory. */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p == null || field_70170_p.field_72995_K || pickupDelay > 0) {
            return;
        }
        ItemStack stack = func_92059_d();
        int count = stack.func_190916_E();
        // No Forge pickup event is posted here, unlike the game.
        if (player.field_71071_by.func_70441_a(stack)) {
            player.func_71001_a(this, count);
        }
        if (stack.func_190926_b()) {
            func_70106_y();
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74777_a("Age", (short) age);
        nbt.func_74777_a("PickupDelay", (short) pickupDelay);
        if (throwerId != null) {
            nbt.func_186854_a("Thrower", throwerId);
        }
        nbt.func_218657_a("Item", func_92059_d().func_77955_b(new CompoundNBT()));
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        age = nbt.func_74765_d("Age");
        pickupDelay = nbt.func_74765_d("PickupDelay");
        if (nbt.func_186855_b("Thrower")) {
            throwerId = nbt.func_186857_a("Thrower");
        }
        func_92058_a(ItemStack.func_199557_a(nbt.func_74775_l("Item")));
        if (func_92059_d().func_190926_b()) {
            func_70106_y();
        }
    }
}
