package soltenex;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import erx.soltenex.HotkeyHandler;

/**
 * The mod's key bindings that are read while drawing.
 */
@OnlyIn(Dist.CLIENT)
public final class ModKeyBindings
{
	/** Held to show the charge bars of the owner's mounts in range; unbound until the player sets it. */
	public static final KeyBinding showStatusKey = new KeyBinding("key.kemo.status", 0, HotkeyHandler.categoryName);
}
