/*
 * Provides a screen with no title whose client, item renderer and font are taken from
 * ClientHolder.mc at construction.
 */
package soltenex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

public final class ScreenBase extends Screen {
	
	public ScreenBase() {
		super(null);
		field_230711_n_ = true;
		field_230706_i_ = (Minecraft)ClientHolder.mc;
		field_230707_j_ = field_230706_i_.func_175599_af();
		field_230712_o_ = field_230706_i_.field_71466_p;
	}
	
	/**
	 * The three drawing overrides are empty, so nothing is drawn through them.
	 */
	@Override public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {}	
	@Override public void func_230446_a_(MatrixStack matrixStack) {}	
	@Override public void func_238651_a_(MatrixStack matrixStack, int vOffset) {}
	@Override public boolean func_231177_au__(){return false;}
}
