/*
 * Checks three entity behaviours in the booted world: the shared player's attack on a wolf it owns
 * leaves the wolf's health unchanged until the player sneaks; a GolemEntity added three blocks
 * from a spawned BoltEntity takes it as its attack target within 100 ticks; a cow added eight
 * blocks from a second player stays at that distance until the player holds the mod's wheat, then
 * comes within four blocks. Each test removes what it added in a finally block, so later tests see
 * the world as before.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J26: an owner cannot hurt its own pet unless it sneaks; a golem that joins the world hunts the cellien core; a cow follows the mod's wheat. */
class J26Test
{
    /**
     * Boots once for the whole class; every test relies on Boot.world, Boot.server and Boot.player
     * being set up.
     */
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @Test
    void ownersHitOnItsPetIsBlockedUnlessSneaking()
    {
        WolfEntity pet = new WolfEntity(null, Boot.world);
        pet.func_70107_b(-360.5, 90, 470.5);
        Boot.world.func_217376_c(pet);
        // Makes the shared player the wolf's owner, which is what blocks the first hit.
        pet.func_193101_c(Boot.player);
        // Baseline health, read before either hit.
        float health = pet.func_110143_aJ();
        try
        {
            // A plain hit, not sneaking: health must stay exactly at the baseline.
            Boot.player.func_71059_n(pet);
            assertEquals(health, pet.func_110143_aJ());
            // Sneaking on; the same hit must now take health off.
            Boot.player.func_226284_e_(true);
            Boot.player.func_71059_n(pet);
            assertTrue(pet.func_110143_aJ() < health);
        }
        finally
        {
            // Sneaking is reset even on failure, because Boot.player is shared with other tests.
            Boot.player.func_226284_e_(false);
            Boot.world.func_72847_b(pet);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void golemJoiningTheWorldHuntsTheCellienCore()
    {
        // Offset 400 keeps this floor and its entities apart from other tests' spots around
        // Mounts.X.
        Mounts.floor(Mounts.X + 400, Mounts.Z, Blocks.field_150347_e);
        BoltEntity core = Mounts.spawn(BoltEntity.class, Mounts.X + 400, Mounts.Z);
        // The empty braces make an anonymous subclass of GolemEntity; the cast of the entity type
        // is unchecked, hence the suppression above.
        GolemEntity golem = new GolemEntity((EntityType<GolemEntity>) EntityType.field_200757_aw, Boot.world) {};
        // Three blocks east of the core and centred on the block with the 0.5.
        golem.func_70107_b(Mounts.X + 403.5, Mounts.Y, Mounts.Z + 0.5);
        Boot.world.func_217376_c(golem);
        try
        {
            // Ticks at most 100 times and stops as soon as the golem's attack target is the core.
            for (int i = 0; i < 100 && golem.func_70638_az() != core; i++)
            {
                golem.func_70071_h_();
            }
            assertSame(core, golem.func_70638_az());
        }
        finally
        {
            Mounts.remove(core, golem);
            Mounts.floor(Mounts.X + 400, Mounts.Z, Blocks.field_150350_a);
        }
    }

    @Test
    void cowJoiningTheWorldFollowsModWheat()
    {
        // Both stand on a stone strip in the open sky.
        strip(Blocks.field_150348_b.func_176223_P());
        // A fresh random UUID keeps this player apart from any other on the server.
        ServerPlayerEntity farmer = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Farmer"), new PlayerInteractionManager(Boot.world));
        // Farmer at x -350.5 and cow at x -342.5, same z: 8 apart, so squared distance 64.
        farmer.func_70107_b(-350.5, 150, 480.5);
        Boot.server.func_184103_al().func_72377_c(farmer);
        CowEntity cow = EntityType.field_200796_j.func_200721_a(Boot.world);
        cow.func_70107_b(-342.5, 150, 480.5);
        Boot.world.func_217376_c(cow);
        try
        {
            // Only the cow is ticked, as the world ticks each entity.
            tick(cow, 20);
            // The cow has not moved toward an empty-handed farmer: still 8 blocks, squared 64.
            assertEquals(64.0D, cow.func_70068_e(farmer), 1.0D);
            farmer.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModBlocks.getVariantItem(BlockRegistry.WHEAT, 0)));
            tick(cow, 40);
            // Below 16 squared means within 4 blocks of the farmer.
            assertTrue(cow.func_70068_e(farmer) < 16.0D);
        }
        finally
        {
            Boot.world.func_72847_b(cow);
            Boot.server.func_184103_al().func_72367_e(farmer);
            strip(Blocks.field_150350_a.func_176223_P());
        }
    }

    private static void tick(CowEntity cow, int times)
    {
        for (int i = 0; i < times; i++)
        {
            cow.func_70071_h_();
        }
    }

    private static void strip(BlockState state)
    {
        // x -352 to -340 at y 149 lies under both spots, -350.5 and -342.5, at y 150.
        for (int x = -352; x <= -340; x++)
        {
            Boot.world.func_180501_a(new BlockPos(x, 149, 480), state, 3);
        }
    }
}
