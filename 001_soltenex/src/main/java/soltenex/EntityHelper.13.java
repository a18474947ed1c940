package soltenex;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Generic entity helper.
 */
public final class EntityHelper {

	/**
	 * Tests if the block is a liquid.
	 * 
	 * @param blockState
	 * @return {@code true} if the block is a liquid.
	 */
	public static boolean isLiquid(IBlockState blockState) {
		Material material = blockState.func_185904_a();
		return material == Material.field_151586_h ||
				material == Material.field_151587_i ||
				material.func_76224_d() ||
				blockState.func_177230_c() instanceof BlockLiquid;
	}

	/**
	 * Tests if the block at the given position is a liquid other than lava.
	 * 
	 * <p>
	 * If the given entity is an {@link AttributeHolder}, its own block access is used instead of its world.
	 * </p>
	 * 
	 * @param entity
	 * @param position
	 * @return {@code true} if the block is a liquid other than lava.
	 */
	public static boolean isWater(Entity entity, BlockPos position) {
		if (entity instanceof AttributeHolder) {
			return isWater(((AttributeHolder) entity).blockAccess, position);
		} else {
			// Entities that are not AttributeHolders are checked against their own world.
			return isWater(entity.field_70170_p, position);
		}
	}

	/**
	 * Tests if the block is a liquid other than lava.
	 * 
	 * @param world
	 * @param position
	 * @return {@code true} if the block is a liquid other than lava.
	 */
	public static boolean isWater(IBlockAccess world, BlockPos position) {
		return isWater(world, world.func_180495_p(position), position);
	}

	/**
	 * Tests if the block is a liquid other than lava.
	 * 
	 * @param world
	 * @param blockState
	 * @param position
	 * @return
	 */
	public static boolean isWater(IBlockAccess world, IBlockState blockState, BlockPos position) {
		// Lava is ruled out by its material before the general liquid test, which would otherwise
		// accept it.
		return blockState.func_185904_a() != Material.field_151587_i && isLiquid(world, blockState, position);
	}

	/**
	 * Tests if the block is a liquid other than lava.
	 * 
	 * @param blockState
	 * @return
	 */
	public static boolean isWater(IBlockState blockState) {
		return blockState.func_185904_a() != Material.field_151587_i && isLiquid(blockState);
	}

	/**
	 * Tests if the block is lava.
	 * 
	 * @param blockState
	 * @return
	 */
	public static boolean isLava(IBlockState blockState) {
		// The lava material alone is not enough; the state must also pass the liquid test.
		return blockState.func_185904_a() == Material.field_151587_i && isLiquid(blockState);
	}

	/**
	 * Sends the mode messages to the given entity if it is a server player.
	 * 
	 * @param entity
	 */
	public static void syncToPlayer(Entity entity) {
		if (entity instanceof EntityPlayerMP) {
			EntityPlayerMP mp = (EntityPlayerMP) entity;
			Network.sendTo(new ModeMessage.Payload(ModeMessage.Kind.SYNC), mp);
			final boolean flag = ModConfig.optionEnabled;
			// SET_VALUE sends the option flag as 1 or 0 at index 0, and it is sent after SYNC.
			Network.sendTo(new ModeMessage.Payload(ModeMessage.Kind.SET_VALUE, 0, flag ? 1 : 0), mp);
		}
	}

	/**
	 * Get client side game settings.
	 * @return {@link GameSettings} in client via {@link Minecraft#gameSettings}, or <code>null</code> otherwise.
	 */
	@SideOnly(Side.CLIENT) public static GameSettings getClientGameSettings(Entity entity) {
		// This is null on the server side; only a remote (client) entity gets the local game
		// settings.
		if (isRemote(entity)) {
			return Minecraft.func_71410_x().field_71474_y;
		}
		return null;
	}

	/**
	 * Merge item entity stacks.
	 * 
	 * @param e1 destination item.
	 * @param e2 source item.
	 * @return true if stacks merged.
	 */
	public static boolean mergeItems(EntityItem e1, EntityItem e2) {
		return mergeItems(e1, e2, false);
	}

