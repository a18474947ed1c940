package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;
import erx.soltenex.HotkeyHandler;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J3: the multi-mode shears take mode and range from the hotkeys, harvest fields of crops, make paths and farmland, and hit hard. */
class J3Test
{
    /**
     * Every test here needs sandstarBreaker to be a MultiModeShears; otherwise the cast fails as
     * soon as the class loads.
     */
    static final MultiModeShears SHEARS = (MultiModeShears) BlockCategories.sandstarBreaker;
    /**
     * The fields sit at X and X + 10. Their 5x5 squares never share a block, and clear() wipes
     * both.
     */
    static final int X = 5000;

    @BeforeAll
    static void boot()
    {
        Boot.boot();
    }

    @AfterEach
    void clear()
    {
        // Empty the hand so no test starts out holding an earlier test's shears.
        Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        AtWork.clear(X);
        AtWork.clear(X + 10);
    }

    /** A 3x3 square of the 5x5 field at x holds the age; the ring around it stays ripe. */
    static void assertHarvested(int x, int age)
    {
        for (int dx = -2; dx <= 2; dx++)
        {
            for (int dz = -2; dz <= 2; dz++)
            {
                // Inside the 3x3 square the age must match, and the outer ring must still be ripe
                // at 7. This shows that range 1 reaches one block around the middle and no
                // further.
                assertEquals(Math.abs(dx) < 2 && Math.abs(dz) < 2 ? age : 7, AtWork.age(Boot.world, x, dx, dz));
            }
        }
        // A square that only changed age without dropping anything fails here.
        assertTrue(AtWork.drops(x) > 0);
    }

    /** Puts shears of the mode and range in the boot player's hand. */
    static ItemStack hold(int mode, int range)
    {
        // A fresh stack each call, so the wear counts in each test start from zero.
        ItemStack held = new ItemStack(SHEARS);
        SHEARS.setMode(held, Boot.player, mode);
        SHEARS.setRange(held, Boot.player, range);
        Boot.player.func_184611_a(Hand.MAIN_HAND, held);
        return held;
    }

    /** Runs the action with the boot player's client joined to the server, then puts both back. */
    static void fromClient(Consumer<ClientPlayerEntity> action)
    {
        Minecraft mc = Minecraft.func_71410_x();
        ClientWorld clientWorld = new ClientWorld();
        // The client gets the server player's UUID, so both sides describe the same player.
        ClientPlayerEntity client = new ClientPlayerEntity(clientWorld, new GameProfile(Boot.player.func_110124_au(), "Player"));
        NetworkManager clientEnd = new NetworkManager(PacketDirection.CLIENTBOUND), serverEnd = new NetworkManager(PacketDirection.SERVERBOUND);
        // Linking the two ends lets the client's packets reach the server handler built below, and
        // the server's slot updates travel back.
        NetworkManager.connect(clientEnd, serverEnd);
        client.field_71174_a = new ClientPlayNetHandler(clientEnd);
        // Everything swapped below is saved first, so the finally block can restore it even when
        // the action throws.
        ClientPlayerEntity oldClient = mc.field_71439_g;
        ClientWorld oldWorld = mc.field_71441_e;
        ServerPlayNetHandler oldConnection = Boot.player.field_71135_a;
        double[] oldPos = {Boot.player.field_70165_t, Boot.player.field_70163_u, Boot.player.field_70161_v};
        mc.field_71439_g = client;
        mc.field_71441_e = clientWorld;
        // This handler is never assigned. Building it attaches it to Boot.player, which is why the
        // old connection is put back in finally.
        new ServerPlayNetHandler(Boot.server, serverEnd, Boot.player);
        try
        {
            action.accept(client);
        }
        finally
        {
            mc.field_71439_g = oldClient;
            mc.field_71441_e = oldWorld;
            Boot.player.field_71135_a = oldConnection;
            // rightClick moves the server player, so its old position is restored here with
            // rotation reset to 0, 0.
            Boot.player.func_70012_b(oldPos[0], oldPos[1], oldPos[2], 0.0F, 0.0F);
        }
    }

    /** The client, holding a copy of the server's held stack, right-clicks (x, Y + 1, Z) or the ground there. */
    static ActionResultType rightClick(ClientPlayerEntity client, int x)
    {
        // A copy, so the client never shares the server's stack object and sees only what the
        // connection carried.
        client.func_184611_a(Hand.MAIN_HAND, Boot.player.func_184614_ca().func_77946_l());
        // The player stands 1.5 blocks short of the middle row along Z and looks down 35 degrees,
        // so the look lands on the field's middle.
        client.func_70012_b(x + 0.5, AtWork.Y + 1, AtWork.Z - 1.5, 0.0F, 35.0F);
        // The server player is placed the same way, so the server's reach and aim agree with the
        // client's.
        Boot.player.func_70012_b(x + 0.5, AtWork.Y + 1, AtWork.Z - 1.5, 0.0F, 35.0F);
        return SHEARS.func_77659_a(client.field_70170_p, client, Hand.MAIN_HAND).func_188397_a();
    }

