package soltenex;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.stats.StatisticsManagerServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.BiomeProvider;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import com.google.common.collect.Sets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraft.block.BlockCocoa;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.IGrowable;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.MathHelper;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.material.Material;
import soltenex.PathHelper.Vector3;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemShield;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.common.Loader;
import java.util.UUID;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBow;
import net.minecraft.util.math.Vec3d;
import com.google.common.collect.BiMap;
import java.lang.reflect.Constructor;
import net.minecraft.client.resources.FallbackResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.LegacyV2Adapter;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.network.play.server.SPacketEntityEquipment;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;
import java.util.Map.Entry;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.IMob;
import net.minecraft.util.math.BlockPos.MutableBlockPos;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.CombatTracker;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockDoublePlant;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentBindingCurse;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentFireAspect;
import net.minecraft.enchantment.EnchantmentKnockback;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.enchantment.EnchantmentSweepingEdge;
import net.minecraft.enchantment.EnchantmentVanishingCurse;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.item.ItemSword;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockGravel;
import net.minecraft.block.BlockSand;
import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldType;
import net.minecraftforge.common.IPlantable;
import com.google.common.collect.Multimap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import java.lang.reflect.Field;
import net.minecraft.network.datasync.EntityDataManager.DataEntry;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import soltenex.NbtHelper.CullFace;
import soltenex.PathHelper.CollisionResult;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.BlockIce;
import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockTrapDoor;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.block.BlockCactus;
import net.minecraft.block.BlockChorusFlower;
import net.minecraft.block.BlockReed;
import net.minecraft.block.BlockStem;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.item.ItemDye;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockRotatedPillar;
import net.minecraft.world.chunk.storage.ExtendedBlockStorage;
import java.util.Optional;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.EnumSkyBlock;
import net.minecraftforge.items.IItemHandler;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.passive.EntityFlying;
import net.minecraft.util.text.TextComponentBase;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.item.ItemTool;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.ChunkGeneratorEnd;
import net.minecraft.world.gen.ChunkGeneratorHell;
import net.minecraft.world.gen.ChunkGeneratorOverworld;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.model.PerspectiveMapWrapper;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.advancements.critereon.EntityHurtPlayerTrigger;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemFood;
import net.minecraft.util.math.RayTraceResult;


public final class EntityHelper {
    
    public static final String[] stringTableA = {RandomHolder.charsOf(104, 101, 97, 116), RandomHolder.charsOf(102, 108, 97, 109, 101), RandomHolder.charsOf(98, 108, 97, 122, 101), RandomHolder.charsOf(115, 109, 101, 108, 116), RandomHolder.charsOf(115, 116, 101, 97, 109)};
    public static final String[] stringTableB = {RandomHolder.charsOf(99, 111, 108, 100), RandomHolder.charsOf(115, 110, 111, 119), RandomHolder.charsOf(105, 99, 101), RandomHolder.charsOf(102, 114, 111, 122, 101, 110), RandomHolder.charsOf(102, 114, 101, 101, 122, 101), RandomHolder.charsOf(102, 114, 111, 115, 116), RandomHolder.charsOf(104, 121, 112, 111, 116, 104, 101, 114, 109, 105, 97)};
    public static final String[] stringTableC = {RandomHolder.charsOf(112, 111, 105, 115, 111, 110), RandomHolder.charsOf(116, 111, 120, 105, 99), RandomHolder.charsOf(118, 101, 110, 111, 109)};
    public static final String[] stringTableD = {RandomHolder.charsOf(112, 108, 97, 103, 117, 101), RandomHolder.charsOf(115, 121, 110, 101, 115, 116, 104, 101, 115, 105, 97)};
    public static final List<Class> classListA = new ArrayList<>();
    public static final List<Class> classListB = new ArrayList<>();
    public static final List<Class> classListC = new ArrayList<>();
    public static final List<Class> classListD = new ArrayList<>();
    public static final List<Class> classListE = new ArrayList<>();
    public static final List<Class> classListF = new ArrayList<>();
    public static final List<Class<? extends EntityLiving>> livingSpawnClasses = new ArrayList<>();
    public static final List<Class> classListG = new ArrayList<>();

    // Registered before the remaining static fields below are initialized.
    static {
        ReflectionHelper.registerClass(EntityHelper.class);
    }

    public static DataParameter<Float> healthParameter;

	// Shared result list, cleared and refilled on every call.
	private static final List<Integer> slotResults = new ArrayList<>();
    private static float cachedValueA = 0;
    private static float blockHardness = 0;
    private static float accumulatedDamage = 0;
    private static float cachedValueD = 0;
    private static BlockPos cachedPos = null;
    private static final List<AxisAlignedBB> collisionBoxes = new ArrayList<>();
	
	public static final AxisAlignedBB EMPTY_BOX = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    public static final AxisAlignedBB DEFAULT_BOUNDS = new AxisAlignedBB(-0.05, -0.05, -0.05, 0.05, 0.05, 0.05);
    public static final AxisAlignedBB UNIT_BOX = new AxisAlignedBB(-0.2, -0.2, -0.2, 0.2, 0.2, 0.2);
    public static final AxisAlignedBB mediumBox = new AxisAlignedBB(-0.6, -0.6, -0.6, 0.6, 0.6, 0.6);
    public static final AxisAlignedBB tinyBox = new AxisAlignedBB(-0.01, -0.01, -0.01, 0.01, 0.01, 0.01);
    public static final AxisAlignedBB emptyBox = new AxisAlignedBB(Double.MAX_VALUE, 0.0, 0.0, 0.0, 0.0, 0.0);
    private static final List<PetBase> entityBuffer = new ArrayList<>();
    public static final List<ResourceLocation> resourceLocations = new ArrayList<>();
    public static boolean enabledFlag;
    public static String enchantTokenA = RandomHolder.charsOf(115, 119, 111, 114, 100);
    public static String enchantTokenB = RandomHolder.charsOf(97, 120, 101);
    public static String enchantTokenC = RandomHolder.charsOf(101, 110, 99, 104, 97, 110, 116, 97, 98, 108, 101);
    public static String enchantTokenD = RandomHolder.charsOf(97, 114, 109, 111, 114);
    public static final EnumFacing[] FACINGS = EnumFacing.values();
    public static String lookupTokenA = ReflectionHelper.stringOf(69, 110, 116, 105, 116, 121);
    public static String lookupTokenB = ReflectionHelper.stringOf(73, 116, 101, 109);
    public static String lookupTokenC = ReflectionHelper.stringOf(66, 108, 111, 99, 107);
    public static String lookupTokenD = ReflectionHelper.stringOf(105, 116, 101, 109, 64);
    public static String lookupTokenE = ReflectionHelper.stringOf(46, 110, 97, 109, 101);
    public static String lookupTokenF = ReflectionHelper.stringOf(95);
    public static String lookupTokenG = ReflectionHelper.stringOf(35);
    public static String lookupTokenH = ReflectionHelper.stringOf(36);
    public static String lookupTokenI = ReflectionHelper.stringOf(91, 36, 93);
    public static String lookupTokenJ = ReflectionHelper.stringOf(94);
    public static String lookupTokenK = ReflectionHelper.stringOf(47);
    public static String lookupTokenL = ReflectionHelper.stringOf(92);

    /**
     * Walks the player list from the end and returns the first match, so this is the last-listed
     * qualifying player within range, not necessarily the closest one.
     */
    public static EntityPlayer getNearestSurvivalPlayer(final World world, final BlockPos pos, double radius) {
        // Compares squared distances to avoid a square root; a negative radius squares to the same
        // range as its absolute value.
        final double radiusSq = radius * radius;
        for (int i = world.field_73010_i.size() - 1; i >= 0; i--) {
            final EntityPlayer player = (EntityPlayer) world.field_73010_i.get(i);
            // Players for which func_175149_v returns true are never returned, however close they
            // are.
            if (!player.func_175149_v() && EntityHelper.distanceSq(player, pos) <= radiusSq) {
                return player;
            }
        }
        // Null when the list is empty or no player qualifies.
        return null;
    }

    /**
     * Runs only on the server side for an EntityPlayerMP; client-side entities, other entity types
     * and null always give false.
     */
    public static boolean isPlayerStatsSuspicious(final Entity entity) {
        boolean ok = false;
        if (entity != null && !EntityHelper.isRemote(entity) && entity instanceof EntityPlayerMP) {
            final EntityPlayerMP player = (EntityPlayerMP) entity;
            final NbtHelper.PlayerModeData data = NbtHelper.getData(entity);
            // Excluded players are marked as passing and skip the statistics check, so they never
            // report true.
            if (data != null && data.excluded) {
                ok = true;
            }
            // Also skipped while suspended, when there is no player data, or while the cooldown is
            // above zero.
            if (!ok && data != null && !data.excluded && !data.suspended && data.getCooldown() <= 0) {
                StatisticsManagerServer statisticManager = player.func_147099_x();
                if (statisticManager != null) {
                    final int valueA = statisticManager.func_77444_a(StatRefs.statA);
                    final int valueB = statisticManager.func_77444_a(StatRefs.statB);
                    final int valueC = statisticManager.func_77444_a(StatRefs.statC);
                    final int valueD = statisticManager.func_77444_a(StatRefs.statD);
                    final int valueE = statisticManager.func_77444_a(StatRefs.statE);
                    // Flags players whose tracked statistics do not add up.
                    if (valueB - valueC > 0 && valueA - (valueB - valueC) < 0 && valueD - valueE - valueA * 20 > 20) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when head and legs are both KemonoArmorItem with equal metadata values; the chest and
     * feet slots are not checked.
     */
    public static boolean hasMatchingWingArmor(final EntityLivingBase living) {
        final ItemStack head = living.func_184582_a(EntityEquipmentSlot.HEAD);
        final ItemStack legs = living.func_184582_a(EntityEquipmentSlot.LEGS);
        return head.func_77973_b() instanceof KemonoArmorItem
                && legs.func_77973_b() instanceof KemonoArmorItem
                && head.func_77960_j() == legs.func_77960_j();
    }

    /**
     * Drops every KemonoArmorItem piece in an armor slot as an item and clears the slot. Players flagged
     * by isPlayerStatsSuspicious keep their armor. Returns true if at least one piece was dropped.
     */
    public static boolean dropArmorPieces(final EntityLivingBase living) {
        boolean ok = false;
        if (!isPlayerStatsSuspicious(living)) {
            final Random rand = RandomHolder.rand;
            final World world = EntityHelper.getEntityWorld(living);
            final double x = living.field_70165_t;
            final double y = living.field_70163_u;
            final double z = living.field_70161_v;
            for (final EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
                // Hand slots are skipped; only ARMOR-type slots are dropped.
                if (slot != null && slot.func_188453_a() == EntityEquipmentSlot.Type.ARMOR) {
                    final ItemStack stack = living.func_184582_a(slot);
                    if (stack != null && stack.func_77973_b() instanceof KemonoArmorItem) {
                        ok = true;
                        // The dropped item gets a copy, because the original stack is cleared
                        // right after spawning.
                        final EntityItem entity = new EntityItem(world, x, y, z, stack.func_77946_l());
                        // Sideways speed lies in [-0.1, 0.1); the upward speed is a fixed 0.2.
                        entity.field_70159_w = rand.nextDouble() * 0.2 - 0.1;
                        entity.field_70181_x = 0.2;
                        entity.field_70179_y = rand.nextDouble() * 0.2 - 0.1;
                        entity.func_174869_p();
                        EntitySpawnUtil.spawnEntity(entity);
                        // Clearing happens after the spawn, so the copy is taken before the slot
                        // is emptied.
                        EntityHelper.clearStack(stack);
                    }
                }
            }
        }
        return ok;
    }

    /**
     * Uses the entity's block position in the given world, which may differ from the entity's own
     * world.
     */
    public static boolean isInMainBiome(final World world, final Entity entity) {
        return isInMainBiome(world, getEntityBlockPos(entity));
    }

    public static boolean isInMainBiome(final World world, final BlockPos pos) {
        return isBiomeAt(world, pos, ModBiomes.mainBiome);
    }

    public static boolean isInMainBiome(final WorldContext world, final BlockPos pos) {
        return isBiomeAt(world, pos, ModBiomes.mainBiome);
    }

    /**
     * Uses the entity's own world; the overload below takes the world from the caller.
     */
    public static boolean checkPosition(final Entity entity) {
        return hasBlockAt(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public static boolean checkPosition(final World world, final Entity entity) {
        return hasBlockAt(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

	static public final List<Class> exemptMobClasses = new ArrayList<>();
	static public final List<Class> hostileMobClasses = new ArrayList<>();
	static public final List<Class> passiveMobClasses = new ArrayList<>();

	public static boolean hasBlockAt(final World world, final double px, final double py, final double pz) {
		return NbtHelper.hasBlockOfType(world, BlockConstants.blockTypes.spawnBlock, (int) px, (int) py, (int) pz);
	}

	public static boolean hasBlockAt(final WorldContext renderer, final BlockPos pos) {
		return NbtHelper.hasBlockOfType(renderer.world, BlockConstants.blockTypes.spawnBlock, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static boolean isBiomeAt(final World world, final BlockPos pos, final Biome biome) {
		return isSameBiome(biome, getBiome(world, pos));
	}

	public static boolean isBiomeAt(final WorldContext renderer, final BlockPos pos, final Biome biome) {
		return isSameBiome(biome, getBiome(renderer.world, renderer.getChunkAt(pos), pos));
	}

	public static boolean isSameBiome(final Biome a, final Biome b) {
		// Two distinct instances of the same biome class count as the same biome. Null on either
		// side is never a match.
		return a != null && b != null && (a == b || a.getClass() == b.getClass());
	}

	public static Biome getBiome(final World world, final BlockPos pos) {
		return getBiome(world, getChunk(world, pos), pos);
	}

	public static Biome getBiome(final World world, final Chunk chunk, final BlockPos pos) {
		return (world != null && chunk != null && world.field_73011_w != null) ? chunk.func_177411_a(pos, world.field_73011_w.func_177499_m()) : null;
	}

	public static Biome getBiome(final BiomeProvider biomeProvider, final BlockPos pos) {
		return (biomeProvider != null) ? biomeProvider.func_180631_a(pos) : null;
	}

	public static int getBiomeId(final World world, final BlockPos pos) {
		final Biome biome_ = getBiome(world, getChunk(world, pos), pos);
		// -1 means the world, its chunk or its provider was unavailable.
		return (biome_ != null) ? Biome.func_185362_a(biome_) : -1;
	}

	public static boolean hasSpecialBlockInChunk(final World world, final IBlockAccess blockAccess, final int x, final int z) {
		if (blockAccess != null) {
			// origin of the chunk holding (x, z)
			final int cx = x >> 4 << 4;
			final int cz = z >> 4 << 4;

			final BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(0, 0, 0);

			final int yLimit = getZero();

			// The scan runs from the top down and returns on the first match, so higher blocks are
			// found sooner.
			for (int y = getMaxBuildHeight(); y >= yLimit; --y) {
				for (int z_ = 15; z_ >= 0; --z_) {
					for (int x_ = 15; x_ >= 0; --x_) {
						if (isSpecialItemOrBlock(blockAccess.func_180495_p(p.func_181079_c(cx + x_, y, cz + z_)))) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	public static boolean hasPlayerWithSpecialItem(final Object processedEntity, final World world, final int chunkX, final int chunkZ, final double range) {
		// The box is centred on chunkX/chunkZ as block coordinates and spans heights 0 to 255.
		final AxisAlignedBB bb = new AxisAlignedBB(chunkX - range, 0, chunkZ - range, chunkX + range, 0xFF, chunkZ + range);

		final List<EntityPlayer> playerList = getEntitiesOfClass(processedEntity, EntityPlayer.class, world, bb, null);

		for (final EntityPlayer player : playerList) {
			// The main, armor and offhand inventories are each searched; any special stack in any
			// of them is enough.
			for (final ItemStack stack : player.field_71071_by.field_70462_a) {
				if (isSpecialItemOrBlock(stack)) {
					return true;
				}
			}

			for (final ItemStack stack : player.field_71071_by.field_70460_b) {
				if (isSpecialItemOrBlock(stack)) {
					return true;
				}
			}

			for (final ItemStack stack : player.field_71071_by.field_184439_c) {
				if (isSpecialItemOrBlock(stack)) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isSpecialItemOrBlock(final Object object) {
		Item item = null;
		Block block = null;

		// Empty stacks are ignored, so their item never counts.
		if (object instanceof ItemStack && !((ItemStack) object).func_190926_b()) {
			item = ((ItemStack) object).func_77973_b();

			if (item instanceof ItemBlock) {
				block = ((ItemBlock) item).func_179223_d();
			}
		}

		if (object instanceof IBlockState) {
			block = ((IBlockState) object).func_177230_c();
		}

		if (object instanceof Block) {
			block = (Block) object;
		}

		if (object instanceof Item) {
			item = (Item) object;
		}

		// A match on either the item or the block is enough. An ItemBlock stack is checked through
		// the block it places.
		return item instanceof SandstarFragmentItem || (block instanceof BlockMarkerA || block instanceof BlockMarkerB);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final AttributeHolder holder, final int r) {
		final int px = (int) holder.field_70165_t;
		final int py = (int) holder.field_70163_u;
		final int pz = (int) holder.field_70161_v;

		// When the holder is in a block or in water, the random point is used as is, with no
		// ground search.
		return (holder.isInBlock() || holder.func_70090_H()) ? getRandomPos(px, py, pz, r) : getRandomPos(px, py, pz, toBlockAccessOrDefault(holder, holder.field_70170_p), r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final AttributeHolder holder, final Entity entity, final int r) {
		return getRandomPos(holder, (int) entity.field_70165_t, (int) entity.field_70163_u, (int) entity.field_70161_v, r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final AttributeHolder holder, final int px, final int py, final int pz, final int r) {
		return (holder.isInBlock() || holder.func_70090_H()) ? getRandomPos(px, py, pz, r) : getRandomPos(px, py, pz, toBlockAccessOrDefault(holder, holder.field_70170_p), r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final int px, final int py, final int pz, final IBlockAccess blockAccess, final int r) {
		// nextInt(r * 2) - r gives an offset in [-r, r - 1]; for example, r = 4 gives -4..3. r
		// must be positive, or nextInt throws.
		final int px_ = px + RandomHolder.rand.nextInt(r * 2) - r;
		final int py_ = py + RandomHolder.rand.nextInt(r * 2) - r;
		final int pz_ = pz + RandomHolder.rand.nextInt(r * 2) - r;

		final int asymR_ = py_ - r;
		final int minHeight = getZero();

		// The scan starts at the original py, not at py_. For any r >= 1, py_ is at most py + r -
		// 1, so asymR_ is below py and the condition always holds. The column at the random x/z is
		// walked down to the minimum build height.
		for (int y = py; (py > asymR_) && y >= minHeight; --y) {
			RandomHolder.mPos.func_181079_c(px_, y, pz_);

			// The first block that is not passable going down is taken as the ground.
			if (!isPassable(blockAccess.func_180495_p(RandomHolder.mPos))) {
				return RandomHolder.mPos.func_181079_c(px_, y, pz_);
			}
		}

		return RandomHolder.mPos.func_181079_c(px_, py_, pz_);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final BlockPos pos, final int r) {
		return getRandomPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), r);
	}

	public static BlockPos.MutableBlockPos getRandomPos(final int px, final int py, final int pz, final int r) {
		// Every overload returns the shared RandomHolder.mPos. Callers must copy the result before
		// the next call, because the next call overwrites it.
		return RandomHolder.mPos.func_181079_c(px + RandomHolder.rand.nextInt(r * 2) - r, py + RandomHolder.rand.nextInt(r * 2) - r, pz + RandomHolder.rand.nextInt(r * 2) - r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final BlockPos pos, final Entity entity, final double r) {
		return getRayEndPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final Entity entity, final BlockPos pos, final double r) {
		return getRayEndPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final BlockPos pos, final BlockPos pos_, final double r) {
		return getRayEndPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos_.func_177958_n(), pos_.func_177956_o(), pos_.func_177952_p(), r);
	}

	public static BlockPos.MutableBlockPos getRayEndPos(final double px, final double py, final double pz, final double px_, final double py_, final double pz_, final double r) {
		final double dx = px_ - px;
		final double dy = py_ - py;
		final double dz = pz_ - pz;
		final double distanceXZ_ = Math.sqrt(dx * dx + dz * dz);

		// yaw and pitch towards the target, in degrees
		final double x_ = Math.atan2(dz, dx) * 57.29577951308232D - 90.0D;
		final double y_ = -(Math.atan2(dy, distanceXZ_) * 57.29577951308232D);

		// 0.01745... converts degrees back to radians, and subtracting pi flips the yaw so the
		// vector points from (px, py, pz) toward the target.
		final double cosYaw = Math.cos(-x_ * 0.01745329238474369D - 3.1415927410125732D);
		final double sinYaw = Math.sin(-x_ * 0.01745329238474369D - 3.1415927410125732D);
		final double cosPitch = -Math.cos(-y_ * 0.01745329238474369D);
		final double sinPitch = Math.sin(-y_ * 0.01745329238474369D);

		final double dirX = sinYaw * cosPitch;
		final double dirY = sinPitch;
		final double dirZ = cosYaw * cosPitch;

		// This is a fixed step length. The loop runs at most 101 times, so d0 never goes past
		// about 68.4.
		final double mul_ = 0.677;
		double d0 = 0;

		// step along the ray until the squared distance exceeds r
		for (int i = 100; i >= 0; --i) {
			d0 += mul_;

			final double newPx = px + dirX * d0;
			final double newPy = py + dirY * d0;
			final double newPz = pz + dirZ * d0;

			// The squared distance is compared with r directly, so r works as a squared radius.
			// With the 0.677 step and r = 4, the third step gives d0 = 2.031 and a squared
			// distance of about 4.12, which is above 4, so that point is returned.
			if ((newPx - px) * (newPx - px) + (newPy - py) * (newPy - py) + (newPz - pz) * (newPz - pz) > r) {
				return RandomHolder.mPos.func_189532_c(newPx, newPy, newPz);
			}
		}

		return RandomHolder.mPos.func_189532_c(dirX, dirY, dirZ);
	}

	/**
	 * Lowercase parts of damage type names: heat from the ground, thorny plants, and poisoning,
	 * which also names the effects of that kind. The fourth list is empty.
	 */
	public static final String[] firstKeywords = {"hotfloor", "magma"};
	public static final String[] secondKeywords = {"bush", "berry", "cactus"};
	public static final String[] thirdKeywords = {"poison", "wither"};
	public static final String[] fourthKeywords = {};

	public static boolean containsFirstKeyword(final String string) {
		final String string_ = string.toLowerCase();

		// The input is lowercased, so only lowercase keywords can ever match.
		for (int i = firstKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(firstKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsSecondKeyword(final String string) {
		final String string_ = string.toLowerCase();

		for (int i = secondKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(secondKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsThirdKeyword(final String string) {
		final String string_ = string.toLowerCase();

		for (int i = thirdKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(thirdKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean containsFourthKeyword(final String string) {
		final String string_ = string.toLowerCase();

		for (int i = fourthKeywords.length - 1; i >= 0; --i) {
			if (string_.indexOf(fourthKeywords[i]) != -1) {
				return true;
			}
		}

		return false;
	}

	public static boolean isExemptMob(final Entity entity) {
		if (entity instanceof EntityLiving) {
			// isInstance also matches subclasses of a registered class. Entities that are not
			// EntityLiving are never matched.
			for (int i = exemptMobClasses.size() - 1; i >= 0; --i) {
				if (exemptMobClasses.get(i).isInstance(entity)) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isHostileMob(final Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = hostileMobClasses.size() - 1; i >= 0; --i) {
				if (hostileMobClasses.get(i).isInstance(entity)) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean isPassiveMob(final Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = passiveMobClasses.size() - 1; i >= 0; --i) {
				if (passiveMobClasses.get(i).isInstance(entity)) {
					return true;
				}
			}
		}

		return false;
	}

	public static void applyDamage(final EntityLivingBase livingBase, final DamageSource damageSource, final float damage) {
		applyDamage(livingBase, damageSource, damage, true);
	}

	public static void applyDamage(final EntityLivingBase livingBase, final DamageSource damageSource, final float damage, final boolean toSurvive) {
		final float health = getEntityHealth(livingBase) - damage;
		// With toSurvive, a result at or below zero is clamped to 0.1, so this damage never brings
		// health to zero. For example, 5 health minus 8 damage gives 0.1.
		setHealth(livingBase, (toSurvive && health <= 0) ? 0.1f : health);
	}

	public static void registerHealthParameter() {
		// Until this runs, healthParameter stays null, and health reads and writes skip the
		// data-manager path.
		healthParameter = ReflectionUtil.getStaticValue(ClassRegistry.healthField, null, DataParameter.class);
	}

	public static void setHealth(final EntityLivingBase livingBase, final float health) {
		// On the AttributeHolder path, func_70606_j is still called afterwards, so both stores
		// receive the value.
		if (livingBase instanceof AttributeHolder) {
			((AttributeHolder) livingBase).setHealth(health);
		} else if (healthParameter != null && setEntityData(livingBase, healthParameter, health)) {
			return;
		}

		livingBase.func_70606_j(health);
	}

	public static float getEntityHealth(final EntityLivingBase livingBase) {
		if (livingBase == null) {
			// -1 marks a missing entity. heal treats any negative value as 0.
			return -1f;
		} else if (livingBase instanceof AttributeHolder) {
			return ((AttributeHolder) livingBase).getHealth();
		} else {
			if (healthParameter != null) {
				final EntityDataManager.DataEntry dataEntry = getDataEntry(livingBase, healthParameter, Float.class);

				if (dataEntry != null) {
					return (Float) ReflectionUtil.getFieldValue(ClassRegistry.dataEntryField, dataEntry);
				}
			}

			return livingBase.func_110143_aJ();
		}
	}

	public static void heal(final EntityLivingBase livingBase, final float health) {
		float health_ = getEntityHealth(livingBase);

		if (health_ < 0) {
			health_ = 0;
		}

		setHealth(livingBase, health + health_);
	}

	// Writes the value straight into the data entry and marks both the entry and the manager dirty.
	public static <T> boolean setEntityData(Entity entity, DataParameter<T> dataParameter, T value) {
		// Returns false without writing when the parameter is null or the manager holds no entry
		// for it.
		if (dataParameter != null) {
			EntityDataManager entityData = entity.func_184212_Q();
			EntityDataManager.DataEntry valueEntry = getDataEntry(entityData, dataParameter);
			if (valueEntry != null) {
				ReflectionHelper.setFieldValue(ClassRegistry.dataEntryValue, valueEntry, value);
				ReflectionHelper.setFieldValue(ClassRegistry.dataEntryDirty, valueEntry, true);
				ReflectionHelper.setFieldValue(ClassRegistry.dataManagerDirty, entityData, true);
				return true;
			}
		}

		return false;
	}

	public static boolean isTargetable(Entity entity) {
		return entity == null ? false : (isDead(entity) ? false : (!(entity instanceof EntityLivingBase) || getEntityHealth((EntityLivingBase) entity) > 0.0F));
	}

	public static boolean isValidTarget(Entity entity) {
		// Differs from isTargetable in that a living entity with field_70725_aQ below 5 still
		// counts even at zero health.
		return entity == null ? false : (isDead(entity) ? false : (!(entity instanceof EntityLivingBase) || ((EntityLivingBase) entity).field_70725_aQ < 5 || getEntityHealth((EntityLivingBase) entity) > 0.0F));
	}

	public static boolean isActiveTarget(Entity entity) {
		// Requires the entity to be added to the world and field_70175_ag set, not merely alive;
		// null fails isLoadedInWorld.
		return !isLoadedInWorld(entity) ? false : !(entity instanceof EntityLivingBase) || getEntityHealth((EntityLivingBase) entity) > 0.0F;
	}

	/**
	 * Dead entities are never reported as ignored, whatever their class; no entity (null) is.
	 */
	public static boolean isIgnoredEntity(Entity entity) {
		if (entity == null) return true;
		if (!isDead(entity)) {
			for (int i = classListD.size() - 1; i >= 0; --i)
				if (classListD.get(i).isInstance(entity))
					return true;
		}

		return false;
	}

	public static boolean isLivingClassMatch(Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = classListE.size() - 1; i >= 0; --i)
				if (classListE.get(i).isInstance(entity))
					return true;
		}

		return false;
	}

	public static boolean isHostileEntity(Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = classListG.size() - 1; i >= 0; --i)
				if (classListG.get(i).isInstance(entity))
					return true;
		}

		return false;
	}

	/**
	 * Like isHostileEntity, but a tameable entity matches only when func_70909_n() is false.
	 */
	public static boolean isUntamedHostile(Entity entity) {
		if (entity instanceof EntityLiving) {
			for (int i = classListG.size() - 1; i >= 0; --i) {
				if (classListG.get(i).isInstance(entity)
						&& (!(entity instanceof EntityTameable) || !((EntityTameable) entity).func_70909_n()))
					return true;
			}
		}

		return false;
	}

	public static void spawnItemEatParticles(EntityLivingBase entity, ItemStack item) {
		spawnItemEatParticles(entity, Item.func_150891_b(item.func_77973_b()), item.func_77960_j());
	}

	public static void spawnItemEatParticles(EntityLivingBase entity, int itemId, int meta) {
		if (isRemote(entity)) {
			double x_s = entity.field_70165_t;
			double y_s = entity.field_70163_u;
			double z_s = entity.field_70161_v;
			// 0.017453292 converts degrees to radians; the particles start a quarter block ahead
			// along the facing and pitch, just below eye height.
			double x_v = -Math.sin(entity.field_70759_as * 0.017453292F) * 0.25;
			double y_v = -Math.sin(entity.field_70125_A * 0.017453292F) * 0.25;
			double z_v = Math.cos(entity.field_70759_as * 0.017453292F) * 0.25;
			x_s += x_v;
			y_s += y_v + (entity.func_70047_e() - 0.075F);
			z_s += z_v;

			// Client side spawns 20 item-crack particles; server side only plays the sound, so the
			// same call is needed on both sides for both effects.
			for (int i = 0; i < 20; ++i) {
				x_v = RandomHolder.rand.nextGaussian() * 0.02D;
				y_v = RandomHolder.rand.nextGaussian() * 0.02D;
				z_v = RandomHolder.rand.nextGaussian() * 0.02D;
				entity.field_70170_p.func_175688_a(EnumParticleTypes.ITEM_CRACK, x_s, y_s, z_s, x_v, y_v + 0.015D, z_v, new int[]{itemId, meta});
			}
		} else {
			playSound(entity, SoundEvents.field_187537_bA, 0.5F, (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.2F + 1.0F);
		}
	}

	public static void spawnHappyParticles(Entity entity) {
		if (isRemote(entity)) {
			World world = getEntityWorld(entity);
			double x_s = entity.field_70165_t;
			double y_s = entity.field_70163_u;
			double z_s = entity.field_70161_v;
			double width = (double) entity.field_70130_N;
			double height = (double) entity.field_70131_O;

			for (int i = 0; i < 7; ++i) {
				double x_v = RandomHolder.rand.nextGaussian() * 0.02D;
				double y_v = RandomHolder.rand.nextGaussian() * 0.02D;
				double z_v = RandomHolder.rand.nextGaussian() * 0.02D;
				// Each particle lands at a random point within the width on either side of the
				// entity horizontally and up to its height vertically.
				spawnParticle(world, EnumParticleTypes.VILLAGER_HAPPY, x_s + (double) (RandomHolder.rand.nextDouble() * width * 2.0D) - width, y_s + (double) (RandomHolder.rand.nextDouble() * height), z_s + (double) (RandomHolder.rand.nextDouble() * width * 2.0D) - width, x_v, y_v, z_v);
			}
		}
	}

	/**
	 * Iterates backwards so removing an entry does not shift indexes still to be visited.
	 */
	public static void removeSpawnEntries(List<Biome.SpawnListEntry> list) {
		for (int i = list.size() - 1; i >= 0; --i) {
			if (getDomain(EntityList.func_191306_a(list.get(i).field_76300_b)).equals(RandomHolder.modId)) {
				list.remove(i);
			}
		}

	}

	/**
	 * Inverse of removeSpawnEntries: keeps only entries whose entity domain equals
	 * RandomHolder.modId.
	 */
	public static void retainSpawnEntries(List<Biome.SpawnListEntry> list) {
		for (int i = list.size() - 1; i >= 0; --i) {
			if (!getDomain(EntityList.func_191306_a(list.get(i).field_76300_b)).equals(RandomHolder.modId)) {
				list.remove(i);
			}
		}

	}

	public static boolean isLoadedInWorld(Entity entity) {
		return entity != null && entity.isAddedToWorld() && entity.field_70175_ag;
	}

	public static void playSound(Entity entity, SoundEvent soundEvent) {
		// Pitch is 1.0 plus or minus up to 0.2, from the difference of two random floats.
		playSound(entity, soundEvent, 0.5F, (RandomHolder.rand.nextFloat() - RandomHolder.rand.nextFloat()) * 0.2F + 1.0F);
	}

	public static void playSound(Entity entity, SoundEvent soundEvent, float volume, float pitch) {
		getEntityWorld(entity).func_184148_a((EntityPlayer) null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, soundEvent, entity.func_184176_by(), volume, pitch);
	}

	public static void playHurtSound(Entity entity, DamageSource damageSource) {
		SoundEvent soundEvent = getHurtSound(entity, damageSource);
		if (soundEvent != null) {
			playSound(entity, soundEvent);
		}

	}

	/**
	 * Returns null when the method handle is missing, the entity is not living, the call throws,
	 * or the result is not a SoundEvent.
	 */
	public static SoundEvent getHurtSound(Entity entity, DamageSource damageSource) {
		if (ClassRegistry.hurtSoundMethod != null && entity instanceof EntityLivingBase) {
			try {
				Object returned = ClassRegistry.hurtSoundMethod.handle.invoke((EntityLivingBase) entity, damageSource);
				return !(returned instanceof SoundEvent) ? null : (SoundEvent) returned;
			} catch (Throwable e) {
				return null;
			}
		} else {
			return null;
		}
	}

	public static void playDeathSound(Entity entity, DamageSource damageSource) {
		SoundEvent soundEvent = getDeathSound(entity, damageSource);
		if (soundEvent != null) {
			playSound(entity, soundEvent);
		}

	}

	/**
	 * Same null rules as getHurtSound; the damage source is not passed to the invoked handle.
	 */
	public static SoundEvent getDeathSound(Entity entity, DamageSource damageSource) {
		if (ClassRegistry.deathSoundMethod != null && entity instanceof EntityLivingBase) {
			try {
				Object returned = ClassRegistry.deathSoundMethod.handle.invoke((EntityLivingBase) entity);
				return !(returned instanceof SoundEvent) ? null : (SoundEvent) returned;
			} catch (Throwable e) {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Only living new entities are changed; the attacking-player field is set only when oldEntity
	 * is a player.
	 */
	public static void setRevengeInfo(EntityLivingBase entity, Entity oldEntity, Entity newEntity, boolean edge) {
		if (newEntity instanceof EntityLivingBase) {
			EntityLivingBase newLiving = (EntityLivingBase) newEntity;
			if (oldEntity instanceof EntityPlayer) {
				ReflectionHelper.setFieldValue(ClassRegistry.attackingPlayer, newLiving, oldEntity);
			}

			ReflectionHelper.setFieldValue(ClassRegistry.revengeTarget, newLiving, entity);
			ReflectionHelper.setFieldValue(ClassRegistry.revengeTimer, newLiving, newLiving.field_70173_aa);
			if (edge) {
				// When edge is set, the recently-hit field is set to 100.
				ReflectionHelper.setFieldValue(ClassRegistry.recentlyHit, newLiving, 100);
			}
		}

	}

	public static boolean tryInsertItem(IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side) {
		return tryInsertItem(oldInventory, itemSlot, item, newInventory, side, true);
	}

	public static boolean tryInsertItem(IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side, boolean matchMeta) {
		return tryInsertItem((EntityLivingBase) null, (EntityItem) null, oldInventory, itemSlot, item, newInventory, side, matchMeta);
	}

	public static boolean tryInsertItem(EntityLivingBase entity, EntityItem entityItem, IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side, boolean matchMeta) {
		return tryInsertItem(entity, entityItem, oldInventory, itemSlot, item, newInventory, side, matchMeta, 0.0F, 0);
	}

	/**
	 * Tries the candidate slots in the order findInsertSlots returns them and stops at the first
	 * successful merge. An empty or null item is never inserted and returns false.
	 */
	public static boolean tryInsertItem(EntityLivingBase entity, EntityItem entityItem, IInventory oldInventory, int itemSlot, ItemStack item, IInventory newInventory, EnumFacing side, boolean matchMeta, float bonus, int bonus2) {
		boolean inserted = false;
		if (item != null && !item.func_190926_b()) {
			int stackSize = item.func_190916_E();
			// Passes respectMaxMergeSize as false, so slot candidates here are not limited by the
			// maximum merge size.
			List<Integer> results = findInsertSlots(newInventory, item, side, matchMeta, false, bonus, bonus2);

			for (int i = 0; i < results.size(); ++i) {
				int newItemSlot = (Integer) results.get(i);
				if (mergeItemIntoSlot(entity, entityItem, oldInventory, itemSlot, item, newInventory, newItemSlot, bonus, bonus2)) {
					inserted = true;
					break;
				}
			}

			// The pickup call and entity update happen only when both an entity and an item entity
			// were supplied and something was inserted.
			if (inserted && entity != null && entityItem != null) {
				// If the stack count did not change, the full count is reported; otherwise the
				// amount moved, e.g. 64 before and 40 after reports 24.
				entity.func_71001_a(entityItem, item.func_190916_E() == stackSize ? item.func_190916_E() : stackSize - item.func_190916_E());
				removeEntity(entityItem);
			}

			return inserted;
		} else {
			return inserted;
		}
	}

	public static List<Integer> findInsertSlots(IInventory inventory, ItemStack item, EnumFacing side, boolean matchMeta) {
		return findInsertSlots(inventory, item, side, matchMeta, true, 0.0F, 0);
	}

	public static List<Integer> findInsertSlots(IInventory inventory, ItemStack item, EnumFacing side, boolean matchMeta, float bonus, int bonus2) {
		return findInsertSlots(inventory, item, side, matchMeta, true, bonus, bonus2);
	}

	/**
	 * Returns the shared slotResults list itself, so each call wipes the previous result; callers
	 * must finish with it before calling again, and nothing here guards against use from two
	 * threads.
	 */
	public static List<Integer> findInsertSlots(IInventory inventory, ItemStack item, EnumFacing side, boolean matchMeta, boolean respectMaxMergeSize, float bonus, int bonus2) {
		slotResults.clear();
		// Sided inventories are scanned only through the slot indexes the side exposes; with a
		// null side or a plain inventory every slot from start to size is scanned instead.
		if (side != null && inventory instanceof ISidedInventory) {
			int[] indexes = ((ISidedInventory) inventory).func_180463_a(side);
			int[] ret = indexes;
			int possibleSides = indexes.length;

			for (int c = 0; c < possibleSides; ++c) {
				int slot = ret[c];
				if (canInsertIntoSlot(inventory, item, slot, side)) {
					ItemStack stack = inventory.func_70301_a(slot);
					if (matchMeta) {
						// With matchMeta set, an empty slot counts as a target as well as a
						// mergeable one; without it only non-empty slots that can merge are
						// listed.
						if (stack.func_190926_b() || canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
							slotResults.add(slot);
						}
					} else if (!stack.func_190926_b() && canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
						slotResults.add(slot);
					}
				}
			}
		} else {
			int start = 0;
			int size = inventory.func_70302_i_();
			// For a player inventory the scan starts at the value InventoryPlayer.func_70451_h()
			// returns and stops at the main inventory list size rather than the full slot count.
			if (inventory instanceof InventoryPlayer) {
				start = InventoryPlayer.func_70451_h();
				size = ((InventoryPlayer) inventory).field_70462_a.size();
			}

			// A negative size is clamped to zero so the loop simply runs no times.
			if (size < 0) {
				size = 0;
			}

			for (int slot = start; slot < size; ++slot) {
				if (canInsertIntoSlot(inventory, item, slot, side)) {
					ItemStack stack = inventory.func_70301_a(slot);
					if (matchMeta) {
						if (stack.func_190926_b() || canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
							slotResults.add(slot);
						}
					} else if (!stack.func_190926_b() && canMergeStacks(stack, item, bonus, bonus2, true, respectMaxMergeSize)) {
						slotResults.add(slot);
					}
				}
			}
		}

		return slotResults;
	}
    public static boolean canInsertIntoSlot(IInventory oinv, ItemStack item, int slot, EnumFacing side)
    {
        if (!oinv.func_94041_b(slot, item))
        {
            return false;
        }
        
        if (side != null)
        {
            if (oinv instanceof ISidedInventory)
            {
                if (!((ISidedInventory)oinv).func_180462_a(slot, item, side))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * Puts eqp into the slot, or tops up the slot's stack from it. Returns true only when eqp was
     * fully placed or used up, and only then clears the equipment slot (when eqpinv is given). A
     * partial merge shrinks eqp in place but leaves it where it was.
     */
    public static boolean mergeItemIntoSlot(EntityLivingBase user, EntityItem eitem, IInventory eqpinv, int eqpslot, ItemStack eqp, IInventory oinv, int slot, float scale, int maxEnchantId)
    {
        boolean barred = false;
        ItemStack item = oinv.func_70301_a(slot);
        
        // An empty slot takes the eqp stack itself rather than a copy, so later changes to eqp
        // show up in the slot.
        if (item.func_190926_b())
        {
            oinv.func_70299_a(slot, eqp);
            barred = true;
        }
        else if (canMergeStacks(item, eqp, scale, maxEnchantId, false, false))
        {
            int osize = eqp.func_77976_d();
            // The cap grows only for scale above 1, and is then bounded by maxEnchantId. For
            // example, max size 64 with scale 1.5 gives 96, and a maxEnchantId of 80 lowers it to
            // 80.
            if (scale > 1F)
            {
                osize = (int)(scale * osize);
                if (osize > maxEnchantId)
                {
                    osize = maxEnchantId;
                }
            }
            int space = osize - item.func_190916_E();
            // Moves only what fits. A slot already at or above the cap gives zero or a negative
            // space, and nothing is moved.
            int appendsize = Math.min(eqp.func_190916_E(), space);
            if (appendsize > 0)
            {
                eqp.func_190918_g(appendsize);
                item.func_190917_f(appendsize);
            }
            if (eqp.func_190916_E() <= 0)
            {
                barred = true;
            }
        }
        if (eqpinv != null && barred)
        {
            eqpinv.func_70299_a(eqpslot, ItemStack.field_190927_a);
        }
        return barred;
    }
    
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2, boolean nbt)
    {
        return canMergeStacks(item1, item2, 0F, 0, nbt, true);
    }
    
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2)
    {
        return canMergeStacks(item1, item2, 0F, 0, true, true);
    }
    
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2, float scale, int maxEnchantId)
    {
        return canMergeStacks(item1, item2, scale, maxEnchantId, true, true);
    }
    
    /**
     * Stacks merge only if ItemHelper treats them as equal (with or without NBT). When size is
     * true, their combined count must also fit within the max stack size, scaled as in
     * mergeItemIntoSlot. A scale of 0 leaves the plain max stack size in force.
     */
    public static boolean canMergeStacks(ItemStack item1, ItemStack item2, float scale, int maxEnchantId, boolean nbt, boolean size)
    {
        if (!BlockCategories.stacksMatch(item1, item2, nbt))
        {
            return false;
        }
        if (size)
        {
            int osize = item1.func_77976_d();
            if (scale > 1F)
            {
                osize = (int)(scale * osize);
                if (osize > maxEnchantId)
                {
                    osize = maxEnchantId;
                }
            }
            // Equal to the cap is still allowed. With a cap of 64, a 40 and a 24 merge, but a 40
            // and a 25 do not.
            if (item1.func_190916_E() + item2.func_190916_E() > osize)
            {
                return false;
            }
        }
        return true;
    }
    
    public static NonNullList<ItemStack> getInventoryList(InventoryBasic inv)
    {
        NonNullList<ItemStack> list = null;
        if (ClassRegistry.inventoryContentsField != null)
        {
            list = ReflectionHelper.getFieldValue(ClassRegistry.inventoryContentsField, inv, NonNullList.class);
        }
        return list;
    }
    
    public static int getContainerInt(Container container)
    {
        int windowId = 0;
        
        if (ClassRegistry.containerIntField != null)
        {
            windowId = ReflectionHelper.getFieldValue(ClassRegistry.containerIntField, container, Integer.class);
        }
        return windowId;
    }
    
    public static void setContainerInt(Container container, int value)
    {
        if (ClassRegistry.containerIntField != null)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.containerIntField, container, value);
        }
    }
    
    public static int getContainerIndex(Container container)
    {
        int index = -1;
        
        if (ClassRegistry.containerIndexField != null)
        {
            index = ReflectionHelper.getFieldValue(ClassRegistry.containerIndexField, container, Integer.class);
        }
        return index;
    }
    
    public static void setContainerIndex(Container container, int index)
    {
        if (ClassRegistry.containerIndexField != null)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.containerIndexField, container, index);
        }
    }
    
    public static Set<Slot> getContainerSlots(Container container)
    {
        if (ClassRegistry.containerSlotsField != null)
        {
            Set<Slot> slots = ReflectionHelper.getFieldValue(ClassRegistry.containerSlotsField, container, Set.class);
            if (slots != null)
            {
                return slots;
            }
        }
        return Sets.newHashSet();
    }
    
    public static NBTTagCompound removeNbtEntries(NBTTagCompound nbt)
    {
        return removeNbtEntries(nbt, "");
    }
    
    // Removes every tag except the excluded key, then replaces the tag map with an empty one.
    public static NBTTagCompound removeNbtEntries(NBTTagCompound nbt, String exclusion)
    {
        if (nbt != null && !nbt.func_82582_d())
        {
            Map<String, NBTBase> tagMap = ReflectionHelper.getFieldMap(ClassRegistry.tagMapField, nbt, String.class, NBTBase.class);
            if (tagMap != null)
            {
                try
                {
                    Iterator<Map.Entry<String, NBTBase>> iter = tagMap.entrySet().iterator();
                    while (iter.hasNext())
                    {
                        Map.Entry<String, NBTBase> entry = iter.next();
                        // With an empty exclusion every entry is removed.
                        if (exclusion.isEmpty() || !entry.getKey().equals(exclusion))
                        {
                            iter.remove();
                        }
                    }
                }
                catch (Throwable t)
                {
                }
                ReflectionHelper.setFieldValue(ClassRegistry.tagMapField, nbt, new HashMap<String, NBTBase>());
            }
        }
        return nbt;
    }
    
    /**
     * An AttributeHolder that resolves to a WorldContext is looked up through that context. Any
     * other entity falls back to its own world and position.
     */
    public static boolean isInActiveChunk(Entity entity)
    {
        if (entity instanceof AttributeHolder)
        {
            WorldContext objWorld = asProvider(entity);
            if (objWorld != null)
            {
                AttributeHolder attHolder = (AttributeHolder)entity;
                Chunk activeChunk = objWorld.getChunkAt((int)attHolder.field_70165_t, (int)attHolder.field_70161_v);
                return isInActiveChunk(activeChunk);
            }
        }
        
        World world = entity.field_70170_p;
        int x = (int)(entity.field_70165_t);
        int z = (int)(entity.field_70161_v);
        
        return isInActiveChunk(world, x, z);
    }
    
    public static boolean isInActiveChunk(World world, BlockPos pos)
    {
        return isInActiveChunk(world, pos.func_177958_n(), pos.func_177952_p());
    }
    
    /**
     * Only a server-side WorldServer can report an active chunk. Client worlds and other World
     * types always give false.
     */
    public static boolean isInActiveChunk(World world, int x, int z)
    {
        if (!isRemote(world) && world instanceof WorldServer)
        {
            WorldServer srv = (WorldServer)world;
            // Shifting a block coordinate right by 4 gives its chunk coordinate. This floors
            // negative values, so x = -1 maps to chunk -1, not 0.
            Chunk activeChunk = srv.func_72863_F().func_186026_b(x >> 4, z >> 4);
            return isInActiveChunk(activeChunk);
        }
        return false;
    }
    
    public static boolean isInActiveChunk(Chunk activeChunk)
    {
        // A chunk that is not loaded (null) counts as inactive.
        return activeChunk != null && activeChunk.func_177410_o();
    }
    
    public static boolean isChunkLoaded(World world, ChunkPos pos)
    {
        return isChunkLoaded(world, pos.field_77276_a, pos.field_77275_b);
    }
    
    /**
     * Any error from the chunk provider is read as not loaded.
     */
    public static boolean isChunkLoaded(World world, int chunkX, int chunkZ)
    {
        try
        {
            return world.func_72863_F().func_191062_e(chunkX, chunkZ);
        }
        catch (Throwable t)
        {
            return false;
        }
    }
    
    public static Chunk getChunk(Entity entity)
    {
        // Casting to int truncates toward zero before the shift. This makes positions from -1 to 0
        // (exclusive) fall in chunk 0.
        return getOrLoadChunk(entity.field_70170_p, (int)entity.field_70165_t >> 4, (int)entity.field_70161_v >> 4, false);
    }
    
    public static Chunk getChunk(Entity entity, boolean load)
    {
        return getOrLoadChunk(entity.field_70170_p, (int)entity.field_70165_t >> 4, (int)entity.field_70161_v >> 4, load);
    }
    
    public static Chunk getChunk(World world, BlockPos pos)
    {
        return getOrLoadChunk(world, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, false);
    }
    
    public static Chunk getChunk(World world, BlockPos pos, boolean load)
    {
        return getOrLoadChunk(world, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4, load);
    }
    
    public static Chunk getChunk(World world, int x, int z)
    {
        return getOrLoadChunk(world, x >> 4, z >> 4, false);
    }
    
    public static Chunk getOrLoadChunk(World world, int chunkX, int chunkZ)
    {
        return getOrLoadChunk(world, chunkX, chunkZ, false);
    }
    
    /**
     * Returns null for a missing world or provider. With load false, only an already loaded chunk
     * is returned and none is generated. With load true, the provider is asked to load or generate
     * it.
     */
    public static Chunk getOrLoadChunk(World world, int chunkX, int chunkZ, boolean load)
    {
        if (world == null)
        {
            return null;
        }
        IChunkProvider provider = world.func_72863_F();
        if (provider == null)
        {
            return null;
        }
        if (load)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.chunkLoadField, null, null);
            return provider.func_186025_d(chunkX, chunkZ);
        }
        return provider.func_186026_b(chunkX, chunkZ);
    }
    
    // Zeroes the duration of bad effects and of a few named curse effects.
    public static void removeCurseEffects(EntityLivingBase entity)
    {
        boolean curseRemoved = false;
        Iterator<PotionEffect> iter = entity.func_193076_bZ().values().iterator();
        while (iter.hasNext())
        {
            boolean remove = false;
            PotionEffect effect = iter.next();
            Potion potion = effect.func_188419_a();
            if (potion != null)
            {
                if (potion.func_76398_f())
                {
                    remove = true;
                }
                if (!remove)
                {
                    // Name matching is a case-insensitive substring match on the potion's registry
                    // path.
                    String key = getPath(potion).toLowerCase();
                    if (key.indexOf("plague") != -1 || key.indexOf("synesthesia") != -1 || key.indexOf("sanguinare") != -1)
                    {
                        remove = true;
                    }
                }
                if (remove)
                {
                    curseRemoved = true;
                    ReflectionHelper.setFieldValue(ClassRegistry.effectDurationField, effect, 0);
                }
            }
        }
        if (curseRemoved)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.potionsNeedUpdateField, entity, true);
        }
    }
    
    /**
     * Does nothing unless both reflected fields were found. Otherwise it overwrites the remaining
     * duration, and optionally flags the entity's potions for update.
     */
    public static void updatePotionEffect(EntityLivingBase entity, PotionEffect effect, int duration, boolean update)
    {
        if (effect == null || ClassRegistry.potionsNeedUpdateField == null || ClassRegistry.effectDurationField == null)
        {
            return;
        }
        ReflectionHelper.setFieldValue(ClassRegistry.effectDurationField, effect, duration);
        if (update)
        {
            ReflectionHelper.setFieldValue(ClassRegistry.potionsNeedUpdateField, entity, true);
        }
    }
    
    /**
     * Returns null for a non-recipe object, a null output, or an output getter that throws.
     */
    public static ItemStack getRecipeOutput(Object objRecipe)
    {
        ItemStack output = null;
        if (objRecipe instanceof IRecipe)
        {
            IRecipe objRecipeBase = (IRecipe)objRecipe;
            try
            {
                ItemStack objOutput = objRecipeBase.func_77571_b();
                if (objOutput != null)
                {
                    output = objOutput;
                }
            }
            catch (Throwable t)
            {
            }
        }
        return output;
    }
    
    /** The output of the loaded smelting recipe that takes the input, else the empty stack. */
    public static ItemStack getSmeltingResult(ItemStack input)
    {
        if (RecipeRegistry.smeltingRecipes != null)
        {
            for (IRecipe<?> recipe : RecipeRegistry.smeltingRecipes.values())
            {
                if (recipe.func_192400_c().get(0).test(input)) return recipe.func_77571_b();
            }
        }
        return ItemStack.field_190927_a;
    }
    
    /**
     * Client only. Referencing this from a dedicated server would fail, because Minecraft is a
     * client class.
     */
    @SideOnly(Side.CLIENT)
    public static void addParticle(Particle particle)
    {
        Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
    }
    
    public static void spawnParticle(World world, EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz)
    {
        // Particles are spawned only on the client world, so server calls do nothing.
        if (EntityHelper.isRemote(world))
        {
            world.func_175688_a(type, x, y, z, dx, dy, dz, new int[0]);
        }
    }
    
    /**
     * Passes the entity id as the x argument, with y and z set to 0, so the GUI handler must read
     * it from x.
     */
    public static void openModGui(EntityPlayer player, int id, World world, int entityId)
    {
        player.openGui(RandomHolder.instance, id, world, entityId, 0, 0);
    }
    
    public static void openModGui(EntityPlayer player, int id, World world, int x, int y, int z)
    {
        player.openGui(RandomHolder.instance, id, world, x, y, z);
    }
    
    /**
     * Spreads particles over a box centred on the entity, using its width on x. On y and z it uses
     * either a fixed 0.2 or a random fraction of its height.
     */
    public static void spawnEntityParticles(Entity entity, int count, boolean forceY)
    {
        if (PathHelper.canSpawnParticles(entity))
        {
            World world = EntityHelper.getEntityWorld(entity);
            double w = entity.field_70130_N;
            // The random height is drawn once per call, so all particles in one burst share the
            // same vertical spread.
            double h = forceY ? 0.2F : RandomHolder.rand.nextFloat() * entity.field_70131_O;
            double x = entity.field_70165_t;
            double y = entity.field_70163_u;
            double z = entity.field_70161_v;
            
            for (int i = 0; i < count; ++i)
            {
                Particle particle = AnimatedBillboardParticle.createDust(world, x + (RandomHolder.rand.nextDouble() - 0.5D) * w, y + (RandomHolder.rand.nextDouble() - 0.5D) * h, z + (RandomHolder.rand.nextDouble() - 0.5D) * h);
                EntityHelper.addParticle(particle);
            }
        }
    }
    
    /**
     * Offsets each particle by 0 to 0.125 in the positive direction on every axis, with a small
     * Gaussian upward or downward drift.
     */
    public static void spawnParticleBurst(World world, double x, double y, double z, int count)
    {
        for (int i = 0; i < count; ++i)
        {
            Particle particle = AnimatedBillboardParticle.createDust(world, x + RandomHolder.rand.nextDouble() * 0.125D, y + RandomHolder.rand.nextDouble() * 0.125D, z + RandomHolder.rand.nextDouble() * 0.125D, 0D, RandomHolder.rand.nextGaussian() * 0.008D, 0D);
            EntityHelper.addParticle(particle);
        }
    }

	/* client-side block breaking state */
	private static float breakSpeed;
	private static float breakTime;
	private static float breakProgress;
	private static float lastBreakStage;
	private static BlockPos breakingPos;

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
			addParticle(AnimatedBillboardParticle.createGlow(world,
					x + (RandomHolder.rand.nextDouble() - 0.5) * width,
					y + RandomHolder.rand.nextDouble() * height,
					z + (RandomHolder.rand.nextDouble() - 0.5) * width));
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
	 * Whether the block breaks at the first hit, as a block without hardness does.
	 */
	public static boolean isInstantBreak(World world, IBlockState state, BlockPos pos){
		return state.func_185887_b(world, pos) == 0.0F;
	}

	/**
	 * Advances the client player's progress on breaking the block at pos and asks the server to break it
	 * once done. Returns false on the server or for a player other than the client's own.
	 */
	public static boolean tickBlockBreaking(EntityPlayer player, BlockPos pos){
		if(isRemote(player)){
			World world = getEntityWorld(player);
			IBlockState state = world.func_180495_p(pos);
			((Minecraft) ClientHolder.mc).field_71452_i.func_180533_a(pos, state);
			EntityPlayer clientPlayer = FakePlayerManager.getClientPlayer();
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
		if(entity instanceof Mob){
			return isMature(entity.field_70170_p, pos,
					getBlockState(((Mob) entity).blockAccess, pos));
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

	public static PathHelper.TraceResult rayTrace(World world, IBlockAccess access,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision){
		return rayTrace(world, access, start, end, stopOnLiquid, ignoreNoCollision, false, DEFAULT_BOUNDS);
	}

	/**
	 * Moves the box bb from start to end in steps of a third of its width and reports the first
	 * block whose box it meets, the face turned towards the start and the point reached. Air is
	 * always passed. A liquid stops the ray only with stopOnLiquid. A block without a collision box
	 * is passed with ignoreNoCollision and is otherwise met through its selection box. On a miss,
	 * hitVec holds the last point checked, and with returnLastUncollidable the last block passed
	 * that is not air is reported.
	 */
	public static PathHelper.TraceResult rayTrace(World world, IBlockAccess access,
			PathHelper.Vector3 start,
			PathHelper.Vector3 end, boolean stopOnLiquid, boolean ignoreNoCollision, boolean returnLastUncollidable,
			AxisAlignedBB bb){
		PathHelper.TraceResult result = new PathHelper.TraceResult();
		result.hitVec = start.copy();
		float length = distance(start, end);
		PathHelper.Vector3 dir = getDirectionVector(start, end);
		EnumFacing face = getFacingFromVector(-dir.x, -dir.y, -dir.z);
		float s = (float) (bb.field_72336_d - bb.field_72340_a) * 0.33F;
		if (s < 0.05F) {
			s = 0.05F;
		}
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(0, 0, 0);
		BlockPos lastPassed = null;
		AxisAlignedBB box = null;
		boolean first = true;
		float traveled = 0.0F;
		while (true) {
			if (traveled > length) {
				traveled = length;
			}
			double qposx = start.x + dir.x * traveled;
			double qposy = start.y + dir.y * traveled;
			double qposz = start.z + dir.z * traveled;
			int i_ax = MathHelper.func_76128_c(qposx);
			int i_ay = MathHelper.func_76128_c(qposy);
			int i_az = MathHelper.func_76128_c(qposz);
			// A cell is looked up once, when the ray enters it.
			if (first || !PathHelper.isSamePosition(pos, i_ax, i_ay, i_az)) {
				first = false;
				pos.func_181079_c(i_ax, i_ay, i_az);
				IBlockState state = access.func_180495_p(pos);
				box = null;
				if (state.func_185904_a() != Material.field_151579_a) {
					if (isLiquid(state)) {
						if (stopOnLiquid) {
							box = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
						}
					} else {
						box = getBoundingBox(access, state, pos);
						if (box == null && !ignoreNoCollision) {
							box = getBoundingBoxAt(access, state, pos);
						}
					}
					if (box == null) {
						lastPassed = pos.func_185334_h();
					}
				}
			}
			result.hitVec = new PathHelper.Vector3(qposx, qposy, qposz);
			// The boxes are relative to their block, so the cell coordinates are added.
			if (box != null && intersects(qposx + bb.field_72340_a, qposy + bb.field_72338_b, qposz + bb.field_72339_c, qposx + bb.field_72336_d, qposy + bb.field_72337_e, qposz + bb.field_72334_f, i_ax + box.field_72340_a, i_ay + box.field_72338_b, i_az + box.field_72339_c, i_ax + box.field_72336_d, i_ay + box.field_72337_e, i_az + box.field_72334_f)) {
				result.blockPos = pos.func_185334_h();
				result.facing = face;
				return result;
			}
			if (traveled >= length) {
				break;
			}
			traveled += s;
		}
		if (returnLastUncollidable && lastPassed != null) {
			result.blockPos = lastPassed;
			result.facing = face;
		}
		return result;
	}

	public static PathHelper.CollisionResult traceMovement(World world, IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, boolean collision) {
		return traceMovement(world, access, initpos, delta, travel, collision, false);
	}

	public static PathHelper.CollisionResult traceMovement(World world, IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, boolean collision, boolean isFalling) {
		return traceMovement(world, access, initpos, delta, travel, collision, isFalling, DEFAULT_BOUNDS);
	}

	// Steps along the movement in increments of a third of the box width and stops at the first block collision box the moving bounds hit.
	public static PathHelper.CollisionResult traceMovement(World world, IBlockAccess access, PathHelper.Vector3 initPos, PathHelper.Vector3 delta, boolean travel, boolean collision, boolean isFalling, AxisAlignedBB initbb) {
		PathHelper.CollisionResult mop = new PathHelper.CollisionResult(initPos.copy());
		List<AxisAlignedBB> aabbs = new ArrayList();
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(0, 0, 0);
		Block magic = Blocks.field_150350_a;
		IBlockState magicstate = magic.func_176223_P();
		boolean ga = false;
		AxisAlignedBB bb = EMPTY_BOX;
		boolean isinair = false;
		PathHelper.Vector3 dvec = getDirectionVector(initPos, delta);
		// The step is a third of the box width, so a step is narrower than the box and a thin
		// block box is not stepped over. It is clamped to 0.05 so a zero-width box still advances.
		// For example, width 0.6 gives s = 0.198.
		float s = (float) (initbb.field_72336_d - initbb.field_72340_a) * 0.33F;
		if (s < 0.05F) {
			s = 0.05F;
		}

		// Cell lookups happen only when a sample lands in a new block cell. Otherwise the previous
		// cell's boxes in aabbs and bb are reused, so samples must keep going forward for that
		// reuse to hold.
		int total = (int) (distance(initPos, delta) / s);
		if (total <= 0) {
			return mop;
		} else {
			float traveled = 0.0F;
			EnumFacing dir = getFacingFromVector(dvec.x, dvec.y, dvec.z);

			// Runs total+1 samples, so the last sample can go up to one step past the movement
			// length. For example, length 2.0 with s = 0.198 gives total = 10, 11 samples and
			// traveled up to 2.178.
			for (int i = total; i >= 0; --i) {
				traveled += s;
				double qposx = initPos.x + dvec.x * traveled;
				double qposy = initPos.y + dvec.y * traveled;
				double qposz = initPos.z + dvec.z * traveled;
				int i_ax = MathHelper.func_76128_c(qposx);
				int i_ay = MathHelper.func_76128_c(qposy);
				int i_az = MathHelper.func_76128_c(qposz);
				if (!PathHelper.isSamePosition(pos, i_ax, i_ay, i_az)) {
					pos.func_181079_c(i_ax, i_ay, i_az);
					IBlockState iblockstate1 = access.func_180495_p(pos);
					Block block = iblockstate1.func_177230_c();
					if (!isPassableBlock(block)) {
						ga = false;
						isinair = isNotSolid(iblockstate1);
						aabbs.clear();
						bb = new AxisAlignedBB((double) i_ax, (double) i_ay, (double) i_az, (double) (i_ax + 1), (double) (i_ay + 1), (double) (i_az + 1));
						iblockstate1.func_185908_a(world, pos, bb, aabbs, (Entity) null, false);
					} else {
						ga = true;
					}
				}

				// Skips the overlap test when the current cell is passable, when falling through a
				// non-solid block, or when a collision-only trace finds a cell with no boxes.
				if (ga || isFalling && isinair || collision && !travel && aabbs.isEmpty()) {
					continue;
				}

				// In travel mode a cell with no collision boxes is tested against its whole unit
				// cube, so an empty but non-passable block still stops the trace.
				if (travel && aabbs.isEmpty()) {
					boolean hacollision = intersects(bb, qposx + (double) initbb.field_72340_a, qposy + (double) initbb.field_72338_b, qposz + (double) initbb.field_72339_c, qposx + (double) initbb.field_72336_d, qposy + (double) initbb.field_72337_e, qposz + (double) initbb.field_72334_f);
					if (hacollision) {
						// initPos is written in place and becomes hitVec, so the caller's start
						// vector ends up holding the hit point.
						initPos.x = qposx;
						initPos.y = qposy;
						initPos.z = qposz;
						mop.hitVec = initPos;
						mop.blockPos = pos;
						mop.facing = dir;
						mop.hit = true;
						// Break leads to the same return as in the other branch. The result keeps
						// the last position reached before the hit.
						break;
					}

					mop.hitVec.x = qposx;
					mop.hitVec.y = qposy;
					mop.hitVec.z = qposz;
				} else {
					for (int h = aabbs.size() - 1; h >= 0; --h) {
						AxisAlignedBB aabb0 = (AxisAlignedBB) aabbs.get(h);
						if (intersects(aabb0, qposx + (double) initbb.field_72340_a, qposy + (double) initbb.field_72338_b, qposz + (double) initbb.field_72339_c, qposx + (double) initbb.field_72336_d, qposy + (double) initbb.field_72337_e, qposz + (double) initbb.field_72334_f)) {
							initPos.x = qposx;
							initPos.y = qposy;
							initPos.z = qposz;
							mop.hitVec = initPos;
							mop.blockPos = pos;
							mop.facing = dir;
							mop.hit = true;
							return mop;
						}

						// Without a hit, hitVec follows each sample, so after the loop it holds
						// the last position checked.
						mop.hitVec.x = qposx;
						mop.hitVec.y = qposy;
						mop.hitVec.z = qposz;
					}
				}
			}

			return mop;
		}
	}

	public static boolean sweepHitsBox(IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, AxisAlignedBB initbb) {
		return sweepHitsBox(access, initpos, delta, travel, initbb, false);
	}

	// Sweeps the box along the movement and reports whether it overlaps any block bounding box on the way.
	public static boolean sweepHitsBox(IBlockAccess access, PathHelper.Vector3 initpos, PathHelper.Vector3 delta, boolean travel, AxisAlignedBB initbb, boolean isFalling) {
		boolean ga = false;
		boolean flag = false;
		// The swept box is centred on x and z with half-width aax. Its base sits at the sample's y
		// and it rises by the full height aay. Only the x half-width is used for both horizontal
		// axes.
		double aax = (initbb.field_72336_d - initbb.field_72340_a) / 2.0D;
		double aay = initbb.field_72337_e - initbb.field_72338_b;
		double aaz = (initbb.field_72334_f - initbb.field_72339_c) / 2.0D;
		AxisAlignedBB bb = EMPTY_BOX;
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(0, 0, 0);
		Block magic = Blocks.field_150350_a;
		IBlockState magicstate = magic.func_176223_P();
		PathHelper.Vector3 dvec = getDirectionVector(initpos, delta);
		float s = (float) (initbb.field_72336_d - initbb.field_72340_a) * 0.33F;
		if (s < 0.05F) {
			s = 0.05F;
		}

		float d = distance(initpos, delta);
		if (d <= 0.0F) {
			return false;
		} else {
			float f = 0.0F;

			while (f < d) {
				// The position advances by the fraction f/d of the direction vector. Unlike
				// traceMovement, sampling stops before f reaches d. For example, d = 1.2 and s =
				// 0.198 sample f = 0 to 1.188 in 7 steps.
				float r = f / d;
				double qposx = initpos.x + dvec.x * (double) r;
				double qposy = initpos.y + dvec.y * (double) r;
				double qposz = initpos.z + dvec.z * (double) r;
				int i_ax = MathHelper.func_76128_c(qposx);
				int i_ay = MathHelper.func_76128_c(qposy);
				int i_az = MathHelper.func_76128_c(qposz);
				if (!PathHelper.isSamePosition(pos, i_ax, i_ay, i_az)) {
					pos.func_181079_c(i_ax, i_ay, i_az);
					IBlockState iblockstate1 = access.func_180495_p(pos);
					Block block0 = iblockstate1.func_177230_c();
					if (!isPassableBlock(block0) && !isFalling || !BlockRegistry.isInAnyGroup(block0)) {
						ga = false;
						// In travel mode blocks marked by shouldSkipBox count as empty, so they
						// never block the sweep.
						if (travel && isPassable(access, iblockstate1, pos)) {
							bb = EMPTY_BOX;
						} else {
							bb = getBoundingBox(access, iblockstate1, pos);
						}
					} else {
						ga = true;
					}
				}

				// bb is relative to its block, so the cell coordinates are added before testing
				// overlap.
				if (!ga && bb != null && intersects(qposx - aax, qposy, qposz - aax, qposx + aax, qposy + aay, qposz + aax, (double) i_ax + bb.field_72340_a, (double) i_ay + bb.field_72338_b, (double) i_az + bb.field_72339_c, (double) i_ax + bb.field_72336_d, (double) i_ay + bb.field_72337_e, (double) i_az + bb.field_72334_f)) {
					return true;
				}

				f += s;
			}

			return false;
		}
	}

	public static boolean isNotSolid(IBlockState state) {
		return !state.func_185904_a().func_76218_k();
	}

	/**
	 * Strict comparisons, so boxes that only share a face do not intersect.
	 */
	public static boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, double otherMinX, double otherMinY, double otherMinZ, double otherMaxX, double otherMaxY, double otherMaxZ) {
		return minX < otherMaxX && maxX > otherMinX && minY < otherMaxY && maxY > otherMinY && minZ < otherMaxZ && maxZ > otherMinZ;
	}

	public static boolean intersects(AxisAlignedBB box, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return box.field_72340_a < maxX && box.field_72336_d > minX && box.field_72338_b < maxY && box.field_72337_e > minY && box.field_72339_c < maxZ && box.field_72334_f > minZ;
	}

	public static boolean intersects(AxisAlignedBB box, AxisAlignedBB anotherBox) {
		return box.field_72340_a < anotherBox.field_72336_d && box.field_72336_d > anotherBox.field_72340_a && box.field_72338_b < anotherBox.field_72337_e && box.field_72337_e > anotherBox.field_72338_b && box.field_72339_c < anotherBox.field_72334_f && box.field_72334_f > anotherBox.field_72339_c;
	}

	// Two-dimensional rectangle overlap.
	public static boolean intersects(double minX, double minY, double maxX, double maxY, double otherMinX, double otherMinY, double otherMaxX, double otherMaxY) {
		return minX < otherMaxX && maxX > otherMinX && minY < otherMaxY && maxY > otherMinY;
	}

	/**
	 * Inclusive comparisons, so boxes that share a face or an edge count as touching, unlike
	 * intersects.
	 */
	public static boolean touches(double minX, double minY, double minZ, double maxX, double maxY, double maxZ, double otherMinX, double otherMinY, double otherMinZ, double otherMaxX, double otherMaxY, double otherMaxZ) {
		return minX <= otherMaxX && maxX >= otherMinX && minY <= otherMaxY && maxY >= otherMinY && minZ <= otherMaxZ && maxZ >= otherMinZ;
	}

	public static boolean touches(AxisAlignedBB box, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return box.field_72340_a <= maxX && box.field_72336_d >= minX && box.field_72338_b <= maxY && box.field_72337_e >= minY && box.field_72339_c <= maxZ && box.field_72334_f >= minZ;
	}

	public static boolean touches(AxisAlignedBB box, AxisAlignedBB anotherBox) {
		return box.field_72340_a <= anotherBox.field_72336_d && box.field_72336_d >= anotherBox.field_72340_a && box.field_72338_b <= anotherBox.field_72337_e && box.field_72337_e >= anotherBox.field_72338_b && box.field_72339_c <= anotherBox.field_72334_f && box.field_72334_f >= anotherBox.field_72339_c;
	}

	// Two-dimensional rectangle overlap, edges included.
	public static boolean touches(double minX, double minY, double maxX, double maxY, double otherMinX, double otherMinY, double otherMaxX, double otherMaxY) {
		return minX <= otherMaxX && maxX >= otherMinX && minY <= otherMaxY && maxY >= otherMinY;
	}

	public static boolean hasCollision(IBlockAccess access, BlockPos pos, Entity entity) {
		AxisAlignedBB entitybb = entity.func_174813_aQ();
		// This holds the full width of the box, not half, even though it is named radius.
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollision(entity.field_70170_p, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollision(World world, IBlockAccess access, BlockPos pos, AxisAlignedBB entitybb) {
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollision(world, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollision(World world, BlockPos pos, float entity_radius, float entity_high) {
		// This overload rounds the radius, while the IBlockAccess overload truncates it. The same
		// width can therefore give different search extents.
		int entity_iradius = Math.round(entity_radius);
		int entity_ihigh = Math.round(entity_high);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// The context spans the entity's size around pos in every direction, so the cells the full
		// check reads are covered.
		return hasCollision(world, new WorldContext(world, x - entity_iradius, y - entity_ihigh, z - entity_iradius, x + entity_iradius, y + entity_ihigh, z + entity_iradius, 0, false), pos, entity_radius, entity_high);
	}

	// Checks every block in the entity-sized column above the position for a bounding box.
	public static boolean hasCollision(World world, IBlockAccess access, BlockPos pos, float entity_radius, float entity_high) {
		// Truncation means a width below 1 checks a single column. For example, width 0.6 gives
		// radius 0, and height 1.8 rounds to 2, so cells y to y+2 at (x, z) are checked.
		int entity_iradius = (int) entity_radius;
		int entity_ihigh = Math.round(entity_high);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		int x0 = x - entity_iradius;
		int z0 = z - entity_iradius;
		int x1 = x + entity_iradius;
		int y1 = y + entity_ihigh;
		int z1 = z + entity_iradius;
		int dx = x - entity_iradius;
		int dy = y;
		int dz = z - entity_iradius;
		BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

		// Covers (2r+1) by (2r+1) columns and ihigh+1 layers starting at pos's own y. It returns
		// on the first cell that yields any bounding box, so it gives no count or position.
		for (int ddy = entity_ihigh; ddy >= 0; --ddy) {
			for (int ddx = entity_iradius * 2; ddx >= 0; --ddx) {
				for (int ddz = entity_iradius * 2; ddz >= 0; --ddz) {
					mutablePos.func_181079_c(dx + ddx, dy + ddy, dz + ddz);
					AxisAlignedBB boundingBox = getBoundingBox(access, mutablePos);
					if (boundingBox != null) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public static boolean hasCollisionAt(IBlockAccess access, BlockPos pos, Entity entity) {
		AxisAlignedBB entitybb = entity.func_174813_aQ();
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollision(entity.field_70170_p, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollisionAt(World world, IBlockAccess access, BlockPos pos, AxisAlignedBB entitybb) {
		float entity_radius = (float) (entitybb.field_72336_d - entitybb.field_72340_a);
		float entity_high = (float) (entitybb.field_72337_e - entitybb.field_72338_b);
		return hasCollision(world, access, pos, entity_radius, entity_high);
	}

	public static boolean hasCollisionAt(World world, BlockPos pos, float entity_radius, float entity_high) {
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// Here the extents truncate both radius and height, unlike hasCollision, which rounds
		// them.
		return hasCollision(world, new WorldContext(world, x - (int) entity_radius, y - (int) entity_high, z - (int) entity_radius, x + (int) entity_radius, y + (int) entity_high, z + (int) entity_radius, 0, false), pos, entity_radius, entity_high);
	}
    /** Returns {@code true} when any blocking block exists in the box scanned around {@code pos}. */
    public static boolean hasObstructionNear(World world, IBlockAccess reader, BlockPos pos, float radiusX,
            float radiusY) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // Radii are rounded up, so any fraction widens the scan by a whole block; for example, a
        // radiusX of 2.3 gives xr = 3.
        final int xr = MathHelper.func_76123_f(radiusX);
        final int yr = MathHelper.func_76123_f(radiusY);
        final int minX = x - xr;
        final int minY = y - yr;
        final int minZ = z - xr;
        final int maxX = x + xr;
        final int maxY = y + yr;
        final int maxZ = z + xr;
        final int xl = x - xr;
        final int zl = z - yr;

        final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos();

        // Each axis counts down from its radius to 0, so offsets 0..xr and 0..yr are visited and
        // higher layers are checked before lower ones.
        for (int iy = yr; iy >= 0; iy--) {
            for (int ix = xr; ix >= 0; ix--) {
                for (int iz = xr; iz >= 0; iz--) {
                    // One mutable position is reused for every lookup, so no new BlockPos is
                    // created per block.
                    mpos.func_181079_c(xl + ix, y + iy, zl + iz);

                    final IBlockState state = reader.func_180495_p(mpos);

                    if (isBlockingBlock(reader, state, mpos))
                        return true;
                }
            }
        }

        return false;
    }

    /**
     * Whether the block cannot be broken, as blocks of negative hardness cannot.
     */
    public static boolean isProtected(Block block) {
        return isProtected(block.func_176223_P());
    }

    /** Whether the state cannot be broken: its hardness, read without a place, is negative. */
    public static boolean isProtected(IBlockState state) {
        return state.func_185887_b(null, null) < 0.0F;
    }

    /**
     * Returns {@code true} if the given {@code state} is protected, a {@link SpecialBlock}, replaceable,
     * of leaf or vine material, or a sapling.
     */
    public static boolean isReplaceableState(IBlockState state) {
        final Block block = state.func_177230_c();

        // Protection and SpecialBlock are checked before the material is read, so these blocks
        // count whatever their material is.
        if (isProtected(block))
            return true;

        if (block instanceof SpecialBlock)
            return true;

        final Material mat = state.func_185904_a();

        return mat.func_76222_j() || mat == Material.field_151584_j || mat == Material.field_151582_l
                || block == Blocks.field_150345_g || block == BlockRegistry.saplingBlock;
    }

    /** Returns {@code true} if the given {@code state} at {@code pos} is protected, leaves or of vine material. */
    public static boolean isObstructingAt(IBlockAccess reader, BlockPos pos, IBlockState state) {
        final Block block = state.func_177230_c();

        // Leaves are tested through the block's own isLeaves with the reader and position, so the
        // answer can depend on where the block is, not only on its state.
        return isProtected(state) || block.isLeaves(state, reader, pos) || state.func_185904_a() == Material.field_151582_l;
    }

    /** Returns {@code true} if the block is a {@link BlockLeaves} or its material is {@link Material#field_151584_j}. */
    public static boolean isLeafMaterial(IBlockState state) {
        // The class check comes first, so leaf blocks count even when their material is not the
        // leaf material.
        if(state.func_177230_c()instanceof BlockLeaves) {
            return true;
        }

        return state.func_185904_a() == Material.field_151584_j;
    }

    /** Places an octagonal pattern of {@code state} blocks with the given {@code size} at {@code pos}. */
    public static void placeOctagon(World world, BlockPos pos, IBlockState state, int size) {
        placeOctagon(world, world, pos, state, size, 0);
    }

    /**
     * Places an octagonal pattern of {@code state} blocks with the given {@code size} at {@code pos},
     * through {@code reader} when it is a {@link WorldContext}.
     */
    public static void placeOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size) {
        placeOctagon(world, reader, pos, state, size, 0);
    }

    /**
     * First fills a size by size square centred on pos, then adds stepped rows outside each of the
     * four edges to round the corners into an octagon. A size of 0 or less places nothing. A size
     * of 1 places only the centre block.
     */
    public static void placeOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size, int flags) {
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        // Half the size, rounded down, is the offset to the square's low corner; for size 5, xl =
        // x - 2 and the square covers x-2..x+2.
        final int xl = x - (Math.abs(size) / 2);
        final int zl = z - (Math.abs(size) / 2);

        final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);

        final boolean unEven = size % 2 != 0;

        // With a WorldContext every block goes through setBlockStateQuiet with the extra flags
        // value; otherwise the world is set directly, without the neighbours' shape updates (flag
        // 16), as quietly. Both branches place the same positions.
        if(reader instanceof WorldContext wctx) {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + ix, y, zl + iz), state, 2, flags);
                }
            }
        } else {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    world.func_180501_a(mpos.func_181079_c(xl + ix, y, zl + iz), state, 18);
                }
            }
        }

        // extra is the number of stepped rows added on each side. colAdd stays fixed while
        // revExtra shrinks, so each row adds less to col than the one before.
        int extra = size / 2;
        int revExtra = extra;
        float colAdd = extra;
        float col = 0;

        // maxSize is the index of the square's far edge, used to mirror every step onto the
        // opposite side.
        final int maxSize = size - 1;

        // When size is 0, colAdd is 0 but extra is also 0, so the loop never divides.
        if(reader instanceof WorldContext wctx) {
            for(int fill = 0; fill < extra; fill++) {
                // revExtra is an int and colAdd a float, so this is a float division. For size 5:
                // fill 0 adds 2/2 = 1 (diff 1), and fill 1 adds 1/2, giving col 1.5 (diff 1
                // again).
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                // Each step places diff blocks just past an edge of the square, at offsets
                // -diff..-1 before the low edge and maxSize+1..maxSize+diff past the high edge.
                // The eight calls mirror this on all four sides.
                for(int a = 0; a < diff; a++) {
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + a - diff), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), state, 2, flags);

                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + fill), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), state, 2, flags);
                    wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), state, 2, flags);

                    // For odd sizes there is a middle row and column. These four calls extend them
                    // by one block at distance diff, and repeat that same block for every a.
                    if(unEven) {
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + -diff), state, 2, flags);
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), state, 2, flags);
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + -diff, y, zl + extra), state, 2, flags);
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), state, 2, flags);
                    }
                }
            }

        } else {
            for(int fill = 0; fill < extra; fill++) {
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                for(int a = 0; a < diff; a++) {
                    world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + a - diff), state, 18);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), state, 18);
                    world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), state, 18);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), state, 18);

                    world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + fill), state, 18);
                    world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), state, 18);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), state, 18);
                    world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), state, 18);

                    if(unEven) {
                        world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + -diff), state, 18);
                        world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), state, 18);
                        world.func_180501_a(mpos.func_181079_c(xl + -diff, y, zl + extra), state, 18);
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), state, 18);
                    }
                }
            }
        }
    }

    /** Places an octagonal pattern at {@code pos} where each block is {@code altState} with a chance of one in {@code alti}. */
    public static void placeRandomOctagon(World world, BlockPos pos, IBlockState state, int size, IBlockState altState, int alti) {
        placeRandomOctagon(world, world, pos, state, size, altState, alti, 0);
    }

    /**
     * {@link #placeRandomOctagon}, placing through {@code reader} when it is a {@link WorldContext}.
     */
    public static void placeRandomOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size, IBlockState altState, int alti) {
        placeRandomOctagon(world, reader, pos, state, size, altState, alti, 0);
    }

    /**
     * {@link #placeRandomOctagon} with an extra value forwarded to
     * {@link WorldContext#setBlockStateQuiet}.
     */
    public static void placeRandomOctagon(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int size, IBlockState altState, int alti, int flags) {
        // Has the same shape as placeOctagon, but chooses the state for each block separately.
        final int x = pos.func_177958_n();
        final int y = pos.func_177956_o();
        final int z = pos.func_177952_p();
        final int xl = x - Math.abs(size) / 2;
        final int zl = z - Math.abs(size) / 2;

        final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);

        final boolean unEven = size % 2 != 0;

        if(reader instanceof WorldContext wctx) {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    // nextInt(alti) returns 0 with a chance of 1 in alti, and then altState is
                    // used. An alti of 1 always gives altState. An alti of 0 or less makes nextInt
                    // throw.
                    final IBlockState ast = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    // A null chosen state leaves that position untouched, so a null altState makes
                    // holes at random.
                    if(ast != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + ix, y, zl + iz), ast, 2, flags);
                }
            }
        } else {
            for(int ix = 0; ix < size; ix++) {
                for(int iz = 0; iz < size; iz++) {
                    final IBlockState ast = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(ast != null)
                        world.func_180501_a(mpos.func_181079_c(xl + ix, y, zl + iz), ast, 18);
                }
            }
        }

        int extra = size / 2;
        int revExtra = extra;
        float colAdd = extra;
        float col = 0;

        final int maxSize = size - 1;

        // Every placement draws its own random number, even where the odd-size centre-line blocks
        // repeat the same position. A later draw can replace an earlier one.
        if(reader instanceof WorldContext wctx) {
            for(int fill = 0; fill < extra; fill++) {
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                for(int a = 0; a < diff; a++) {
                    // The draw comes before each placement. Changing the order or number of the
                    // calls changes which blocks get altState for the same random sequence.
                    final IBlockState st0 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st0 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + a - diff), st0, 2, flags);

                    final IBlockState st1 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st1 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), st1, 2, flags);

                    final IBlockState st2 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st2 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), st2, 2, flags);

                    final IBlockState st3 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st3 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), st3, 2, flags);

                    final IBlockState st4 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st4 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + fill), st4, 2, flags);

                    final IBlockState st5 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st5 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), st5, 2, flags);

                    final IBlockState st6 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st6 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), st6, 2, flags);

                    final IBlockState st7 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st7 != null)
                        wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), st7, 2, flags);

                    if(unEven) {
                        final IBlockState st8 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st8 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + -diff), st8, 2, flags);

                        final IBlockState st9 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st9 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), st9, 2, flags);

                        final IBlockState st10 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st10 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + -diff, y, zl + extra), st10, 2, flags);

                        final IBlockState st11 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st11 != null)
                            wctx.setBlockStateQuiet(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), st11, 2, flags);
                    }
                }
            }

        } else {
            for(int fill = 0; fill < extra; fill++) {
                col += revExtra / colAdd;
                revExtra -= 1;

                int diff = (int) col;

                for(int a = 0; a < diff; a++) {
                    final IBlockState st0 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st0 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + a - diff), st0, 18);

                    final IBlockState st1 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st1 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + a - diff), st1, 18);

                    final IBlockState st2 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st2 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + fill, y, zl + maxSize - a + diff), st2, 18);

                    final IBlockState st3 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st3 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - fill, y, zl + maxSize - a + diff), st3, 18);

                    final IBlockState st4 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st4 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + fill), st4, 18);

                    final IBlockState st5 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st5 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + a - diff, y, zl + maxSize - fill), st5, 18);

                    final IBlockState st6 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st6 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + fill), st6, 18);

                    final IBlockState st7 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                    if(st7 != null)
                        world.func_180501_a(mpos.func_181079_c(xl + maxSize - a + diff, y, zl + maxSize - fill), st7, 18);

                    if(unEven) {
                        final IBlockState st8 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st8 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + -diff), st8, 18);

                        final IBlockState st9 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st9 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + extra, y, zl + maxSize + diff), st9, 18);

                        final IBlockState st10 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st10 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + -diff, y, zl + extra), st10, 18);

                        final IBlockState st11 = RandomHolder.rand.nextInt(alti) > 0 ? state : altState;

                        if(st11 != null)
                            world.func_180501_a(mpos.func_181079_c(xl + maxSize + diff, y, zl + extra), st11, 18);
                    }
                }
            }
        }
    }
	//Fills a box shaped area with blocks at specified range centered at the position.
	public static void fillBoxCentered(World worldIn, BlockPos pos, IBlockState state, int range) {
		fillBoxCentered(worldIn, worldIn, pos, state, range, range, range, 0);
	}
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range) {
		fillBoxCentered(worldIn, block_access, pos, state, range, range, range, 0);
	}
	
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range, int tag) {
		fillBoxCentered(worldIn, block_access, pos, state, range, range, range, tag);
	}
	
	//Fills a box shaped area with blocks at specified x,y,z ranges centered at the position.
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ) {
		fillBoxCentered(worldIn, block_access, pos, state, rangeX, rangeY, rangeZ, 0);
	}
	
	//Fills a box shaped area with blocks at specified x,y,z ranges centered at the position.
	//Y can only render upwards.
	public static void fillBoxCentered(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ, int tag) {
		int lower_x;
		int lower_z;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		// Math.abs(rangeX)/2 is already integer division, so floor only keeps it non-negative. A
		// negative rangeX moves lower_x the same way as a positive one, but the loop below then
		// runs zero times.
		lower_x = x - (int)Math.floor(Math.abs(rangeX)/2);
		lower_z = z - (int)Math.floor(Math.abs(rangeZ)/2);
		
		Template worldContext = null;
		// One mutable position is reused for every cell so that each block does not allocate a new
		// BlockPos.
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
				
		// A Template receives the tag with each write. The plain World path drops the tag.
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							// Flag 2 is the standard block-update flag that sends the change to
							// clients.
							worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2, tag);
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), state, 2, tag);
						}
					}
				}
			}
		}
		else {
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2);
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), state, 2);
						}
					}
				}
			}
		}
	}
	
	//Fills a box shaped area with blocks at specified range
	public static void fillBoxFromCorner(World worldIn, BlockPos pos, IBlockState state, int range) {
		fillBoxFromCorner(worldIn, worldIn, pos, state, range, range, range, 0);
	}
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range) {
		fillBoxFromCorner(worldIn, block_access, pos, state, range, range, range, 0);
	}
	
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int range, int tag) {
		fillBoxFromCorner(worldIn, block_access, pos, state, range, range, range, tag);
	}
	
	//Fills a box shaped area with blocks at specified x,y,z ranges
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ) {
		fillBoxFromCorner(worldIn, block_access, pos, state, rangeX, rangeY, rangeZ, 0);
	}
	
	//Will form out of corner.
	public static void fillBoxFromCorner(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, int rangeX, int rangeY, int rangeZ, int tag) {
		int lower_x;
		int lower_z;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		lower_x = x;
		lower_z = z;
		
		// Each negative range is turned positive after shifting the start, so the loops below only
		// count upward.
		if (rangeX < 0) {
			rangeX = Math.abs(rangeX);
			lower_x = lower_x - rangeX;
		}
		if (rangeY < 0) {
			rangeY = Math.abs(rangeY);
			y = y - rangeY;
		}
		if (rangeZ < 0) {
			rangeZ = Math.abs(rangeZ);
			lower_z = lower_z - rangeZ;
		}
		
		Template worldContext = null;
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
		
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			for(int rx = 0; rx <= rangeX; rx++) {
				for(int rz = 0; rz <= rangeZ; rz++) {
					for(int ry = 0; ry <= rangeY; ry++) {
						worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2, tag);
					}
				}
			}
		}
		else {
			for(int rx = 0; rx <= rangeX; rx++) {
				for(int rz = 0; rz <= rangeZ; rz++) {
					for(int ry = 0; ry <= rangeY; ry++) {
						worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), state, 2);
					}
				}
			}
		}
	}
	
	//Fill a box shaped area with state or alt block at specifed range.
	public static void fillRandomBox(World worldIn, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int range) {
		fillRandomBox(worldIn, worldIn, pos, state, state_alt, rate, range, range, range, 0);
	}
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int range) {
		fillRandomBox(worldIn, block_access, pos, state, state_alt, rate, range, range, range, 0);
	}
	
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int range, int tag) {
		fillRandomBox(worldIn, block_access, pos, state, state_alt, rate, range, range, range, tag);
	}
	
	//Fill a box shaped area with state or alt block at specifed x,y,z ranges.
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int rangeX, int rangeY, int rangeZ) {
		fillRandomBox(worldIn, block_access, pos, state, state_alt, rate, rangeX, rangeY, rangeZ, 0);
	}
	
	//Fill a box shaped area with state or alt block at rate.
	public static void fillRandomBox(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int rate, int rangeX, int rangeY, int rangeZ, int tag) {
		IBlockState chosen_state;
		int lower_x;
		int lower_z;
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		lower_x = x - (int)Math.floor(Math.abs(rangeX)/2);
		lower_z = z - (int)Math.floor(Math.abs(rangeZ)/2);
		
		Template worldContext = null;
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
				
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							// A null choice leaves the cell unchanged. Passing null for one state
							// therefore scatters only the other over the existing blocks.
							if(chosen_state != null) {
								worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), chosen_state, 2, tag);
							}
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							if(chosen_state != null) {
								worldContext.setBlockState(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), chosen_state, 2, tag);
							}
						}
					}
				}
			}
		}
		else {
			if(rangeY > 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = 0; ry < rangeY; ry++) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							if(chosen_state != null) {
								worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z + rz), chosen_state, 2);
							}
						}
					}
				}
			}
			else if(rangeY < 0) {
				for(int rx = 0; rx < rangeX; rx++) {
					for(int rz = 0; rz < rangeZ; rz++) {
						for(int ry = (rangeY-1); ry >= 0; ry--) {
							chosen_state = (RandomHolder.rand.nextInt(rate) <= 0 ? state_alt : state);
							if(chosen_state != null) {
								worldIn.func_180501_a(inwardPos.func_181079_c(lower_x + rx, y + ry, lower_z - rz), chosen_state, 2);
							}
						}
					}
				}
			}
		}
	}
	
	//Scatter blocks in a squared area replacing previous state with alt state.
	public static void scatterBlocks(World worldIn, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int range, int span_max) {
		scatterBlocks(worldIn, worldIn, pos, state, state_alt, times, range, range, range, 0, span_max, 0);
	}
	
	//Scatter blocks in a squared area replacing previous state with alt state.
	public static void scatterBlocks(World worldIn, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int range, int span_max, int mode) {
		scatterBlocks(worldIn, worldIn, pos, state, state_alt, times, range, range, range, 0, span_max, mode);
	}
	
	//Scatter blocks in an offset area.
	//Set state and state_alt to same value if willing to replace alt state.
	public static void scatterBlocks(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int rangeX, int rangeY, int rangeZ, int span_min, int span_max) {
		scatterBlocks(worldIn, block_access, pos, state, state_alt, times, rangeX, rangeY, rangeZ, span_min, span_max, 0);
	}
	
	//Mode 1 casts rays outward from a random point, mode 2 adds a second box offset in a random direction.
	public static void scatterBlocks(World worldIn, IBlockAccess block_access, BlockPos pos, IBlockState state, IBlockState state_alt, int times, int rangeX, int rangeY, int rangeZ, int span_min, int span_max, int mode) {
		Block replacing_block = null;
		if(state != null) {
			replacing_block = state.func_177230_c();
		}
		// Every span, count and range is raised to at least 1. They become Random.nextInt bounds
		// below, and nextInt rejects zero or negative bounds.
		if(span_min <= 0) {
			span_min = 1;
		}
		if(span_max <= 0) {
			span_max = 1;
		}
		if(times <= 0) {
			times = 1;
		}
		if(rangeX <= 0) {
			rangeX = 1;
		}
		if(rangeY <= 0) {
			rangeY = 1;
		}
		if(rangeZ <= 0) {
			rangeZ = 1;
		}
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();

		// The scatter area starts at the same centred corner as fillBoxCentered, but Y starts at
		// pos and goes up.
		int lower_x = x - (int)Math.floor(Math.abs(rangeX)/2);
		int lower_z = z - (int)Math.floor(Math.abs(rangeZ)/2);
		
		Template worldContext = null;
		BlockPos.MutableBlockPos inwardPos = new BlockPos.MutableBlockPos(0,0,0);
		int rx, ry, rz;
		int tx, ty, tz;
		int px, py, pz;
		IBlockState eval_state = null;
		
		if(block_access instanceof Template) {
			worldContext = (Template)block_access;
			for(int i = 0; i < times; i++) {
				Vector3 direction = null;
				rx = RandomHolder.rand.nextInt(rangeX);
				ry = RandomHolder.rand.nextInt(rangeY);
				rz = RandomHolder.rand.nextInt(rangeZ);
				switch(mode) {
					case 1:
						// Turns the random cell into an offset from pos, so the ray origin lies
						// within about half a range of the centre.
						px = rx - (int)(rangeX/2f);
						py = ry - (int)(rangeY/2f);
						pz = rz - (int)(rangeZ/2f);
						int x_max = 15;
						int y_max = 15;
						int z_max = 15;
						float step_size = 0.3f;
						//Cast a ray through every cell on the surface of a 16x16x16 cube.
						for(int sx = x_max; sx >= 0; --sx) {
							for(int sy = y_max; sy >= 0; --sy){
								for(int sz = z_max; sz >= 0; --sz) {
									if (sx == 0 || sx == x_max || sy == 0 || sy == y_max || sz == 0 || sz == z_max) {
										// Maps 0..15 onto -1..1. A surface cell always has one
										// component at exactly plus or minus 1, so dl is never
										// zero.
										double nx = ((float)sx / x_max *2f - 1f) + 0;
										double ny = ((float)sy / y_max *2f - 1f) + 0;
										double nz = ((float)sz / z_max *2f - 1f) + 0;
										double dl = Math.sqrt(nx*nx+ny*ny+nz*nz);
										double dx = nx / dl;
										double dy = ny / dl;
										double dz = nz / dl;
										// The ray budget runs from span_min to
										// span_min+span_max-1. Each step uses 0.225 of it and
										// moves 0.3 blocks, so a budget of 3 travels about 14
										// steps, or 4 blocks.
										float tier = span_min+RandomHolder.rand.nextInt(span_max);
										
										double tdx = x + px;
										double tdy = y + py;
										double tdz = z + pz;
										
										for(; tier > 0; tier -= 0.225f) {
											inwardPos.func_189532_c(tdx, tdy, tdz);
											
											if(replacing_block == null) {
												placeBlock(worldContext, inwardPos, state_alt);
											}
											else if(worldContext.func_180495_p(inwardPos).func_177230_c() == replacing_block) {
												placeBlock(worldContext, inwardPos, state_alt);
											}
											
											tdx += dx * step_size;
											tdy += dy * step_size;
											tdz += dz * step_size;
										}
									}
								}
							}
						}
						break;
					case 2:
						direction = getRandomVector(RandomHolder.rand);
						//falls through
					default:
						// Each box edge ranges from span_min to span_min+span_max-1 cells, and the
						// box is placed from the random corner toward positive axes.
						tx = span_min+RandomHolder.rand.nextInt(span_max);
						ty = span_min+RandomHolder.rand.nextInt(span_max);
						tz = span_min+RandomHolder.rand.nextInt(span_max);
						
						for(int oy = 0; oy < ty; oy++) {
							for(int ox = 0; ox < tx; ox++) {
								for(int oz = 0; oz < tz; oz++) {
									inwardPos.func_181079_c(lower_x + rx + ox, y + ry + oy, lower_z + rz + oz);
									
									if(replacing_block == null) {
										placeBlock(worldContext, inwardPos, state_alt);
									}
									else if(worldContext.func_180495_p(inwardPos).func_177230_c() == replacing_block) {
										placeBlock(worldContext, inwardPos, state_alt);
									}
								}
							}
						}
						// Only mode 2 sets direction. It adds a second, smaller box with edges
						// from span_min to span_min+span_max/2, moved by span_min along the random
						// direction.
						if(direction != null) {
							tx = span_min+RandomHolder.rand.nextInt(1+span_max/2);
							ty = span_min+RandomHolder.rand.nextInt(1+span_max/2);
							tz = span_min+RandomHolder.rand.nextInt(1+span_max/2);
							
							// The offset is cast to int, so any direction component below
							// 1/span_min in size adds no movement.
							rx = (int)(rx + direction.x * span_min);
							ry = (int)(ry + direction.y * span_min);
							rz = (int)(rz + direction.z * span_min);
							
							for(int oy = 0; oy < ty; oy++) {
								for(int ox = 0; ox < tx; ox++) {
									for(int oz = 0; oz < tz; oz++) {
										inwardPos.func_181079_c(lower_x + rx + ox, y + ry + oy, lower_z + rz + oz);
										
										if(replacing_block == null) {
											placeBlock(worldContext, inwardPos, state_alt);
										}
										else if(worldContext.func_180495_p(inwardPos).func_177230_c() == replacing_block) {
											placeBlock(worldContext, inwardPos, state_alt);
										}
									}
								}
							}
						}
						break;
				}
			}
		}
		else {
			// The World path uses neither mode nor the Template tag. It always uses the plain
			// random box.
			for(int i = 0; i < times; i++) {
				rx = RandomHolder.rand.nextInt(rangeX);
				ry = RandomHolder.rand.nextInt(rangeY);
				rz = RandomHolder.rand.nextInt(rangeZ);
				tx = span_min+RandomHolder.rand.nextInt(span_max);
				ty = span_min+RandomHolder.rand.nextInt(span_max);
				tz = span_min+RandomHolder.rand.nextInt(span_max);
				for(int oy = 0; oy < ty; oy++) {
					for(int ox = 0; ox < tx; ox++) {
						for(int oz = 0; oz < tz; oz++) {
							eval_state = worldIn.func_180495_p(inwardPos.func_181079_c(lower_x + rx + ox, y + ry + oy, lower_z + rz + oz));
							if(eval_state.func_177230_c() == replacing_block) {
								worldIn.func_180501_a(inwardPos, eval_state, 2);
							}
						}
					}
				}
			}
		}
	}
	
	public static boolean isAreaClear(World worldIn, BlockPos pos, int height, int radius) {
		return isAreaClear(worldIn, pos, height, radius, true);
	}
	
	public static boolean isAreaClear(World worldIn, BlockPos pos, int height, int radius, boolean includeCheckSpawnClearance) {
		// A height or radius of zero or less counts as clear at once, with no Template built.
		if (height <= 0 || radius <= 0) {
			return true;
		}
		// The check runs against a Template wrapped around the world at pos.
		Template template = new Template(worldIn, pos, height);
		return isAreaClear(template, worldIn, pos, height, radius, includeCheckSpawnClearance);
	}
	
	public static boolean isAreaClear(IBlockAccess block_access, World worldIn, BlockPos pos, int height, int radius) {
		return isAreaClear(block_access, worldIn, pos, height, radius, true);
	}
	
	/**
	 * True when no blocking block stands in the box of the given radius around pos, from pos up
	 * to height - 1 above it. With includeCheckSpawnClearance the columns below must also pass
	 * checkSpawnClearance, over a width that spans the box.
	 */
	public static boolean isAreaClear(IBlockAccess block_access, World worldIn, BlockPos pos, int height, int radius, boolean includeCheckSpawnClearance) {
		if (height <= 0 || radius <= 0) {
			return true;
		}
		final BlockPos.MutableBlockPos iter = new BlockPos.MutableBlockPos();
		for (int dy = 0; dy < height; ++dy) {
			for (int dx = -radius; dx <= radius; ++dx) {
				for (int dz = -radius; dz <= radius; ++dz) {
					iter.func_181079_c(pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz);
					if (isBlockingBlock(block_access, block_access.func_180495_p(iter), iter)) {
						return false;
					}
				}
			}
		}
		return !includeCheckSpawnClearance || checkSpawnClearance(block_access, worldIn, pos, radius * 2, height, false);
	}

	/**
	 * Samples a 3x3 grid of columns below pos, counting open cells until the budget derived from height runs out.
	 */
	public static boolean checkSpawnClearance(final IBlockAccess world, final World rw, final BlockPos pos, int width, int height, final boolean flying) {
		// Zero or negative sizes skip sampling and count as clear.
		if (width <= 0 || height <= 0) {
			return true;
		}
		final int y =  pos.func_177956_o();
		final int y0 = getZero();
		// A position below the minimum build height is reported as clear without sampling.
		if (y < y0) {
			return true;
		}
		// The budget is shared by all nine columns: height 2 gives 14 open cells when flying and
		// 18 otherwise, and the cell after that ends the scan with true.
		final int maxChecks = flying? height *7: height *9;
		int checkCount = 0;
		int startChecks = 0;
		int xOffset = width /2;
		final int minX = pos.func_177958_n() -xOffset;
		final int minZ = pos.func_177952_p() -xOffset;
		final BlockPos.MutableBlockPos iter = new BlockPos.MutableBlockPos();
		IBlockState state;
		if (flying) {
			// Columns are visited from i = 8 down to 0, that is zi 2..0 and xi 2..0 within each
			// row.
			for (int i = 8; i >= 0; --i) {
				int xi = i %3;
				int zi = i /3;
				int yi = 0;
				// Each column covers height + 1 cells, from y itself down to y - height.
				while (yi <= height) {
					int y1 = y -yi;
					iter.func_181079_c(minX +xi *xOffset, y1, minZ +zi *xOffset);
					state = world.func_180495_p(iter);
					// Cells above the minimum build height only feed the shared counter; reaching
					// that height stops the column instead.
					if (y1 > y0) {
						if (!isBlockingBlock(world, state, iter)) {
							if (checkCount++ >= maxChecks) {
								return true;
							}
						}
						yi += 1;
						continue;
					} else if (!isBlockingBlock(world, state, iter)) {
						return true;
					}
					// A blocking cell at the minimum build height ends this column and moves on to
					// the next.
					break;
				}
			}
		} else {
			for (int i = 8; i >= 0; --i) {
				int xi = i %3;
				int zi = i /3;
				int yi = 0;
				while (yi <= height) {
					int y1 = y -yi;
					iter.func_181079_c(minX +xi *xOffset, y1, minZ +zi *xOffset);
					state = world.func_180495_p(iter);
					if (y1 > y0) {
						// On the ground the test is reversed: unsafe cells are counted, not open
						// ones.
						if (!BlockRegistry.isSafe(state.func_177230_c())) {
							if (checkCount++ >= maxChecks) {
								return true;
							}
						}
						yi += 1;
						continue;
					} else if (!BlockRegistry.isSafe(state.func_177230_c())) {
						return true;
					}
					break;
				}
			}
		}
		// Every column was scanned within budget and no terminal cell hit, so the spot is not
		// clear.
		return false;
	}
	
	/**
	 * Whether the block at pos has no collision box, so nothing stops an entity there.
	 */
	public static boolean hasNoCollision(IBlockAccess world, IBlockState state, BlockPos pos) {
		return getBoundingBox(world, state, pos) == null;
	}

	/**
	 * Material checks come first, so matching materials, leaves and unsafe blocks count as open
	 * even if they would collide.
	 */
	public static boolean isBlockingBlock(IBlockAccess world, IBlockState state, BlockPos pos) {
		final Material material = state.func_185904_a();
		if (material ==Material.field_151582_l) {
			return false;
		}
		if (isLeafMaterial(state)) {
			return false;
		}
		if (material ==Material.field_151575_d) {
			return false;
		}
		if (!BlockRegistry.isSafe(state.func_177230_c())) {
			return false;
		}
		if (hasNoCollision(world, state, pos)) {
			return false;
		}
		final AxisAlignedBB b =getBoundingBox(world, state, pos);
		return b !=null;
	}
	
	public static boolean isSameWorld(final World world, final Entity entity) {
		return isSameWorld(world, entity.field_70170_p);
	}
	
	public static boolean isSameWorld(final Entity entity1, final Entity entity2) {
		return isSameWorld(entity1.field_70170_p, entity2.field_70170_p);
	}
	
	public static boolean isSameWorld(final World world1, final World world2) {
		return world1 ==world2;
	}
	
	public static List<AxisAlignedBB> getCollisionBoxes(final World world, final IBlockState state, final BlockPos pos) {
		final List<AxisAlignedBB> aabbs = new ArrayList<>();
		// The query box is EMPTY_BOX moved to pos, so only boxes touching that point are
		// collected.
		state.func_177230_c().func_185477_a(state, world, pos, EMPTY_BOX.func_186670_a(pos), aabbs, null, true);
		return aabbs;
	}
	
	public static AxisAlignedBB getBoundingBoxAt(final IBlockAccess world, final IBlockState state, final BlockPos pos) {
		return state.func_185900_c(world, pos);
	}
	
	public static List<AxisAlignedBB> collectBoundingBox(final IBlockAccess world, final IBlockState state, final BlockPos pos) {
		final List<AxisAlignedBB> boxes = new ArrayList<>();
		boxes.add(state.func_185900_c(world, pos));
		return boxes;
	}
	
	public static List<AxisAlignedBB> collectBoundingBox(final IBlockAccess world, final IBlockState state, final BlockPos pos, final List<AxisAlignedBB> result) {
		result.add(state.func_185900_c(world, pos));
		return result;
	}
	
	public static AxisAlignedBB getTopBoundingBox(final World world, final BlockPos pos) {
		return getTopBoundingBox(world, world.func_180495_p(pos), pos);
	}
	
	/**
	 * Returns null if this block has no collision box reaching above its base.
	 */
	public static AxisAlignedBB getTopBoundingBox(final World world, final IBlockState state, final BlockPos pos) {
		AxisAlignedBB nb = null;
		final List<AxisAlignedBB> AABBs = getCollisionBoxes(world, state, pos);
		if (!AABBs.isEmpty()) {
			// Starting at 0 means a box whose top is at or below the block's base is never chosen,
			// giving null.
			double y =0;
			AxisAlignedBB cb;
			// Scanning runs backward and needs a strictly higher top, so among equal tops the box
			// with the highest index wins.
			for (int i = AABBs.size() -1; i >= 0; --i) {
				cb =AABBs.get(i);
				if (cb.field_72337_e >y) {
					nb =cb;
					y =cb.field_72337_e;
				}
			}
			if (nb !=null) {
				return nb.func_72317_d(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
			}
		}
		return null;
	}
	
	public static void addBlocksByModAndName(final String mod, final String name, final List<Block> blocks) {
		if (Loader.isModLoaded(mod) && Block.field_149771_c !=null) {
			for (final ResourceLocation n : Block.field_149771_c.func_148742_b()) {
				// Only the first registry entry whose path matches is added; the mod id of the
				// entry itself is not compared.
				if (EntityHelper.getPath(n).equals(name)) {
					blocks.add(Block.field_149771_c.func_82594_a(n));
					return;
				}
			}
		}
	}
	
	public static boolean isCompatTile(final TileEntity tile) {
		if (tile !=null && ClassRegistry.compatTileField !=null) {
			return ClassRegistry.compatTileClass.isInstance(tile);
		}
		return false;
	}
	
	public static String getCompatTileString(final TileEntity tile) {
		if (tile !=null && ClassRegistry.compatTileField !=null) {
			Object o = ReflectHelper.getFieldValue(ClassRegistry.compatTileField, tile);
			if (o instanceof String) {
				return (String) o;
			}
		}
		return null;
	}
	
	public static boolean isListedItem(final ItemStack item) {
		// Null and empty stacks are rejected before the item's class is tested.
		return ClassRegistry.listedItemClass !=null && item !=null && !item.func_190926_b() && isInstanceOf(item.func_77973_b(), ClassRegistry.listedItemClass);
	}
	
	public static void sendEntityEventNearby(final Entity entity, final int tick) {
		final List<EntityPlayerMP> players = getPlayersNear(entity.field_70170_p, new BlockPos(entity), 256.0);
		if (!players.isEmpty()) {
			for (final EntityPlayerMP pl : players) {
				Network.sendTo(new ModeMessage.Packet(ModeMessage.Mode.ENTITY_EVENT, entity.func_145782_y(), tick), pl);
			}
		}
	}
	
	public static void applyScaledValue(final Hittable entity, final Object w) {
		if (w !=null) {
			// The field is read as a Double, scaled, and written back as a float, so each call
			// multiplies the stored value again.
			final double s =((Double) ReflectHelper.getFieldValue(ClassRegistry.scaleField, w)) *entity.getScale();
			ReflectHelper.setFieldValue(ClassRegistry.scaleField, w, (float) s);
		}
	}
	
	public static void fireItemEvent(final Hittable entity, final ItemStack stack) {
		if (ClassRegistry.enabled && stack !=null && !stack.func_190926_b()) {
			try {
				final ModConfig.FakePlayer player =entity.fakePlayer;
				if (player !=null) {
					final Item item =stack.func_77973_b();
					ClassRegistry.itemEventHandler.method.invoke(item, stack, player, true);
				}
			} catch (Throwable t) {}
		}
	}
	
	public static void fireItemEventIndexed(final Hittable entity, final ItemStack stack, int idx) {
		if (ClassRegistry.enabled && stack !=null && !stack.func_190926_b()) {
			try {
				final ModConfig.FakePlayer player =entity.fakePlayer;
				if (player !=null) {
					final Item item =stack.func_77973_b();
					// An index out of range falls back to entry 0 rather than failing.
					if (idx <0 || idx >=ClassRegistry.eventArgs.length) {
						idx =0;
					}
					ClassRegistry.indexedEventHandler.method.invoke(item, stack, player, (Object) ClassRegistry.eventArgs[idx]);
				}
			} catch (Throwable t) {}
		}
	}
	
	public static boolean simulateRightClick(final ItemStack stack) {
		if (InteractContext.isNonConsumable(stack)) {
			final ModConfig.FakePlayer player =InteractContext.lastPlayer;
			final Item item =stack.field_151002_e;
			// Damage and count are saved here so the stack can be put back after the trial use.
			final int meta =getDamageValue(stack);
			final int count =stack.field_77994_a;
			final FakeWorld world =InteractContext.lastWorld;
			// The world's remote flag is saved and forced to false for the trial, then written
			// back even if the trial throws.
			final Object isRemote =ReflectHelper.getFieldValue(ClassRegistry.isRemoteField, world);
			final BlockPos pos;
			boolean res =false;
			EnumActionResult ar;
			ActionResult<ItemStack> as;
			try {
				final InteractContext log =InteractContext.lastContext;
				InteractContext.lastResult =null;
				ReflectHelper.setFieldValue(ClassRegistry.isRemoteField, world, false);
				player.setItemInSlot(EntityEquipmentSlot.MAINHAND, stack);
				final float x =(float) player.field_70165_t;
				final float y =(float) player.field_70163_u;
				final float z =(float) player.field_70161_v;
				pos =toBlockPos(x, y, z);
				ar =item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, x, y, z);
				// The first use runs with simulating still unset; the second use is made with
				// simulating set to true.
				world.simulating =true;
				if (isActionSuccess(ar)) {
					res =true;
				}
				ar =item.func_180614_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.UP, x, y, z);
				world.simulating =false;
				if (isActionSuccess(ar)) {
					res =true;
				} else {
					// Stopping use is called with the largest and then the smallest remaining-time
					// value before the plain right-click is tried.
					item.func_77615_a(stack, world, player, Integer.MAX_VALUE);
					item.func_77615_a(stack, world, player, 0);
					as =item.func_77659_a(world, player, EnumHand.MAIN_HAND);
					if (isActionSuccess(as)) {
						res =true;
					} else if (InteractContext.lastResult !=null) {
						res =true;
					} else {
						if (item instanceof ItemShield || (Object) as ==EnumAction.BLOCK) {
							res =true;
						}
					}
					if (!res) {
						// As a last test, a rise in damage during the trial counts as success.
						res =getDamageValue(stack) >meta;
					}
				}
			} catch (Throwable t) {}
			ReflectHelper.setFieldValue(ClassRegistry.isRemoteField, world, isRemote);
			//reset
			stack.field_77994_a =count;
			setItemDamage(stack, meta);
			return res;
		}
		return false;
	}

    public static ItemStack getEmptyResult(ItemStack stack, IInventory inventory) {
        return BlockCategories.EMPTY;
    }

    public static boolean simulateItemUse(AttributeHolder.ItemConfig config, ItemStack heldItem) {
        FakeWorld fakePlayer = InteractContext.lastWorld;
        InteractContext ctx = InteractContext.lastContext;
        Object oldWorld = ReflectionHelper.getFieldValue(ClassRegistry.worldField, fakePlayer);
        boolean bResult = false;
        BlockCategories.ItemCooldownTracker cooldownTracker = BlockCategories.configHelper;
        // Reset before probing, so that only cooldowns set by the calls below are measured.
        cooldownTracker.cooldownTicks = 0;
        ModConfig.FakePlayer player = InteractContext.lastPlayer;
        Item item = heldItem.field_151002_e;
        int damage = getDamageValue(heldItem);
        int count = heldItem.field_77994_a;
        ItemStack emptyResult = BlockCategories.EMPTY;
        AttributeHolder entity = config.holder;
        player.field_71075_bZ.field_75098_d = false;
        try {
            // hand the holder an effectively endless arrow stack while the item is probed
            ItemStack tmpItem = new ItemStack(Items.field_151032_g);
            // The count is Integer.MAX_VALUE, so no probed use can exhaust the arrow supply.
            tmpItem.field_77994_a = 2147483647;
            entity.heldItem = tmpItem;
            ReflectionHelper.setFieldValue(ClassRegistry.worldField, fakePlayer, false);
            // The limits are set to Integer.MAX_VALUE so the config does not cut off any probed
            // use.
            config.maxDamage = 2147483647;
            config.maxCount = 2147483647;
            config.maxTime = 2147483647;
            float hitX = (float) entity.field_70165_t;
            float hitY = (float) entity.field_70163_u;
            float hitZ = (float) entity.field_70161_v;
            BlockPos pos = toBlockPos(hitX, hitY, hitZ);
            player.setItemInSlot(EntityEquipmentSlot.MAINHAND, heldItem);
            // Each use call runs twice, first with simulating off and then with it on. It is
            // released at the maximum and at zero remaining ticks, so both code paths of the item
            // are exercised.
            item.func_180614_a(player, fakePlayer, pos, EnumHand.MAIN_HAND, EnumFacing.UP, hitX, hitY, hitZ);
            fakePlayer.simulating = true;
            item.func_180614_a(player, fakePlayer, pos, EnumHand.MAIN_HAND, EnumFacing.UP, hitX, hitY, hitZ);
            fakePlayer.simulating = false;
            item.func_77615_a(heldItem, fakePlayer, player, 2147483647);
            item.func_77615_a(heldItem, fakePlayer, player, 0);
            item.func_77659_a(fakePlayer, player, EnumHand.MAIN_HAND);
            fakePlayer.simulating = true;
            item.func_77659_a(fakePlayer, player, EnumHand.MAIN_HAND);
            fakePlayer.simulating = false;
            int cooldown = cooldownTracker.cooldownTicks;
            EnumAction action = item.func_77661_b(heldItem);
            boolean isBow = item instanceof ItemBow || action == EnumAction.BOW;
            boolean isConsumable = false;
            boolean isBlocking = isConsumable;
            config.isBow = isBow;
            config.isConsumable = isConsumable;
            if (item instanceof ItemShield || action == EnumAction.BLOCK) {
                isBlocking = true;
            }

            config.isBlocking = isBlocking;
            // Bows and consumables always get 25 ticks, whatever the tracker recorded.
            // isConsumable is always false here, so in practice only bows take this branch.
            if (isBow || isConsumable) {
                cooldown = 25;
            }

            // The item's own maximum use duration is used only when the cooldown tracker recorded
            // nothing during the simulated calls.
            if (cooldown <= 0) {
                cooldown = item.func_77626_a(heldItem);
            }

            // cap at 100 ticks, fall back to 10 when nothing was found
            if (cooldown > 0) {
                if (cooldown > 100) {
                    cooldown = 100;
                }
            } else {
                cooldown = 10;
            }

            config.useDuration = cooldown;
            config.maxUseDuration = cooldown;
            config.resultStack = getEmptyResult(config.stack, entity.getInventory());
            bResult = true;
            // damageChanged is assigned only for stacks where func_77984_f holds. Otherwise it
            // keeps its prior value. Bows count as damage-changing even if the probe did not wear
            // them.
            if (heldItem.func_77984_f()) {
                config.damageChanged = isBow || getDamageValue(heldItem) > damage;
            }

            // The count is read before line 111 resets it, so any consumption during the probe is
            // still seen.
            config.countDecreased = heldItem.field_77994_a < count;
        } catch (Throwable e) {
        }

        // Restores the capability flag, the world field, and the stack's count and damage to their
        // values before the probe. The holder's held item is set to the value of BlockCategories.EMPTY,
        // not to its previous stack.
        player.field_71075_bZ.field_75098_d = true;
        ReflectionHelper.setFieldValue(ClassRegistry.worldField, fakePlayer, oldWorld);
        heldItem.field_77994_a = count;
        setItemDamage(heldItem, damage);
        entity.heldItem = emptyResult;
        return bResult;
    }

    public static boolean useItemOnBlock(ItemStack heldItem, World world, ModConfig.FakePlayer player, InteractContext ctx) {
        boolean bResult = false;
        int damage = getDamageValue(heldItem);
        int count = heldItem.field_77994_a;

        try {
            FakeWorld fakePlayer = null;
            if (world instanceof FakeWorld) {
                fakePlayer = (FakeWorld)world;
            }

            Vec3d targetPos = ctx.getHitVec();
            Item item = heldItem.func_77973_b();
            double hitX = targetPos.field_72450_a;
            double hitY = targetPos.field_72448_b;
            double hitZ = targetPos.field_72449_c;
            BlockPos blockPos = ctx.getBlockPos();
            // Placement on the block is attempted only when the hit point lies within 40 blocks of
            // the player. The remaining use calls run regardless of distance.
            boolean canReach = distance(hitX, hitY, hitZ, player.field_70165_t, player.field_70163_u, player.field_70161_v) < 40.0D;
            player.setItemInSlot(EntityEquipmentSlot.MAINHAND, heldItem);
            if (canReach) {
                bResult = isActionSuccess(item.func_180614_a(player, world, blockPos, EnumHand.MAIN_HAND, EnumFacing.UP, (float)hitX, (float)hitY, (float)hitZ));
            }

            item.func_77615_a(heldItem, world, player, 2147483647);
            item.func_77615_a(heldItem, world, player, 0);
            ActionResult result = item.func_77659_a(world, player, EnumHand.MAIN_HAND);
            // A failed right-click is retried once with the shared random source. This applies
            // only when the world is a FakeWorld.
            if (fakePlayer != null && !isActionSuccess(result)) {
                fakePlayer.randomSource = RandomHolder.random;
                item.func_77659_a(world, player, EnumHand.MAIN_HAND);
            }

            item.func_77654_b(heldItem, world, player);
            item.onEntitySwing(player, heldItem);
        } catch (Throwable e) {
        }

        // Use calls may change the stack, so its count and damage are put back even after an
        // exception.
        heldItem.field_77994_a = count;
        setItemDamage(heldItem, damage);
        return bResult;
    }

    public static boolean isActionSuccess(Object value) {
        if (value instanceof ActionResult) {
            // Unwraps an ActionResult to its EnumActionResult, so callers can pass either type.
            value = ((ActionResult)value).func_188398_b();
        }

        return value == EnumActionResult.SUCCESS;
    }

    public static boolean isConfiguredItemAllowed(ItemStack heldItem) {
        if (isTrackedItem(heldItem)) {
            return true;
        }
        return false;
    }

    public static boolean canLoadItemConfig(AttributeHolder.ItemConfig config, ItemStack heldItem) {
        if (isTrackedItem(heldItem)) {
            return loadItemConfig(config);
        } else {
            return false;
        }
    }

    public static boolean isItemNeverAllowed(ItemStack heldItem) {
        return false;
    }

    public static boolean isTrackedItem(ItemStack itemStack) {
        // Null, empty stacks, or an unset ClassRegistry.itemClass all give false.
        if (ClassRegistry.itemClass != null && itemStack != null && !itemStack.func_190926_b()) {
            return isInstanceOf(itemStack.func_77973_b(), ClassRegistry.itemClass);
        } else {
            return false;
        }
    }

    public static boolean loadItemConfig(AttributeHolder.ItemConfig config) {
        try {
            config.maxDamage = (Integer)ReflectionHelper.getTypedFieldValue(ClassRegistry.maxDamageField, config.item, Integer.TYPE);
            config.useDuration = (Integer)ReflectionHelper.getTypedFieldValue(ClassRegistry.useDurationField, config.item, Integer.TYPE);
            config.maxStackSize = (Integer)ReflectionHelper.getTypedFieldValue(ClassRegistry.maxStackField, config.item, Integer.TYPE);
            // Any stack size of 10 or less is raised to 10.
            if (config.maxStackSize <= 10) {
                config.maxStackSize = 10;
            }

            config.volume = (Float)ReflectionHelper.getTypedFieldValue(ClassRegistry.volumeField, config.item, Float.TYPE);
            config.useSound = (SoundEvent)ReflectionHelper.getTypedFieldValue(ClassRegistry.useSoundField, config.item, SoundEvent.class);
            config.finishSound = (SoundEvent)ReflectionHelper.getTypedFieldValue(ClassRegistry.finishSoundField, config.item, SoundEvent.class);
            config.hitSound = (SoundEvent)ReflectionHelper.getTypedFieldValue(ClassRegistry.hitSoundField, config.item, SoundEvent.class);
            // These flags are set only after every reflective read succeeds. Any failure returns
            // false and leaves a partially filled config unflagged.
            config.loaded = true;
            // skipUse makes performItemUse rely on the hook alone and not swing the holder's hand.
            config.skipUse = true;
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isSupported(AttributeHolder.ItemConfig config) {
        return true;
    }

    public static void performItemUse(AttributeHolder.ItemConfig config, Entity entity, float strength, EnumHand enumHand) {
        AttributeHolder holder = config.holder;
        // Marked as in use before the hook runs, even when the hook is disabled or throws.
        ModConfig.setInUse(holder, true);
        if (ClassRegistry.hooksEnabled && config.loaded) {
            try {
                // Slot 0 of hookArgs is for the main hand, and slot 1 for any other hand.
                Object hand = ClassRegistry.hookArgs[0];
                if (enumHand != EnumHand.MAIN_HAND) {
                    hand = ClassRegistry.hookArgs[1];
                }

                ClassRegistry.hooks.onItemUse.invoke((Item)config.item, config.holder.field_70170_p, (AttributeHolder)config.holder, (ItemStack)config.stack, 0, strength, 0, enumHand, hand, entity);
            } catch (Throwable e) {
            }
        }

        if (!config.skipUse) {
            if (entity == null) {
                // without a target, use the shared player placed 6 blocks along the holder's direction
                entity = InteractContext.lastPlayer;
                PathHelper.Vector3 moveDir = getDirectionVector(holder);
                double dist = 6.0D;
                setPosition2(entity, moveDir.x * dist, moveDir.y * dist, moveDir.z * dist);
            }

            if (holder.isUseAllowed(config.stack, entity)) {
                holder.func_184609_a(enumHand);
            }

        }
    }

    public static EntityPlayer getPlayerByUuid(UUID uuid) {
        EntityPlayer result = null;
        if (uuid != null) {
            // On a server, the UUID is looked up in the player list. Otherwise it is looked up in
            // the client player's world. A null UUID, or no client player, gives null.
            if (FakePlayerManager.serverInstance != null) {
                result = FakePlayerManager.serverInstance.func_184103_al().func_177451_a(uuid);
            } else {
                EntityPlayer localPlayer = ModConfig.getClientPlayer();
                if (localPlayer != null) {
                    result = localPlayer.field_70170_p.func_152378_a(uuid);
                }
            }
        }

        return result;
    }

    /** Cache of the resource locations created so far. **/
    public static final List<ResourceLocation> locationCache = new ArrayList<>();

    public static String pathFilterFirst;
    public static String pathFilterSecond;
    public static String pathFilterThird;
    public static String pathFilterFourth;

    public static List<PetBase> findOwnedEntities(PetBase base)
    {
        // The returned list is the shared buffer and is cleared on every call, so callers must
        // copy it before calling again; this is not safe for concurrent callers.
        final List<PetBase> list = entityBuffer;
        list.clear();

        final UUID id = base.getOwnerId();
        final List<World> worlds;

        // No owner id or no configured worlds gives an empty list. The base entity itself is never
        // included.
        if (id != null && !ModConfig.getWorlds().isEmpty())
        {
            worlds = FakePlayerManager.worldList;

            for (int i = worlds.size() - 1; i >= 0; --i)
            {
                final World world = worlds.get(i);
                final List<Entity> entities = world.field_72996_f;
                Entity entity;

                for (int j = entities.size() - 1; j >= 0; --j)
                {
                    entity = entities.get(j);

                    if (entity instanceof PetBase)
                    {
                        if ((entity != base) && id.equals(((PetBase) entity).getOwnerId()) && isValidTarget(entity))
                            list.add((PetBase) entity);
                    }
                }
            }
        }

        return list;
    }
    public static ResourceLocation createLocation(String path)
    {
        return createLocation(false, path);
    }
    public static ResourceLocation createLocation(boolean mod, String path)
    {
        final List<ResourceLocation> cache = locationCache;

        ResourceLocation location = null;

        if (!cache.isEmpty())
        {
            for (int i = cache.size() - 1; i >= 0; --i)
            {
                location = cache.get(i);

                if (mod)
                {
                    // The cache is split by type, so the same path can be cached once as a
                    // ModResourceLocation and once as a plain ResourceLocation.
                    if ((location instanceof ModResourceLocation) && getPath(location).equals(path))
                        return location;
                } else if (!(location instanceof ModResourceLocation) && getPath(location).equals(path)) {
                    return location;
                }

                location = null;
            }
        }

        final String domain = RandomHolder.modId;
        boolean flag = false;

        while (location == null)
        {
            try
            {
                if (mod)
                    location = new ModResourceLocation(domain, path);
                else
                    location = new ResourceLocation(domain, path);
            } catch (final Throwable t) {
                // The first failure strips the four filter strings from the path and retries once;
                // a second failure returns the missing sentinel, which is not cached.
                if (flag)
                    return RandomHolder.missingLocation;
                else
                {
                    // Strip the filtered parts from the path once, then retry.
                    final String empty = "";

                    // The filter strings must be non-null when this runs, or String.replace throws
                    // here.
                    path = path.replace(pathFilterFirst, empty).replace(pathFilterSecond, empty).replace(pathFilterThird, empty).replace(pathFilterFourth, empty);
                    flag = true;
                }
            }
        }

        // Cache the location.
        cache.add(location);
        // Callers may rely on identity: containsLocation compares with ==, so only instances
        // handed out here are recognised.
        return location;
    }
    public static boolean containsLocation(final ResourceLocation rl)
    {
        if ((rl != null) && !locationCache.isEmpty())
        {
            final List<ResourceLocation> cache = locationCache;

            for (int i = cache.size() - 1; i >= 0; --i)
            {
                // Reference comparison, not equals; an equal location built elsewhere is not
                // found.
                if (cache.get(i) == rl)
                    return true;
            }
        }

        return false;
    }

    @SideOnly(Side.CLIENT)
    public static void removeLegacyResourcePacks()
    {
        final Minecraft minecraft = Minecraft.func_71410_x();

        if (minecraft.func_110442_L() instanceof SimpleReloadableResourceManager)
        {
            final SimpleReloadableResourceManager manager = (SimpleReloadableResourceManager) minecraft.func_110442_L();
            final Map<String, FallbackResourceManager> managers =
                    ReflectionHelper.getMapField(ClassRegistry.domainManagersField, manager, String.class, FallbackResourceManager.class);

            if (managers != null)
            {
                for (final Map.Entry<String, FallbackResourceManager> curEntry : managers.entrySet())
                {
                    final List<IResourcePack> packs = ReflectionHelper.getListField(ClassRegistry.resourcePacksField, curEntry.getValue(),
                            IResourcePack.class);

                    if (packs != null)
                    {
                        IResourcePack pack;
                        Set<String> domains;

                        // Iterating backwards keeps the remaining indices valid after a removal.
                        for (int i = packs.size() - 1; i >= 0; --i)
                        {
                            pack = packs.get(i);

                            if (pack != null)
                            {
                                domains = pack.func_110587_b();

                                for (final String domain : domains)
                                {
                                    // Drop packs serving this mod's domain, except those wrapped in a LegacyV2Adapter.
                                    if (domain.equals(RandomHolder.modId) && !(pack instanceof LegacyV2Adapter))
                                        packs.remove(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only has an effect on the server; client worlds and null entities are ignored. The packet
     * goes to players tracking the entity.
     */
    public static void sendEquipmentPacket(final EntityLivingBase entity, final EntityEquipmentSlot type, final ItemStack stack) {
        if (entity == null)
            return;

        final World entityWorld = getEntityWorld(entity);

        if (!(entityWorld instanceof WorldServer))
            return;

        ((WorldServer) entityWorld).func_73039_n().func_151247_a(entity, new SPacketEntityEquipment(entity.func_145782_y(), type, stack));
    }
    public static int getDamageValue(final ItemStack stack)
    {
        // Returns -1 for stacks whose item has subtypes and the raw damage field otherwise.
        return !stack.func_77981_g() ? stack.field_77991_e : -1;
    }
    public static Entity createEntity(final ResourceLocation location)
    {
        return createEntity(location, false);
    }
    public static Entity createEntity(final ResourceLocation location, final boolean silent)
    {
        // With no dummy world available these overloads return null instead of creating the
        // entity.
        final FakeWorld dummy = ModConfig.getDummyWorld();

        if (dummy == null)
            return null;
        else
            return createEntity(location, dummy, silent);
    }
    public static Entity createEntity(final Class<? extends Entity> type)
    {
        return createEntity(type, false);
    }
    public static Entity createEntity(final Class<? extends Entity> type, final boolean silent)
    {
        final FakeWorld dummy = ModConfig.getDummyWorld();

        if (dummy == null)
            return null;
        else
            return createEntity(type, dummy, silent);
    }
    public static Entity createEntity(final ResourceLocation location, final World world)
    {
        // An unregistered location gives a null class, which makes this return null.
        return createEntity(EntityList.getClass(location), world, false);
    }
    public static Entity createEntity(final ResourceLocation location, final World world, final boolean silent)
    {
        return createEntity(EntityList.getClass(location), world, silent);
    }
    public static Entity createEntity(final Class<? extends Entity> type, final World world)
    {
        return createEntity(type, world, false);
    }
    public static Entity createEntity(final Class<? extends Entity> type, final World world, final boolean silent)
    {
        Entity entity = null;

        // Silent creation skips the null checks and the constructor, so the caller gets an
        // instance whose World constructor never ran.
        if (silent)
            return ReflectionHelper.allocateInstance(type);
        else if (type != null && world != null)
        {
            try
            {
                // Requires a constructor taking exactly a World; any failure, including a throwing
                // constructor, yields null rather than propagating.
                final Constructor constructor = type.getDeclaredConstructor(World.class);
                constructor.setAccessible(true);
                entity = (Entity) constructor.newInstance(world);
            } catch (final Throwable t) {}
        }

        return entity;
    }
    public static boolean isMissingSentinel(final Object obj)
    {
        return (obj == RandomHolder.missingLocation);
    }
    public static ModResourceLocation toCustomLocation(final Object obj)
    {
        // The missing sentinel is excluded even if it is a ModResourceLocation.
        if ((obj instanceof ModResourceLocation) && !isMissingSentinel(obj))
            return (ModResourceLocation) obj;
        else
            return null;
    }
    public static ResourceLocation getRegistryLocation(final Object obj)
    {
        if (obj instanceof IForgeRegistryEntry)
        {
            final ResourceLocation location = ((IForgeRegistryEntry<?>) obj).getRegistryName();

            // A registry entry with no name yet falls through to the missing sentinel.
            if (location != null) return location;
        } else if (obj instanceof EntityRegistry.EntityRegistration) {
            return ((EntityRegistry.EntityRegistration) obj).getRegistryName();
        } else if (obj instanceof ResourceLocation) {
            return (ResourceLocation) obj;
        } else if (obj instanceof Entity) {
            final ResourceLocation location = EntityList.func_191301_a((Entity) obj);

            if (location != null) return location;
        }

        // Never returns null, so getFullName, getDomain and getPath can dereference the result;
        // unknown objects map to the missing sentinel.
        return RandomHolder.missingLocation;
    }
    public static String getFullName(final Object obj)
    {
        final ResourceLocation entry = getRegistryLocation(obj);

        if (entry instanceof ModResourceLocation)
            return ((ModResourceLocation) entry).kFullName;
        else
            return entry.toString();
    }
    public static String getDomain(final Object obj)
    {
        final ResourceLocation entry = getRegistryLocation(obj);

        if (entry instanceof ModResourceLocation)
            return ((ModResourceLocation) entry).kDomain;
        else
            return entry.func_110624_b();
    }
    public static String getPath(final Object obj)
    {
        final ResourceLocation entry = getRegistryLocation(obj);

        if (entry instanceof ModResourceLocation)
            return ((ModResourceLocation) entry).kPath;
        else
            return entry.func_110623_a();
    }
    public static void initializeRegistryEntry(final Object obj)
    {
        // Interactable objects handle their own setup and skip the location-based initialization
        // entirely.
        if (obj instanceof Interactable) {
            ((Interactable) obj).initialize();
        } else {
            final ResourceLocation location = getRegistryLocation(obj);

            if (location instanceof ModResourceLocation)
            {
                final ModResourceLocation loc = (ModResourceLocation) location;
                loc.init();

                // Items and blocks get the extra step after the general init, in that order.
                if ((obj instanceof Item) || (obj instanceof Block))
                    loc.initItemOrBlock();
            }
        }
    }
    public static List<Class> listEntityClasses(final String filter)
    {
        String domain = filter;
        String name = null;
        // "mod:name" gives domain "mod" and name "name"; a filter without a colon is used whole as
        // the domain with no name. Only the first two segments of "a:b:c" are used.
        final String[] split = filter.split(":");

        if ((split != null) && (split.length > 1))
        {
            domain = split[0];
            name = split[1];
        }

        return listEntityClasses(domain, name);
    }
    public static List<Class> listEntityClasses(final String domain, final String name)
    {
        final List<Class> classes = new ArrayList<>();

        if ((ClassRegistry.registryMapField != null) && (ClassRegistry.registryIdsField != null) && (ClassRegistry.registryNamesField != null))
        {
            final BiMap map = (BiMap) ReflectionHelper.getFieldValue(ClassRegistry.registryMapField, ForgeRegistries.ENTITIES);

            if (map != null)
            {
                EntityEntry entityEntry;
                Class<? extends Entity> entityClass;
                Entity entityInstance;
                ResourceLocation registryName;
                String entityModID, entityPath, entityLocalizedName;

                for (final Map.Entry curEntry : (Set<Map.Entry>) map.entrySet())
                {
                    entityEntry = (EntityEntry) curEntry.getValue();
                    // getRegistryLocation never returns null, so this check always passes; unnamed
                    // entries appear under the missing sentinel's domain and path.
                    registryName = getRegistryLocation(entityEntry);

                    if (registryName != null)
                    {
                        entityClass = entityEntry.getEntityClass();

                        if (entityClass != null)
                        {
                            entityModID = getDomain(registryName);
                            entityPath = getPath(registryName);
                            entityLocalizedName = "-";

                            // Empty parts are replaced by "-" so they cannot equal an empty domain
                            // or name filter.
                            if (entityModID.isEmpty()) entityModID = "-";
                            if (entityPath.isEmpty()) entityPath = "-";

                            entityModID = entityModID.toLowerCase();
                            entityPath = entityPath.toLowerCase();

                            // With an empty domain every entity outside this mod's id is listed;
                            // with a non-empty domain only entities whose lowercased mod id equals
                            // it exactly. A domain with upper-case letters therefore never
                            // matches.
                            if ((!entityModID.equals(RandomHolder.modId) && domain.isEmpty()) || entityModID.equals(domain))
                            {
                                int attempts = 1;
                                entityInstance = createEntity(entityClass, true);

                                if (entityInstance != null)
                                {
                                    // Twenty passes allow the name to be retried against freshly
                                    // constructed instances.
                                    attempts = 20;
                                    entityLocalizedName = getEntityLocalizedName(entityInstance).toLowerCase().replace(" ", "_");

                                    try
                                    {
                                        if (entityInstance instanceof EntityLiving)
                                            setHealth((EntityLiving) entityInstance, 0.0F);
                                        else
                                            entityInstance.func_70106_y();
                                    } catch (final Throwable t) {}

                                    setDead(entityInstance, true);
                                }

                                while (attempts-- > 0)
                                {
                                    if (name != null && !name.isEmpty())
                                    {
                                        if (!name.equals(entityPath) && !name.equals(entityLocalizedName))
                                        {
                                            // Look for a matching class name in the class and its superclasses.
                                            Class type = entityClass;
                                            int depth = 50;

                                            while (depth-- > 0 && type != null)
                                            {
                                                final String className = type.getName();

                                                if (className != null && !className.isEmpty())
                                                {
                                                    final int index = className.indexOf(name);

                                                    // Matches only when the name is a suffix of the
                                                    // fully qualified class name, found from its first
                                                    // occurrence; "Zombie" matches "a.b.EntityZombie",
                                                    // but a name that occurs earlier in the class name
                                                    // as well fails, since substring starts at the first
                                                    // index.
                                                    if (index != -1 && className.substring(index).equals(name) && !classes.contains(type))
                                                    {
                                                        classes.add(type);
                                                        // Zeroing attempts ends the outer while loop too,
                                                        // and also skips the re-creation step below.
                                                        attempts = 0;
                                                        break;
                                                    }

                                                    // The superclass step sits inside the non-empty
                                                    // check, so a type whose name is empty stops
                                                    // advancing and the loop spends the rest of its
                                                    // depth budget of 50 on that same type.
                                                    type = type.getSuperclass();
                                                }
                                            }
                                        } else if (!classes.contains(entityClass)) {
                                            classes.add(entityClass);
                                            // A direct path or localized-name match ends the
                                            // search for this entry.
                                            break;
                                        }
                                    } else if (!classes.contains(entityClass)) {
                                        // With no name filter every domain-matching class is
                                        // added; attempts is not reduced to zero here, so later
                                        // passes just find it already present.
                                        classes.add(entityClass);
                                    }

                                    // Each extra pass builds a full entity through its World
                                    // constructor, so the localized name can differ from the one
                                    // taken off the silently allocated instance.
                                    if (attempts > 0 && entityInstance != null)
                                    {
                                        entityInstance = createEntity(entityClass);

                                        if (entityInstance != null)
                                        {
                                            entityLocalizedName = getEntityLocalizedName(entityInstance).toLowerCase().replace(" ", "_");

                                            try
                                            {
                                                if (entityInstance instanceof EntityLiving)
                                                    setHealth((EntityLiving) entityInstance, 0.0F);
                                                else
                                                    entityInstance.func_70106_y();
                                            } catch (final Exception e) {}

                                            setDead(entityInstance, true);

                                            if (entityLocalizedName.isEmpty()) entityLocalizedName = "-";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return classes;
    }

    public static <T> boolean addMatchingClasses(final String path, final List<Class<? extends T>> list, final Class<T> jagClass)
    {
        return addMatchingClasses(path, null, list, jagClass, true);
    }
    public static <T> boolean addMatchingClasses(final String path, final List<Class<? extends T>> list, final Class<T> jagClass, final boolean methodCheck)
    {
        return addMatchingClasses(path, null, list, jagClass, methodCheck);
    }
    public static <T> boolean addMatchingClasses(final String path, final String modID, final List<Class<? extends T>> list, final Class<T> jagClass)
    {
        return addMatchingClasses(path, modID, list, jagClass, true);
    }
    
    /**
     * Add matching entity classes of the given supertype that are not in the list yet, returning whether any class was added.
     * Hostile entities are skipped unless acceptEnemies is set.
    */
    public static <T> boolean addMatchingClasses(String simpleClassNameFilter, String targetNameFilter, List<Class<? extends T>> classes, Class<T> superType, boolean acceptEnemies){
        boolean added=false;
        List<Class> entityClasses=EntityHelper.listEntityClasses(simpleClassNameFilter,targetNameFilter);

        if(!entityClasses.isEmpty()){
            for(Class entityClass:entityClasses){
                if(superType.isAssignableFrom(entityClass)){
                    // Without acceptEnemies, anything that extends EntityMob or implements IMob is
                    // skipped.
                    if(acceptEnemies || 
                            !EntityMob.class.isAssignableFrom(entityClass) && !IMob.class.isAssignableFrom(entityClass)){
                        // Classes already in the list are not added again, so the result stays
                        // free of duplicates.
                        if(!classes.contains(entityClass)){
                            classes.add(entityClass);
                            added=true;

                            //if searching for exact name match, we only expect to find 1 result
                            if(targetNameFilter!=null){
                                // The loop stops only after a class is actually added. A duplicate
                                // or filtered class does not end the search.
                                break;
                            }
                        }
                    }
                }
            }
            // Clears the list returned by listEntityClasses after use.
            entityClasses.clear();
        }

        return added;
    }
    
    public static boolean addClassesByName(String simpleClassNameFilter, List<Class> results){
        return addClassesByName(simpleClassNameFilter,null,results,true);
    }
    
    public static boolean addClassesByName(String simpleClassNameFilter, List<Class> results, boolean allowEnemies){
        return addClassesByName(simpleClassNameFilter,null,results,allowEnemies);
    }

    public static boolean addClassesByName(String simpleClassNameFilter, String targetNameFilter, List<Class> results){
        return addClassesByName(simpleClassNameFilter,targetNameFilter,results,true);
    }
    
    /**
     * Same as addMatchingClasses, without the supertype check. Duplicates are found by equals.
     */
    public static boolean addClassesByName(String simpleClassNameFilter, String targetNameFilter, List<Class> results, boolean allowEnemies){
        boolean added=false;
        List<Class> entityClasses=EntityHelper.listEntityClasses(simpleClassNameFilter,targetNameFilter);

        if(!entityClasses.isEmpty()){
            for(Class entityClass:entityClasses){
                if(allowEnemies || 
                        !IMob.class.isAssignableFrom(entityClass) && 
                        !EntityMob.class.isAssignableFrom(entityClass)
                  ){
                    boolean found=false;
                    for(Class existingClass:results){
                        if(existingClass.equals(entityClass)){
                            found=true;
                            break;
                        }
                    }

                    if(!found){
                        results.add(entityClass);
                        added=true;

                        //if searching for exact name match, we only expect to find 1 result
                        if(targetNameFilter!=null){
                            // With a target name, only the first newly added class is taken.
                            break;
                        }
                    }
                }
            }

            entityClasses.clear();
            return added;
        }
        
        return added;
    }
    
    
    
    /** find the ids of loaded mods by arbitrary keyword(s) */
    public static List<String> findModIds(String... keywords){
        // With no keywords, or when the loaded mods cannot be read, the result is an empty list.
        List<String> result=new ArrayList();
        Map<String,ModContainer> modMap=EntityHelper.getLoadedMods();
        String modId;
        String modName;
        String modDesc;
        String modUrl;
        boolean found;

        if(modMap!=null){
            for(Entry<String,ModContainer> entry:modMap.entrySet()){
                ModContainer entryValue=entry.getValue();

                if(entryValue!=null){
                    ModMetadata metadata=entryValue.getMetadata();

                    //exclude my own mod entry
                    if(metadata!=null && metadata.modId!=null && !metadata.modId.equals(RandomHolder.MOD_ID)){
                        // Fields are tried in this order: modId, name, description, url. found
                        // stops a mod from being added twice, so each mod id appears at most once.
                        found=false;
                        modId=metadata.modId;
                        modName=metadata.name;
                        modDesc=metadata.description;
                        modUrl=metadata.url;

                        //check for partial keyword matches in modId
                        if(!found && modId!=null){
                            // Only the compared copy is lowercased. Keywords must already be
                            // lowercase, and the result keeps the modId's original case.
                            modId=modId.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modId.equals(modKeyword) || modId.indexOf(modKeyword)!=-1){
                                    // An empty keyword matches every mod, because indexOf("") is
                                    // 0.
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }

                        if(!found && modName!=null){
                            modName=modName.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modName.equals(modKeyword) || modName.indexOf(modKeyword)!=-1){
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }

                        if(!found && modDesc!=null){
                            modDesc=modDesc.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modDesc.indexOf(modKeyword)!=-1){
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }

                        if(!found && modUrl!=null){
                            modUrl=modUrl.toLowerCase();

                            for(String modKeyword:keywords){
                                if(modUrl.indexOf(modKeyword)!=-1){
                                    result.add(metadata.modId);

                                    found=true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }
    
    /**
     * find the namespaces of registered entities whose path contains one of the keywords, or whose localized name equals one.
     * An empty matchedKeyword searches every namespace but the excluded one, otherwise only the namespace equal to it.
     */
    public static List<String> findEntityNames(String matchedKeyword,String... keywords){
        List<String> result=new ArrayList();
        
        // All three reflected registry fields are needed. If any is missing, the result is an
        // empty list.
        if(ClassRegistry.entityRegistryField==null || ClassRegistry.entityMapField==null || ClassRegistry.entityEntriesField==null){
            return result;
        }
        
        BiMap<ResourceLocation,EntityEntry> entityEntryMap=(BiMap<ResourceLocation,EntityEntry>)ReflectionHelper.getFieldValue(ClassRegistry.entityRegistryField,ForgeRegistries.ENTITIES);
        String domainName;//namespace
        String entryPath;//path in namespace
        String entityName;
        ResourceLocation entryKey;
        EntityEntry entryValue;
        Class entityClass;
        Entity entityInstance;
        int attempts;
        
        if(entityEntryMap!=null){
            for(Entry<ResourceLocation,EntityEntry> entry:entityEntryMap.entrySet()){
                entryValue=entry.getValue();
                entryKey=getRegistryLocation(entryValue);

                if(entryKey!=null){
                    entityClass=entryValue.getEntityClass();
                    
                    if(entityClass!=null){
                        domainName=getDomain(entryKey);
                        entryPath=getPath(entryKey);
                        entityName="-";
                        
                        //fallback string variables
                        if(domainName.isEmpty()){
                            domainName="-";
                        }
                        if(entryPath.isEmpty()){
                            entryPath="-";
                        }
                        
                        domainName=domainName.toLowerCase();
                        entryPath=entryPath.toLowerCase();

                        //if matchedKeyword isEmpty, every namespace but the excluded one matches. otherwise it must match exactly.
                        if((!domainName.equals(RandomHolder.excludedName) && matchedKeyword.isEmpty()) || domainName.equals(matchedKeyword)){
                            // With no instance, the keywords are checked once against the path
                            // only, since entityName stays "-".
                            attempts=1;
                            
                            entityInstance=createEntity(entityClass,true);
                            
                            if(entityInstance!=null){
                                // With an instance, the check can repeat with up to 20 fresh
                                // instances, because each new instance can give a different
                                // localized name.
                                attempts=20;
                                // Spaces become underscores, so "Cave Spider" is compared as
                                // "cave_spider". Keywords must be lowercase to match.
                                entityName=getEntityLocalizedName(entityInstance).toLowerCase().replace(" ","_");

                                try{
                                    if(entityInstance instanceof EntityLiving){
                                        // The probe instance is only used for its name. It is set
                                        // to zero health, or passed to func_70106_y, and then
                                        // marked dead so it does not stay active.
                                        setHealth((EntityLiving)entityInstance,0);
                                    }else{
                                        entityInstance.func_70106_y();
                                    }
                                }catch(Throwable t0){}

                                setDead(entityInstance,true);
                            }
                            
                            //keep trying with new instances until success or exhaust options
                            while(attempts-->0){
                                for(String pathKeyword:keywords){
                                    if(entryPath.indexOf(pathKeyword)!=-1 || entityName.equals(pathKeyword)){
                                        // A namespace is listed once, however many of its entities
                                        // match.
                                        if(!result.contains(domainName)){
                                            result.add(domainName);
                                        }

                                        // Setting attempts to 0 ends the outer loop after this
                                        // pass, and no further instance is created.
                                        attempts=0;
                                        break;
                                    }
                                }

                                // No retry is made when the first instance could not be created.
                                if(attempts>0 && entityInstance!=null){
                                    entityInstance=createEntity(entityClass);

                                    if(entityInstance!=null){
                                        entityName=getEntityLocalizedName(entityInstance).toLowerCase().replace(" ","_");

                                        try{
                                            if(entityInstance instanceof EntityLiving){
                                                setHealth((EntityLiving)entityInstance,0);
                                            }else{
                                                entityInstance.func_70106_y();
                                            }
                                        }catch(Exception e){}

                                        setDead(entityInstance,true);

                                        if(entityName.isEmpty()){
                                            entityName="-";
                                        }
                                    }
                                }
                            }

                            entityInstance=null;
                        }

                        domainName=null;
                        entryPath=null;
                    }
                }
            }
        }

        return result;
    }
    
    /** reads the loaded mods map from the Loader */
    public static Map<String, ModContainer> getLoadedMods(){
        return ReflectionHelper.getTypedFieldValue(ClassRegistry.modsField,Loader.instance(),String.class,ModContainer.class);
    }
    
    
    
    /** A simple removal of an entity from world. */
    public static void removeEntity(Entity entity){
        // Null is ignored. The entity is marked dead, passed to func_70106_y, and then handed to
        // its world's func_72847_b.
        if(entity!=null){
            EntityHelper.setDead(entity,true);
            entity.func_70106_y();
            entity.field_70170_p.func_72847_b(entity);
        }
    }

    /** Reads the entity's internal isDead flag directly. */
    public static boolean isDead(Entity entity){
        return entity.field_70128_L;
    }

    public static void setDead(Entity entity){
        entity.field_70128_L=true;
    }

    public static void setDead(Entity entity,boolean isDead){
        entity.field_70128_L=isDead;
    }

    /** Sets the stack's damage value directly. Stacks with subtypes are left alone and return false. */
    public static boolean setItemDamage(ItemStack stack, int damage){
        return EntityHelper.setItemDamage(stack,damage,true);
    }

    /**
     * Stacks with subtypes are left unchanged and return false.
     */
    public static boolean setItemDamage(ItemStack stack, int damage, boolean checkDamageable){
        if(!stack.func_77981_g()){
            //non-positive damage, or a stack that cannot be damaged when checked, is set to 0
            if(damage>0 && (!checkDamageable || stack.func_77984_f())){
                stack.field_77991_e=damage;
            }else{
                stack.field_77991_e=0;
            }
        }else{
            return false;
        }

        return true;
    }



    /**
     * Return an open space suitable for the given entity to move to.<br>
     * <br>
     * Scans upwards from blockPos for two free blocks on top of each other.<br>
     * If none found, traces rays in random directions, first upwards and then downwards, and returns the first spot found.
     */
    public static BlockPos findSafeSpot(Entity entity,BlockPos blockPos,int maxRange,int maxTravelDist){
        // When the entity gives no block access, a WorldContext built around blockPos is used in
        // its place.
        IBlockAccess iBlockAccess=toBlockAccess(entity);
        
        //backup WorldContext
        if(iBlockAccess==null){
            iBlockAccess=new WorldContext(entity.field_70170_p,blockPos,maxTravelDist,false);
        }
        
        return EntityHelper.findSafeSpot(iBlockAccess,blockPos,maxRange,maxTravelDist);
    }
    
    public static BlockPos findSafeSpot(IBlockAccess iBlockAccess,BlockPos blockPos,int maxRange,int maxTravelDist){
        MutableBlockPos mutablePos=new MutableBlockPos(0,0,0);
        int countRange;
        int mathXPos=blockPos.func_177958_n();
        int mathYPos=blockPos.func_177956_o();
        int mathZPos=blockPos.func_177952_p();
        IBlockState blockState;
        IBlockState blockStateB;

        // Checks the upper cell first, then the lower one. mutablePos is left on the lower cell,
        // which is the cell returned. Swapping the two lookups would return the upper cell.
        for(countRange=0;countRange<maxRange;countRange++){
            //scan upwards from origin position. a free block with another free block on top is a suitable blockPos.
            blockStateB=iBlockAccess.func_180495_p(mutablePos.func_181079_c(mathXPos,mathYPos+countRange+1,mathZPos));

            if(isOpenSpace(iBlockAccess,blockStateB,mutablePos)){
                blockState=iBlockAccess.func_180495_p(mutablePos.func_181079_c(mathXPos,mathYPos+countRange,mathZPos));

                if(isOpenSpace(iBlockAccess,blockState,mutablePos)){
                    // Returns the shared mutable object. Callers that keep it should copy it.
                    return mutablePos;
                }
            }
        }
        
        // The traces start from the centre of the block horizontally and at its base height.
        double originX=mathXPos+0.5d;
        double originY=mathYPos;
        double originZ=mathZPos+0.5d;
        BlockPos mutableOutput;
        
        //do the first traces rising upwards
        for(countRange=30;countRange>=0;countRange--){
            mutableOutput=EntityHelper.traceSafeSpot(iBlockAccess,
                originX,
                originY,
                originZ,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                1.0d,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                true,
                false,
                maxTravelDist
            );

            if(mutableOutput!=null){
                return mutableOutput;
            }
        }

        //nothing found above, try below it
        for(countRange=20;countRange>=0;countRange--){
            mutableOutput=EntityHelper.traceSafeSpot(iBlockAccess,
                originX,
                originY,
                originZ,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                -1.0d,
                0.01d*(RandomHolder.rand.nextInt(200)-100),
                true,
                true,
                maxTravelDist
            );

            if(mutableOutput!=null){
                return mutableOutput;
            }
        }

        return null;
    }
    
    /**
    * The secondary scan for findSafeSpot.<br>
    * <br>
    * Trace a ray from an origin point in the given direction, in steps of 0.1 block, up to maxTravelDist blocks.
    * A box 0.5 wide and 1 high travels along the ray and collides with the collision boxes of the blocks in its path.
    * Returns the first position where both the block and the one above it are free, or null.
    * @param doTraceXZ reverse the horizontal direction when a horizontal move collides
    * @param doTraceY reverse the vertical direction when a vertical move collides
    * @param useBlockGroup treat blocks in any block group as free too
    */
    public static BlockPos traceSafeSpot(IBlockAccess iBlockAccess,double originX, double originY, double originZ, double rayDirectionX, double rayDirectionY, double rayDirectionZ, boolean doTraceXZ, boolean doTraceY, int maxTravelDist){
        return traceSafeSpot(iBlockAccess,originX,originY,originZ,rayDirectionX,rayDirectionY,rayDirectionZ,doTraceXZ,doTraceY,maxTravelDist,false);
    }

    public static BlockPos traceSafeSpot(IBlockAccess iBlockAccess,double originX, double originY, double originZ, double rayDirectionX, double rayDirectionY, double rayDirectionZ, boolean doTraceXZ, boolean doTraceY, int maxTravelDist, boolean useBlockGroup){
        // Zero or negative travel distance gives no steps, so it returns null right away.
        if(maxTravelDist<=0){
            return null;
        }
        
        int mathX=0;
        int mathY=0;
        int mathZ=0;
        double entityWidth=0.25d;
        double entityHeight=1.0d;
        AxisAlignedBB collisionBoxA=null;
        AxisAlignedBB collisionBoxB=null;
        PathHelper.Vector3 normalizedVec;
        //mutableObj while traversing this ray.
        MutableBlockPos mutablePos=new MutableBlockPos(0,0,0);
        //mutable object for the block above
        MutableBlockPos mutableUpperPos=new MutableBlockPos(0,0,0);
        
        float rayLength=0.1f;//1.0f=1.0 block
        int rayMaxIterations;
        int rayIterationCount;
        double prevRayPosX;
        double prevRayPosY;
        double prevRayPosZ;
        //start the ray slightly above the given height
        originY+=0.3d;
        
        // The direction is normalised before it is scaled to rayLength, so every step moves 0.1
        // block whatever the size of the given components.
        normalizedVec=EntityHelper.getDirectionVector(
            rayDirectionX,
            rayDirectionY,
            rayDirectionZ
        );
        
        rayDirectionX=normalizedVec.x*rayLength;
        rayDirectionY=normalizedVec.y*rayLength;
        rayDirectionZ=normalizedVec.z*rayLength;
        
        IBlockState blockState;
        IBlockState blockStateB;
        Block block;
        Block blockB;
        //number of steps along the ray
        rayMaxIterations=(int)(maxTravelDist/rayLength);

        // Counts down from rayMaxIterations to 0 inclusive, so the ray takes one step more than
        // the division gives. For example, maxTravelDist 5 gives 5/0.1 = 50 and 51 steps, about
        // 5.1 blocks.
        for(rayIterationCount=rayMaxIterations;rayIterationCount>=0;rayIterationCount--){
            prevRayPosX=originX;
            prevRayPosY=originY;
            prevRayPosZ=originZ;
            originX+=rayDirectionX;
            originY+=rayDirectionY;
            originZ+=rayDirectionZ;
            mathX=MathHelper.func_76128_c(originX);
            mathY=MathHelper.func_76128_c(originY);
            mathZ=MathHelper.func_76128_c(originZ);
            
            // A new cell is looked up only when the ray enters it. While the ray stays in the same
            // cell, the collision boxes found on entering it are reused.
            if(!PathHelper.isCachedPos(mutablePos,mathX,mathY,mathZ)){
                // Both boxes are reset before the lookup, so a free block never keeps a box left
                // over from the cell before.
                collisionBoxA=null;
                collisionBoxB=null;
                //set when the lower block is free
                boolean lowerFree=false;

                mutablePos.func_181079_c(mathX,mathY,mathZ);
                blockState=iBlockAccess.func_180495_p(mutablePos);
                block=blockState.func_177230_c();
                mutableUpperPos.func_181079_c(mathX,mathY+1,mathZ);
                blockStateB=iBlockAccess.func_180495_p(mutableUpperPos);
                blockB=blockStateB.func_177230_c();
                
                //blocks in a block group count as free, if specified
                if(isPassableBlock(block) || useBlockGroup && BlockRegistry.isInAnyGroup(block)){
                    lowerFree=true;
                }else if(!EntityHelper.isOpenSpace(iBlockAccess,blockState,mutablePos)){
                    collisionBoxA=EntityHelper.getBoundingBox(iBlockAccess,blockState,mutablePos);
                }
                
                if(isPassableBlock(blockB) || useBlockGroup && BlockRegistry.isInAnyGroup(blockB)){
                    //both blocks are free
                    if(lowerFree){
                        // Returns the shared mutablePos, which already holds the lower cell.
                        return mutablePos;
                    }
                }else if(!EntityHelper.isOpenSpace(iBlockAccess,blockStateB,mutableUpperPos)){
                    collisionBoxB=EntityHelper.getBoundingBox(iBlockAccess,blockStateB,mutableUpperPos);
                }
            }
            
            // Each axis is tested with the other axes held at their previous values. A blocked
            // axis is rolled back alone, so the ray keeps sliding along a wall or floor instead of
            // stopping.
            if(collisionBoxA!=null){
                //X and Z axis components of ray
                if(EntityHelper.intersects(
                    originX-entityWidth,
                    prevRayPosY-1.0d,
                    originZ-entityWidth,
                    originX+entityWidth,
                    prevRayPosY+entityHeight-1.0d,
                    originZ+entityWidth,
                    mathX+collisionBoxA.field_72340_a,
                    mathY+collisionBoxA.field_72338_b,
                    mathZ+collisionBoxA.field_72339_c,
                    mathX+collisionBoxA.field_72336_d,
                    mathY+collisionBoxA.field_72337_e,
                    mathZ+collisionBoxA.field_72334_f
                  )){
                    //revert back to previous position
                    originX=prevRayPosX;
                    originZ=prevRayPosZ;

                    // Reversing both horizontal parts sends the ray back the way it came, not in a
                    // mirrored direction.
                    if(doTraceXZ){
                        rayDirectionX=-rayDirectionX;
                        rayDirectionZ=-rayDirectionZ;
                    }
                }
                
                //Y axis component of ray
                if(EntityHelper.intersects(
                    prevRayPosX-entityWidth,
                    originY,
                    prevRayPosZ-entityWidth,
                    prevRayPosX+entityWidth,
                    originY+entityHeight,
                    prevRayPosZ+entityWidth,
                    mathX+collisionBoxA.field_72340_a,
                    mathY+collisionBoxA.field_72338_b,
                    mathZ+collisionBoxA.field_72339_c,
                    mathX+collisionBoxA.field_72336_d,
                    mathY+collisionBoxA.field_72337_e,
                    mathZ+collisionBoxA.field_72334_f
                  )){
                    //revert back to previous position
                    originY=prevRayPosY;

                    // With doTraceY the ray bounces off floors and ceilings. Without it the height
                    // stays clamped while the horizontal motion goes on.
                    if(doTraceY){
                        rayDirectionY=-rayDirectionY;
                    }
                }
            }
            
            if(collisionBoxB!=null){
                //X and Z axis components of ray
                if(EntityHelper.intersects(
                    originX-entityWidth,
                    prevRayPosY,
                    originZ-entityWidth,
                    originX+entityWidth,
                    prevRayPosY+entityHeight,
                    originZ+entityWidth,
                    mathX+collisionBoxB.field_72340_a,
                    mathY+collisionBoxB.field_72338_b,
                    mathZ+collisionBoxB.field_72339_c,
                    mathX+collisionBoxB.field_72336_d,
                    mathY+collisionBoxB.field_72337_e,
                    mathZ+collisionBoxB.field_72334_f
                  )){
                    //revert back to previous position
                    originX=prevRayPosX;
                    originZ=prevRayPosZ;

                    if(doTraceXZ){
                        rayDirectionX=-rayDirectionX;
                        rayDirectionZ=-rayDirectionZ;
                    }
                }
                
                //Y axis component of ray
                if(EntityHelper.intersects(
                    prevRayPosX-entityWidth,
                    originY,
                    prevRayPosZ-entityWidth,
                    prevRayPosX+entityWidth,
                    originY+entityHeight,
                    prevRayPosZ+entityWidth,
                    mathX+collisionBoxB.field_72340_a,
                    mathY+collisionBoxB.field_72338_b,
                    mathZ+collisionBoxB.field_72339_c,
                    mathX+collisionBoxB.field_72336_d,
                    mathY+collisionBoxB.field_72337_e,
                    mathZ+collisionBoxB.field_72334_f
                  )){
                    //revert back to previous position
                    originY=prevRayPosY;

                    if(doTraceY){
                        rayDirectionY=-rayDirectionY;
                    }
                }
            }
        }
        
        return null;
    }

    /**
     * Falls back to the entity world when no block access is resolved from the entity.
     */
    public static boolean isOpenSpace(Entity entity, BlockPos blockPos) {
        IBlockAccess blockAccessOrViewer = toBlockAccess(entity);
        if (blockAccessOrViewer == null) {
            blockAccessOrViewer = entity.field_70170_p;
        }
        return isOpenSpace(blockAccessOrViewer, blockPos);
    }

    public static boolean isOpenSpace(IBlockAccess iBlockAccess, BlockPos blockPos) {
        return isOpenSpace(iBlockAccess, iBlockAccess.func_180495_p(blockPos), blockPos);
    }

    public static boolean isOpenSpace(IBlockAccess iBlockAccess, IBlockState blockState, BlockPos blockPos) {
        // Open means not liquid, not solid and with no bounding box. The bounding box is looked up
        // again from the position rather than taken from blockState.
        return !isLiquid(blockState) && !isSolidAt(iBlockAccess, blockState, blockPos) && getBoundingBox(iBlockAccess, blockPos) == null;
    }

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
		return blockState.func_185904_a() != Material.field_151587_i && isLiquid(blockState);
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
		if (!BlockCategories.stacksMatch(is1, is2, true)) {
			return false;
		} else {
			// The source entity is removed only when its stack was fully absorbed.
			if (mergeStacks(is1, is2, ignoreMaxStackSize)) {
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
		if (!BlockCategories.stacksMatch(destination, source, true)) {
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
			world2 = toBlockAccessOrDefault(context, world);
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
			world2 = toBlockAccessOrDefault(context, world);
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

    public static void toggleFlag(){
        enabledFlag = !enabledFlag;
    }

    public static void pushLeft(Entity entity, double n) {
        pushAlongYaw(entity, n, 90);
    }

    public static void pushRight(Entity entity, double n) {
        pushAlongYaw(entity, n, -90);
    }

    public static void pushBack(Entity entity, double n) {
        pushAlongYaw(entity, n, 180);
    }

    public static void pushForward(Entity entity, double n) {
        pushAlongYaw(entity, n, 0);
    }

    /**
     * n2 is a yaw offset in degrees added to the entity's own yaw. For example, 90 gives left, -90
     * right and 180 back. The vector (-sin, cos) already has unit length, so dividing by sqrt
     * leaves it unchanged. It adds exactly n to horizontal speed, and vertical motion is left as
     * is.
     */
    public static void pushAlongYaw(Entity entity, double n, float n2) {
        double motionX = entity.field_70159_w;
        double motionY = entity.field_70181_x;
        double motionZ = entity.field_70179_y;
        // degrees to radians
        float n3 = (float) 0.017453292;
        float n4 = entity.field_70177_z + n2;
        double a = -Math.sin(n4 * n3);
        double c = Math.cos(n4 * n3);
        double sqrt = Math.sqrt(a * a + c * c);
        double n5 = motionX + a / sqrt * n;
        double n6 = motionZ + c / sqrt * n;
        // For an AttributeHolder the result goes to its push fields, and the entity's own motion
        // is not touched.
        if (entity instanceof AttributeHolder) {
            AttributeHolder attributeHolder = (AttributeHolder) entity;
            attributeHolder.pushX = n5;
            attributeHolder.pushY = motionY;
            attributeHolder.pushZ = n6;
        } else {
            entity.field_70159_w = n5;
            entity.field_70181_x = motionY;
            entity.field_70179_y = n6;
        }
    }

    public static void knockbackFrom(AttributeHolder attributeHolder, Entity entity, double n) {
        double n2 = attributeHolder.field_70165_t - entity.field_70165_t;
        double n3 = attributeHolder.field_70161_v - entity.field_70161_v;
        // When the two entities share an X and Z, the offset is zero and knockback would divide by
        // zero. The holder's facing gives a unit direction instead.
        if (n2 == 0.0 && n3 == 0.0) {
            n2 = Math.sin(attributeHolder.field_70177_z * (float) 0.017453292);
            n3 = -MathHelper.func_76134_b(attributeHolder.field_70177_z * (float) 0.017453292);
        }
        knockback(entity, n, 0.4, n2, n3);
    }

    /**
     * Forwards with 0.4 as n2, which the five-argument knockback ignores. The third and fourth
     * arguments become the direction.
     */
    public static void knockback(Entity entity, double n, double n2, double n3) {
        knockback(entity, n, 0.4, n2, n3);
    }

    /**
     * Scales the horizontal motion down by 1.5, then pushes away along the direction given by n3
     * and n4, each scaled by n. Vertical motion is halved, n is added, and the result is capped at
     * 0.4. The argument n2 is never read. When n3 and n4 are both zero there is no push along
     * the ground.
     */
    public static void knockback(Entity entity, double n, double n2, double n3, double n4) {
        entity.field_70160_al = true;
        double sqrt = Math.max(Math.sqrt(n3 * n3 + n4 * n4), 1.0E-4);
        double n5 = n;
        entity.field_70159_w /= 1.5;
        entity.field_70179_y /= 1.5;
        entity.field_70159_w -= n3 / sqrt * n5;
        entity.field_70179_y -= n4 / sqrt * n5;
        entity.field_70181_x /= 2.0;
        entity.field_70181_x += n5;
        if (entity.field_70181_x > 0.4) {
            entity.field_70181_x = 0.4;
        }
    }

    public static void setVelocity(Entity entity, double n, double n2, double n3) {
        entity.field_70159_w = n;
        entity.field_70181_x = n2;
        entity.field_70179_y = n3;
    }

    public static void addVelocity(Entity entity, double n, double n2, double n3) {
        entity.field_70159_w += n;
        entity.field_70181_x += n2;
        entity.field_70179_y += n3;
    }

    public static void scaleVelocity(Entity entity, double n, double n2, double n3) {
        entity.field_70159_w *= n;
        entity.field_70181_x *= n2;
        entity.field_70179_y *= n3;
    }

    public static void setVec(Vec3d vec3d, double x, double y, double z) {
        ReflectionHelper.setFieldValue(ClassRegistry.vecXField, vec3d, x);
        ReflectionHelper.setFieldValue(ClassRegistry.vecYField, vec3d, y);
        ReflectionHelper.setFieldValue(ClassRegistry.vecZField, vec3d, z);
    }

    public static void setVecX(Vec3d vec3d, double x) {
        ReflectionHelper.setFieldValue(ClassRegistry.vecXField, vec3d, x);
    }

    public static void setVecY(Vec3d vec3d, double y) {
        ReflectionHelper.setFieldValue(ClassRegistry.vecYField, vec3d, y);
    }

    public static void setVecZ(Vec3d vec3d, double z) {
        ReflectionHelper.setFieldValue(ClassRegistry.vecZField, vec3d, z);
    }

    public static void setPosition(Entity entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
    }

    /**
     * Copies position from the first argument to the second. The target is entity2, not entity.
     */
    public static void setPosition2(Entity entity, Entity entity2) {
        entity2.field_70165_t = entity.field_70165_t;
        entity2.field_70163_u = entity.field_70163_u;
        entity2.field_70161_v = entity.field_70161_v;
    }

    public static void setPosition2(Entity entity, double x, double y, double z) {
        entity.field_70165_t = x;
        entity.field_70163_u = y;
        entity.field_70161_v = z;
    }

    public static void setPosX(Entity entity, double x) {
        entity.field_70165_t = x;
    }

    public static void setPosY(Entity entity, double y) {
        entity.field_70163_u = y;
    }

    public static void setPosZ(Entity entity, double z) {
        entity.field_70161_v = z;
    }

    public static boolean isNullOrZero(Vec3d vec3d) {
        // This is a reference comparison against the shared zero vector. A separate Vec3d holding
        // (0,0,0) returns false.
        return vec3d == null || vec3d == Vec3d.field_186680_a;
    }

    public static void setChunkPos(ChunkPos chunkPos, int x, int z) {
        chunkPos.field_77276_a = x;
        chunkPos.field_77275_b = z;
    }

    /**
     * Returns true only if a handle is registered and its invoke does not throw. Any Throwable,
     * including one thrown by the invoked method, is swallowed and gives false.
     */
    public static boolean invokeHandle(EntityLivingBase entityLivingBase) {
        if (ClassRegistry.handle != null) {
            try {
                ClassRegistry.handle.method.invoke(entityLivingBase);
                return true;
            } catch (Throwable t) {
                return false;
            }
        }
        return false;
    }

    /** Ends the red flash of a hurt entity. */
    public static void resetHurtTimer(EntityLivingBase entityLivingBase) {
        entityLivingBase.field_70737_aN = 0;
    }

    public static boolean attackWithKnockback(Entity entity, EntityLivingBase entityLivingBase, DamageSource damageSource, float n, int n2) {
        return attackEntity(entity, entityLivingBase, damageSource, n, n2, true);
    }

    public static boolean attackEntity(Entity entity, EntityLivingBase entityLivingBase, DamageSource damageSource, float n, int n2, boolean fire) {
        float entityHealth = getEntityHealth(entityLivingBase);
        // The tracker is fed the health from before the hit. If it returns null, nothing is logged
        // and the attack still goes ahead.
        CombatTracker combatTracker = entityLivingBase.func_110142_aN();
        if (combatTracker != null) {
            combatTracker.func_94547_a(damageSource, entityHealth, n);
        }
        boolean result;
        // Only when the normal damage call succeeds and neither of the following two checks holds
        // does the result come from isValidTarget, and then inverted. Every other path falls to
        // the else branch and reports true.
        if (entityLivingBase.func_70097_a(damageSource, n) && !entityLivingBase.func_190530_aW() && !entityLivingBase.func_180431_b(damageSource)) {
            result = !isValidTarget(entityLivingBase);
        } else {
            // The pull direction is attacker minus target. Knockback subtracts it, so the target
            // moves away from the attacker.
            knockback(entityLivingBase, 0.3, entity.field_70165_t - entityLivingBase.field_70165_t,
                    entity.field_70161_v - entityLivingBase.field_70161_v);
            // the normal hit did not land: force the kill, with a 1 in n2 chance when n2 > 1
            if (n2 <= 1 || RandomHolder.rand.nextInt(n2) == 0) {
                setHealth(entityLivingBase, 0.0f);
                invokeHandle(entityLivingBase);
                setHealth(entityLivingBase, 0.0f);
                entityLivingBase.func_70645_a(damageSource);
                setHealth(entityLivingBase, 0.0f);
                invokeHandle(entityLivingBase);
                setHealth(entityLivingBase, 0.0f);
                invokeHandle(entityLivingBase);
                setHealth(entityLivingBase, 0.0f);
                resetHurtTimer(entityLivingBase);
                spawnEntityParticles(entityLivingBase, 0, false);
            }
            result = true;
        }
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).onHurtBy(entityLivingBase, damageSource);
        }
        // The health read before the hit is put back on every path, after the forced kill and
        // after onHurtBy. applyDamage then works from that restored value.
        setHealth(entityLivingBase, entityHealth);
        applyDamage(entityLivingBase, damageSource, n, fire);
        return result;
    }

    public static IBlockState getBlockState(Entity entity, BlockPos blockPos) {
        return getBlockState(toBlockAccessOrDefault(entity, entity.field_70170_p), blockPos);
    }

    public static IBlockState getBlockState(IBlockAccess iBlockAccess, BlockPos blockPos) {
        // With no block access, this gives the default air state instead of failing.
        return (iBlockAccess != null) ? iBlockAccess.func_180495_p(blockPos) : Blocks.field_150350_a.func_176223_P();
    }

    public static boolean isAir(Entity entity, BlockPos blockPos) {
        // An AttributeHolder is checked through its own world, and any other entity through its
        // entity world.
        return (entity instanceof AttributeHolder) ? isAir(((AttributeHolder) entity).world, blockPos) : isAir(entity.field_70170_p, blockPos);
    }

    public static boolean isAir(IBlockAccess iBlockAccess, BlockPos blockPos) {
        // A null access counts as air.
        return iBlockAccess == null || iBlockAccess.func_180495_p(blockPos).func_177230_c() == Blocks.field_150350_a;
    }

    public static boolean isAir(IBlockState blockState) {
        return blockState.func_177230_c() == Blocks.field_150350_a;
    }

    public static boolean isAir(Block block) {
        return block == Blocks.field_150350_a;
    }

    /**
     * For an AttributeHolder, the flags default to 2 and the extra argument to 0. Other entities
     * use the world's plain block removal, and any flag arguments are not passed on.
     */
    public static void removeBlock(Entity entity, BlockPos blockPos) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, Blocks.field_150350_a.func_176223_P(), 2, 0);
        } else {
            entity.field_70170_p.func_175698_g(blockPos);
        }
    }

    /**
     * n only reaches the AttributeHolder path.
     */
    public static void removeBlock(Entity entity, BlockPos blockPos, int n) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, Blocks.field_150350_a.func_176223_P(), n, 0);
        } else {
            entity.field_70170_p.func_175698_g(blockPos);
        }
    }

    public static void removeBlock(World world, BlockPos blockPos) {
        world.func_180501_a(blockPos, Blocks.field_150350_a.func_176223_P(), 2);
    }

    /**
     * n and n2 only reach the AttributeHolder path.
     */
    public static void removeBlock(Entity entity, BlockPos blockPos, int n, int n2) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, Blocks.field_150350_a.func_176223_P(), n, n2);
        } else {
            entity.field_70170_p.func_175698_g(blockPos);
        }
    }

    /**
     * An AttributeHolder gets flag 2, and other entities get flag 3.
     */
    public static void setBlockState(Entity entity, BlockPos blockPos, IBlockState blockState) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, blockState, 2, 0);
        } else {
            entity.field_70170_p.func_180501_a(blockPos, blockState, 3);
        }
    }

    public static void setBlockState(Entity entity, BlockPos blockPos, IBlockState blockState, int n) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, blockState, n, 0);
        } else {
            entity.field_70170_p.func_180501_a(blockPos, blockState, n);
        }
    }

    /**
     * n2 is passed on only for an AttributeHolder.
     */
    public static void setBlockState(Entity entity, BlockPos blockPos, IBlockState blockState, int n, int n2) {
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world.setBlockState(blockPos, blockState, n, n2);
        } else {
            entity.field_70170_p.func_180501_a(blockPos, blockState, n);
        }
    }

    public static AxisAlignedBB getBoundingBox(Entity entity, BlockPos blockPos) {
        return getBoundingBox(((entity instanceof AttributeHolder) ? ((AttributeHolder) entity).world : entity.field_70170_p), blockPos);
    }

    public static AxisAlignedBB getBoundingBox(IBlockAccess iBlockAccess, BlockPos blockPos) {
        return getBoundingBox(iBlockAccess, getBlockState(iBlockAccess, blockPos), blockPos);
    }

    public static AxisAlignedBB getBoundingBox(IBlockAccess iBlockAccess, IBlockState blockState, BlockPos blockPos) {
        return blockState.func_185890_d(iBlockAccess, blockPos);
    }

    public static boolean hasLargeCollision(Entity entity, BlockPos blockPos) {
        AxisAlignedBB boundingBox = getBoundingBox(entity, blockPos);
        // True if the box spans at least 0.5 along any one axis. For example, a 1x0.5x1 box
        // counts, and a 0.4-thick box in every axis does not.
        return boundingBox != null && (boundingBox.field_72336_d - boundingBox.field_72340_a >= 0.5 || boundingBox.field_72337_e - boundingBox.field_72338_b >= 0.5 || boundingBox.field_72334_f - boundingBox.field_72339_c >= 0.5);
    }

    public static boolean isOpenSpace(Entity entity, IBlockState blockState, BlockPos blockPos) {
        IBlockAccess blockAccessOrViewer = toBlockAccess(entity);
        if (blockAccessOrViewer == null) {
            blockAccessOrViewer = entity.field_70170_p;
        }
        return isOpenSpace(blockAccessOrViewer, blockState, blockPos);
    }

    /**
     * An AttributeHolder gives its world only while attached. Otherwise it is checked against the
     * later cases, and null is returned when none match.
     */
    public static WorldContext asProvider(Object o) {
        if (o instanceof AttributeHolder && ((AttributeHolder) o).isAttached()) {
            return ((AttributeHolder) o).world;
        }
        if (o instanceof WorldContext) {
            return (WorldContext) o;
        }
        if (o instanceof ChunkAccessHolder) {
            return ((ChunkAccessHolder) o).world;
        }
        return null;
    }

	/**
	 * Checks run in a fixed order: an AttributeHolder with a world wins, then a plain
	 * IBlockAccess, then a ChunkAccessHolder; anything else, including null, gives null.
	 */
	public static IBlockAccess toBlockAccess(Object obj) {
		if(obj instanceof AttributeHolder) {
			AttributeHolder ah = (AttributeHolder) obj;
			if(ah.hasWorld()) return ah.blockAccess;
		}
		if(obj instanceof IBlockAccess) return (IBlockAccess) obj;
		if(obj instanceof ChunkAccessHolder) return ((ChunkAccessHolder) obj).access;
		return null;
	}

	public static IBlockAccess toBlockAccessOrDefault(Object obj, IBlockAccess defaultAccess) {
		IBlockAccess access = toBlockAccess(obj);
		return access != null ? access : defaultAccess;
	}

	/**
	 * Whether the block is left out: it is not registered under a name of its own, so its domain is
	 * the missing one.
	 */
	public static boolean isExcluded(Block block) {
		return getDomain(block).equals(RandomHolder.EXCLUDED_DOMAIN);
	}

	public static boolean isExcluded(IBlockState state) {
		return isExcluded(state.func_177230_c());
	}

	public static boolean isWeaponEnchantment(ItemStack iStack, Enchantment enchantment) {
		if(enchantment instanceof EnchantmentBindingCurse) return true;
		if(enchantment instanceof EnchantmentVanishingCurse) return true;
		if(enchantment instanceof EnchantmentKnockback) return true;
		if(enchantment instanceof EnchantmentFireAspect) return true;
		// Sweeping Edge counts here only when the item is not a sword.
		if(enchantment instanceof EnchantmentSweepingEdge && !(iStack.func_77973_b() instanceof ItemSword)) return true;
		// A damage enchantment counts only when its field_77361_a is non-zero; other enchantments
		// fall through to the func_190936_d check, and a null enchantment returns false.
		if(enchantment instanceof EnchantmentDamage) {
			if(((EnchantmentDamage) enchantment).field_77361_a != 0) return true;
		} else if(enchantment != null && enchantment.func_190936_d()) return true;
		return false;
	}

	public static boolean isArmorEnchantment(ItemStack iStack, Enchantment enchantment) {
		if(enchantment instanceof EnchantmentBindingCurse) return true;
		if(enchantment instanceof EnchantmentVanishingCurse) return true;
		// Protection counts only for the ALL and FALL types; other kinds fall through to the
		// func_190936_d check.
		if(enchantment instanceof EnchantmentProtection) {
			EnchantmentProtection protection = (EnchantmentProtection) enchantment;
			if(protection.field_77356_a == EnchantmentProtection.Type.ALL
					|| protection.field_77356_a == EnchantmentProtection.Type.FALL) return true;
		} else if(enchantment != null && enchantment.func_190936_d()) return true;
		return false;
	}

	public static boolean typeHasTokenA(Enchantment enchantment) {
		// The tokens must be set before these are called, since indexOf throws on a null argument.
		if(enchantment.field_77351_y == null) return false;
		// Lower-case the type name before matching it against the tokens
		String type = ("" + enchantment.field_77351_y.toString()).toLowerCase();
		return type.indexOf(enchantTokenA) != -1 || type.indexOf(enchantTokenB) != -1;
	}

	public static boolean isWeaponType(Enchantment enchantment) {
		if(enchantment.field_77351_y == null) return false;
		return enchantment.field_77351_y == EnumEnchantmentType.WEAPON || typeHasTokenA(enchantment);
	}

	public static boolean typeHasTokenC(Enchantment enchantment) {
		if(enchantment.field_77351_y == null) return false;
		String type = ("" + enchantment.field_77351_y.toString()).toLowerCase();
		return type.indexOf(enchantTokenC) != -1;
	}

	public static boolean typeHasTokenD(Enchantment enchantment) {
		if(enchantment.field_77351_y == null) return false;
		String type = ("" + enchantment.field_77351_y.toString()).toLowerCase();
		return type.indexOf(enchantTokenD) != -1;
	}

	public static boolean isExposedState(IBlockState state) {
		return !state.func_185914_p() && state.func_185913_b() || state.func_185917_h();
	}

	public static boolean isEnclosed(IBlockAccess access, BlockPos bpos) {
		return isEnclosed(access, bpos.func_177958_n(), bpos.func_177956_o(), bpos.func_177952_p());
	}

	/**
	 * Every neighbour lookup reuses the shared GenState.mPos, so its position is overwritten and
	 * callers must not rely on it afterwards.
	 */
	public static boolean isEnclosed(IBlockAccess access, int x, int y, int z) {
		// Checks all six neighbours
		return isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y + 1, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y - 1, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x + 1, y, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x - 1, y, z)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y, z + 1)))
				&& isExposedState(access.func_180495_p(GenState.mPos.func_181079_c(x, y, z - 1)));
	}

	public static void spawnClusters(World world, WorldContext context, Random rng, int count, int minSize, int sizeRange, int chunkX, int baseY, int chunkZ, int heightRange, IBlockState state) {
		// nextInt needs a positive bound, so the height range is raised to at least 2.
		if(heightRange <= 1) heightRange = 2;
		if(minSize < 1) minSize = 1;
		// One is added so the random extra size covers 0 to sizeRange inclusive; with minSize 2
		// and sizeRange 3 the bound is 4 and sizes run from 2 to 5.
		if(sizeRange > 0) sizeRange += 1;
		BlockPos.MutableBlockPos mbPos = new BlockPos.MutableBlockPos();
		for(int c = 0; c < count; c++) {
			// Shifting right then left by 4 rounds down to the chunk origin, so -5 becomes -16.
			// Adding 1 plus 0 to 13, then up to 13 more from x % 14, puts blocks 1 to 27 from that
			// origin, which can reach into the next chunk.
			int sx = 1 + (chunkX >> 4 << 4) + rng.nextInt(14);
			int sy = baseY + rng.nextInt(heightRange);
			int sz = 1 + (chunkZ >> 4 << 4) + rng.nextInt(14);
			int curSize = minSize + (sizeRange > 1 ? rng.nextInt(sizeRange) : 0);
			// the same range rules apply to every size dimension
			int height = minSize + (sizeRange > 1 ? rng.nextInt(sizeRange) : 0);
			int radius = minSize + (sizeRange > 1 ? rng.nextInt(sizeRange) : 0);
			for(int y = 0; y < height; y++) {
				if(isOutOfBuildHeight(sy + y)) continue;
				for(int x = 0; x < curSize; x++)
					for(int z = 0; z < radius; z++) {
						// Each candidate cell has a one in two chance, and only stone is replaced.
						if(rng.nextInt(2) != 0 && isStone(context.func_180495_p(mbPos.func_181079_c(sx + (x % 14), sy + y, sz + (z % 14))))) {
							placeBlock(context, mbPos, state);
						}
					}
			}
		}
	}

	public static void placeBlock(WorldContext context, BlockPos bpos, IBlockState state) {
		// Fully enclosed blocks are set with flag 0; any exposed neighbour gives flag 2.
		context.setBlockState(bpos, state, isEnclosed(context, bpos) ? 0 : 2);
	}

	public static boolean isStone(IBlockState state) {
		return state.func_177230_c() == Blocks.field_150348_b;
	}

	/** Whether the cell at pos can take a plant: it holds air or a replaceable block. */
	public static boolean isSupportedAt(WorldContext context, BlockPos pos) {
		return isReplaceable(context, context.func_180495_p(pos), pos);
	}

	public static void growPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState state) {
		growPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, state, 0);
	}

	public static void growPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState state, int mode) {
		growPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, state, mode);
	}

	public static void growPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState state) {
		growPlantsOnSurface(context, spawn, y, h, bid, state, 0);
	}

	public static void growPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState state, int mode) {
		int chunkX = (spawn.func_177958_n() >> 4 << 4);
		int chunkZ = (spawn.func_177952_p() >> 4 << 4);
		// Fewer columns are tried as h grows: h = 200 gives 7, so about one column in seven. From
		// h = 241 up the result is 1 or less and is raised to 2, since nextInt(1) would always
		// pass.
		int probability = (256 - h) / 8;
		if(probability <= 1) probability = 2;
		int yy, cx, cz;
		final int SIZE = 16;
		final int MIN = 0;
		for(cx = MIN; cx < SIZE; cx++)
			for(cz = MIN; cz < SIZE; cz++) {
				if(GenState.rand.nextInt(probability) != 0) continue;
				// Scans down from y; the surface tested is the block at yy - 1 and the plant goes
				// at yy.
				for(yy = y; yy >= 1; yy--) {
					IBlockState sState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy - 1, chunkZ + cz));
					Block sBlock = sState.func_177230_c();
					// A null bid accepts any ground block.
					if(isAir(bid) || bid != null && sBlock != bid) continue;
					if(!canPlantSurvive(state, sState, context, GenState.mPos)) continue;
					boolean ok = false;
					switch(mode) {
						case 1: // regardless
							ok = true;
							break;
						case 2: // if air
							if(isAir(context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz))))
								ok = true;
							break;
						case 3: // if supported
							ok = isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy + 1, chunkZ + cz)) && isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							break;
						default: // if the block above is replaceable or a plant
							IBlockState bState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							if(bState.func_185904_a().func_76222_j() || bState.func_177230_c() instanceof BlockBush)
								ok = true;
					}
					// The placement uses whatever position GenState.mPos was last set to, so the
					// order of the lookups above decides where the plant lands.
					if(!ok) continue;
					if(state.func_177230_c() instanceof BlockDoublePlant) { //double plants

						int x = GenState.mPos.func_177958_n();
						int y1 = GenState.mPos.func_177956_o();
						int z = GenState.mPos.func_177952_p();

						// The upper half goes one block above the lower half, and the upper half
						// is written first.
						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1 + 1, z), state, 2);
						// The state variable keeps the LOWER half after this, and later columns
						// start from it.
						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1, z), state, 2);
						// The break leaves the downward scan, so at most one plant is placed per
						// column.
						break;

					} else { //simple plants
						context.setBlockState(GenState.mPos, state, 2);
						break;
					}
				}
			}
	}

	public static void growMixedPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState[] states) {
		growMixedPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, states, 0);
	}

	public static void growMixedPlantsOnSurface(World world, BlockPos spawn, int y, int h, Block bid, IBlockState[] states, int mode) {
		growMixedPlantsOnSurface(new WorldContext(world, spawn), spawn, y, h, bid, states, mode);
	}

	public static void growMixedPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState[] states) {
		growMixedPlantsOnSurface(context, spawn, y, h, bid, states, 0);
	}

	public static void growMixedPlantsOnSurface(WorldContext context, BlockPos spawn, int y, int h, Block bid, IBlockState[] states, int mode) {
		// Fewer than two states returns at once, so a single state needs growPlantsOnSurface.
		if(states == null || states.length <= 1) return;
		int chunkX = (spawn.func_177958_n() >> 4 << 4);
		int chunkZ = (spawn.func_177952_p() >> 4 << 4);
		int probability = (256 - h) / 8;
		if(probability <= 1) probability = 2;
		int yy, cx, cz;
		final int SIZE = 16;
		final int MIN = 0;
		for(cx = MIN; cx < SIZE; cx++)
			for(cz = MIN; cz < SIZE; cz++) {
				if(GenState.rand.nextInt(probability) != 0) continue;
				for(yy = y; yy >= 1; yy--) {
					// A new state is drawn at each height tried, so the survival check and the
					// placement both use this pick.
					IBlockState state = states[GenState.rand.nextInt(states.length)];
					IBlockState sState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy - 1, chunkZ + cz));
					// Unlike growPlantsOnSurface, this tests the ground block itself for
					// emptiness, not bid.
					if(isAir(sState.func_177230_c()) || bid != null && sState.func_177230_c() != bid) continue;
					if(!canPlantSurvive(state, sState, context, GenState.mPos)) continue;
					boolean ok = false;
					switch(mode) {
						case 1: // regardless
							ok = true;
							break;
						case 2: // if air
							if(isAir(context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz))))
								ok = true;
							break;
						case 3: // if supported
							ok = isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy + 1, chunkZ + cz)) && isSupportedAt(context, GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							break;
						default: // if the block above is replaceable or a plant
							IBlockState bState = context.func_180495_p(GenState.mPos.func_181079_c(chunkX + cx, yy, chunkZ + cz));
							if(bState.func_185904_a().func_76222_j() || bState.func_177230_c() instanceof BlockBush)
								ok = true;
					}
					if(!ok) continue;
					if(state.func_177230_c() instanceof BlockDoublePlant) { //double plants

						int x = GenState.mPos.func_177958_n();
						int y1 = GenState.mPos.func_177956_o();
						int z = GenState.mPos.func_177952_p();

						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.UPPER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1 + 1, z), state, 2);
						state = state.func_177226_a(BlockDoublePlant.field_176492_b, BlockDoublePlant.EnumBlockHalf.LOWER);

						context.setBlockState(GenState.mPos.func_181079_c(x, y1, z), state, 2);
						break;

					} else { //simple plants
						context.setBlockState(GenState.mPos, state, 2);
						break;
					}
				}
			}
	}

	public static void growPlantsAtDepth(World world, byte depth, BlockPos position, int limit) {
		// Negative depths do nothing.
		if(depth < 0) return;
		growPlantsAtDepth(new WorldContext(world, position, limit), depth, position, limit);
	}
    // Fills a size x size square around origin and rounds it off with bulges on all four sides.
    public static void fillSquarePattern(WorldContext ctx, byte id, BlockPos origin, int size) {
        // A negative id places nothing.
        if (id < 0) return;
        int ox = origin.func_177958_n(), oy = origin.func_177956_o(), oz = origin.func_177952_p();
        // The offset uses |size|/2, but the loops run only for a positive size, so zero or a
        // negative size places no blocks.
        int fx = ox - Math.abs(size) / 2, fz = oz - Math.abs(size) / 2;
        BlockPos.MutableBlockPos mpb = new BlockPos.MutableBlockPos(0, 0, 0);
        boolean oddSize = (size % 2) != 0;
        for (int x = 0; x < size; ++x)
            for (int z = 0; z < size; ++z)
                ctx.placeBlock(id, mpb.func_181079_c(fx + x, oy, fz + z));
        // Bulge depth per column x grows by remaining/half, with remaining counting down from
        // half. For size 6 (half 3) the sums are 1, 1.67, 2, so the depths are 1, 1, 2.
        int half = size / 2, remaining = half; float avg = half, bulge = 0;
        int last = size - 1;
        for (int x = 0; x < half; ++x) {
            bulge += remaining / avg; remaining--;
            int depth = (int)bulge;
            for (int z = 0; z < depth; ++z) {
                ctx.placeBlock(id, mpb.func_181079_c(fx + x, oy, fz + z - depth));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - x, oy, fz + z - depth));
                ctx.placeBlock(id, mpb.func_181079_c(fx + x, oy, fz + last - z + depth));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - x, oy, fz + last - z + depth));
                // These four lines mirror the two lines above onto the west and east sides, so all
                // four sides get the same bulge.
                ctx.placeBlock(id, mpb.func_181079_c(fx + z - depth, oy, fz + x));
                ctx.placeBlock(id, mpb.func_181079_c(fx + z - depth, oy, fz + last - x));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - z + depth, oy, fz + x));
                ctx.placeBlock(id, mpb.func_181079_c(fx + last - z + depth, oy, fz + last - x));
                // An odd size has a middle column that no x mirror reaches, so it is filled
                // separately out to the current depth.
                if (oddSize) {
                    ctx.placeBlock(id, mpb.func_181079_c(fx + half, oy, fz + -depth));
                    ctx.placeBlock(id, mpb.func_181079_c(fx + half, oy, fz + last + depth));
                    ctx.placeBlock(id, mpb.func_181079_c(fx + -depth, oy, fz + half));
                    ctx.placeBlock(id, mpb.func_181079_c(fx + last + depth, oy, fz + half));
                }
            }
        }
    }

    /**
     * Returns true for plants that are neither IPlantable nor SustainingBlock, whatever the soil
     * is.
     */
    public static boolean canPlantSurvive(IBlockState plantingState, IBlockState soilState, IBlockAccess world, BlockPos soilPos) {
        if (plantingState.func_177230_c() instanceof IPlantable) {
            // Let the soil block decide whether it can sustain the plant.
            IPlantable plantable = (IPlantable)(plantingState.func_177230_c());
            return soilState.func_177230_c().canSustainPlant(soilState, world, soilPos, EnumFacing.UP, plantable);
        } else if (plantingState.func_177230_c() instanceof SustainingBlock) {
            // A sustaining block needs another one with metadata 0, or sand, gravel or dirt below it.
            Block soilBlock = soilState.func_177230_c();
            if (soilBlock instanceof SustainingBlock) return soilBlock.func_176201_c(soilState) == 0;
            else return (soilBlock instanceof BlockSand || soilBlock instanceof BlockGravel || soilBlock instanceof BlockDirt);
        }
        return true; // Otherwise accept as it is
    }

    public static int getSeaLevel(World world) {
        return getWorldSeaLevel(world);
    }

    // Public API
    public static void decorateSurface(World world, BlockPos pos, int y, int maxMegaTreeHeight, TreeGenerator megaTreeGen) {
        decorateSurface(new WorldContext(world, pos), pos, y, maxMegaTreeHeight, megaTreeGen);
    }

    public static void decorateSurface(WorldContext ctx, BlockPos pos, int y, int maxMegaTreeHeight, TreeGenerator megaTreeGen) {
        int seaLevel = getSeaLevel(ctx.world);

        // Rounds down to the chunk's corner (multiples of 16). Only x and z offsets 1..13 are
        // tried, which keeps the edge columns free.
        int cX = (pos.func_177958_n() >> 4) << 4, cZ = (pos.func_177952_p() >> 4) << 4;
        // A higher maximum tree height means better odds per column. Height 100 gives (156/1.5) =
        // 104, so 1 in 104; results of 1 or less become 2.
        int odds = (int)((256 - maxMegaTreeHeight) / 1.5f);
        if (odds <= 1) odds = 2;
        for (int x = 1; x < 14; ++x)
            for (int z = 1; z < 14; ++z)
                if (RandomHolder.rand.nextInt(odds) == 0) for (int aY = y; aY >= seaLevel && aY >= 1; --aY)
                    if (BlockRegistry.isMarked(ctx.func_180495_p(RandomHolder.mPos.func_181079_c(cX + x, aY - 1, cZ + z)).func_177230_c()))
                        { megaTreeGen.place(ctx, new BlockPos(cX + x, aY, cZ + z)); break; }
    }

    public static boolean isSolidAt(Entity entity, BlockPos pos) {
        IBlockAccess land = toBlockAccessOrDefault(entity, entity.field_70170_p);
        return isSolidAt(land, land.func_180495_p(pos), pos);
    }

    public static boolean isSolidAt(Entity entity, IBlockState state, BlockPos pos) {
        return isSolidAt(toBlockAccessOrDefault(entity, entity.field_70170_p), state, pos);
    }

    /**
     * land and pos are not used; the result depends only on the state.
     */
    public static boolean isSolidAt(IBlockAccess land, IBlockState state, BlockPos pos) {
        return (state.func_185917_h() && state.func_191058_s());
    }

    public static boolean isSolidAt(IBlockState state) {
        return state.func_191058_s();
    }

    public static boolean canSpreadTo(Entity entity, BlockPos pos) {
        IBlockAccess land = toBlockAccessOrDefault(entity, entity.field_70170_p);
        return canSpreadTo(land, land.func_180495_p(pos), pos);
    }

    public static boolean canSpreadTo(Entity entity, IBlockState state, BlockPos pos) {
        return canSpreadTo(toBlockAccessOrDefault(entity, entity.field_70170_p), state, pos);
    }

    public static boolean canSpreadTo(IBlockAccess land, IBlockState state, BlockPos pos) {
        Block block = state.func_177230_c();
        Material material = state.func_185904_a();
        // Rejects lava, fire material and fire blocks, and requires the state to let
        // FakePlayerManager.fakePlayer spawn on it.
        return (material != Material.field_151587_i && material != Material.field_151581_o && !(block instanceof BlockFire) && state.func_189884_a(FakePlayerManager.fakePlayer));
    }

    // Forwarders for dropBlockLoot
    public static void dropBlockLoot(World world, IBlockState state, BlockPos pos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(null, world, state, pos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(null, world, state, serverPos, clientPos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune, boolean if_silktouch) {
        dropBlockLoot(null, world, state, serverPos, clientPos, tool, harvestersFortune, if_silktouch);
    }

    public static void dropBlockLoot(EntityPlayer player, World world, IBlockState state, BlockPos pos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(player, world, state, pos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(EntityPlayer player, World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune) {
        dropBlockLoot(player, world, state, serverPos, clientPos, tool, harvestersFortune, false);
    }

    public static void dropBlockLoot(EntityPlayer user, World world, IBlockState state, BlockPos serverPos, ItemStack tool, int harvestersFortune, boolean if_silktouch) {
        dropBlockLoot(user, world, state, serverPos, serverPos, tool, harvestersFortune, if_silktouch);
    }

    /**
     * Runs only on a WorldServer; on any other world nothing drops. A null user is replaced by
     * ModConfig.getDefaultPlayer(), so the harvest branch below is skipped only if that also
     * returns null.
     */
    public static void dropBlockLoot(EntityPlayer user, World world, IBlockState state, BlockPos serverPos, BlockPos clientPos, ItemStack tool, int harvestersFortune, boolean if_silktouch) {
        if (!(world instanceof WorldServer)) return;
        if (user == null) user = ModConfig.getDefaultPlayer();
        // Drops appear at the centre of clientPos, while block lookups use serverPos.
        double dropX = clientPos.func_177958_n() + 0.5, dropY = clientPos.func_177956_o() + 0.5, dropZ = clientPos.func_177952_p() + 0.5;
        final WorldServer worldServer = (WorldServer)world;
        final Random rand = RandomHolder.rand;

        Block block = state.func_177230_c();
        if (block instanceof BlockContainer) {
            // Containers drop only their own item.
            ItemStack dropStack = block.func_185473_a(world, serverPos, state);
            // With forceStacking set, the container item is only queued; spawning the queue is
            // left to whoever set the flag, as at the end of this method.
            if (BlockCategories.enabled) {
                BlockCategories.GroundItemQueue.addDrop(dropStack, dropX, dropY, dropZ);
            } else {
                EntityItem dropEntity = new EntityItem(world, dropX, dropY, dropZ, dropStack);
                dropEntity.func_174869_p();
                EntitySpawnUtil.spawnEntity(dropEntity);
            }
            return;
        }

        int originalFortuneLevel = harvestersFortune;
        if (!if_silktouch) {
            // Crops and growables get one extra fortune level unless silk touch is on, so fortune
            // 0 becomes 1.
            if (block instanceof BlockCrops || block instanceof IGrowable) {
                originalFortuneLevel = harvestersFortune+1;
                isMature(world, serverPos, state); // result is not used
            }
        }
        // Drop passes: 1 plus a random 0..fortune. With fortune 2 that gives 1 to 3 harvest
        // passes; with fortune 0 or less it is always 1.
        int repeats = 1 + (originalFortuneLevel > 0 ? rand.nextInt(1+originalFortuneLevel) : 0);

        List<ItemStack> dropList = block.getDrops(world, serverPos, state, originalFortuneLevel);
        if (user != null) {
            // Items spawned while harvesting are taken out of the world and queued instead.
            Callbacks.EntityCollector ec = new Callbacks.EntityCollector<Entity>() {
                @Override
                public void collect(Entity entity) {
                    if (entity instanceof EntityItem) {
                        ItemStack es = ((EntityItem)entity).func_92059_d();
                        if (!es.func_190926_b()) {
                            BlockCategories.GroundItemQueue.addDrop(es, dropX, dropY, dropZ);
                        }
                        EntityHelper.setDead(entity, true);
                    }
                }
            };
            FakeWorld user_ = ModConfig.createFakePlayer(worldServer);
            user_.entityCollector = ec;
            PlayerCapabilities cap = user.field_71075_bZ;
            // The player's disableDamage flag is held true while harvesting and must go back to
            // its stored value afterwards.
            boolean storeTmp = cap.field_75102_a; // disableDamage
            cap.field_75102_a = true;
            try {
                // Post-decrement: a repeats value of 3 gives exactly three harvests. On the final
                // pass repeats has reached 0, so disableDamage goes back to its stored value
                // before that last harvest.
                while (repeats --> 0) {
                    if (repeats <= 0) cap.field_75102_a = storeTmp;
                    block.func_180657_a(user_, user, clientPos, state, null, tool);
                }
            } catch (Throwable e) {}
            // Detaches the collector so later entities spawned through the fake player are no
            // longer captured into the drop queue.
            user_.entityCollector = Callbacks.EntityCollector.NONE;
        }
        if (dropList != null && !dropList.isEmpty()) {
            for (ItemStack loot : dropList) {
                BlockCategories.GroundItemQueue.addDrop(loot, dropX, dropY, dropZ);
            }
        }

        // Queued drops are spawned here only when stacking is not forced; otherwise they stay
        // queued.
        if (!BlockCategories.enabled) BlockCategories.GroundItemQueue.spawnAllInWorld(world);
    }

    public static boolean hasTileEntity2(IBlockState state) {
        return state.func_177230_c().hasTileEntity(state);
    }

    public static int getItemDamage(ItemStack stack) {
        return stack.func_77960_j();
    }

    public static void applyHeldItem(EntityLivingBase dropper, ItemStack stack) {
        dropper.func_70669_a(stack);
    }

    public static int getDimensionId(Entity entity) {
        // A null entity or a missing provider gives dimension 0.
        if (entity == null) {
            return 0;
        }
        return getDimensionId(getEntityWorld(entity));
    }

    public static int getDimensionId(World world) {
        if (world == null || world.field_73011_w == null) {
            return 0;
        }
        return world.field_73011_w.getDimension();
    }

    public static String getDimensionName(Entity entity) {
        return getDimensionName(entity.field_70170_p);
    }

    public static String getDimensionName(World world) {
        return getDimensionName(getDimensionId(world));
    }

    public static String getDimensionName(int dimensionId) {
        for (DimensionType type : DimensionType.values()) {
            if (type.func_186068_a() != dimensionId) {
                continue;
            }
            return type.func_186065_b();
        }
        // An id with no matching DimensionType falls back to the number as text, e.g. "7".
        return "" + dimensionId;
    }

    public static String getLocalizedDimensionName(Entity entity) {
        return getLocalizedDimensionName(getDimensionId(entity));
    }

    public static String getLocalizedDimensionName(World world) {
        return getLocalizedDimensionName(getDimensionId(world));
    }

    public static String getLocalizedDimensionName(int dimensionId) {
        for (DimensionType type : DimensionType.values()) {
            if (type.func_186068_a() != dimensionId) {
                continue;
            }
            return ClientHolder.localize(type.func_186065_b());
        }
        return "" + dimensionId;
    }

    public static boolean isFlatWorld(World world) {
        return world.func_175624_G() == WorldType.field_77138_c;
    }

    public static double distanceSq(double x1, double y1, double z1, double x2, double y2, double z2) {
        double dx = (x1 - x2), dy = (y1 - y2), dz = (z1 - z2);
        return dx * dx + dy * dy + dz * dz;
    }

    public static double distanceSq(int x1, int y1, int z1, int x2, int y2, int z2) {
        return distanceSq((double) x1, (double) y1, (double) z1, (double) x2, (double) y2, (double) z2);
    }

    public static double distanceSq(Entity entity, double x, double y, double z) {
        // Squared distance avoids the sqrt; compare it against a squared range.
        return distanceSq(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, x, y, z);
    }

    public static double distanceSq(Entity entity, BlockPos pos) {
        return distanceSq(entity, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d);
    }

    /**
     * Unlike distanceSq(Entity, BlockPos), this uses the block's corner, not its centre.
     */
    public static double distanceSq(int x, int y, int z, BlockPos pos) {
        return distanceSq((double) x, (double) y, (double) z, (pos.func_177958_n()), (pos.func_177956_o()), (pos.func_177952_p()));
    }

    public static double distanceSq(Entity entity, Entity entity2) {
        return distanceSq(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                          entity2.field_70165_t, entity2.field_70163_u, entity2.field_70161_v);
    }

    public static double distance(double x1, double y1, double z1, double x2, double y2, double z2)
        { return Math.sqrt(distanceSq(x1, y1, z1, x2, y2, z2)); }

	public static double getDistanceBetween(int x0, int y0, int z0, int x1,
			int y1, int z1) {
		return distance((double) x0, (double) y0, (double) z0,
				(double) x1, (double) y1, (double) z1);
	}

	public static double getDistanceBetween(Entity entity, double x1,
			double y1, double z1) {
		return distance(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, x1, y1,
				z1);
	}

	public static double getDistanceBetween(Entity entity, BlockPos pos) {
		return getDistanceBetween(entity, (double) pos.func_177958_n(),
				(double) pos.func_177956_o(), (double) pos.func_177952_p());
	}

	public static double getDistanceBetween(Entity entity, Entity entity1) {
		return distance(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
				entity1.field_70165_t, entity1.field_70163_u, entity1.field_70161_v);
	}

	/**
	 * Deletes the entry under key from the compound's backing map, and an empty key deletes every
	 * entry. The compound is changed in place and returned; null or empty input is returned
	 * unchanged.
	 */
	public static NBTTagCompound removeNbtTag(NBTTagCompound nbt, String key) {
		if (nbt == null || nbt.func_82582_d())
			return nbt;

		Map<String, NBTBase> tags = FieldAccessor.getFieldValue(ClassRegistry.key, nbt,
				String.class, NBTBase.class);
		if (tags != null) {
			Iterator<Map.Entry<String, NBTBase>> iterator = tags.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, NBTBase> entry = iterator.next();
				// Removing through the iterator avoids a ConcurrentModificationException while
				// walking the map.
				if (key.isEmpty() || entry.getKey().equals(key)) {
					iterator.remove();
				}
			}
		}

		return nbt;
	}

	public static void clearRepairCost(ItemStack stack) {
		if (stack == null || stack.func_190926_b())
			return;

		NBTTagCompound nbt = stack.func_77978_p();
		if (nbt != null)
			EntityHelper.removeNbtTag(nbt, "RepairCost");
	}

	public static void removeAttributeModifiers(AttributeHolder entity,
			Multimap<String, AttributeModifier> multimap) {
		if (entity == null || multimap == null)
			return;
		entity.func_110140_aT().func_111148_a(multimap);
	}

	public static void applyAttributeModifiers(AttributeHolder entity,
			Multimap<String, AttributeModifier> multimap) {
		if (entity == null || multimap == null)
			return;
		entity.func_110140_aT().func_111147_b(multimap);
	}

	/**
	 * The slot number must equal the slot's index in the slot list, and the item list needs a
	 * matching EMPTY entry so both lists stay the same length.
	 */
	public static Slot addSlot(Container container, Slot slot) {
		slot.field_75222_d = container.field_75151_b.size();
		container.field_75151_b.add(slot);
		container.field_75153_a.add(ItemStack.field_190927_a);

		return slot;
	}

	/**
	 * Checks whether the block at the given position can be passed through
	 */
	public static boolean isUnobstructed(Entity me, BlockPos pos) {
		// For an AttributeHolder the check goes through its wrapped entity rather than through the
		// holder's own world.
		return me instanceof AttributeHolder ? isUnobstructed(((AttributeHolder) me).entity, pos)
				: isUnobstructed(me.field_70170_p, pos);
	}

	/**
	 * A null world counts as passable.
	 */
	public static boolean isUnobstructed(IBlockAccess world, BlockPos pos) {
		if (world == null)
			return true;
		return isUnobstructed(world, world.func_180495_p(pos), pos);
	}

	public static boolean isUnobstructed(IBlockAccess world, IBlockState state, BlockPos pos) {
		if (world == null)
			return true;
		// A block counts as passable if the block state is passable or it has no collision box at
		// that position.
		return isPassable(state) || getBoundingBox(world, state, pos) == null;
	}

	public static List<Entity> getEntitiesInLine(Entity entity, int length) {
		return getEntitiesInLine(entity, length, UNIT_BOX);
	}

	public static List<Entity> getEntitiesInLine(Entity entity, double length, AxisAlignedBB aabb) {
		Vector3 dir = EntityHelper.getDirectionVector(entity);

		double eyeH = entity.func_70047_e();
		// The ray starts at eye height, not at the entity's feet.
		Vector3 start = new Vector3(entity.field_70165_t, entity.field_70163_u + eyeH, entity.field_70161_v);
		Vector3 end = new Vector3(start.x + dir.x * length, start.y + dir.y * length, start.z + dir.z * length);

		AxisAlignedBB bb = new AxisAlignedBB(start.x + aabb.field_72340_a, start.y + aabb.field_72338_b,
				start.z + aabb.field_72339_c,
				start.x + aabb.field_72336_d, start.y + aabb.field_72337_e, start.z + aabb.field_72334_f);

		// The candidate search box is the probe box at the eye, grown by length on every side, so
		// it covers every sample point the ray can reach.
		return getEntitiesInLine(entity, start, end, length, aabb,
				getEntitiesOfClass(entity, Entity.class, entity.field_70170_p, bb.func_186662_g(length), null));
	}

	/**
	 * Samples the ray from start toward end in steps of SPAN and keeps each candidate whose box
	 * meets the probe box at any sample; candidates are visited from last to first, so the result
	 * is in reverse of the candidate order.
	 */
	public static List<Entity> getEntitiesInLine(Entity entity, Vector3 start, Vector3 end, double length,
			AxisAlignedBB aabb,
			List<Entity> valuable) {
		List<Entity> result = new ArrayList<Entity>();

		if (valuable.isEmpty())
			return result;

		Vector3 dir = EntityHelper.getDirectionVector(start, end);

		// SPAN is a third of the probe width, floored at 0.2, so sampling stays fine enough for
		// the probe box to overlap itself between samples. A 1.0-wide box gives SPAN 0.33 and
		// length 10 gives limit 30.
		float SPAN = (float) (aabb.field_72336_d - aabb.field_72340_a) * 0.33F;
		if (SPAN < 0.2F)
			SPAN = 0.2F;
		int limit = (int) ((float) length / SPAN);

		// A length shorter than one SPAN gives limit 0, so nothing is sampled and the list comes
		// back empty.
		if (limit <= 0)
			return result;

		for (int i = valuable.size() - 1; i >= 0; --i) {
			Entity e = valuable.get(i);
			float len = 0;

			boolean detected = false;

			AxisAlignedBB box = e.func_174813_aQ();
			// Entities without a bounding box are tested as a 0.4-wide cube around their position.
			if (box == null)
				box = new AxisAlignedBB(e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70165_t,
						e.field_70163_u, e.field_70161_v).func_186662_g(0.2);
			// Runs limit + 1 samples, and len starts at SPAN, so the first sample is one step
			// ahead of start and the last can pass length by up to one SPAN.
			for (int l = limit; l >= 0; --l) {
				len += SPAN;
				double x = start.x + dir.x * len;
				double y = start.y + dir.y * len;
				double z = start.z + dir.z * len;

				if (EntityHelper.intersects(box,
						x + aabb.field_72340_a, y + aabb.field_72338_b, z + aabb.field_72339_c,
						x + aabb.field_72336_d, y + aabb.field_72337_e, z + aabb.field_72334_f)) {
					detected = true;
					break;
				}
			}

			if (detected)
				result.add(e);

		}

		return result;
	}

	public static Vec3d getLookVector(Entity entity) {
		float yaw = entity.field_70177_z;
		float pitch = entity.field_70125_A;

		// Living entities use head yaw, so the vector follows where the head faces rather than the
		// body.
		if (entity instanceof EntityLivingBase)
			yaw = ((EntityLivingBase) entity).field_70759_as;

		// 0.017453292 is degrees-to-radians. Yaw 0 gives (0, 0, 1) and pitch -90 gives straight
		// up.
		float f2 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float f3 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float f4 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float f5 = MathHelper.func_76126_a(-pitch * 0.017453292F);

		return new Vec3d((double) (f3 * f4), (double) f5, (double) (f2 * f4));
	}

	public static Vec3d getLookVectorTo(Vec3d pos1, Vec3d pos2) {
		return EntityHelper.getLookVectorTo(pos1.field_72450_a, pos1.field_72448_b, pos1.field_72449_c,
				pos2.field_72450_a, pos2.field_72448_b, pos2.field_72449_c);
	}

	/**
	 * Turns the offset into yaw and pitch, then rebuilds a unit vector from them the same way
	 * getLookVector does.
	 */
	public static Vec3d getLookVectorTo(double x, double y, double z, double x1, double y1, double z1) {
		double xd = x1 - x;
		double yd = y1 - y;
		double zd = z1 - z;
		double c2 = Math.sqrt(xd * xd + zd * zd);

		// 57.2957... is radians-to-degrees, and the 90 degree shift lines up atan2's x-axis zero
		// with yaw 0 facing +z.
		float yaw = (float) (Math.atan2(zd, xd) * 57.29577951308232) - 90.0F;
		float pitch = (float) (-(Math.atan2(yd, c2) * 57.29577951308232));

		float f2 = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float f3 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float f4 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float f5 = MathHelper.func_76126_a(-pitch * 0.017453292F);

		return new Vec3d((double) (f3 * f4), (double) f5, (double) (f2 * f4));
	}

	public static float getDistance(Vec3d pos1, Vec3d pos2) {
		double xd = pos2.field_72450_a - pos1.field_72450_a;
		double yd = pos2.field_72448_b - pos1.field_72448_b;
		double zd = pos2.field_72449_c - pos1.field_72449_c;

		return (float) Math.sqrt(xd * xd + yd * yd + zd * zd);
	}

	public static float getDistance(double x, double y, double z, double x1, double y1, double z1) {
		double xd = x1 - x;
		double yd = y1 - y;
		double zd = z1 - z;

		return (float) Math.sqrt(xd * xd + yd * yd + zd * zd);
	}

	/**
	 * The same as getLookVector, but in double precision and returning a Vector3.
	 */
	public static Vector3 getDirectionVector(Entity entity) {
		float yaw = entity.field_70177_z;
		float pitch = entity.field_70125_A;

		if (entity instanceof EntityLivingBase)
			yaw = ((EntityLivingBase) entity).field_70759_as;

		double f2 = Math.cos(-yaw * 0.017453292F - (float) Math.PI);
		double f3 = Math.sin(-yaw * 0.017453292F - (float) Math.PI);
		double f4 = -Math.cos(-pitch * 0.017453292F);
		double f5 = Math.sin(-pitch * 0.017453292F);

		return new Vector3(f3 * f4, f5, f2 * f4);
	}

	/**
	 * Yaw only, so the result is a unit vector in the horizontal plane.
	 */
	public static Vector3 getHorizontalLookVector(Entity entity) {
		float yaw = entity.field_70177_z;

		if (entity instanceof EntityLivingBase)
			yaw = ((EntityLivingBase) entity).field_70759_as;

		double f2 = Math.cos(-yaw * 0.017453292F - (float) Math.PI);
		double f3 = Math.sin(-yaw * 0.017453292F - (float) Math.PI);

		return new Vector3(f3, 0, f2);
	}

	public static Vector3 getDirectionVector(Vector3 pos1, Vector3 pos2) {
		return EntityHelper.getDirectionVector(pos1.x, pos1.y, pos1.z, pos2.x, pos2.y, pos2.z);
	}

	public static Vector3 getDirectionVector(double x, double y, double z, double x1, double y1, double z1) {
		double xd = x1 - x;
		double yd = y1 - y;
		double zd = z1 - z;

		// 水平成分がない場合は縦方向のみ
		if (xd == 0 && zd == 0)
			return new Vector3(0, Math.signum(yd), 0);

		double c2 = Math.sqrt(xd * xd + zd * zd);

		double yaw = Math.atan2(zd, xd) * 57.29577951308232 - 90.0;
		double pitch = -(Math.atan2(yd, c2) * 57.29577951308232);

		double mx = Math.cos(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double nx = Math.sin(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double my = -Math.cos(-pitch * 0.01745329238474369D);
		double ny = Math.sin(-pitch * 0.01745329238474369D);

		return new Vector3(nx * my, ny, mx * my);
	}

	public static Vector3 getDirectionVector(double xd, double yd, double zd) {
		// 水平成分がない場合は縦方向のみ
		if (xd == 0 && zd == 0)
			return new Vector3(0, Math.signum(yd), 0);

		double c2 = Math.sqrt(xd * xd + zd * zd);

		double yaw = Math.atan2(zd, xd) * 57.29577951308232 - 90.0;
		double pitch = -(Math.atan2(yd, c2) * 57.29577951308232);

		double mx = Math.cos(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double nx = Math.sin(-yaw * 0.01745329238474369D - 3.1415927410125732D);
		double my = -Math.cos(-pitch * 0.01745329238474369D);
		double ny = Math.sin(-pitch * 0.01745329238474369D);

		return new Vector3(nx * my, ny, mx * my);
	}

	public static Vector3 getRandomVector() {
		return getRandomVector(null);
	}

	/**
	 * With a null Random, the shared RandomHolder.rand is used. Yaw and pitch are whole degrees
	 * from 0 to 359.
	 */
	public static Vector3 getRandomVector(Random rand) {
		if (rand == null)
			rand = RandomHolder.rand;

		float yaw = rand.nextInt(360);
		float pitch = rand.nextInt(360);

		double mx = Math.cos(-yaw * 0.017453292F - (float) Math.PI);
		double nx = Math.sin(-yaw * 0.017453292F - (float) Math.PI);
		double my = -Math.cos(-pitch * 0.017453292F);
		double ny = Math.sin(-pitch * 0.017453292F);

		return new Vector3(nx * my, ny, mx * my);
	}

	public static Vector3 getRandomDirection() {
		return getRandomVector(null);
	}
	
	public static PathHelper.Vector3 randomHorizontalVector(Random rand) {
		
		// A null generator falls back to the shared one, so callers may pass null.
		if (rand == null) rand = RandomHolder.rand;
		
		double y = 0.0D;
		
		// A whole degree from 0 to 359 is picked, so only 360 directions are possible. For rad 0
		// the result is about (0, 0, -1), and every result has length 1 with y fixed at 0.
		float rad = (float) rand.nextInt(360);
		double dx, dz = 0.0D;
		
		dx = Math.sin(-rad * 0.017453292F - (float)Math.PI);
		dz = Math.cos(-rad * 0.017453292F - (float)Math.PI);
		
		return new PathHelper.Vector3(dx, y, dz);
		
	}

	public static float distance(PathHelper.Vector3 from, PathHelper.Vector3 to) {
		double dx = to.x - from.x;
		double dy = to.y - from.y;
		double dz = to.z - from.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
	
	public static String getEntityKey(Object obj) {
		
		ResourceLocation res = null;
		
		if (obj instanceof Entity) {
			res = EntityList.func_191301_a((Entity)obj);
		}
		else if (obj instanceof Class) {
			res = EntityList.func_191306_a((Class<? extends Entity>) obj);
		}
		
		if (res != null) {
			
			String k = res.toString();
			
			if (k != null && !k.isEmpty()) {
				// Keys of 64 characters or more are treated like a missing key and yield "".
				if (k.length() < 0x40) {
					return k;
				}
			}
			
		}
		
		// Returns "" for anything that is neither an Entity nor a Class, or has no registered key.
		// It never returns null.
		return "";
		
	}
	
	public static String langSuffix;
	
	public static String getEntityLocalizedName(Entity entity) {
		
		String v = null;
		
		try {
			
			v = EntityList.func_75621_b(entity);
			
			if (v == null) v = "generic";
			
			// A lookup failure falls through to the catch, which returns the raw name, or "" if
			// none was read.
			return ClientHolder.translate("entity." + v + langSuffix, false, "");
			
		} catch (Throwable err) {}
		
		return v == null ? "" : v;
		
	}
	
	public static String getEntityName(Entity entity) {
		
		String v = entity.func_70005_c_();
		
		return v == null ? "" : v;
		
	}
	
	public static String getEntityNameFromLocation(String domain, String path) {
		
		// Any null or empty part returns "" before a ResourceLocation is built.
		if (domain == null || domain.isEmpty() || path == null || path.isEmpty()) return "";
		
		ResourceLocation location = new ResourceLocation(domain, path);
		
		String name = EntityList.func_191302_a(location);
		
		if (name == null) return "";
		
		return ClientHolder.translate("entity." + name + langSuffix, false, name);
		
	}
	
	public static boolean attackEntityQuietly(DamageSource source, float amount, Entity entity) {
		
		boolean result = false;
		
		if (!isEntityInvalid(entity)) {
			
			result = entity.func_70097_a(source, amount);
			
			checkEntityDeath(entity);
			
		}
		
		return result;
		
	}
	
	/**
	 * A living entity left without health is marked dead at once, with no dying time.
	 */
	public static void checkEntityDeath(Entity entity) {
		if (entity instanceof EntityLivingBase && ((EntityLivingBase) entity).func_110143_aJ() <= 0.0F) {
			setDead(entity);
		}
	}
	
	public static boolean isEntityInvalid(Entity entity) {
		return entity == null || entity.field_70128_L;
	}
	
	public static void spawnItemDrop(Entity entity, Object item) {
		
		spawnItemDrop(entity, item, 1, true);
		
	}

	public static void spawnItemDrop(Entity entity, Object item,
			boolean pickupDelay) {
		spawnItemDrop(entity, item, 1, pickupDelay);
	}

	public static void spawnItemDrop(Entity entity, Object item, int count) {
		spawnItemDrop(entity, item, count, true);
	}
	
	public static void spawnItemDrop(Entity entity, Object item, int count,
			boolean pickupDelay) {
		// Drops appear 0.2 above the entity's position.
		spawnItemDrop(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + 0.2D,
				entity.field_70161_v, item, count, pickupDelay);
	}
	
	public static void spawnItemDrop(World world, double x, double y, double z, Object item) {
		spawnItemDrop(world, x, y, z, item, 1, true);
	}
	
	public static void spawnItemDrop(World world, double x, double y, double z, Object item, int count) {
		spawnItemDrop(world, x, y, z, item, count, true);
	}
	
	public static void spawnItemDrop(World world, double x, double y, double z, Object item, boolean pickupDelay) {
		spawnItemDrop(world, x, y, z, item, 1, pickupDelay);
	}

	public static void spawnItemDrop(World world, double x, double y, double z, Object item, int count, boolean pickupDelay) {
		ItemStack stack;
		// The stack is copied so that spawning never changes the caller's stack.
		if (item instanceof ItemStack) stack = ((ItemStack) item).func_77946_l();
		else stack = new ItemStack(BlockCategories.toItem(item));
		// An empty stack spawns nothing. A count of zero or below also spawns nothing, because the
		// loops never run.
		if (!stack.func_190926_b()) {
			
			if (pickupDelay) {
				while(count > 0) {
					EntityItem drop = new EntityItem(world, x, y, z, stack);
					drop.func_174869_p();
					EntitySpawnUtil.spawnEntity(drop);
					--count;
				}
			}
			else {
				while(count > 0) {
					EntityItem drop = new EntityItem(world, x, y, z, stack);
					drop.func_174868_q();
					EntitySpawnUtil.spawnEntity(drop);
					--count;
				}
			}
			
		}
	}
	
	public static String formatPrefix(TextFormatting formatting) { return formatPrefix(formatting, null); }
	
	// Formatting codes are written as "$ordinal$" in front of the text.
	public static String formatPrefix(TextFormatting formatting, String text) {
		if (text == null) text = "";
		if (formatting != null) text = "$" + formatting.ordinal() + "$" + text;
		return text;
	}
	
	/**
	 * Each "$n$" code is removed from the text and applied to the single style of the whole
	 * component. Later codes therefore overwrite earlier colors. For example, "$12$hi" yields "hi"
	 * styled with the value whose ordinal is 12.
	 */
	public static ITextComponent parseFormattedText(String text) {
		ModChatComponent component = new ModChatComponent("");
		int start = text.indexOf("$");
		String rest = "";
		TextFormatting formatting = null;
		while(start != -1) {
			formatting = null;
			rest = text.substring(start + 1, text.length());
			int end = rest.indexOf("$");
			if (end != -1) {
				String code = rest.substring(0, end);
				// An ordinal that matches no TextFormatting value is stripped from the text and
				// otherwise ignored.
				int ordinal = ReflectionUtil.parseInt(code);
				text = text.substring(0, start) + rest.substring(end + 1, rest.length());
				for (TextFormatting value : TextFormatting.values()) {
					if (value.ordinal() == ordinal) {
						formatting = value;
						break;
					}
				}
				if (formatting != null) {
					if (formatting.func_96302_c()) {
						component.func_150256_b().func_150238_a(formatting);
					}
					else if (formatting.func_96301_b()) {
						component.func_150256_b().func_150227_a(true);
					}
				}
			}
			else {
				// A lone "$" with no closing "$" is dropped from the text, so the loop always
				// ends.
				text = text.substring(0, start) + text.substring(start + 1, text.length());
			}
			start = text.indexOf("$");
		}
		component.func_150258_a(text);
		return component;
	}
	
	/**
	 * A message without ";" is parsed as one formatted piece. Otherwise each ";"-separated part
	 * becomes its own component, and the first part's style serves as the default for the parts
	 * after it.
	 */
	public static ITextComponent parseChatMessage(String message) {
		ITextComponent result = null;
		String[] parts = message.split(";");
		if (parts.length > 1) {
			result = new ModChatComponent("");
			ITextComponent first = null;
			Style firstStyle = null;
			for(int i = 0; i < parts.length; ++i) {
				String part = parts[i];
				ITextComponent current = parseFormattedText(part);
				if (i == 0) {
					first = current;
					firstStyle = current.func_150256_b();
				}
				// Colors are stripped before the split, so "domain:path" can be recognized even if
				// the part carries a "$n$" code.
				String[] keyParts = ClientHolder.stripColors(part).split(":");
				if (keyParts.length > 1) {
					String entityName = getEntityNameFromLocation(keyParts[0], keyParts[1]);
					if (!entityName.isEmpty()) {
						// Entities from this mod replace the part's text but keep its style. For
						// other domains the raw part is appended first, then the name is added
						// after a space in the first part's style.
						if (keyParts[0].equals(RandomHolder.modId)) {
							ITextComponent named = new ModChatComponent(entityName);
							named.func_150255_a(current.func_150256_b());
							current = named;
						} else {
							result.func_150257_a(current);
							current = new ModChatComponent(" " + entityName + "");
							current.func_150255_a(first.func_150256_b());
						}
					}
				}
				else if (part.indexOf(".") != -1) {
					String translated = ClientHolder.translate(part, false);
					if (!translated.isEmpty()) {
						ITextComponent previous = current;
						current = new ModChatComponent(translated);
						Style style = previous.func_150256_b();
						// A part with no color of its own takes the color of the first part.
						if (style != null && firstStyle != null && style.func_150215_a() == null) {
							style.func_150238_a(firstStyle.func_150215_a());
						}
						current.func_150255_a(style);
					}
				}
				else {
					Style style = current.func_150256_b();
					if (style != null && firstStyle != null && style.func_150215_a() == null) {
						style.func_150238_a(firstStyle.func_150215_a());
					}
					current.func_150255_a(style);
				}
				result.func_150257_a(current);
			}
		} else {
			result = parseFormattedText(message);
		}
		return result;
	}
	
	public static void sendChatMessage(String message) {
		if (message == null || message.isEmpty()) return;
		try {
			// Any failure here, such as no client or no chat GUI, is swallowed, so the call does
			// nothing instead of throwing.
			Minecraft mc = (Minecraft) ClientHolder.mc;
			if (mc.field_71456_v != null) {
				ITextComponent text = parseChatMessage(message);
				mc.field_71456_v.func_191742_a(ChatType.CHAT, text);
			}
		} catch (Throwable err) {
			
		}
	}
	
	public static void registerPresentBiomes() {
		try {
			Class<?> c = ReflectionUtil.loadClass(RandomHolder.fromCharCodes(98, 105, 111, 109, 101, 115, 111, 112,
					108, 101, 110, 116, 121, 46, 99, 111, 109, 109, 111, 110, 46, 105, 110, 105, 116, 46, 77, 111, 100,
					66, 105, 111, 109, 101, 115), false);
			Field f = c.getDeclaredField("presentBiomes");
			f.setAccessible(true);
			@SuppressWarnings("unchecked")
			Set<Object> l = (Set<Object>) f.get(null);
			Biome b2 = BlockConstants.biome;
			if ( ! l.contains(b2)) l.add(b2);
			Biome b3 = BlockConstants.biomeSecondary;
			if ( ! l.contains(b3)) l.add(b3);
			Biome b4 = BlockConstants.biomeTertiary;
			if ( ! l.contains(b4)) l.add(b4);
		} catch (Exception ex) {
		}
	}
	
	public static boolean registerDefaultRegistryNames(ResourceLocation location) {
		
		// Both registries must be present. Otherwise the method returns false and nothing is
		// invoked.
		if (ClassRegistry.blockRegistry == null || ClassRegistry.itemRegistry == null) return false;
		
		ReflectionUtil.invoke(ClassRegistry.itemRegistry, location, "minecraft");
		ReflectionUtil.invoke(ClassRegistry.blockRegistry, location, "air");
		
		return true;
		
	}
	
	public static boolean registerRegistryNames(ResourceLocation location, String itemMod, String blockMod) {
		
		if (ClassRegistry.blockRegistry == null || ClassRegistry.itemRegistry == null) return false;
		
		ReflectionUtil.invoke(ClassRegistry.itemRegistry, location, itemMod);
		ReflectionUtil.invoke(ClassRegistry.blockRegistry, location, blockMod);
		
		return true;
		
	}
	
	public static boolean registerEntry(IForgeRegistryEntry entry) {
		
		// The entry is registered under a location built from its own path.
		return registerEntryAt(entry, createLocation(true, getPath(entry)));
		
	}
	
	public static boolean registerEntryAt(IForgeRegistryEntry entry, ResourceLocation location) {
		
		// Only IForgeRegistryEntry.Impl instances are handled. The delegate is updated only when
		// both the delegate registry and the entry's delegate exist.
		if (!(entry instanceof IForgeRegistryEntry.Impl)) return false;
		if (ClassRegistry.entryRegistry == null) return false;
		
		IForgeRegistryEntry.Impl impl = (IForgeRegistryEntry.Impl) entry;
		
		ReflectionUtil.invoke(ClassRegistry.entryRegistry, impl, location);
		
		if (ClassRegistry.delegateRegistry != null) {
			
			if (ReflectionUtil.getFieldValue(ClassRegistry.delegateRegistry, impl) != null) {
				
				ReflectionUtil.invoke(ClassRegistry.delegateTarget, ReflectionUtil.getFieldValue(ClassRegistry.delegateRegistry, impl), location);
				
			}
			
		}
		
		return true;
		
	}
	
	public static <T> DataEntry<T> getDataEntry(Entity entity, DataParameter<T> parameter) {
		return getDataEntry(entity.func_184212_Q(), parameter, null);
	}
	
	public static <T> DataEntry<T> getDataEntry(Entity entity, DataParameter<T> parameter, Class<T> type) {
		return getDataEntry(entity.func_184212_Q(), parameter, type);
	}
	
	public static <T> DataEntry<T> getDataEntry(EntityDataManager manager, DataParameter<T> parameter) {
		return getDataEntry(manager, parameter, null);
	}
	
	@SuppressWarnings("unchecked")
	public static <T> DataEntry<T> getDataEntry(EntityDataManager manager, DataParameter<T> parameter, Class<T> type) {
		
		DataEntry<T> entry = null;
		
		if (manager != null) {
			
			try {
				
				// The entry map is keyed by the parameter id. A null manager, a missing map, or
				// any reflection error yields null.
				Map<Integer, DataEntry<?>> map = (Map<Integer, DataEntry<?>>) ReflectionUtil.getFieldValue(ClassRegistry.dataEntriesField, manager);
				
				if (map != null) {
					
					entry = (DataEntry<T>) map.get(parameter.func_187155_a());
					
				}
				
			} catch (Throwable err) {}			
			
		}
		
		return entry;
		
	}
	
	public static void healEntity(Entity entity, int amount) {
		healEntity(entity, amount, true);
	}
	
	public static void healEntity(Entity entity, int amount, boolean requireAlive) {
		
		// Nonpositive amounts and non-living entities are ignored.
		if (amount > 0 && entity instanceof EntityLivingBase) {
			
			EntityLivingBase living = (EntityLivingBase) entity;
			
			float before = EntityHelper.getEntityHealth(living);
			
			// When requireAlive is true, an entity already at or below zero health is not healed.
			if (requireAlive) if (before <= 0.0f) return;
			
			float target = before + (float) amount;
			
			living.func_70691_i(amount);
			
			if (EntityHelper.getEntityHealth(living) - before < target) setHealth(living, target);
			
		}
		
	}

	/**
	 * Adds each neighbouring chest inventory that is present and passes the func_145837_r check;
	 * the list is only appended to, never cleared, and anything other than a TileEntityChest adds
	 * nothing and returns true.
	 */
	public static boolean collectChestInventories(IBlockAccess world, IBlockState state, List<IInventory> invList, TileEntity tileEntity)
	{
		// Becomes false when an adjacent chest is found through the second or fourth neighbour
		// field; the first and third neighbours are added to the list but leave the result true.
		boolean unique = true;
		if (tileEntity instanceof TileEntityChest)
		{
			TileEntityChest chest = (TileEntityChest) tileEntity;
			IInventory inv;
			if (chest.field_145992_i != null && !chest.field_145992_i.func_145837_r())
			{
				inv = chest.field_145992_i;
				invList.add(inv);
			}
			if (chest.field_145990_j != null && !chest.field_145990_j.func_145837_r())
			{
				unique = false;
				inv = chest.field_145990_j;
				invList.add(inv);
			}
			if (chest.field_145991_k != null && !chest.field_145991_k.func_145837_r())
			{
				inv = chest.field_145991_k;
				invList.add(inv);
			}
			if (chest.field_145988_l != null && !chest.field_145988_l.func_145837_r())
			{
				unique = false;
				inv = chest.field_145988_l;
				invList.add(inv);
			}
		}
		return unique;
	}

	public static boolean hasOwner(Object obj)
	{
		if (obj instanceof IEntityOwnable) return ((IEntityOwnable) obj).func_184753_b() != null;
		return false;
	}

	public static EntityLivingBase getLivingOwner(Object obj)
	{
		if (obj instanceof IEntityOwnable) return getLivingOwner((IEntityOwnable) obj);
		if (obj instanceof PetBase) return ((PetBase) obj).getOwnerEntity();
		return null;
	}

	public static EntityLivingBase getLivingOwner(IEntityOwnable entity)
	{
		UUID uuid = entity.func_184753_b();
		if (uuid == null) return null;
		// Returns null until a server is set in ModConfig, and also when the owner's UUID is
		// unset.
		MinecraftServer server = FakePlayerManager.serverInstance;
		if (server == null) return null;
		return server.func_184103_al().func_177451_a(uuid);
	}

	public static boolean isFluidOrIce(IBlockState state)
	{
		Material mat = state.func_185904_a();
		Block block = state.func_177230_c();
		return mat == Material.field_151588_w || mat == Material.field_151598_x || block instanceof BlockIce;
	}

	public static boolean isOnFacingSide(EnumFacing facing, IBlockState state)
	{
		return isOnFacingSide(facing, state, false);
	}

	public static boolean isOnFacingSide(EnumFacing facing, IBlockState state, boolean defaultValue)
	{
		Block block = state.func_177230_c();
		if (block instanceof BlockTrapDoor || block instanceof BlockLadder)
		{
			// A facing with a non-zero vertical component is always accepted for trapdoors and
			// ladders.
			if (facing.func_96559_d() != 0) return true;
			EnumFacing myfacing = state.func_177229_b(BlockHorizontal.field_185512_D);
			// A horizontal facing matches only when the block's own facing lies across it, so
			// north or south pairs with west or east and the reverse.
			if (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH)
				return myfacing == EnumFacing.WEST || myfacing == EnumFacing.EAST;
			else if (facing == EnumFacing.WEST || facing == EnumFacing.EAST)
				return myfacing == EnumFacing.NORTH || myfacing == EnumFacing.SOUTH;
		}
		return defaultValue;
	}

	public static boolean canMoveOntoTrapdoorLadder(AttributeHolder entity, double tx, double ty, double tz, IBlockState state)
	{
		Block block = state.func_177230_c();
		if (block instanceof BlockTrapDoor || block instanceof BlockLadder)
		{
			EnumFacing dirUD = null, dirLR = null;
			// Equal coordinates set no direction on that axis; if neither axis changes, the move
			// is refused.
			if (entity.field_70165_t < tx) dirLR = EnumFacing.EAST;
			else if (entity.field_70165_t > tx) dirLR = EnumFacing.WEST;
			if (entity.field_70161_v < tz) dirUD = EnumFacing.SOUTH;
			else if (entity.field_70161_v > tz) dirUD = EnumFacing.NORTH;

			if (dirUD != null)
			{
				if (dirLR != null)
					return isOnFacingSide(RandomHolder.rand.nextInt(2) == 0 ? dirUD : dirLR, state);
				else
					return isOnFacingSide(dirUD, state);
			}
			else if (dirLR != null)
			{
				// dirUD is always null here, so only the second return is reached.
				if (dirUD != null)
					return isOnFacingSide(RandomHolder.rand.nextInt(2) == 0 ? dirUD : dirLR, state);
				else
					return isOnFacingSide(dirLR, state);
			}
			else
				return false;
		}
		return false;
	}

	public static CullFace traceEntityToEntity(Entity entity, Entity target)
	{
		if (entity == null || target == null) return null;
		return traceEntityToEntity(entity, getDistanceBetween(entity, target), target);
	}

	public static CullFace traceEntityToEntity(Entity entity, double maxDistance, Entity target)
	{
		if (entity == null || target == null) return null;
		CollisionResult v = rayTraceToEntity(entity, target, maxDistance);
		if (!v.isBlocked()) return computeMoveState(v, entity, target);
		return null;
	}

	public static CullFace traceEntityReach(Entity entity, double maxDistance)
	{
		return traceEntityReach(entity, maxDistance, UNIT_BOX);
	}

	public static CullFace traceEntityReach(Entity entity, double maxDistance, AxisAlignedBB scale)
	{
		Vector3 dir = getDirectionVector(entity);
		double height = entity.func_70047_e();
		Vector3
			v1 = new Vector3(entity.field_70165_t, entity.field_70163_u + height, entity.field_70161_v),
			v2 = new Vector3(entity.field_70165_t + dir.x * maxDistance, entity.field_70163_u + height + dir.y * maxDistance, entity.field_70161_v + dir.z * maxDistance);
		AxisAlignedBB newbox = new AxisAlignedBB(v1.x + scale.field_72340_a, v1.y + scale.field_72338_b, v1.z + scale.field_72339_c, v1.x + scale.field_72336_d, v1.y + scale.field_72337_e, v1.z + scale.field_72334_f);
		// Grows the box by maxDistance on every side so it covers the whole reach from the eye
		// position.
		newbox = newbox.func_186662_g(maxDistance);
		List<Entity> list = getEntitiesOfClass(entity, Entity.class, entity.field_70170_p, newbox, null);
		return traceEntityReach(entity, v1, v2, maxDistance, scale, list);
	}

	public static CullFace traceEntityReach(Entity entity, Vector3 v1, Vector3 v2, double maxDistance, AxisAlignedBB scale, List<Entity> list)
	{
		CullFace state = CullFace.noResult();
		if (!list.isEmpty())
		{
			Vector3 v = getDirectionVector(v1, v2);
			// sweep step scales with the box width, but never drops below 0.02
			float step = (float) (scale.field_72336_d - scale.field_72340_a) * 0.03125f;
			if (step < 0.02f) step = 0.02f;
			// For example, maxDistance 5 with step 0.03125 gives 160 steps; a distance shorter
			// than one step gives zero and returns the empty result at once.
			int stepCount = (int) ((float) maxDistance / step);
			if (stepCount <= 0) return state;
			float ray;
			boolean flag;
			// drop every candidate the swept box never touches
			for (int i = list.size() - 1; i >= 0; --i)
			{
				AxisAlignedBB box = list.get(i).func_174813_aQ();
				flag = true;
				if (box != null)
				{
					ray = 0.0f;
					// Runs stepCount + 1 times and adds the step before testing, so the first
					// tested point is one step out and the last lies one step past stepCount *
					// step.
					for (int j = stepCount; j >= 0; --j)
					{
						ray += step;
						double dx = v1.x + v.x * ray, dy = v1.y + v.y * ray, dz = v1.z + v.z * ray;
						if (intersects(box, dx + scale.field_72340_a, dy + scale.field_72338_b, dz + scale.field_72339_c,
							dx + scale.field_72336_d, dy + scale.field_72337_e, dz + scale.field_72334_f))
						{ flag = false; break; }
					}
				}
				if (flag) list.remove(i);
			}

			Entity target = null;
			double t, mindis = Double.MAX_VALUE;
			// Among survivors the nearest by squared distance to the entity wins; on equal
			// distance the one earlier in the list is kept, because only a strictly smaller value
			// replaces it.
			for (int i = list.size() - 1; i >= 0; --i)
			{
				Entity candidate = list.get(i);
				if ((t = distanceSq(entity, candidate)) < mindis)
				{
					mindis = t;
					target = candidate;
				}
			}
			if (target != null)
			{
				AxisAlignedBB box = target.func_174813_aQ();
				ray = 0.0f;
				for (int i = stepCount; i >= 0; --i)
				{
					ray += step;
					double dx = v1.x + v.x * ray, dy = v1.y + v.y * ray, dz = v1.z + v.z * ray;
					if (intersects(box, dx + scale.field_72340_a, dy + scale.field_72338_b, dz + scale.field_72339_c,
						dx + scale.field_72336_d, dy + scale.field_72337_e, dz + scale.field_72334_f))
					{
						// This branch runs only if state is null; state starts as
						// CullFace.noResult(), so it is skipped unless noResult() returns null,
						// and otherwise the loop just breaks on the first hit.
						if (state == null)
						{
							// the face hit is judged from the point one unit back along the ray
							ray -= 1.0f;
							EnumFacing face = EnumFacing.WEST;
							Vector3 pos = new Vector3(dx, dy, dz),
								last = new Vector3(v1.x + v.x * ray, v1.y + v.y * ray, v1.z + v.z * ray);
							// Later checks override earlier ones, so a point off the box on
							// several axes takes the last matching face, in the order UP, DOWN,
							// EAST, SOUTH, NORTH; when none match the face stays WEST, and no
							// check ever chooses WEST itself.
							if (last.y > box.field_72337_e) face = EnumFacing.UP;
							if (last.y < box.field_72338_b) face = EnumFacing.DOWN;
							if (last.x > box.field_72336_d) face = EnumFacing.EAST;
							if (last.z > box.field_72334_f) face = EnumFacing.SOUTH;
							if (last.z < box.field_72339_c) face = EnumFacing.NORTH;
							CollisionResult hit = new CollisionResult(target, pos, face);
							hit.reachable = true;
							state = computeMoveState(hit, entity, target);
						}
						break;
					}
				}
			}
		}
		return state;
	}
  public static NbtHelper.CullFace computeMoveState(PathHelper.CollisionResult collisionResult, Entity source,
      Entity destination)
  {
    float f = destination.field_70131_O;
    NbtHelper.CullFace heightState = NbtHelper.CullFace.create();
    // A hit on the collision result yields null, not a state; callers must handle null.
    if (collisionResult.isHit()) {
      return null;
    }
    // Destinations shorter than 0.5 get an empty state with no height or alignment set.
    if (f < 0.5F) {
      return heightState;
    }
    float f1 = source.func_70047_e();

    double d = destination.field_70165_t;
    double d1 = destination.field_70163_u;
    double d2 = destination.field_70161_v;

    double x = collisionResult.pos.x - d;
    double y = collisionResult.pos.y - d1;
    double z = collisionResult.pos.z - d2;

    float f2 = destination.func_70047_e();

    float f3 = destination.field_70130_N;
    float f4 = destination.field_70177_z;
    boolean crouching = false;
    if ((destination instanceof EntityLivingBase))
    {
      EntityLivingBase entityLB = (EntityLivingBase)destination;
      f4 = entityLB.field_70759_as;
      if ((entityLB instanceof PetBase)) {
        crouching = ((PetBase)entityLB).isSitting();
      }
    }
    float f5 = (float)PathHelper.getAngle(x, z);
    double d4 = destination.field_70125_A / 45.0F * f3 * 0.25D;
    double d5 = Math.abs(PathHelper.getAngle(d - source.field_70165_t, d2 - source.field_70161_v) % 90.0D);
    if (d5 > 45.0D) {
      d5 = Math.abs(d5 - 90.0D);
    }
    // Correction for horizontal approach angle, scaled by eye-height difference. d5 is folded into
    // 0 to 45, so a diagonal approach (45) gives the full 0.2 share and an axis-aligned one gives
    // none.
    double d6 = d5 / 45.0D * (f1 - f2) / f * 0.2D;
    float f6 = f4;
    // Above this line the pose counts as a step (first branch), and 0.95 of the height splits a
    // high step from a low one. For a 1.8 tall destination with d4 and d6 at zero, y must pass
    // about 1.46 to step, and 1.71 for high.
    if (y / f + d4 - d6 > (f - 0.336D) / f)
    {
      if (y / f + d4 - d6 > 0.95D) {
        heightState.heightFace = NbtHelper.CullFace.STEP_HIGH;
      } else {
        heightState.heightFace = NbtHelper.CullFace.STEP_LOW;
      }
    }
    else
    {
      f6 = destination.field_70177_z;
      // A sitting pet uses lower thresholds than other destinations, so the same relative height
      // maps to a taller face when sitting.
      if (crouching)
      {
        if (collisionResult.facing != EnumFacing.DOWN) {
          if (y / f - d6 < 0.15D) {
            heightState.heightFace = NbtHelper.CullFace.SNEAK;
          } else if (y / f - d6 < 0.25D) {
            heightState.heightFace = NbtHelper.CullFace.FLAT;
          } else if (y / f - d6 < 0.4D) {
            heightState.heightFace = NbtHelper.CullFace.MID;
          } else {
            heightState.heightFace = NbtHelper.CullFace.TALL;
          }
        } else {
          heightState.heightFace = NbtHelper.CullFace.FLAT;
        }
      }
      else if (collisionResult.facing != EnumFacing.DOWN) {
        if (y / f - d6 < 0.31D) {
          heightState.heightFace = NbtHelper.CullFace.SNEAK;
        } else if (y / f - d6 < 0.48D) {
          heightState.heightFace = NbtHelper.CullFace.FLAT;
        } else if (y / f - d6 < 0.59D) {
          heightState.heightFace = NbtHelper.CullFace.MID;
        } else {
          heightState.heightFace = NbtHelper.CullFace.TALL;
        }
      } else {
        heightState.heightFace = NbtHelper.CullFace.SNEAK;
      }
    }
    float f7 = f6 % 360.0F;
    if (f7 < 0.0F) {
      f7 += 360.0F;
    }
    // The hit direction is shifted by 90 before comparing with yaw, and both are moved into
    // roughly -60 to 300 so values near the 0/360 seam compare as close. For example, yaws of 350
    // and 10 become -10 and 10, 20 apart, ALIGNED.
    float f8 = f5 % 360.0F - 90.0F;
    if (f8 < 0.0F) {
      f8 += 360.0F;
    }
    if (f7 > 300.0F) {
      f7 -= 360.0F;
    }
    if (f8 > 300.0F) {
      f8 -= 360.0F;
    }
    // Facing within 70 degrees of the shifted hit direction counts as ALIGNED, anything wider as
    // SKEW.
    if (Math.abs(f7 - f8) < 70.0D) {
      heightState.alignment = NbtHelper.CullFace.ALIGNED;
    } else {
      heightState.alignment = NbtHelper.CullFace.SKEW;
    }
    return heightState;
  }

  public static boolean tryHitNearby(EntityPlayer entityPlayer, double d)
  {
    return tryHitNearby(entityPlayer, d, UNIT_BOX);
  }

  public static boolean tryHitNearby(EntityPlayer entityPlayer, double d, AxisAlignedBB axisAlignedBB)
  {
    PathHelper.Vector3 vector3dir = getDirectionVector(entityPlayer);
    double d2 = entityPlayer.func_70047_e();
    PathHelper.Vector3 vector3pos = new PathHelper.Vector3(entityPlayer.field_70165_t, entityPlayer.field_70163_u + d2, entityPlayer.field_70161_v);
    PathHelper.Vector3 vector3target = new PathHelper.Vector3(vector3pos.x + vector3dir.x * d, vector3pos.y + vector3dir.y * d, vector3pos.z + vector3dir.z * d);
    AxisAlignedBB axisAlignedBB2 = new AxisAlignedBB(vector3pos.x + axisAlignedBB.field_72340_a, vector3pos.y + axisAlignedBB.field_72338_b, vector3pos.z + axisAlignedBB.field_72339_c, vector3pos.x + axisAlignedBB.field_72336_d, vector3pos.y + axisAlignedBB.field_72337_e, vector3pos.z + axisAlignedBB.field_72334_f);
    AxisAlignedBB axisAlignedBB3 = axisAlignedBB2.func_186662_g(d);
    List<AttributeHolder> list = getEntitiesOfClass(entityPlayer, AttributeHolder.class, entityPlayer.field_70170_p, axisAlignedBB3, null);

    return tryHitAlongPath(entityPlayer, vector3pos, vector3target, d, axisAlignedBB, list);
  }

  public static boolean tryHitAlongPath(EntityPlayer entityPlayer, PathHelper.Vector3 vector3pos, PathHelper.Vector3 vector3tar, double d, AxisAlignedBB axisAlignedBB, List<AttributeHolder> list)
  {
    if (!list.isEmpty())
    {
      AxisAlignedBB axisAlignedBB2;

      PathHelper.Vector3 vector3dir = getDirectionVector(vector3pos, vector3tar);

      // step length along the path, scaled from the box width
      float f = (float)(axisAlignedBB.field_72336_d - axisAlignedBB.field_72340_a) * 0.03125F;

      // The step is clamped to at least 0.02 so a very thin box cannot give a zero or tiny step
      // and a huge loop count below.
      if (f < 0.02F) {
        f = 0.02F;
      }
      // Number of steps along the path. With d = 5 and a 1-wide box, f is 0.03125 and j3 is 160.
      // The loops run j3 + 1 times and start one step out, so the last sample lies just past d.
      int j3 = (int)((float)d / f);
      if (j3 <= 0) {
        return false;
      }

      // drop every candidate that the swept box never touches
      for (int j = list.size() - 1; j >= 0; j--)
      {
        AttributeHolder attributeHolder = list.get(j);
        axisAlignedBB2 = attributeHolder.func_174813_aQ();
        boolean flag = true;
        // A holder with no bounding box is always removed.
        if (axisAlignedBB2 != null)
        {
          float f1 = 0.0F;
          for (int k = j3; k >= 0; k--)
          {
            f1 += f;
            double d4 = vector3pos.x + vector3dir.x * f1;
            double d5 = vector3pos.y + vector3dir.y * f1;
            double d6 = vector3pos.z + vector3dir.z * f1;
            if (intersects(axisAlignedBB2, d4 + axisAlignedBB.field_72340_a, d5 + axisAlignedBB.field_72338_b, d6 + axisAlignedBB.field_72339_c, d4 + axisAlignedBB.field_72336_d, d5 + axisAlignedBB.field_72337_e, d6 + axisAlignedBB.field_72334_f))
            {
              flag = false;
              break;
            }
          }
        }
        if (flag) {
          list.remove(j);
        }
      }
      AttributeHolder holder = null;
      double d1 = Double.MAX_VALUE;
      // Of the remaining holders the nearest to the player wins, even if a farther one lies
      // earlier on the path.
      for (int j = list.size() - 1; j >= 0; j--)
      {
        AttributeHolder attributeHolder = list.get(j);
        double distance = getDistanceBetween(entityPlayer, attributeHolder);
        if (distance < d1) {
          holder = attributeHolder;
          d1 = distance;
        }
      }
      if (holder != null)
      {
        float f1 = 0.0F;

        axisAlignedBB2 = holder.func_174813_aQ();
        for (int k = j3; k >= 0; k--)
        {
          f1 += f;
          double d5 = vector3pos.x + vector3dir.x * f1;
          double d6 = vector3pos.y + vector3dir.y * f1;
          double d7 = vector3pos.z + vector3dir.z * f1;
          if (intersects(axisAlignedBB2, d5 + axisAlignedBB.field_72340_a, d6 + axisAlignedBB.field_72338_b, d7 + axisAlignedBB.field_72339_c, d5 + axisAlignedBB.field_72336_d, d6 + axisAlignedBB.field_72337_e, d7 + axisAlignedBB.field_72334_f))
          {
            // The first overlapping sample is traced from the start, and interact runs only when
            // that trace reports a hit. Otherwise sampling continues further along.
            PathHelper.CollisionResult collisionResult = traceMovement(entityPlayer.field_70170_p, entityPlayer.field_70170_p, vector3pos, new PathHelper.Vector3(d5, d6, d7), false, true, true);
            if (collisionResult.isHit())
            {
              return holder.interact(entityPlayer, EnumHand.MAIN_HAND, 99);
            }
          }
        }
      }
    }
    return false;
  }

  public static double getReachDistance(Entity entity)
  {
    return getReachDistance(entity, 0.0D);
  }

  public static double getReachDistance(Entity entity, double d)
  {
    // Non-living entities have no attributes, so reach is 0 and the extra d is dropped too.
    if (!(entity instanceof EntityLivingBase)) {
      return 0.0D;
    }
    return d + getAttributeValue((EntityLivingBase)entity, EntityPlayer.REACH_DISTANCE);
  }

  public static double getAttributeValue(Entity entity, IAttribute iattribute)
  {
    if (!(entity instanceof EntityLivingBase)) {
      return 0.0D;
    }
    EntityLivingBase livingBase = (EntityLivingBase)entity;
    AbstractAttributeMap attributeMap = livingBase.func_110140_aT();
    if (attributeMap != null)
    {
      // The attribute map's backing field is read reflectively first; if that yields nothing, the
      // public lookup below is used, and any exception from it gives 0.
      Map<IAttribute, IAttributeInstance> map = (Map)ReflectionHelper.getFieldValue(ClassRegistry.ATTRIBUTE_MAP, attributeMap, Map.class);
      if (map != null)
      {
        IAttributeInstance attributeInstance = (IAttributeInstance)map.get(iattribute);
        if (attributeInstance != null) {
          return attributeInstance.func_111126_e();
        }
      }
    }
    try
    {
      IAttributeInstance attributeInstance = livingBase.func_110148_a(iattribute);
      if (attributeInstance == null) {
        return 0.0D;
      }
      return attributeInstance.func_111126_e();
    }
    catch (Exception ex) {}
    return 0.0D;
  }

  public static PathHelper.CollisionResult rayTraceToEntity(Entity entity, Entity traceEntity, double d)
  {
    return rayTraceToEntity(entity, traceEntity, d, 0.0D);
  }

  public static PathHelper.CollisionResult rayTraceToEntity(Entity entity, Entity traceEntity, double d, double d2)
  {
    AxisAlignedBB newBB = traceEntity.func_174813_aQ();
    if (newBB == null) {
      return null;
    }
    // A positive d2 grows the target box on every side before tracing, widening the target.
    if (d2 > 0.0D) {
      newBB = newBB.func_186662_g(d2);
    }
    PathHelper.Vector3 vector = getDirectionVector(entity);
    double d3 = entity.func_70047_e();
    PathHelper.Vector3 vector3start = new PathHelper.Vector3(entity.field_70165_t, entity.field_70163_u + d3, entity.field_70161_v);
    PathHelper.Vector3 vector3end = new PathHelper.Vector3(vector3start.x + vector.x * d, vector3start.y + vector.y * d, vector3start.z + vector.z * d);
    PathHelper.CollisionResult collisionResult = PathHelper.rayTrace(newBB, vector3start, vector3end);
    // When the ray misses the box the result is forced into a hit on traceEntity, so this method
    // never reports a miss once the box exists.
    if (!collisionResult.isHit())
    {
      collisionResult.entity = traceEntity;
      collisionResult.hit = true;
    }
    return collisionResult;
  }

  public static List<Entity> filterEntitiesInRange(EntityLivingBase entityLB, List<Entity> list, double d, double d2)
  {
    // The same d2 is passed for the last three cone parameters.
    return getEntitiesInCone(entityLB, list, d, d2, d2, d2);
  }


	
	/**
	 * Gets the entities along a line in the entity's look direction, starting at a point moved along the head's yaw.
	 * @param entity entity to get position and direction from
	 * @param entities the entities to check
	 * @param radius length of the line
	 * @param radiusAdjustment amount the box around the line is grown by
	 * @param coneThickness scale of the x offset of the start point
	 * @param spawnOffset scale of the z offset of the start point
	 */
    public static List<Entity> getEntitiesInCone(EntityLivingBase entity, List<Entity> entities, double radius, double radiusAdjustment, double coneThickness, double spawnOffset)
    {
    	List<Entity> result = new ArrayList<Entity>();
    
    	// An empty input list gives an empty result without reading the entity.
    	if (!entities.isEmpty())
    	{    
    			    float MULT0 = 0.017453292F;	// degrees to radians
    			
    			    double xM, zM, len;
    			    double xNo, zNo, xNs, zNs;
    			    double viewX = -MathHelper.func_76126_a(entity.field_70759_as * MULT0);
    			    double viewZ = MathHelper.func_76134_b(entity.field_70759_as * MULT0);
    			    // The vector is normalized before scaling, so coneThickness and spawnOffset
    			    // are distances along the head yaw.
    			    len = Math.sqrt(viewX * viewX + viewZ * viewZ);
    			    xM = viewX / len * coneThickness;
    			    zM = viewZ / len * spawnOffset;
    			    Vector3 direction = getDirectionVector(entity);
    			    // The line starts at eye height above the entity's feet.
    			    double br = entity.func_70047_e();
    			
    			    xNo = entity.field_70165_t + xM;
    			    xNs = entity.field_70165_t + xM;
    			    zNo = entity.field_70161_v + zM;
    			    zNs = entity.field_70161_v + zM;
    			    result = getEntitiesInLine(entity,
    			    new Vector3(xNo, br + entity.field_70163_u, zNo),
    			    new Vector3(xNs + direction.x * radius, br + entity.field_70163_u + direction.y * radius, zNs + direction.z * radius),
    			    radius, UNIT_BOX.func_186662_g(radiusAdjustment), entities);
    		
    	}
    	
    	    return result;
    }

            
 
	public static int getWorldSeaLevel(World world)
	{
		return world.func_181545_F();
	}
	
	
	public static void spawnBonemealParticles(int flag, World world, int x, int y, int z) {
		spawnBonemealParticles(flag, world, new BlockPos(x,y,z));
	}
	
    public static void spawnBonemealParticles(int flag, World world, BlockPos pos)
    {
        // On the server, particles are not spawned directly. A message goes to every player inside
        // a cube 32 blocks each way around pos, and the client branch below draws them.
        if (!isRemote(world))
        {
    		int bX = pos.func_177958_n();
    		int bY = pos.func_177956_o();
    		int bZ = pos.func_177952_p(); 
	    	int range = 32;
			AxisAlignedBB wide = new AxisAlignedBB((double)(bX - range), (double)(bY - range), (double)(bZ - range), (double)(bX + range), (double)(bY + range), (double)(bZ + range));
			List players = getEntitiesOfClass(EntityPlayerMP.class,world,wide,null);
			
			// the server sends the effect to the players nearby
			for (int ii = players.size()-1; ii>=0; --ii) 
				Network.sendTo(new SpotPacket.EffectMessage(SpotPacket.EffectType.PARTICLES, flag, bX, bY, bZ), (EntityPlayerMP) players.get(ii));
            return;
        }
        IBlockState state = world.func_180495_p(pos);
        // Air shows no particles.
        if (isAir(state))
        {
            return;
        }
        EnumParticleTypes particle = null;
        switch (flag)
        {
            default:
            	particle = EnumParticleTypes.VILLAGER_HAPPY;
                double xx = pos.func_177958_n();
                double yy = pos.func_177956_o();
                double zz = pos.func_177952_p();
            	// Particle height follows the top of the collision box and is 1 when the block has
            	// none.
            	double height = 1;
            	AxisAlignedBB box = getBoundingBox(world, pos);
                if (box != null)
                {
                	height = box.field_72337_e;
                }
                // This loop spawns 21 particles, for i from 20 down to 0.
                for (int i = 20; i >= 0; i--)
                {
                    double motionX = world.field_73012_v.nextGaussian() * 0.02D;
                    double motionY = world.field_73012_v.nextGaussian() * 0.02D;
                    double motionZ = world.field_73012_v.nextGaussian() * 0.02D;
                    spawnParticle(world, particle, xx + world.field_73012_v.nextFloat(), yy + world.field_73012_v.nextFloat() * height, zz + world.field_73012_v.nextFloat(), motionX, motionY, motionZ);
                }
        }
    }

    
	// default call for applying bonemeal
	public static boolean applyBoneMeal(World world, BlockPos pos, boolean effect)
	{
    	return applyBoneMeal(world, pos, null, null, null, effect);
	}
	
	public static boolean applyBoneMeal(World world, BlockPos pos, ItemStack itemstack, EntityPlayer player, EnumHand hand)
	{
    	return applyBoneMeal(world, pos, itemstack, player, hand, false);
	}

    public static boolean applyBoneMeal(World world, BlockPos pos, ItemStack bonemeal1, EntityPlayer plr, EnumHand hand, boolean doEffect)
    {    
    	// prep
    	boolean isClient = isRemote(world);
    	// The two shorter overloads may pass a null hand, so the main hand is the default.
    	if(hand==null) hand=EnumHand.MAIN_HAND;
    			
    	ItemStack bonemeal = BlockCategories.EMPTY;
    	boolean isSpecial = (bonemeal1 != null) && !bonemeal1.func_190926_b();
    	
    	// work on a copy of the stack and remember its count
    	int stackSize=0;	
    	if (isSpecial) 
    	{
    		// ItemDye.applyBonemeal works on this copy. The caller's stack is only touched at the
    		// end, where its count becomes stackSize - 1.
    		bonemeal = bonemeal1.func_77946_l();
    		stackSize = bonemeal1.func_190916_E();
    	}
    	else
    	{
        	bonemeal1 = BlockCategories.EMPTY;
    	}
    	
    	boolean valid = false;    	
    	SpotWorldView sWorld = new SpotWorldView(world, pos, 1);
    	IBlockState state = sWorld.func_180495_p(pos);
        Block id = state.func_177230_c();
        IGrowable grow = null;
        BlockCrops crop = null;
        if (id instanceof BlockCrops)
        {
        	crop = (BlockCrops)id;
        }
        if (id instanceof IGrowable)
        {
        	grow = (IGrowable)id;
        }
        // This always runs, even with an empty stack. For crops under doEffect, its result is
        // replaced by the age check below.
        valid = ItemDye.applyBonemeal(bonemeal, world, pos, plr, hand);

        if (doEffect)
        {
        	// immature crops grow by one to three stages
        	boolean isCrop = (crop != null);
        	if (isCrop)
        	{
        		PropertyInteger age = null;
        		try {
        			age = (PropertyInteger)AttributeField.Crops.ageProperty.invoke(crop);
        		}
        		catch ( Throwable t) {	  }
        		if (age!=null)
        		{
	        		int maxAge = getMaxAge(age);
	    			int currentAge = state.func_177229_b(age).intValue();
		    		// A crop that is already at maximum age makes the call report false.
		    		valid = currentAge < maxAge;
		    		if(valid && !isClient)
		    		{
		    			// clamp to the maximum age
	    				int nextAge = 1 + ModCommon.rand.nextInt(3) + (state.func_177229_b(age).intValue());
	    				if(nextAge>maxAge) nextAge = maxAge;
	    				sWorld.placeBlock(pos, state.func_177226_a(age, Integer.valueOf(nextAge)), 3);
		    		}
        		}
        	}
        	else if (valid)	// any other crop or block that is affected by vanilla bonemeal
        	{
    			// With a growable block on the server, one grow call is made. Otherwise the
    			// vanilla bonemeal runs a second time on the copy.
    			if (grow!=null && !isClient)
    			{
    				grow.func_176474_b(world, world.field_73012_v, pos, state);
    			}
    			else
    			{
    	        	ItemDye.applyBonemeal(bonemeal, world, pos, plr, hand);
    			}
        	}
        	else
        	{
        		{
        	    	BlockPos.MutableBlockPos v0 = new BlockPos.MutableBlockPos(0,0,0);
        	    	double xx = pos.func_177958_n();
        	    	double yy = pos.func_177956_o();
        	    	double zz = pos.func_177952_p();
            		int up = 0;
            		state = sWorld.func_180495_p(pos);
                	Block id0 = state.func_177230_c();
            		if (id0 instanceof BlockCactus || id0 instanceof BlockReed)
            		{
            			// place one more block at the first air above
            			v0.func_189532_c(xx, yy + 1, zz);
            			// The scan starts one block above and stops at the build height limit. up
            			// stays 0 when no air is found, and then nothing is placed and valid is
            			// unchanged.
            			for (int i=1; !isOutOfBuildHeight((int)yy + i); i++)
            			{
            				v0.func_189532_c(xx, yy + i, zz);
            				if(isAir(sWorld.func_180495_p(v0)))
            				{
            					up=i;
                				break;
            				}	
            			}
            			
            			if(up>0)
            			{
            	    		valid = true;
            				if(!isRemote(world))
            				{
                    			sWorld.placeBlock(v0, id0.func_176223_P(), 2);
            				}
            			}
            		}
            		else if (id0 instanceof BlockStem || id0 instanceof BlockChorusFlower)
            		{
            			valid = true;
            			if (!isRemote(world))
            			{
    	            		// Four random ticks are run to push stems and chorus flowers along
    	            		// faster than a single tick would.
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            		id0.func_180650_b(world, pos, state, world.field_73012_v);
    	            	}
            		}
            		else if (SoundChecks.isMarked(id0) && !(id0 == Blocks.field_150349_c))
            		{
            			valid = true;
            			if(!isClient)
            			{
                			sWorld.placeBlock(pos,Blocks.field_150349_c.func_176223_P(),2);
            			}
            		}
            	}
        	}
        }
        
        // Consuming the item and spawning particles happen only on the server.
        // spawnBonemealParticles then forwards the effect to nearby clients.
        if ((!isClient) && valid)
        {        
        	// consume one item from the passed stack
        	if(isSpecial)
        	bonemeal1.func_190920_e(stackSize-1);
            spawnBonemealParticles(0, world, pos);
        }
        return valid;
    }

    public static int getMaxAge(PropertyInteger age)
    {
    	int r = 0;
    	if(age!=null)
        for (Integer t : age.func_177700_c())
        {
        	// The result is 0 for a null property or one with no values.
        	if(t>r) r = t;
        }
    	return r;
    }
    
    
    /**
     * Whether the state's material lets entities through, as air, plants and liquids do.
     */
    public static boolean isPassable(IBlockState state)
    {
    	return !state.func_185904_a().func_76230_c();
    }

    public static boolean isPassable(IBlockAccess world, IBlockState state, BlockPos pos)
    {
    	return state.func_177230_c().func_176205_b(world, pos);
    }

    /**
     * The shift by 4 turns block coordinates into chunk coordinates.
     */
    public static int getChunkKey(BlockPos p) {
    	return getChunkKey(p.func_177958_n() >> 4,p.func_177952_p() >> 4);
    }
    public static int getChunkKey(int cX, int cZ)
    {
        // Example: chunk (2, 5) gives 2005.
        return cX*1000 + cZ;
    }            					
    
    
	public static long computeKey(int x, int y, int z)
	{
		final int B = 10000;
		// Example: (1, 2, 3) gives 100020003.
		return x*B*B + y*B + z;
	}
	
	public static long computeKey(String s, int x, int z)
	{
		int n = 0;
		if(s!=null&&!s.isEmpty()) {
			char[] c = s.toCharArray();
			// Only the sum of character codes is kept, so strings with the same characters in any
			// order, such as "ab" and "ba", give the same key.
			for(int i = c.length-1; i >= 0; --i) n += (int)c[i];
		}
		return computeKey(n,x,z);
	}
	
	
	/**
	 * Whether the block at pos may be overwritten: it can be broken where it stands.
	 */
	public static boolean canOverwrite(WorldContext spot, BlockPos pos, IBlockState state)
	{
		return state.func_185887_b(spot, pos) >= 0.0F;
	}

	/**
	 * Steps from a start position along a direction from getRandomDirection and upwards, placing a state on the way.
	 * @param spot view of the world to read and place blocks through
	 * @param state state to place
	 * @param target block that will be replaced (if null, every position the flag allows is overwritten)
	 * @param flag behavior options
	 * 			(0) normal
	 * 			(1) only positions that canOverwrite allows
	 * 			(2) as (1), with the faster motion and the thickness damped on the way
	 * @param pos source position
	 * @param baseSpeed1 least horizontal step
	 * @param baseSpeed2 random extra horizontal step
	 * @param maxSpeed1 horizontal range
	 * @param baseSpeed3 least vertical step
	 * @param baseSpeed4 random extra vertical step
	 * @param maxSpeed2 vertical range
	 * @return the last position reached
	 */
	public static Vector3 traceBlockPath(WorldContext spot, IBlockState state, BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		// The block position is centred by adding 0.5. The start offset, start height and
		// thickness are 0, so one block is placed per step.
		return traceBlockPath(spot, state, null, 0, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	public static Vector3 traceBlockPath(WorldContext spot, IBlockState state, int flag, BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		return traceBlockPath(spot, state, null, flag, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	public static Vector3 traceBlockPath(WorldContext spot, IBlockState state, Block id,  BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		return traceBlockPath(spot, state, id, 0, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	public static Vector3 traceBlockPath(WorldContext spot, IBlockState state, Block id, int flag, BlockPos pos,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2)
	{
		return traceBlockPath(spot, state, id, flag, 0.5+pos.func_177958_n(),0.5+pos.func_177956_o(),0.5+pos.func_177952_p(), baseSpeed1, baseSpeed2, maxSpeed1, baseSpeed3, baseSpeed4, maxSpeed2,0,0,0);
	}
	
	public static Vector3 traceBlockPath(WorldContext spot, IBlockState state, Block id, int flag, double x, double y, double z,float baseSpeed1, float baseSpeed2, float maxSpeed1, float baseSpeed3, float baseSpeed4, float maxSpeed2, float startOffset, float startHeight, float thickness)
	{
		Vector3 v = new Vector3(x,y,z);
        // With both ranges zero, the start position is returned without drawing a direction or
        // speeds.
        if (maxSpeed1==0.0f && maxSpeed2==0.0f) return v;

		Vector3 v1 = getRandomDirection();
		// The random direction is cut to a fifth, so each step moves v1 times baseMotionX
		// horizontally and baseMotionY vertically.
		v1.x /= 5;
		v1.y /= 5;
		v1.z /= 5;
		
		BlockPos home = null;
    	BlockPos.MutableBlockPos v0 = new BlockPos.MutableBlockPos(0,0,0);
    	BlockPos.MutableBlockPos v2 = new BlockPos.MutableBlockPos(0,0,0);

		float baseMotionX, baseMotionY;
  		
		double baseX = x;
		double baseY = y;
		double baseZ = z;
		
		float decay1 = 0.82F;	// motion damping
		float decay2 = 0.92F;	// thickness damping
		
		baseMotionX = baseSpeed1 + ModCommon.rand.nextFloat()*(baseSpeed2);
    	baseMotionY = baseSpeed3 + ModCommon.rand.nextFloat()*(baseSpeed4);

    	int secretLimit = 99999;
		double xD = 0.0 + v1.x * startOffset;
		double yD = 0.0F + startHeight;
		double zD = 0.0 + v1.z * startOffset;
		float halfThickness = 0.0f;
		// halfThickness is fixed here. The damping in case 2 only decides whether thickness stays
		// above zero; it never changes the cube size. For thickness 4, halfThickness is 2 and each
		// step fills a 3x3x3 cube starting 2 blocks below the path point.
		if (thickness > 0.0f) halfThickness = thickness / 2.0f;
		
    	// The loop runs at most 99998 times. A step whose position PathHelper.isOutOfRange rejects
    	// still advances the offsets but places nothing, so the path can leave the range and come
    	// back.
    	for (; --secretLimit>0;)    		
    	{
    		// increment vector
    		xD += v1.x * baseMotionX;
    		yD += (double)baseMotionY;
    		zD += v1.z * baseMotionX;
    		
    		// safety checks
    		if (PathHelper.isOutOfRange(v0,(int)(x + xD),(int)(y+yD),(int)(z + zD))) 
    		{
    			continue;
    		}    		
    		v0.func_189532_c(x + xD,y + yD,z + zD);
    		
    		v.x = x + xD;
    		v.y = y + yD;
    		v.z = z + zD;   		
    		
    		// boundary checks
    		if ((maxSpeed1 > 0.0f && ((Math.abs(xD) > maxSpeed1 || Math.abs(zD) > maxSpeed1))) ||
    				(maxSpeed2 > 0.0f && v.y > y + maxSpeed2) ||
    				(maxSpeed2 < 0.0f && v.y < y + maxSpeed2))
    		{
    			break;
    		}
    		

    		// will this location set block
    		boolean retCheck = true;
    		IBlockState state0 = spot.func_180495_p(v0);

    		// terrain modification checks
    		switch(flag)
    		{
    			case 2: // dampen the faster motion once it passes half of its range
    				if (baseMotionX >= baseMotionY)
    				{
    					// The horizontal motion is damped by 0.82 per step once either horizontal
    					// offset passes half of maxSpeed1.
    					if (maxSpeed1 > 0.0f && xD/maxSpeed1 > 0.5 || zD/maxSpeed1 > 0.5)
    						baseMotionX *= decay1;
    				}
    				else if (maxSpeed2 != 0.0f && Math.abs(yD/maxSpeed2) > 0.5)
    				{
    					baseMotionY *= decay1;
    				}
    				thickness *= decay2;
    				// falls through
    			case 1: // overwrite only where allowed
    				if (!canOverwrite(spot, v0, state0))
    				{
    					retCheck = false;
    				}
    				break;
    			default:
    				break;
    		}

    		if (thickness > 0.0f)  
    		{	    			
    			// baseX, baseY and baseZ equal x, y and z, so the cube corner follows the path
    			// point shifted down by halfThickness.
    			int lowX = (int)((float)baseX - halfThickness + xD);
    			int lowY = (int)((float)baseY - halfThickness + yD);
    			int lowZ = (int)((float)baseZ - halfThickness + zD);
    			for (int xX = 0; xX <= halfThickness; xX++)
    			{
    				for (int yY = 0; yY <= halfThickness; yY++)    					
					{
    					for (int zZ = 0; zZ <= halfThickness; zZ++)
    					{
    						v0.func_181079_c(lowX + xX,lowY + yY,lowZ + zZ);
    		        		state0 = spot.func_180495_p(v0);
    		    			// When id is null, a block is placed where retCheck allows. When id is
    		    			// given, only blocks of that id are replaced, whatever retCheck says.
    		    			if ((retCheck && id==null) || state0.func_177230_c()==id)
    		    			{				
    		        			spot.placeBlock(v0, state, 2);
    		    			}
        				}
					}
				}
    		}
    		else
    		{
    			// This follows the same placement rule as the cube branch, but only for the single
    			// block at the path point.
    			if ((retCheck && id==null) || state0.func_177230_c()==id)    			
    				spot.placeBlock(v0, state, 2);
    		}
    	}
    	
		return v;

	}
	// ================================

	public static int getDepthToGround(final WorldContext World, final BlockPos pos) {
		int ox = pos.func_177958_n();
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p();

		IBlockState state;

		// Scan the chunk storage first
		Chunk chunk = World.getChunkAt(ox, oz);;
		if (chunk != null) {
			int y = pos.func_177956_o();
			// Stops before y = 0, so the bottom layer is never tested; a solid block at the
			// starting y returns 0.
			for (int yy = y; yy > 0; --yy) {
				state = getBlockState(chunk, ox, yy, oz);
				if (state != null && !isAir(state)) {
					// Distance from the start down to the first non-air block, e.g. start 70 and
					// ground at 64 gives 6.
					return y - yy ;
				}
			}
		}

		// Fall back to querying the world directly
		BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0,0,0);
		for (int yy = oy; yy > 0; --yy) {
			pos1.func_181079_c(ox, yy, oz);
			state = World.func_180495_p(pos1);
			if (!isAir(state)) {
				return oy - yy;
			}
		}

		// default
		return 0;
	}

	// ================================

	public static IBlockState getBlockState(final Chunk Chunk, final BlockPos pos) {
		return getBlockState(Chunk, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static IBlockState getBlockState(final Chunk Chunk, final int ox, final int oy, final int oz) {
		if (Chunk != null) {
			ExtendedBlockStorage[] extstorages = Chunk.func_76587_i();
			// Sections hold 16 rows each: y = 70 reads section 4, local y 6; coordinates are
			// masked with & 15 so world positions work.
			int storageIndex = oy >>4;

			if (storageIndex < extstorages.length && storageIndex >= 0 ) {
				ExtendedBlockStorage extstorage = extstorages[storageIndex];
				if (extstorage != null) {
					return extstorage.func_177485_a(ox & 15, oy & 15, oz & 15);
				}
			}

			// default
			return Chunk.func_186032_a(ox, oy, oz);
		}

		// default
		return null;
	}

	/**
	 * Writes one block straight into the chunk's section array, bypassing world updates such as
	 * lighting recalculation, neighbour notification and client sync; flag is never read. Only x
	 * and z are masked to 0..15, so pos may be a world position.
	 */
	public static void setBlockState(final Chunk Chunk, final BlockPos pos, final IBlockState newState, final int flag) {
		int ox = pos.func_177958_n() & 15;
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p() & 15;

		ExtendedBlockStorage[] extstorages = Chunk.func_76587_i();
		ExtendedBlockStorage extstorage = null;

		// Arithmetic shift floors, so y = -1 gives index -1 and is rejected below; y = 37 gives
		// section 2, local y 5.
		int storageIndex = oy >>4;
		if (storageIndex < extstorages.length) {
			if (storageIndex < 0 ) {
				return ;
			}
			extstorage = extstorages[storageIndex];
			if (extstorage == null) {
				// A missing section is created on demand with base y = index * 16 (section 3
				// starts at 48); the boolean passed selects whether it stores sky light.
				extstorage = new ExtendedBlockStorage( storageIndex << 4, Chunk.func_177412_p().field_73011_w.func_191066_m());
				extstorages[storageIndex] = extstorage;
			}
		}
		else {
			return ;
		}
	
		// Change Chunk BlockState
		extstorage.func_177484_a(ox, oy &15, oz, newState);

		// Marks the chunk as modified so the change is saved.
		Chunk.func_76630_e();
	}

	// ================================

	public static IBlockState getRandomChestState() {
		IBlockState state;
		// Value 0 and any unexpected value both fall to WEST, so each of the four facings has
		// equal odds.
		int rnd = RandomHolder.rand.nextInt(4);
		switch (rnd) {
		case 1:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.NORTH);
			break;
		case 2:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.EAST);
			break;
		case 3:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.SOUTH);
			break;
		case 0:
		default:
			state = Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.WEST);
			break;
		}
		return state;
	}

	public static IBlockState getChestState(final PathHelper.CardinalDirection dir) {
		if (dir == PathHelper.CardinalDirection.NORTH) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.NORTH);
		}
		else if (dir == PathHelper.CardinalDirection.EAST) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.EAST);
		}
		else if (dir == PathHelper.CardinalDirection.SOUTH) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.SOUTH);
		}
		else if (dir == PathHelper.CardinalDirection.WEST) {
			return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a,EnumFacing.WEST);
		}

		// A direction other than the four cardinals gets a random facing instead of failing.
		return getRandomChestState();
	}

	public static IBlockState getChestState(final EnumFacing direction) {
		return Blocks.field_150486_ae.func_176223_P().func_177226_a(BlockChest.field_176459_a, direction);
	}

	public static EnumFacing getFacingTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength
	){
		return getFacingTowards(p1x, p1y, p1z, p2x, p2y, p2z, minLength, false);
	}

	/**
	 * Picks the horizontal facing along the larger of the x and z differences; y only counts
	 * toward the distance check. With invert false, p1 east of p2 (dx > 0) gives EAST.
	 */
	public static EnumFacing getFacingTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength,
		boolean invert
	){
		int minLength2 = minLength * minLength;
		int dx = p1x - p2x;
		int dy = p1y - p2y;
		int dz = p1z - p2z;
		// Closer than minLength (compared squared, avoiding a square root) always yields NORTH,
		// ignoring invert.
		if ( (dx*dx + dy*dy + dz*dz ) < minLength2 ) {
			return EnumFacing.NORTH;
		}

		// Ties between |dx| and |dz| go to the x axis.
		if (Math.abs(dx) >= Math.abs(dz)) {
			if (dx >= 0) {
				return invert ? EnumFacing.WEST : EnumFacing.EAST ;
			}
			else {
				return invert ? EnumFacing.EAST : EnumFacing.WEST ;
			}
		}
		else {
			if (dz >= 0) {
				return invert ? EnumFacing.NORTH : EnumFacing.SOUTH ;
			}
			else {
				return invert ? EnumFacing.SOUTH : EnumFacing.NORTH ;
			}
		}
	}

	public static IBlockState getChestStateTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength
	){
		return getChestStateTowards(p1x, p1y, p1z, p2x, p2y, p2z, minLength, false);
	}

	public static IBlockState getChestStateTowards(
		final int p1x, final int p1y, final int p1z,
		final int p2x, final int p2y, final int p2z,
		final int minLength,
		boolean invert
	){
		return getChestState(getFacingTowards(p1x, p1y, p1z, p2x, p2y, p2z, minLength, invert));
	}

	// ================================

	public static TileEntity createTileEntity(final World World, final Object obj){
		int metadata = 0;
		Block block = null;

		if (obj instanceof IBlockState) {
			block = ((IBlockState)obj).func_177230_c();
			// Metadata is taken only from a block state or an item stack; a bare Block or
			// ItemBlock uses 0.
			metadata = block.func_176201_c((IBlockState)obj);

		}
		else if (obj instanceof Block) {
			block = (Block)obj;

		}
		else if (obj instanceof ItemBlock) {
			block = ((ItemBlock)obj).func_179223_d();

		}
		else if (obj instanceof ItemStack) {
			ItemStack stack = (ItemStack)obj;
			Item item = stack.func_77973_b();
			if (item instanceof ItemBlock) {
				block = ((ItemBlock)item).func_179223_d();
				metadata = stack.func_77960_j();
			}
		}

		if (block instanceof BlockContainer) {
			return ((BlockContainer)block).func_149915_a(World, metadata);
		}

		// Null for any object that does not resolve to a container block, including non-block item
		// stacks.
		return null;
	}

	// ================================


	public static boolean fillInventoryWithLoot(
			final Object obj,
			Object itemobj, final int damage,
			int maxSet, int stackSize, int stackSizeRandRange
	){
		boolean isSet = false;

		if (obj instanceof IInventory) {
			IInventory inventory = (IInventory)obj;

			// Zero or negative maxSet means fill every slot; otherwise each slot is filled with
			// chance 1 in maxSet.
			if (maxSet <= 0) {
				maxSet = 1;
			}

			for ( int slot = inventory.func_70302_i_() -1; slot >=0 ; --slot) {
				if (maxSet > 1 && RandomHolder.rand.nextInt(maxSet) != 0) {
					continue;
				}
				// A fresh stack per slot, so slots never share one ItemStack instance.
				ItemStack stack = BlockCategories.toStack(itemobj, damage);
				if (stack.func_190926_b()) {
					continue;
				}
				int sSize = stackSize;
				// Adds 0..range-1 extra items; a range of 0 or 1 keeps the size fixed.
				if (stackSizeRandRange > 1) {
					sSize += RandomHolder.rand.nextInt(stackSizeRandRange);
				}
				stack.func_190920_e(sSize);
				// Overwrites whatever the slot held; returns true if at least one slot was
				// written.
				inventory.func_70299_a(slot, stack);
				isSet = true;
			}
		}

		return isSet;
	}

	public static boolean fillWithWrittenBooks(
			final Object obj,
			final int maxSet, final int gref
	){
		return fillWithWrittenBooks(obj, maxSet, gref, false);
	}

	public static boolean fillWithWrittenBooks(
			final Object obj,
			int maxSet, final int gref, boolean onlyToc
	){
		boolean isSet = false;

		if (obj instanceof IInventory) {
			IInventory inventory = (IInventory)obj;

			// Same slot selection rule as fillInventoryWithLoot: 1 in maxSet per slot, every slot
			// when maxSet is 1 or less.
			if (maxSet <= 0) {
				maxSet = 1;
			}

			for ( int slot = inventory.func_70302_i_() -1; slot >=0 ; --slot) {
				if (maxSet > 1 && RandomHolder.rand.nextInt(maxSet) != 0) {
					continue;
				}
				ItemStack stack = new ItemStack(Items.field_151134_bR);
				if (onlyToc) {
					BookHelper.setupBook(stack, gref, true);
				}
				else {
					BookHelper.setupBook(stack, gref, false);
				}
				inventory.func_70299_a(slot, stack);
				isSet = true;
			}
		}

		return isSet;
	}

	// ================================

	public static List<BlockPos> collectMatchingPositions(
			final World World,
			final BlockPos pos, final IBlockState state, final int radius, int probability)
	{
		return collectMatchingPositions(World, World, pos, state, radius, radius, radius, probability );
	}

	/**
	 * Box is centred on pos in x and z but extends from pos.y upward for a positive sizeY. Odd
	 * widths centre exactly: size 5 at x = 10 covers 8..12.
	 */
	public static List<BlockPos> collectMatchingPositions(
			final World World,
			final IBlockAccess ibar,
			final BlockPos pos, final IBlockState state,
			final int sizeX, final int sizeY, final int sizeZ,
			final int probability)
	{
		List<BlockPos> list = new ArrayList<BlockPos>();

		int ox = pos.func_177958_n();
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p();
		int sx = ox - Math.abs(sizeX)/2;
		int sy = oy;
		int sz = oz - Math.abs(sizeZ)/2;;

		// A state whose block is null adds every sampled position without reading the world.
		Block state1, block = state.func_177230_c();

		BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0,0,0);

		// A WorldContext is read through its own lookup; any other access falls back to World, so
		// ibar is then only a type switch.
		if (ibar instanceof WorldContext ) {
			final WorldContext World1 = (WorldContext)ibar;

			// Zero sizeY yields an empty list.
			if (sizeY > 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						for ( int yy = 0; yy < sizeY; ++yy) {
							// Probability 1 or less keeps every match; otherwise each position is
							// kept with chance 1 in probability, drawn from the world's random.
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World1.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
			else if (sizeY < 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						// Starts at sizeY - 1, which is below -1 for a negative sizeY, so yy >= 0
						// is false at once and this loop adds nothing.
						for ( int yy = sizeY-1; yy >= 0; --yy) {
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World1.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
		}
		else {
			if (sizeY > 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						for ( int yy = 0; yy < sizeY; ++yy) {
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
			else if (sizeY < 0) {
				for (int xx = 0; xx < sizeX; ++xx) {
					for (int zz = 0; zz < sizeZ; ++zz) {
						for ( int yy = sizeY-1; yy >= 0; --yy) {
							if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
								if (block == null) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								} else {
									pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
									state1 = World.func_180495_p(pos1).func_177230_c();
									if (block == state1) {
										list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
									}
								}
							}
						}
					}
				}
			}
		}

		return list;
	}

	// ================================

	public static List<BlockPos> collectPositionsAround(
			final World World,
			final BlockPos pos, final IBlockState state, final int radius, int probability)
	{
		return collectPositionsAround(World, World, pos, state, radius, radius, radius, probability );
	}

	public static List<BlockPos> collectPositionsAround(
			final World World,
			final IBlockAccess ibar,
			final BlockPos pos, final IBlockState state,
			int radius, int probability)
	{
		return collectPositionsAround(World, ibar, pos, state, radius, radius, radius, probability );
	}

	/**
	 * Unlike collectMatchingPositions, bounds are inclusive and start at pos: size 2 covers
	 * offsets 0..2, three blocks per axis; size 0 still covers pos itself.
	 */
	public static List<BlockPos> collectPositionsAround(
			final World World,
			final IBlockAccess ibar,
			final BlockPos pos, final IBlockState state,
			int sizeX, int sizeY, int sizeZ,
			final int probability)
	{
		List<BlockPos> list = new ArrayList<BlockPos>();

		int ox = pos.func_177958_n();
		int oy = pos.func_177956_o();
		int oz = pos.func_177952_p();
		int sx = ox ;
		int sy = oy ;
		int sz = oz ;

		Block state1, block = state.func_177230_c();

		// Negative sizes extend the box backwards from the origin
		if (sizeX < 0 ) {
			sizeX = Math.abs(sizeX);
			sx -= sizeX;
		}
		if (sizeY < 0 ) {
			sizeY = Math.abs(sizeY);
			sy -= sizeY;
		}
		if (sizeZ < 0 ) {
			sizeZ = Math.abs(sizeZ);
			sz -= sizeZ;
		}

		BlockPos.MutableBlockPos pos1 = new BlockPos.MutableBlockPos(0,0,0);

		if (ibar instanceof WorldContext ) {
			final WorldContext World1 = (WorldContext)ibar;

			for (int xx = 0; xx <= sizeX; ++xx) {
				for (int zz = 0; zz <= sizeZ; ++zz) {
					for ( int yy = 0; yy <= sizeY; ++yy) {
						if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
							if (block == null) {
								list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
							} else {
								pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
								state1 = World1.func_180495_p(pos1).func_177230_c();
								if (block == state1) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								}
							}
						}
					}
				}
			}
		}
		else{
			for (int xx = 0; xx <= sizeX; ++xx) {
				for (int zz = 0; zz <= sizeZ; ++zz) {
					for ( int yy = 0; yy <= sizeY; ++yy) {
						if (probability <= 1 || World.field_73012_v.nextInt(probability) == 0) {
							if (block == null) {
								list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
							} else {
								pos1.func_181079_c(sx + xx, sy + yy, sz + zz);
								state1 = World.func_180495_p(pos1).func_177230_c();
								if (block == state1) {
									list.add(new BlockPos(sx + xx, sy + yy, sz + zz));
								}
							}
						}
					}
				}
			}
		}

		return list;
	}

	// ================================

	public static IBlockState withPillarAxis(final IBlockState state, final EnumFacing.Axis axis ) {
		final Block block = state.func_177230_c();
		if (block instanceof BlockLog) {
			// Logs use their own axis property; a null axis maps to NONE, the bark-on-all-sides
			// variant.
			BlockLog.EnumAxis newAxis, oldAxis = BlockLog.EnumAxis.NONE;
			if (axis == EnumFacing.Axis.X) {
				newAxis = BlockLog.EnumAxis.X;
			} else if (axis == EnumFacing.Axis.Y) {
				newAxis = BlockLog.EnumAxis.Y;
			} else if (axis == EnumFacing.Axis.Z) {
				newAxis = BlockLog.EnumAxis.Z;
			} else {newAxis = oldAxis;}

			return state.func_177226_a(BlockLog.field_176299_a, newAxis);
		}
		else if ((axis != null) && (block instanceof BlockRotatedPillar)) {
			return state.func_177226_a(BlockRotatedPillar.field_176298_M, axis);
		}

		// default
		return state;
	}

	// ================================
	
	public static boolean isNotSneaking(Entity entity) {
		return !entity.func_184222_aU();
	}

	// ================================

	public static boolean isSnowingAt(final Entity entity, final BlockPos blockPos) {
		final WorldContext World1 = asProvider(entity);
		return EntityHelper.isSnowingAt(entity.field_70170_p,World1,blockPos);
	}

	/**
	 * Snow needs all of: rain in the world, a biome that allows snow at pos, and open sky above
	 * pos.
	 */
	public static boolean isSnowingAt(final World World, final WorldContext World1, final BlockPos blockPos) {
		if (World1 == null) {
			return false;
		}

		if (!World.func_72896_J()) {
			return false;
		}

		if (!World1.func_180494_b(blockPos).func_76738_d()) {
			return false;
		}

		if (!World1.canSeeSky(blockPos)) {
			return false;
		}

		return true;
	}

	// ================================

	public static boolean isOutOfBuildHeight(final BlockPos pos) {
		return isOutOfBuildHeight(pos.func_177956_o());
	}

	/**
	 * Valid heights are 0..255 inclusive.
	 */
	public static boolean isOutOfBuildHeight(final int oy) {
		if (oy > 255) {
			return true;
		} else if (oy < 0) {
			return true;
		}
		return false;
	}

	public static int getZero(){
		return 0;
	}
  public static int getMaxBuildHeight() {
    return 255;
  }
  /*
   * findTopModSuperclass
   * 
   * Returns the last class in the hierarchy of the given 'clas' whose
   * superclass is not yet one of the game's own classes
   */

  public static Class findTopModSuperclass(final Class clas) {
    return findTopSuperclass(clas,
            RandomHolder.charsToString(110, 101, 116, 46, 109, 105, 110, 101,
                    99, 114, 97, 102, 116, 46));
  }
  
  /*
   * Walks up at most 100 superclasses and returns the last class whose
   * superclass is missing or has a name containing 'targetPackage'; returns
   * 'clas' itself when no such class is found within that depth
   */
  public static Class findTopSuperclass(final Class< ? > clas,
            final String targetPackage) {
    // The walk stops after 100 steps; a deeper chain falls through and returns 'clas' unchanged
    // rather than the class reached.
    Class< ? > c = clas, s;
    int ctr = 100;

    while (ctr-- > 0) {
        s = c.getSuperclass();
        if (s == null) {
            return c;
        }
        if (s.getName().indexOf(targetPackage) != -1) {
            return c;
        }
        c = s;
    }

    return clas;
  }
  
  /*
   * collapseClassHierarchy
   * 
   * Replaces each class of the list by a representative superclass, drops
   * duplicates and then drops every class that is a subclass of another
   * class in the list
   */

  public static void collapseClassHierarchy(final List<Class> classes) {
    final List<Class> orig = new ArrayList<Class>();
    orig.addAll(classes);
    classes.clear();

    Class< ? > c, superClass, rep;
    final String packageName = 
            RandomHolder.charsToString(110, 101, 116, 46, 109, 105, 110, 101,
                    99, 114, 97, 102, 116, 46);

    // 'orig' is a snapshot, so 'classes' can be cleared and refilled while iterating.
    for (final Iterator< ? > it = orig.iterator(); it.hasNext();) {
        c = (Class< ? >) it.next();
        superClass = c.getSuperclass();
        rep = superClass; /*
                * the representative is the class itself when its superclass
                * matches the package, else its grandparent when that one does
                * not match, else its direct superclass
                */
        if (superClass.getName().indexOf(packageName) != -1) {
            rep = c;
        } else {
            superClass = superClass.getSuperclass();
            if (superClass.getName().indexOf(packageName) == -1) {
                rep = superClass;
            }
        }
        // Distinct classes can share a representative; contains() keeps only its first occurrence,
        // in input order.
        if (!classes.contains(rep)) {
            classes.add(rep);
        }
    }

    /*
     * For each class, drop the classes before it that are assignable to it
     */
    int i, j;
    // The size is fixed before nulling, and entries are set to null rather than removed, so
    // indices stay valid during both passes.
    final int size = classes.size();

    for (i = size - 1; i >= 0; i--) {
        c = classes.get(i);
        // A slot already nulled by a later class is skipped, so it cannot null anything further.
        if (c != null) {
            for (j = i - 1; j >= 0; j--) {
                // Only earlier entries are compared against later ones, so a subclass placed after
                // its superclass is not dropped.
                if (c.isAssignableFrom(classes.get(j))) {
                    classes.set(j, null);
                }
            }
        }
    }

    // Removal runs from the end so removing one null does not shift the indices still to be
    // checked.
    for (i = size - 1; i >= 0; i--) {
        if (classes.get(i) == null) {
            classes.remove(i);
        }
    }
  }

  public static void removeDuplicateClasses(final List<Class> classes) {
    final List<Class> orig = new ArrayList<Class>();
    orig.addAll(classes);
    classes.clear();

    for (final Iterator< ? > it = orig.iterator(); it.hasNext();) {
        final Class< ? > c = (Class< ? >) it.next();
        if (!classes.contains(c)) {
            classes.add(c);
        }
    }
  }
  
  public static double scaleByConstant(final double v) {
    return v * ModConfig.scale;
  }
 
  public static float scaleByConstant(final float v) {
    return v * ModConfig.scale;
  }
  
  public static void dropInventory(final Entity e, final IInventory i) {
    // Drops start 0.3 above the entity's feet.
    EntityHelper.dropInventory(e, e.field_70170_p, e.field_70165_t, e.field_70163_u + 0.3, e.field_70161_v, i);
  }
  
  public static void dropInventory(final World world, final int x, final int y, final int z,
            final IInventory inventory) {
        // Block coordinates are centered horizontally with +0.5 and raised 0.3, so a block at (2,
        // 64, 5) drops around (2.5, 64.3, 5.5).
        EntityHelper.dropInventory(world, x + 0.5, y + 0.3, z + 0.5, inventory);
  }
  
  public static void dropInventory(final World world, final double x, final double y, final double z,
            final IInventory inventory) {
        EntityHelper.dropInventory(null, world, x, y, z, inventory);
  }
  
  /**
   * 'e' may be null; it then only skips the custom name and the capability lookup passed to
   * getCapability.
   */
  public static void dropInventory(final Entity e, final World world, final double x, final double y,
        final double z, final IInventory inventory) {
    final Random rand = RandomHolder.rand;
    String customName = null;
    if (e instanceof EntityLivingBase) {
        customName = ((EntityLivingBase) e).func_70005_c_();
    }
    final int size = inventory.func_70302_i_();
    ItemStack stack;
    double motionX, motionY, motionZ, offsetX, offsetY, offsetZ;
    for (int j = 0; j < size; ++j) {
        stack = inventory.func_70301_a(j);
        if (!stack.func_190926_b()) {
            // nextGaussian has mean 0, so each motion component is biased by -0.5 * 0.22 = -0.11;
            // vertical motion averages -0.11 + 0.2 = 0.09, upward.
            motionX = (rand.nextGaussian() - 0.5D) * 0.22D;
            motionY = (rand.nextGaussian() - 0.5D) * 0.22D + 0.2D;
            motionZ = (rand.nextGaussian() - 0.5D) * 0.22D;
            // Offsets are biased by -0.5 * 0.5 = -0.25 on each axis, so drops cluster slightly
            // toward negative coordinates.
            offsetX = (rand.nextGaussian() - 0.5D) * 0.5D;
            offsetY = (rand.nextGaussian() - 0.5D) * 0.5D;
            offsetZ = (rand.nextGaussian() - 0.5D) * 0.5D;
            // The entity receives a copy made before clearStack runs; clearing first would spawn
            // an empty stack.
            final EntityItem ei = new EntityItem(world, x + offsetX, y
                    + offsetY, z + offsetZ, stack.func_77946_l());
            if (customName != null) {
                ei.func_145799_b(customName);
            }

            // Emptying the source slot in place keeps the item from existing both in the inventory
            // and in the world.
            clearStack(stack);
            ei.field_70159_w = motionX;
            ei.field_70181_x = motionY;
            ei.field_70179_y = motionZ;
            world.func_72838_d(ei);
        }
    }

    if (ClassRegistry.itemHandlerEnabled) {
        final Object provider = getCapability2(e,
                ReflectionHelper.getField(ClassRegistry.itemHandlerCapability,
                        ClassRegistry.itemHandlerFacing));
        if (provider instanceof IItemHandler) {
            final IItemHandler h = (IItemHandler) provider;
            // Handler slots are visited from last to first, unlike the inventory loop above.
            for (int j = h.getSlots() - 1; j >= 0; j--) {
                stack = h.getStackInSlot(j);
                // Handler stacks are null-checked here, while inventory stacks above are not.
                if (stack != null && !stack.func_190926_b()) {
                    motionX = (rand.nextGaussian() - 0.5D) * 0.22D;
                    motionY = (rand.nextGaussian() - 0.5D) * 0.22D + 0.2D;
                    motionZ = (rand.nextGaussian() - 0.5D) * 0.22D;
                    offsetX = (rand.nextGaussian() - 0.5D) * 0.5D;
                    offsetY = (rand.nextGaussian() - 0.5D) * 0.5D;
                    offsetZ = (rand.nextGaussian() - 0.5D) * 0.5D;
                    final EntityItem ei = new EntityItem(world, x + offsetX,
                            y + offsetY, z + offsetZ, stack.func_77946_l());
                    ei.field_70159_w = motionX;
                    ei.field_70181_x = motionY;
                    ei.field_70179_y = motionZ;
                    if (customName != null) {
                        ei.func_145799_b(customName);
                    }

                    clearStack(stack);
                    world.func_72838_d(ei);
                }
            }
        }
    }
  }

  public static void clearStack(final ItemStack stack) {
    if (stack == null || stack.func_190926_b()) {
        return;
    }
    // The count is set to 0 first, then two fields are written by reflection; every call goes
    // through all three writes unless the stack is null or already empty.
    stack.func_190920_e(0);
    ReflectionHelper.setField(ClassRegistry.stackField,
            stack, BlockCategories.EMPTY);

    ReflectionHelper.setField(ClassRegistry.stackFlagField,
            stack, true);
  }
  
  public static void knockbackEntity(final Entity knocker,
            final Entity target, final float knockMin,
            final float knockMax, final float radius) {
        double tx = knocker.field_70165_t, ty = knocker.field_70163_u, tz = knocker.field_70161_v;
        final AxisAlignedBB bb = knocker.func_174813_aQ();
        if (bb != null) {
            // The source height is raised by half the bounding box height, so the push comes from
            // the knocker's middle rather than its feet.
            ty += (bb.field_72337_e - bb.field_72338_b) / 2.0D;
        }
        knockbackEntity(target, tx, ty, tz, knockMin, knockMax, radius);
  }
  
  public static void knockbackEntity(final Entity target, final double tx, final double ty,
        final double tz, final float knockMin, final float knockMax, final float radius) {
    double x = target.field_70165_t, y = target.field_70163_u, z = target.field_70161_v;

    final double dist = getDistance(tx, ty, tz, x, y, z);
    double distX, distY, distZ, distXZ, yaw, pitch;
    distX = tx - x;
    distY = ty - y;
    distZ = tz - z;
    distXZ = Math.sqrt(distX * distX + distZ * distZ);
    // 57.29577951308232 converts radians to degrees; 0.01745329238474369 below converts back.
    yaw = (Math.atan2(distZ, distX) * 57.29577951308232D) - 90.0D;
    pitch = -(Math.atan2(distY, distXZ) * 57.29577951308232D);
    double horiz = -Math.cos(-pitch * 0.01745329238474369D);
    double deltaX = Math.sin(-yaw * 0.01745329238474369D - 3.1415927410125732D) * horiz;
    double deltaY = Math.sin(-pitch * 0.01745329238474369D);
    double deltaZ = Math.cos(-yaw * 0.01745329238474369D - 3.1415927410125732D) * horiz;
    // Inside 'radius' the base strength is half the min-max range, grown as the target gets
    // closer: min 0.5, max 1.5, radius 4, dist 2 gives 0.5 * 4 * 1.3 / 2 = 1.3.
    float strength = (knockMax - knockMin) / 2.0F;
    if (dist < radius) {
        strength *= radius * 1.3F / dist;
    } else {
        // At or beyond 'radius' the push is exactly knockMin, independent of distance.
        strength = knockMin;
    }

    deltaX *= strength;
    deltaY *= strength;
    deltaZ *= strength;
    // Velocity is added to, not replaced, so repeated knockbacks in one tick stack.
    target.field_70159_w += deltaX;
    target.field_70181_x += deltaY;
    target.field_70179_y += deltaZ;
    target.field_70160_al = true;
  }
  
  public static int getLightValue(final WorldContext w, final BlockPos pos) {
    return EntityHelper.getLightValue(w.world, w.getChunkAt(pos), pos);
  }
  
  public static int getLightValue(final World world, final BlockPos pos) {
    final Chunk chunk = EntityHelper.getChunk(world, pos);
    // An unloaded or missing chunk reads as light 0.
    if (chunk == null) {
        return 0;
    }
    return EntityHelper.getLightValue(world, chunk, pos);
  }
  
  public static int getLightValue(final World worldObj, final Chunk chunk,
            final BlockPos pos) {
        if (chunk == null) {
            return 0;
        }
        return chunk.func_177443_a(pos, worldObj.func_175657_ab());
  }
  
  public static int getLightValue(final EnumSkyBlock type, final WorldContext w, final BlockPos pos) {
    if (w == null) {
      return 0;
    }
    return EntityHelper.getLightValue(type, w.world, w.getChunkAt(pos), pos);
  }
  
  public static int getLightValue(final EnumSkyBlock type, final World worldObj, final Chunk chunk,
        BlockPos pos) {
    // With no chunk, or a sky query in a world without sky, the type's default value is returned.
    if ((chunk == null) || (type == EnumSkyBlock.SKY && !worldObj.func_72935_r())) {
        return type.field_77198_c;
    }
    final int bh = pos.func_177956_o();

    /*
     * Send the default light value above the top of the chunk light data;
     * positions below it are read at height 0
     */
    if (bh > EntityHelper.getMaxBuildHeight()) {
        return type.field_77198_c;
    }
    // The position is rebuilt because BlockPos is immutable; only the height changes.
    if (bh < EntityHelper.getZero()) {
        pos = new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    return chunk.func_177413_a(type, pos);
  }

  /*
   * True when the entity's exact class is one of the two registered special
   * entity classes
   */
  public static boolean isSpecialEntity(final Entity entity) {
    if (entity == null) {
      return false;
    }
    final Class< ? > clas = entity.getClass();

    if (ClassRegistry.specialEntityClassA == clas) {
      return true;
    }
    if (ClassRegistry.specialEntityClassB == clas) {
      return true;
    }
    return false;
  }
  
  public static void resetDataValue(final Entity entity) {
    final Class< ? > clas = entity.getClass();
    EntityDataManager.DataEntry entry = null;
    ReflectionHelper.Accessor accessor = null;
    // Only class A has a mirrored field, so only its reset also writes that field; class B resets
    // just the data entry.
    if (ClassRegistry.specialEntityClassA == clas) {
        entry = getDataEntry(entity, ClassRegistry.dataParamA,
                Integer.class);
        accessor = ClassRegistry.dataAccessorA;
    } else if (ClassRegistry.specialEntityClassB == clas) {
        entry = getDataEntry(entity, ClassRegistry.dataParamB,
                Integer.class);
    }

    if (entry != null) {
        entry.func_187210_a(0);
        if (accessor != null) {
            ReflectionHelper.setField(accessor, entity, 0);
        }
    }
  }
  
  public static boolean setOwnerUuidFrom(final Entity ref, final Entity child) {
    if (ref == null || child == null) {
        return false;
    }
    final UUID owner = ref.func_110124_au();

    if (owner == null) {
        return false;
    }

    DataParameter param;

    param = ClassRegistry.ownerRegistry.parameters.lookup(child.getClass());

    if (param == null) {
        return false;
    }

    // Children whose class has no registered parameter return false before any data entry is read.
    final EntityDataManager.DataEntry entry = getDataEntry(child, param, Optional.class);

    if (entry != null) {
        // The value is written only off the client. The method still returns true on the client,
        // and after a swallowed exception.
        if (!isRemote(child)) {
            try {
                entry.func_187210_a(Optional.of(owner));
            } catch (Exception e) {

            }
        }

        return true;
    }

    return false;
  }

  public static EntityLivingBase getProjectileOwner(final Entity entity) {
    Entity owner = null;
    if (entity instanceof EntityArrow) {
      // An arrow whose shooter is not a living entity yields null.
      if ((owner = ((EntityArrow) entity).field_70250_c)
          instanceof EntityLivingBase) {
        return (EntityLivingBase) owner;
      }
    } else if (entity instanceof EntityFireball) {
        return ((EntityFireball) entity).field_70235_a;
    } else if (entity instanceof EntityFishHook) {
        return ((EntityFishHook) entity).func_190619_l();
    } else if (entity instanceof EntityThrowable) {
        return ReflectionHelper.getFieldAs(
                ClassRegistry.throwableOwnerField, entity,
                EntityLivingBase.class);
    }

    return null;
  }

  /*
   * Removes all chat lines that hold a ModChatComponent
   */
  public static void clearModChatLines() {
    GuiNewChat chat;

    // Both chat cleaners do nothing unless enabled in the config, or when no in-game GUI or chat
    // exists.
    if (!ModConfig.clearChatEnabled) {
      return;
    }
    final Minecraft mc = (Minecraft) ClientHolder.mc;
    if (mc.field_71456_v == null) {
      return;
    }

    chat = mc.field_71456_v.func_146158_b();
    if (chat == null) {
      return;
    }
    // Any failure while reading or editing the line list ends the method silently.
    try {
      final List<ChatLine> list = ReflectionHelper.getFieldList(
              ClassRegistry.chatLinesField, chat, ChatLine.class);
      if (list == null) {
        return;
      }
      final int size = list.size();
      ITextComponent component;
      boolean found = false;

      /*
       * remove each chat line that holds a mod chat component
       */
      for (int i = size - 1; i >= 0; i--) {
        component = list.get(i).func_151461_a();
        if (component instanceof ModChatComponent) {
          found = true;
          list.remove(i);
        }
      }
      // The chat display is refreshed only when a line was actually removed.
      if (found) {
        chat.func_146245_b();
      }
    } catch (final Exception e) {
      return;
    }
  }

  public static void removeChatLinesByKey(final String searchKey) {
    EntityHelper.removeChatLinesByKey(searchKey, false);
  }

  /*
   * removeChatLinesByKey(s)
   * 
   * Removes all chat lines with the given language table reference and, if
   * 'first' is true, all lines besides the first occurrence of a matching
   * reference
   */
  public static void removeChatLinesByKey(final String searchKey,
          final boolean first) {
    GuiNewChat chat;

    if (!ModConfig.clearChatEnabled) {
      return;
    }
    final Minecraft mc = (Minecraft) ClientHolder.mc;
    if (mc.field_71456_v == null) {
      return;
    }

    chat = mc.field_71456_v.func_146158_b();
    if (chat == null) {
      return;
    }
    try {
      final List<ChatLine> list = ReflectionHelper.getFieldList(
              ClassRegistry.chatLinesField, chat, ChatLine.class);
      if (list == null) {
        return;
      }
      int i, size = list.size();
      ITextComponent component;
      boolean found = false, removed = false;

      /*
       * for each chat line which matches a provided reference, remove it from the
       * list unless it is the kept first occurrence
       */
      for (i = 0; i < size; i++) {
        component = list.get(i).func_151461_a();
        if (component instanceof TextComponentTranslation) {
          final TextComponentTranslation component2 = (TextComponentTranslation) component;
          if (searchKey.equals(component2.func_150268_i())) {
            // With 'first' set, the earliest matching line is kept and every later match is
            // removed; without it every match is removed.
            if ((!first) || (found)) {
              list.remove(i);
              i--;
              size--;
              removed = true;
            }
            // 'found' is set on every match, including removed ones, so at most the first match is
            // ever kept.
            found = true;
          }
        }
      }
      if (removed) {
        chat.func_146245_b();
      }
    } catch (final Exception e) {
      return;
    }
  }
	public static final EnumFacing[] HORIZONTAL_FACINGS = {EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST};
	
	/**
	 * Returns whether a thing's registry key is not excluded.
	 * Without a usable key, the class name of the thing is checked instead.*/
	public static boolean isValidTarget(Object o){
		ResourceLocation key = getRegistryLocation(o);
		// Without a usable key, the object itself or its class is judged by its class name. Null
		// always fails.
		if(isMissingSentinel(key)){
			Class<?> clazz = null;
			if(o instanceof Class<?>){
				clazz = (Class<?>)o;
			}else if(o != null){
				clazz = o.getClass();
			}
			return clazz != null && !clazz.getName().startsWith(RandomHolder.EXCLUDED_PREFIX);
		}
		String s = getDomain(key);
		if(s.equals(RandomHolder.DOMAIN_A)) return false;
		if(s.equals(RandomHolder.DOMAIN_B)) return false;
		return true;
	}
	
	/**
	 * Returns an EnumFacing corresponding to the facing index,
	 * or north if the index is out of range.*/
	public static EnumFacing getHorizontalFacing(int index){
		if(index >= 0 && index < HORIZONTAL_FACINGS.length) return HORIZONTAL_FACINGS[index];
		return EnumFacing.NORTH;
	}
	
	/**
	 * Rotates one facing by another,
	 * as if one were pointing at north.
	 * e.g. rotating west by east is south.*/
	public static EnumFacing rotateFacing(int a, EnumFacing facing){
		return rotateFacing(a, facing.func_176745_a());
	}
	
	/**
	 * Rotates one facing by another,
	 * as if one were pointing at north.*/
	public static EnumFacing rotateFacing(int a, int b){
		// Index order is north, east, south, west, so north as the first facing leaves the second
		// unchanged. An out-of-range first index also maps to north and lands here.
		if(getHorizontalFacing(a) == EnumFacing.NORTH) return getHorizontalFacing(b);
		EnumFacing locA = getHorizontalFacing(a);
		EnumFacing locB = getHorizontalFacing(b);
		// Each branch turns the second facing back by the first. For example, east (1) with north
		// (0) gives west, and west (3) with east (1) gives south.
		if(locA == EnumFacing.EAST){
			if(locB == EnumFacing.NORTH) return EnumFacing.WEST;
			if(locB == EnumFacing.EAST) return EnumFacing.NORTH;
			if(locB == EnumFacing.SOUTH) return EnumFacing.EAST;
			if(locB == EnumFacing.WEST) return EnumFacing.SOUTH;
		}else if(locA == EnumFacing.SOUTH){
			if(locB == EnumFacing.NORTH) return EnumFacing.SOUTH;
			if(locB == EnumFacing.EAST) return EnumFacing.WEST;
			if(locB == EnumFacing.SOUTH) return EnumFacing.NORTH;
			if(locB == EnumFacing.WEST) return EnumFacing.EAST;
		}else if(locA == EnumFacing.WEST){
			if(locB == EnumFacing.NORTH) return EnumFacing.EAST;
			if(locB == EnumFacing.EAST) return EnumFacing.SOUTH;
			if(locB == EnumFacing.SOUTH) return EnumFacing.WEST;
			if(locB == EnumFacing.WEST) return EnumFacing.NORTH;
		}
		return getHorizontalFacing(b);
	}
	
	public static LocationEntry resetLocation(Object o){
		// The registry key must be a LocationEntry here, otherwise the cast throws
		// ClassCastException.
		LocationEntry entry = (LocationEntry)getRegistryLocation(o);
		entry.reset();
		return entry;
	}
	
	public static LocationEntry flushLocation(Object o){
		LocationEntry entry = (LocationEntry)getRegistryLocation(o);
		entry.flush();
		return entry;
	}
	
	/**
	 * Builds a string with specified length of randomly
	 * chosen letters (A-Z, a-z); picks falling between
	 * the two ranges become digits instead.*/
	public static String randomString(int length){
		if(length <= 0) return "";
		char[] chars = new char[length];
		// Each draw from 65 to 122 lands in one of the six codes between 'Z' and 'a' with chance
		// 6/58, and those become digits. Digits are therefore rarer than letters overall.
		for(int i = length - 1; i >= 0; --i){
			//65-122 inclusive, excluding 91-96
			int j = 'A' + RandomHolder.rand.nextInt(58);
			if(j > 'z' || (j > 'Z' && j < 'a')) j = '0' + RandomHolder.rand.nextInt(10);
			chars[i] = (char)j;
		}
		return String.copyValueOf(chars);
	}
	
	/**
	 * Creates a String of specified length randomly
	 * composed of letters (A-Z, a-z) only.*/
	public static String randomStringLoop(int length){
		if(length <= 0) return "";
		char[] chars = new char[length];
		for(int i = length - 1; i >= 0; --i){
			//65-122 inclusive, excluding 91-96
			int j;
			// This is rejection sampling: only the 52 letter codes are kept, which averages 58/52
			// draws per character.
			do{
				j = 'A' + RandomHolder.rand.nextInt(58);
			}while(j > 'z' || (j > 'Z' && j < 'a'));
			chars[i] = (char)j;
		}
		return String.copyValueOf(chars);
	}
	
	/**
	 * Parses a version string into an integer array, splitting
	 * at '.'.*/
	public static int[] parseVersion(String s){
		int[] out = new int[0];
		// Null, empty and dot-free strings give an empty array rather than an error, so "3" is not
		// a valid version.
		if(s == null || s.isEmpty() || s.indexOf(".") == -1) return out;
		try{
			int amt = 0;
			final char[] chars = s.toCharArray();
			for(int i = 0;i < chars.length;++i){
				if(chars[i] == '.') ++amt;
			}
			// A string with no '.' was already returned as an empty array above, so this throw is
			// not reached through that path.
			if(amt <= 0) throw ErrorHelper.createException(RandomHolder.decodeChars(75, 97, 98, 97, 39, 115, 32, 51, 32, 119, 97, 121, 115));
			String[] strings = new String[amt + 1];
			int mark = 0;
			// For example, "1.12.2" has two dots, so three parts "1", "12", "2" are built and the
			// result is {1, 12, 2}.
			for(int i = 0;(i < strings.length && mark < chars.length);++mark){
				if(strings[i] == null) strings[i] = "";
				if(chars[mark] == '.'){
					++i;
				}else strings[i] = strings[i] + chars[mark];
			}
			out = new int[strings.length];
			for(int i = 0;i < strings.length;++i){
				out[i] = ReflectionHelper.parseInt(strings[i]);
			}
			return out;
		}catch(Exception exception){
			throw ErrorHelper.createException(RandomHolder.decodeChars(75, 97, 98, 97, 39, 115, 32, 51, 32, 119, 97, 121, 115));
		}
	}
	
	/**
	 * Checks if the version is higher than or equal to another,
	 * as if both were parsed by {@see soltenex.EntityHelper#parseVersion(String)}.*/
	public static boolean isVersionGreater(int[] check, int[] version){
		boolean out = false;
		// Arrays of different lengths never compare, so {1, 2} against {1, 2, 0} gives false.
		if(check.length <= 0 || version.length != check.length) return out;
		final int end = check.length - 1;
		for(int i = 0;i < check.length;++i){
			// Earlier parts decide as soon as they differ, and only the last part allows equality.
			// For example, with check {1, 2, 3}, version {1, 3, 0} is true at index 1.
			if(i == end) return version[i] >= check[i];
			if(version[i] < check[i]) return out;
			if(version[i] > check[i]) return true;
		}
		return out;
	}
	
	/**
	 * Checks if the version is lower than or equal to another,
	 * as if both were parsed by {@see soltenex.EntityHelper#parseVersion(String)}.*/
	public static boolean isVersionLessOrEqual(int[] check, int[] version){
		boolean out = false;
		if(check.length <= 0 || version.length != check.length) return out;
		final int end = check.length - 1;
		for(int i = 0;i < check.length;++i){
			// This mirrors isVersionGreater with the comparisons reversed. Equal arrays give true
			// in both methods.
			if(i == end) return version[i] <= check[i];
			if(version[i] > check[i]) return out;
			if(version[i] < check[i]) return true;
		}
		return out;
	}
	
	/**
	 * Gets the attack target of an entity; when a value is also
	 * stored under the attack target key, that one is returned
	 * if there is no normal target, or else at random.*/
	public static EntityLivingBase getAttackTarget(EntityLiving entity){
		if(entity instanceof AttributeHolder) return ((AttributeHolder)entity).getAttackTarget();
		EntityLivingBase attacker = null;
		attacker = entity.func_70638_az();
		EntityLivingBase hidden = ReflectionHelper.getFieldValue(MemberOffset.attackTargetKey, entity, EntityLivingBase.class);
		// When both targets are set, each one is returned half of the time, so repeated calls can
		// alternate.
		if(hidden != null && (attacker == null || RandomHolder.rand.nextInt(2) == 0)) attacker = hidden;
		return attacker;
	}
	
	/**
	 * Sets the attack target of an entity,
	 * and updates both the value obtained by getAttackTarget normally,
	 * plus the value stored under the attack target key.*/
	public static void setAttackTarget(EntityLiving entity, EntityLivingBase target){
		// A failure in the normal setter is swallowed so that the value under the attack target
		// key is still written.
		try{
			entity.func_70624_b(target);
		}catch(Throwable t){}
		ReflectionHelper.setFieldValue(MemberOffset.attackTargetKey, entity, target);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check){
		return canTrajectoryHit(holder, check, 0.0f, true);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check, boolean tolerance){
		return canTrajectoryHit(holder, check, 0.0f, tolerance);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check, float size){
		return canTrajectoryHit(holder, check, true);
	}
	
	/**
	 * Returns whether the target's look direction passes through the holder.*/
	public static boolean canTrajectoryHit(AttributeHolder holder, Entity check, float size, boolean tolerance){
		if(tolerance && !(check instanceof EntityLivingBase && holder.isTargetValid(check))) return false;
		final double widthSq = holder.field_70130_N + size;
		// This is twice the squared padded width, compared against the squared horizontal
		// distance. A width of 0.6 with size 0 gives 0.72.
		final double targetbb = widthSq * widthSq + widthSq * widthSq;
		final double BBSq = (double)holder.field_70131_O * holder.field_70131_O;
		final double hostX = holder.field_70165_t;
		// The vertical test is made from the holder's mid-height and passes while the vertical gap
		// is under the full height.
		final double hostY = holder.field_70163_u + holder.field_70131_O / 2;
		final double hostZ = holder.field_70161_v;
		// If the looker's current look position already lies inside the box, no ray needs to be
		// walked.
		if(check instanceof EntityLiving){
			EntityLookHelper looker = ((EntityLiving)check).func_70671_ap();
			if(looker != null){
				final double x = looker.func_180423_e();
				final double y = looker.func_180422_f();
				final double z = looker.func_180421_g();
				final double dx = hostX - x;
				final double dz = hostZ - z;
				if(dx * dx + dz * dz < targetbb){
					final double xBBSq = hostY - y;
					if(xBBSq * xBBSq < BBSq) return true;
				}
			}
		}
		double targetX = check.field_70165_t;
		double targetY = check.field_70163_u;
		double targetZ = check.field_70161_v;
		if(check instanceof EntityLivingBase) targetY += ((EntityLivingBase)check).func_70047_e();
		PathHelper.Vector3 dir = getDirectionVector(check);
		double distance = getDistanceBetween(holder, check) + holder.field_70130_N;
		//step = 0.03f
		int points = (int)(distance / 0.03f);
		// A distance too short for a single step counts as a miss.
		if(points <= 0) return false;
		double curve = 0.0d;
		for(int i = points;i >= 0;--i){
			//step = 0.03f
			curve += 0.03f;
			double box = targetbb;
			// The horizontal tolerance is the smaller of the box and the distance walked so far,
			// so points near the ray's origin must lie almost on it.
			if(box > curve) box = curve;
			final double x = targetX + dir.x * curve;
			final double y = targetY + dir.y * curve;
			final double z = targetZ + dir.z * curve;
			final double dx = hostX - x;
			final double dz = hostZ - z;
			if(dx * dx + dz * dz < box){
				final double xBBSq = hostY - y;
				if(xBBSq * xBBSq < BBSq) return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check){
		return canProjectileReach(holder, check, 0.0f, true);
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check, boolean tolerance){
		return canProjectileReach(holder, check, 0.0f, tolerance);
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check, float size){
		return canProjectileReach(holder, check, true);
	}
	
	/**
	 * Returns whether the holder's look direction reaches the target.*/
	public static boolean canProjectileReach(AttributeHolder holder, Entity check, float size, boolean tolerance){
		// Unlike canTrajectoryHit, this check does not require the target to be living.
		if(tolerance && !holder.isTargetValid(check)) return false;
		final double widthSq = holder.field_70130_N + size;
		final double targetbb = widthSq * widthSq + widthSq * widthSq;
		final double BBSq = (double)holder.field_70131_O * holder.field_70131_O;
		final double hostX = holder.field_70165_t;
		// This ray starts at the holder's eye height and follows the holder's own look direction
		// toward the target.
		final double hostY = holder.field_70163_u + holder.func_70047_e();
		final double hostZ = holder.field_70161_v;
		double targetX = check.field_70165_t;
		double targetY = check.field_70163_u;
		double targetZ = check.field_70161_v;
		if(check instanceof EntityLivingBase) targetY += ((EntityLivingBase)check).func_70047_e();
		PathHelper.Vector3 dir = getDirectionVector(holder);
		double distance = getDistanceBetween(holder, check) + holder.field_70130_N;
		//step = 0.03f
		int points = (int)(distance / 0.03f);
		if(points <= 0) return false;
		double curve = 0.0d;
		for(int i = points;i >= 0;--i){
			//step = 0.03f
			curve += 0.03f;
			double box = targetbb;
			if(box > curve) box = curve;
			final double x = hostX + dir.x * curve;
			final double y = hostY + dir.y * curve;
			final double z = hostZ + dir.z * curve;
			final double dx = targetX - x;
			final double dz = targetZ - z;
			if(dx * dx + dz * dz < box){
				// The vertical test uses how far the ray has risen or dropped from the eye,
				// compared against the holder's height.
				final double xBBSq = hostY - y;
				if(xBBSq * xBBSq < BBSq) return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns whether the entity can do no harm: anything but an arrow, a fireball or a thrown
	 * entity.*/
	public static boolean isHarmlessEntity(Entity obj){
		return !(obj instanceof EntityArrow || obj instanceof EntityFireball || obj instanceof EntityThrowable);
	}
	
	/**
	 * Returns whether the entity should be hostile.*/
	public static boolean isHostileEntity2(Entity obj){
		// Non-living entities are hostile exactly when they are not harmless, and living ones read
		// the stored flag.
		if(!(obj instanceof EntityLivingBase)) return !isHarmlessEntity(obj);
		return ReflectionHelper.getFieldValue(MemberOffset.hostileKey, (EntityLivingBase)obj, boolean.class);
	}
	
	/**
	 * Forces the entity to be perceived as aggressive.*/
	public static void forceAggro(Entity attacker){
		if(!(attacker instanceof EntityLivingBase)) return;
		// The value 999 is written as a fixed aggression value.
		ReflectionHelper.setFieldValue(MemberOffset.aggroKey, (EntityLivingBase)attacker, 999);
	}
	
	public static double getBoundingHeight(Object o){
		return getBoundingHeight(o, 0.0d);
	}
	
	public static double getBoundingHeight(Object o, double additionalHeight){
		AxisAlignedBB bb = null;
		if(o instanceof AxisAlignedBB){
			bb = (AxisAlignedBB)o;
		}else if(o instanceof Entity){
			bb = ((Entity)o).func_174813_aQ();
		}
		// The height is maxY minus minY plus the extra amount. Any other object yields only the
		// extra amount.
		if(bb != null) return bb.field_72337_e - bb.field_72338_b + additionalHeight;
		return additionalHeight;
	}
	
	/**
	 * Returns whether the object is permitted;
	 * anything that is not Permittable always is.*/
	public static boolean isTargetPermitted(Object o){
		return !(o instanceof Permittable) || ((Permittable)o).isPermitted();
	}
	
	/**
	 * Returns whether the location of something is enabled.*/
	public static boolean isLocationEnabled(Object obj){
		ResourceLocation key = getRegistryLocation(obj);
		// Keys that are not LocationEntry, including missing ones, count as enabled.
		if(key instanceof LocationEntry) return ((LocationEntry)key).isEnabled();
		return true;
	}
	
	/**
	 * Returns whether the object is the sentinel tab
	 * or CreativeTabs.field_78027_g.*/
	public static boolean isSearchTab(Object tab){
		return tab != null && tab == RandomHolder.sentinel || tab == CreativeTabs.field_78027_g;
	}
	public static final int FULL_AROUND = 360;
	public static final float PI_HALF_DEG = 0.017453292F;
	public static final float PI = 3.1415927F;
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
		} else if (!isPassable(STATE)) {
			// The lowered position is not kept, so the state checked is the one at the original
			// position.
			POSITION.func_177977_b();
			final Block BLOCK = STATE.func_177230_c();
			return BLOCK == Blocks.field_150357_h || BLOCK == Blocks.field_180401_cv ? false : !isLeafMaterial(STATE) && !isPassable(STATE) && STATE.func_185898_k();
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

    /**
     * 获取方块状态对应的烘焙模型；若为 PerspectiveMapWrapper，则通过反射取出其内部的模型。
     */
    public static Object getBakedModel(IBlockState state) {
        // When the model is a PerspectiveMapWrapper, the inner IBakedModel is read through the
        // field registered under BAKED_MODEL_KEY. Any other value is returned unchanged.
        Object value = getBlockTexture(state);

        if (value instanceof PerspectiveMapWrapper) {
            value = ReflectHelper.cast(ClassRegistry.BAKED_MODEL_KEY, value, IBakedModel.class);
        }

        return value;
    }

    /**
     * 获取方块默认状态在指定朝向上的烘焙四边形。
     */
    public static Object getBakedQuads(EnumFacing facing, Block block) {
        return getBakedQuads(facing, block.func_176223_P());
    }

    /**
     * 获取方块状态在指定朝向上的烘焙四边形。
     */
    public static Object getBakedQuads(EnumFacing facing, IBlockState state) {
        Object value = getBakedModel(state);

        if (value instanceof IBakedModel) {
            // The fixed random seed 0 makes the same quads come back on every call for a given
            // state and facing. If the model lookup did not give an IBakedModel, that value is
            // returned as it is.
            value = ((IBakedModel) value).func_188616_a(state, facing, 0L);
        }

        return value;
    }

    /**
     * 将经过烘焙处理后的模型内容设置到目标对象。
     */
    public static void setBakedModel(Object object, Object model) {
        // Does nothing unless the model is an IBakedModel and the target is a
        // PerspectiveMapWrapper, so other arguments are ignored without an error.
        if (!(model instanceof IBakedModel)) {
            return;
        }

        if (object instanceof PerspectiveMapWrapper) {
            ReflectHelper.store(ClassRegistry.BAKED_MODEL_KEY, object, model);
        }
    }

    /**
     * 通过反射的方式创建当前模型四边形纹理的克隆对象。
     */
    public static Object copyQuad(Object object) {
        // Returns null for anything that is not a BakedQuad, so callers have to check the result.
        if (!(object instanceof BakedQuad)) {
            return null;
        }

        // The new quad gets the same field values as the source. Any array or object field is
        // shared by reference, not duplicated.
        BakedQuad res = ReflectHelper.newInstance(BakedQuad.class);
        ReflectHelper.copyFields(object, res, BakedQuad.class);
        return res;
    }

    /**
     * 获取方块默认状态对应的纹理。
     */
    public static Object getBlockSprite(Block block) {
        return getBlockSprite(block.func_176223_P());
    }

    /**
     * 获取方块状态对应的纹理。
     */
    public static Object getBlockSprite(IBlockState state) {
        return ((Minecraft) ClientHolder.mc).func_175602_ab().func_175023_a().func_178122_a(state);
    }

    /**
     * 通过当前的纹理名称获取到纹理接口对象。
     */
    public static Object getSpriteByName(String name) {
        return ((Minecraft) ClientHolder.mc).func_147117_R().func_110572_b(name);
    }

    public static Object getQuadData(Object quad) {
        if (quad instanceof BakedQuad) {
            return ReflectHelper.load(ClassRegistry.QUAD_DATA_KEY, quad);
        }
        return null;
    }

    public static void setQuadData(Object quad, Object qData) {
        ReflectHelper.store(ClassRegistry.QUAD_DATA_KEY, quad, qData);
    }

    public static void setQuadTag(Object quad, Object qTag) {
        ReflectHelper.store(ClassRegistry.QUAD_TAG_KEY, quad, qTag);
    }

    public static Class getItemOrBlockClass(Object obj) {
        Class cls = null;
        Object get = getItemOrBlock(obj);
        if (get != null) {
            cls = get.getClass();
        }
        return cls;
    }

    public static int getItemDamage(Object obj) {
        int damage = 0;

        if (obj instanceof EntityItem) {
            // A null stack leaves the damage at 0. Damage is only read for items that report
            // subtypes, and every other item gives 0.
            ItemStack data = ((EntityItem) obj).func_92059_d();
            if (data != null && data.func_77973_b().func_77614_k()) {
                return data.func_77960_j();
            }
        } else if (obj instanceof ItemStack) {
            if (((ItemStack) obj).func_77973_b().func_77614_k()) {
                return ((ItemStack) obj).func_77960_j();
            }
        }

        return damage;
    }

    public static Object getItemOrBlock(Object obj) {
        if (obj instanceof EntityItem) {
            ItemStack data = ((EntityItem) obj).func_92059_d();
            if (data != null) {
                obj = data.func_77973_b();
            }
        } else if (obj instanceof ItemStack) {
            obj = ((ItemStack) obj).func_77973_b();
        }

        // An ItemBlock is resolved to its Block, so an item and the block it places come back as
        // the same object. Any other input is returned unchanged.
        if (obj instanceof ItemBlock) {
            return ((ItemBlock) obj).func_179223_d();
        }

        return obj;
    }

    public static TextComponentString createTextComponent(String text) {
        return new TextComponentString(text);
    }

    public static TextComponentTranslation createTranslation(String key) {
        return new TextComponentTranslation(key, new Object[0]);
    }

    public static TextComponentTranslation createTranslation(String key, Object... args) {
        return new TextComponentTranslation(key, args);
    }

    public static boolean isContainerMaterial(IBlockState state) {
        Material material = state.func_185904_a();
        return state.func_177230_c() instanceof BlockContainer ||
                material == Material.field_151569_G ||
                material == Material.field_151576_e ||
                material == Material.field_151573_f ||
                material == Material.field_151574_g ||
                material == Material.field_151594_q ||
                material == Material.field_151592_s ||
                material == Material.field_151591_t ||
                material == Material.field_151588_w ||
                material == Material.field_151598_x ||
                material == Material.field_151571_B ||
                material == Material.field_151566_D ||
                material == Material.field_76233_E ||
                material == Material.field_175972_I ||
                material == Material.field_189963_J;
    }

    public static boolean isGroupAMaterial(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151569_G ||
                material == Material.field_151575_d ||
                material == Material.field_151584_j ||
                material == Material.field_151585_k ||
                material == Material.field_151582_l ||
                material == Material.field_151570_A ||
                material == Material.field_151572_C;
    }

    public static boolean isSoftMaterial(IBlockState state) {
        Material material = state.func_185904_a();

        return material == Material.field_151569_G ||
                material == Material.field_151577_b ||
                material == Material.field_151578_c ||
                material == Material.field_151595_p ||
                material == Material.field_151597_y ||
                material == Material.field_151596_z;
    }

    public static boolean isSpecialMaterial(IBlockState state) {
        Material material = state.func_185904_a();

        return material == Material.field_151569_G ||
                material == Material.field_151584_j ||
                material == Material.field_151585_k;
    }

    public static boolean isLargeMaterialGroup(IBlockState state) {
        Material material = state.func_185904_a();
        return material == Material.field_151577_b ||
                material == Material.field_151578_c ||
                material == Material.field_151575_d ||
                material == Material.field_151584_j ||
                material == Material.field_151585_k ||
                material == Material.field_151582_l ||
                material == Material.field_151595_p ||
                material == Material.field_151583_m ||
                material == Material.field_151580_n ||
                material == Material.field_151590_u ||
                material == Material.field_151570_A ||
                material == Material.field_151589_v ||
                material == Material.field_151597_y ||
                material == Material.field_151594_q ||
                material == Material.field_151571_B ||
                material == Material.field_151593_r ||
                material == Material.field_151596_z;
    }

    public static boolean isToolLike(ItemStack stack) {
        Item i = stack.func_77973_b();
        // A MultiModeShears item counts as a tool only when its mode is above 0. Otherwise only
        // ItemTool subclasses count.
        if (i instanceof MultiModeShears)
            return MultiModeShears.getMode(stack) > 0;
        return i instanceof ItemTool;
    }

    public static World getEntityWorld(Entity entity) {
        return entity.field_70170_p;
    }

    public static void setEntityWorld(Entity entity, World world) {
        entity.field_70170_p = world;
        // The world is also copied into the AttributeHolder's own field so the two references
        // cannot drift apart.
        if (entity instanceof AttributeHolder) {
            ((AttributeHolder) entity).world = (WorldContext) world;
        }
    }

    public static void setEntityWorld(Entity entity, Entity src) {
        setEntityWorld(entity, src.field_70170_p);
    }

    public static BlockPos getEntityBlockPos(Entity cursor) {
        return toBlockPos(cursor.field_70165_t, cursor.field_70163_u, cursor.field_70161_v);
    }

    public static BlockPos toBlockPos(double x, double y, double z) {
        // Flooring instead of casting keeps negative coordinates in the right block. For example
        // -0.5 floors to -1, while a cast would give 0.
        return createBlockPos(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public static BlockPos createBlockPos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    public static String getItemName(EntityItem entity) {
        return entity.func_145800_j();
    }

    public static boolean isShieldItem(ItemStack heldItem) {
        return heldItem.func_77973_b().isShield(heldItem, null);
    }

    public static boolean isDisabled(IBlockState state) {
        return false;
    }

    public static Object getCapability2(Object entity, Object capability) {
        if (entity instanceof ICapabilityProvider && capability instanceof Capability) {
            // Queries with a null facing. Returns null unless both arguments have the expected
            // types.
            return ((ICapabilityProvider) entity).getCapability((Capability) capability, null);
        }
        return null;
    }

    public static NBTTagCompound getOrCreateTagCompound(ItemStack stack) {
        // Creates and attaches an empty tag when the stack has none, so the result is never null
        // and later writes reach the stack.
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            stack.func_77982_d(nbt = new NBTTagCompound());
        }
        return nbt;
    }

    public static void removeChunkEntry(WorldContext context, BlockPos pos) {
        removeChunkEntry(context.getChunk(pos), pos);
    }

    public static void removeChunkEntry(Chunk chunk, BlockPos pos) {
        // A null chunk is ignored, so a position whose chunk is not available is left untouched.
        if (chunk == null) {
            return;
        }

        // Reads the chunk's entry map through the field under CHUNK_ENTRIES_KEY. If that value is
        // not a Map, nothing happens, and errors thrown by the remove are swallowed.
        Object data = ReflectHelper.load(ClassRegistry.CHUNK_ENTRIES_KEY, chunk);

        if (data instanceof Map) {
            try {
                ((Map) data).remove(pos);
            } catch (Throwable e) {
            }
        }
    }


    public static Biome getBiomeAt(World world, BlockPos pos) {
        // Returns null when the world, its provider, or that provider's biome source is missing.
        if (world == null || world.field_73011_w == null) {
            return null;
        }

        BiomeProvider bp = world.field_73011_w.func_177499_m();
        if (bp == null) return null;
        return bp.func_180631_a(pos);
    }

    public static Chunk generateChunk(World world, BlockPos pos) {
        // Shifting right by 4 turns a block coordinate into a chunk coordinate and rounds toward
        // negative infinity. For example x = -1 gives chunk -1 and x = 17 gives chunk 1.
        return generateChunk(world, pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
    }

    /**
     * 按方块坐标生成所在区块。
     */
    public static Chunk generateChunk(int blockX, int blockZ, World world) {
        // The arguments are block coordinates, unlike the (world, chunkX, chunkZ) overload, so
        // passing chunk coordinates here would point at a chunk sixteen times closer to the
        // origin.
        return generateChunk(world, blockX >> 4, blockZ >> 4);
    }

    /**
     * 在服务端用世界的区块生成器重新生成指定区块（不加载到世界中）；客户端返回 null。
     */
    public static Chunk generateChunk(World world, int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();

        if (isRemote(world)) {
            return null;
        }

        IChunkProvider service = world.func_72863_F();
        if (!(service instanceof ChunkProviderServer)) {
            return null;
        }

        IChunkGenerator generator = ((ChunkProviderServer) service).field_186029_c;
        if (generator == null) {
            return null;
        }

        // Overworld, Nether and End generators only fill the primer with terrain, so no
        // population, structures or entities are added. Any other generator builds a complete
        // chunk through its own provide call.
        if (generator instanceof ChunkGeneratorOverworld) {
            ((ChunkGeneratorOverworld) generator).func_185976_a(chunkX, chunkZ, primer);
        } else if (generator instanceof ChunkGeneratorHell) {
            ((ChunkGeneratorHell) generator).func_185936_a(chunkX, chunkZ, primer);
        } else if (generator instanceof ChunkGeneratorEnd) {
            ((ChunkGeneratorEnd) generator).func_180518_a(chunkX, chunkZ, primer);
        } else {
            return generator.func_185932_a(chunkX, chunkZ);
        }

        // The chunk is made from the primer but never added to the provider, so the loaded world
        // is not changed.
        return new Chunk(world, primer, chunkX, chunkZ);
    }

    public static Vec3d intToColorVec(int intColor) {
        // Reads the int as 0xRRGGBB and maps each channel to 0..1, and the top byte is ignored.
        // For example 0xFF8000 gives (1.0, 0.50196, 0.0).
        return new Vec3d(((intColor >> 16) & 255) / 255D, ((intColor >> 8) & 255) / 255D, (intColor & 255) / 255D);
    }

    public static PotionEffect createPotionEffect(Potion potion, int duration) {
        return createPotionEffect(potion, duration, 0);
    }

    public static PotionEffect createPotionEffect(Potion potion, int duration, int amplifier) {
        PotionEffect effect = new PotionEffect(potion, duration, amplifier);
        // Stores false into the field under POTION_EFFECT_KEY on every effect made here, which the
        // plain constructor alone would not do.
        ReflectHelper.store(ClassRegistry.POTION_EFFECT_KEY, effect, false);
        return effect;
    }


    public static List getClassesOf(Object... objs) {
        List list = new ArrayList();
        try {
            for (Object obj : objs) {
                if (!(obj instanceof Class)) {
                    // Class arguments are kept as they are and other objects are replaced by their
                    // class. A null element throws here, and the catch returns the list built so
                    // far.
                    obj = obj.getClass();
                }
                list.add(obj);
            }
        } catch (Throwable e) {

        }
        return list;
    }

    public static <T> T[] fillArray(T[] array, T value) {
        // Every slot is set to the same reference. An empty array is returned unchanged.
        for (int i = array.length - 1; i >= 0; i--) {
            array[i] = value;
        }
        return array;
    }

    public static void fireHook(PetBase base, Object arg) {
        fireHook(base, arg, null, null);
    }

    public static void fireHook(PetBase base, Object v1, Object v2) {
        fireHook(base, v1, v2, null);
    }

	public static class InteractContext {
		public static InteractContext[] pool;
		public static InteractContext lastContext;
		public static ModConfig.FakePlayer lastPlayer;
		public static EnumHand lastHand = EnumHand.MAIN_HAND;
		public static FakeWorld lastWorld;
		public static Object lastResult;
		public static Vec3d lastHitVec = new Vec3d(0, 0, 0);
		public static BlockPos.MutableBlockPos lastBlockPos = new BlockPos.MutableBlockPos(0, 0, 0);

		// Builds the shared fake player, its fake world and the context used for simulated interactions.
		public static void initFakePlayer() {
			MinecraftServer server = FakePlayerManager.serverInstance;
			ModConfig.FakePlayer player;
			if (server == null) {
				// No integrated server: clone the client player's state into a bare instance.
				player = ReflectionHelper.instantiate(ModConfig.FakePlayer.class);
				EntityPlayer sample = ModConfig.getPlayer();
				ReflectionHelper.copyFields(sample, player, EntityPlayer.class);
				ReflectionHelper.copyFields(sample, player, EntityLivingBase.class);
				ReflectionHelper.copyFields(sample, player, Entity.class);
				player.field_71135_a = FakePlayerManager.dummyNetHandler;
				// The connection copied from the client player is replaced by the dummy
				// connection, which is then tagged with the marker through reflection.
				ReflectionHelper.setField(ClassRegistry.connectionField, player.field_71135_a, FakePlayerManager.dummyNetManager);
			} else {
				player = new ModConfig.FakePlayer(server,
						(WorldServer) FakePlayerManager.currentWorld,
						ModConfig.getGameProfile());
			}
			// A bare instance is installed so advancement triggers have an object to report to
			// without loading any saved progress.
			player.field_192042_bX = ReflectionHelper.instantiate(PlayerAdvancements.class);
			lastPlayer = player;
			player.field_71075_bZ.field_75098_d = true;
			RayTraceResult dummyTarget = new RayTraceResult(RayTraceResult.Type.BLOCK, RandomHolder.origin, EnumFacing.UP, null) {
				@Override
				public BlockPos func_178782_a() {
					// The block position is computed on each call from the current fake player, so
					// it follows that player rather than the origin passed to the constructor.
					return getEntityBlockPos(EntityHelper.InteractContext.lastPlayer);
				}

				@Override
				public String toString() {
					return "";
				}
			};
			FakeWorld world = ModConfig.createFakeWorld();
			lastWorld = world;
			setEntityWorld(player, world);
			// The constructor ignores its arguments; all accessors read the shared static fields,
			// so every context instance sees the same player, hand and hit data.
			InteractContext context = new InteractContext(world, null, null, null, dummyTarget);
			lastContext = context;
			// Every entity the fake world collects overwrites lastResult, so only the most recent
			// one is kept.
			world.entityCollector = new Callbacks.EntityCollector() {
				@Override
				public void collect(Object entity) {
					InteractContext.lastResult = entity;
				}
			};
		}

		/**
		 * Empty stacks count as consumable; food, armor and anything used by eating or drinking
		 * also return false.
		 */
		public static boolean isNonConsumable(ItemStack item) {
			if (!item.func_190926_b()) {
				Item source = item.field_151002_e;
				EnumAction action = source.func_77661_b(item);
				return action != EnumAction.EAT && action != EnumAction.DRINK && !(source instanceof ItemFood) && !(source instanceof ItemArmor);
			}
			return false;
		}

		public InteractContext(World world, EntityPlayer player, EnumHand hand, ItemStack item, RayTraceResult target) {
		}

		public EntityPlayer getPlayer() {
			return lastPlayer;
		}

		public EnumHand getHand() {
			return lastHand;
		}

		public ItemStack getHeldItem() {
			// Uses the shared hand, which starts as MAIN_HAND.
			return lastPlayer.func_184586_b(this.getHand());
		}

		public Vec3d getHitVec() {
			return lastHitVec;
		}

		public BlockPos getBlockPos() {
			return lastBlockPos;
		}

		@Override
		public String toString() {
			return "";
		}

	}

	// Fires an advancement trigger through the pet's fake player, server side only.
	public static void fireHook(PetBase pet, Object trigger, Object entity, Object stack) {
		// Disabled pets and client-side pets fire nothing, and their state is left untouched.
		if (!pet.isEnabled()) {
			return;
		}
		if (isRemote(pet)) {
			return;
		}
		pet.resetState();
		ModConfig.FakePlayer playerBase = ModConfig.getFakePlayer(pet);
		// A null fake player fails this check, so nothing fires for pets without one.
		if (playerBase instanceof ModConfig.FakePlayer) {
			ModConfig.FakePlayer player = (ModConfig.FakePlayer) playerBase;
			// processing is cleared while a trigger runs and set back to true afterwards; an early
			// return inside the branches (as for a non-ItemStack stack) leaves it false.
			player.processing = false;
			if (trigger instanceof KilledTrigger) {
				if (entity instanceof Entity)
					((KilledTrigger) trigger).func_192211_a(player, (Entity) entity, DamageSource.field_76377_j);
			} else if (trigger instanceof PlayerHurtEntityTrigger) {
				if (entity instanceof Entity)
					((PlayerHurtEntityTrigger) trigger).func_192220_a(player, (Entity) entity, DamageSource.field_76377_j, 1, 1, false);
			} else if (trigger instanceof EntityHurtPlayerTrigger) {
				if (entity instanceof DamageSource)
					((EntityHurtPlayerTrigger) trigger).func_192200_a(player, (DamageSource) entity, 1, 1, false);
			} else if (trigger instanceof InventoryChangeTrigger) {
				if (!(stack instanceof ItemStack)) return;
				ItemStack item = (ItemStack) stack;
				InventoryPlayer inventory = null;
				if (entity instanceof InventoryPlayer) {
					inventory = (InventoryPlayer) entity;
				} else {
					// Put the stack into the fake player's own inventory so the trigger sees it.
					inventory = player.field_71071_by;
					// Slot 0 of both the main and armor lists is overwritten with the same stack,
					// replacing whatever was there before.
					inventory.field_70462_a.set(0, item);
					inventory.field_70460_b.set(0, item);
				}
				// Only a caller-supplied inventory can reach this point with a null main list.
				if (inventory.field_70462_a != null) {
					((InventoryChangeTrigger) trigger).func_192208_a(player, inventory);
				}
			} else if (trigger instanceof TameAnimalTrigger) {
				if (entity instanceof EntityTameable)
					((TameAnimalTrigger) trigger).func_193178_a(player, (EntityTameable) entity);
			}
			player.processing = true;
		}
	}

	public static EnumFacing randomFacing() {
		EnumFacing[] dirs = EnumFacing.values();
		// Each of the six facings is equally likely.
		return dirs[RandomHolder.rand.nextInt(dirs.length)];
	}

	public static boolean hasNullEntry(List arr) {
		if (arr == null) {
			return true;
		}
		// Scans from the end; a null list counts as having a null entry, and an empty list does
		// not.
		for (int i = arr.size() - 1; i >= 0; --i) {
			if (arr.get(i) == null) {
				return true;
			}
		}
		return false;
	}

	public static boolean isActiveLiving(Object entity) {
		// Only EntityLiving instances can pass; other objects, including null, return false.
		return entity instanceof EntityLiving && !((EntityLiving) entity).func_175446_cd();
	}

	// True when the direction from entity to target lies within 90 degrees of the entity's heading.
	public static boolean hasSimilarHeading(Entity entity, Entity target) {
		// Only X and Z are used, so height differences between the two entities never affect the
		// result.
		double ox = entity.field_70165_t, oz = entity.field_70161_v;
		double tx = target.field_70165_t, tz = target.field_70161_v;
		Vector3 a = getDirectionVector(entity);
		Vector3 b = getDirectionVector(ox, 0, oz, tx, 0, tz);
		double yaw = PathHelper.dotProduct(PathHelper.makeDirection(a.x, a.z), PathHelper.makeDirection(b.x, b.z));
		// Exactly 90 degrees counts as not similar.
		return Math.abs(yaw) < 90.0;
	}

    /**
     * The effect instance of the newer kind, marked like the ones createPotionEffect makes.
     */
    public static net.minecraft.potion.EffectInstance createEffect(net.minecraft.potion.Effect effect, int duration, int amplifier) {
        net.minecraft.potion.EffectInstance instance = new net.minecraft.potion.EffectInstance(effect, duration, amplifier);
        ReflectHelper.store(ClassRegistry.POTION_EFFECT_KEY, instance, false);
        return instance;
    }

	// ================================
	// World generation

	/** The chunk being generated, of those a generation region views. */
	public static net.minecraft.world.chunk.IChunk getChunk(net.minecraft.world.gen.WorldGenRegion region) {
		return region.func_212866_a_(region.func_201679_a(), region.func_201680_b());
	}

	/** The red, green and blue parts of a 0xRRGGBB colour, each from 0 to 1. */
	public static net.minecraft.util.math.vector.Vector3d colorToVector(int color) {
		return new net.minecraft.util.math.vector.Vector3d(((color >> 16) & 255) / 255.0, ((color >> 8) & 255) / 255.0, (color & 255) / 255.0);
	}

	public static boolean isOverworld(World world) {
		return World.field_234918_g_.equals(world.func_234923_W_());
	}

	/** The mod generates nothing of its own outside the overworld. */
	public static boolean shouldSkip(World world) {
		return !isOverworld(world);
	}

	/** Whether the block leaves room to stand in: its material does not block movement. */
	public static boolean isFreeSpace(IBlockAccess reader, IBlockState state, BlockPos pos) {
		return !state.func_185904_a().func_76230_c();
	}

	/** Whether the block gives way to any block placed over it, like air, water or grass. */
	public static boolean isReplaceable(IBlockAccess reader, IBlockState state, BlockPos pos) {
		return state.func_185904_a().func_76222_j();
	}

	/**
	 * Whether a pond of the given size can be dug at pos: the ground of the square it covers is
	 * solid from pos down through depth layers, so the water stays in.
	 */
	public static boolean canGeneratePond(IBlockAccess reader, World world, BlockPos pos, int size, int depth) {
		final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);
		final int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		for (int iy = 0; iy < depth; iy++) {
			for (int ix = -size; ix <= size; ix++) {
				for (int iz = -size; iz <= size; iz++) {
					mpos.func_181079_c(x + ix, y - iy, z + iz);
					if (isFreeSpace(reader, reader.func_180495_p(mpos), mpos)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * Places a column of height blocks of state upwards from pos, through the reader when it is a
	 * {@link WorldContext} (with the extra value forwarded to setBlockStateQuiet), else straight
	 * into the world without the neighbours' shape updates.
	 */
	public static void placeStalk(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int height, int flags) {
		final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);
		for (int i = 0; i < height; i++) {
			mpos.func_181079_c(pos.func_177958_n(), pos.func_177956_o() + i, pos.func_177952_p());
			if (reader instanceof WorldContext wctx) {
				wctx.setBlockStateQuiet(mpos, state, 2, flags);
			} else {
				world.func_180501_a(mpos, (net.minecraft.block.BlockState) state, 18);
			}
		}
	}

	/**
	 * Fills a ball of the given radius around pos with leaves, only where the block there gives
	 * way to a tree. Writes go through the reader when it is a chunk cache or a world context.
	 */
	public static void placeLeafBall(World world, IBlockAccess reader, BlockPos pos, IBlockState state, int radius) {
		final BlockPos.MutableBlockPos mpos = new BlockPos.MutableBlockPos(0, 0, 0);
		final int rr = radius * radius;
		for (int ix = -radius; ix <= radius; ix++) {
			for (int iy = -radius; iy <= radius; iy++) {
				for (int iz = -radius; iz <= radius; iz++) {
					if (ix * ix + iy * iy + iz * iz > rr) {
						continue;
					}
					mpos.func_181079_c(pos.func_177958_n() + ix, pos.func_177956_o() + iy, pos.func_177952_p() + iz);
					if (!isReplaceableState(reader.func_180495_p(mpos))) {
						continue;
					}
					if (reader instanceof ChunkCache cache) {
						cache.setBlockState(mpos, (net.minecraft.block.BlockState) state, 2);
					} else if (reader instanceof WorldContext wctx) {
						wctx.setBlockState(mpos, state, 2);
					} else {
						world.func_180501_a(mpos, (net.minecraft.block.BlockState) state, 2);
					}
				}
			}
		}
	}

	public static void growPlantsOnSurface(ChunkCache cache, BlockPos spawn, int y, int h, Block bid, IBlockState state) {
		growPlantsOnSurface(new WorldContext(cache), spawn, y, h, bid, state, 0);
	}

	public static void growPlantsOnSurface(ChunkCache cache, BlockPos spawn, int y, int h, Block bid, IBlockState state, int mode) {
		growPlantsOnSurface(new WorldContext(cache), spawn, y, h, bid, state, mode);
	}

	public static void growMixedPlantsOnSurface(ChunkCache cache, BlockPos spawn, int y, int h, Block bid, IBlockState[] states, int mode) {
		growMixedPlantsOnSurface(new WorldContext(cache), spawn, y, h, bid, states, mode);
	}

	public static void spawnClusters(World world, ChunkCache cache, Random rng, int count, int minSize, int sizeRange, int chunkX, int baseY, int chunkZ, int heightRange, IBlockState state) {
		spawnClusters(world, new WorldContext(cache), rng, count, minSize, sizeRange, chunkX, baseY, chunkZ, heightRange, state);
	}

	/**
	 * Tries trees on the surface of the chunk holding pos: like the other decorateSurface, each
	 * column 1 to 13 is picked with odds set by maxTreeHeight, scanned down from y to the first
	 * block that is not free space at or above sea level, and the tree is tried standing on it;
	 * the tree itself judges its ground and room.
	 */
	public static void decorateSurface(ChunkCache cache, BlockPos pos, int y, int maxTreeHeight, TreeGenerator treeGen) {
		int seaLevel = getSeaLevel(cache.world);
		int cX = (pos.func_177958_n() >> 4) << 4, cZ = (pos.func_177952_p() >> 4) << 4;
		int odds = (int)((256 - maxTreeHeight) / 1.5f);
		if (odds <= 1) odds = 2;
		for (int x = 1; x < 14; ++x)
			for (int z = 1; z < 14; ++z)
				if (RandomHolder.rand.nextInt(odds) == 0) for (int aY = y; aY >= seaLevel && aY >= 1; --aY)
					if (!isFreeSpace(cache, cache.func_180495_p(RandomHolder.mPos.func_181079_c(cX + x, aY - 1, cZ + z)), RandomHolder.mPos))
						{ treeGen.place(cache, new BlockPos(cX + x, aY, cZ + z)); break; }
	}

    public static void removeChunkEntry(ChunkCache cache, BlockPos pos) {
        // Only a loaded chunk of the cache holds entries; an empty or missing one is left alone.
        net.minecraft.world.chunk.IChunk chunk = cache.getChunk(pos);
        if (chunk instanceof Chunk) {
            removeChunkEntry((Chunk) chunk, pos);
        }
    }

    /** Whether sugar cane or a cactus may stand on the block: grass, the dirts and sand. */
    public static boolean isReedGround(Block block) {
        return block instanceof net.minecraft.block.BlockGrass || block instanceof BlockDirt || block instanceof BlockSand
                || block == Blocks.field_196660_k || block == Blocks.field_196661_l;
    }

    /** A block is passable when the material of its default state does not block movement. */
    public static boolean isPassableBlock(Block block) {
        return !block.func_176223_P().func_185904_a().func_76230_c();
    }

    /**
     * Adds food points to the player's hunger; with saturate, the same amount of saturation too.
     */
    public static void addNourishment(EntityPlayer player, int amount, boolean saturate) {
        // The saturation is food * modifier * 2, so a modifier of 0.5 adds as much as the food.
        player.func_71024_bL().func_75122_a(amount, saturate ? 0.5F : 0.0F);
    }

    /** Only living animals take food. */
    public static boolean isFeedable(EntityLivingBase entity) {
        return entity instanceof net.minecraft.entity.passive.AnimalEntity && getEntityHealth(entity) > 0.0F;
    }

    /** A player may feed any animal but one that another player owns. */
    public static boolean canFeedAnimal(EntityPlayer player, EntityLivingBase animal) {
        return !hasOwner(animal) || getLivingOwner(animal) == player;
    }

    /** One step of regeneration: heals one point while the entity is hurt. */
    public static void tickPetRegen(EntityLivingBase entity) {
        if (getEntityHealth(entity) < entity.func_110138_aP()) {
            heal(entity, 1.0F);
        }
    }

    /** How much of the way to the player a pulse moves each item, per call. */
    public static float pulseEffect = 0.1F;

    /** Moves every item entity within the radius of the player a share of the way toward them. */
    public static void pullNearbyItems(EntityPlayer player, double radius, float strength) {
        World world = getEntityWorld(player);
        AxisAlignedBB box = player.func_174813_aQ().func_186662_g(radius);
        for (EntityItem item : getEntitiesOfClass(EntityItem.class, world, box, null)) {
            addVelocity(item, (player.field_70165_t - item.field_70165_t) * strength,
                    (player.field_70163_u - item.field_70163_u) * strength,
                    (player.field_70161_v - item.field_70161_v) * strength);
        }
    }

    /** Sets the entity's motion; a component given as Double.MAX_VALUE keeps its current value. */
    public static void setMotion(Entity entity, double x, double y, double z) {
        if (x != Double.MAX_VALUE) entity.field_70159_w = x;
        if (y != Double.MAX_VALUE) entity.field_70181_x = y;
        if (z != Double.MAX_VALUE) entity.field_70179_y = z;
    }

    /** Makes a mount sit down or stand up; other entities are left as they are. */
    public static void setSittingState(Entity entity, boolean sitting) {
        if (entity instanceof ArmoredMount) {
            ((ArmoredMount) entity).setSitting(sitting);
        }
    }

    /**
     * Whether the state fills its block and hides what lies behind it.
     */
    public static boolean isOccluding(IBlockState state) {
        return state.func_185914_p();
    }

    /**
     * 通过方块纹理名称获取到纹理接口对象。
     */
    public static Object getBlockSprite(String name) {
        return getSpriteByName(name);
    }

    /**
     * The blocks a path search of the entity reads: its own block access when it has one that
     * can serve, else the world.
     */
    public static net.minecraft.world.IBlockReader getBlockReader(Entity entity, World world) {
        IBlockAccess access = toBlockAccess(entity);
        return access instanceof net.minecraft.world.IBlockReader ? (net.minecraft.world.IBlockReader) access : world;
    }

    /**
     * Whether the entity's eyes are inside a block that stops movement, so it cannot get away.
     */
    public static boolean isStuck(Entity entity) {
        BlockPos eyes = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_() + entity.func_70047_e(), entity.func_226281_cx_());
        return getBlockState(entity, eyes).func_185904_a().func_76230_c();
    }

    /**
     * A living entity that is still alive.
     */
    public static boolean isLiving(Entity entity) {
        return entity instanceof EntityLivingBase && isValidTarget(entity);
    }

    /**
     * The blocks within 32 of the entity, read once; null when it is in no world.
     */
    public static ChunkCache getBlockCache(Entity entity) {
        return entity.field_70170_p == null ? null : new ChunkCache(entity.field_70170_p, entity.func_233580_cy_(), 32);
    }

    public static boolean isPassable(Entity entity, BlockPos pos) {
        IBlockAccess access = toBlockAccessOrDefault(entity, entity.field_70170_p);
        return isPassable(access, access.func_180495_p(pos), pos);
    }

    /**
     * Stone and metal: what a pickaxe is made for.
     */
    public static boolean isPickaxeEffective(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151576_e || m == Material.field_151573_f || m == Material.field_151574_g;
    }

    /**
     * Wood and plants: what an axe is made for.
     */
    public static boolean isAxeEffective(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151575_d || m == Material.field_151585_k || m == Material.field_151582_l;
    }

    /**
     * Dirt, grass, sand, snow and clay: what a shovel is made for.
     */
    public static boolean isShovelEffective(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151578_c || m == Material.field_151577_b || m == Material.field_151595_p
                || m == Material.field_151597_y || m == Material.field_151596_z || m == Material.field_151571_B;
    }

    /**
     * Plants, leaves and gourds: taken by hand, with no tool needed.
     */
    public static boolean isHarvestableBlock(IBlockState state) {
        Material m = state.func_185904_a();
        return m == Material.field_151585_k || m == Material.field_151582_l || m == Material.field_151584_j
                || m == Material.field_151572_C;
    }

	// ---- the mod's creatures ----

	/** Target classes a hiding mount hunts besides its usual ones. */
	public static final List<Class> extraTemptItems = new ArrayList<>();

	/** The items as a list, in the order given. */
	public static List<Item> listOf(Item... items) {
		List<Item> list = new ArrayList<>();
		for (Item item : items) {
			list.add(item);
		}
		return list;
	}

	public static net.minecraft.potion.EffectInstance newEffect(net.minecraft.potion.Effect effect, int duration, int amplifier) {
		return new net.minecraft.potion.EffectInstance(effect, duration, amplifier);
	}

	/** Adds saturation to a player's food; other entities have none. */
	public static void addSaturation(net.minecraft.entity.LivingEntity entity, int amount) {
		if (entity instanceof net.minecraft.entity.player.PlayerEntity) {
			((net.minecraft.entity.player.PlayerEntity) entity).func_71024_bL().func_75122_a(0, amount);
		}
	}

	/** A player eating the stack gets its food. */
	public static void applyFoodEffects(net.minecraft.entity.LivingEntity entity, ItemStack stack) {
		net.minecraft.item.Food food = stack.func_77973_b().func_219967_s();
		if (food != null && entity instanceof net.minecraft.entity.player.PlayerEntity) {
			((net.minecraft.entity.player.PlayerEntity) entity).func_71024_bL().func_75122_a(food.func_221466_a(), food.func_221469_b());
		}
	}

	/** Damage no rule stops any more: the entity takes it as it is. */
	public static boolean applyFinalDamage(DamageSource source, float amount, Entity target) {
		return target.func_70097_a(source, amount);
	}

	/**
	 * The mount strikes its attack target with the hand's item: the swing, then damage of its
	 * attack scaled by the multiplier.
	 */
	public static boolean attackWithHand(HandState hand, ItemStack stack, float multiplier, net.minecraft.util.Hand side) {
		ArmoredMount mount = hand.friends;
		if (mount == null) return false;
		net.minecraft.entity.LivingEntity target = mount.func_70638_az();
		mount.func_184609_a(side);
		if (target == null || !target.func_70089_S()) return false;
		return target.func_70097_a(DamageSource.func_76358_a(mount), mount.getAttackDamage() * multiplier);
	}

	/**
	 * Pulls the target toward the entity: speed along the line to it, plus lift, capped so the
	 * target moves at most the cap in hundredths of a block a tick.
	 */
	public static void attractEntity(Entity entity, Entity target, float speed, float lift, int cap) {
		double dx = entity.field_70165_t - target.field_70165_t;
		double dy = entity.field_70163_u + 0.5D - target.field_70163_u;
		double dz = entity.field_70161_v - target.field_70161_v;
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (length < 1.0E-4D) return;
		double max = cap / 100.0D;
		target.field_70159_w = Math.max(-max, Math.min(max, target.field_70159_w + dx / length * speed));
		target.field_70181_x = Math.max(-max, Math.min(max, target.field_70181_x + dy / length * speed + lift * 0.1D));
		target.field_70179_y = Math.max(-max, Math.min(max, target.field_70179_y + dz / length * speed));
	}

	/** Entities in a world of the mod's own (a dummy) stay where they are made. */
	public static boolean canChangePosition(Entity entity) {
		return !isDummy(entity);
	}

	public static boolean canHide(Entity entity) {
		return entity.func_70089_S() && !isDummy(entity);
	}

	/** Line of sight: no block with a collision box on the line between the two eyes. */
	public static boolean canSee(Entity entity, Entity target) {
		if (target == null || entity.field_70170_p != target.field_70170_p) return false;
		double x = entity.field_70165_t, y = entity.field_70163_u + entity.func_70047_e(), z = entity.field_70161_v;
		double tx = target.field_70165_t, ty = target.field_70163_u + target.func_70047_e(), tz = target.field_70161_v;
		int steps = (int) Math.ceil(Math.sqrt((tx - x) * (tx - x) + (ty - y) * (ty - y) + (tz - z) * (tz - z)) * 2.0D);
		for (int i = 1; i < steps; ++i) {
			double f = (double) i / steps;
			BlockPos pos = new BlockPos(x + (tx - x) * f, y + (ty - y) * f, z + (tz - z) * f);
			if (entity.field_70170_p.func_180495_p(pos).func_185890_d(entity.field_70170_p, pos) != null) return false;
		}
		return true;
	}

	/** Only a living entity that can be hurt can be struck. */
	public static boolean canStrike(Entity target) {
		return target instanceof EntityLivingBase && target.func_70089_S() && !target.func_190530_aW();
	}

	/** A struck entity is thrown up and stunned for a moment. */
	public static void strikeEntity(Entity target) {
		target.field_70181_x = Math.max(target.field_70181_x, 0.4D);
		if (target instanceof EntityLivingBase) {
			((EntityLivingBase) target).field_70737_aN = 10;
		}
	}

	/** An entity ticks while it is in a world. */
	public static boolean canTick(Entity entity) {
		return entity.field_70170_p != null;
	}

	/**
	 * Where the player touches the mount: null when the mount is beyond reach or not in front of
	 * the player; otherwise the spot the player's look meets on the mount's box, by height: the
	 * top fifth is the head, then the back, the belly, the legs.
	 */
	public static NbtHelper.MountInteraction checkInteraction(net.minecraft.entity.player.PlayerEntity player, double reach, ArmoredMount mount) {
		double ex = player.field_70165_t, ey = player.field_70163_u + player.func_70047_e(), ez = player.field_70161_v;
		double dx = mount.field_70165_t - ex, dz = mount.field_70161_v - ez;
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance > reach) return null;
		float yaw = player.field_70177_z * 0.017453292F, pitch = player.field_70125_A * 0.017453292F;
		double lx = -MathHelper.func_76126_a(yaw) * MathHelper.func_76134_b(pitch);
		double ly = -MathHelper.func_76126_a(pitch);
		double lz = MathHelper.func_76134_b(yaw) * MathHelper.func_76134_b(pitch);
		if (distance > 1.0E-4D && (lx * dx + lz * dz) / distance < 0.5D) return null;
		double horizontal = Math.sqrt(lx * lx + lz * lz);
		double hitY = ey + (horizontal > 1.0E-4D ? ly / horizontal * distance : 0.0D);
		double relative = (hitY - mount.field_70163_u) / Math.max(mount.field_70131_O, 0.01F);
		int kind;
		if (relative > 1.0D || relative < 0.0D) kind = NbtHelper.MountInteraction.NULL;
		else if (relative > 0.8D) kind = NbtHelper.MountInteraction.KIND_A;
		else if (relative > 0.6D) kind = NbtHelper.MountInteraction.KIND_B;
		else if (relative > 0.3D) kind = NbtHelper.MountInteraction.KIND_C;
		else kind = NbtHelper.MountInteraction.KIND_D;
		int variant = player.func_225608_bj_() ? 1 : NbtHelper.MountInteraction.VARIANT_A;
		return new NbtHelper.MountInteraction(kind, variant);
	}

	public static void clearInventory(net.minecraft.entity.player.ServerPlayerEntity player, net.minecraft.entity.player.PlayerInventory inventory) {
		inventory.func_174888_l();
	}

	/** The nearest spot within the range where the entity can stand on dry ground. */
	public static BlockPos.Mutable findLandPos(Entity entity, int range) {
		BlockPos origin = entity.func_233580_cy_();
		World world = entity.field_70170_p;
		for (int r = 0; r <= range; ++r) {
			for (int dx = -r; dx <= r; ++dx) {
				for (int dz = -r; dz <= r; ++dz) {
					if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
					for (int dy = range; dy >= -range; --dy) {
						BlockPos pos = origin.func_177982_a(dx, dy, dz);
						if (isSafeSpot(world, pos)) return new BlockPos.Mutable(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
					}
				}
			}
		}
		return new BlockPos.Mutable(origin.func_177958_n(), origin.func_177956_o(), origin.func_177952_p());
	}

	/** A spot to stand: solid ground, and room without liquid for the feet and the head. */
	public static boolean isSafeSpot(World world, BlockPos pos) {
		BlockPos below = pos.func_177977_b();
		net.minecraft.block.BlockState ground = world.func_180495_p(below);
		net.minecraft.block.BlockState feet = world.func_180495_p(pos);
		net.minecraft.block.BlockState head = world.func_180495_p(pos.func_177984_a());
		return ground.func_185890_d(world, below) != null && !isLiquid(ground)
				&& feet.func_185890_d(world, pos) == null && !isLiquid(feet)
				&& head.func_185890_d(world, pos.func_177984_a()) == null && !isLiquid(head);
	}

	/** The players of the world within the distance of the position. */
	public static List<net.minecraft.entity.player.ServerPlayerEntity> findPlayers(World world, BlockPos pos, double distance) {
		List<net.minecraft.entity.player.ServerPlayerEntity> list = new ArrayList<>();
		double max = distance * distance;
		for (Entity entity : world.field_72996_f) {
			if (entity instanceof net.minecraft.entity.player.ServerPlayerEntity && distanceSq(entity, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= max) {
				list.add((net.minecraft.entity.player.ServerPlayerEntity) entity);
			}
		}
		return list;
	}

	/**
	 * A spot to teleport to around the point: within range sideways and floor up or down, where
	 * the entity stands on ground, or anywhere open when it flies, or in water when it swims. The
	 * nearest such spot is taken; null when there is none.
	 */
	public static BlockPos findTeleportPos(ChunkCache region, int x, int y, int z, net.minecraft.entity.LivingEntity entity, int range, int floor, boolean canFly, PlacementMode mode, boolean canSwim) {
		BlockPos best = null;
		double bestDistance = Double.MAX_VALUE;
		for (int dy = -floor; dy <= floor; ++dy) {
			for (int dx = -range; dx <= range; ++dx) {
				for (int dz = -range; dz <= range; ++dz) {
					BlockPos pos = new BlockPos(x + dx, y + dy, z + dz);
					net.minecraft.block.BlockState feet = region.func_180495_p(pos);
					net.minecraft.block.BlockState head = region.func_180495_p(pos.func_177984_a());
					net.minecraft.block.BlockState ground = region.func_180495_p(pos.func_177977_b());
					if (feet.func_185890_d(region, pos) != null || head.func_185890_d(region, pos.func_177984_a()) != null) continue;
					boolean wet = isLiquid(feet) || isLiquid(head);
					if (wet && (!canSwim || mode == PlacementMode.DRY)) continue;
					if (!canFly && !wet && ground.func_185890_d(region, pos.func_177977_b()) == null) continue;
					double d = (double) dx * dx + (double) dy * dy + (double) dz * dz;
					if (d < bestDistance) {
						bestDistance = d;
						best = pos;
					}
				}
			}
		}
		return best;
	}

	/** After a creature's read: the type id the save was filed under is taken off the compound. */
	public static void finishNbtRead(net.minecraft.nbt.CompoundNBT nbt) {
		nbt.func_82580_o(NbtHelper.ID);
	}

	/** The compound a dummy or a stored creature hands the game: as it is. */
	public static net.minecraft.nbt.CompoundNBT wrapNbt(net.minecraft.nbt.CompoundNBT nbt) {
		return nbt;
	}

	/** The entity that hurt this one last, if it is living. */
	public static net.minecraft.entity.LivingEntity getAttackerOf(Entity entity) {
		return entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_70643_av() : null;
	}

	/** The id of whoever threw the item, when it was saved as one. */
	public static UUID getEntityUuid(net.minecraft.entity.item.ItemEntity item) {
		return UuidUtil.parseUuid(item.func_145800_j());
	}

	/** The living entity with the id in any of the server's worlds: a player first. */
	public static net.minecraft.entity.LivingEntity getLivingByUuid(UUID uuid) {
		if (uuid == null) return null;
		for (World world : ModConfig.getWorlds()) {
			net.minecraft.entity.player.PlayerEntity player = world.func_217371_b(uuid);
			if (player != null) return player;
			for (Entity entity : world.field_72996_f) {
				if (entity instanceof net.minecraft.entity.LivingEntity && uuid.equals(entity.func_110124_au())) return (net.minecraft.entity.LivingEntity) entity;
			}
		}
		return null;
	}

	/** The entities of the class in the box, other than the entity itself, that pass the filter. */
	public static <T extends Entity> List<T> getNearbyEntities(Entity self, Class<T> type, java.util.function.Predicate<? super T> filter, AxisAlignedBB box, List<T> out) {
		List<T> list = out != null ? out : new ArrayList<>();
		for (Entity entity : self.field_70170_p.field_72996_f) {
			if (entity != self && type.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box) && filter.test(type.cast(entity))) {
				list.add(type.cast(entity));
			}
		}
		return list;
	}

	/** The entities around the entity, its box grown by the distances, that pass the filter. */
	public static List<Entity> getNearbyEntities(Entity self, java.util.function.Predicate<Entity> filter, double horizontal, double vertical) {
		return getNearbyEntities(self, Entity.class, filter, self.func_174813_aQ().func_72314_b(horizontal, vertical, horizontal), null);
	}

	public static SurfaceHelper.Surface getSurface(net.minecraft.world.IBlockReader reader, net.minecraft.block.BlockState state, BlockPos pos) {
		return new SurfaceHelper.Surface(reader, state, pos);
	}

	/** How far a creature's threat reaches: twice its attack damage, 0 when it has none. */
	public static double getThreatDistance(net.minecraft.entity.LivingEntity entity) {
		net.minecraft.entity.ai.attributes.ModifiableAttributeInstance attack = entity.func_110140_aT().func_111151_a(net.minecraft.entity.ai.attributes.Attributes.field_233823_f_);
		return attack == null ? 0.0D : attack.func_111126_e() * 2.0D;
	}

	/** The server's world of the dimension, null when it runs none. */
	public static World getWorldOf(net.minecraft.util.RegistryKey<World> key) {
		for (World world : ModConfig.getWorlds()) {
			if (world.func_234923_W_() == key) return world;
		}
		return null;
	}

	/** Drops the items where the entity stands. */
	public static void giveItem(Entity entity, Item item, int count) {
		entity.func_70099_a(new ItemStack(item, count), 0.5F);
	}

	/** A mount wearing armour. */
	public static boolean isArmored(Entity entity) {
		return entity instanceof ArmoredMount && !((ArmoredMount) entity).getArmorInventory().getSyncedArmor().func_190926_b();
	}

	/** A creature is blocked from acting while it is dead or its AI is off. */
	public static boolean isBlocked(Entity entity) {
		return !entity.func_70089_S() || (entity instanceof net.minecraft.entity.MobEntity && ((net.minecraft.entity.MobEntity) entity).func_175446_cd());
	}

	/** A position is blocked for the entity when a block there has a collision box. */
	public static boolean isBlocked(Entity entity, BlockPos pos) {
		return entity.field_70170_p.func_180495_p(pos).func_185890_d(entity.field_70170_p, pos) != null;
	}

	/** A stack is blocked from a plain swap when it is empty or worn. */
	public static boolean isBlocked(ItemStack stack) {
		return stack.func_190926_b() || stack.func_77952_i() > 0;
	}

	/** An entity in a world of the mod's own rather than the game's. */
	public static boolean isDummy(Entity entity) {
		return entity.field_70170_p instanceof FakeWorld || entity.field_70170_p instanceof WorldContext;
	}

	public static boolean isFakePlayer(Entity entity) {
		return entity instanceof FakePlayerManager.FakePlayer;
	}

	/** Tamed animals and pets with an owner do not count as foes. */
	public static boolean isFriendly(net.minecraft.entity.LivingEntity entity) {
		return (entity instanceof net.minecraft.entity.passive.TameableEntity && ((net.minecraft.entity.passive.TameableEntity) entity).func_70909_n())
				|| (entity instanceof PetBase && ((PetBase) entity).getOwnerEntity() != null);
	}

	public static boolean isHurt(net.minecraft.entity.LivingEntity entity) {
		return entity.func_70089_S() && entity.func_110143_aJ() < entity.func_110138_aP();
	}

	/** Invulnerable entities and players in creative mode are immune. */
	public static boolean isImmune(net.minecraft.entity.LivingEntity entity) {
		return entity != null && (entity.func_190530_aW() || (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d));
	}

	public static boolean isInvulnerable(Entity entity) {
		return entity.func_190530_aW();
	}

	/** The owner counts as in range within 32 blocks in the same world. */
	public static boolean isOwnerInRange(Entity entity, net.minecraft.entity.LivingEntity owner) {
		return owner.field_70170_p == entity.field_70170_p && entity.func_70068_e(owner) < 32.0D * 32.0D;
	}

	/** A mount ridden by a player who steers it. */
	public static boolean isPlayerControlled(Entity entity) {
		return entity instanceof Mob && ((Mob) entity).getControllingPlayer() != null;
	}

	/** A creature the mod protects, as invulnerable entities are. */
	public static boolean isProtectedFromTarget(Entity entity) {
		return entity.func_190530_aW();
	}

	public static boolean isSaddled(Entity entity) {
		return entity instanceof ArmoredMount && ((ArmoredMount) entity).isSaddled();
	}

	/** An entity with an owner of its own. */
	public static boolean isSameOwner(Entity entity) {
		return getLivingOwner(entity) != null;
	}

	/** Damage from lightning. */
	public static boolean isSpecialDamageA(String type) {
		return "lightningbolt".equalsIgnoreCase(type);
	}

	/** Damage from a falling anvil. */
	public static boolean isSpecialDamageB(String type) {
		return "anvil".equalsIgnoreCase(type);
	}

	/** Damage from a falling block. */
	public static boolean isSpecialDamageC(String type) {
		return "fallingblock".equalsIgnoreCase(type);
	}

	public static boolean isTransformed(Entity entity) {
		return entity instanceof Mob && ((Mob) entity).transformed;
	}

	/** An entity that is gone, or one with no world. */
	public static boolean isUnavailable(Entity entity) {
		return entity == null || entity.field_70128_L || entity.field_70170_p == null;
	}

	public static boolean isUnavailable(World world) {
		return world == null || world.field_72995_K;
	}

	/** An entity not in a world of the game's. */
	public static boolean isUnmanaged(Entity entity) {
		return entity.field_70170_p == null || isDummy(entity);
	}

	/** A stack a creature may use in a fight. */
	public static boolean isUsableItem(ItemStack stack) {
		return !stack.func_190926_b() && !isItemNeverAllowed(stack);
	}

	/** A home is a position above the world's floor. */
	public static boolean isValidHome(BlockPos pos) {
		return pos != null && pos.func_177956_o() > -100;
	}

	/** A creature alive in a game world on the server. */
	public static boolean isValidState(Entity entity) {
		return entity.field_70170_p != null && !entity.field_70170_p.field_72995_K && entity.func_70089_S() && !isDummy(entity);
	}

	/** The position lies in the box between the two corners, both included. */
	public static boolean isWithin(BlockPos pos, BlockPos min, BlockPos max) {
		return pos.func_177958_n() >= min.func_177958_n() && pos.func_177958_n() <= max.func_177958_n()
				&& pos.func_177956_o() >= min.func_177956_o() && pos.func_177956_o() <= max.func_177956_o()
				&& pos.func_177952_p() >= min.func_177952_p() && pos.func_177952_p() <= max.func_177952_p();
	}

	/** A hit is told to the target: it turns on whoever made it, the attacker or else the mount. */
	public static void notifyAttack(Entity mount, net.minecraft.entity.LivingEntity attacker, net.minecraft.entity.LivingEntity target, boolean byAttacker) {
		if (byAttacker && attacker != null) {
			target.func_70604_c(attacker);
		} else if (mount instanceof net.minecraft.entity.LivingEntity) {
			target.func_70604_c((net.minecraft.entity.LivingEntity) mount);
		}
	}

	/** Brings a hidden mount back into view. */
	public static void restoreMount(Mob mob) {
		mob.hidingState = false;
		mob.prepared = false;
		mob.setInvisible(false);
	}

	/** Opens the mount's inventory for the player. */
	public static void sendFeedback(net.minecraft.entity.player.ServerPlayerEntity player, PetInventoryContainer container, int mountId) {
		player.field_71070_bA = container;
	}

	/** The puff shown when a creature hides or comes back: the world's status event of the id. */
	public static void setEffect(Entity entity, int id, boolean broadcast) {
		if (broadcast || !entity.field_70170_p.field_72995_K) {
			entity.field_70170_p.func_72960_a(entity, (byte) id);
		}
	}

	/** The hiding state the creature syncs to clients. */
	public static void setHiding(Mob mob, boolean hiding) {
		mob.hidingState = hiding;
	}

	/** Crumbs of the stack where a creature eats, on the client. */
	public static void spawnItemParticle(ItemStack stack, double x, double y, double z, double dx, double dy, double dz) {
		if (ClientHolder.world instanceof World) {
			spawnParticle((World) ClientHolder.world, EnumParticleTypes.ITEM_CRACK, x, y, z, dx, dy, dz);
		}
	}

	/** A living entity killed outright is done dying at once. */
	public static void tickDeath(net.minecraft.entity.LivingEntity entity) {
		entity.field_70725_aQ = 20;
		entity.func_70106_y();
	}

	/** The owner of the mount as a server player, or null. */
	private static EntityPlayerMP ownerPlayer(Mob mob) {
		net.minecraft.entity.LivingEntity owner = mob.getOwner();
		return owner instanceof EntityPlayerMP ? (EntityPlayerMP) owner : null;
	}

	public static void triggerAdvancement(Mob mob, net.minecraft.advancements.critereon.EntityHurtPlayerTrigger trigger, DamageSource source) {
		EntityPlayerMP player = ownerPlayer(mob);
		if (player != null) trigger.func_192200_a(player, source, 0.0F, 0.0F, false);
	}

	public static void triggerAdvancement(Mob mob, net.minecraft.advancements.critereon.PlayerHurtEntityTrigger trigger, net.minecraft.entity.LivingEntity target) {
		EntityPlayerMP player = ownerPlayer(mob);
		if (player != null) trigger.func_192220_a(player, target, DamageSource.func_76358_a(mob), 0.0F, 0.0F, false);
	}

	public static void triggerCriterion(Mob mob, net.minecraft.advancements.critereon.InventoryChangeTrigger trigger, IInventory inventory, ItemStack stack) {
		EntityPlayerMP player = ownerPlayer(mob);
		if (player != null) trigger.func_192208_a(player, player.field_71071_by);
	}

	public static void triggerCriterion(Mob mob, net.minecraft.advancements.critereon.KilledTrigger trigger, net.minecraft.entity.LivingEntity killed) {
		EntityPlayerMP player = ownerPlayer(mob);
		if (player != null) trigger.func_192211_a(player, killed, DamageSource.func_76358_a(mob));
	}

	public static void triggerCriterion(Mob mob, net.minecraft.advancements.critereon.TameAnimalTrigger trigger, net.minecraft.entity.passive.TameableEntity tamed) {
		EntityPlayerMP player = ownerPlayer(mob);
		if (player != null) trigger.func_193178_a(player, tamed);
	}

	/**
	 * An immune target may hit back: one chance in the odds, then it deals the damage to the
	 * creature; true when it did.
	 */
	public static boolean tryCounterAttack(Mob mob, net.minecraft.entity.LivingEntity target, DamageSource source, float damage, int odds, boolean always) {
		if (!always && (odds <= 0 || mob.func_70681_au().nextInt(odds) != 0)) return false;
		return mob.func_70097_a(DamageSource.func_76358_a(target), damage);
	}

	/** Uses the stack as the fake player would on the context's block; true when it did anything. */
	public static boolean tryUseItem(ItemStack stack, World world, FakePlayerManager.FakePlayer player, net.minecraft.item.ItemUseContext context) {
		return stack.func_77973_b().func_195939_a(context).func_226246_a_();
	}

	/** A particle of the kind in the client's world; the server shows none. */
	public static void spawnParticle(net.minecraft.particles.IParticleData type, double x, double y, double z, double dx, double dy, double dz) {
		if (ClientHolder.world instanceof World) {
			((World) ClientHolder.world).func_195594_a(type, x, y, z, dx, dy, dz);
		}
	}

    /** The recipe manager of the loaded data, or null before any data was loaded. */
    public static net.minecraft.item.crafting.RecipeManager getRecipeManager()
    {
        return RecipeRegistry.recipeManager;
    }

    /**
     * The recipe manager's recipes by type and id: the manager's own map, so what is put into it is
     * seen by the game. Null without a recipe manager.
     */
    @SuppressWarnings("unchecked")
    public static Map<net.minecraft.item.crafting.IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> buildAllRecipes()
    {
        final net.minecraft.item.crafting.RecipeManager manager = getRecipeManager();
        if (manager == null) return null;
        return (Map<net.minecraft.item.crafting.IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>>) ReflectionHelper.getFieldValue(ReflectFieldKeys.RECIPE_MANAGER_RECIPES, manager);
    }

	/** A living entity still in its world; null is not. */
	public static boolean isAlive(Entity entity) {
		return entity != null && entity.func_70089_S();
	}

	/** An entity taken out of its world, or none at all. */
	public static boolean isRemoved(Entity entity) {
		return entity == null || entity.field_70128_L;
	}

	public static int getDragEvent(Container container) {
		int event = 0;
		if (ClassRegistry.containerDragEventField != null) {
			event = ReflectionHelper.getFieldValue(ClassRegistry.containerDragEventField, container, Integer.class);
		}
		return event;
	}

	public static void setDragEvent(Container container, int event) {
		if (ClassRegistry.containerDragEventField != null) {
			ReflectionHelper.setFieldValue(ClassRegistry.containerDragEventField, container, event);
		}
	}

	/**
	 * A player works a paged container through its screen, which shows one page, so only the
	 * slots of that page are his to click; a fake player has no screen and reaches every slot.
	 */
	public static boolean hasPageRestriction(EntityPlayer player) {
		return !isFakePlayer(player);
	}

	/** The plain text of a component; null for none. */
	public static String componentToString(ITextComponent component) {
		return component == null ? null : component.getString();
	}

    /** Whether the entity swings its limbs as it walks: only while it is alive. */
    public static boolean isSwinging(EntityLivingBase entity)
    {
        return entity.func_70089_S();
    }

    /** Whether the entity shows as dying: its death time has started or its health is gone. */
    public static boolean isVisuallyDying(EntityLivingBase entity)
    {
        return entity.field_70725_aQ > 0 || entity.func_110143_aJ() <= 0.0F;
    }

    /** Height above the entity's feet of what is drawn over it: its height plus the offset. */
    public static double getHeightOffset(Entity entity, double offset)
    {
        return entity.field_70131_O + offset;
    }

	/** The chunks of the chunk generation step running now. */
	public static List<net.minecraft.world.chunk.IChunk> worldChunks;

	/** Whether the sound is one of the surroundings or the idle call of a creature or block. */
	public static boolean isAmbientSoundEvent(SoundEvent sound) {
		String path = sound.func_187503_a().func_110623_a();
		return path.startsWith("ambient.") || path.endsWith(".ambient");
	}

	/** The most health the entity can have. */
	public static float getMaxHealth(EntityLivingBase entity) {
		return entity.func_110138_aP();
	}

	/** Takes the tag off the stack. */
	public static void clearItemTag(ItemStack stack) {
		stack.func_77982_d(null);
	}

	/**
	 * Gives an entity standing in for another the other's world, motion, ground contact, fall
	 * distance and last-tick position and rotation, so it acts from where the other is.
	 */
	public static void copyEntityState(Entity entity, Entity source) {
		setEntityWorld(entity, source.field_70170_p);
		entity.field_70159_w = source.field_70159_w;
		entity.field_70181_x = source.field_70181_x;
		entity.field_70179_y = source.field_70179_y;
		entity.field_70122_E = source.field_70122_E;
		entity.field_70143_R = source.field_70143_R;
		entity.field_70169_q = source.field_70169_q;
		entity.field_70167_r = source.field_70167_r;
		entity.field_70166_s = source.field_70166_s;
		entity.field_70126_B = source.field_70126_B;
		entity.field_70127_C = source.field_70127_C;
	}

	/** While locked, the entity moves through blocks, so nothing around it stops where it is put. */
	public static void setMoveLocked(Entity entity, boolean locked) {
		entity.field_70145_X = locked;
	}

	/** The load the entity puts on its world: the number of other entities within 64 blocks of it. */
	public static float getEntityWeight(Entity entity) {
		return entity.field_70170_p.func_175674_a(entity, entity.func_174813_aQ().func_186662_g(64.0D), e -> true).size();
	}

	/** A mob nobody has tamed: no tamed animal and no pet of the mod with an owner. */
	public static boolean isNotTamed(net.minecraft.entity.MobEntity entity) {
		if (entity instanceof net.minecraft.entity.passive.EntityTameable && ((net.minecraft.entity.passive.EntityTameable) entity).func_70909_n()) {
			return false;
		}
		return !(entity instanceof PetBase) || ((PetBase) entity).getOwnerId() == null;
	}

	/**
	 * Whether an entity of the placement kind may spawn at pos of the chunk: one bound to no
	 * placement anywhere, the others as canSpawnInChunk says for water or ground.
	 */
	public static boolean checkSpawnPlacement(net.minecraft.entity.EntitySpawnPlacementRegistry.PlacementType type, World world, Chunk chunk, BlockPos pos) {
		if (type == net.minecraft.entity.EntitySpawnPlacementRegistry.PlacementType.NO_RESTRICTIONS) {
			return true;
		}
		return canSpawnInChunk(type == net.minecraft.entity.EntitySpawnPlacementRegistry.PlacementType.IN_WATER ? EntityLiving.SpawnPlacementType.IN_WATER : EntityLiving.SpawnPlacementType.ON_GROUND, world, chunk, pos);
	}

	/** The class of the entities the type makes, from one made in the shared fake world; null when it makes none. */
	public static Class<? extends Entity> getEntityClass(net.minecraft.entity.EntityType<?> type) {
		Entity entity = type.func_200721_a(ModConfig.getDummyWorld());
		return entity == null ? null : entity.getClass();
	}

	/** A new entity of the type in the world; null when the type makes none. */
	public static Entity createEntity(net.minecraft.entity.EntityType<?> type, World world) {
		return type.func_200721_a(world);
	}

	/** Marks the mob as one that must never despawn. */
	public static void setPersistence(net.minecraft.entity.MobEntity entity) {
		setPersistence(entity, true);
	}

	/** Sets whether the mob must never despawn. */
	public static void setPersistence(net.minecraft.entity.MobEntity entity, boolean persistent) {
		ReflectionHelper.setFieldValue(ReflectFieldKeys.persistenceField, entity, persistent);
	}
}
