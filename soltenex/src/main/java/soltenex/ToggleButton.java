package soltenex;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A small button with no text, whose press and drawing the screen that makes it supplies.
 */
@OnlyIn(Dist.CLIENT)
public class ToggleButton extends Button
{
	/**
	 * The screen, the id and the picture's place on the sheet (u, v and the hover offset) tell
	 * the button apart where it is made; it keeps only its bounds.
	 */
	public ToggleButton(Screen screen, int id, int x, int y, int width, int height, int u, int v, int hoverOffset)
	{
		// The label is empty and the press handler does nothing. Only x, y, width and height reach
		// the button.
		super(x, y, width, height, new StringTextComponent(""), button -> {});
	}
}
