/*
 * Records where sounds are played in server worlds into a fixed pool of one hundred
 * cooldown-limited slots per world, answers proximity queries against those slots, and hosts
 * static hook methods that pass game events (damage, death, rendering, chunk population, creative
 * lists, mob spawning) on to other helpers. Sounds enter through onPlaySound or onBlockEvent,
 * which call recordSound; it samples them, drops ignored or near-duplicate ones, and writes the
 * first ready slot of the manager whose world matches. tickSpots counts cooldowns down so slots
 * become reusable, and the query methods scan ModState.worlds for the manager whose world is
 * identical to the entity's. The shared activeSpot holds the latest tracked sound until the next
 * tickSpots call. spawnMobs runs a custom spawn pass over all server worlds, one creature type per
 * pass.
 */
package erx.soltenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockFluidRenderer;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityFlying;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityBat;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.CommandBlockBaseLogic;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Managers are found by comparing their world field by identity in ModState.worlds, so each lookup
 * below depends on that list holding the manager for the world in question.
 */
public final class SoundSpotManager {
	static {
		// Runs once, when the class is first initialised, before any instance or static method is
		// used.
		ReflectHelper.registerClass(SoundSpotManager.class);
	}

	/** The world this manager tracks spots for. */
	public final World world;
	/** When set, played sounds are not recorded. */
	public static boolean suppressed = false;
	/** Distance under which a spot counts as near. */
	private static final int SEARCH_RADIUS = 8;
	/** Sounds that are never recorded as spots. */
	private static SoundEvent[] IGNORED_SOUNDS;
	/** Recorded sound spots of this world. */
	public final SoundSpot[] spots = new SoundSpot[100];
	
	/**
	 * Shared by every world: onPlaySound overwrites it for tracked sounds, and tickSpots or
	 * clearCurrentSound empty it, so it holds at most the latest tracked sound since the last
	 * tick; findNearbySound reads its position without looking at its cooldown.
	 */
	public static final SoundSpot activeSpot = new SoundSpot();
	
	/**
	 * Anonymous subclass with fixed answers: 1000 from func_76459_b, false from the two boolean
	 * methods and an empty string from both string methods; getSilenceEffect returns this single
	 * shared instance.
	 */
	public static PotionEffect
	silenceEffect = new PotionEffect(MobEffects.field_76439_r) {
	    @Override
	    public int func_76459_b() {
	        return 1000;
	    }
	    public boolean func_188418_e() {
	        return false;
	    }
	    public boolean func_76455_a(EntityLivingBase livingBase) {
	        return false;
	    }
	    public String func_76453_d() {
	        return toString();
	    }
	    @Override
	    public String toString() {
	        return "";
	    }
	};
	public static boolean muted;

	/** Number of entities spawned by the last spawn pass. */
	public static int lastSpawnCount = 0;
	
	/**
	 * These three shared entities are filled by initTemplates and reused by spawnForServer for its
	 * occasional spawn checks; they must be set before a spawn pass reaches those branches.
	 */
	public static EntityZombie zombieTemplate;
	public static EntityCow cowTemplate;
	public static EntitySquid squidTemplate;
	/**
	 * Index into EnumCreatureType.values(), advanced once per spawn pass by spawnMobs and read by
	 * spawnForServer to pick the type it handles.
	 */
	private static int creatureTypeIndex = 0;

	/**
	 * Both filters are matched as substrings of the lowercased creature type name in
	 * spawnForServer; a match on the first one forbids spawn heights above yLimitMid.
	 */
	private static String nameFilterOne = ModCommon.fromCharCodes(117, 110,
			100, 101, 114, 103, 114, 111, 117, 110, 100);
	private static String nameFilterTwo = ModCommon.fromCharCodes(97, 109,
			98, 105, 101, 110, 116);

	/**
	 * Constructor.
	 * 
	 * @param world the world where this manager will be active
	 */
	public SoundSpotManager(World world) {
		// Every slot starts as a fresh spot with cooldown 0, so all slots begin ready and no query
		// ever meets a null entry.
		this.world = world;
		for (int i = spots.length - 1; i >= 0; --i)
			spots[i] = new SoundSpot();
	}

	/**
	 * Records which renderer renderFluid last installed, so the reflective swap only happens when
	 * the needed renderer changes.
	 */
	public static boolean rendering = false;
	/**
	 * Overwritten in place by getCameraOffset on each call rather than replaced.
	 */
	public static Vec3d lastOffset = new Vec3d(0, 0, 0);
	
	public static void initSoundEvents() {
		// Must run before the first recordSound call that gets past sampling; until then the array
		// is null and its loop there would throw.
		IGNORED_SOUNDS = new SoundEvent[]{
				SoundEvents.field_187918_gr,
				SoundEvents.field_187919_gs,
				SoundEvents.field_187674_a,
				SoundEvents.field_187662_cZ,
				SoundEvents.field_187656_cX,
				SoundEvents.field_187659_cY,
				SoundEvents.field_187810_eg,
				SoundEvents.field_187812_eh,
				SoundEvents.field_187814_ei,
			};
	}

	/**
	 * Decrements all spot cooldowns every 20 ticks and clears the active sound.
	 */
	public void tickSpots() {
		// One decrement per 20 tickCounter values, so a spot set with cooldown 3 stays busy until
		// three multiples of 20 have passed; ready slots keep going below zero, which isReady
		// still treats as ready.
		if (ModState.tickCounter % 20 == 0)
			for (int i = spots.length - 1; i >= 0; --i)
				--spots[i].cooldown;
		
		// Clearing on every tick means findNearbySound only sees a tracked sound played since the
		// previous tickSpots call.
		if (activeSpot.kSndE != null) {
		    activeSpot.kSndE = null;
		}
	}
	
	public static void clearCurrentSound() {
	    activeSpot.kSndE = null;
	}
	
