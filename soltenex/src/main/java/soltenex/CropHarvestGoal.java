/*
 * Drives an entity to find blocks around itself, walk to the nearest one it can see, and break it
 * over several ticks. shouldExecute rebuilds the stored candidate list when needed, then
 * findNextTarget picks and removes the closest non-air candidate that passes a ray trace.
 * startExecuting reads the held item to set break speed, silk touch, fortune and whether loot
 * drops. tick adds progress while in reach, sends crack stages, and at completion harvests and
 * removes the block, while resetTask clears an unfinished crack overlay. The candidate list and
 * lastCenter persist between runs, so later calls can reuse an earlier scan.
 */
package soltenex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.HoeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.item.ShovelItem;
import net.minecraft.util.math.BlockPos;

public final class CropHarvestGoal extends Goal
{
	protected ArmoredMount friends;
	
	private double speed;

	/** Target coordinates. */
	protected BlockPos targetPos;
	/** Caches block type for the block at target position. */
	protected Block targetBlock;
	/** Accumulates progress towards total break time */
	private float breakProgress;
	/** Use rate per tick, modified by powerful tools. */
	private float breakSpeed;
	/** The last damage sent to clients to increment block breaking. */
	private int lastStage = -1;
	/** Total block break time in ticks. */
	private float totalBreakTime;
	/**
	 * How long a harvest goal has been stuck, probably not able to reach some
	 * target crops.
	 */
	protected int idleTicks;
	/** Squared reach distance for breaking block. */
	protected double reachSq = 0.0;
	/** The delay (ticks) between harvests. */
	private int harvestDelay;
	/**
	 * Set in startExecuting; when true and silk touch is off, completing the break spawns loot
	 * instead of just removing the block.
	 */
	private boolean canBreak;
	/**
	 * Read from the held stack only when it is a fitting non-shears tool; fortuneLevel is set the
	 * same way.
	 */
	private boolean hasSilkTouch;
	private int fortuneLevel;
	/** Side length of the square search area. */
	private int searchRadius;
	/** Radius / 2, used for centering search area. */
	private double halfRadius;
	/** List of possible harvest targets within search radius. */
	private final List<BlockPos> candidates = new ArrayList<BlockPos>();
	/** Center of the area the candidates were collected around. */
	private BlockPos lastCenter = null;

	public CropHarvestGoal(ArmoredMount theFriends, double moveSpeed, int searchRadius)
	{
		this.friends = theFriends;
		speed = moveSpeed;
		setMutexBits(3);
		this.searchRadius = searchRadius;
		// Offset from the entity to the corner of the search square.
		halfRadius = this.searchRadius / 2;
		// Seeded here so the first distance check in shouldExecute has a centre to measure from.
		lastCenter = new BlockPos(friends.posX, 0.5 + friends.posY, friends.posZ);
	}