    @Test
    void hotkeysSetModeAndRangeOnTheServerThenRightClickHarvestsAnArea()
    {
        // Hotkey slot values are static. They are saved here and restored in finally so other
        // tests see the old values.
        int oldMode = HotkeyHandler.HotkeySlot.HELD_ITEM.value, oldRange = HotkeyHandler.HotkeySlot.RANGE.value;
        // The server stack starts at mode 0 and range 0, so the asserts below prove the hotkeys
        // changed it.
        ItemStack held = hold(0, 0);
        fromClient(client ->
        {
            try
            {
                client.func_184611_a(Hand.MAIN_HAND, new ItemStack(SHEARS));
                // Normal mode, then range 1, picked on the hotkey screen: the held shears send each
                // change to the server, which stores it in the stack there.
                HotkeyHandler.HotkeySlot.HELD_ITEM.value = 1;
                HotkeyHandler.pendingSlot = HotkeyHandler.HotkeySlot.HELD_ITEM;
                // Ticking the held shears while a slot is pending sends that slot's value; each
                // slot needs its own tick.
                SHEARS.func_77663_a(client.func_184614_ca(), client.field_70170_p, client, 0, true);
                HotkeyHandler.HotkeySlot.RANGE.value = 1;
                HotkeyHandler.pendingSlot = HotkeyHandler.HotkeySlot.RANGE;
                SHEARS.func_77663_a(client.func_184614_ca(), client.field_70170_p, client, 0, true);
                assertEquals(1, held.func_77978_p().func_74771_c(MultiModeShears.MODE_KEY.current));
                assertEquals(1, held.func_77978_p().func_74771_c(MultiModeShears.RANGE_KEY.current));
                // The client's own stack stays at mode 0, so only the server's copy was changed.
                assertEquals(0, MultiModeShears.getMode(client.func_184614_ca()));

                // The server's slot update reaches the client; a right-click on the middle of a ripe
                // field harvests 3x3 crops on the server, leaving them as seedlings.
                AtWork.ripeWheat(Boot.world, X);
                // Both worlds get the crops, so the client's look and the server's work see the
                // same field.
                AtWork.ripeWheat(client.field_70170_p, X);
                assertEquals(ActionResultType.SUCCESS, rightClick(client, X));
                assertHarvested(X, 0);
                // A single point of wear for the whole 3x3 harvest, not one per crop.
                assertEquals(1, held.func_77952_i());
            }
            finally
            {
                HotkeyHandler.HotkeySlot.HELD_ITEM.value = oldMode;
                HotkeyHandler.HotkeySlot.RANGE.value = oldRange;
            }
        });
    }

    @Test
    void underOpenSkyTheyMakeAPathOfGrassOrTillIt()
    {
        ItemStack held = hold(1, 0);
        fromClient(client ->
        {
            // Normal mode makes a path, Fortune mode tills.
            for (int mode : new int[] {1, 3})
            {
                // The mode is set on the server stack, and rightClick copies it to the client.
                SHEARS.setMode(held, Boot.player, mode);
                // Each pass rebuilds the field, so the second mode works on fresh grass rather
                // than on the first mode's path.
                AtWork.field(Boot.world, X, Blocks.field_196658_i.func_176223_P(), Blocks.field_150350_a.func_176223_P());
                AtWork.field(client.field_70170_p, X, Blocks.field_196658_i.func_176223_P(), Blocks.field_150350_a.func_176223_P());
                assertEquals(ActionResultType.SUCCESS, rightClick(client, X));
                assertSame(mode == 1 ? Blocks.field_185774_da : Blocks.field_150458_ak, Boot.world.func_180495_p(new BlockPos(X, AtWork.Y, AtWork.Z)).func_177230_c());
            }
        });
    }

    @Test
    void breakingABlockWithThemHarvestsTheArea()
    {
        hold(1, 1);
        AtWork.ripeWheat(Boot.world, X + 10);
        Boot.player.field_71134_c.func_180237_b(new BlockPos(X + 10, AtWork.Y + 1, AtWork.Z));
        // Unlike a right-click, which leaves age 0, breaking expects age -1 across the square, as
        // AtWork.age reports it.
        assertHarvested(X + 10, -1);
        // Each of the nine ripe crops gives its wheat and at least one seed, both the wheat item.
        Map<Item, Integer> drops = AtWork.dropped(X + 10);
        assertEquals(Set.of(Item.func_150898_a(BlockRegistry.WHEAT)), drops.keySet());
        // Nine crops, each giving at least one wheat and one seed, make at least 18.
        assertTrue(drops.get(Item.func_150898_a(BlockRegistry.WHEAT)) >= 18, drops::toString);
    }

    @Test
    void withARangeBreakingAStoneAloneBreaksItAndDropsIt()
    {
        hold(1, 1);
        BlockPos stone = new BlockPos(X, AtWork.Y + 1, AtWork.Z);
        Boot.world.func_180501_a(stone, Blocks.field_150348_b.func_176223_P(), 3);
        Boot.player.field_71134_c.func_180237_b(stone);
        assertSame(Blocks.field_150350_a, Boot.world.func_180495_p(stone).func_177230_c());
        // Exactly one stone drops: the range does not spread the break to the air around it.
        assertEquals(Map.of(Item.func_150898_a(Blocks.field_150348_b), 1), AtWork.dropped(X));
    }

    @Test
    void hittingDealsTheExtraDamage()
    {
        CowEntity cow = EntityType.field_200796_j.func_200721_a(Boot.world);
        // Max health is raised to 100 so both hits land without killing the cow.
        cow.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
        cow.func_70606_j(100.0F);
        cow.func_70107_b(X + 0.5, AtWork.Y + 1, AtWork.Z + 0.5);
        Boot.world.func_217376_c(cow);
        ItemStack held = hold(0, 0);
        // Combat mode hits for 30, the other modes for 15; each hit lands at once and wears them.
        Boot.player.func_71059_n(cow);
        // Mode 0 is combat: 100 - 30 = 70. Then mode 3 gives 70 - 15 = 55.
        assertEquals(70.0F, cow.func_110143_aJ());
        SHEARS.setMode(held, Boot.player, 3);
        Boot.player.func_71059_n(cow);
        assertEquals(55.0F, cow.func_110143_aJ());
        assertEquals(2, held.func_77952_i());
    }
}
