// Stand-in for the game: a sheep (no goals of its own); shearing it drops one to three white wool
// and leaves it sheared.
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IForgeShearable;

public class SheepEntity extends AnimalEntity implements IForgeShearable {
    private static final DataParameter<Boolean> SHEARED = EntityDataManager.func_187226_a(SheepEntity.class, DataSerializers.field_187198_h);

    public SheepEntity(EntityType<? extends SheepEntity> type, World world) {
        super(type, world);
        func_110148_a(Attributes.field_233818_a_).func_111128_a(8.0D);
        func_110148_a(Attributes.field_233821_d_).func_111128_a(0.23D);
        func_70606_j(func_110138_aP());
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(SHEARED, false);
    }

    public boolean func_70892_o() {
        return field_70180_af.func_187225_a(SHEARED);
    }

    public void func_70893_e(boolean sheared) {
        field_70180_af.func_187227_b(SHEARED, sheared);
    }

    @Override
    public boolean isShearable(ItemStack item, World world, BlockPos pos) {
        // The game also refuses a baby sheep; this stub doesn't check age.
        return func_70089_S() && !func_70892_o();
    }

    @Override
    public List<ItemStack> onSheared(PlayerEntity player, ItemStack item, World world, BlockPos pos, int fortune) {
        func_70893_e(true);
        List<ItemStack> drops = new ArrayList<>();
        // Drops here are always the same wool block and are made on both sides, while the game
        // drops wool in the sheep's colour, only on the server, and plays a shear sound.
        for (int i = 1 + rand.nextInt(3); i > 0; i--) {
            drops.add(new ItemStack(Blocks.field_196556_aL));
        }
        return drops;
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        super.func_213281_b(nbt);
        nbt.func_74757_a("Sheared", func_70892_o());
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        super.func_70037_a(nbt);
        func_70893_e(nbt.func_74767_n("Sheared"));
    }
}
