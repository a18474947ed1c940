package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import erx.soltenex.HotkeyHandler;
import erx.soltenex.HotkeyHandler.HotkeySlot;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketDirection;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.Hand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

/**
 * J33: holding the func key, the number keys walk to the held item's slot and pick a mode; on
 * release the held multi-mode shears take it and tell the server (x, z 11000). The screenshot key
 * clears the screenshot notice from the chat. In the hotkey screen mode the held func key reads the
 * mouse.
 */
class J33Test
{
    /** The key the player binds the func key to in the controls. */
    static final int FUNC = 47;

    /** One client tick, as the game starts it. */
    static void tick()
    {
        // Only the START phase is posted, which is the phase the handlers under test react to.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
    }

    static void key(int code, boolean down)
    {
        KeyBinding.func_74510_a(code, down);
        if (down)
        {
            // Only a press is counted; a release just changes the held state.
            KeyBinding.func_74507_a(code);
        }
        // Every key change is followed by a tick, so the handler sees each step on its own.
        tick();
    }

    /** Binds the func key for the action and puts everything back after it. */
    static void withFuncKey(Runnable action)
    {
        Boot.boot();
        // The current binding is saved so the finally can put it back exactly.
        int bound = HotkeyHandler.funcKey.func_151463_i();
        HotkeyHandler.funcKey.func_151462_b(FUNC);
        try
        {
            action.run();
        }
        finally
        {
            // Released and ticked twice so the handler leaves the held state before the binding is
            // put back.
            KeyBinding.func_74510_a(FUNC, false);
            tick();
            tick();
            HotkeyHandler.funcKey.func_151462_b(bound);
            HotkeyHandler.hideTicks = 0;
            for (KeyBinding binding : net.minecraft.client.Minecraft.func_71410_x().field_71474_y.field_74324_K)
            {
                // Empties every binding's queue of counted presses, so none carries into the next
                // test.
                while (binding.func_151468_f())
                {
                }
            }
        }
    }

    @Test
    void funcKeyAndNumberKeysPickTheShearsModeWhichReachesTheServer()
    {
        withFuncKey(() -> {
            // Two ends joined to each other, so packets sent by the client handler reach the
            // server handler here.
            NetworkManager clientEnd = new NetworkManager(PacketDirection.CLIENTBOUND), serverEnd = new NetworkManager(PacketDirection.SERVERBOUND);
            NetworkManager.connect(clientEnd, serverEnd);
            ServerPlayNetHandler connection = Boot.player.field_71135_a;
            ItemStack held = new ItemStack(J3Test.SHEARS);
            try (Viewer viewer = new Viewer(11000.5, 100, 11000.5))
            {
                // Gives Boot.player a server handler on serverEnd. The finally restores the saved
                // connection.
                new ServerPlayNetHandler(Boot.server, serverEnd, Boot.player);
                viewer.player.field_71174_a = new ClientPlayNetHandler(clientEnd);
                Boot.player.func_184611_a(Hand.MAIN_HAND, held);
                viewer.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(J3Test.SHEARS));
                key(FUNC, true);
                // "1" goes to the first slot, "1" again to the held item's; "2" picks its second mode.
                key(2, true);
                key(2, false);
                assertSame(HotkeySlot.SLOT_ONE, HotkeyHandler.activeSlot);
                key(2, true);
                key(2, false);
                assertSame(HotkeySlot.HELD_ITEM, HotkeyHandler.activeSlot);
                key(3, true);
                assertEquals("Normal", HotkeyHandler.activeSlot.getLabel());
                // Let go of the func key first: the choice stands for the held item this tick.
                key(FUNC, false);
                assertSame(HotkeySlot.HELD_ITEM, HotkeyHandler.pendingSlot);
                // The viewer's tick carries the choice to the server. Mode 1 is the second mode,
                // since modes count from 0.
                viewer.player.func_70071_h_();
                // Releases key 3, which was pressed earlier and never let go.
                KeyBinding.func_74510_a(3, false);
                assertEquals(1, MultiModeShears.getMode(held));
                // The client's own copy keeps mode 0, so the server-side stack is the only one
                // changed.
                assertEquals(0, MultiModeShears.getMode(viewer.player.func_184614_ca()));
            }
            finally
            {
                Boot.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
                Boot.player.field_71135_a = connection;
            }
        });
    }

    @Test
    void inTheHotkeyScreenModeALeftPressClicksOnceThenHolds()
    {
        withFuncKey(() -> {
            int mode = HotkeyHandler.mode;
            // Mode 1 is the hotkey screen mode; the previous mode is restored in the finally.
            HotkeyHandler.mode = 1;
            try
            {
                // Left button (0) goes down at x 40, y 30 before the func key is pressed.
                Mouse.addEvent(0, true, 40, 30);
                Mouse.next();
                key(FUNC, true);
                assertTrue(HotkeyHandler.mouseClicked);
                assertEquals(40, HotkeyHandler.mouseX);
                // A second tick with the button still down turns the click into a hold.
                tick();
                assertFalse(HotkeyHandler.mouseClicked);
                assertTrue(HotkeyHandler.mouseHeld);
                Mouse.addEvent(0, false, 40, 30);
                Mouse.next();
                tick();
                assertFalse(HotkeyHandler.mouseHeld);
            }
            finally
            {
                HotkeyHandler.mode = mode;
            }
        });
    }

    @Test
    void theScreenshotKeyClearsTheScreenshotNoticeFromTheChat()
    {
        Boot.boot();
        Minecraft mc = Minecraft.func_71410_x();
        GuiNewChat chat = mc.field_71456_v.func_146158_b();
        // The notice the game writes after a screenshot, under the key notifyUser looks for.
        TextComponentTranslation notice = new TextComponentTranslation(ModCommon.decode(115, 99, 114, 101, 101, 110, 115, 104, 111, 116, 46, 115, 117, 99, 99, 101, 115, 115));
        chat.func_146227_a(notice);
        // Uses whatever code the game's screenshot binding currently has, so the test doesn't
        // depend on its default.
        int screenshot = mc.field_71474_y.field_151447_Z.func_151463_i();
        key(screenshot, true);
        key(screenshot, false);
        // Compares by identity, so only this very notice must be gone.
        assertTrue(chat.getChatLines().stream().noneMatch(line -> line.func_151461_a() == notice));
    }
}