	@Override
	public boolean shouldExecute()
	{
		if (searchRadius <= 1 || !friends.isHungry()
				|| friends.isDispleased() || friends.isSitting()
				|| friends.isSleepingAtLeast(2))
		{
			return false;
		}
		// Tamed entities use the neighbour filter below and rescan less often when fatigue is
		// under 20.
		boolean filterTarget = friends.isTamed();
		/*
		 * Refresh the whole candidate list after traveling outside of search
		 * area, if currently empty, or periodically.
		 */
		int refreshRate = filterTarget && friends.getFatigue() < 20 ? 60 : 10;
		// The squared distance is compared with searchRadius itself, so a radius of 9 forces a
		// rescan once the entity is more than 3 blocks from lastCenter.
		if (EntityHelper.distanceSq(friends, lastCenter) > searchRadius
				|| candidates.isEmpty()
				|| friends.tickCount % refreshRate == 0)
		{
			candidates.clear();
			lastCenter = new BlockPos(friends.posX, friends.posY + 0.5, friends.posZ);
			// A single mutable position is reused for every probe; each func_181079_c call
			// overwrites it.
			BlockPos.Mutable mutableBlockPos = new BlockPos.Mutable((int) (friends.posX - halfRadius), (int) (friends.posY + 0.5), (int) (friends.posZ - halfRadius));
			// normal reach distance
			int filterMode = 0;
			// Reset on every rescan; 24 squared is a reach of about 4.9 blocks.
			reachSq = 24.0;
			// Holding a hoe switches to accepting only mature crops and skips the neighbour
			// filter.
			if (!friends.func_184614_ca().func_190926_b()
					&& friends.func_184614_ca().func_77973_b() instanceof HoeItem)
			{
				filterMode = 1;
			}
			// search for all plants within radius
			double d0 = searchRadius / 2d;
			// With searchRadius 9, d0 is 4.5 and rangeY is 4, so layers baseY+4 down to baseY are
			// scanned over a 9 by 9 square, top layer first.
			int rangeY = (int) d0;
			int baseX = (int) (friends.posX - d0);
			int baseY = (int) (friends.posY + 0.25);
			int baseZ = (int) (friends.posZ - d0);
			for (int y = rangeY; y >= 0; y--)
			{
				for (int z = 0; z < searchRadius; z++)
				{
					for (int x = 0; x < searchRadius; x++)
					{
						mutableBlockPos.func_181079_c(baseX + x, baseY + y, baseZ + z);
						if (filterMode == 1)
						{
							if (EntityHelper.isMature(friends, mutableBlockPos))
							{
								// A new immutable BlockPos is stored because the mutable one keeps
								// changing.
								candidates.add(new BlockPos(baseX + x, baseY + y, baseZ + z));
							}
						}
						// When tamed, only accept blocks whose six neighbours
						// are all not passable.
						else if (!filterTarget
								||
								(
								!EntityHelper.isPassable(friends, mutableBlockPos.func_181079_c(baseX + x + 1,
										baseY + y,
										baseZ + z))
								&& !EntityHelper.isPassable(friends, mutableBlockPos.func_181079_c(baseX + x - 1,
										baseY + y,
										baseZ + z))
								&& !EntityHelper.isPassable(friends, mutableBlockPos.func_181079_c(baseX + x,
										baseY + y + 1,
										baseZ + z))
								&& !EntityHelper.isPassable(friends, mutableBlockPos.func_181079_c(baseX + x,
										baseY + y - 1,
										baseZ + z))
								&& !EntityHelper.isPassable(friends, mutableBlockPos.func_181079_c(baseX + x,
										baseY + y,
										baseZ + z + 1))
								&& !EntityHelper.isPassable(friends, mutableBlockPos.func_181079_c(baseX + x,
										baseY + y,
										baseZ + z - 1))
								)
								)
						{
							// Untamed without a hoe, every scanned position is added, air
							// included; findNextTarget discards air entries later.
							candidates.add(new BlockPos(baseX + x, baseY + y, baseZ + z));
						}
					}
				}
			}
		}
		return findNextTarget();
	}

	/**
	 * Returns whether an in-progress EntityAIBase should continue executing
	 */
	@Override
	public boolean shouldContinueExecuting()
	{
		// Re-read each tick so a block broken or replaced by something else ends the goal.
		Block block = EntityHelper.getBlockState(friends, targetPos).func_177230_c();
		// Don't sense a block at target position
		if (EntityHelper.isAir(block))
		{
			return false;
		}
		// 48 squared is about 6.9 blocks; idleTicks reaching 30 means the target stayed out of
		// reach too long.
		return	friends.isHungry() && !friends.isDispleased()
				&& idleTicks < 30 && block == targetBlock
				&& EntityHelper.distanceSq(friends, targetPos) < 48.0;
	}

