package soltenex;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

/**
 * What a mount hands on to its copy when it moves or changes: its saved state and its owner. A
 * player is bound to the link of the mount they own.
 */
public final class LinkData
{
	/** The link of each player's mount, by the player's id. */
	public static final Map<UUID, LinkData> bound = new HashMap<>();

	public ArmoredMount friends;
	public LivingEntity owner;
	public CompoundNBT nbt;

	private LinkData(ArmoredMount friends, LivingEntity owner, CompoundNBT nbt)
	{
		this.friends = friends;
		this.owner = owner;
		this.nbt = nbt;
	}

	public static LinkData of(ArmoredMount friends)
	{
		// Reads the owner and the saved data once, at the time of the call.
		return new LinkData(friends, friends.getOwner(), friends.saveData());
	}

	public static void bind(ArmoredMount friends, PlayerEntity player)
	{
		LinkData data = of(friends);
		// The given player replaces whatever owner the mount reports.
		data.owner = player;
		friends.linkData = data;
		// Keyed by the player's id, so a second bind for the same player replaces the earlier
		// link.
		bound.put(player.func_110124_au(), data);
	}
}
