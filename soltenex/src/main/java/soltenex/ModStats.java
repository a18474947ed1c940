/*
 * Registers a fixed set of player statistics for mounts, each built once when the class loads and
 * kept in a public constant for other code to award.
 */
package soltenex;

import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.util.ResourceLocation;

/**
 * The statistics players gain with mounts.
 */
public final class ModStats
{
	public static final Stat<ResourceLocation> MOUNT_CALMED = custom("mount_calmed");
	public static final Stat<ResourceLocation> MOUNT_EXCITED = custom("mount_excited");
	public static final Stat<ResourceLocation> LOST_MOUNT = custom("lost_mount");
	public static final Stat<ResourceLocation> MET_FRIEND = custom("met_friend");
	public static final Stat<ResourceLocation> TAME_ARMORED = custom("tame_armored");
	public static final Stat<ResourceLocation> FEED_ARMORED = custom("feed_armored");
	public static final Stat<ResourceLocation> FAIL_ARMORED = custom("fail_armored");
	public static final Stat<ResourceLocation> DEATH = custom("mount_death");

	private ModStats()
	{
	}

	/**
	 * Builds each statistic from a ResourceLocation in the mod's own namespace, so a name such as
	 * "mount_death" ends up under RandomHolder.MOD_ID.
	 */
	private static Stat<ResourceLocation> custom(String name)
	{
		return Stats.field_199092_j.func_199076_b(new ResourceLocation(RandomHolder.MOD_ID, name));
	}
}
