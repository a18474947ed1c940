/*
 * Tests EntityHelper against the shared boot world. It covers inserting stacks into inventories
 * with and without a scaled stack cap, merging into a single slot, bone meal on crops and tall
 * plants, finding a safe spot above solid blocks, knockback, the player statistics check, and how
 * ModConfig.enabled switches the mod. Tests that place blocks work at AREA plus their own x offset
 * and clear their blocks in finally. The test that turns the mod off turns it back on in finally.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules of EntityHelper the jobs rest on: insertion, bone meal, safe spots, knockback, and the mod's on state. */
class CoreRulesTest
{
    /**
     * Block tests sit at AREA, AREA + 4 and AREA + 8 on x, so their blocks and drops stay apart.
     */
    private static final int AREA = 3000;

    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    private static ItemStack wheat(int count)
    {
        return new ItemStack(Items.field_151015_O, count);
    }

    @Test
    void insertionTopsUpThenFillsAnEmptySlot()
    {
        InventoryBasic inv = new InventoryBasic("pet", false, 3);
        inv.func_70299_a(0, wheat(60));
        InventoryBasic from = new InventoryBasic("from", false, 1);
        ItemStack item = wheat(10);
        from.func_70299_a(0, item);
        // Slot 0 holds 60 and 10 are offered: 4 top it up to 64, and the remaining 6 go into empty
        // slot 1 as the same stack object. The source slot is emptied.
        assertTrue(EntityHelper.tryInsertItem(from, 0, item, inv, null));
        assertEquals(64, inv.func_70301_a(0).func_190916_E());
        assertSame(item, inv.func_70301_a(1));
        assertEquals(6, item.func_190916_E());
        assertTrue(from.func_70301_a(0).func_190926_b());
        // Without matching, only stacks already there are candidates.
        assertFalse(EntityHelper.tryInsertItem(inv, 0, new ItemStack(Items.field_151014_N, 1), inv, null, false));
        // Slot 2 stays empty: the other item was not put into the free slot.
        assertTrue(inv.func_70301_a(2).func_190926_b());
    }

    @Test
    void scaledCapIsBoundedAndPickupRemovesTheItemEntity()
    {
        ServerWorld world = Boot.world;
        InventoryBasic inv = new InventoryBasic("pet", false, 2);
        inv.func_70299_a(0, wheat(64));
        ItemStack item = wheat(20);
        ItemEntity drop = new ItemEntity(world, AREA, 100, AREA, item);
        // The drop is added to the world so the test can check that taking all of it removes the
        // entity.
        world.func_217376_c(drop);
        // 1.5 times 64 is 96, bounded to 80: 16 more fit, the other 4 go to the empty slot.
        assertTrue(EntityHelper.tryInsertItem(Boot.player, drop, null, 0, item, inv, null, true, 1.5F, 80));
        assertEquals(80, inv.func_70301_a(0).func_190916_E());
        assertEquals(4, inv.func_70301_a(1).func_190916_E());
        // All 20 were taken, 16 into slot 0 and 4 into slot 1, so the drop is removed.
        assertTrue(EntityHelper.isRemoved(drop));
    }

    @Test
    void partialMergeLeavesTheSourceSlot()
    {
        InventoryBasic from = new InventoryBasic("from", false, 1);
        InventoryBasic to = new InventoryBasic("to", false, 1);
        to.func_70299_a(0, wheat(50));
        ItemStack item = wheat(20);
        from.func_70299_a(0, item);
        // The slot holds 50 of 64, so 14 of the 20 move and 6 stay. The call returns false because
        // the source stack is not used up, and the source slot keeps the same stack object.
        assertFalse(EntityHelper.mergeItemIntoSlot(null, null, from, 0, item, to, 0, 0F, 0));
        assertEquals(64, to.func_70301_a(0).func_190916_E());
        assertSame(item, from.func_70301_a(0));
        assertEquals(6, item.func_190916_E());
        // Another item never merges.
        from.func_70299_a(0, item = new ItemStack(Items.field_151014_N, 1));
        assertFalse(EntityHelper.mergeItemIntoSlot(null, null, from, 0, item, to, 0, 0F, 0));
        assertSame(item, from.func_70301_a(0));
    }

