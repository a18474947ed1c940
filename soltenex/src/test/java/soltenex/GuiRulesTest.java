package soltenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;
import erx.soltenex.HidingMount;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.StringTextComponent;
import org.junit.jupiter.api.Test;

/** The rules the mod's containers and screens rest on: stack limits, pages and their buttons. */
class GuiRulesTest
{
    @Test
    void cargoStacksStopAtTheMountsLimitAndALockStopsMerging()
    {
        int x = J32Test.X + 40;
        Mounts.floor(x, J32Test.Z + 2, Blocks.field_150348_b);
        ServerPlayerEntity player = Mounts.player("Limit11", x, J32Test.Z);
        HidingMount mount = Mounts.spawn(HidingMount.class, x, J32Test.Z + 2);
        try
        {
            PetInventoryContainer open = mount.getPickupGoal(player);
            ItemStack diamonds = new ItemStack(Items.field_151045_i, 64);
            int limit = mount.getItemBonus(diamonds);
            // A cargo slot tops up past the item's own stack size to the mount's limit; the rest
            // takes the next empty slot (the food slot before it takes food only).
            mount.getItemInventory().func_70299_a(0, new ItemStack(Items.field_151045_i, 60));
            player.field_71071_by.func_70299_a(0, diamonds);
            // Quick-moving slot 61 sends the 64 diamonds from the player's first slot: with 60
            // already in place that makes 124, so limit goes to slot 0 and 124 - limit to slot 1.
            open.func_184996_a(61, 0, ClickType.QUICK_MOVE, player);
            assertEquals(limit, mount.getItemInventory().func_70301_a(0).func_190916_E());
            assertEquals(124 - limit, mount.getItemInventory().func_70301_a(1).func_190916_E());
            // While any pet window holds the lock, nothing merges and cargo slots are shut.
            PetInventoryContainer.lockCount = 1;
            assertFalse(open.func_94530_a(diamonds, open.func_75139_a(7)));
            assertFalse(open.func_75139_a(7).func_111238_b());
        }
        finally
        {
            PetInventoryContainer.lockCount = 0;
            Mounts.remove(mount, player);
            Mounts.floor(x, J32Test.Z + 2, Blocks.field_150350_a);
        }
    }

    @Test
    void pagesStayInBoundsAndTheToggleButtonsShowOnlyWhereThereIsAPage()
    {
        Boot.boot();
        ControlContainer pages = new ControlContainer(Boot.player, ContainerTypes.FRUIT_MENU, 1);
        // 27 slots on pages of 9 give three pages, numbered 0 to 2.
        pages.containerSize = 27;
        pages.pageSize = 9;
        pages.pageCount = 3;
        DualToggleScreen screen = new DualToggleScreen(pages, Boot.player.field_71071_by, new StringTextComponent(""));
        screen.func_231158_b_(Minecraft.func_71410_x(), 200, 200);
        // The panel is centred: the left button at (85, 91), the right one at (103, 91).
        screen.tick();
        assertFalse(screen.func_231044_a_(86, 92, 0));
        assertTrue(screen.func_231044_a_(104, 92, 0));
        // The second click lands before any tick hides the right button, so it takes the page to
        // 2.
        assertTrue(screen.func_231044_a_(104, 92, 0));
        screen.tick();
        assertEquals(2, pages.pageIndex);
        // After the tick on the last page, the right button is gone.
        assertFalse(screen.func_231044_a_(104, 92, 0));
        // Page 2 holds slots 18 to 26; slot 30 lies past the container's 27 slots and still counts
        // as shown.
        assertTrue(pages.isSlotOnPage(20) && !pages.isSlotOnPage(8) && pages.isSlotOnPage(30));
        assertTrue(screen.func_231044_a_(86, 92, 0));
        assertEquals(1, pages.pageIndex);
        // Its background: two frames of nine pieces and 45 slot icons, a quad each.
        int drawn = Tessellator.func_178181_a().getDrawnVertices();
        screen.renderBg(new MatrixStack(), 0.0F, 0, 0);
        // (18 + 45) × 4 = 252 vertices.
        assertEquals((18 + 45) * 4, Tessellator.func_178181_a().getDrawnVertices() - drawn);
        // Drawn as the game draws it, on the middle page, the screen shows that background and both
        // buttons, each a frame of nine pieces and an indicator.
        screen.tick();
        drawn = Tessellator.func_178181_a().getDrawnVertices();
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
        // (18 + 45 + 20) × 4 = 332 vertices.
        assertEquals((18 + 45 + 2 * (9 + 1)) * 4, Tessellator.func_178181_a().getDrawnVertices() - drawn);
        // The menu of the fruit basket opens on the client for the player the server names.
        FruitMenu menu = ContainerTypes.FRUIT_MENU.create(2, Boot.player.field_71071_by, null);
        assertSame(NbtHelper.getShearData(Boot.player), menu.basket);
    }
}
