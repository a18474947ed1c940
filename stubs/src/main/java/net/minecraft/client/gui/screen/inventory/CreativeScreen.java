// Stand-in for the game: the creative inventory; the selected tab index is shared by all its screens,
// and choosing a tab fills the screen's item list from it.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.StringTextComponent;

public class CreativeScreen extends DisplayEffectsScreen<CreativeScreen.CreativeContainer> {
    private static int field_147058_w;

    public CreativeScreen(PlayerEntity player) {
        super(new CreativeContainer(), player.field_71071_by, new StringTextComponent(""));
        field_146999_f = 195;
        field_147000_g = 136;
    }

    public int func_147056_g() {
        return field_147058_w;
    }

    public void func_147050_b(ItemGroup tab) {
        field_147058_w = tab.func_78021_a();
        // Every tab fills the list the same way here; the game handles the inventory and search
        // tabs on their own.
        container.field_148330_a.clear();
        tab.func_78018_a(container.field_148330_a);
    }

    public CreativeContainer func_212873_a_() {
        return container;
    }

    /** The list of stacks the screen shows for the selected tab. */
    public static class CreativeContainer extends Container {
        public final NonNullList<ItemStack> field_148330_a = NonNullList.func_191196_a();

        public CreativeContainer() {
            super(null, 0);
        }

        @Override
        public boolean func_75145_c(PlayerEntity player) {
            return true;
        }
    }
}