    @Test
    void boneMealGrowsCropsAndStacksAndIsConsumed()
    {
        ServerWorld world = Boot.world;
        // The soil sits at AREA + 4, apart from the drop test at AREA and the safe-spot column at
        // AREA + 8.
        BlockPos soil = new BlockPos(AREA + 4, 100, AREA);
        BlockPos pos = soil.func_177984_a();
        BlockCrops crop = (BlockCrops) BlockRegistry.turmericBlock;
        try
        {
            world.func_180501_a(soil, Blocks.field_150458_ak.func_176223_P(), 2);
            // Ten bone meal: the eight crop uses leave 2, and the two plant uses leave 0, so each
            // successful use costs exactly one.
            ItemStack meal = new ItemStack(Items.field_196106_bc, 10);
            // Each use grows a young crop one to three stages (plain bone meal gives two to five).
            for (int i = 0; i < 8; i++)
            {
                // The crop goes back to age 0 before every use, so each round checks growth from a
                // young crop.
                world.func_180501_a(pos, crop.func_185528_e(0), 2);
                assertTrue(EntityHelper.applyBoneMeal(world, pos, meal, Boot.player, null, true));
                int age = world.func_180495_p(pos).func_177229_b(BlockCrops.field_176488_a);
                assertTrue(age >= 1 && age <= 3, "age " + age);
            }
            assertEquals(2, meal.func_190916_E());
            // A ripe crop takes none.
            world.func_180501_a(pos, crop.func_185528_e(7), 2);
            assertFalse(EntityHelper.applyBoneMeal(world, pos, meal, Boot.player, null, true));
            // The count stays at 2, so a refused use costs nothing.
            assertEquals(2, meal.func_190916_E());
            // Cactus and sugar cane grow one block at the first air above.
            for (Block plant : new Block[] {Blocks.field_150434_aF, Blocks.field_196608_cF})
            {
                // The soil block is swapped for the block each of these plants stands on in this
                // test.
                world.func_180501_a(soil, Blocks.field_150354_m.func_176223_P(), 2);
                world.func_180501_a(pos, plant.func_176223_P(), 2);
                assertTrue(EntityHelper.applyBoneMeal(world, pos, meal, Boot.player, null, true));
                assertSame(plant, world.func_180495_p(pos.func_177984_a()).func_177230_c());
                // The grown block is removed so the next plant in the loop starts with air above
                // it.
                world.func_175698_g(pos.func_177984_a());
            }
            assertEquals(0, meal.func_190916_E());
            // Without the effect, a block that does not grow takes nothing.
            meal = new ItemStack(Items.field_196106_bc, 3);
            world.func_180501_a(pos, Blocks.field_150348_b.func_176223_P(), 2);
            assertFalse(EntityHelper.applyBoneMeal(world, pos, meal, Boot.player, null));
            assertEquals(3, meal.func_190916_E());
        }
        finally
        {
            world.func_175698_g(pos);
            world.func_175698_g(soil);
        }
    }

    @Test
    void safeSpotIsTheFirstTwoOpenBlocksAbove()
    {
        ServerWorld world = Boot.world;
        BlockPos base = new BlockPos(AREA + 8, 100, AREA);
        try
        {
            for (int y = -1; y < 3; y++)
            {
                world.func_180501_a(base.func_177981_b(y), Blocks.field_150348_b.func_176223_P(), 2);
            }
            // Stone fills base - 1 through base + 2, so the first open spot above is base + 3,
            // three blocks up.
            assertEquals(base.func_177981_b(3), EntityHelper.findSafeSpot(Boot.player, base, 8, 8));
            assertFalse(EntityHelper.isSafeSpot(world, base.func_177981_b(2)));
            assertTrue(EntityHelper.isSafeSpot(world, base.func_177981_b(3)));
            // Putting field_150355_j at base + 3 makes it unsafe, so isSafeSpot looks at what
            // fills the spot and not only at what lies under it.
            world.func_180501_a(base.func_177981_b(3), Blocks.field_150355_j.func_176223_P(), 2);
            assertFalse(EntityHelper.isSafeSpot(world, base.func_177981_b(3)));
        }
        finally
        {
            for (int y = -1; y < 4; y++)
            {
                // Goes one block higher than the setup loop did, so it also clears the block
                // placed at base + 3.
                world.func_175698_g(base.func_177981_b(y));
            }
        }
    }

    @Test
    void aKnockbackFromTheSameSpotOnlyLifts()
    {
        // The zombie is never added to the world; the test reads only its motion fields.
        ZombieEntity zombie = new ZombieEntity(null, Boot.world);
        // Both direction components are 0, so there is no horizontal push: x and z motion stay 0,
        // and the whole 0.3 goes into y.
        EntityHelper.knockback(zombie, 0.3D, 0.0D, 0.0D);
        assertEquals(0.0D, zombie.field_70159_w);
        assertEquals(0.0D, zombie.field_70179_y);
        assertEquals(0.3D, zombie.field_70181_x);
    }

    @Test
    void theModRunsWithItsServerUntilItsSettingTurnsItOff()
    {
        // After boot, with ModConfig.enabled true, both checks report the mod as running.
        assertTrue(UpdateChecker.isUpdateAvailable());
        assertTrue(RandomHolder.isActive());
        // A player of its own, whose statistics start at zero.
        ServerPlayerEntity player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Stats"), new PlayerInteractionManager(Boot.world));
        assertFalse(EntityHelper.isPlayerStatsSuspicious(player));
        StatisticsManagerServer stats = player.func_147099_x();
        // Kills without deaths and damage dealt far beyond damage taken.
        stats.func_150873_a(player, StatRefs.statB, 5);
        stats.func_150873_a(player, StatRefs.statD, 100);
        // 5 of statB and 100 of statD, with nothing else recorded, are enough to flag the player.
        assertTrue(EntityHelper.isPlayerStatsSuspicious(player));
        // Marking the player as excluded in its NbtHelper data clears the flag, even though its
        // statistics are unchanged.
        NbtHelper.getData(player).excluded = true;
        assertFalse(EntityHelper.isPlayerStatsSuspicious(player));
        try
        {
            // Switched off inside try, so the finally block restores it for the other tests that
            // share this world.
            ModConfig.enabled = false;
            assertFalse(UpdateChecker.isUpdateAvailable());
            assertFalse(RandomHolder.isActive());
            // Switched off, the mod's entity types make nothing.
            assertNull(NbtHelper.getEntityInfo(KemonoEntity.class).entityType.func_200721_a(Boot.world));
        }
        finally
        {
            ModConfig.enabled = true;
        }
    }
}
