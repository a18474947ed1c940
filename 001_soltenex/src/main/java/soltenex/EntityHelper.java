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
    private static final List<Integer> slotResults = new ArrayList<>();
    private static float cachedValueA = 0;
    private static float blockHardness = 0;
    private static float accumulatedDamage = 0;
    private static float cachedValueD = 0;
    private static BlockPos cachedPos = null;
    private static final List<AxisAlignedBB> collisionBoxes = new ArrayList<>();
    public static final AxisAlignedBB EMPTY_BOX = new AxisAlignedBB(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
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
            if (!player.func_175149_v() && EntityHelper.getDistanceSq(player, pos) <= radiusSq) {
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
     * True only when head and legs are both WingArmor with equal metadata values; the chest and
     * feet slots are not checked.
     */
    public static boolean hasMatchingWingArmor(final EntityLivingBase living) {
        final ItemStack head = living.func_184582_a(EntityEquipmentSlot.HEAD);
        final ItemStack legs = living.func_184582_a(EntityEquipmentSlot.LEGS);
        return head.func_77973_b() instanceof WingArmor
                && legs.func_77973_b() instanceof WingArmor
                && head.func_77960_j() == legs.func_77960_j();
    }

    /**
     * Drops every WingArmor piece in an armor slot as an item and clears the slot. Players flagged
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
                    if (stack != null && stack.func_77973_b() instanceof WingArmor) {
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
                        EntityHelper.clearArmorStack(stack);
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
        return isInMainBiome(world, toBlockPos(entity));
    }

    public static boolean isInMainBiome(final World world, final BlockPos pos) {
        return isBiomeAt(world, pos, ModBiomes.mainBiome);
    }

    public static boolean isInMainBiome(final WorldWrapper world, final BlockPos pos) {
        return isBiomeAt(world, pos, ModBiomes.mainBiome);
    }

    /**
     * Uses the entity's own world; the overload below takes the world from the caller.
     */
    public static boolean checkPosition(final Entity entity) {
        return checkPosition(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public static boolean checkPosition(final World world, final Entity entity) {
        return checkPosition(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }
}
