package soltenex;

import java.util.List;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCocoa;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

// Particle spawning, client-side block-breaking state, crop growth checks and the ray tracing helpers.
public final class EntityHelper {

	/* client-side block breaking state */
	private static float breakSpeed;
	private static float breakTime;
	private static float breakProgress;
	private static float lastBreakStage;
	private static BlockPos breakingPos;
	public static final AxisAlignedBB DEFAULT_BOUNDS;

	public static void spawnColumnParticles(boolean low, World world, double x, double y, double z){
		// Invalid coordinates spawn nothing.
		if(!PathHelper.isValid(x, y, z)){
			return;
		}
		// The column is 0.4375 wide, centred on x and z, so particles land within about 0.22
		// either side.
		float width = 0.4375F;
		// Low columns rise 0.2, and tall ones rise 1.4.
		float height = low ? 0.2F : 1.4F;
		// This spawns 21 particles, counting from 20 down to 0.
		for(int i = 20; i >= 0; i--){
			spawnParticle(ModParticles.createColumnParticle(world,
					x + (RandomHolder.rand.nextDouble() - 0.5) * width,
					y + RandomHolder.rand.nextDouble() * height,
					z + (RandomHolder.rand.nextDouble() - 0.5) * width));
		}
	}

	public static void spawnEntityParticles(Entity entity, int count, boolean flag){
		if(PathHelper.isValid(entity)){
			double width = entity.field_70130_N;
			double height = entity.field_70131_O;
			double field_70165_t = entity.field_70165_t;
			double field_70163_u = entity.field_70163_u;
			double field_70161_v = entity.field_70161_v;
			Random rand = RandomHolder.rand;
			for(int i = 0; i < count; i++){
				double x = field_70165_t + (rand.nextDouble() - 0.5) * width;
				double y = field_70163_u + (rand.nextDouble() - 0.5) * height;
				double z = field_70161_v + (rand.nextDouble() - 0.5) * width;
				spawnParticle(ModParticles.createEntityParticle(entity.field_70170_p, x, y, z));
			}
		}
	}

	/**
	 * Spawns end rod particles around the entity on the client; on the server, tells every player
	 * within 32 blocks to do so.
	 */
	public static void spawnEndRodParticles(Entity entity, int count, boolean atFeet){
		World world = getEntityWorld(entity);
		if(isRemote(entity)){
			if(PathHelper.isValid(entity)){
				double field_70165_t = entity.field_70165_t;
				double field_70163_u = entity.field_70163_u;
				double field_70161_v = entity.field_70161_v;
				// Particles spread from minus two to plus two entity widths around the centre on x
				// and z.
				double spread = entity.field_70130_N * 4.0;
				double halfSpread = entity.field_70130_N * 2.0;
				double height = entity.field_70131_O;
				for(int i = 0; i < count; i++){
					double x = field_70165_t + (RandomHolder.rand.nextDouble() * spread - halfSpread);
					// With atFeet set, particles sit 0.1 above the entity's base instead of
					// anywhere over its height.
					double y = field_70163_u + (atFeet ? 0.1 : RandomHolder.rand.nextDouble() * height);
					double z = field_70161_v + (RandomHolder.rand.nextDouble() * spread - halfSpread);
					spawnParticle(world, EnumParticleTypes.END_ROD, x, y, z, 0.0, 0.0, 0.0);
				}
			}
		}else{
			// On the server, no particles are spawned. Each player within 32 blocks of the
			// entity's box is sent a message to spawn them with that entity's id.
			List list = getEntitiesOfClass(EntityPlayerMP.class, world,
					entity.func_174813_aQ().func_186662_g(32.0), null);
			if(!list.isEmpty()){
				for(int i = list.size() - 1; i >= 0; i--){
					PacketHandler.sendTo(new ModPacket.ActionMessage(ModPacket.Action.END_ROD_PARTICLES,
							entity.func_145782_y()), (EntityPlayerMP) list.get(i));
				}
			}
		}
	}

	/**
	 * This clears every field, so the next call starts a fresh break with speed and time
	 * recomputed.
	 */
	public static void resetBreakProgress(){
		breakSpeed = 0.0F;
		breakTime = 0.0F;
		breakProgress = 0.0F;
		lastBreakStage = 0.0F;
		breakingPos = null;
	}

