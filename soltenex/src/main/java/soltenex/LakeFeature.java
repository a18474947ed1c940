/*
 * Describes one generated basin by its size, position, taper, fluid choice, ceiling, fluid level
 * and seed, and builds it in the world. The static generate method rolls random dimensions,
 * samples downward for a surface height, and creates an instance through setup; when online is
 * set, setup registers a ticket holding that instance. readFromNBT restores an instance through
 * the same setup without a ticket. run then places stacked octagon layers narrowing toward the
 * ceiling, a collar below the base, chains of stalks above, and air openings at the top, drawing
 * from a Random reseeded from the stored seed. When the layers level out, run overwrites ceiling,
 * and the later passes use the new value.
 */
package soltenex;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class LakeFeature extends ModFeature
{
	public int									radius;

	public int									height;

	/**
	 * Share of the gap between the current layer radius and ceiling that each layer in run closes;
	 * generate picks it between 0.02 and 0.07.
	 */
	public float								taper;

	/**
	 * Chooses which of two block states run uses as boundary, and the collar densities 8 or 16 and
	 * 4 or 12; it is saved under fluidIsLavaKey.
	 */
	public boolean								keAct;

	/**
	 * Radius the layers converge toward; when they level out, run replaces it with 0.98 of the
	 * last layer radius minus one.
	 */
	public int									ceiling;

	/**
	 * Fraction of the layer count below which layers are filled with boundary rather than air.
	 */
	public float								fluidLevel;

	/**
	 * Short keys shared by writeToNBT and readFromNBT; renaming one makes compounds saved under
	 * the old name fail the presence checks and load as false.
	 */
	public static String						dimensionKey		= "dm";

	public static String						scaleKey			= "be";

	public static String						radiusKey			= "sx";

	public static String						heightKey			= "sy";

	public static String						xKey				= "px";

	public static String						yKey				= "py";

	public static String						zKey				= "pz";

	public static String						fluidIsLavaKey		= "fg";

	public static String						ceilingKey			= "os";

	public static String						fluidLevelKey		= "fy";

	public static String						seedKey				= "se";

	/**
	 * Static, so the guard is shared by every call to generate.
	 */
	public static boolean						generating			= false;

	@Override
	public boolean writeToNBT(CompoundNBT nbt)
	{
		// An invalid instance writes nothing, and the false result tells the caller that nothing
		// was stored.
		if (this.invalid)
		{
			return false;
		}

		NbtHelper.putString(nbt, LakeFeature.dimensionKey, this.keDim);
		NbtHelper.putFloat(nbt, LakeFeature.scaleKey, this.taper);
		NbtHelper.putInt(nbt, LakeFeature.radiusKey, this.radius);
		NbtHelper.putInt(nbt, LakeFeature.heightKey, this.height);
		NbtHelper.putInt(nbt, LakeFeature.xKey, this.x);
		NbtHelper.putInt(nbt, LakeFeature.yKey, this.y);
		NbtHelper.putInt(nbt, LakeFeature.zKey, this.z);
		NbtHelper.putBoolean(nbt, LakeFeature.fluidIsLavaKey, this.keAct);
		NbtHelper.putInt(nbt, LakeFeature.ceilingKey, this.ceiling);
		NbtHelper.putFloat(nbt, LakeFeature.fluidLevelKey, this.fluidLevel);
		NbtHelper.putInt(nbt, LakeFeature.seedKey, this.seed);

		return true;
	}

	@Override
	public boolean readFromNBT(CompoundNBT nbt)
	{
		// All eleven keys must be present; any missing key returns false before any field changes.
		if (!NbtHelper.hasKey(nbt, LakeFeature.dimensionKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.scaleKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.radiusKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.heightKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.xKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.yKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.zKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.fluidIsLavaKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.ceilingKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.fluidLevelKey))
		{
			return false;
		}

		if (!NbtHelper.hasKey(nbt, LakeFeature.seedKey))
		{
			return false;
		}

		String dimension = NbtHelper.getString(nbt, LakeFeature.dimensionKey);
		float taper = NbtHelper.getFloat(nbt, LakeFeature.scaleKey);
		int radius = NbtHelper.getInt(nbt, LakeFeature.radiusKey);
		int height = NbtHelper.getInt(nbt, LakeFeature.heightKey);
		int x = NbtHelper.getInt(nbt, LakeFeature.xKey);
		int y = NbtHelper.getInt(nbt, LakeFeature.yKey);
		int z = NbtHelper.getInt(nbt, LakeFeature.zKey);
		boolean fluidIsLava = NbtHelper.getBoolean(nbt, LakeFeature.fluidIsLavaKey);
		int ceiling = NbtHelper.getInt(nbt, LakeFeature.ceilingKey);
		float fluidLevel = NbtHelper.getFloat(nbt, LakeFeature.fluidLevelKey);

		// Passing online as false skips the ticket. The stored seed reseeds this.random, so draws
		// from it repeat those of the saved instance.
		this.setup(false, NbtHelper.getInt(nbt, LakeFeature.seedKey), dimension, taper, radius, height, x, y, z, fluidIsLava, ceiling, fluidLevel);

		// If the dimension name resolves to no world, setup returns before clearing invalid, so
		// the result reflects whatever invalid already held.
		return !this.invalid;
	}

	public static boolean generate(World source, ChunkCache allowed, BlockPos at)
	{
		// Any value at or below -100 makes generate search for a surface itself.
		return LakeFeature.generate(source, allowed, at, 1.0f, -100);
	}

	public static boolean generate(World source, ChunkCache allowed, BlockPos at, float scale)
	{
		return LakeFeature.generate(source, allowed, at, scale, -100);
	}

	public static boolean generate(World source, ChunkCache allowed, BlockPos at, float scale, int overrideSurface)
	{
		if (LakeFeature.generating)
		{
			return false;
		}

		Random random = RandomHolder.rand;

		// Shifting right and then left by 4 rounds down to a multiple of 16, and 8 is added; for
		// example 37 becomes 32, then 40.
		int x = (at.func_177958_n() >> 4 << 4) + 8;
		int y = at.func_177956_o();
		int z = (at.func_177952_p() >> 4 << 4) + 8;

		// Height spans 12 to 12 + 73 * scale and radius spans 18 to 18 + 89 * scale; at scale 1.0
		// a radius can reach 107.
		int height = 12 + (int) (random.nextInt(74) * scale);
		int radius = 18 + (int) (random.nextInt(90) * scale);

		int area = radius * 2;
		int highArea = height * 2;

		// For example, a radius of 50 gives 5.0 plus under 0.6, truncated to 5; small radii are
		// raised to 2.
		int ceiling = (int) (radius * 0.1f + random.nextFloat() * 0.6f);
		if (ceiling < 2)
		{
			ceiling = 2;
		}

		// The offset lies in [-5, 5) and truncates toward zero, so it shifts the centre by at most
		// 4 blocks either way.
		x = x + (int) ((random.nextFloat() - 0.5f) * 10.0f);
		z = z + (int) ((random.nextFloat() - 0.5f) * 10.0f);

		int safeRadius = 800;

		if (NbtHelper.isLakeAreaFree(source, World.field_234918_g_, x, z, safeRadius))
		{
			// The flag is raised around the load so that any generate call made while it runs
			// returns false at once instead of recursing.
			LakeFeature.generating = true;

			allowed.load(false, radius);

			LakeFeature.generating = false;

			BlockPos.Mutable position = new BlockPos.Mutable(x, 1, z);

			findFree:
			{
				if (overrideSurface <= -100)
				{
					int freeRadius = radius * 2;
					int freeHeight = 8 + height / 8;

					BlockState state;

					// The loop decrements before sampling, so it checks y = 106, 104, ... down to
					// 16. It keeps the first sample whose block is blocking and for which
					// isAreaClear returns false.
					for (y = 108; y > 16;)
					{
						y -= 2;

						position.func_181079_c(x, y, z);

						state = allowed.func_180495_p(position);

						if (!EntityHelper.isBlockingBlock(allowed, state, position))
						{
							continue;
						}

						if (EntityHelper.isAreaClear(allowed, source, position, freeRadius, freeHeight))
						{
							continue;
						}

						overrideSurface = y;
						break findFree;
					}
				}
			}

			// If the search found nothing, overrideSurface keeps its sentinel for this comparison.
			if (overrideSurface > EntityHelper.getSeaLevel(source))
			{
				y = overrideSurface;

				if (!EntityHelper.isOverworld(source))
				{
					// Outside the overworld the base sinks by a sixth of the height; for example,
					// a height of 36 lowers it by 6.
					y -= (int) (height / 6.0f);
				}

				float fluidLevel = 0.2f + 0.8f * random.nextFloat();
				float scaler = 0.02f + 0.05f * random.nextFloat();
				// nextInt(3) is nonzero two times in three, so keAct is true with that chance.
				boolean lava = random.nextInt(3) != 0;

				LakeFeature feature = new LakeFeature();

				// With online set, setup hands the instance to addLakeTicket; this method keeps no
				// reference to it.
				feature.setup(true, source, scaler, radius, height, x, y, z, lava, ceiling, fluidLevel);

				return true;
			}
		}

		return false;
	}

	public void setup(boolean online, int overrideSeed, String dimension, float taper, int radius, int height, int x, int y, int z, boolean fluidIsLava, int ceiling, float fluidLevel)
	{
		World world = FakePlayerManager.getWorldByName(dimension);

		if (world == null)
		{
			return;
		}

		this.setup(online, overrideSeed, world, taper, radius, height, x, y, z, fluidIsLava, ceiling, fluidLevel);
	}

	public void setup(boolean online, World world, float taper, int radius, int height, int x, int y, int z, boolean fluidIsLava, int ceiling, float fluidLevel)
	{
		if (world == null)
		{
			return;
		}

		// nextInt(Integer.MAX_VALUE) yields a seed from 0 to Integer.MAX_VALUE - 1.
		this.setup(online, RandomHolder.rand.nextInt(Integer.MAX_VALUE), world, taper, radius, height, x, y, z, fluidIsLava, ceiling, fluidLevel);
	}

	public void setup(boolean online, int overrideSeed, World world, float taper, int radius, int height, int x, int y, int z, boolean fluidIsLava, int ceiling, float fluidLevel)
	{
		if (world == null)
		{
			return;
		}

		this.invalid = false;
		this.targetWorld = world;
		this.keDim = EntityHelper.getDimensionName(this.targetWorld);
		this.seed = overrideSeed;
		this.taper = taper;
		this.radius = radius;
		this.height = height;
		this.x = x;
		this.y = y;
		this.z = z;
		this.keAct = fluidIsLava;
		this.ceiling = ceiling;
		this.fluidLevel = fluidLevel;

		// Reseeding here makes every later draw from this.random in run follow from the seed
		// alone.
		this.random = new Random(this.seed);

		BlockPos.Mutable position = new BlockPos.Mutable(x, y, z);

		ChunkCache allowed = new ChunkCache(this.targetWorld, position, 0, false);
		allowed.setUseBlockOverrides(true);

		if (online)
		{
			int area = radius * 2;

			/*
			 * Only create the initial ticket if spawned naturally.
			 */

			NbtHelper.addLakeTicket(World.field_234918_g_, x, z, area, this);
		}
	}

	@Override
	public void run()
	{
		World world = this.targetWorld;
		BlockPos.Mutable position = new BlockPos.Mutable(this.x, this.y, this.z);
		ChunkCache allowed = new ChunkCache(world, position, 0, false);
		allowed.setUseBlockOverrides(true);

		int area = this.radius * 2;

		EntityTickManager.BlockOverrides.applyOverride(world, this.x, this.z, area);

		BlockState air = Blocks.field_201941_jj.func_176223_P(), //
		interior = Blocks.field_150355_j.func_176223_P(), //
		boundary = this.keAct ? Blocks.field_150353_l.func_176223_P() : Blocks.field_150355_j.func_176223_P(), //
		slope = Blocks.field_150348_b.func_176223_P(), //
		topCrust = Blocks.field_196656_g.func_176223_P(), //
		top = Blocks.field_196654_e.func_176223_P(), //
		bottom = Blocks.field_150346_d.func_176223_P(), //
		accent = BlockRegistry.sandstarCrystalC.func_176223_P(), //
		tender = Blocks.field_150482_ag.func_176223_P();

		float yValue = this.radius;
		float above = yValue;

		int yAt = 0;

		// Each layer closes taper of the gap to ceiling, doubled in the first third. For example,
		// radius 40, ceiling 4 and taper 0.05 step by -3.6, giving 36.4, and the steps shrink
		// until one exceeds -0.2.
		for (int i = 0, l = this.height * 2; i < l; i++)
		{
			float completion = (float) i / (float) l;
			float scale = (this.ceiling - yValue) * this.taper;

			if (completion < 0.33f)
			{
				scale *= 2.0f;
			}

			above = scale;

			yValue += above;

			if (above > -0.2f)
			{
				// A break at i == 0 also leaves yAt at 0, so it is handled like a basin that never
				// levelled out.
				yAt = i;
				this.ceiling = (int) (yValue * 0.98f - 1);
				break;

			}

			position.func_181079_c(this.x, this.y + i, this.z);

			if (i == 0)
			{
				EntityHelper.placeRandomOctagon(world, allowed, position, slope, (int) (yValue * 2.0f), bottom, 2);
			}
			else
			{
				/*
				 * In the lower part, layer stone with a crust that thins with
				 * height, add plant layers on even rows and then the fill.
				 */

				float threshold = 0.55f;

				if (completion < threshold)
				{
					float rubble = completion / threshold;

					// Crust thickness falls from 6 at the base toward 1 at the 0.55 threshold; for
					// example, completion 0.275 gives 3.
					float ceilingCover = 6.0f - rubble * 6.0f;

					if (ceilingCover < 1.0f)
					{
						ceilingCover = 1.0f;
					}

					EntityHelper.placeRandomOctagon(world, allowed, position, slope, (int) (yValue * 2.0f), topCrust, (int) ceilingCover, 2);

					if (position.func_177956_o() % 2 == 0)
					{
						BlockState foliage = ModBlocks.randomBlockState(true);

						if (foliage != null)
						{
							EntityHelper.placeRandomOctagon(world, allowed, position, foliage, (int) (yValue * 1.033f), null, (int) (ceilingCover), 2);
						}
					}

					BlockState filling = completion > this.fluidLevel ? air : boundary;

					EntityHelper.placeOctagon(world, allowed, position, filling, (int) (yValue * 0.9f), 2);
				}
				else
				{
					// Reaching here means scale is at most -0.2, so this ratio lies in (0, 1]. For
					// example, scale -0.4 gives 0.5, rubble 0.714 and a cover of 3.
					float slopePercent = 0.2f / -scale;
					float slopeThreshold = 0.7f;

					if (slopePercent < slopeThreshold)
					{
						float rubble = slopePercent / slopeThreshold;

						float cover = (1.0f - rubble) * 12.0f;

						if (cover < 2.0f)
						{
							cover = 2.0f;
						}

						EntityHelper.placeRandomOctagon(world, allowed, position, topCrust, (int) (yValue * 2.0f), top, (int) (cover));

						BlockState filling = completion > this.fluidLevel ? air : boundary;

						EntityHelper.placeOctagon(world, allowed, position, filling, (int) (yValue * 1.1f));
					}
					else
					{
						EntityHelper.placeOctagon(world, allowed, position, top, (int) (yValue * 2.0f));

						BlockState filling = completion > this.fluidLevel ? air : boundary;

						EntityHelper.placeOctagon(world, allowed, position, filling, (int) (yValue * 1.2f), 2);
					}
				}
			}
		}

		/*
		 * If the basin never levelled out, use the full height.
		 */

		boolean noSurface = yAt == 0;

		if (noSurface)
		{
			yAt = this.height * 2;
		}

		/*
		 * Below the base, build a tapering collar of stone dressed with plants
		 * and rocks.
		 */

		float scale = 0.0f;
		float collar = this.radius * 0.95f;
		float peep = collar * 0.01f;

		// Each row shrinks the collar by peep, which grows 10% per row, so the collar reaches zero
		// after about 26 rows whatever the radius. The loop also stops at height * 2 rows or at y
		// <= 0.
		for (int i = 0, l = this.height * 2; i < l && collar > 0.0f; i++, collar -= peep)
		{
			position.func_181079_c(this.x, this.y - i, this.z);

			if (position.func_177956_o() <= 0)
			{
				break;
			}

			scale = collar / this.radius;

			EntityHelper.placeOctagon(world, allowed, position, slope, (int) (collar * 2.0f));

			// Rows wider than half the radius get surface dressing and a boundary core; narrower
			// rows get sparse tender and accent.
			if (scale > 0.5f)
			{
				if (position.func_177956_o() % 2 == 0)
				{
					BlockState base = ModBlocks.randomSurfaceState();
					BlockState exposed = ModBlocks.randomSurfaceState();

					if (base != null && exposed != null)
					{
						EntityHelper.placeRandomOctagon(world, allowed, position, base, (int) (collar * 1.04f), exposed, 8);
					}
				}
				else
				{
					BlockState base = ModBlocks.randomBlockState(true);
					BlockState exposed = this.random.nextInt(2) == 0 ? ModBlocks.randomFlowerState(true) : ModBlocks.randomRubbleState(true);

					// Falls back to base when the chosen flower or rubble state is null.
					if (exposed == null)
					{
						exposed = base;
					}

					if (base != null)
					{
						EntityHelper.placeRandomOctagon(world, allowed, position, base, (int) (collar * 1.05f), exposed, 8);
					}
				}

				EntityHelper.placeOctagon(world, allowed, position, boundary, (int) (collar * 0.8f));

			}
			else
			{
				if (position.func_177956_o() % 2 == 0)
				{
					EntityHelper.placeRandomOctagon(world, allowed, position, null, (int) (collar * 0.8f), tender, this.keAct ? 8 : 16);
				}

				EntityHelper.placeRandomOctagon(world, allowed, position, top, (int) (collar * 0.6f), accent, this.keAct ? 4 : 12);
			}

			peep *= 1.1f;
		}

		float peakScaler = 0.7f;

		BlockState pA = BlockRegistry.sandstarCrystalA.func_176223_P();
		BlockState pB = BlockRegistry.sandstarCrystalB.func_176223_P();
		BlockState pC = BlockRegistry.sandstarCrystalC.func_176223_P();

		/*
		 * Scatter chains of stalks that drift outward above the basin.
		 */

		int c = ceiling * 3;

		for (int i = 0; i < c; i++)
		{
			BlockState peak = pA;

			int fl = this.random.nextInt(4) + 2;

			float pScale = 1.0f;
			float x1 = (this.random.nextFloat() - 0.5f) * 2.0f * (this.random.nextInt(ceiling * 2) + 6);
			float z1 = (this.random.nextFloat() - 0.5f) * 2.0f * (this.random.nextInt(ceiling * 2) + 6);

			int px = (int) x1;
			int pz = (int) z1;

			int segs = this.random.nextInt(ceiling) + 4;

			for (int j = 0; j < segs; j++)
			{
				switch (this.random.nextInt(3))
				{
					case 0:
					{
						peak = pC;
						break;
					}
					case 1:
					{
						peak = pB;
						break;
					}
					default:
					{
						peak = pA;
					}
				}

				position.func_181079_c(this.x + px, this.y + (yAt + fl), this.z + pz);

				int h = this.random.nextInt(4 + this.radius / 5) + 1;

				EntityHelper.placeStalk(world, allowed, position, peak, h, 2);

				// The step compounds by 0.7, 0.49 and so on, so a 10-block step moves px to 10,
				// 17, 20 and then 21, bending each chain inward as it climbs.
				px += (int) x1;
				pz += (int) z1;

				fl += h + this.random.nextInt(2 + ceiling / 4);

				pScale *= peakScaler;

				x1 *= pScale;
				z1 *= pScale;
			}
		}

		/*
		 * Down from the top of the basin, place shrinking air blobs wherever
		 * the block is not replaceable.
		 */

		yAt--;

		float val = ceiling * 2;

		// For example, yAt 19 gives 4 rows with radii 2c, 1.6c, 1.28c and 1.02c, where c is
		// ceiling.
		int bumps = 1 + (int) (yAt * 0.2f);

		for (int i = 0; i < bumps; i++)
		{
			position.func_181079_c(this.x, this.y + (yAt - i), this.z);

			BlockState at = allowed.func_180495_p(position);

			if (!EntityHelper.isReplaceable(allowed, at, position))
			{
				EntityHelper.placeOctagon(world, allowed, position, air, (int) (val));
			}

			val *= 0.8f;

		}

		// Turns block overrides off on this cache only once every placement pass has finished.
		allowed.setUseBlockOverrides(false);
	}
}