	/**
	 * Merge item entity stacks. The source item entity is removed once its stack is used up.
	 * @param item1 destination item.
	 * @param item2 source item.
	 * @return true if stacks merged.
	 */
	public static boolean mergeItems(EntityItem item1, EntityItem item2, boolean ignoreMaxStackSize) {
		ItemStack is1 = item1.func_92059_d();
		ItemStack is2 = item2.func_92059_d();
		if (!ModItems.areStacksEqual(is1, is2, true)) {
			return false;
		} else {
			// This always passes true, so ignoreMaxStackSize is not used here and the 120 cap
			// always applies. The source entity is removed only when its stack was fully absorbed.
			if (mergeStacks(is1, is2, true)) {
				removeEntity(item2);
			}
			// This returns true whenever the stacks were equal, even if only part of the source
			// fit.
			return true;
		}
	}

	/**
	 * Merge item stacks.
	 * @param is1 destination item stack
	 * @param is2 source item stack
	 * @return true if the source stack was fully merged
	 * @see #mergeItems(EntityItem, EntityItem)
	 */
	public static boolean mergeStacks(ItemStack is1, ItemStack is2) {
		return mergeStacks(is1, is2, false);
	}

	/**
	 * Merge item stacks.
	 * @param destination item stack
	 * @param source item stack
	 * @param ignoreMaxStackSize uses a limit of 120 instead of the item's max stack size
	 * @return true if the source stack was fully merged
	 */
	public static boolean mergeStacks(ItemStack destination, ItemStack source, boolean ignoreMaxStackSize) {
		if (!ModItems.areStacksEqual(destination, source, true)) {
			return false;
		} else {
			// With ignoreMaxStackSize the cap is a fixed 120 regardless of the item's own max
			// stack size; otherwise the destination's max stack size is the cap.
			int max = ignoreMaxStackSize ? 120 : destination.func_77976_d();
			boolean flag = false;
			int i = destination.func_190916_E();
			int j = source.func_190916_E();
			// If both fit, everything moves and the source is left at 0. Otherwise the destination
			// is filled to max and the remainder stays in the source, e.g. 50 + 30 with max 64
			// leaves 64 and 16, and the result is false.
			if (i + j <= max) {
				flag = true;
				destination.func_190920_e(i + j);
				source.func_190920_e(0);
			} else {
				destination.func_190920_e(max);
				source.func_190920_e(i + j - max);
			}
			return flag;
		}
	}

	/**
	 * Get nearby players.
	 * 
	 * @param world
	 * @param position
	 * @param maxDistance
	 * @return
	 */
	public static List<EntityPlayerMP> getPlayersNear(World world, BlockPos position, double maxDistance) {
		double x = position.func_177958_n() + 0.5D;
		double y = position.func_177956_o() + 0.5D;
		double z = position.func_177952_p() + 0.5D;
		// The box is a cube centred on the block's centre, so the match is by box overlap and not
		// by spherical distance. Players in a corner can be up to maxDistance times the square
		// root of 3 away.
		AxisAlignedBB box = new AxisAlignedBB(x - maxDistance, y - maxDistance, z - maxDistance, x + maxDistance, y + maxDistance, z + maxDistance);
		return EntityHelper.getEntitiesOfClass(EntityPlayerMP.class, world, box, null);
	}

	/**
	 * Get a {@link EntityPlayerMP} based on context.
	 * <p>
	 * On the server, this returns the given player if it is already an {@link EntityPlayerMP}, or else the player
	 * found by its UUID in the server's player list.
	 * </p>
	 * 
	 * @param optionalContext
	 * @return {@link EntityPlayerMP} or <code>null</code> if not found or if the player's world is not a server world.
	 */
	public static EntityPlayerMP getServerPlayer(EntityPlayer optionalContext) {
		World world = getEntityWorld(optionalContext);
		EntityPlayerMP player = null;
		// This returns null on the client even when the context is a player.
		if (world instanceof WorldServer) {
			if (optionalContext instanceof EntityPlayerMP) {
				player = (EntityPlayerMP) optionalContext;
			} else {
				// An EntityPlayer that is not already an EntityPlayerMP is found by its UUID, and
				// the result is null if that player is not online.
				player = world.func_73046_m().func_184103_al().func_177451_a(optionalContext.func_110124_au());
			}
		}
		return player;
	}