	public static SoundEvent findNearbySound(Entity entity) {
	    // Positions are truncated to int as onPlaySound does, and a squared integer distance below
	    // 1 only holds at zero, so the entity must be in exactly the same integer cell as the
	    // sound.
	    if (entity != null && activeSpot.kSndE != null && BlockBreakUtil.distanceSq((int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v, activeSpot.kEvtX, activeSpot.kEvtY, activeSpot.kEvtZ) < 1.0) {
	        return activeSpot.kSndE;
	    }
	    return null;
	}

	public static boolean hasSpotNear(Entity entity) {
		// The entity must not be null. The squared distance is compared with SEARCH_RADIUS
		// directly, so 8 means within about 2.83 blocks; only spots still cooling down (not ready)
		// count, and every manager of the matching world is scanned.
		final World world = entity.field_70170_p;
		for (int i = ModState.worlds.size() - 1; i >= 0; --i) {
			SoundSpotManager mng = ModState.worlds.get(i);
			if (mng.world == world) {
				final SoundSpot[] spots = mng.spots;
				for (int j = spots.length - 1; j >= 0; --j) {
					SoundSpot spot = spots[j];
					if (!spot.isReady() && BlockBreakUtil.distanceSq(entity, spot.kEvtX, spot.kEvtY, spot.kEvtZ) < SEARCH_RADIUS) return true;
				}
			}
		}
		return false;
	}

	/**
	 * Finds the nearest block sound spot made by the entity, if the origin is close enough to it.
	 * 
	 * @param entity the entity that made the sound
	 * @param origin the entity that must be near the spot
	 * @return the spot position, or null
	 */
	public static BlockPos findNearestSpot(Entity entity, Entity origin) {
		// Candidates must be cooling down, owned by this entity, in the BLOCKS category and
		// accepted by SoundChecks; the closest to entity wins, and it is only returned when origin
		// is within squared distance 9, that is 3 blocks of it.
		if (entity == null || origin == null) return null;
		final World world = entity.field_70170_p;
		for (int i = ModState.worlds.size() - 1; i >= 0; --i) {
			SoundSpotManager mng = ModState.worlds.get(i);
			if (mng.world == world) {
				SoundSpot nearest = null;
				double bestDist = Double.MAX_VALUE;
				final SoundSpot[] spots = mng.spots;
				for (int j = spots.length - 1; j >= 0; --j) {
					SoundSpot s = spots[j];
					if (s.isReady() || s.soundOwner != entity || s.category != SoundCategory.BLOCKS || !SoundChecks.containsSoundEvent(s.kSndE)) continue;
					final double dist = BlockBreakUtil.distanceSq(entity, s.kEvtX, s.kEvtY, s.kEvtZ);
					if (dist < bestDist) {
						bestDist = dist;
						nearest = s;
					}
				}
				// When the nearest spot is too far from origin, the loop goes on to any further
				// manager of the same world instead of returning.
				if (nearest != null && BlockBreakUtil.distanceSq(origin, nearest.kEvtX, nearest.kEvtY, nearest.kEvtZ) < 9) {
					return new BlockPos(nearest.kEvtX, nearest.kEvtY, nearest.kEvtZ);
				}
			}
		}
		return null;
	}

	/** Finds the nearest block sound spot made by the entity. */
	public static BlockPos findNearestSpot(Entity entity) {
		// Applies the same filters and nearest-spot choice as the two-argument form but has no
		// origin distance check, so it returns the first manager's nearest match.
		if (entity == null) return null;
		
		for (int i = ModState.worlds.size() - 1; i >= 0; --i) {
			SoundSpotManager mng = ModState.worlds.get(i);
			if (mng.world == entity.field_70170_p) {
				SoundSpot nearest = null;
				double bestDist = Double.MAX_VALUE;
				final SoundSpot[] spots = mng.spots;
				for (int j = spots.length - 1; j >= 0; --j) {
					SoundSpot s = spots[j];
					if (s.isReady() || s.soundOwner != entity || s.category != SoundCategory.BLOCKS || !SoundChecks.containsSoundEvent(s.kSndE)) continue;
					final double dist = BlockBreakUtil.distanceSq(entity, s.kEvtX, s.kEvtY, s.kEvtZ);
					if (dist < bestDist) {
						bestDist = dist;
						nearest = s;
					}
				}
				if (nearest != null) return new BlockPos(nearest.kEvtX, nearest.kEvtY, nearest.kEvtZ);
			}
		}
		return null;
	}

	private static void recordSound(EntityPlayer player, World world, SoundEvent event, SoundCategory category, int x, int y, int z) {
		// detail marks player-caused block sounds; such sounds and HOSTILE ones are always kept,
		// while the rest pass the nextInt(4) check one time in four. onBlockEvent passes null
		// sound and category, so its events are always sampled this way.
		boolean detail = player != null && category == SoundCategory.BLOCKS;
		
		if (category != SoundCategory.HOSTILE && !detail && ModCommon.rand.nextInt(4) != 0) return;
		
		for (int i = IGNORED_SOUNDS.length - 1; i >= 0; --i) if (event == IGNORED_SOUNDS[i]) return;
		
		for (int i = ModState.worlds.size() - 1; i >= 0; --i) {
			SoundSpotManager mng = ModState.worlds.get(i);
			if (mng.world != world) continue;
			
			final SoundSpot[] spots = mng.spots;
			int readyIndex = -1;
			// Takes the highest-index ready slot; when every slot is cooling down the method
			// returns at once, dropping the sound for all managers, not just this one.
			for (int j = spots.length - 1; j >= 0; --j) if (spots[j].isReady()) {
				readyIndex = j;
				break;
			}
			if (readyIndex < 0) return;
			
			// The player's mode data is updated before the duplicate check below, so a repeated
			// sound still reaches it.
			if (detail && SoundChecks.containsSoundEvent(event)) {
				CullFaceHolder.PlayerModeData dat = CullFaceHolder.getModeData(player);
				if (dat != null) dat.recordSound(x, y, z);
			}
			
			// skip sounds that repeat close to an already recorded spot
			for (int j = spots.length - 1; j >= 0; --j) {
				SoundSpot s = spots[j];
				if (s.isReady() || s.kSndE != event || s.category != category) continue;
				final int dx = s.kEvtX - x;
				final int dy = s.kEvtY - y;
				final int dz = s.kEvtZ - z;
				// Only a spot with the same event and category counts; for example an offset of
				// (2,1,1) gives 6 and is skipped, while (2,2,0) gives 8 and is recorded.
				if (dx * dx + dy * dy + dz * dz < 8) return;
			}
			// The slot was chosen before the duplicate scan; break stops after the first matching
			// manager has stored the sound.
			spots[readyIndex].setSpot(player, event, category, x, y, z);
			break;
		}
		return;
	}
	
	public static void onPlaySound(World world, EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		// Sounds are handled only on the server side and never while suppressed is set.
		if (BlockBreakUtil.isRemote(world)) return;
		
		if (suppressed) return;

		// A cast to int truncates toward zero, so x = -0.5 becomes 0 rather than -1;
		// findNearbySound truncates entity positions the same way.
		final int dx = (int) x;
		final int dy = (int) y;
		final int dz = (int) z;

		if (BlockBreakUtil.isTrackedSound(sound))
		{
		    // activeSpot is updated before sampling and before IGNORED_SOUNDS is checked, so a
		    // tracked sound reaches it even when recordSound then drops it.
		    activeSpot.setSpot(player, sound, category, dx, dy, dz);
		}
		
		recordSound(player, world, sound, category, dx, dy, dz);
	}

	public static void onBlockEvent(World world, EntityPlayer player, int eventId, BlockPos pos, int eventParam) {
		if (BlockBreakUtil.isRemote(world)) return;
		
		// The block position is recorded with a null sound and a null category, so later queries
		// filtering on BLOCKS or on a sound event never match these spots.
		recordSound(player, world, null, null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static void sendPlayerSync() { 
		EntityPlayer player = ModState.getClientPlayer();
		if (player == null) return;
		// Only the client side sends the sync message with the player's entity id; EventForwarder
		// is notified on either side.
		if (BlockBreakUtil.isRemote(player))
			Network.CHANNEL.sendToServer(new SpotPacket.Message(SpotPacket.Kind.PLAYER_SYNC, player.func_145782_y()));
		EventForwarder.onPlayerSync(player);
	}

	public static void setActive() {
		ModState.setActive(true);
	}

	public static void resetState() {
		ClientState.reset();
	}

	public static void tickRenderer() {
		if (ModState.renderEnabled)
			ClientState.tick();
	}

	public static void onChunkPopulate(Chunk chunk) {
		// Chunks for which func_177419_t returns true are skipped entirely.
		if (chunk.func_177419_t()) return;
		
		final int minDist = SoundSpotManager.SEARCH_RADIUS;
		// Chunk coordinates become block coordinates by shifting left 4, for example chunk 3
		// starts at block 48.
		final int x = chunk.field_76635_g << 4;
		final int z = chunk.field_76647_h << 4;
		
		final World world = chunk.func_177412_p();
		BlockPos pos = new BlockPos(x, 1, z);
		SpotWorldView view = new SpotWorldView(world, chunk);
		// The scan is centred at offset 8 inside the chunk with radius 8, which covers the whole
		// 16-block chunk.
		CullFaceHolder.scanArea(view, x + minDist, z + minDist, minDist);
		ChunkHandlers.ChunkStorage storage = ChunkHandlers.ChunkStorage.getStorage(world, pos);
		// A dirty storage ends the method before decoration and before pendingEntityUpdate is set;
		// a clean one writes its blocks into the view first, and with no storage decoration
		// proceeds directly.
		if (storage != null)
			if (storage.dirty) return;
			else storage.applyBlocks(world, view);
		Biome biome = view.func_180494_b(pos);
		if (biome instanceof SpotBiome) ((SpotBiome) biome).decorate(world, view, ModCommon.rand, pos);
		ChunkDecorator.decorateChunk(world, view, pos);
		ChunkHandlers.pendingEntityUpdate = true;
	}

	public static void onNetworkEvent(Object packet, int port, int sign) {
		EventForwarder.onNetworkEvent(packet, port, sign);
	}

	public static void onLivingUpdate(EntityLivingBase entity) {
		EventForwarder.onLivingUpdate(entity);
	}

	public static void onWorldTick(Object world) {
		// Accepts either the server or a world; for a world the server is taken from it, and any
		// other object leaves the state untouched.
		final MinecraftServer server;
		if (world instanceof MinecraftServer) server = (MinecraftServer) world;
		else if (world instanceof World) server = ((World) world).func_73046_m();
		else server = null;
		if (server != null) {
			ModState.setServer(server);
			ModCommon.flushCaches();
		}
	}

	public static void onWorldLoad(WorldServer world) {
		EventForwarder.onWorldLoad(world);
	}
	
	public static void onLivingDeath(EntityLivingBase entity) {
		EventForwarder.onLivingDeath(entity);
	}
	
	public static boolean isMatchingCommandBlock(CommandBlockBaseLogic logic) {
		// A null or empty name never matches; otherwise the lowercased name is searched for
		// targetName as a substring, with targetName used unchanged.
		String name = logic.func_145753_i();
		if (name == null || name.isEmpty()) return false;
		String tn = ModCommon.targetName;
		int i = name.toLowerCase().indexOf(tn);
		return i != -1;
	}
	
	public static boolean cancelDamage(Object entity, DamageSource source, float amount) {
		// Never cancels on the client side; living entities are decided by EventForwarder, and
		// dropped items are protected only when their item is a ProtectedItem that refuses damage.
		if (BlockBreakUtil.isRemote(entity)) return false;
		
		if (entity instanceof EntityLivingBase) return EventForwarder.cancelDamage((EntityLivingBase) entity, source, amount);

		if (entity instanceof EntityItem) {
			ItemStack stack = ((EntityItem) entity).func_92059_d();
			if (stack != null) {
				Item item = stack.func_77973_b();
				return (item instanceof ProtectedItem && !((ProtectedItem) item).allowsDamage());
			}
		}
		
		return false;
	}
	
	public static void resetCaches() {
		ModCommon.clearCaches();
	}
	
	public static void flushSpots() {
		CullFaceHolder.flush();
	}
	
	public static void filterCreativeList(Object tabObj, Object listObj) {
		if (!(tabObj instanceof CreativeTabs)) return;
		if (!(listObj instanceof NonNullList)) return;
		CreativeTabs tab = (CreativeTabs) tabObj;
		// The excluded tab and CreativeTabs.field_78027_g keep their full lists.
		if (tab == ModCommon.excludedTab || tab == CreativeTabs.field_78027_g) return;
		NonNullList list = (NonNullList) listObj;
		// Walking backward lets entries be removed by index without shifting the ones still to be
		// visited.
		for (int i = list.size() - 1; i >= 0; --i) {
			Object obj = list.get(i);
			if (!(obj instanceof ItemStack)) continue;
			ItemStack st = (ItemStack) obj;
			if (BlockBreakUtil.getDomain(st.func_77973_b()).equals(ModCommon.targetName)) {
				// ejectStack runs before removal is attempted, so it happens even when the list
				// refuses the removal.
				BlockBreakUtil.ejectStack(st);
				try {
					list.remove(i);
				} catch (Exception e) {
					// the list may not support removal
				}
			}
		}
	}
	
	public static void onPlayerHit(EntityPlayer playerIn, Entity entityHit) {
		if (playerIn == null || entityHit == null) return;
		// Only a living target hit by a player wearing the matching armour set is affected, and
		// never one whose owner is that same player.
		if (entityHit instanceof EntityLivingBase && BlockBreakUtil.hasMatchingArmorSet(playerIn)) {
			if (BlockBreakUtil.getOwner(entityHit) == playerIn) return;
			BlockBreakUtil.forceAggro(playerIn);
			// forceAggro runs on both sides; the changes below happen only on the server.
			if (BlockBreakUtil.isRemote(playerIn)) return;
			
			final EntityLivingBase living = (EntityLivingBase) entityHit;
			
			living.field_70737_aN = 0;
			living.field_70738_aO = 0;
			living.field_70172_ad = 0;

			ItemStack stack = playerIn.func_184582_a(EntityEquipmentSlot.HEAD);
			// The extra effect needs the MagicHelmet on the head with the item damage equal to the
			// configured variant id.
			if (stack == null || !(stack.func_77973_b() instanceof MagicHelmet)) return;
			if (BlockBreakUtil.getItemDamage(stack) != ArmorTypes.ArmorVariant.variant.id) return;

			// strengthen an existing poison effect, or apply a new one
			boolean found = false;
			for (Iterator<PotionEffect> iter = living.func_193076_bZ().values().iterator(); iter.hasNext();) {
				PotionEffect ef = iter.next();
				if (ef.func_188419_a() == MobEffects.field_76436_u) {
					// The old effect is removed through the iterator and the loop breaks before
					// the new one is added, so the map is not changed while being iterated.
					iter.remove();
					// Each hit adds 40 ticks capped at 12009 and one level capped at 10, for
					// example 100 ticks at level 2 becomes 140 ticks at level 3.
					int duration = ef.func_76459_b() + 40;
					if (duration > 12009) duration = 12009;
					int amplifier = ef.func_76458_c() + 1;
					if (amplifier > 10) amplifier = 10;
					living.func_70690_d(BlockBreakUtil.createPotionEffect(MobEffects.field_76436_u, duration, amplifier));
					found = true;
					break;
				}
			}
			// With no existing effect a fresh one of 60 ticks at level 1 is applied.
			if (!found) living.func_70690_d(BlockBreakUtil.createPotionEffect(MobEffects.field_76436_u, 3 * 20, 1));
		}
	}

	public static boolean isSilenceBlocked(Object entity, Object effect) {
		// True only for a client-side player, the field_76439_r effect and a player that
		// ClientState reports as silenced; getSilenceEffect tests the same four conditions.
		if (entity instanceof EntityPlayer && BlockBreakUtil.isRemote((Entity) entity) && effect == MobEffects.field_76439_r && ClientState.isSilenced((Entity) entity))
			return true;
		else return false;
	}

	public static PotionEffect getSilenceEffect(Object entity, Object effect) {
		if (entity instanceof EntityPlayer && BlockBreakUtil.isRemote((Entity) entity) && effect == MobEffects.field_76439_r && ClientState.isSilenced((Entity) entity))
			return silenceEffect;
		else return null;
	}
	
	public static boolean isActiveSilence(Object entity) {
		// Only Hittable entities that are not safe qualify, and then only while spawning is not
		// disabled.
		if (entity instanceof Hittable && !((Hittable) entity).isSafe())
			return !ModCommon.isSpawnDisabled();
		else return false;
	}

	public static boolean onPlayerDamage(Object entity, float damage) {
	    if (entity instanceof EntityPlayerMP) {
    		EntityPlayerMP player = (EntityPlayerMP) entity;
    		float h;
    		// Handling needs a server player with a non-null field_71069_bz, an incoming value
    		// below current health and the matching armour set; anything else falls through to
    		// false.
    		if (player.field_71069_bz != null && damage < (h = BlockBreakUtil.getEntityHealth(player)) && BlockBreakUtil.hasMatchingArmorSet(player)) {
    			// Returning true with the shield disabled leaves health unchanged.
    			if (!ShieldState.isEnabled()) return true;
    			CullFaceHolder.PlayerModeData mdat = CullFaceHolder.getModeData(player);
    			int c = mdat.charges;
    			// Charges other than 10 and above 0 return true immediately; exactly 10 spends one
    			// and goes on, and 0 or fewer go straight on.
    			if (c > 0) {
    				if (c == 10) mdat.charges--;
    				else return true;
    			}
    			// limit the health lost at once
    			final float limit = 20; // 10 hearts
    			// For example with h = 30 and damage = 5 the difference 25 exceeds 20, so damage
    			// becomes 10 before it is passed to setHealth.
    			if (h - damage > limit)
    				damage = h - limit;
    			BlockBreakUtil.setHealth(player, damage);
    			return true;
    		}
	    } else if (entity instanceof ProtectedItem && !((ProtectedItem) entity).allowsDamage()) return true;
	    return false;
	}
	
	public static int spawnMobs(Object world, int canSpawnMonsters, int canSpawnAnimals) {
		int totalSpawned = 0;
		// A pass runs only when a count is requested and the argument is a WorldServer; any
		// non-zero positive flag enables monsters or animals.
		if (ModState.needsSpawnCount && world instanceof WorldServer) {
			if (ModState.spawnRegistry == null) {
				// These early returns leave needsSpawnCount set, so the next call tries again, and
				// lastSpawnCount keeps its old value.
				return 1;
			}
			EnumCreatureType[] typeList = EnumCreatureType.values();	
			if (typeList == null || typeList.length <= 0) {
				return 1;
			}
			// Advances to the next creature type on every pass. It wraps to 0 on overflow or when
			// it reaches length.
			if (++creatureTypeIndex < 0 || creatureTypeIndex >= typeList.length) creatureTypeIndex = 0;
			for (Object obj : ModState.serverWorlds) if (obj instanceof WorldServer) {
				WorldServer ww = (WorldServer) obj;
				totalSpawned += spawnForServer(ww, canSpawnMonsters > 0, canSpawnAnimals > 0);
			}
			// Clearing the request limits the work to one pass per request; calls without a
			// request set lastSpawnCount to 0.
			ModState.needsSpawnCount = false;
		}
		
		lastSpawnCount = totalSpawned;
		
		// Always returns 1, whatever was spawned.
		return 1;
	}
	
	public static void initTemplates() {
		// Must run before a spawn pass reaches the template branches in spawnForServer.
		zombieTemplate = createTemplate(EntityZombie.class);
		cowTemplate = createTemplate(EntityCow.class);
		squidTemplate = createTemplate(EntitySquid.class);
	}
	
	private static <T> T createTemplate(Class<T> type) {
		// The instance is created by ReflectHelper and, when it is an entity, pointed at
		// ModState's fake world; the cast to T is unchecked.
		Object result = ReflectHelper.newInstance(type);
		if (result instanceof Entity)
			((Entity) result).field_70170_p = ModState.getFakeWorld();
		return (T) result;
	}
	
	private static boolean matchesCreatureType(Class type, Entity entity) {
		// Counts only EntityLiving instances whose class is of the given type and which
		// BlockBreakUtil treats as an active target.
		if (entity instanceof EntityLiving) {
			Class<? extends Entity> ec = entity.getClass();
			if (BlockBreakUtil.isInstanceOf(ec, type) && BlockBreakUtil.isActiveTarget(entity))
				return true;
		}
		return false;
	}
	
	/** Spawns creatures of the current creature type in the given world; returns how many were spawned. */
	private static int spawnForServer(WorldServer server, boolean canSpawnMonsters, boolean canSpawnAnimals) {
		if (!canSpawnMonsters && !canSpawnAnimals) return 0;
		if (server.field_73011_w == null) return 0;
		int diameter = ModState.getSpotRange();
		// The range is clamped to 2..4 before the spawn permission check and the centrality scale.
		if (diameter < 2) diameter = 2;
		if (diameter >= 4) diameter = 4;
		if (!SpawnHelper.isSpawnAllowed(server, diameter)) return 0;
		List<Entity> entityList = new ArrayList<Entity>();
		// Collects every known entity in this world; the list feeds both the centrality measure
		// and the 20-block exclusion below.
		for (Entity entity : ModState.allEntities) if (BlockBreakUtil.getEntityWorld(entity) == server) entityList.add(entity);
		float centrality = 0f;
		int entityCount = entityList.size();
		if (entityCount <= 0) return 0;
		// Centrality sums each other entity's squared horizontal distance from the first one
		// divided by (diameter*32) squared, capped at 1 per entity; with diameter 4 the divisor is
		// 16384, so an entity 64 blocks away adds 0.25 and one 200 blocks away adds 1.
		if (entityCount > 1) {
			int canRange = diameter * 32;
			int canSquare = canRange * canRange;
			Entity zero = entityList.get(0);
			double avgX = zero.field_70165_t;
			double avgZ = zero.field_70161_v;
			for (int i = entityCount - 1; i > 0; --i) {
				Entity e = entityList.get(i);
				final double c = BlockBreakUtil.distanceSq(avgX, 0, avgZ, e.field_70165_t, 0, e.field_70161_v) / canSquare;
				if (c > 1) ++centrality;
				else if (c > 0) centrality += c;
			}
		}
		server.func_73046_m();
		List<ChunkHandlers.ChunkTicket> spawnTickets = SpawnHelper.loadedTickets;
		final int canRange = 128;
		final int canSquare = canRange * canRange;
		final Random rand = ModCommon.rand;
		// Compared with squared distances, so 400 means 20 blocks.
		final int cantSpawn = 400;
		final int ticketsAmount = spawnTickets.size();
		final int ticketsIndex = ticketsAmount - 1;
		int totalSpawned = 0;
		
		final int yLimit1 = BlockBreakUtil.getZero();
		final int yLimit2 = BlockBreakUtil.getMaxBuildHeight();
		// Halfway between the lowest height and sea level with integer division, for example 0 and
		// 63 give 31.
		final int yLimitMid = yLimit1 + (BlockBreakUtil.getWorldSeaLevel(server) - yLimit1) / 2;
		BlockPos.MutableBlockPos maybeScratch = new BlockPos.MutableBlockPos(0, 0, 0);
		int avgX = 0, avgZ = 0;
		
		// avgX and avgZ now hold the world spawn point, or 0,0 when there is none.
		BlockPos spawnPoint = server.func_180504_m();
		if (spawnPoint != null) {
			avgX = spawnPoint.func_177958_n();
			avgZ = spawnPoint.func_177952_p();
		}
		
		BlockPos.MutableBlockPos corner = new BlockPos.MutableBlockPos(0, 0, 0);
		
		List<Entity> loadedEntities = server.field_72996_f;
		EnumCreatureType type = EnumCreatureType.values()[creatureTypeIndex];
		String typeTitle = type.toString().toLowerCase();
		boolean matchesFirstFilter = typeTitle.indexOf(nameFilterOne) != -1;
		boolean matchesSecondFilter = typeTitle.indexOf(nameFilterTwo) != -1;
		
		// Types for which func_75599_d is true need animal spawning enabled; the others need
		// monster spawning.
		if (type.func_75599_d() && !canSpawnAnimals) return 0;
		if (!type.func_75599_d() && !canSpawnMonsters) return 0;

		final Class mobClass = type.func_75598_a();
		int max0 = type.func_75601_b();
		// For CREATURE the cap moves halfway toward 30, for example 10 becomes 20 and 40 becomes
		// 35.
		if (type == EnumCreatureType.CREATURE) max0 += (30 - max0) / 2;

		int mobCount = 0;
		// Only the CREATURE count excludes entities BlockBreakUtil reports as invalid.
		if (type == EnumCreatureType.CREATURE) {
			for (int i = loadedEntities.size() - 1; i >= 0; --i) {
				Entity ety = loadedEntities.get(i);
				if (matchesCreatureType(mobClass, ety) && !BlockBreakUtil.isEntityInvalid(ety)) ++mobCount;
			}
		} else {
			for (int i = loadedEntities.size() - 1; i >= 0; --i) {
				if (matchesCreatureType(mobClass, loadedEntities.get(i))) {
					++mobCount;
				}
			}
		}
		// Monsters scale by 1.2 times centrality, other types by 1.11; with max0 = 70 and
		// centrality 0.5 a MONSTER cap becomes 70 + 42 = 112.
		final float spawnFactor = (type == EnumCreatureType.MONSTER) ? centrality + 0.2f * centrality : centrality + 0.11f * centrality;
		final int maxEntities = max0 + (int) (spawnFactor * max0);
				
		if (mobCount >= maxEntities) return 0;
		
		int mobsToSpawn = maxEntities - mobCount;
		if (ticketsAmount <= 0) return 0;

		// Each missing mob gets ten attempts, so 5 missing mobs allow up to 50 attempts, and the
		// loop also stops once all are spawned.
		for (int canSpawn = mobsToSpawn * 10; canSpawn > 0 && mobsToSpawn > 0; --canSpawn) {
			// nextInt throws when its bound is 0, so this needs at least one loaded ticket. The
			// call sits outside the try block.
			ChunkHandlers.ChunkTicket ticket = spawnTickets.get(rand.nextInt(ticketsAmount));
			Chunk chunk = ticket.getChunk(true);
			if (chunk == null) continue;
			// A random column inside the ticket's 16 by 16 area is chosen.
			int firstX = ticket.minX + rand.nextInt(16);
			int firstZ = ticket.minZ + rand.nextInt(16);
			int firstY = SpawnHelper.getSpawnY(ticket.world, chunk, yLimit1, yLimit2, firstX, firstZ);
			if (type == EnumCreatureType.WATER_CREATURE) ++firstY;
			if (matchesFirstFilter && firstY > yLimitMid) continue;
			maybeScratch.func_181079_c(firstX, firstY, firstZ);
			// Positions at or below the lowest height, or within 128 blocks horizontally of the
			// spawn point, are rejected since corner shares the candidate's y.
			if (firstY <= yLimit1 || BlockBreakUtil.distanceSq(firstX, firstY, firstZ, corner.func_181079_c(avgX, firstY, avgZ)) <= canSquare) continue;

			boolean nearPlayer = false;
			for (Entity entity : entityList) {
				if (BlockBreakUtil.distanceSq(entity, firstX, firstY, firstZ) < cantSpawn) {
					nearPlayer = true;
					break;
				}
			}
			// Any entity of this world within 20 blocks blocks the attempt.
			if (nearPlayer) continue;
			final int light = BlockBreakUtil.getLightValue(server, maybeScratch);
			// MONSTER types need light of 7 or less.
			if (type == EnumCreatureType.MONSTER && light > 7) continue;
			
			Class entityType = null;
			
			int trials = 10;
			Biome.SpawnListEntry template = null;
			boolean isMonster = false;
			
			// Up to ten spawn list draws: monster subclasses are rejected in light above 7, and
			// for AMBIENT a bat is rejected half the time.
			while (trials-- > 0 && template == null) {
				template = server.func_175734_a(type, maybeScratch);
				if (template == null || template.field_76300_b == null) continue;

				entityType = template.field_76300_b;
				isMonster = BlockBreakUtil.isInstanceOf(entityType, EntityMob.class);
				if (isMonster && light > 7) {
					template = null;
					continue;
				}
				if (type == EnumCreatureType.AMBIENT && 0 == rand.nextInt(2) && BlockBreakUtil.isInstanceOf(entityType, EntityBat.class))
					template = null;
			}

			if (template == null) continue;
				
			if (!BlockBreakUtil.canSpawnInChunk(EntitySpawnPlacementRegistry.func_180109_a(entityType), server, chunk, maybeScratch) || !server.func_175732_a(type, template, maybeScratch))
				continue;

			EntityLiving pawn;
			boolean canSpawnAt, d, e;
			
			boolean f = BlockBreakUtil.isInstanceOf(entityType, EntityFlying.class) || BlockBreakUtil.isInstanceOf(entityType, net.minecraft.entity.passive.EntityFlying.class);
			
			int nextY = firstY;
				
			// Flying types rise by a random 0..nearby blocks and water creatures by 0..water
			// blocks, for example water = 3 adds between 0 and 3.
			if (f) {
				int nearby = SpawnHelper.countNearby(server, chunk, maybeScratch);
				if (nearby > 0) nextY += rand.nextInt(1 + nearby);
			} else if (type == EnumCreatureType.WATER_CREATURE) {
				int water = SpawnHelper.countWater(server, chunk, maybeScratch);
				if (water > 0) nextY += rand.nextInt(1 + water);
			}
			maybeScratch.func_181079_c(firstX, nextY, firstZ);

			// Any exception during creation, placement or the spawn checks skips this attempt,
			// which still uses up one of the attempt budget.
			try {
				pawn = template.newInstance(server);
				if (pawn == null) continue;
				
				AxisAlignedBB bb = pawn.func_174813_aQ();
				if (bb == null) continue;
				float ew = (float) (bb.field_72336_d - bb.field_72340_a); // x
				float eh = (float) (bb.field_72337_e - bb.field_72338_b); // y
				SpotWorldView ba = new SpotWorldView(server, chunk);
				canSpawnAt = !BlockBreakUtil.hasCollision(server, ba, maybeScratch, ew, eh);
				// non-flying mobs may move up a few blocks to find free space
				if (!f) for (int i = 4; !canSpawnAt && i-- > 0;) {
					++nextY;
					maybeScratch.func_181079_c(firstX, nextY, firstZ);
					canSpawnAt = !BlockBreakUtil.hasCollision(server, ba, maybeScratch, ew, eh);
				}
				if (!canSpawnAt) continue;
				// During the checks the new entity belongs to a fake world; it is moved to the
				// real server only after both checks pass.
				FakeWorld tempSite = ModState.getFakeWorldFor(pawn);
				BlockBreakUtil.setEntityWorld(pawn, tempSite);
				pawn.func_70012_b(0.5 + firstX, 0.0005 + nextY, 0.5 + firstZ, rand.nextFloat() * 360.0F, 0.0F);
				
				// sometimes the spawn check is done with a template entity instead
				if (isMonster && rand.nextInt(15) == 0) {
					EntityLiving p = zombieTemplate;
					BlockBreakUtil.setEntityWorld(p, tempSite);
					p.func_70107_b(0.5 + firstX, 0.0005 + nextY, 0.5 + firstZ);
					d = p.func_70601_bi();
				} else if (rand.nextInt(15) == 0 && pawn instanceof EntityAnimal) {
					EntityLiving p = cowTemplate;
					BlockBreakUtil.setEntityWorld(p, tempSite);
					p.func_70107_b(0.5 + firstX, 0.0005 + nextY, 0.5 + firstZ);
					d = p.func_70601_bi();
				} else if (rand.nextInt(15) == 0 && pawn instanceof EntityWaterMob) {
					EntityLiving p = squidTemplate;
					BlockBreakUtil.setEntityWorld(p, tempSite);
					p.func_70107_b(0.5 + firstX, 0.0005 + nextY, 0.5 + firstZ);
					d = p.func_70601_bi();
				}
					else d = pawn.func_70601_bi();
				// Both the chosen spawn check and the entity's own func_70058_J check must pass.
				if (!d || !pawn.func_70058_J()) continue;
				IEntityLivingData ld = null;
				BlockBreakUtil.setEntityWorld(pawn, server);
				
				// func_180482_a runs only when Forge's special spawn hook does not take over.
				if (!ForgeEventFactory.doSpecialSpawn(pawn, server, firstX, nextY, firstZ))
					pawn.func_180482_a(server.func_175649_E(maybeScratch), ld);
				// Counts are updated before the join event is posted; SpawnHelper is told about
				// the entity only when it is a valid target.
				--mobsToSpawn;
				++totalSpawned;
				MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(pawn, server));
				e = BlockBreakUtil.isValidTarget(pawn);
				if (e) SpawnHelper.onSpawnEntity(server, chunk, pawn);
			} catch (Throwable t) {
				continue;
			}
		}

		return totalSpawned;
	}
	
	public static void renderFluid(Object allocator, IBlockAccess world, IBlockState state, BlockPos pos) {
		// Only LIQUID render types with material field_151586_h matter; every other state leaves
		// the installed renderer as it is.
		switch (state.func_185901_i()) {
		case LIQUID:
			if (state.func_185904_a() == Material.field_151586_h) {
				Biome b = world.func_180494_b(pos);
				// Outside the four listed biomes the default renderer is restored if the fluid one
				// is installed; inside them the fluid renderer is installed, and the rendering
				// flag prevents repeating the reflective write for each block.
				if (b != BiomeRefs.BIOME_1 && b != BiomeRefs.BIOME_2 && b != BiomeRefs.BIOME_3 && b != BiomeRefs.BIOME_4) {
					if (rendering) {
						BlockFluidRenderer renderer = (BlockFluidRenderer) ReflectHelper.getField(AttributeField.FLUID_RENDERER_FIELD, allocator, BlockFluidRenderer.class);
						rendering = false;
						ReflectHelper.setField(AttributeField.RENDERER_FIELD, renderer, ClientState.defaultRenderer);
					}
					break;
				}
				if (!rendering) {
					BlockFluidRenderer renderer = (BlockFluidRenderer) ReflectHelper.getField(AttributeField.FLUID_RENDERER_FIELD, allocator, BlockFluidRenderer.class);
					rendering = true;
					ReflectHelper.setField(AttributeField.RENDERER_FIELD, renderer, ClientState.fluidRenderer);
				}
			}
			break;
		default:
			return;
		}
	}
	
	public static void onRenderTick(Object minecraft) {
		SoundChecks.registerStateMappers(minecraft);
	}
	
	/**
	 * Returns the focus biome's own vector and writes the adjusted offset into lastOffset; without
	 * a world view lastOffset just copies the vector.
	 */
	public static Vec3d getCameraOffset() {
		SpotBiome focus = ClientState.currentBiome;
		if (focus == null) return null;
		Vec3d v = focus.vector;
		if (v == null) return null;
		double x = v.field_72450_a, y = v.field_72448_b, z = v.field_72449_c;
		Vec3d r = lastOffset;
		final SpotWorldView view = ClientState.worldView;
		if (view != null && view.world != null) {
			final float scrollMul = ClientState.scale;
			final float angle = view.world.func_72826_c(ClientState.getAngle());
			// The multiplier is cos(angle*2π)*2 + 0.5 clamped to 0..1: angle 0 gives 1, angle 0.25
			// gives 0.5 and angle 0.5 gives 0.
			float ymul = MathHelper.func_76131_a(MathHelper.func_76134_b(angle * ((float) Math.PI * 2f)) * 2f + 0.5f, 0f, 1f);
			double tx = x, ty = y, tz = z;
			x *= ymul;
			y *= ymul;
			z *= ymul;
			tx -= x * ymul;
			ty -= y * ymul;
			tz -= z * ymul;
			// Each component becomes v*m + (v - v*m*m)*scale; with v = 10, m = 0.5 and scale 1
			// that is 5 + 7.5 = 12.5.
			x += tx * scrollMul;
			y += ty * scrollMul;
			z += tz * scrollMul;
		}
		BlockBreakUtil.setVec(r, x, y, z);
		return v;
	}
	
	public static IBlockState unwrapState(IBlockState state) {
	    // Only one level of ExtendedState is removed.
	    if (state instanceof ExtendedState) state = ((ExtendedState) state).base;
	    return state;
	}
	
	public static boolean renderBlockOverlay(Object dispatcher, IBlockAccess world, IBlockState state, BlockPos blockpos, Object blockrenderlayer) {
	    Block b = state.func_177230_c();
	    if (b instanceof OverlayBlock) {
	        OverlayBlock f = (OverlayBlock) b;
	        IBlockState overlayState = f.getOverlayState(world, state, blockpos);
	        // Rendering and the true result happen only when the overlay state is an
	        // ExtendedState; its overlay field is set to the layer before the render call.
	        if (overlayState instanceof ExtendedState) {
	            ExtendedState ds = (ExtendedState) overlayState;
	            ds.overlay = blockrenderlayer;
	            BlockRendererDispatcher d = (BlockRendererDispatcher) dispatcher;
	            d.func_175019_b().func_178267_a(world, d.func_184389_a(state), overlayState, blockpos, Tessellator.func_178181_a().func_178180_c(), true);
	            return true;
	        }
	    }
	    return false;
	}
	
	public static void nameDroppedItem(Object player, Object stack) {
		// Does nothing unless given an entity and an item entity; the entity's func_70005_c_
		// string is then passed to the item's func_145799_b.
		if (!(player instanceof Entity && stack instanceof EntityItem)) return;
		Entity e = (Entity) player;
		EntityItem item = (EntityItem) stack;
		final String n = e.func_70005_c_();
		item.func_145799_b(n);
	}
	
	public static String lastFormatted;
	
	/** Shortens large stack counts to thousands, e.g. 1500 to "1.5K". */
	public static String formatCount(Object stackObj, String previous) {
	    // A non-null previous result is returned unchanged, as are empty stacks and counts below
	    // 1000.
	    if (previous != null || !(stackObj instanceof ItemStack)) return previous;
	    ItemStack stack = (ItemStack) stackObj;
	    if (stack.func_190926_b()) return previous;
	    final int scale = 1000;
	    int count = stack.func_190916_E();
	    if (count >= scale) {
	        int l = count / scale;
	        String s = "" + l;
	        // A decimal digit is added only below 100 thousand: 1050 gives "1K", and 123456 gives
	        // "123K" since it has 100 or more thousands.
	        if (l < 100) {
	            int m = (count - l * scale) / (scale / 10);
	            if (m > 0) s += "." + m;
	        }
	        s += "K";
	        lastFormatted = s;
	        return s;
	    }
	    return previous;
	}
	
	public static int clampToTwo(int i) {
	    final int limit = 2;
	    // Only an upper bound applies; negative values pass through unchanged.
	    if (i > limit) i = limit;
	    return i;
	}
	
	public static boolean onEntityDataSet(Object data, Object par, Object value) {
		// Only the health parameter is handled; the value is unboxed as Float and passed as damage
		// along with the entity read reflectively from the data manager, and onPlayerDamage's
		// answer is returned.
		if (par == BlockBreakUtil.healthParameter && data instanceof EntityDataManager) {
			float h = (Float) value;
			return onPlayerDamage(ReflectHelper.getFieldValue(AttributeField.HEALTH_FIELD, data), h);
		}
		return false;
	}
	
	public static void transferEquipment(Object entityObj, DamageSource source) {
		// Damage from a SpotDamage source is ignored; a FakePlayer attacker is resolved to its
		// owner, and any other Hittable attacker is used directly.
		if (source == null || (source instanceof SpotDamage)) return;
		Hittable origin = null;

		Entity e = source.func_76346_g();
		if (e instanceof ModState.FakePlayer)
			origin = ((ModState.FakePlayer) e).owner;
		else if (e instanceof Hittable)
			origin = (Hittable) e;
		
		if (origin != null) {
			EntityLivingBase w = origin.getLivingTarget();
			if (w == null) return;
			ModState.FakePlayer dvx = origin.fakePlayer;
			if (dvx == null) return;

			// Both hand stacks of the origin's living target are copied onto its fake player; a
			// missing target or fake player ends the method first.
			ItemStack stack1 = w.func_184614_ca();
			ItemStack stack2 = w.func_184592_cb();
			
			dvx.setEquipment(EntityEquipmentSlot.MAINHAND, stack1);
			dvx.setEquipment(EntityEquipmentSlot.OFFHAND, stack2);
			
		}
	}
	
	public final static class SoundSpot {
		public Entity soundOwner = null;
		public SoundEvent kSndE = null;
		public SoundCategory category = null;
		public int cooldown = 0;
		public int kEvtX = 0, kEvtY = 0, kEvtZ = 0;
		
		/**
		 * The private constructor means instances are only created inside SoundSpotManager.
		 */
		private SoundSpot() { }

		static {
			ReflectHelper.registerClass(SoundSpot.class);
		}
		
		public void setSpot(Entity soundOwner, SoundEvent sound, SoundCategory category, int x, int y, int z) {
			// A cooldown of 3 marks the slot busy, so queries consider it and recordSound will not
			// reuse it until tickSpots has counted it down.
			this.cooldown = 3;
			this.soundOwner = soundOwner;
			this.kSndE = sound;
			this.category = category;
			this.kEvtX = x;
			this.kEvtY = y;
			this.kEvtZ = z;
		}
		
		public boolean isReady() {
			// Ready means free for reuse; the query methods only look at spots that are not ready.
			return cooldown <= 0;
		}
	}
}