	/**
	 * @see #shouldExecute()
	 * @return whether a visible target was chosen from the candidate list.
	 */
	public boolean findNextTarget()
	{
		if (!candidates.isEmpty())
		{
			BlockPos closestSq = null;
			double closestSquaredDistance = Double.MAX_VALUE;
			int minIndex = 0;

			// Walking backwards lets remove(i) run without shifting entries not yet visited.
			for (int i = candidates.size() - 1; i >= 0; i--)
			{
				BlockPos p = candidates.get(i);
				Block block = EntityHelper.getBlockState(friends, p).func_177230_c();
				if (EntityHelper.isAir(block))
				{
					candidates.remove(i);
					minIndex--;
					continue;
				}
				double distanceSquared = EntityHelper.distanceSq(friends, p);
				// With <=, a tie goes to the later-visited, lower-index entry; targetBlock is
				// cached for the type check in shouldContinueExecuting.
				if (distanceSquared <= closestSquaredDistance)
				{
					closestSquaredDistance = distanceSquared;
					closestSq = p;
					minIndex = i;
					targetBlock = block;
				}
			}
			if (closestSq != null)
			{
				// The nearest entry is removed even if the ray trace below fails, so it is not
				// retried until the next rescan.
				candidates.remove(minIndex);
				if (candidates.isEmpty())
				{
					friends.clearTarget();
				}
				// Traces from eye height to the block; the target is taken only when the result is
				// not a miss.
				if (!EntityHelper.rayTrace(friends,
						new PathHelper.Vector3(friends.posX, friends.posY + friends.func_70047_e(), friends.posZ),
						new PathHelper.Vector3(closestSq),
						false,
						true).isMiss())
				{
					targetPos = closestSq;
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void startExecuting()
	{
		friends.petCooldown = 0;
		friends.setSitting(false);

		canBreak = false;
		boolean isShears = false;
		hasSilkTouch = false;
		fortuneLevel = 0;
		// Default delay of 10 ticks; the tool types listed below lower it to 1.
		harvestDelay = 10;
		idleTicks = 0;
		lastStage = 0;
		breakProgress = 0.0F;
		breakSpeed = 1.0F;
		BlockState state = (BlockState) EntityHelper.getBlockState(friends, targetPos);

		// The held item only matters when expression is 1 and the main hand is not empty.
		if (friends.getExpression() == 1
				&& !friends.func_184614_ca().func_190926_b())
		{
			ItemStack stack = friends.func_184614_ca();
			Item item = stack.func_77973_b();
			if (item instanceof SickleItem
					|| item instanceof ScytheItem
					|| item instanceof RareSwordItem
					|| item instanceof RareTierItem
					|| item instanceof MultiModeShears)
			{
				harvestDelay = 1;
				// Only MultiModeShears can break here; the other listed items only shorten the
				// delay.
				canBreak = item instanceof MultiModeShears;
				isShears = canBreak;
			}
			if (!canBreak)
			{
				if (item instanceof PickaxeItem)
				{
					canBreak = EntityHelper.isPickaxeEffective(state);
				}
				else if (item instanceof AxeItem)
				{
					canBreak = EntityHelper.isAxeEffective(state);
				}
				else if (item instanceof ShovelItem)
				{
					canBreak = EntityHelper.isShovelEffective(state);
				}
			}
			if (canBreak)
			{
				if (!isShears)
				{
					// Skipped for shears because their own harvestArea call handles drops in tick.
					hasSilkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, stack) > 0;
					fortuneLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, stack);
				}
				// Half the item's destroy speed, e.g. 8 gives 4 per tick; with hardness 2 the
				// total is 6 and the break takes 2 ticks.
				breakSpeed = item.func_150893_a(stack, state) * 0.50F;
				if (breakSpeed <= 0) {
					breakSpeed = 1;
				}
			}
			else
			{
				// A held item that does not fit the block breaks at a third of the bare-hand rate
				// of 1.
				breakSpeed = 0.333f;
			}
		}
		// Fall back to blocks that are harvestable without a fitting tool.
		if (!canBreak)
		{
			// Without a fitting tool, drops still happen for blocks that count as harvestable.
			canBreak = EntityHelper.isHarvestableBlock(state);
		}

		// no total break time if passable
		totalBreakTime = EntityHelper.isPassable(friends, targetPos) ? 0.0F :
			state.func_185887_b(friends.world, targetPos) * 3.0F;
		// clamp invalid or excessive break times
		if (totalBreakTime < 0.0F || totalBreakTime > breakSpeed * 100)
			totalBreakTime = breakSpeed * 100;
	}

	/**
	 * Sending stage -1 removes the crack overlay, but only when the break was unfinished and some
	 * stage had been sent.
	 */
	@Override public void resetTask()
	{
		// Clear the partial break animation if the block was not finished.
		if (breakProgress < totalBreakTime && lastStage != 0)
		{
			friends.field_70170_p.func_175715_c(
					friends.func_145782_y(), targetPos, -1);
		}
		friends.isBreaking = false;
	}

	@Override public void tick()
	{
		// BlockPos floors its double arguments, so this is the same block as targetPos.
		BlockPos pos = new BlockPos(0.5f + targetPos.func_177958_n(),
				0.5f + targetPos.func_177956_o(),
				0.5f + targetPos.func_177952_p());
		double distanceSquared = EntityHelper.distanceSq(friends, pos);
		// Out of reach, progress pauses and idleTicks grows until shouldContinueExecuting gives up
		// at 30.
		if (distanceSquared <= reachSq)
		{
			breakProgress += breakSpeed;
			friends.isBreaking = true;
			// Progress 3 of a total of 6 gives stage 5.
			int stage = (int) (breakProgress / totalBreakTime * 10.0F);
			// A stage is sent only when it changes; if no stage was sent before completion, none
			// is sent at the finishing tick.
			if (stage != lastStage && (lastStage != 0 || breakProgress < totalBreakTime))
			{
				friends.field_70170_p.func_175715_c(friends.func_145782_y(), targetPos, stage);
				lastStage = stage;
			}

			if (breakProgress >= totalBreakTime)
			{
				BlockState state = (BlockState) EntityHelper.getBlockState(friends, targetPos);
				Block block = state.func_177230_c();
				// Level event 2001 with the state's id plays the break particles and sound for
				// nearby clients.
				friends.field_70170_p.func_217379_c(2001, targetPos, Block.func_196246_j(state));

				// The owner is passed on only when it is a player; otherwise null is used.
				PlayerEntity player = friends.getOwner() instanceof PlayerEntity ? (PlayerEntity) friends.getOwner() : null;
				ItemStack stack = friends.func_184614_ca();
				if (friends.func_184614_ca().func_77973_b() instanceof MultiModeShears)
				{
					MultiModeShears shears = (MultiModeShears) stack.func_77973_b();
					// The static flag is raised only for the length of this call and cleared right
					// after.
					MultiModeShears.silkTouchActive = true;
					shears.harvestArea(friends.world, stack, targetPos, player, friends, true, false, (byte) -1, true, true);
					MultiModeShears.silkTouchActive = false;
				}
				else
				{
					if (hasSilkTouch)
					{
						// Silk touch drops the block's pick item instead of its loot table.
						ItemStack pickBlock = state.func_177230_c().getPickBlock(state,RandomHolder.noTarget,friends.world,targetPos,null);
						if (!pickBlock.func_190926_b())
						{
							ItemEntity ei = new ItemEntity(friends.world,
									targetPos.func_177958_n(),
									targetPos.func_177956_o(),
									targetPos.func_177952_p(),
									pickBlock);
							friends.field_70170_p.func_217376_c(ei);
						}
					}
					else if (canBreak)
					{
						if (player != null)
						{
							// removedByPlayer runs only with a player owner, but loot below drops
							// either way, using the cached fortune level.
							block.removedByPlayer(state, friends.world, targetPos, player, canBreak, state.func_204520_s());
						}
						EntityHelper.dropBlockLoot(friends.world, state, targetPos, stack, fortuneLevel);
						BlockCategories.GroundItemQueue.spawnAllInWorld(friends.world);
					}
					// Runs on every non-shears path, so without canBreak or silk touch the block
					// vanishes with no drops.
					EntityHelper.removeBlock(friends, targetPos);
				}
				if (friends.getExpression() == 1
						&& friends.isDelayElapsed(harvestDelay))
				{
					// Cooldown is between 2 and 11.
					friends.petCooldown = (byte) (2 + RandomHolder.rand.nextInt(10));
				}
			}
		}
		else
		{
			idleTicks++;
			friends.isBreaking = false;
		}
		// The burst spreads up to 0.125 beyond the block centre.
		for (ServerPlayerEntity viewer : EntityHelper.findPlayers(friends.world, pos, 32.0))
		{
			// Sent every tick to server players within 32 blocks, whether or not the block is in
			// reach.
			PacketChannel.sendTo(new Packets.EffectMessage(Packets.EffectType.PUFF, 0, (float) (0.5 + pos.func_177958_n()),
					(float) (0.5 + pos.func_177956_o()),
					(float) (0.5 + pos.func_177952_p())), viewer);
		}
		GroundNavigator navigator = friends.getNavigator();
		// A new path is requested only after the previous one finishes and the target is still out
		// of reach.
		if (navigator.isDone() && distanceSquared > reachSq)
		{
			navigator.moveTo(targetPos.func_177958_n(), targetPos.func_177956_o(), targetPos.func_177952_p(), this.speed);
		}
	}
}