	/**
	 * Gets all entities of the given class in the chunks near AABB whose bounding box intersects it.
	 * 
	 * @param clazz
	 * @param world
	 * @param aabb
	 * @param outputList
	 * @return <code>outputList</code> or a new list if <code>null</code> is passed.
	 */
	public static <T extends Entity> List<T> getEntitiesOfClass(Class<? extends T> clazz, World world, AxisAlignedBB aabb, List<T> outputList) {
		return getEntitiesOfClass(null, clazz, world, aabb, outputList);
	}

	/**
	 * Gets all entities of the given class in the chunks near AABB whose bounding box intersects it.
	 * 
	 * @param context is the entity context; it is never collected and may provide the chunks.
	 * @param clazz
	 * @param world
	 * @param aabb
	 * @param outputList
	 * @return <code>outputList</code> or a new list if <code>null</code> is passed.
	 */
	public static <T extends Entity> List<T> getEntitiesOfClass(Object context, Class<? extends T> clazz, World world, AxisAlignedBB aabb, List<T> outputList) {
		if (outputList == null) {
			outputList = new ArrayList<>();
		}
		// A cast to int truncates toward zero, so for negative coordinates it rounds up. The extra
		// chunk of margin on each side keeps the true floor chunk in range, e.g. x = -5 gives 0 -
		// 1 = -1.
		int i = (int) (aabb.field_72340_a / 16.0D) - 1;
		// The chunk range is padded by one on each side, so entities whose position lies just
		// outside the box but whose bounding box reaches into it are still found.
		int j = (int) (aabb.field_72336_d / 16.0D) + 1;
		int k = (int) (aabb.field_72339_c / 16.0D) - 1;
		int l = (int) (aabb.field_72334_f / 16.0D) + 1;
		// When the context provides chunks they are used as they stand. Otherwise chunks come from
		// the world, and a null chunk is skipped.
		WorldContext w = asProvider(context);
		// Iterate over the chunks that the bounding box intersects
		for (int i1 = i; i1 <= j; ++i1) {
			for (int j1 = k; j1 <= l; ++j1) {
				// Retrieve the loaded chunk
				Chunk chunk = null;
				if (w != null) {
					chunk = w.getChunk(i1, j1);
				} else {
					chunk = getOrLoadChunk(world, i1, j1);
				}
				if (chunk != null) {
					// Iterate over the entity lists within the chunk
					ClassInheritanceMultiMap[] m = chunk.func_177429_s();
					// Each chunk keeps one entity list per vertical section, so every section is
					// scanned. Those outside the box are removed by the intersects test.
					for (int i2 = 0, length = m.length; i2 < length; ++i2) {
						Iterator<Entity> iterator = m[i2].iterator();
						while (iterator.hasNext()) {
							Entity entity = iterator.next();
							// The context object is never added, even if it matches the class and
							// intersects the box.
							if (entity != context && clazz.isAssignableFrom(entity.getClass()) && intersects(aabb, entity.func_174813_aQ())) {
								outputList.add(clazz.cast(entity));
							}
						}
					}
				}
			}
		}
		return outputList;
	}

	/**
	 * Gets all entities of any of the given classes in the chunks near AABB whose bounding box intersects it.
	 * 
	 * @param context is the entity context; it is never collected and may provide the chunks.
	 * @param classes
	 * @param world
	 * @param aabb
	 * @return a new list, or <code>null</code> if no entity was found.
	 */
	public static List<Entity> getEntitiesOfClasses(Object context, List<Class> classes, World world, AxisAlignedBB aabb) {
		// The list is created only on the first match, so callers must treat null as meaning no
		// entity was found.
		List<Entity> outputList = null;
		int i = (int) (aabb.field_72340_a / 16.0D) - 1;
		int j = (int) (aabb.field_72336_d / 16.0D) + 1;
		int k = (int) (aabb.field_72339_c / 16.0D) - 1;
		int l = (int) (aabb.field_72334_f / 16.0D) + 1;
		WorldContext w = asProvider(context);
		// Iterate over the chunks that the bounding box intersects
		for (int i1 = i; i1 <= j; ++i1) {
			for (int j1 = k; j1 <= l; ++j1) {
				// Retrieve the loaded chunk
				Chunk chunk = null;
				if (w != null) {
					chunk = w.getChunk(i1, j1);
				} else {
					chunk = getOrLoadChunk(world, i1, j1);
				}
				if (chunk != null) {
					// Iterate over the entity lists within the chunk
					ClassInheritanceMultiMap[] m = chunk.func_177429_s();
					for (int i2 = 0, length = m.length; i2 < length; ++i2) {
						Iterator<Entity> iterator = m[i2].iterator();
						while (iterator.hasNext()) {
							Entity entity = iterator.next();
							if (entity != context && intersects(aabb, entity.func_174813_aQ())) {
								Class entityClass = entity.getClass();
								// Break after the first matching class so an entity that matches
								// several classes is added only once.
								for (Class clazz : classes) {
									if (clazz.isAssignableFrom(entityClass)) {
										if (outputList == null) {
											outputList = new ArrayList<>();
										}
										outputList.add(entity);
										break;
									}
								}
							}
						}
					}
				}
			}
		}
		return outputList;
	}

