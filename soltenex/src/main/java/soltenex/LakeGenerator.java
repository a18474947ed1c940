/*
 * Plans and builds a large underground lake structure. It has a tapering column of stone and ore
 * rings whose lower part holds water or lava, a stepped ore pit below the origin, drifting crystal
 * shard trails above where the column stops, and a short carved shaft. generate picks random sizes
 * and a site, finds a ground height, and creates an instance; init stores the parameters and, when
 * asked, registers the instance with NbtHelper. placeBlocks later does all block work, drawing its
 * own choices from a Random seeded with the stored seed. writeToNBT and readFromNBT persist the
 * same eleven values, and readFromNBT re-inits without registering again.
 */
package soltenex;

import java.util.Random;

import net.minecraft.block.BlockStone;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class LakeGenerator extends PersistentFeature
{
	@Override
	public boolean writeToNBT(NBTTagCompound nbt)
	{
		// An invalid instance writes nothing and reports false.
		if(this.invalid)
		{
			return false;
		}

		NbtHelper.setInt(nbt, dimensionKey, this.keDim);
		NbtHelper.setFloat(nbt, decayKey, this.decayRate);
		// radius travels under splitKey and width under widthKey; readFromNBT reads them back from
		// the same keys, so both sides must change together.
		NbtHelper.setInt(nbt, splitKey, this.radius);
		NbtHelper.setInt(nbt, widthKey, this.width);
		NbtHelper.setInt(nbt, originXKey, this.originX);
		NbtHelper.setInt(nbt, originYKey, this.originY);
		NbtHelper.setInt(nbt, originZKey, this.originZ);
		NbtHelper.setBoolean(nbt, lavaKey, this.keAct);
		NbtHelper.setInt(nbt, endRadiusKey, this.endRadius);
		NbtHelper.setFloat(nbt, splitRatioKey, this.splitRatio);
		NbtHelper.setInt(nbt, seedKey, this.seed);

		return true;
	}
	@Override
	public boolean readFromNBT(NBTTagCompound nbt)
	{
		// Every one of the eleven keys must be present; a missing key rejects the tag before any
		// field is touched.
		if(!NbtHelper.hasKey(nbt, dimensionKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, decayKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, splitKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, widthKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, originXKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, originYKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, originZKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, lavaKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, endRadiusKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, splitRatioKey))
		{
			return false;
		}
		if(!NbtHelper.hasKey(nbt, seedKey))
		{
			return false;
		}

		int dimension = NbtHelper.getInt(nbt, dimensionKey);
		float decay = NbtHelper.getFloat(nbt, decayKey);
		int radius = NbtHelper.getInt(nbt, splitKey);
		int width = NbtHelper.getInt(nbt, widthKey);
		int originX = NbtHelper.getInt(nbt, originXKey);
		int originY = NbtHelper.getInt(nbt, originYKey);
		int originZ = NbtHelper.getInt(nbt, originZKey);
		boolean lava = NbtHelper.getBoolean(nbt, lavaKey);
		int endRadius = NbtHelper.getInt(nbt, endRadiusKey);
		float splitRatio = NbtHelper.getFloat(nbt, splitRatioKey);
		int seed = NbtHelper.getInt(nbt, seedKey);
		// The dimension id is resolved to a World; if that lookup fails, init returns early and
		// invalid keeps whatever value it already had.
		init(false, seed, dimension, decay, radius, width, originX, originY, originZ, lava, endRadius, splitRatio);

		return !this.invalid;
	}

	/**
	 * Raised only while context.prepareFill runs, so a generate call made during that fill returns
	 * false instead of nesting.
	 */
	public static boolean generating = false;
	public static boolean generate(World world, WorldContext context, BlockPos position)
	{
		// Defaults to full size and, through the next overload, to the -100 height sentinel.
		return generate(world, context, position, 1.0f);
	}
	public static boolean generate(World world, WorldContext context, BlockPos position, float radiusRatio)
	{
		// An originY of -100 or less asks for the downward surface scan below.
		return generate(world, context, position, radiusRatio, -100);
	}
	public static boolean generate(World world, WorldContext context, BlockPos position, float radiusRatio, int originY)
	{
		if(generating)
		{
			return false;
		}
		final Random random = RandomHolder.rand;
		// Snaps to the centre of the 16-block chunk: x 37 gives 32 + 8 = 40, and x -5 gives -16 +
		// 8 = -8.
		final int x = ((position.func_177958_n() >> 4) << 4) + 8;
		final int y = position.func_177956_o();
		final int z = ((position.func_177952_p() >> 4) << 4) + 8;
		// At radiusRatio 1 this gives 12 to 85, and radius below gives 18 to 107; smaller ratios
		// shrink only the random part.
		final int extraWidth = 12 + (int)(random.nextInt(74) * radiusRatio);
		final int radius = 18 + (int)(random.nextInt(90) * radiusRatio);
		// diameter.
		final int span = radius * 2;
		final int width = extraWidth * 2;

		// The random term adds less than 0.6 before truncation, so radius 50 gives 5; anything
		// under 2 is raised to 2.
		int endRadius = (int)(radius * 0.1f + random.nextFloat() * 0.6f);
		if(endRadius < 2)
		{
			endRadius = 2;
		}

		// The float-to-int cast truncates toward zero, so the origin moves at most five blocks
		// from the chunk centre on each axis.
		int originX = x + (int)((random.nextFloat() - 0.5f) * 10);
		int originZ = z + (int)((random.nextFloat() - 0.5f) * 10);
		// A false result here means the site is rejected and nothing is registered or filled.
		if(!NbtHelper.isSiteValid(world, BlockConstants.lake.site, originX, originZ, 800))
		{
			return false;
		}
		generating = true;
		context.prepareFill(false, radius);
		generating = false;

		int originY2 = originY;
		if(originY2 <= -100)
		{
			final BlockPos.MutableBlockPos testPosition = new BlockPos.MutableBlockPos(originX, 1, originZ);
			// extraWidth 48 gives a fall height of 14 for the area check.
			final int fallHeight = 8 + extraWidth / 8;
			// scan downwards in steps of two, from 106 to 16.
			for(int y2 = 108; y2 > 16; )
			{
				y2 -= 2;
				testPosition.func_181079_c(originX, y2, originZ);
				final IBlockState blockState = context.func_180495_p(testPosition);
				// stop at a blocking block that fails the area check.
				if(EntityHelper.isBlockingBlock(context, blockState, testPosition) &&
						!EntityHelper.isAreaClear(context, world, testPosition, span, fallHeight))
				{
					// The first blocking, non-clear height from the top wins; if no height
					// qualifies, originY2 keeps the caller's value.
					originY2 = y2;
					break;
				}
			}
		}
		if(originY2 <= EntityHelper.getZero())
		{
			return false;
		}
		// sink the origin a little outside flat worlds.
		if(!EntityHelper.isFlatWorld(world))
		{
			// extraWidth 48 lowers the origin by 8.
			originY2 -= (int)(extraWidth / 6.0f);
		}

		// 0.2 to 1.0.
		final float splitRatio = 0.2f + 0.8f * random.nextFloat();
		// 0.02 to 0.07.
		final float decayRate = 0.02f + 0.05f * random.nextFloat();
		// Lava is chosen two times in three.
		final boolean lava = random.nextInt(3) != 0;

		final LakeGenerator generator = new LakeGenerator();
		// extraWidth, not the doubled local, becomes the stored width; passing true registers the
		// instance, and a fresh random seed is drawn.
		generator.init(true, world, decayRate, radius, extraWidth, originX, originY2, originZ, lava, endRadius, splitRatio);
		return true;
	}

	public void init(boolean shouldCheckSiteValid, int seed, int dimension, float decayRate, int radius, int width, int originX, int originY, int originZ, boolean lava, int endRadius, float splitRatio)
	{
		final World dimensionWorld = ModConfig.getWorldByDimension(dimension);
		if(dimensionWorld == null)
		{
			return;
		}
		init(shouldCheckSiteValid, seed, dimensionWorld, decayRate, radius, width, originX, originY, originZ, lava, endRadius, splitRatio);
	}
	public void init(boolean shouldCheckSiteValid, World world, float decayRate, int radius, int width, int originX, int originY, int originZ, boolean lava, int endRadius, float splitRatio)
	{
		if(world == null)
		{
			return;
		}
		// nextInt(Integer.MAX_VALUE) keeps the seed non-negative.
		init(shouldCheckSiteValid, RandomHolder.rand.nextInt(Integer.MAX_VALUE), world, decayRate, radius, width, originX, originY, originZ, lava, endRadius, splitRatio);
	}
	public void init(boolean shouldCheckSiteValid, int seed, World dimensionWorld, float decayRate, int radius, int width, int originX, int originY, int originZ, boolean lava, int endRadius, float splitRatio)
	{
		if(dimensionWorld == null)
		{
			return;
		}
		// Only this overload clears invalid, and only once a world is known.
		this.invalid = false;
		this.world = dimensionWorld;

		this.keDim = EntityHelper.getDimensionId(this.world);
		this.seed = seed;
		this.decayRate = decayRate;
		this.radius = radius;
		this.width = width;
		this.originX = originX;
		this.originY = originY;
		this.originZ = originZ;
		this.keAct = lava;
		this.endRadius = endRadius;
		this.splitRatio = splitRatio;

		// Rebuilding from the same seed repeats every draw placeBlocks takes from this.random.
		this.random = new Random(this.seed);

		// readFromNBT passes false so a restored instance is not registered a second time.
		if(shouldCheckSiteValid)
		{
			final int diameter = this.radius * 2;
			NbtHelper.registerFeature(BlockConstants.lake.site, this.originX, this.originZ, diameter, this);
		}
	}

	@Override
	public void placeBlocks()
	{
		final World world = this.world;
		final BlockPos.MutableBlockPos chunkPosition = new BlockPos.MutableBlockPos(this.originX, this.originY, this.originZ);
		final WorldContext context = new WorldContext(world, chunkPosition, 0, false);
		// Tracking stays on for every placement here and is switched off as the last step.
		context.setTracking(true);
		ChunkTicketManager.ChunkStorage.loadAround(this.world, this.originX, this.originZ, this.radius * 2);

		final IBlockState airState = Blocks.field_150350_a.func_176223_P();
		final IBlockState waterState = Blocks.field_150355_j.func_176223_P();
		final IBlockState contents = this.keAct ? Blocks.field_150353_l.func_176223_P() : Blocks.field_150355_j.func_176223_P();
		final IBlockState stoneState = Blocks.field_150348_b.func_176223_P();
		final IBlockState andesiteState = Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.ANDESITE);
		final IBlockState dioriteState = Blocks.field_150348_b.func_176223_P().func_177226_a(BlockStone.field_176247_a, BlockStone.EnumType.DIORITE);
		final IBlockState dirtState = Blocks.field_150346_d.func_176223_P();
		final IBlockState oreState = BlockRegistry.sandstarCrystalC.func_176223_P();
		final IBlockState diamondState = Blocks.field_150482_ag.func_176223_P();
		float currentRadius = this.radius;
		int maxElevation = 0;

		// Upper bound on column height: width 40 allows at most 80 layers.
		final int loopEnd2 = this.width * 2;
		for(int elevation = 0; elevation < loopEnd2; ++elevation)
		{
			final float multiplier = elevation / (float)loopEnd2;
			// While currentRadius exceeds endRadius this is negative, so the radius closes in
			// geometrically. Radius 50, endRadius 5, decayRate 0.05: decay is -2.25, doubled to
			// -4.5 in the lower third, giving 45.5.
			final float decay = (this.endRadius - currentRadius) * this.decayRate;
			// doubled near the bottom.
			float borrow = multiplier < 0.33f ? decay * 2.0f : decay;
			// change before the drawing.
			currentRadius += borrow;
			// The column ends once a step shrinks the radius by less than 0.2. With the numbers
			// above, that happens below radius 7 in the lower third and below 9 higher up. A stop
			// at elevation 0 leaves maxElevation at 0, the same as no stop.
			if(borrow > -0.2f)
			{
				// max height achieved.
				maxElevation = elevation;
				// This overwrites the stored endRadius; the crystals and shaft below use the new
				// value, and a later writeToNBT saves it.
				this.endRadius = (int)(currentRadius * 0.98f - 1.0f);
				break;
			}
			chunkPosition.func_181079_c(this.originX, this.originY + elevation, this.originZ);
			if(elevation == 0)
			{
				EntityHelper.placeRandomOctagon(world, context, chunkPosition, stoneState, (int)(currentRadius * 2.0f), dirtState, 2);
			}
			else
			{
				final float heightTroughBegin = 0.55f;
				// 55% in.
				if(multiplier < heightTroughBegin)
				{
					// first 55% has a trough.
					float thickness = 6.0f - (multiplier / heightTroughBegin) * 6.0f;
					if(thickness < 1.0f)
					{
						thickness = 1.0f;
					}
					EntityHelper.placeRandomOctagon(world, context, chunkPosition, stoneState, (int)(currentRadius * 2.0f), andesiteState, (int)thickness, 2);
					// Iron ore rings go only on even Y.
					if((chunkPosition.func_177956_o() % 2) == 0)
					{
						final IBlockState oreState2 = BlockRegistry.randomIronOreState(true);
						if(oreState2 != null)
						{
							EntityHelper.placeRandomOctagon(world, context, chunkPosition, oreState2, (int)(currentRadius * 1.033f), null, (int)thickness, 2);
						}
					}
					// Layers whose height fraction exceeds splitRatio are emptied to air; the rest
					// take the liquid. splitRatio 0.6 over 80 layers fills up to elevation 48.
					EntityHelper.placeLayer(world, context, chunkPosition, (multiplier > this.splitRatio) ? airState : contents, (int)(currentRadius * 0.9f), 2);
				}
				else
				{
					// after 55%, fill in space with stone, then reveal.
					final float maxBaseBorrow = 0.2f;
					// Here borrow equals decay and is at most -0.2, so slope lies in (0, 1] and
					// the division never meets zero. decay -0.5 gives slope 0.4.
					final float slope = maxBaseBorrow / -decay;
					final float heightSnowBegin = 0.7f;
					if(slope < heightSnowBegin)
					{
						// slope 0.4 gives (1 - 0.571) * 12, so thickness 5.
						float thickness = (1.0f - (slope / heightSnowBegin)) * 12.0f;
						if(thickness < 2.0f)
						{
							thickness = 2.0f;
						}
						EntityHelper.placeRandomOctagon(world, context, chunkPosition, andesiteState, (int)(currentRadius * 2.0f), dioriteState, (int)thickness);
						// then reveal.
						EntityHelper.placeLayer(world, context, chunkPosition, (multiplier > this.splitRatio) ? airState : contents, (int)(currentRadius * 1.1f));
					}
					else
					{
						// base along the very top.
						EntityHelper.placeLayer(world, context, chunkPosition, dioriteState, (int)(currentRadius * 2.0f));
						EntityHelper.placeLayer(world, context, chunkPosition, (multiplier > this.splitRatio) ? airState : contents, (int)(currentRadius * 1.2f), 2);
					}
				}
			}
		}
		// If the column never stopped early, the crystals start from the full loop height.
		final int maxSteps2 = (maxElevation == 0) ? loopEnd2 : maxElevation;

		float depthCurrentRadius = this.radius * 0.95f;
		float depthStep = depthCurrentRadius * 0.01f;
		// Each step is 10% larger than the last and scales with radius, so the pit reaches zero
		// after 25 layers for any radius, unless loopEnd2 or the world floor cuts it first.
		for(int depth = 0; depth < loopEnd2 && depthCurrentRadius > 0.0f; ++depth, depthCurrentRadius -= depthStep)
		{
			chunkPosition.func_181079_c(this.originX, this.originY - depth, this.originZ);
			// stop at the bottom of the world.
			if(chunkPosition.func_177956_o() <= 0)
			{
				break;
			}
			// Above half of the original radius the layers carry ore rings and a liquid core;
			// narrower layers get diamond and crystal rings instead.
			final float multiplier = depthCurrentRadius / this.radius;
			EntityHelper.placeLayer(world, context, chunkPosition, stoneState, (int)(depthCurrentRadius * 2.0f));

			if(multiplier > 0.5f)
			{
				// base is ore layers that are getting smaller.
				if((chunkPosition.func_177956_o() % 2) == 0)
				{
					final IBlockState oreState2 = BlockRegistry.randomOreDictOreState();
					final IBlockState oreState3 = BlockRegistry.randomOreDictOreState();
					if(oreState2 != null && oreState3 != null)
					{
						EntityHelper.placeRandomOctagon(world, context, chunkPosition, oreState2, (int)(depthCurrentRadius * 1.04f), oreState3, 8);
					}
				}
				else
				{
					final IBlockState oreState2 = BlockRegistry.randomIronOreState(true);
					IBlockState oreState3 = (this.random.nextInt(2) == 0) ? BlockRegistry.randomTinOreState(true) : BlockRegistry.randomCopperOreState(true);
					// Falls back to iron when the tin or copper lookup returns null; the ring is
					// skipped only if iron itself is null.
					if(oreState3 == null)
					{
						oreState3 = oreState2;
					}
					if(oreState2 != null)
					{
						EntityHelper.placeRandomOctagon(world, context, chunkPosition, oreState2, (int)(depthCurrentRadius * 1.05f), oreState3, 8);
					}
				}
				EntityHelper.placeLayer(world, context, chunkPosition, contents, (int)(depthCurrentRadius * 0.8f));
			}
			else
			{
				if((chunkPosition.func_177956_o() % 2) == 0)
				{
					// The final argument is halved for lava (8 against 16), and the next call uses
					// 4 against 12.
					EntityHelper.placeRandomOctagon(world, context, chunkPosition, null, (int)(depthCurrentRadius * 0.8f), diamondState, this.keAct ? 8 : 16);
				}
				EntityHelper.placeRandomOctagon(world, context, chunkPosition, dioriteState, (int)(depthCurrentRadius * 0.6f), oreState, this.keAct ? 4 : 12);
			}

			depthStep *= 1.1f;
		}

		final float growthScale = 0.7f;
		int crystalHeight = maxSteps2;
		final IBlockState crystalState = BlockRegistry.sandstarCrystalA.func_176223_P();
		final IBlockState crystalState2 = BlockRegistry.sandstarCrystalB.func_176223_P();
		final IBlockState crystalState3 = BlockRegistry.sandstarCrystalD.func_176223_P();
		// Uses the endRadius updated by the column loop.
		final int crystals = this.endRadius * 3;
		for(int s = 0; s < crystals; ++s)
		{
			int gapSize = 2 + this.random.nextInt(4);
			float crystalX = 0;
			float crystalZ = 0;
			float gapScale = 1.0f;
			// The offset magnitude stays below 2 * endRadius + 6 on each axis.
			crystalX += ((this.random.nextFloat() - 0.5f) * 2.0f * (this.random.nextInt(this.endRadius * 2) + 6));
			crystalZ += ((this.random.nextFloat() - 0.5f) * 2.0f * (this.random.nextInt(this.endRadius * 2) + 6));
			int growPositionXi = (int)crystalX;
			int growPositionZi = (int)crystalZ;
			final int crystalShards = this.random.nextInt(this.endRadius) + 4;
			for(int c = 0; c < crystalShards; ++c)
			{
				final IBlockState shardState;
				switch(this.random.nextInt(3))
				{
					case 0:
					{
						shardState = crystalState3;
						break;
					}
					case 1:
					{
						shardState = crystalState2;
						break;
					}
					default:
					{
						shardState = crystalState;
						break;
					}
				}
				// Each shard sits above the column top, raised further by the running gap.
				chunkPosition.func_181079_c(this.originX + growPositionXi, this.originY + (crystalHeight + gapSize), this.originZ + growPositionZi);

				final int crystalSize = this.random.nextInt(4 + this.radius / 5) + 1;
				EntityHelper.placeCluster(world, context, chunkPosition, shardState, crystalSize, 2);

				// Horizontal drift dies quickly because gapScale itself compounds. Starting
				// crystalX 10, shards land at 10, 20, 27, 30, 31, 31.
				growPositionXi += (int)crystalX;
				growPositionZi += (int)crystalZ;
				// a gap is fine.
				gapSize = gapSize + crystalSize + this.random.nextInt(2 + this.endRadius / 4);
				gapScale *= growthScale;
				crystalX *= gapScale;
				crystalZ *= gapScale;
			}
		}

		// The shaft starts one layer below the crystal base height.
		--crystalHeight;
		float tunnelRadius = this.endRadius * 2;
		// crystalHeight 39 gives 1 + 7 = 8 carved layers, each 0.8 times the size of the one
		// above.
		int fillTop = 1 + (int)(crystalHeight * 0.2f);
		for(int fill = 0; fill < fillTop; ++fill)
		{
			chunkPosition.func_181079_c(this.originX, this.originY + (crystalHeight - fill), this.originZ);
			final IBlockState check = context.func_180495_p(chunkPosition);
			// Only the centre block is checked; layers whose centre is already replaceable are
			// left alone.
			if(!EntityHelper.isReplaceable(context, check, chunkPosition))
			{
				EntityHelper.placeLayer(world, context, chunkPosition, airState, (int)tunnelRadius);
			}
			tunnelRadius *= 0.8f;
		}
		context.setTracking(false);
	}
	/**
	 * These keys name the stored tag entries; renaming one makes tags written earlier fail
	 * readFromNBT.
	 */
	public static String dimensionKey = "dm";
	public static String decayKey = "be";
	public static String splitKey = "sx";
	public static String widthKey = "sy";
	public static String originXKey = "px";
	public static String originYKey = "py";
	public static String originZKey = "pz";
	public static String lavaKey = "fg";
	public static String endRadiusKey = "os";
	public static String splitRatioKey = "fy";
	public static String seedKey = "se";

	/**
	 * radius is the column's starting radius; width doubled sets the column's maximum layer count.
	 */
	public int radius;
	public int width;
	/**
	 * Fraction of the gap between current and end radius closed per layer, drawn from 0.02 to
	 * 0.07.
	 */
	public float decayRate;
	// fills the lake with lava instead of water when set.
	public boolean keAct;
	/**
	 * Target radius the column narrows toward; placeBlocks replaces it with the radius where the
	 * column stopped.
	 */
	public int endRadius;
	/**
	 * Height fraction of the column, between 0.2 and 1.0, below which layers are filled with
	 * liquid.
	 */
	public float splitRatio;
}