	/**
	 * Advances the client player's progress on breaking the block at pos and asks the server to break it
	 * once done. Returns false on the server or for a player other than the client's own.
	 */
	public static boolean tickBlockBreaking(EntityPlayer player, BlockPos pos){
		if(isRemote(player)){
			World world = getEntityWorld(player);
			IBlockState state = world.func_180495_p(pos);
			((Minecraft) ClientProxy.mc).field_71452_i.func_180533_a(pos, state);
			EntityPlayer clientPlayer = ClientHelper.getClientPlayer();
			// Only the client's own player advances the shared static state. Other players'
			// entities on the client return false.
			if(clientPlayer != null && clientPlayer.func_110124_au().equals(player.func_110124_au())){
				int instant = 0;
				if(isInstantBreak(world, state, pos)){
					instant = 1;
				}else{
					// Moving to another block drops all accumulated progress, so speed and time
					// are recomputed for the new block.
					if(!PathHelper.isSamePos(breakingPos, pos)){
						resetBreakProgress();
						breakingPos = pos;
					}
					if(breakSpeed <= 0.0F){
						ItemStack stack = player.func_184614_ca();
						// An empty hand uses a flat 0.2. Otherwise the speed is half the held
						// item's speed against this state.
						breakSpeed = !stack.func_190926_b()
								? stack.func_77973_b().func_150893_a(stack, state) * 0.5F : 0.2F;
					}
					if(breakTime <= 0.0F){
						breakTime = state.func_185887_b(world, pos) * 3.0F;
					}
					// unbreakable or very slow blocks are capped at seven speed steps
					if(breakTime < 0.0F || breakTime > breakSpeed * 7.0F){
						breakTime = breakSpeed * 7.0F;
					}
					breakProgress += breakSpeed;
					// The stage runs 0 to 10 as progress nears breakTime. With speed 0.5 and time
					// 2.0, one tick gives 0.5/2*10 = stage 2. The world is only notified when the
					// stage changes.
					int stage = (int) (breakProgress / breakTime * 10.0F);
					if(stage != lastBreakStage){
						world.func_175715_c(player.func_145782_y(), pos, stage);
						lastBreakStage = stage;
					}
				}
				// Instant-break blocks skip progress tracking and are sent to the server on the
				// first call. Progress is reset after sending so the next block starts from zero.
				if(instant != 0 || breakProgress >= breakTime){
					PacketHandler.channel.sendToServer(new ModPacket.ActionMessage(ModPacket.Action.BREAK_BLOCK,
							player.func_145782_y(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
					resetBreakProgress();
				}
				return true;
			}
			return false;
		}
		return false;
	}

	public static boolean sendPlayerAction(EntityPlayer player){
		if(isRemote(player)){
			PacketHandler.channel.sendToServer(new ModPacket.ActionMessage(ModPacket.Action.PLAYER_ACTION,
					player.func_145782_y()));
			return true;
		}
		return false;
	}

	public static boolean isMature(Entity entity, BlockPos pos){
		// Entities carrying their own block access are checked against that view rather than the
		// live world state.
		if(entity instanceof BlockAccessEntity){
			return isMature(entity.field_70170_p, pos,
					getBlockState(((BlockAccessEntity) entity).blockAccess, pos));
		}
		return isMature(entity.field_70170_p, pos);
	}

	public static boolean isMature(World world, BlockPos pos){
		return isMature(world, pos, world.func_180495_p(pos));
	}

	public static boolean isMature(World world, BlockPos pos, IBlockState state){
		Block block = state.func_177230_c();
		if(block instanceof BlockCrops){
			return ((BlockCrops) block).func_185525_y(state);
		}
		if(block instanceof IGrowable){
			// A growable block counts as mature once its growth check reports it cannot grow any
			// further.
			return !((IGrowable) block).func_176473_a(world, pos, state, isRemote(world));
		}
		return false;
	}

	/** Returns the youngest growth state of a crop or cocoa block, or null for other blocks. */
	public static IBlockState getSeedlingState(IBlockState state){
		Block block = state.func_177230_c();
		if(block instanceof BlockCrops){
			// Crops return their age-0 state. Cocoa keeps its facing and resets only its age.
			return ((BlockCrops) block).func_185528_e(0);
		}
		if(block instanceof BlockCocoa){
			return state.func_177226_a(BlockCocoa.field_176501_a, 0);
		}
		return null;
	}

	public static PathHelper.TraceResult rayTraceFromEyes(EntityPlayer player, int range, boolean stopOnLiquid){
		// The reach is added before truncation, so range 5 with reach 4.5 traces 9 blocks.
		int distance = (int) (range + getReachDistance(player));
		PathHelper.Vector3 direction = getDirectionVector(player);
		double field_70165_t = player.field_70165_t;
		double eyeY = player.field_70163_u + player.func_70047_e();
		double field_70161_v = player.field_70161_v;
		return rayTrace(player,
				new PathHelper.Vector3(field_70165_t, eyeY, field_70161_v),
				new PathHelper.Vector3(field_70165_t
				+ direction.x * distance, eyeY + direction.y * distance,
				field_70161_v + direction.z * distance), stopOnLiquid, !stopOnLiquid, false);
	}

	public static EnumFacing getFacingFromVector(double x, double y, double z){
		return getFacingFromVector((float) x, (float) y, (float) z);
	}

	/** Returns the facing whose direction is closest to the given vector. */
	public static EnumFacing getFacingFromVector(float x, float y, float z){
		EnumFacing facing = EnumFacing.NORTH;
		// The starting best is a tiny positive value, so a facing is chosen only when its dot
		// product is above zero. A zero vector keeps NORTH.
		float best = Float.MIN_VALUE;
		for(EnumFacing candidate : EnumFacing.values()){
			float dot = x * candidate.func_176730_m().func_177958_n() + y * candidate.func_176730_m().func_177956_o()
					+ z * candidate.func_176730_m().func_177952_p();
			if(dot > best){
				best = dot;
				facing = candidate;
			}
		}
		return facing;
	}

	public static PathHelper.TraceResult rayTrace(Entity entity,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision){
		IBlockAccess access = toBlockAccess(entity);
		if(access == null){
			// Without an entity-supplied block access, the trace reads through a region padded by
			// two blocks beyond the start and end coordinates.
			access = new WorldContext(entity.field_70170_p,
					(int) start.x - 2, (int) start.y - 2,
					(int) start.z - 2, (int) end.x + 2,
					(int) end.y + 2, (int) end.z + 2, 0,
					false);
		}
		return rayTrace(entity.field_70170_p, access, start, end, stopOnLiquid, ignoreNoCollision);
	}

	public static PathHelper.TraceResult rayTrace(Entity entity,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision, boolean returnLastUncollidable){
		return rayTrace(entity, start, end, stopOnLiquid, ignoreNoCollision, returnLastUncollidable, DEFAULT_BOUNDS);
	}

	public static PathHelper.TraceResult rayTrace(Entity entity,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision,
			AxisAlignedBB bb){
		return rayTrace(entity, start, end, stopOnLiquid, ignoreNoCollision, false, bb);
	}

	public static PathHelper.TraceResult rayTrace(Entity entity,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision, boolean returnLastUncollidable,
			AxisAlignedBB bb){
		IBlockAccess access = toBlockAccess(entity);
		if(access == null){
			// This uses the same two-block padding as the shorter overload, so both entity traces
			// read the same region.
			access = new WorldContext(entity.field_70170_p,
					(int) start.x - 2, (int) start.y - 2,
					(int) start.z - 2, (int) end.x + 2,
					(int) end.y + 2, (int) end.z + 2, 0,
					false);
		}
		return rayTrace(entity.field_70170_p, access, start, end, stopOnLiquid, ignoreNoCollision, returnLastUncollidable, bb);
	}

	public static PathHelper.TraceResult rayTrace(World world,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision){
		return rayTrace(world,
				new WorldContext(world, (int) start.x - 1,
				(int) start.y - 1, (int) start.z - 1,
				(int) end.x + 1, (int) end.y + 1,
				(int) end.z + 1, 0, false), start, end, stopOnLiquid, ignoreNoCollision);
	}
}
