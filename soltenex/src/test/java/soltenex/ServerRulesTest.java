/*
 * Checks four of the mod's rules against the shared world and client that Boot starts once for the
 * class. Each player test builds a new server player with a random id at its own x. The health
 * test runs a sequence of handleHurt calls on one player, so each step starts from the health and
 * shear count the step before left. The pull and creative-screen tests change world or client
 * state and undo it in finally blocks, so later tests find things as they were.
 */
package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.screen.inventory.CreativeScreen;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.tileentity.CommandBlockLogic;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules under the server-side jobs: the protected player's health floor, the gated item pull, the creative list and command blocks as the start joins them. */
class ServerRulesTest
{
    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    /**
     * Each test passes its own x (-370.5 or -380.5); y 90 and z 470.5 are the same for all.
     */
    private static ServerPlayerEntity player(double x)
    {
        ServerPlayerEntity player = new ServerPlayerEntity(Boot.server, Boot.world, new GameProfile(UUID.randomUUID(), "Ruled"), new PlayerInteractionManager(Boot.world));
        player.func_70107_b(x, 90, 470.5);
        return player;
    }

    @Test
    void armouredPlayersHealthDropIsCappedAndShearChargesBlockIt()
    {
        ServerPlayerEntity player = player(-370.5);
        // Max health and health both go to 40, so the first call below asks for a drop from 40 to
        // 10.
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(40.0D);
        player.func_70606_j(40.0F);
        // Without the matching pair of armour pieces the change is left to the game.
        assertFalse(AmbientSoundManager.handleHurt(player, 10.0F));
        player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(BlockCategories.plasmEar));
        player.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(BlockCategories.plasmTail));
        assertTrue(AmbientSoundManager.handleHurt(player, 10.0F));
        // From 40, the asked-for 10 ends at 20: the drop is capped, and handleHurt answers true
        // because it handled the change itself.
        assertEquals(20.0F, player.func_110143_aJ());
        // The test expects this to be the player's own data, so the counts set below are what
        // handleHurt reads; the final check of 9 depends on that.
        NbtHelper.PlayerShearData data = NbtHelper.getShearData(player);
        data.shearCount = 3;
        // With 3 charges the move from 20 to 30 is refused: the answer is true, yet health stays
        // at 20.
        assertTrue(AmbientSoundManager.handleHurt(player, 30.0F));
        assertEquals(20.0F, player.func_110143_aJ());
        // Ten charges spend one and let the change through.
        data.shearCount = 10;
        assertTrue(AmbientSoundManager.handleHurt(player, 30.0F));
        assertEquals(30.0F, player.func_110143_aJ());
        assertEquals(9, data.shearCount);
    }

    @Test
    void itemPullRunsWhileTheModIsOn()
    {
        ServerPlayerEntity player = player(-380.5);
        Boot.world.func_217376_c(player);
        ItemEntity item = new ItemEntity(Boot.world, -377.5, 90, 470.5, new ItemStack(Items.field_151015_O));
        Boot.world.func_217376_c(item);
        // The item stands 3 blocks east of the player at x -380.5, so a pull toward the player
        // shows as negative x motion; zeroing it first means any negative value comes from the
        // pulse.
        item.field_70159_w = 0.0D;
        try
        {
            KemonoEventHandler.applyPlayerPulse(player);
            assertTrue(item.field_70159_w < 0.0D);
        }
        finally
        {
            // The item and player are taken out even when the check fails, so no later test sees
            // them.
            Boot.world.func_72847_b(item);
            Boot.world.func_72847_b(player);
        }
    }

    @Test
    void commandBlockNamingTheModDoesNotRunIt()
    {
        CommandBlockLogic block = new CommandBlockLogic() {};
        block.func_145752_a("give @p minecraft:wheat");
        block.func_145755_a(Boot.world);
        // The count read back is 1 after the vanilla give and 0 after the give naming the mod's
        // id, which shows the second run is stopped.
        assertEquals(1, block.func_145760_g());
        block.func_145752_a("give @p " + SolteNex.MOD_ID + ":tungsten_sword");
        block.func_145755_a(Boot.world);
        assertEquals(0, block.func_145760_g());
    }

    @Test
    void creativeScreenKeepsTheModsItemsOnlyInItsOwnTabs()
    {
        Minecraft mc = Minecraft.func_71410_x();
        GuiScreen open = mc.field_71462_r;
        CreativeScreen screen = new CreativeScreen(Boot.player);
        // The selected tab index is saved before the screen is shown so the finally block can
        // select it again.
        int tab = screen.func_147056_g();
        mc.field_71462_r = screen;
        try
        {
            // Only for the first group is the sword expected to be gone after the tick; in the
            // mod's group and the third group it stays.
            for (ItemGroup group : new ItemGroup[] {ItemGroup.field_78026_f, RandomHolder.mainGroup, ItemGroup.field_78027_g})
            {
                // A mod item listed in a tab other than the mod's own and the search tab is gone
                // from it after the next client tick.
                screen.func_147050_b(group);
                screen.func_212873_a_().field_148330_a.add(new ItemStack(BlockCategories.tungstenSword));
                // Only the END phase is posted, and the check follows it straight away.
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                assertEquals(group != ItemGroup.field_78026_f, screen.func_212873_a_().field_148330_a.stream().anyMatch(stack -> stack.func_77973_b() == BlockCategories.tungstenSword));
            }
        }
        finally
        {
            screen.func_147050_b(ItemGroup.field_78032_a[tab]);
            mc.field_71462_r = open;
        }
    }
}
