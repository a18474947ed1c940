package soltenex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import erx.soltenex.HidingMount;
import erx.soltenex.SleepingMountEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

/**
 * J24: a tamed mount's goal selector runs its goals: it follows its owner across the pen
 * (FollowOwnerGoal), then, hungry and holding a hoe, harvests the ripe wheat by the owner
 * (CropHarvestGoal); a mount opens the door in its way (OpenDoorsGoal). The mount is ticked as
 * the world ticks it.
 */
class J24Test
{
    static final int X = J25Test.X, Z = J25Test.Z + 32;

    @Test
    void followOwnerThenHarvest()
    {
        J25Test.pen(X, Z, Z + 16, true);
        BlockPos wheat = new BlockPos(X + 2, Mounts.Y, Z + 14);
        Boot.world.func_180501_a(wheat.func_177977_b(), Blocks.field_150458_ak.func_176223_P(), 3);
        Boot.world.func_180501_a(wheat, ((BlockCrops) BlockRegistry.WHEAT).func_185528_e(7), 3);
        ServerPlayerEntity owner = Mounts.player("Owner24", X, Z);
        // The mount's goals draw on the shared random: a fixed seed keeps the run the same.
        RandomHolder.rand.setSeed(24);
        HidingMount mount = Mounts.spawn(HidingMount.class, X, Z + 1);
        try
        {
            mount.func_70071_h_();
            Mounts.tame(owner, mount);
            assertTrue(mount.isTamed());
            mount.setItemSlot(EquipmentSlotType.MAINHAND, new ItemStack(BlockCategories.steelHoe));
            mount.primaryStock = 40.0D;
            owner.func_70012_b(X + 0.5, Mounts.Y, Z + 15.5, 0.0F, 0.0F);

            boolean followed = false;
            for (int t = 0; t < 600 && Boot.world.func_180495_p(wheat).func_177230_c() == BlockRegistry.WHEAT; t++)
            {
                mount.func_70071_h_();
                followed |= mount.func_70068_e(owner) <= 9.0D;
            }
            assertTrue(followed);
            assertNotEquals(BlockRegistry.WHEAT, Boot.world.func_180495_p(wheat).func_177230_c());
            assertTrue(Boot.world.field_72996_f.stream().anyMatch(e -> e instanceof ItemEntity && Math.abs(e.field_70165_t - wheat.func_177958_n()) < 4 && Math.abs(e.field_70161_v - wheat.func_177952_p()) < 4));
        }
        finally
        {
            RandomHolder.resetRandom();
            Mounts.remove(mount, owner);
            Boot.world.field_72996_f.stream().filter(e -> e instanceof ItemEntity && Math.abs(e.field_70165_t - X) < 12 && Math.abs(e.field_70161_v - Z - 8) < 20).toList().forEach(Boot.world::func_72847_b);
            J25Test.pen(X, Z, Z + 16, false);
        }
    }

    @Test
    void aMountOpensTheDoorInItsWay()
    {
        // A wall across the pen with an oak door in it and an open trapdoor beside the door; the
        // mount stands at the wall on the line between the two, so it meets both.
        int x = X + 40, z = Z + 8;
        J25Test.pen(x, z - 4, z + 4, true);
        for (int j = z - 4; j <= z + 4; j++)
        {
            J25Test.column(x, j);
        }
        BlockPos door = new BlockPos(x, Mounts.Y, z), trapdoor = door.func_177978_c();
        Boot.world.func_180501_a(door, Blocks.field_180413_ao.func_176223_P(), 2);
        Boot.world.func_180501_a(door.func_177984_a(), Blocks.field_180413_ao.func_176223_P().func_206870_a(DoorBlock.field_176523_O, DoubleBlockHalf.UPPER), 2);
        BlockState open = Blocks.field_196636_cW.func_176223_P().func_206870_a(TrapDoorBlock.field_176283_b, true);
        Boot.world.func_180501_a(trapdoor, open, 2);
        RandomHolder.rand.setSeed(24);
        SleepingMountEntity mount = Mounts.spawn(SleepingMountEntity.class, x - 2, z);
        try
        {
            mount.func_70107_b(x - 0.25, Mounts.Y, z);
            mount.getNavigator().moveTo(x + 3, Mounts.Y, z, 0.6);
            for (int t = 0; t < 40 && Boot.world.func_180495_p(trapdoor) == open; t++)
            {
                mount.func_70071_h_();
            }
            // The trapdoor flips as it always does; the door opens in the same pass.
            assertFalse(Boot.world.func_180495_p(trapdoor).func_177229_b(TrapDoorBlock.field_176283_b));
            assertTrue(Boot.world.func_180495_p(door).func_177229_b(DoorBlock.field_176519_b));
        }
        finally
        {
            RandomHolder.resetRandom();
            Mounts.remove(mount);
            J25Test.pen(x, z - 4, z + 4, false);
        }
    }
}