	/**
	 * Gets all collision boxes near AABB.
	 * 
	 * @param world
	 * @param entity
	 * @param aabb
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of collision boxes.
	 */
	public static List<BlockCollision> getCollisionBoxes(World world, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		return getCollisionBoxes(null, world, null, entity, aabb, forExcluded);
	}

	/**
	 * Gets all collision boxes near AABB.
	 * 
	 * @param world
	 * @param world2 the block access to read; taken from the world if <code>null</code>.
	 * @param entity
	 * @param aabb
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of collision boxes.
	 */
	public static List<BlockCollision> getCollisionBoxes(World world, IBlockAccess world2, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		return getCollisionBoxes(null, world, world2, entity, aabb, forExcluded);
	}

	/**
	 * Gets all collision boxes near AABB.
	 * 
	 * @param context
	 * @param world
	 * @param world2 the block access to read; taken from the context or the world if <code>null</code>.
	 * @param entity
	 * @param aabb
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of collision boxes.
	 */
	public static List<BlockCollision> getCollisionBoxes(Object context, World world, IBlockAccess world2, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		List<BlockCollision> list = new ArrayList<BlockCollision>();
		if (world2 == null) {
			world2 = toBlockAccess(context, world);
		}
		// A cast to int truncates toward zero, so for negative coordinates it lands one block
		// high. The margin of 1 on each side covers that block and blocks whose collision shapes
		// reach past a full cube.
		int minX = (int) (aabb.field_72340_a) - 1;
		int maxX = (int) (aabb.field_72336_d) + 1;
		int minY = (int) (aabb.field_72338_b) - 1;
		int maxY = (int) (aabb.field_72337_e) + 1;
		int minZ = (int) (aabb.field_72339_c) - 1;
		int maxZ = (int) (aabb.field_72334_f) + 1;
		// One mutable position is reused for every lookup. Anything that needs to keep the
		// position gets a new BlockPos built from i, j and k.
		BlockPos.MutableBlockPos blockpos$pooledmutableblockpos = new BlockPos.MutableBlockPos(0, 0, 0);
		for (int i = minX; i <= maxX; ++i) {
			for (int j = minY; j <= maxY; ++j) {
				for (int k = minZ; k <= maxZ; ++k) {
					IBlockState blockState = world2.func_180495_p(blockpos$pooledmutableblockpos.func_181079_c(i, j, k));
					Block block = blockState.func_177230_c();
					// Blocks in the registry groups are skipped only if the block state is
					// excluded or forExcluded is set. Otherwise every block in the range is
					// tested.
					if ((isExcluded(blockState) || forExcluded) && (BlockRegistry.isInFirstTwoGroups(block) || BlockRegistry.isRegistered(block))) {
						continue;
					}
					List<AxisAlignedBB> list1 = new ArrayList<>();
					// This adds only the collision boxes that intersect aabb, so a list that stays
					// empty means no collision within the box.
					blockState.func_185908_a(world, blockpos$pooledmutableblockpos, aabb, list1, entity, false);
					if (!list1.isEmpty()) {
						// Boxes are added in reverse of the order the block produced them.
						for (int m = list1.size() - 1; m >= 0; m--) {
							AxisAlignedBB rel = list1.get(m);
							BlockCollision b = new BlockCollision(new BlockPos(i, j, k), rel);
							b.blockState = blockState;
							list.add(b);
						}
					}
				}
			}
		}

		return list;
	}

