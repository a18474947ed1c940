package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A container screen drawn through render and renderBg: the game's draw call reaches render,
 * which by default draws the background, then the buttons, then the tooltip.
 */
@OnlyIn(Dist.CLIENT)
public abstract class AbstractContainerScreen<T extends Container> extends ContainerScreen<T>
{
	public AbstractContainerScreen(T container, PlayerInventory inventory, ITextComponent title)
	{
		super(container, inventory, title);
	}

	@Override
	public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks)
	{
		// The game's draw call is routed through render. Any subclass override of render replaces
		// the whole sequence.
		this.render(stack, mouseX, mouseY, partialTicks);
	}

	public void render(MatrixStack stack, int mouseX, int mouseY, float partialTicks)
	{
		// The background goes first so the inherited draw and the tooltip land on top of it.
		this.renderBg(stack, partialTicks, mouseX, mouseY);
		// Calls super directly. Calling this.func_230430_a_ here would recurse forever.
		super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
		// The tooltip is drawn last, over everything else.
		this.func_230459_a_(stack, mouseX, mouseY);
	}

	protected abstract void renderBg(MatrixStack stack, float partialTicks, int mouseX, int mouseY);

	/** A hidden button is neither drawn nor clicked. */
	protected void setButtonVisible(Widget button, boolean visible)
	{
		button.field_230694_p_ = visible;
	}
}
