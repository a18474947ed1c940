// Stand-in for the game: the creative inventory; the selected tab index is shared by all its screens.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.text.StringTextComponent;

public class CreativeScreen extends DisplayEffectsScreen<Container> {
    private static int field_147058_w;

    /** The stand-in screen has no creative container of its own. */
    public CreativeScreen(PlayerEntity player) {
        super(null, player.field_71071_by, new StringTextComponent(""));
        field_146999_f = 195;
        field_147000_g = 136;
    }

    public int func_147056_g() {
        return field_147058_w;
    }

    public void func_147050_b(ItemGroup tab) {
        field_147058_w = tab.func_78021_a();
    }
}
