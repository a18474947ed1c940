package soltenex;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Notices mounts give the players around them.
 */
public final class MountMessages
{
	/**
	 * Built once from RandomHolder.MOD_ID, so every fail notice uses this one translation key.
	 */
	public static final String FAIL_KEY = "message." + RandomHolder.MOD_ID + ".tame_fail";

	private MountMessages()
	{
	}

	/** Tells every player that a mount would not take them. */
	public static void sendFailMessage()
	{
		// Goes to every player FakePlayerManager lists, not only those near a mount; an empty list
		// sends nothing.
		for (PlayerEntity player : FakePlayerManager.getAllPlayers())
		{
			player.func_145747_a(new TranslationTextComponent(FAIL_KEY), player.func_110124_au());
		}
	}
}
