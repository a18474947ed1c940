package soltenex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

/**
 * The advancements players earn with mounts, and which each player has earned.
 */
public final class ModAdvancements
{
	public static final ResourceLocation CLOSE_FRIEND = new ResourceLocation(RandomHolder.MOD_ID, "close_friend");

	/**
	 * Held only in memory and keyed by the player's UUID, so nothing here saves the grants.
	 */
	private static final Map<UUID, Set<ResourceLocation>> granted = new HashMap<>();

	private ModAdvancements()
	{
	}

	/** Returns false when the player already had it. */
	public static boolean grant(PlayerEntity player, ResourceLocation advancement)
	{
		// A player's set is made on their first grant, and HashSet.add returns false for a repeat.
		return granted.computeIfAbsent(player.func_110124_au(), id -> new HashSet<>()).add(advancement);
	}
}
