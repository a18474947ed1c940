package soltenex;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityFlying;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentBase;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;

public final class EntityHelper {
	public static final int FULL_AROUND = 360;
	public static final float PI_HALF_DEG = 0.017453292F;
	public static final float PI = 3.1415927F;
	public static final AxisAlignedBB EMPTY_BOX;
	public static boolean isRemote (final Object OBJ) {
		if (OBJ instanceof Entity) {
			return isRemote(((Entity) OBJ).field_70170_p);
		} else if (OBJ instanceof World) {
			return isRemote((World) OBJ);
		} else if (OBJ instanceof WorldContext) {
			return isRemote(((WorldContext) OBJ).world);
		} else if (OBJ instanceof TileEntity) {
			return isRemote(((TileEntity) OBJ).func_145831_w());
		} else {
			return false;
		}
	}
	public static boolean isRemote (final Entity ENTITY) {
		return ENTITY.field_70170_p.field_72995_K;
	}
	public static boolean isRemote (final World WORLD) {
		return WORLD.field_72995_K;
	}
	public static void angerMob (final EntityLiving ENTITY, final EntityLivingBase ANGRY) {
		final EntityLivingBase current = ENTITY.func_70638_az();
		ENTITY.func_70604_c(ANGRY);
		// The mob is always told who hurt it, but the attack target changes only when it had no
		// live target or it flies.
		if (isEntityInvalid(current) || ENTITY instanceof EntityFlying
				|| ENTITY instanceof net.minecraft.entity.EntityFlying) {
			setAttackTarget(ENTITY, ANGRY);
		}
	}
	public static String stringE;
	public static String stringF;
	public static String stringG;
	public static String langSuffix;
	public static String spaceToken;
	public static String getDisplayName (final Object OBJ) {
		Object obj = OBJ;
		Object entity = null;
		// Attribute holders report the name of their stack value, not of themselves.
		if (OBJ instanceof AttributeHolder) {
			entity = ((AttributeHolder) OBJ).getStackValue();
		} else if (OBJ instanceof EntityItem) {
			// A failing item lookup is ignored and the entity itself is named instead.
			try {
				entity = ((EntityItem) OBJ).func_92059_d();
			} catch (Throwable e) { }
			if (entity == null) {
				entity = OBJ;
			}
		} else if (OBJ instanceof Entity) {
			final Entity ENTITY = (Entity) OBJ;
			try {
				entity = ENTITY.func_70005_c_();
			} catch (Throwable e) {
				entity = getEntityLocalizedName(ENTITY);
			}
		} else {
			entity = OBJ;
		}
		String name = extractText(entity);
		try {
			// fall back to the class name when no text could be found
			if (name == null || name.isEmpty()) {
				// For a stack the item's class name is used rather than the stack's.
				if (entity instanceof ItemStack) {
					obj = ((ItemStack) entity).func_77973_b();
				}
				try {
					name = obj.getClass().getSimpleName();
				} catch (Throwable e) {
					name = obj.getClass().getName();
				}
			}
			final String EMPTY = "";
			// Configured tokens are stripped and the space token becomes a real space; if any
			// token is null the replace throws and the name so far is returned.
			name = name.replace(stringE, EMPTY).replace(stringF, EMPTY).replace(stringG, EMPTY)
					.replace(RandomHolder.TEXT_TOKEN, EMPTY).replace(langSuffix, EMPTY).replace(spaceToken, " ");
			// drop a short trailing segment, then keep only the last dotted segment
			final String DOT = ".";
			int index = name.lastIndexOf(DOT);
			if (index != -1) {
				index++;
				// A last segment under three characters is cut off first, so "entity.wolf.x" gives
				// "wolf".
				if (name.substring(index).length() < 3) {
					name = name.substring(0, index - 1);
				}
				index = name.lastIndexOf(DOT);
				if (index != -1) {
					index++;
					name = name.substring(index);
				}
			}
		} catch (Throwable e) {
		}
		return name;
	}
	public static String extractText (final Object OBJ) {
		String text = null;
		if (OBJ instanceof String) {
			final String STRING = (String) OBJ;
			if (!STRING.isEmpty()) {
				text = STRING;
			}
		} else if (OBJ instanceof TextComponentBase) {
			final String STRING = ((TextComponentBase) OBJ).func_150260_c();
			if (STRING != null && !STRING.isEmpty()) {
				text = STRING;
			}
		} else if (OBJ instanceof ItemStack) {
			final ItemStack STACK = (ItemStack) OBJ;
			final String KEY = STACK.func_77973_b().func_77667_c(STACK);
			// If the key has no translation, the key with the language suffix is tried next.
			text = ClientHolder.getLocalized(KEY, false, "");
			if (text.isEmpty()) {
				text = ClientHolder.getLocalized(KEY + langSuffix, false, "");
			}
		}
		return text;
	}
	public static String[] splitAtColon (final String STRING) {
		try {
			final String ARRAY[] = STRING.split(":");
			// Strings without a colon give null, so callers get either null or at least two parts.
			return ARRAY == null || ARRAY.length <= 1 ? null : ARRAY;
		} catch (Throwable e) {
			return null;
		}
	}
	public static BlockPos findSafePosition (final IBlockAccess WORLD, final double BASE_X, final double BASE_Y, final double BASE_Z, final Entity ENTITY, final int MIN_DISTANCE, final int MAX_DISTANCE, final boolean EXACT, final boolean PREFER_PATH, final boolean CAUTIOUS) {
		// Both bounds must be positive; zero or negative yields null before any random numbers are
		// drawn.
		if (MIN_DISTANCE <= 0 || MAX_DISTANCE <= 0) {
			return null;
		}
		final float YAW = randomYawAwayFromEntity(ENTITY);
		// Float.MIN_VALUE is the sentinel randomYawAwayFromEntity returns when all attempts fail,
		// so no position is searched for.
		if (YAW == Float.MIN_VALUE) {
			return null;
		}
		// Range is 1 to MAX_DISTANCE*2 inclusive; for MAX_DISTANCE 8 that is 1..16 blocks.
		final int RANGE = 1 + RandomHolder.rand.nextInt(MAX_DISTANCE * 2);
		final double DX = Math.sin(-YAW * PI_HALF_DEG - PI);
		final double DZ = Math.cos(-YAW * PI_HALF_DEG - PI);
		// The vertical component is the horizontal length times a value in [-0.5, 0.5), so the
		// path tilts at most half as steep as it runs.
		final double DY = Math.sqrt(DX * DX + DZ * DZ) * (RandomHolder.rand.nextDouble() - 0.5D);
		final BlockPos POS = traceBlockPath(WORLD, BASE_X, BASE_Y, BASE_Z, DX, DY, DZ, false, false, MIN_DISTANCE, RANGE, PREFER_PATH, false);
		// unless exact, drop the found position down onto the ground
		final BlockPos POSITION = EXACT ? POS : traceBlockPath(WORLD, POS.func_177958_n() + 0.5D, POS.func_177956_o(), POS.func_177952_p() + 0.5D, 0.0D, -1.0D, 0.0D, false, false, 0, MAX_DISTANCE, PREFER_PATH, CAUTIOUS);
		// Unless exact, the found position is traced straight down (direction 0, -1, 0) up to
		// MAX_DISTANCE blocks so it lands on the ground; a result below getZero() is rejected and
		// yields null.
		return POSITION.func_177956_o() < getZero() ? null : POSITION;
	}
	public static float randomYawAwayFromEntity (final Entity ENTITY) {
		// The first candidate yaw is a whole degree in 0..359; with no entity it is used directly.
		final float BASE_YAW = RandomHolder.rand.nextInt(FULL_AROUND);
		final double BASE_DIRECTION = PathHelper.makeDirection(Math.sin(-BASE_YAW * PI_HALF_DEG - PI), Math.cos(-BASE_YAW * PI_HALF_DEG - PI));
		if (ENTITY == null) {
			return (float) BASE_DIRECTION;
		}
		// Living entities are judged by their head yaw, others by their body yaw.
		final float ENTITY_YAW = ENTITY instanceof EntityLivingBase ? ((EntityLivingBase) ENTITY).field_70759_as : ENTITY.field_70177_z;
		final int TOLERANCE = 100;
		final int NEGATIVE_TOLERANCE = -TOLERANCE;
		final double ENTITY_DIRECTION = PathHelper.makeDirection(Math.sin(-ENTITY_YAW * PI_HALF_DEG - PI), Math.cos(-ENTITY_YAW * PI_HALF_DEG - PI));
		final double CURRENT_DOT_PRODUCT = PathHelper.dotProduct(ENTITY_DIRECTION, BASE_DIRECTION);
		// Only a dot product beyond plus or minus 100 is accepted; anything between counts as too
		// close to the entity's facing and triggers the retry loop.
		if (CURRENT_DOT_PRODUCT > TOLERANCE || CURRENT_DOT_PRODUCT < NEGATIVE_TOLERANCE) {
			return (float) BASE_DIRECTION;
		}
		// Retries are capped at 100 draws, after which the sentinel tells the caller that no yaw
		// was found.
		int attempts = 100;
		while (attempts-- > 0) {
			final float TEST_YAW = RandomHolder.rand.nextInt(FULL_AROUND);
			final double TEST_DIRECTION = PathHelper.makeDirection(Math.sin(-TEST_YAW * PI_HALF_DEG - PI), Math.cos(-TEST_YAW * PI_HALF_DEG - PI));
			final double TEST_DOT_PRODUCT = PathHelper.dotProduct(ENTITY_DIRECTION, TEST_DIRECTION);
			if (TEST_DOT_PRODUCT > TOLERANCE || TEST_DOT_PRODUCT < NEGATIVE_TOLERANCE) {
				return (float) TEST_DIRECTION;
			}
		}
		return Float.MIN_VALUE;
	}
	public static BlockPos traceBlockPath (final IBlockAccess WORLD, final double START_X, final double START_Y, final double START_Z, final double DX, final double DY, final double DZ, final boolean PREFER_HORIZONTAL, final boolean PREFER_VERTICAL, final int MIN_DISTANCE, final int MAX_DISTANCE) {
		return traceBlockPath(WORLD, START_X, START_Y, START_Z, DX, DY, DZ, PREFER_HORIZONTAL, PREFER_VERTICAL, MIN_DISTANCE, MAX_DISTANCE, false);
	}
	public static BlockPos traceBlockPath (final IBlockAccess WORLD, final double START_X, final double START_Y, final double START_Z, final double DX, final double DY, final double DZ, final boolean PREFER_HORIZONTAL, final boolean PREFER_VERTICAL, final int MIN_DISTANCE, final int MAX_DISTANCE, final boolean PREFER_PATH) {
		return traceBlockPath(WORLD, START_X, START_Y, START_Z, DX, DY, DZ, PREFER_HORIZONTAL, PREFER_VERTICAL, MIN_DISTANCE, MAX_DISTANCE, PREFER_PATH, false);
	}
	public static BlockPos traceBlockPath (final IBlockAccess WORLD, final double START_X, final double START_Y, final double START_Z, final double DX, final double DY, final double DZ, final boolean PREFER_HORIZONTAL, final boolean PREFER_VERTICAL, final int MIN_DISTANCE, final int MAX_DISTANCE, final boolean PREFER_PATH, final boolean CAUTIOUS) {
		final int BASE_X = MathHelper.func_76128_c(START_X);
		final int BASE_Y = MathHelper.func_76128_c(START_Y);
		final int BASE_Z = MathHelper.func_76128_c(START_Z);
		final BlockPos.MutableBlockPos POSITION = new BlockPos.MutableBlockPos(BASE_X, BASE_Y, BASE_Z);
		// With no distance at all the floored start block is returned untouched.
		if (MIN_DISTANCE <= 0 && MAX_DISTANCE <= 0) {
			return POSITION;
		}
		final BlockPos.MutableBlockPos UP = new BlockPos.MutableBlockPos(0, 0, 0);
		final double ENTITY_EDGE = 0.25D;
		final double ENTITY_SIZE = 1D;
		AxisAlignedBB position = null;
		AxisAlignedBB up = null;
		final float CUT_DISTANCE = 0.1F;
		double position_X = START_X;
		// Starting 0.3 above the given height keeps the first sample off the floor the entity
		// stands on.
		double position_Y = START_Y + 0.3D;
		double position_Z = START_Z;
		// step along the direction, colliding with the block at the point and the one above it
		final int STEP_COUNT = (int) ((MIN_DISTANCE + MAX_DISTANCE) / 2 / CUT_DISTANCE);
		final PathHelper.Vector3 VECTOR = getDirectionVector(DX, DY, DZ);
		double dx = VECTOR.x * CUT_DISTANCE;
		double dy = VECTOR.y * CUT_DISTANCE;
		double dz = VECTOR.z * CUT_DISTANCE;
		for (int cut = STEP_COUNT; cut >= 0; cut--) {
			double previous_X = position_X;
			double previous_Y = position_Y;
			double previous_Z = position_Z;
			position_X += dx;
			position_Y += dy;
			position_Z += dz;
			final int X = MathHelper.func_76128_c(position_X);
			final int Y = MathHelper.func_76128_c(position_Y);
			final int Z = MathHelper.func_76128_c(position_Z);
			// Block state is only looked up again when the sample moves into a new block;
			// otherwise the boxes from the last block are reused.
			if (!PathHelper.isSkipped(POSITION, X, Y, Z)) {
				position = null;
				up = null;
				POSITION.func_181079_c(X, Y, Z);
				IBlockState state = WORLD.func_180495_p(POSITION);
				Block block = state.func_177230_c();
				UP.func_181079_c(X, Y + 1, Z);
				IBlockState state_up = WORLD.func_180495_p(UP);
				Block block_up = state_up.func_177230_c();
				// A block outside every registry group always collides; one inside a group
				// collides only when it is solid, not passable and a path is preferred.
				if (!isFreeSpace(WORLD, state, POSITION) && !isPassableBlock(block) && PREFER_PATH || !BlockRegistry.isInAnyGroup(block)) {
					position = getBoundingBox(WORLD, state, POSITION);
				}
				if (isFreeSpace(WORLD, state_up, UP)) {
					// In cautious mode free space above is left without a box, so nothing there
					// blocks movement.
					if (!CAUTIOUS) {
						up = EMPTY_BOX;
					}
				} else if (!isPassableBlock(block_up) && !PREFER_PATH || !BlockRegistry.isInAnyGroup(block_up)) {
					up = getBoundingBox(WORLD, state_up, UP);
				}
			}
			if (position != null) {
				// The horizontal check uses the previous height one block lower, so only sideways
				// motion into the block is undone.
				if (intersects(position_X - ENTITY_EDGE, previous_Y - 1, position_Z - ENTITY_EDGE, position_X + ENTITY_EDGE, previous_Y + ENTITY_SIZE - 1, position_Z + ENTITY_EDGE, X + position.field_72340_a, Y + position.field_72338_b, Z + position.field_72339_c, X + position.field_72336_d, Y + position.field_72337_e, Z + position.field_72334_f)) {
					position_X = previous_X;
					position_Z = previous_Z;
					// With horizontal preference the path bounces back rather than stopping at the
					// wall.
					if (PREFER_HORIZONTAL) {
						dx = -dx;
						dz = -dz;
					}
				}
				// The vertical check uses the previous horizontal spot, so a floor or ceiling only
				// cancels the height change.
				if (intersects(previous_X - ENTITY_EDGE, position_Y, previous_Z - ENTITY_EDGE, previous_X + ENTITY_EDGE, position_Y + ENTITY_SIZE, previous_Z + ENTITY_EDGE, X + position.field_72340_a, Y + position.field_72338_b, Z + position.field_72339_c, X + position.field_72336_d, Y + position.field_72337_e, Z + position.field_72334_f)) {
					position_Y = previous_Y;
					if (PREFER_VERTICAL) {
						dy = -dy;
					}
				}
			}
			if (up != null) {
				if (intersects(position_X - ENTITY_EDGE, previous_Y, position_Z - ENTITY_EDGE, position_X + ENTITY_EDGE, previous_Y + ENTITY_SIZE, position_Z + ENTITY_EDGE, X + up.field_72340_a, Y + up.field_72338_b, Z + up.field_72339_c, X + up.field_72336_d, Y + up.field_72337_e, Z + up.field_72334_f)) {
					position_X = previous_X;
					position_Z = previous_Z;
					if (PREFER_HORIZONTAL) {
						dx = -dx;
						dz = -dz;
					}
				}
				if (intersects(previous_X - ENTITY_EDGE, position_Y, previous_Z - ENTITY_EDGE, previous_X + ENTITY_EDGE, position_Y + ENTITY_SIZE, previous_Z + ENTITY_EDGE, X + up.field_72340_a, Y + up.field_72338_b, Z + up.field_72339_c, X + up.field_72336_d, Y + up.field_72337_e, Z + up.field_72334_f)) {
					position_Y = previous_Y;
					if (PREFER_VERTICAL) {
						dy = -dy;
					}
				}
			}
		}
		// The mutable position is reused as the result, now set to the last accepted point,
		// floored.
		return POSITION.func_181079_c(MathHelper.func_76128_c(position_X), MathHelper.func_76128_c(position_Y), MathHelper.func_76128_c(position_Z));
	}
	public static boolean canSpawnInChunk (final EntityLiving.SpawnPlacementType TYPE, final World WORLD, final Chunk CHUNK, final BlockPos POSITION) {
		final IBlockState STATE = CHUNK.func_177435_g(POSITION);
		// Water spawns need only water at the position; other types need a solid, non-leaf,
		// full-cube block that is neither bedrock nor a barrier.
		if (TYPE == EntityLiving.SpawnPlacementType.IN_WATER) {
			return isWater(STATE);
		} else if (!isFreeSpace(STATE)) {
			// The lowered position is not kept, so the state checked is the one at the original
			// position.
			POSITION.func_177977_b();
			final Block BLOCK = STATE.func_177230_c();
			return BLOCK == Blocks.field_150357_h || BLOCK == Blocks.field_180401_cv ? false : !isLeafMaterial(STATE) && !isFreeSpace(STATE) && STATE.func_185898_k();
		} else {
			return false;
		}
	}
	public static void faceEntity (final Entity ENTITY_TO_FACE, final Entity TARGET) {
		double target_X = TARGET.field_70165_t;
		double target_Y = TARGET.field_70163_u;
		double target_Z = TARGET.field_70161_v;
		// Living targets are aimed at their eye height, not their feet.
		if (TARGET instanceof EntityLivingBase) {
			target_Y += ((EntityLivingBase) TARGET).func_70047_e();
		}
		faceEntity(ENTITY_TO_FACE, target_X, target_Y, target_Z);
	}
	public static void faceEntity (final Entity ENTITY_TO_FACE, final double TARGET_X, final double TARGET_Y, final double TARGET_Z) {
		double position_X = ENTITY_TO_FACE.field_70165_t;
		double position_Y = ENTITY_TO_FACE.field_70163_u;
		double position_Z = ENTITY_TO_FACE.field_70161_v;
		if (ENTITY_TO_FACE instanceof EntityLivingBase) {
			position_Y += ((EntityLivingBase) ENTITY_TO_FACE).func_70047_e();
		}
		final double DX = TARGET_X - position_X;
		final double DY = TARGET_Y - position_Y;
		final double DZ = TARGET_Z - position_Z;
		final double DISTANCE = Math.sqrt(DX * DX + DZ * DZ);
		// atan2 gives the angle from +X; subtracting 90 degrees turns it into yaw, where 0 faces
		// +Z.
		final float YAW = (float) (Math.atan2(DZ, DX) * 57.29577951308232) - 90F;
		final float PITCH = (float) -(Math.atan2(DY, DISTANCE) * 57.29577951308232);
		ENTITY_TO_FACE.field_70125_A = PITCH;
		ENTITY_TO_FACE.field_70177_z = YAW;
		if (ENTITY_TO_FACE instanceof EntityLivingBase) {
			((EntityLivingBase) ENTITY_TO_FACE).field_70759_as = YAW;
		}
	}
	public static boolean isInstanceOf (final Class SUBCLASS, final Class SUPERCLASS) {
		return SUPERCLASS.isAssignableFrom(SUBCLASS);
	}
	public static boolean isInstanceOf (final Object OBJECT, final Class CLASS) {
		return CLASS.isInstance(OBJECT);
	}
	public static Object getBlockTexture (final Block BLOCK) {
		return getBlockTexture(BLOCK.func_176223_P());
	}
	public static Object getBlockTexture (final IBlockState STATE) {
		return ((Minecraft) ClientHolder.mc).func_175602_ab().func_175023_a().func_178125_b(STATE);
	}
	public static Object getDefaultBlockTexture (final Block BLOCK) {
		return getBakedModel(BLOCK.func_176223_P());
	}
}