	/**
	 * Check if any block near the given aabb has a collision box intersecting it.
	 * 
	 * @param world
	 * @param entity
	 * @param aabb
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return
	 */
	public static boolean hasCollisionBoxes(World world, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		return hasCollisionBoxes(null, world, null, entity, aabb, forExcluded);
	}
	/**
	 * Check if any block near the given aabb has a collision box intersecting it.
	 * 
	 * @param world
	 * @param world2 the block access to read; taken from the world if <code>null</code>.
	 * @param entity
	 * @param aabb
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return
	 */
	public static boolean hasCollisionBoxes(World world, IBlockAccess world2, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		return hasCollisionBoxes(null, world, world2, entity, aabb, forExcluded);
	}
	/**
	 * Check if any block near the given aabb has a collision box intersecting it.
	 * 
	 * @param context
	 * @param world
	 * @param world2 the block access to read; taken from the context, else the world, if <code>null</code>.
	 * @param entity
	 * @param aabb
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return
	 */
	public static boolean hasCollisionBoxes(Object context, World world, IBlockAccess world2, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		// The context is tried first and the world second, so a context that provides block access
		// takes precedence over the world.
		if (world2 == null) {
			world2 = toBlockAccess(context);
		}
		if (world2 == null) {
			world2 = world;
		}
		int minX = (int) (aabb.field_72340_a) - 1;
		int maxX = (int) (aabb.field_72336_d) + 1;
		int minY = (int) (aabb.field_72338_b) - 1;
		int maxY = (int) (aabb.field_72337_e) + 1;
		int minZ = (int) (aabb.field_72339_c) - 1;
		int maxZ = (int) (aabb.field_72334_f) + 1;
		BlockPos.MutableBlockPos blockpos$pooledmutableblockpos = new BlockPos.MutableBlockPos(0, 0, 0);
		for (int i = minX; i <= maxX; ++i) {
			for (int j = minY; j <= maxY; ++j) {
				for (int k = minZ; k <= maxZ; ++k) {
					IBlockState blockState = world2.func_180495_p(blockpos$pooledmutableblockpos.func_181079_c(i, j, k));
					Block block = blockState.func_177230_c();
					if ((isExcluded(blockState) || forExcluded) && (BlockRegistry.isInFirstTwoGroups(block) || BlockRegistry.isRegistered(block))) {
						continue;
					}
					List<AxisAlignedBB> list1 = new ArrayList<>();
					blockState.func_185908_a(world, blockpos$pooledmutableblockpos, aabb, list1, entity, false);
					if (!list1.isEmpty()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Gets blocks that collided with the given entity.
	 * 
	 * @param world
	 * @param entity
	 * @param aabb the aabb to check.
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of blocks that collided with the given entity.
	 */
	public static List<BlockCollision> getBlockCollisions(World world, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		return getBlockCollisions(null, world, null, entity, entity.func_174813_aQ(), aabb, forExcluded);
	}

	/**
	 * Gets blocks that collided with the given entity.
	 * 
	 * @param world
	 * @param world2 the block access to read; taken from the world if <code>null</code>.
	 * @param entity
	 * @param aabb the aabb to check.
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of blocks that collided with the given entity.
	 */
	public static List<BlockCollision> getBlockCollisions(World world, IBlockAccess world2, Entity entity, AxisAlignedBB aabb, boolean forExcluded) {
		return getBlockCollisions(null, world, world2, entity, entity.func_174813_aQ(), aabb, forExcluded);
	}

	/**
	 * Gets blocks that collided with the given entity.
	 * 
	 * @param world
	 * @param world2 the block access to read; taken from the world if <code>null</code>.
	 * @param entity
	 * @param boundingBox1 the box the collisions are tested against.
	 * @param boundingBox2 the area in which blocks are collected.
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of blocks that collided with the given entity.
	 */
	public static List<BlockCollision> getBlockCollisions(World world, IBlockAccess world2, Entity entity, AxisAlignedBB boundingBox1, AxisAlignedBB boundingBox2, boolean forExcluded) {
		return getBlockCollisions(null, world, world2, entity, boundingBox1, boundingBox2, forExcluded);
	}

	/**
	 * Gets blocks that collided with the given entity.
	 * 
	 * @param context
	 * @param world
	 * @param world2 the block access to read; taken from the context or the world if <code>null</code>.
	 * @param entity
	 * @param boundingBox1 the box the collisions are tested against.
	 * @param boundingBox2 the area in which blocks are collected.
	 * @param forExcluded skips every block of the registry groups if <code>true</code>
	 * @return a list of blocks that collided with the given entity.
	 */
	public static List<BlockCollision> getBlockCollisions(Object context, World world, IBlockAccess world2, Entity entity, AxisAlignedBB boundingBox1, AxisAlignedBB boundingBox2, boolean forExcluded) {
		List<BlockCollision> blocks = new ArrayList<BlockCollision>();
		if (world2 == null) {
			world2 = toBlockAccess(context, world);
		}
		// Unlike the entity and box scans above, this uses a floor function, so negative
		// coordinates round correctly. The margin of 1 still widens the area by one block on each
		// side.
		int minX = MathHelper.func_76128_c(boundingBox2.field_72340_a) - 1;
		int maxX = MathHelper.func_76128_c(boundingBox2.field_72336_d) + 1;
		int minY = MathHelper.func_76128_c(boundingBox2.field_72338_b) - 1;
		int maxY = MathHelper.func_76128_c(boundingBox2.field_72337_e) + 1;
		int minZ = MathHelper.func_76128_c(boundingBox2.field_72339_c) - 1;
		int maxZ = MathHelper.func_76128_c(boundingBox2.field_72334_f) + 1;
		// The collision query uses the widened whole-block area and not boundingBox2 itself. Every
		// box of each block in range is therefore collected, and contact with the entity is
		// recorded separately against boundingBox1.
		AxisAlignedBB aaabb = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
		BlockPos.MutableBlockPos blockpos$pooledmutableblockpos = new BlockPos.MutableBlockPos(0, 0, 0);
		for (int x = minX; x <= maxX; ++x) {
			for (int y = minY; y <= maxY; ++y) {
				for (int z = minZ; z <= maxZ; ++z) {
					IBlockState blockState = world2.func_180495_p(blockpos$pooledmutableblockpos.func_181079_c(x, y, z));
					Block block = blockState.func_177230_c();
					// This check uses the Block, while the collision-box methods use the block
					// state. Excluded blocks are skipped here even when forExcluded is false.
					if (isExcluded(block)) {
						continue;
					}
					if (forExcluded ) {
						if (BlockRegistry.isInFirstTwoGroups(block) || BlockRegistry.isRegistered(block)) {
							continue;
						}
					}
					List<AxisAlignedBB> aabbList = new ArrayList<>();
					block.func_185477_a(blockState, world, blockpos$pooledmutableblockpos, aaabb, aabbList, entity, false);
					if (!aabbList.isEmpty()) {
						for (int m = aabbList.size() - 1; m >= 0; m--) {
							AxisAlignedBB rel = aabbList.get(m);
							// The last argument records whether this box actually touches
							// boundingBox1. Non-touching boxes are still returned so callers can
							// tell nearby blocks apart from touching ones.
							BlockCollision b = new BlockCollision(new BlockPos(x, y, z), rel, intersects(boundingBox1, rel));
							b.blockState = blockState;
							blocks.add(b);
						}
					} else {
						// No collision boxes: fall back to the block's bounding box, moved to the block's position
						AxisAlignedBB rel = getBoundingBoxAt(world2, blockState, blockpos$pooledmutableblockpos);
						if (rel != null) {
							// The bounding box is relative to the block, so it is shifted to world
							// coordinates, e.g. a full cube at (3, 64, -2) spans 3..4, 64..65 and
							// -2..-1.
							rel = rel.func_72317_d(x, y, z);
							BlockCollision b = new BlockCollision(new BlockPos(x, y, z), rel, false);
							b.blockState = blockState;
							b.fromBoundingBox = true;
							blocks.add(b);
						}
					}
				}
			}
		}
		return blocks;
	}

}
